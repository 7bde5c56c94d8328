/*
 * Operations that let callers clear a feed adapter, drop an item, or update like, favor and
 * comment counts in place.
 */
package com.dallevex.nimo.personal.view.base

interface  IPersonalDyAdapter {

    fun removeItem(position: Int, contentId: String?)
    fun updateLikeState(position: Int,contentId: String?, liked: Boolean, likeCount: Int)
    fun updateStats(position: Int,contentId: String?, liked: Boolean,  likeCount: Int,  commentCount: Int)
    fun updateFavorStatus(id: String?, byContentId: Boolean, favored: Boolean)
    fun clearData()
}
