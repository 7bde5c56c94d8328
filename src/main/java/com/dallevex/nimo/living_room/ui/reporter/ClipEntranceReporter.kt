/*
 * Sends analytics events for the clip entry point in the living room: showing and clicking the
 * clip button in both a channel and a liveshow-channel variant, plus showing its bubble in
 * channels. Every method builds a new map from the current login state and the room id held by
 * LivingRoomManager, logs that map at debug level through the `also` call, then passes it to
 * DataTrackerManager under a fixed event path. Channel events also carry the game id and screen
 * orientation, and only the click events carry a result, which callers pass as one of the public
 * result constants.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil

object ClipEntranceReporter {
    /**
     * Keys end in an underscore and are sent exactly as written, so renaming one changes the key
     * that DataTrackerManager receives for every event here.
     */
    private const val userIdKey = "userid_"
    private const val channelIdKey = "channelid_"
    private const val gameIdKey = "gameid_"
    private const val statusKey = "status_"
    private const val resultKey = "result_"
    private const val landscapeValue = "landscape"
    private const val portraitValue = "portrait"

    /**
     * Result values for the click reports; any string is accepted as the result argument and sent
     * unchanged, so these are only the expected ones.
     */
    const val resultSuccess = "succ"
    const val resultFailBan = "fail_ban"
    const val resultFailLogout = "fail_logout"
    const val resultFailUnknown = "fail_unknown"

    fun reportClipButtonDisplay(isLandscape: Boolean, gameId: String) {
        // A logged-out user is reported with user id "0" instead of udbUserId, and orientation
        // maps true to "landscape" and false to "portrait".
        DataTrackerManager.getInstance().trackEventWithoutExtra(
            "sys/show/clip/channel",
            mapOf(
                userIdKey to (if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"),
                channelIdKey to LivingRoomManager.getInstance().roomId.toString(),
                gameIdKey to gameId,
                statusKey to (if (isLandscape) landscapeValue else portraitValue)
            ).also { LogUtil.d("Rowan.clipReport", "reportClipButtonDisplay: $it") }
        )
    }

    fun reportClipButtonBubbleDisplay(isLandscape: Boolean, gameId: String) {
        // Sends the same four parameters as the button display event, differing only in event path
        // and log message.
        DataTrackerManager.getInstance().trackEventWithoutExtra(
            "sys/show/clipbubble/channel",
            mapOf(
                userIdKey to (if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"),
                channelIdKey to LivingRoomManager.getInstance().roomId.toString(),
                gameIdKey to gameId,
                statusKey to (if (isLandscape) landscapeValue else portraitValue)
            ).also { LogUtil.d("Rowan.clipReport", "reportClipButtonBubbleDisplay: $it") }
        )
    }

    fun reportClipButtonClick(isLandscape: Boolean, gameId: String, result: String) {
        // Adds the result key to the display parameters; for example, a successful landscape click
        // sends status_ as "landscape" and result_ as "succ".
        DataTrackerManager.getInstance().trackEventWithoutExtra(
            "usr/click/clip/channel",
            mapOf(
                userIdKey to (if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"),
                channelIdKey to LivingRoomManager.getInstance().roomId.toString(),
                gameIdKey to gameId,
                statusKey to (if (isLandscape) landscapeValue else portraitValue),
                resultKey to result
            ).also { LogUtil.d("Rowan.clipReport", "reportClipButtonClick: $it") }
        )
    }

    fun reportShowPortraitClipButtonDisplay() {
        // The liveshow-channel variant sends only user id and room id, with no game id or
        // orientation.
        DataTrackerManager.getInstance().trackEventWithoutExtra(
            "sys/show/clip/liveshowchannel",
            mapOf(
                userIdKey to (if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"),
                channelIdKey to LivingRoomManager.getInstance().roomId.toString()
            ).also { LogUtil.d("Rowan.clipReport", "reportShowPortraitClipButtonDisplay: $it") }
        )
    }

    fun reportShowPortraitClipButtonClick(result: String) {
        // User id and room id are read when the click is reported, so they reflect the login state
        // and room at that moment.
        DataTrackerManager.getInstance().trackEventWithoutExtra(
            "usr/click/clip/liveshowchannel",
            mapOf(
                userIdKey to (if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"),
                channelIdKey to LivingRoomManager.getInstance().roomId.toString(),
                resultKey to result
            ).also { LogUtil.d("Rowan.clipReport", "reportShowPortraitClipButtonClick: $it") }
        )
    }
}
