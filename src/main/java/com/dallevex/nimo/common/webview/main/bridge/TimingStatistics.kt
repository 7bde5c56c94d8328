/*
 * Page load timing payload that Gson parses from the JSON the page sends through the bridge.
 */
package com.dallevex.nimo.common.webview.main.bridge

data class TimingStatistics(
    val page_type: String? = "", //h5类型
    val slug: String? = "", // 页面唯一标识
    val navigationStart: Long? = 0L, //开始加载的时间戳
    val domContentLoadedEventEnd: Long? = 0L, // 文档解析完成时间戳
    val loadEventEnd: Long? = 0L,//首屏加载完成时间戳
    val url:String? = "" //加载的url
)
