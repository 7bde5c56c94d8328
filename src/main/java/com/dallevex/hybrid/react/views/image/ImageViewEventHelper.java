/*
 * Declares which image events JavaScript can listen to and carries the payload of the four custom
 * ones. buildEventTypes maps each native event name to the JS callback prop name, covering four
 * standard ImageLoadEvent types and the four NewImageLoadEvent types. A NewImageLoadEvent turns
 * its numeric type into an event name and, in dispatch, builds the map sent to JavaScript for the
 * view tag it was created with.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.image.ImageLoadEvent;

import java.util.HashMap;
import java.util.Map;

public class ImageViewEventHelper {

    private static final String downloadSuccessEvent = "onDownloadSuccess";
    private static final String downloadFailedEvent = "onDownloadFailed";
    private static final String playCompleteEvent = "onPlayComplete";
    private static final String playFailedEvent = "onPlayFailed";

    /**
     * Creates a fresh HashMap on every call; the standard events use their own prop names such as
     * onLoadStart.
     */
    public synchronized static Map<String, Map<String, String>> buildEventTypes() {
        Map<String, Map<String, String>> eventTypes = new HashMap<>();
        eventTypes.put(
                ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD_START),
                MapBuilder.of("registrationName", "onLoadStart"));

        eventTypes.put(
                ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD),
                MapBuilder.of("registrationName", "onLoad"));

        eventTypes.put(
                ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_ERROR),
                MapBuilder.of("registrationName", "onError"));

        eventTypes.put(
                ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD_END),
                MapBuilder.of("registrationName", "onLoadEnd"));

        // For the custom events the registration name is the event name itself, so the JS prop is
        // also onDownloadSuccess, onDownloadFailed, onPlayComplete or onPlayFailed.
        eventTypes.put(
                NewImageLoadEvent.eventNameFor(NewImageLoadEvent.DOWNLOAD_SUCCESS),
                MapBuilder.of("registrationName", NewImageLoadEvent.eventNameFor(NewImageLoadEvent.DOWNLOAD_SUCCESS)));

        eventTypes.put(
                NewImageLoadEvent.eventNameFor(NewImageLoadEvent.DOWNLOAD_FAILED),
                MapBuilder.of("registrationName", NewImageLoadEvent.eventNameFor(NewImageLoadEvent.DOWNLOAD_FAILED)));

        eventTypes.put(
                NewImageLoadEvent.eventNameFor(NewImageLoadEvent.PLAY_COMPLETE),
                MapBuilder.of("registrationName", NewImageLoadEvent.eventNameFor(NewImageLoadEvent.PLAY_COMPLETE)));

        eventTypes.put(
                NewImageLoadEvent.eventNameFor(NewImageLoadEvent.PLAY_FAILED),
                MapBuilder.of("registrationName", NewImageLoadEvent.eventNameFor(NewImageLoadEvent.PLAY_FAILED)));
        return eventTypes;
    }


    public static class NewImageLoadEvent extends Event<NewImageLoadEvent> {

        /**
         * Codes 1 to 4 are the only values eventNameFor accepts.
         */
        public static final int DOWNLOAD_SUCCESS = 1;
        public static final int DOWNLOAD_FAILED = 2;
        public static final int PLAY_COMPLETE = 3;
        public static final int PLAY_FAILED = 4;

        /**
         * Any other code throws IllegalStateException; since getEventName and dispatch call this,
         * an event built with a bad type fails when it is named or dispatched.
         */
        public static String eventNameFor(int eventType) {
            switch (eventType) {
                case DOWNLOAD_SUCCESS:
                    return downloadSuccessEvent;
                case DOWNLOAD_FAILED:
                    return downloadFailedEvent;
                case PLAY_COMPLETE:
                    return playCompleteEvent;
                case PLAY_FAILED:
                    return playFailedEvent;
                default:
                    throw new IllegalStateException("Invalid new image event: " + Integer.toString(eventType));
            }
        }

        private int eventType;
        @Nullable
        private final String uri;
        private final int width;
        private final int height;
        @Nullable
        private final String error;

        /**
         * Sends no uri, zero size and no error; for DOWNLOAD_SUCCESS this still yields a source
         * with width and height 0.
         */
        public NewImageLoadEvent(int viewTag, int eventType) {
            this(viewTag, eventType, null, 0, 0, null);
        }

        public NewImageLoadEvent(int viewTag, int eventType, @Nullable String uri, int width,int height,@Nullable String error) {
            super(viewTag);
            this.eventType = eventType;
            this.uri = uri;
            this.width = width;
            this.height = height;
            this.error = error;
        }

        @Override
        public String getEventName() {
            return eventNameFor(eventType);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            WritableMap event = null;
            // A body map is built only if a uri is set or the type is DOWNLOAD_SUCCESS or
            // PLAY_COMPLETE; otherwise, for example a DOWNLOAD_FAILED event made with the short
            // constructor, a null body is sent and no error field is included.
            if (uri != null || eventType == DOWNLOAD_SUCCESS || eventType == PLAY_COMPLETE) {
                event = Arguments.createMap();
                if (uri != null) {
                    event.putString("uri", uri);
                }
                // Example: success for uri u at 100 by 50 yields {uri: u, source: {width: 100.0,
                // height: 50.0, url: u}}; the size goes out as doubles and the nested copy of the
                // uri uses the key url.
                if(eventType == DOWNLOAD_SUCCESS){
                    WritableMap source = Arguments.createMap();
                    source.putDouble("width", width);
                    source.putDouble("height", height);
                    if(uri != null){
                        source.putString("url", uri);
                    }
                    event.putMap("source",source);
                }else if(eventType == DOWNLOAD_FAILED || eventType == PLAY_FAILED){
                    event.putString("error",error);
                }
            }
            // Delivers the body, or null, to the JS handler registered for this view tag under the
            // name from eventNameFor.
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
        }
    }
}
