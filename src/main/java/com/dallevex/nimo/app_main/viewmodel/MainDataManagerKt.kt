/*
 * Defines FOLLOW_LIST and MINE_DATA, the keys MainDataManager checks in putParcelable and uses in
 * its cache keys.
 */
@file:JvmName("MainDataManagerKt")

package com.dallevex.nimo.app_main.viewmodel

const val FOLLOW_LIST = "follow_list"

const val MINE_DATA = "mine_data"

/**
 * 推荐关注列表的key
 */
private const val RECOMMEND_FOLLOW_LIST = "recommend_follow_list"

/**
 * 订阅列表的key
 */
private const val SUBSCRIPT_LIST = "subscript_list"
