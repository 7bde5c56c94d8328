package com.dallevex.hybrid.react.core;

import android.view.ViewGroup;

/**
 * Fills a page's state containers: the loading view while the page loads, the empty (error) view
 * when it fails.
 */
public interface IReactStateViewCreator {

    void onCreateLoadingView(ViewGroup container);

    void onCreateEmptyView(ViewGroup container);
}
