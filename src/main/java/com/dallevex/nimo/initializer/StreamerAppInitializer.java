package com.dallevex.nimo.initializer;

import android.app.Application;

import com.dallevex.nimo.common.Feature;

/**
 * The start of the streamer process (debug builds run the streamer assistant there): it starts
 * the streamer feature, and before it the features that feature stands on.
 */
public final class StreamerAppInitializer {

    private StreamerAppInitializer() {
    }

    public static void initStreamer(Application application) {
        InitializerContainer container = InitializerContainer.getInstance();
        container.registerFeature(Feature.streamer_assist);
        container.initFeature(application, Feature.streamer_assist);
    }
}
