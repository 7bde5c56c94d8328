// Stand-in for React Native's com.facebook.react.uimanager.events.Event: an event of the native
// view with the given tag, which dispatch hands to the JavaScript event emitter.
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {

    private final int mViewTag;

    protected Event(int viewTag) {
        mViewTag = viewTag;
    }

    public final int getViewTag() {
        return mViewTag;
    }

    public abstract String getEventName();

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
