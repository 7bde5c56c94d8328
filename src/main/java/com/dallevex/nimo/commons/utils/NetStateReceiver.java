/*
 * Tracks connectivity from connectivity-change broadcasts and keeps the last known connected flag
 * and network type in static fields. A single lazily created receiver is attached to a context by
 * register and detached by unregister. On each broadcast, onReceive asks NetworkManager whether
 * the network is available and updates the static state. When netChanged is set, it calls each
 * registered listener with onNetConnected and the type, or with onNetDisconnected. release empties
 * and drops the static listener list and the instance.
 */
package com.dallevex.nimo.commons.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.nimo.utils.NetworkManager;

import java.util.ArrayList;

/**
 * 网络监听广播
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Set true by a broadcast that finds the network down, or that finds it up while connected was
     * false.
     */
    public static volatile boolean netChanged = false;
    private static ArrayList<NetChangeListener> listeners = new ArrayList<>();
    private static final String TAG = "NetStateReceiver";
    private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Starts false, so the first broadcast that finds the network available is reported as a
     * change.
     */
    private static boolean connected = false;
    private static int networkType;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed receiver.
     */
    private volatile static NetStateReceiver instance = null;

    private NetStateReceiver() {

    }

    /**
     * 获取广播实例
     *
     * @return 广播实例
     */
    public static NetStateReceiver getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (NetStateReceiver.class) {
                if (instance == null) {
                    instance = new NetStateReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * 接收到广播，做出相应处理
     *
     * @param context 上下文
     * @param intent  意图
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //如果相等的话就说明网络状态发生了变化
        if (intent.getAction().equalsIgnoreCase(CONNECTIVITY_CHANGE_ACTION)) {
            // A down network always counts as a change, so two disconnected broadcasts in a row
            // each trigger onNetDisconnected.
            if (!NetworkManager.isNetworkAvailable(context)) {
                connected = false;
                netChanged = true;
            } else {
                // connected为false表示网络从未联通到联通
                if (!connected) {
                    netChanged = true;
                } else {
                    netChanged = false;
                }
                connected = true;
                // Refreshed on every connected broadcast, even one that reports no change, so
                // getNetworkType can change without listeners being told.
                networkType = NetworkManager.getNetworkType(context);
            }
            if (netChanged) {
                notifyListeners();
            }
        }
    }

    /**
     * 注册该广播
     */
    public static void register(Context context) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(CONNECTIVITY_CHANGE_ACTION);
            // Always registers the shared instance; exceptions are printed and swallowed.
            context.registerReceiver(NetStateReceiver.getInstance(), filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregister(Context context) {
        if (instance != null) {
            try {
                // Failures, such as unregistering a receiver that is not registered, are printed
                // rather than thrown.
                context.unregisterReceiver(instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected() {
        return connected;
    }

    /**
     * 获取当前网络的类型
     */
    public static int getNetworkType() {
        return networkType;
    }

    private void notifyListeners() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Iterating a copy lets a listener add or remove listeners inside its callback without
        // disturbing this loop.
        ArrayList<NetChangeListener> snapshot = new ArrayList<>(listeners);
        for (int i = 0, size = snapshot.size(); i < size; i++) {
            NetChangeListener listener = snapshot.get(i);
            if (listener != null) {
                if (netChanged) {
                    if (isConnected()) {
                        listener.onNetConnected(networkType);
                    } else {
                        listener.onNetDisconnected();
                    }
                }
            }
        }
    }

    public static void addListener(NetChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are rejected by equals, so a listener added twice is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(NetChangeListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public static void release() {
        if (listeners != null) {
            listeners.clear();
            // The null list is recreated by addListener and treated as empty by removeListener and
            // notifyListeners.
            listeners = null;
        }
        // This does not unregister the receiver, and a later unregister does nothing because
        // instance is null, so unregister has to run before release.
        instance = null;
    }
}
