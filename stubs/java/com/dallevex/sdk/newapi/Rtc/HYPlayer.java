// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (capture, encoders, network, renderers) can't run here. It lets the app's code run:
// the base of the engine's RTC players; they are made by the engine, so the app only refers to
// this type.
package com.dallevex.sdk.newapi.Rtc;

public abstract class HYPlayer {
}
