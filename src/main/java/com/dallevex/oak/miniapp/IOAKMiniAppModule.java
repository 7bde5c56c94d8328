/*
 * Declares the mini app list service: start it, request the list with an optional callback, add or
 * remove filters, register objects, bind the list to a view binder, read the current list and
 * release it.
 */
package com.dallevex.oak.miniapp;

import androidx.annotation.Nullable;

import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;

import java.util.List;

/**
 * Mini App Module
 */
public interface IOAKMiniAppModule {

    void start();

    void requestMiniAppList(@Nullable RequestMiniAppListCallback requestCallback);

    void addFilter(IMiniAppFilter filter);

    <T> void register(T object);

    <T> void bindMiniAppList(T object, ViewBinder<T, List<MiniAppInfo>> binder);

    List<MiniAppInfo> getMiniAppList();

    void removeFilter(IMiniAppFilter filter);

    void release();
}
