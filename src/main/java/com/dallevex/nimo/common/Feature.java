/*
 * Declares the app's startup features, each naming its initializer by fully qualified class name,
 * the parent feature it depends on, and flags for dynamic and lazy loading; the parent links form
 * a tree rooted at app_pre.
 */
package com.dallevex.nimo.common;

public enum Feature
{
    app_pre          ("com.dallevex.nimo.initializer.PreInitializer", null),
    app_main         ("com.dallevex.nimo.initializer.AppMainInitializer", app_pre),
    app_firebase     ("com.dallevex.nimo.initializer.AppFirebaseInitializer", app_pre),

    /**
     * The three-argument form used here marks a feature dynamic but not lazy. A parent must be
     * declared above its child, because an enum constant cannot refer to a later one.
     */
    push_main        ("com.dallevex.nimo.features.push.PushMainInitializer", app_main, true),
    push_sub         ("com.dallevex.nimo.features.push.PushSubInitializer", app_firebase, true),
    login            ("com.dallevex.nimo.account.LoginInitializer", app_main, true),
    streamer_assist  ("com.dallevex.nimo.streamer.StreamerInitializer", app_main, true),
    react            ("com.dallevex.nimo.initializer.RNInitializer", app_main, true, true);

    Feature(String initialCls, Feature parent)
    {
        this(initialCls, parent, false);
    }

    Feature(String initialCls, Feature parent, boolean isDynamic)
    {
        this.initialCls = initialCls;
        this.isInitialized = false;
        this.isLazyInit = false;
        this.isDynamic = isDynamic;
        this.parent = parent;
    }

    Feature(String initialCls, Feature parent, boolean isLazyInit, boolean isDynamic)
    {
        this.initialCls = initialCls;
        this.isInitialized = false;
        this.isLazyInit = isLazyInit;
        this.isDynamic = isDynamic;
        this.parent = parent;
    }

    public String initialCls;
    /**
     * Starts false for every constant, and nothing here sets it.
     */
    public boolean isInitialized;
    public boolean isLazyInit;  //是否按需懒加载
    public boolean isDynamic;   //是否动态加载
    public Feature parent;      //父依赖特征
}
