/*
 * Builds flat string-to-string parameter maps for analytics events on the personal page and feed,
 * and hands each map to DataTrackerManager.getInstance().trackEventWithoutExtra. Each reporter
 * creates a HashMap (reportPostWithExtras may use the caller's map instead), fills it inside
 * runCatching, then tracks it, so an exception while filling or tracking is caught and dropped
 * rather than reaching the caller. Nullable numbers are written as "0" and nullable strings as ""
 * or a fixed default, so most keys are present even when input is missing. The only shared state
 * is rankType, which the post click, status-change and exposure reporters read when from equals
 * BasePersonalDynamicAdapter.getSourceName(3).
 */
package com.dallevex.nimo.personal.util

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter

/**
 * Has no instance members; all reporting goes through the companion object, so callers use
 * PersonalDataReport.reportX(...) without creating an instance.
 */
class PersonalDataReport {
    companion object {
        // 1 reports the feed rank as "hot", anything else as "new"
        var rankType = -1
        const val TAG = "PersonalDataReport"
        /**
         * Sends pageid and userid, each "0" when null; unlike the other reporters, a null eventId
         * skips tracking entirely because the call sits inside eventId?.let.
         */
        fun reportPageEvent(eventId: String?, pageId: Long? = 0L, userId: Long? = 0L) {
            val params = HashMap<String, String>()
            // runCatching returns a Result that is discarded here, so any exception from the map
            // writes or the tracker ends the method silently; every reporter below repeats this
            // pattern.
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                params["userid"] = (userId ?: 0L).toString()
                eventId?.let {
                    DataTrackerManager.getInstance().trackEventWithoutExtra(
                        it,
                        params
                    )
                }
            }
        }

        /**
         * Uses a fixed event id instead of taking one and sends five keys, each a number rendered
         * as a string with null mapped to "0"; for example pageRole = null and sourcePage = 2 give
         * pagerole "0" and sourcepage "2".
         */
        fun reportProfileView(
            pageId: Long? = 0L,
            userId: Long? = 0L,
            pageRole: Int? = 0,
            sourcePage: Int? = 0,
            userLevel: Int? = 0
        ) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                params["pagerole"] = (pageRole ?: 0).toString()
                params["sourcepage"] = (sourcePage ?: 0).toString()
                params["userid"] = (userId ?: 0L).toString()
                params["userlevel"] = (userLevel ?: 0).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(
                    "sys/pageshow/porfileview", params
                )
            }
        }

        /**
         * Also uses a fixed event id; the three values are sent as decimal strings, so shareMedia
         * = null and shareMedia = 0 produce the same sharemedia "0".
         */
        fun reportProfileShare(pageId: Long? = 0L, userId: Long? = 0L, shareMedia: Int? = 0) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                params["sharemedia"] = (shareMedia ?: 0).toString()
                params["userid"] = (userId ?: 0L).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(
                    "usr/click/porfile/share", params
                )
            }
        }

        /**
         * Order matters here: extra is written after pageid but before userid, so an extra keyed
         * "pageid" replaces the page id (pageId 5 with extra ("pageid","x") sends pageid "x"),
         * while an extra keyed "userid" is overwritten by userId. A null extra adds nothing.
         */
        fun reportPageEventWithExtra(
            eventId: String?,
            pageId: Long? = 0L,
            userId: Long? = 0L,
            extra: Pair<String, String>?
        ) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                extra?.let {
                    params[it.first] = it.second
                }
                params["userid"] = (userId ?: 0L).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Builds and sends exactly the same map as reportPageEventWithExtra, including the same
         * overwrite order for the extra pair, so both give identical events for the same
         * arguments.
         */
        fun reportPageEventWithExtraAlt(
            eventId: String?,
            pageId: Long? = 0L,
            userId: Long? = 0L,
            extra: Pair<String, String>?
        ) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                extra?.let {
                    params[it.first] = it.second
                }
                params["userid"] = (userId ?: 0L).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Sends userid, targetid and followstatus but no pageid; each null becomes "0", so a null
         * targetId and a targetId of 0 produce the same event.
         */
        fun reportFollowStatus(eventId: String?, userId: Long? = 0L, targetId: Long? = 0L, followStatus: Int? = 0) {
            val params = HashMap<String, String>()
            runCatching {
                params["userid"] = (userId ?: 0L).toString()
                params["targetid"] = (targetId ?: 0L).toString()
                params["followstatus"] = (followStatus ?: 0).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Only pageid and detailstatus are sent, with no user id key, and both fall back to "0"
         * when null.
         */
        fun reportDetailStatus(eventId: String?, pageId: Long? = 0L, detailStatus: Int? = 0) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                params["detailstatus"] = (detailStatus ?: 0).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Sends pageid, status and userid; status is numeric here and written as "0" when null,
         * unlike the string status of reportPostStatusChange.
         */
        fun reportStatus(eventId: String?, pageId: Long? = 0L, status: Int? = 0, userId: Long? = 0L) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                params["status"] = (status ?: 0).toString()
                params["userid"] = (userId ?: 0L).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Same three-key shape as reportStatus, with the count stored under comments; a null count
         * is sent as "0".
         */
        fun reportComments(eventId: String?, pageId: Long? = 0L, comments: Int? = 0, userId: Long? = 0L) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                params["comments"] = (comments ?: 0).toString()
                params["userid"] = (userId ?: 0L).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Same three-key shape again, with the value stored under posts; nulls for all three
         * numbers become "0".
         */
        fun reportPosts(eventId: String?, pageId: Long? = 0L, posts: Int? = 0, userId: Long? = 0L) {
            val params = HashMap<String, String>()
            runCatching {
                params["pageid"] = (pageId ?: 0L).toString()
                params["posts"] = (posts ?: 0).toString()
                params["userid"] = (userId ?: 0L).toString()
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Uses uid rather than userid and always sends hashtagid and tagid, as "" when null,
         * unlike reportHashtagPost which drops an empty hashtag. postType null falls back to "2",
         * the same as its default, so passing null and omitting it give the same event.
         */
        fun reportPostPublish(
            eventId: String?,
            userId: Long? = 0L,
            isRole: Boolean,
            postId: String? = "",
            postType: String? = "2",
            characters: Int? = 0,
            pictures: Int? = 0,
            hashtagId: String? = "",
            tagIds: ArrayList<String>? = ArrayList(),
            activityId: String? = ""
        ) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                // isRole true sends "1" and false sends "0"; every reporter with an isRole
                // parameter uses this same mapping.
                params["role"] = if (!isRole) "0" else "1"
                params["postid"] = postId ?: ""
                params["post_type"] = postType ?: "2"
                params["characters"] = (characters ?: 0).toString()
                params["pictures"] = (pictures ?: 0).toString()
                params["hashtagid"] = hashtagId ?: ""
                // tag ids joined with "/"
                params["tagid"] = if (tagIds == null) ""
                else {
                    // Appends each id followed by "/" unless it sits at the last index, so
                    // ["12","34","56"] becomes "12/34/56", a single id gets no slash and an empty
                    // list yields "", the same result joinToString("/") would give.
                    tagIds.foldIndexed("") { index, acc, s ->
                        acc + s + if (index != tagIds.size -1) "/" else ""
                    }
                }
                params["activityid"] = activityId ?: ""
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Sends uid and role always, and hashtagid only when a non-empty id is given.
         */
        fun reportHashtagPost(eventId: String?, userId: Long? = 0L, isRole: Boolean, hashtagId: String? = "") {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                // hashtagId?.isNotEmpty() == true is false both for null and for "", so neither
                // case adds the key; the check also smart-casts hashtagId to non-null for the
                // assignment.
                if (hashtagId?.isNotEmpty() == true) {
                    params["hashtagid"] = hashtagId
                }
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * When extras is non-empty, uid, role and hashtagid are written into the caller's own map,
         * so the caller sees those keys afterwards and any same-named keys it held are replaced; a
         * null or empty extras falls back to the fresh params map.
         */
        fun reportPostWithExtras(eventId: String?, userId: Long? = 0L, isRole: Boolean, hashtagId: String? = "",
        extras: HashMap<String, String>?) {
            val params = HashMap<String, String>()
            // non-empty extras are filled in and reported as they are
            val reportParams = if (extras.isNullOrEmpty()) params else extras
            runCatching {
                reportParams["uid"] = (userId ?: 0L).toString()
                reportParams["role"] = if (!isRole) "0" else "1"
                if (hashtagId?.isNotEmpty() == true) {
                    reportParams["hashtagid"] = hashtagId
                }
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, reportParams)
            }
        }

        /**
         * Uses the key creator-uid, with a hyphen unlike the other keys; vid and creator-uid fall
         * back to "" so they are always present.
         */
        fun reportVideoView(eventId: String?, from: String? = null, userId: Long? = 0L, isRole: Boolean,
        vid: String? = "", creatorUid: String?) {
            val params = HashMap<String, String>()
            runCatching {
                // from is added only when non-null, so an empty string is still sent while null
                // leaves the key out.
                if (from != null) {
                    params["from"] = from
                }
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                params["vid"] = vid ?: ""
                params["creator-uid"] = creatorUid ?: ""
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Sends the common post keys: content null falls back to "1033" and postType null to "2",
         * the same values as their defaults. source and from are non-null and written directly,
         * and no rank or position is added whatever from holds.
         */
        fun reportPostClick(
            eventId: String?,
            userId: Long? = 0L,
            postId: String? = "",
            postType: String? = "2",
            content: String? = "1033",
            vid: String? = "",
            from: String = "personal_page",
            source: Int = 0,
            hashtagId: String? = "",
            tagIds: ArrayList<String>? = ArrayList(),
            activityId: String? = ""
        ) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["postid"] = postId ?: ""
                params["content"] = content ?: "1033"
                params["vid"] = vid ?: ""
                params["post_type"] = postType ?: "2"
                params["source"] = source.toString()
                params["from"] = from
                params["hashtagid"] = hashtagId ?: ""
                params["tagid"] = if (tagIds == null) ""
                else {
                    tagIds.foldIndexed("") { index, acc, s ->
                        acc + s + if (index != tagIds.size -1) "/" else ""
                    }
                }
                params["activityid"] = activityId ?: ""
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Builds the same base map as reportPostClick; the extra position parameter only takes
         * effect in the source branch further down.
         */
        fun reportPostClickWithPosition(
            eventId: String?,
            userId: Long? = 0L,
            postId: String? = "",
            postType: String? = "2",
            content: String? = "1033",
            vid: String? = "",
            from: String = "personal_page",
            source: Int = 0,
            hashtagId: String? = "",
            tagIds: ArrayList<String>? = ArrayList(),
            activityId: String? = "",
            position: Int? = 0
        ) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["postid"] = postId ?: ""
                params["content"] = content ?: "1033"
                params["vid"] = vid ?: ""
                params["post_type"] = postType ?: "2"
                params["source"] = source.toString()
                params["from"] = from
                params["hashtagid"] = hashtagId ?: ""
                params["tagid"] = if (tagIds == null) ""
                else {
                    tagIds.foldIndexed("") { index, acc, s ->
                        acc + s + if (index != tagIds.size -1) "/" else ""
                    }
                }
                params["activityid"] = activityId ?: ""
                // rank and position are added only when from equals
                // BasePersonalDynamicAdapter.getSourceName(3). Any other source sends neither key.
                if (from == BasePersonalDynamicAdapter.getSourceName(3)) {
                    params["rank"] = if (rankType == 1) "hot" else "new"
                    // position is a nullable Int, and a null position is sent as "0" like the
                    // other null numbers.
                    params["position"] = (position ?: 0).toString()
                }
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Builds the same map as reportPostClickWithPosition plus a string status key, and applies
         * the same source rule for rank and position.
         */
        fun reportPostStatusChange(
            eventId: String?,
            userId: Long? = 0L,
            postId: String? = "",
            postType: String? = "2",
            content: String? = "1033",
            vid: String? = "",
            from: String = "personal_page",
            source: Int = 0,
            status: String? = "",
            hashtagId: String? = "",
            tagIds: ArrayList<String>? = ArrayList(),
            activityId: String? = "",
            position: Int? = 0
        ) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["postid"] = postId ?: ""
                params["content"] = content ?: "1033"
                params["vid"] = vid ?: ""
                params["post_type"] = postType ?: "2"
                params["source"] = source.toString()
                params["from"] = from
                // A null status becomes "like", while omitting the argument sends its default "",
                // so the two cases produce different values.
                params["status"] = status ?: "like"
                params["hashtagid"] = hashtagId ?: ""
                params["tagid"] = if (tagIds == null) ""
                else {
                    tagIds.foldIndexed("") { index, acc, s ->
                        acc + s + if (index != tagIds.size -1) "/" else ""
                    }
                }
                params["activityid"] = activityId ?: ""
                if (from == BasePersonalDynamicAdapter.getSourceName(3)) {
                    params["rank"] = if (rankType == 1) "hot" else "new"
                    params["position"] = (position ?: 0).toString()
                }
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Unlike the click reporters, position here is a non-null Int and is always sent whatever
         * from holds, and there is no vid key.
         */
        fun reportPostExposure(eventId: String?, userId: Long? = 0L, postId: String? = "", postType: String? = "2",
                               content: String? = "1033", position: Int = 0,
                               from: String = "personal_page",
                               source: Int = 0,
                               hashtagId: String? = "",
                               tagIds: ArrayList<String>? = ArrayList(),
                               activityId: String? = "") {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["postid"] = postId ?: ""
                params["content"] = content ?: "1033"
                params["post_type"] = postType ?: "2"
                params["source"] = source.toString()
                params["from"] = from
                params["position"] = position.toString()
                params["hashtagid"] = hashtagId ?: ""
                params["tagid"] = if (tagIds == null) ""
                else {
                    tagIds.foldIndexed("") { index, acc, s ->
                        acc + s + if (index != tagIds.size -1) "/" else ""
                    }
                }
                params["activityid"] = activityId ?: ""
                // Matching BasePersonalDynamicAdapter.getSourceName(3) adds only rank here, since
                // position is already in the map.
                if (from == BasePersonalDynamicAdapter.getSourceName(3)) {
                    params["rank"] = if (rankType == 1) "hot" else "new"
                }
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Sends only uid and role; a null userId becomes "0".
         */
        fun reportUserRole(eventId: String?, userId: Long? = 0L, isRole: Boolean) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Builds and sends the same two-key map as reportUserRole, so both give identical events
         * for the same arguments.
         */
        fun reportUserRoleAlt(eventId: String?, userId: Long? = 0L, isRole: Boolean) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Adds a status key to uid and role: isActive true sends "1", false sends "0".
         */
        fun reportRoleStatus(eventId: String?, userId: Long? = 0L, isRole: Boolean, isActive: Boolean) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                params["status"] = if (!isActive) "0" else "1"
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Builds and sends the same map as reportRoleStatus, with the same "1"/"0" mapping for
         * both booleans.
         */
        fun reportRoleStatusAlt(eventId: String?, userId: Long? = 0L, isRole: Boolean, isActive: Boolean) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                params["status"] = if (!isActive) "0" else "1"
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * A null from is sent as "personal_page", the same string the post reporters use as their
         * default from.
         */
        fun reportRoleFrom(eventId: String?, userId: Long? = 0L, isRole: Boolean, from: String?) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                params["from"] = from ?: "personal_page"
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * query is non-null and stored exactly as given, so an empty query is still sent as an
         * empty value under query.
         */
        fun reportSearchQuery(eventId: String?, query: String, userId: Long? = 0L, isRole: Boolean) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                params["query"] = query
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * All hashtag arguments are non-null and written as given; the name is stored under the
         * key name, not hashtagname.
         */
        fun reportHashtagClick(eventId: String?, userId: Long? = 0L, isRole: Boolean, hashTagId: String,
                               hashTagName: String, from: String) {
            val params = HashMap<String, String>()
            runCatching {
                params["uid"] = (userId ?: 0L).toString()
                params["role"] = if (!isRole) "0" else "1"
                params["hashtagid"] = hashTagId
                params["name"] = hashTagName
                params["from"] = from
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Sends no uid or role; each null string among hashtagId, name and postId becomes "",
         * while from is non-null and written directly.
         */
        fun reportHashtagInfo(eventId: String?, hashtagId: String?, name: String?, postId: String?,
                               from: String) {
            val params = HashMap<String, String>()
            runCatching {
                params["hashtagid"] = hashtagId ?: ""
                params["name"] = name ?: ""
                params["postid"] = postId ?: ""
                params["from"] = from
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }

        /**
         * Builds and sends the same four-key map as reportHashtagInfo, so both give identical
         * events for the same arguments.
         */
        fun reportHashtagInfoAlt(eventId: String?, hashtagId: String?, name: String?, postId: String?,
                              from: String) {
            val params = HashMap<String, String>()
            runCatching {
                params["hashtagid"] = hashtagId ?: ""
                params["name"] = name ?: ""
                params["postid"] = postId ?: ""
                params["from"] = from
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
            }
        }
    }
}
