/*
 * Holds the prefixes HomeDataManager passes to hashKey for cache keys; the two public values are
 * instead passed to putParcelable as preload triggers.
 */
@file:JvmName("HomeDataManagerKt")

package com.dallevex.nimo.home.ui.viewmodel

/**
 * Description : HomeDataManager缓存数据的key
 */
const val recommendPreloadKey = "recommend_preload"
const val topPreloadKey = "top_preload"

internal const val recommendListKey = "recommend_list"
internal const val newRecommendListKey = "new_recommend_list"
internal const val bannerAdKey = "banner_ad"
internal const val homeActivityKey = "home_activity"
internal const val searchHotKey = "search_hot"
internal const val categoryListKey = "category_list"
internal const val globalListKey = "global_list"
internal const val categoryBannerListKey = "category_banner_list"
internal const val gameTabOperationListKey = "game_tab_operation_list"
