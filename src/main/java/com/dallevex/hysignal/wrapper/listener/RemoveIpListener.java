/*
 * One-method callback that judges the whole IP list at once.
 */
package com.dallevex.hysignal.wrapper.listener;

import java.util.ArrayList;

/**
 * 移除ip的监听器 如果需要移除listener中ipLists中的ip则返回true
 */
public interface RemoveIpListener {
    boolean shouldRemoveIps(ArrayList<String> ipLists);
}
