/*
 * Each change is posted as one event that carries the Configuration it was built with.
 */
package com.dallevex.nimo.event;

import android.content.res.Configuration;

/**
 * The room screen's configuration changed (rotation).
 */
public class ConfigurationChangeEvent {

    /**
     * Stored as passed, not copied, so later changes to that Configuration object show here too.
     */
    public final Configuration configuration;

    public ConfigurationChangeEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
