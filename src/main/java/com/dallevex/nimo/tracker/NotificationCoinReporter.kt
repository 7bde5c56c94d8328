/*
 * Sends fixed-ID tracking events through DataTrackerManager.trackEventWithoutExtra for the
 * after-follow prompt, the already-claimed page, the push-permission result page and the per-tab
 * push-permission prompts. Every member is in the companion object, so callers use it without an
 * instance. Each report method sends one constant as the event ID with an extra map that is empty
 * except for an optional "from" source tag. One in-memory flag, pushPromptShown, limits the
 * follow-tab prompt exposure to a single report until setPushPromptShown clears it.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

/**
 * Notification & Follow / Home push permission reporting.
 */
class NotificationCoinReporter {

    companion object {
        // After-follow events
        const val AFTER_FOLLOW_CLOSE = "usr/click/afterfollow-close"
        /**
         * IDs starting with "usr/click/" name taps, and IDs starting with "sys/pageshow/" name
         * page or dialog exposures.
         */
        const val AFTER_FOLLOW_OPEN = "usr/click/afterfollow-open"
        const val AFTER_FOLLOW_SHOW = "sys/pageshow/afterfollow"

        // Already claimed
        const val ALREADY_CLAIMED_SHOW = "sys/pageshow/alreadyclaimed"

        // Push permission success/failure page
        const val PUSH_PERMISSION_SUCCESS_SHOW = "sys/pageshow/pushpermissionsuccess"
        const val PUSH_PERMISSION_FAIL_SHOW = "sys/pageshow/pushpermissionfail"
        const val PUSH_PERMISSION_FAIL_CLOSE = "usr/click/pushpermissionfail-close"
        const val PUSH_PERMISSION_FAIL_TRY = "usr/click/pushpermissionfail-try"

        // Push permission events by tab
        const val PUSH_PERMISSION_CLOSE_MESSAGE = "usr/click/pushpermission-close/message"
        /**
         * The final path segment of each per-tab ID matches one of the TAB_ values below.
         */
        const val PUSH_PERMISSION_OPEN_MESSAGE = "usr/click/pushpermission-open/message"
        const val PUSH_PERMISSION_SHOW_MESSAGE = "sys/pageshow/pushpermission/message"

        const val PUSH_PERMISSION_CLOSE_FOLLOW = "usr/click/pushpermission-close/follow"
        const val PUSH_PERMISSION_OPEN_FOLLOW = "usr/click/pushpermission-open/follow"
        const val PUSH_PERMISSION_SHOW_FOLLOW = "sys/pageshow/pushpermission/follow"

        const val PUSH_PERMISSION_CLOSE_HOME = "usr/click/pushpermission-close/home"
        const val PUSH_PERMISSION_OPEN_HOME = "usr/click/pushpermission-open/home"
        const val PUSH_PERMISSION_SHOW_HOME = "sys/pageshow/pushpermission/home"

        // Tab identifiers
        const val TAB_HOME = "home"
        /**
         * These equal the last segment of the per-tab push-permission event IDs.
         */
        const val TAB_FOLLOW = "follow"
        const val TAB_MESSAGE = "message"

        // Whether the follow push permission exposure has already been reported
        private var pushPromptShown = false

        /**
         * The flag lives only in memory, so it starts false again in each new process; passing
         * false lets reportPushPermissionShowFollow report again.
         */
        fun setPushPromptShown(value: Boolean) {
            pushPromptShown = value
        }

        fun isPushPromptShown(): Boolean {
            return pushPromptShown
        }

        // ---- After-follow events ----
        fun reportAfterFollowClose() {
            // A new empty map is passed on each call, so the event carries no extra params.
            DataTrackerManager.getInstance().trackEventWithoutExtra(AFTER_FOLLOW_CLOSE, HashMap())
        }

        fun reportAfterFollowOpen() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(AFTER_FOLLOW_OPEN, HashMap())
        }

        fun reportAfterFollowShow() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(AFTER_FOLLOW_SHOW, HashMap())
        }

        // ---- Already claimed ----
        /**
         * Report already claimed page with source tag.
         * @param from source tag, added as "from" when not null
         */
        fun reportAlreadyClaimed(from: String?) {
            // When from is null the map stays empty, rather than holding a "from" entry with a
            // null value.
            val ext = HashMap<String, String>()
            if (from != null) ext["from"] = from
            DataTrackerManager.getInstance().trackEventWithoutExtra(ALREADY_CLAIMED_SHOW, ext)
        }

        // ---- Push permission ----
        /** Report push permission success with source tag. */
        fun reportPushPermissionSuccess(from: String?) {
            val ext = HashMap<String, String>()
            if (from != null) ext["from"] = from
            // Uses the same "from" handling as reportAlreadyClaimed and reportPushPermissionFail.
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_SUCCESS_SHOW, ext)
        }

        /** Report push permission fail with source tag. */
        fun reportPushPermissionFail(from: String?) {
            val ext = HashMap<String, String>()
            if (from != null) ext["from"] = from
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_FAIL_SHOW, ext)
        }

        /**
         * Unlike the fail-page show event, the close and try taps carry no source tag.
         */
        fun reportPushPermissionFailClose() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_FAIL_CLOSE, HashMap())
        }

        fun reportPushPermissionFailTry() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_FAIL_TRY, HashMap())
        }

        // ---- Push permission events by tab ----
        // message
        fun reportPushPermissionCloseMessage() {
            // The message-tab events report on every call, with no dedup.
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_CLOSE_MESSAGE, HashMap())
        }

        fun reportPushPermissionOpenMessage() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_OPEN_MESSAGE, HashMap())
        }

        fun reportPushPermissionShowMessage() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_SHOW_MESSAGE, HashMap())
        }

        // follow
        fun reportPushPermissionCloseFollow() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_CLOSE_FOLLOW, HashMap())
        }

        fun reportPushPermissionOpenFollow() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_OPEN_FOLLOW, HashMap())
        }

        /**
         * Reports the exposure only while the shown flag is unset, then sets the flag.
         */
        fun reportPushPermissionShowFollow() {
            // The flag is set only after the tracking call returns, so if that call throws, the
            // flag stays false and the next call retries.
            if (!isPushPromptShown()) {
                DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_SHOW_FOLLOW, HashMap())
                setPushPromptShown(true)
            }
        }

        // home
        fun reportPushPermissionCloseHome() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_CLOSE_HOME, HashMap())
        }

        fun reportPushPermissionOpenHome() {
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_OPEN_HOME, HashMap())
        }

        fun reportPushPermissionShowHome() {
            // Unlike the follow tab, the home-tab exposure is reported on every call.
            DataTrackerManager.getInstance().trackEventWithoutExtra(PUSH_PERMISSION_SHOW_HOME, HashMap())
        }
    }
}
