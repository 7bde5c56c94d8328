// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the base of the engine's players (live, VOD); players are made by the engine, so the app only
// refers to this type.
package com.dallevex.sdk.newapi.HYPlayer;

public abstract class HYPlayer {
}
