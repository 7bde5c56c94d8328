// Stand-in for React Native's com.facebook.react.views.image.ImageLoadEvent: the names of the
// image view's load events by their type number.
package com.facebook.react.views.image;

/**
 * Only a holder of the event names, unlike React Native's ImageLoadEvent, which extends Event and
 * dispatches itself for a view tag.
 */
public final class ImageLoadEvent {

    public static final int ON_ERROR = 1;
    public static final int ON_LOAD = 2;
    public static final int ON_LOAD_END = 3;
    public static final int ON_LOAD_START = 4;
    public static final int ON_PROGRESS = 5;

    private ImageLoadEvent() {
    }

    public static String eventNameForType(int eventType) {
        switch (eventType) {
            case ON_ERROR:
                return "topError";
            case ON_LOAD:
                return "topLoad";
            case ON_LOAD_END:
                return "topLoadEnd";
            case ON_LOAD_START:
                return "topLoadStart";
            case ON_PROGRESS:
                return "topProgress";
            default:
                throw new IllegalStateException("Invalid image event: " + eventType);
        }
    }
}
