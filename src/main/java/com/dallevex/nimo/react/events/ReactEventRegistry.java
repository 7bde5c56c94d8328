package com.dallevex.nimo.react.events;

import com.dallevex.hybrid.react.core.IReactEventRegistry;

/**
 * The app's registry of the events its React pages listen to.
 */
public class ReactEventRegistry implements IReactEventRegistry {
}
