/*
 * Keeps a static map from video view classes to feature bit masks; the container reads it to pick
 * a view and to look up the mask of the current view.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description:    view注册管理
 */
public class NiMoViewRegister {
    private static Map<Class, Integer> registeredViews = new ConcurrentHashMap<Class, Integer>();

    static {
        // view class -> supported feature flags
        registeredViews.put(NiMoSurfaceView.class, 5);
        registeredViews.put(NiMoGLSurfaceVideoView.class, 6);
    }

    /**
     * Returns the live map itself, so changes made by a caller affect every later lookup.
     */
    public static Map<Class, Integer> getRegisteredViews() {
        return registeredViews;
    }
}
