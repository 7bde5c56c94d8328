package com.dallevex.hybrid.react.core;

/**
 * The app's registry of the events its pages listen to, handed to the React layer at start.
 */
public interface IReactEventRegistry {
}
