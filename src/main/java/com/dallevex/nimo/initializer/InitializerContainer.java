package com.dallevex.nimo.initializer;

import android.content.Context;
import android.util.Log;

import com.dallevex.nimo.common.Feature;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the features of the app. Each Feature names its Initializer class and the feature it
 * stands on; a feature starts after the one it stands on, all on one InitExecutorService, and at
 * most once. A feature whose class is not in the app (a dynamic feature not installed) does not
 * start.
 */
public final class InitializerContainer {

    private static final String TAG = "InitializerContainer";
    private static final InitializerContainer INSTANCE = new InitializerContainer();

    private final InitExecutorService executorService = new InitExecutorService();
    private final Map<Feature, Initializer> initializers = new EnumMap<>(Feature.class);
    private final List<Feature> registered = new ArrayList<>();
    private Context context;

    private InitializerContainer() {
    }

    public static InitializerContainer getInstance() {
        return INSTANCE;
    }

    public synchronized void registerFeature(Feature feature) {
        if (feature != null && !registered.contains(feature)) {
            registered.add(feature);
        }
    }

    /**
     * Starts every registered feature that is not started on demand (isLazyInit).
     */
    public synchronized void initAutoFeatures(Context context) {
        for (Feature feature : new ArrayList<>(registered)) {
            if (!feature.isLazyInit) {
                initFeature(context, feature);
            }
        }
    }

    /**
     * Starts the feature, and before it the features it stands on; returns its initializer, null
     * when its class is missing or cannot be built.
     */
    public synchronized Initializer initFeature(Context context, Feature feature) {
        if (feature == null) {
            return null;
        }
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        Initializer existing = initializers.get(feature);
        if (existing != null) {
            return existing;
        }
        Initializer parent = feature.parent != null ? initFeature(context, feature.parent) : null;
        Initializer initializer = create(feature, parent);
        if (initializer == null) {
            return null;
        }
        initializers.put(feature, initializer);
        feature.isInitialized = true;
        initializer.start(this.context, executorService);
        return initializer;
    }

    /**
     * The feature's initializer; a feature not started yet is started now with the application
     * context that the container was first given.
     */
    public synchronized Initializer getInitializer(Feature feature) {
        Initializer initializer = initializers.get(feature);
        if (initializer == null && context != null) {
            initializer = initFeature(context, feature);
        }
        return initializer;
    }

    public synchronized boolean isInitialized(Feature feature) {
        return initializers.containsKey(feature);
    }

    private static Initializer create(Feature feature, Initializer parent) {
        try {
            Class<?> cls = Class.forName(feature.initialCls);
            Constructor<?> constructor = cls.getConstructor(Initializer.class);
            return (Initializer) constructor.newInstance(parent);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "feature not in the app: " + feature + " (" + feature.initialCls + ")");
        } catch (Exception e) {
            Log.e(TAG, "cannot build the initializer of " + feature, e);
        }
        return null;
    }
}
