package com.dallevex.nimo.common.webview.web.plugin;

/**
 * Marker of the callbacks that a page's JS API calls are answered through. WebViewManager keeps
 * them by name (registerPlugin / getPlugin); JsApiImpl looks one up by name and casts it to the
 * callback interface it needs.
 */
public interface BaseJsCallBackPlugin {
}
