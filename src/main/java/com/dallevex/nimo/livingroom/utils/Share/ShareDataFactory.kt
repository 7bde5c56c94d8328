/*
 * Builds ShareIMDate messages for in-app sharing of a live room, a replay clip, a feed item, a
 * user profile or a web page. Each builder sets the numeric eMsgDataType and iActionType. It also
 * sets sAction, which is a jump bean serialised with Gson, and fills the picture, text and author
 * fields. The live builder reads the current room from LivingRoomManager and sends live pages
 * through buildWebShareData, so it is the only builder that calls another. No state is kept
 * between calls, and each call creates a new Gson for its serialising.
 */
package com.dallevex.nimo.livingroom.utils.Share

import android.net.Uri
import android.text.TextUtils

import com.google.gson.Gson
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.account.bean.JumpClipBean
import com.dallevex.nimo.repository.account.bean.JumpLiveBean
import com.dallevex.nimo.repository.account.bean.JumpSchemeUrlBean
import com.dallevex.nimo.repository.account.bean.JumpUrlBean
import com.dallevex.nimo.repository.account.bean.PostJsBean
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

class ShareDataFactory {

    fun buildLiveShareData(type: Int?, body: String?, url: String?,
        pic: String?, isLive: Boolean?, userId: Long?, roomId: Long?
    ): ShareIMDate {
        // When isLive is true, the room is shared as a type 9 web link through buildWebShareData,
        // with an empty title and empty body json. A null or false isLive gives a type 6 card with
        // action 3, whose jump bean carries userId and roomId, each 0 when null.
        if (isLive == true) {
            return buildWebShareData(type ?: 0, url, pic, "", body, "")
        }
        val data = ShareIMDate()
        data.eMsgDataType = 6
        data.iActionType = 3
        data.sAction = Gson().toJson(JumpLiveBean(userId ?: 0, roomId ?: 0))
        // Card text comes from the current room property, not from the arguments. When no property
        // value is present, only the type, action and jump bean are set. A null theme falls back
        // to a single space, so title and body are never empty strings.
        val value = LivingRoomManager.getInstance().getRoomProperty()?.value
        if (value != null) {
            data.sPic = value.roomScreenshot
            data.sTitle = value.roomTheme ?: " "
            data.sBody = value.roomTheme ?: " "
            data.topLeft = value.roomTypeName ?: ""
            data.topRight = "LIVE"
            data.bottomRight = "${value.viewerNum}"
            data.userAvatarUrl = value.anchorAvatarUrl ?: ""
            data.userName = value.anchorName ?: ""
        }
        return data
    }

    fun buildReplayShareData(
        type: Int?, vid: String?, pic: String?, body: String?,
        tips: String?, viewNumbers: Long?, userAvatarUrl: String?,
        userName: String?
    ): ShareIMDate {
        val data = ShareIMDate()
        // Type 7 card with action 5, whose jump bean holds the clip vid. Body fills both title and
        // body, falling back to one space when null.
        data.eMsgDataType = 7
        data.iActionType = 5
        data.sAction = Gson().toJson(JumpClipBean(vid))
        data.sPic = pic ?: ""
        data.sTitle = body ?: " "
        data.sBody = body ?: " "
        data.topRight = "Replay"
        data.bottomRight = tips ?: ""
        // A null view count is formatted as 0 by NumberConvertUtil.formatCountLowerSuffix.
        data.bottomLeft = NumberConvertUtil.formatCountLowerSuffix(viewNumbers ?: 0)
        data.userAvatarUrl = userAvatarUrl ?: ""
        data.userName = userName ?: ""
        return data
    }

    /**
     * Feed types 29/34/36 or posts with type 3/4 are shared as a clip,
     * feed types 30/35/37, image posts and video posts as a url.
     */
    fun buildFeedShareData(type: Int?, item: InformationFeedVo?, url: String?): ShareIMDate {
        val data = ShareIMDate()
        // Every result has eMsgDataType 8, and with a null item nothing else is set.
        data.eMsgDataType = 8
        val isImagePost = item != null && item.postTypeList != null
                && item.postTypeList?.contains(2) == true
        val isVideo = item != null && item.postTypeList != null
                && item.postTypeList?.contains(5) == true
        // True when postTypeList holds a 3 or a 4; a null list or a null item gives false.
        val hasOtherType = if (item != null) {
            !(item.postTypeList?.filter { it == 3 || it == 4 }
                ?.isEmpty() ?: true)
        } else false
        if (item != null) {
            // The clip route wins: types 29, 34 and 36, or any post type 3 or 4, go to the else
            // branch. For example, type 30 with postTypeList [3] becomes a clip, even though 30 is
            // otherwise a url type. A null type equals none of these, so it falls to the url
            // check.
            if ((type != 29
                        && type != 34
                        && type != 36
                        && !hasOtherType)) {
                // If none of types 30, 35 or 37, image (2) or video (5) applies, no action or
                // picture is set, and only the body and author fields below are filled.
                if ((type == 30
                            || type == 35
                            || type == 37
                            || isImagePost
                            || isVideo)
                ) {
                    data.iActionType = 1
                    data.sAction = Gson().toJson(JumpUrlBean(url ?: ""))
                    if (item.pictures != null && item.pictures.isNotEmpty()) {
                        data.sPic = item.pictures.first()
                    }
                    // For video posts, a non-empty screenshot replaces the first picture set
                    // above.
                    item.videoContentVo?.let {
                        if (isVideo && !TextUtils.isEmpty(it.showScreenshots)) {
                            data.sPic = it.showScreenshots
                        }
                    }
                }
            } else {
                // Action 5 is set even when videoContentVo is null, and then sAction and sPic stay
                // unset.
                data.iActionType = 5
                item.videoContentVo?.let {
                    data.sAction = Gson().toJson(JumpClipBean(it.resourceId))
                    data.sPic = it.showScreenshots
                }
            }
            data.sBody = item.text ?: " "
            data.userAvatarUrl = item.authorAvatarUrl
            data.userName = item.authorNickName
        }
        return data
    }

    fun buildUserShareData(body: String?, pic: String?, userId: Long?, udbUserId: Long?,
        authorAvatarUrl: String?, authorNickName: String?): ShareIMDate {
        val data = ShareIMDate()
        data.eMsgDataType = 8
        // Type 8 with action 6, whose jump bean carries a scheme url with udbUserId and nimoId
        // appended as query parameters, in that order.
        data.iActionType = 6
        val schemeUrl = Uri.parse("exampleapp://app.example/user").buildUpon()
            .appendQueryParameter("udbUserId", udbUserId?.toString())
            .appendQueryParameter("nimoId", userId?.toString()).build().toString()
        data.sAction = Gson().toJson(JumpSchemeUrlBean(schemeUrl))
        data.sPic = pic ?: ""
        data.sBody = body ?: ""
        data.userAvatarUrl = authorAvatarUrl ?: ""
        data.userName = authorNickName ?: ""
        return data
    }

    /**
     * Personal post detail pages with a json body are shared as a post card,
     * everything else as a web link.
     */
    fun buildWebShareData(type: Int?, url: String?, pic: String?, title: String?,
        body: String?, shareWebBodyJson: String?): ShareIMDate {
        val data = ShareIMDate()
        // Needs a non-empty url and a body json that CommonUtil.isJsonObject accepts; only then is
        // the _from query parameter read.
        val isSpecialWebShareType = !TextUtils.isEmpty(url)
                && !TextUtils.isEmpty(shareWebBodyJson) && CommonUtil.isJsonObject(
            shareWebBodyJson)
        if (isSpecialWebShareType) {
            val sFrom = Uri.parse(url).getQueryParameter("_from")
            // Only personal_post_detail pages become a type 8 post card, with body, avatar and
            // author read from the json as a PostJsBean. Any other _from value, including none,
            // gives the same type 9 link as the outer else.
            if ("personal_post_detail" == sFrom) {
                val webBodyBean = Gson().fromJson(shareWebBodyJson, PostJsBean::class.java)
                data.eMsgDataType = 8
                data.iActionType = 1
                data.sAction = Gson().toJson(JumpUrlBean(url))
                data.sPic = pic ?: ""
                data.sBody = webBodyBean.body
                data.userAvatarUrl = webBodyBean.image_2nd_url
                data.userName = webBodyBean.author
            } else {
                data.eMsgDataType = 9
                data.iActionType = 1
                data.sAction = Gson().toJson(JumpUrlBean(url))
                data.sPic = pic ?: ""
                data.sTitle = title ?: ""
                data.sBody = body ?: ""
            }
        } else {
            // Type 9 link with action 1 and the url wrapped in a JumpUrlBean. Title, body and
            // picture come from the arguments and are empty when null.
            data.eMsgDataType = 9
            data.iActionType = 1
            data.sAction = Gson().toJson(JumpUrlBean(url))
            data.sPic = pic ?: ""
            data.sTitle = title ?: ""
            data.sBody = body ?: ""
        }
        return data
    }
}
