/*
 * View contract for the dynamic post screen: showing a feed, showing pictures, reporting a post
 * result, exposing the host activity and refreshing posts. showFeed and showPictures both accept
 * null.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp

import java.util.ArrayList

interface IPersonalPostView {
    fun showFeed(rsp: GetInformationFeedByAuthorIdRsp?)
    fun showPictures(targetUrl: String?, mediaUrl: ArrayList<PictureBean>?)
    fun onPostResult(result: Boolean, targetUrl: String, mediaUrl: Int)
    fun getPostActivity(): PersonalDynamicPostActivity
    fun refreshPosts()
}
