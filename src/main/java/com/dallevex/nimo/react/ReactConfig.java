package com.dallevex.nimo.react;

import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.hybrid.react.oak.ISDKEventHandler;
import com.dallevex.nimo.react.ui.IReactPageCreator;

import java.util.Map;

/**
 * The host app's part of the React setup, handed to ReactInitializer.initialize: where its events
 * go, the extra packages of each page, the page creator and the loading/empty views. Made only
 * through the builder; anything not set stays null.
 */
public final class ReactConfig {

    /**
     * Says whether an event of the React layer is dropped instead of reported.
     */
    public interface IEventFilter {
        boolean filter(String eventName);
    }

    final ISDKEventHandler eventReporter;
    final IEventFilter eventFilter;
    final IReactModuleRegistry moduleRegistry;
    final IReactPageCreator pageCreator;
    final IReactStateViewCreator stateViewCreator;

    private ReactConfig(Builder builder) {
        eventReporter = builder.eventReporter;
        eventFilter = builder.eventFilter;
        moduleRegistry = builder.moduleRegistry;
        pageCreator = builder.pageCreator;
        stateViewCreator = builder.stateViewCreator;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Passes an event to the reporter unless there is none or the filter drops it.
     */
    void reportEvent(String eventName, Map<String, Object> params) {
        if (eventReporter == null || (eventFilter != null && eventFilter.filter(eventName))) {
            return;
        }
        eventReporter.event(eventName, params);
    }

    public static final class Builder {
        private ISDKEventHandler eventReporter;
        private IEventFilter eventFilter;
        private IReactModuleRegistry moduleRegistry;
        private IReactPageCreator pageCreator;
        private IReactStateViewCreator stateViewCreator;

        private Builder() {
        }

        public Builder setEventReporter(ISDKEventHandler eventReporter) {
            this.eventReporter = eventReporter;
            return this;
        }

        public Builder setEventFilter(IEventFilter eventFilter) {
            this.eventFilter = eventFilter;
            return this;
        }

        public Builder setModuleRegistry(IReactModuleRegistry moduleRegistry) {
            this.moduleRegistry = moduleRegistry;
            return this;
        }

        public Builder setPageCreator(IReactPageCreator pageCreator) {
            this.pageCreator = pageCreator;
            return this;
        }

        public Builder setStateViewCreator(IReactStateViewCreator stateViewCreator) {
            this.stateViewCreator = stateViewCreator;
            return this;
        }

        public ReactConfig build() {
            return new ReactConfig(this);
        }
    }
}
