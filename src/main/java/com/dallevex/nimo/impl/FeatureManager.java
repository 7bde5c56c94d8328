/*
 * Resolves feature interfaces to implementation instances and caches one instance per requested
 * Class. On the first getFeature for an interface, newApiInstance looks the interface name up in
 * three maps in turn: registered classes first, then the built-in map, then the defaults. It
 * creates the named class through its no-argument constructor, and getFeature calls init on it
 * once before caching it. The singleton is created lazily, and init only stores a Context on it.
 */
package com.dallevex.nimo.impl;

import android.content.Context;
import android.util.Log;

import com.dallevex.nimo.baseapi.api.IFeatureApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * feature 的管理
 * 提供对特性模块的实现类找到初始化处理
 */
public final class FeatureManager {
    private static final String TAG = "FeatureManager";


    // feature实现
    private Map<Class, IFeatureApi> featureApiMap      = new HashMap<>();

    // feature apis
    private Map<String, String>    featureApiStrMap    = new HashMap<>();

    // 业务方自定义的 feature
    private Map<String, String> customFeatureApiStrMap = new HashMap<>();

    // 缺省 feature
    private Map<String, String> defaultFeatureApiStrMap = new HashMap<>();

    /**
     * Created lazily by getInstance; the constructor fills the built-in and default name maps, so
     * they exist before any lookup.
     */
    private static FeatureManager instance;

    private Context context = null;

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Going through getInstance also creates the singleton here if nothing has used it yet.
        FeatureManager.getInstance().context = context;
        Log.e(TAG, "init");
    }

    private FeatureManager() {
        addFeatureApiStrMap();

        addDefaultApiStrMap();

    }

    private void addFeatureApiStrMap() {
        featureApiStrMap.put("com.dallevex.nimo.flavorapi.api.IFlavorApi", "com.dallevex.nimo.lite.impl.LiteFlavorImpl");

        featureApiStrMap.put("com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi", "com.dallevex.nimo.impl.CommonFeatureImpl");
    }

    /**
     * 缺省 impl，如果业务方没有实现的话，使用下面的实现
     */
    private void addDefaultApiStrMap() {
        // Consulted only when neither the registered map nor the built-in map has the interface
        // name.
        defaultFeatureApiStrMap.put("com.dallevex.nimo.flavorapi.api.IFlavorApi", "com.dallevex.nimo.baseflavor.impl.DefaultFlavorImpl");
    }

    public static FeatureManager getInstance() {
        if (instance == null) {
            synchronized (FeatureManager.class) {
                if (instance == null) {
                    instance = new FeatureManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加业务层的feature特性
     */
    public static synchronized void addFeatureImplClass(Class<? extends IFeatureApi> feature) {
        // Both this and getFeature are static synchronized on FeatureManager.class, so a
        // registration never interleaves with a lookup.
        getInstance().addFeature(feature);
    }

    private void addFeature(Class<? extends IFeatureApi> feature) {
        if (feature != null) {
            // getInterfaces gives only the interfaces this class declares itself, so inherited
            // ones are not registered. A second class for the same interface replaces the first. A
            // registration made after that interface was already fetched has no effect, because
            // getFeature returns the cached instance first. Example: registering a class that
            // declares IFlavorApi makes the next uncached getFeature(IFlavorApi.class) build it
            // instead of LiteFlavorImpl.
            Class[] apis = feature.getInterfaces();
            if (apis != null) {
                for (Class apiClazz : apis) {
                    customFeatureApiStrMap.put(apiClazz.getName(), feature.getName());
                }
            }
        }
    }

    /**
     * 获取feature 的实例对象
     */
    public static synchronized <T> T getFeature(Class feature) {
        IFeatureApi iFeatureApi = getInstance().featureApiMap.get(feature);
        if (iFeatureApi == null) {
            iFeatureApi = getInstance().newApiInstance(feature);
            if (iFeatureApi != null) {
                // init runs before the instance is cached and returned, so a cached instance has
                // always been initialized once.
                iFeatureApi.init();
                getInstance().featureApiMap.put(feature, iFeatureApi);
            }
        }
        if (iFeatureApi == null) {
            // No mapping or a failed reflective creation leaves nothing cached, so the next call
            // tries again.
            return null;
        } else {
            // The cast to T is unchecked; a wrong type argument surfaces as a ClassCastException
            // at the caller's assignment.
            return (T)iFeatureApi;
        }
    }

    /**
     * 判断class clazz 是否是 apiClazz（两个类必须是有继承关系）
     */
    private boolean isHasClazz(Class clazz, Class apiClazz) {
        //判断clazz和apiClazz的关系是继承关系还是接口实现关系
        boolean isImplements = apiClazz.isInterface();
        //接口：判断apiClazz是否是编译期clazz的接口
        //非接口：判断apiClazz是否是编译期clazz本身或者clazz的父类
        while (clazz != null) {
            if (!isImplements) {
                if (clazz == apiClazz) {
                    return true;
                }
            } else {
                Class[] its = clazz.getInterfaces();
                for (Class c : its) {
                    if (c == apiClazz) {
                        return true;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    /**
     * 得到 IFeatureApi 的实例
     */
    private IFeatureApi newApiInstance(Class feature) {
        IFeatureApi iFeatureApi = null;
        // 依次判断 自定义的，config中的，默认的
        String className = customFeatureApiStrMap.get(feature.getName());
        if (className == null) {
            className = featureApiStrMap.get(feature.getName());
        }

        if (className == null) {
            className = defaultFeatureApiStrMap.get(feature.getName());
        }

        if (className != null) {
            try {
                // Needs a no-argument constructor accessible from this package; any failure is
                // printed and null is returned.
                iFeatureApi = (IFeatureApi) Class.forName(className).newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return iFeatureApi;
    }

    /**
     * 另一种实现方式：在给定的类名中查找同时实现 feature 和 IFeatureApi 的类并实例化
     */
    private IFeatureApi newApiInstance(Class feature, List<String> classNames) {
        IFeatureApi iFeatureApi = null;
        for (String className : classNames) {
            try {
                Class clazz = Class.forName(className);
                if (clazz == null) {
                    continue;
                }
                // Tries the names in order and keeps the first class that both matches feature and
                // implements IFeatureApi; names that fail to load or construct are skipped.
                boolean ifeatureApi = isHasClazz(clazz, feature);
                boolean apiClazz = isHasClazz(clazz, IFeatureApi.class);
                Log.e(TAG, "className:" + className + ",is ifeatureApi:" + ifeatureApi + ",apiClazz:"
                        + apiClazz);
                if (ifeatureApi && apiClazz) {
                    try {
                        Log.e(TAG, "isAssignableFrom className:" + className);
                        iFeatureApi = (IFeatureApi) clazz.newInstance();
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable e) {
            }
            if (iFeatureApi != null) {
                break;
            }
        }
        return iFeatureApi;
    }
}
