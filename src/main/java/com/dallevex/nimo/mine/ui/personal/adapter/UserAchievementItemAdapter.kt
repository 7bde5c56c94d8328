/*
 * Shows a user's privilege entries in a RecyclerView, one PersonalDetailsChildView per entry, and
 * turns a tap on an entry into a listener call carrying a target URL and two user ids.
 * setPrivileges replaces the list with only the entries whose iType is 1 to 7 and stores the
 * clicked user. The URL builders and the default ids read that user later, at tap time.
 * onBindViewHolder binds each entry into its view and installs a click handler that passes the
 * whole list and the position to handleItemClick. Taps reach no one until setClickListener
 * supplies a listener.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.fillTemplate
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.view.PersonalDetailsChildView
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.CradPrivilegeInfo
import huya.com.libcommon.utils.Constant
import java.net.URLEncoder

class UserAchievementItemAdapter(private val context: Context) : RecyclerView.Adapter<UserAchievementItemAdapter.UserAchievementViewHolder>() {
    /**
     * Holds only supported entries (iType 1 to 7); getItemCount reads its size, and null counts as
     * zero items.
     */
    private var privileges : MutableList<CradPrivilegeInfo>? = ArrayList<CradPrivilegeInfo>()
    private var clickListener : IPersonalAdapterClickListener? = null
    /**
     * The user whose card is shown; setPrivileges sets it even when the new list is null, and it
     * is read only when an item is tapped, so a tap uses whichever user was stored last.
     */
    private var clickedUserInfo : ClickedUserInfo? = null

    /**
     * Every row is a single PersonalDetailsChildView created in code, so the holder just keeps a
     * typed reference to it.
     */
    class UserAchievementViewHolder(itemView: PersonalDetailsChildView) : RecyclerView.ViewHolder(itemView) {
        var detailsView: PersonalDetailsChildView? = itemView
    }

    companion object {
        const val TAG = "UserAchievementItemAdapter"

        /**
         * Starts with an empty URL and the stored user's ids (0 when no user is stored), then
         * iType overrides them. Type 1 uses the fixed royal URL, and types 2 and 3 keep the URL
         * empty but switch the ids to the entry's owner. Types 4 to 6 build a page URL, and type 7
         * fills the user's Nimo id into the level-detail template. For example, an iType 2 entry
         * with owner ids 11 and 22 reports an empty URL and ids 11 and 22, whatever user is
         * stored.
         */
        private fun handleItemClick(adapter : UserAchievementItemAdapter, list: List<CradPrivilegeInfo>, i: Int, view: View) {
            var buildUrl = ""
            var anchorId = adapter.clickedUserInfo?.lUDBId ?: 0L
            var nimoId = adapter.clickedUserInfo?.lNimoId ?: 0L
            // the privilege type decides the target page and which user the click refers to
            when (list[i].iType) {
                1 -> {
                    buildUrl = Constant.ROYAL_URL
                }
                2, 3 -> {
                    anchorId = list[i].lOwnerUDBId
                    nimoId = list[i].lOwnerNimoId
                }
                4 -> {
                    buildUrl = adapter.buildOtherAnchorUrl(adapter.clickedUserInfo)
                }
                5 -> {
                    buildUrl = adapter.buildWealthUrl(adapter.clickedUserInfo)
                }
                6 -> {
                    buildUrl = adapter.buildFamilyUrl(list[i])
                }
                7 -> {
                    // With no stored user, type 7 leaves the URL empty.
                    adapter.clickedUserInfo?.lNimoId?.let {
                        buildUrl = Constant.USER_LEVEL_DETAIL_URL.fillTemplate(mapOf("[NiMoId]" to it.toString()))
                    }
                }
            }
            // The listener gets the position and iType alongside the URL and ids; an empty URL is
            // passed through unchanged.
            adapter.clickListener?.onClick(view,
                i,
                list[i].iType,
                buildUrl,
                anchorId,
                nimoId)
        }
    }

    /**
     * Accepts exactly the types handled by the when in handleItemClick; anything else is dropped
     * before display.
     */
    private fun isSupportedType(i: Int): Boolean {
        return i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7
    }

    private fun addDetailsChild(info: CradPrivilegeInfo, holder: UserAchievementViewHolder?) {
        // Hands the entry and the holder's view to PersonalActivity.applyIfNotNull, whose lambda
        // binds the view with the entry's iType and the entry itself.
        PersonalActivity.applyIfNotNull(info, holder?.detailsView) { privilegeInfo, detailLayout -> detailLayout.bind(privilegeInfo.iType, info) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): UserAchievementViewHolder {
        // The view type argument is ignored; every row uses the same view class built from the
        // adapter's context.
        val detailsView = PersonalDetailsChildView(context)
        return UserAchievementViewHolder(detailsView)
    }

    override fun onBindViewHolder(holder: UserAchievementViewHolder, i: Int) {
        // Any exception during binding, such as an out-of-range index in list[i], is swallowed,
        // and a recycled view then keeps its previous content.
        try {
            privileges?.let { list ->
                list[i]?.let { info ->
                    addDetailsChild(info, holder)

                    // The click handler is set again on every bind so a recycled view reports its
                    // current position and the list it was bound from.
                    holder.detailsView?.setOnClickListener {
                        handleItemClick(this, list, i, it)
                    }
                }
            }
        } catch (e: Throwable) {
            // binding failures are ignored
        }
    }

    /**
     * A null list leaves the current items untouched but still replaces the stored user. Non-null
     * input is filtered and copied, for example types [1, 8, 3] become two rows [1, 3], and
     * notifyDataSetChanged redraws every row.
     */
    fun setPrivileges(privileges: ArrayList<CradPrivilegeInfo>?, clickedUserInfo: ClickedUserInfo?) {
        try {
            privileges?.let {
                // Recreates the backing list if it is null so that the clear and addAll below take
                // effect.
                if (this.privileges == null) {
                    this.privileges = ArrayList<CradPrivilegeInfo>()
                }
                this.privileges?.clear()

                this.privileges?.addAll(it.filter { privilege -> isSupportedType(privilege.iType) })

                notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            // update failures are ignored
        }
        // Assigned outside the try, so the user is updated even if filtering throws.
        this.clickedUserInfo = clickedUserInfo
    }

    override fun getItemCount(): Int {
        return privileges?.size ?: 0
    }

    fun setClickListener(clickListener: IPersonalAdapterClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Appends the user's Nimo id to OTHER_ANCHOR_LEVEL_URL, then adds language, theme, lUid (the
     * UDB id) and the URL-encoded avatar and nickname as parameters. Returns an empty string when
     * no user is given or when encoding or building throws, for example if URLEncoder.encode gets
     * a null avatar.
     */
    private fun buildOtherAnchorUrl(clickedUserInfo: ClickedUserInfo?): String {
        var buildUrl: String? = ""
        try {
            clickedUserInfo?.let {
                val anchorId: String = it.lUDBId.toString()
                val s_Avatar: String = URLEncoder.encode(it.sAvatarUrl, "utf-8")
                val s_NickName: String = URLEncoder.encode(it.sNickName, "utf-8")
                val JsUrlBuilder = JsUrlBuilder()
                buildUrl = Constant.OTHER_ANCHOR_LEVEL_URL + it.lNimoId

                buildUrl = JsUrlBuilder.startUrl(buildUrl)
                    .appendLangParam()
                    .appendThemeParam()
                    .appendParam("lUid", anchorId)
                    .appendParam("sAvatar", s_Avatar)
                    .appendParam("sNickName", s_NickName)
                    .build()

            }
        } catch (e: Throwable) {
            return ""
        }
        return buildUrl ?: ""
    }

    /**
     * Builds WEALTH_URL plus the Nimo id with theme, language and lUid parameters, reading the
     * stored clickedUserInfo field. Returns an empty string when no user is stored or when
     * building throws.
     */
    private fun buildWealthUrl(clickedUserInfo: ClickedUserInfo?): String {
        var buildUrl = ""
        this.clickedUserInfo?.let {
            try {
                val anchorId: String = it.lUDBId.toString() + ""
                val JsUrlBuilder = JsUrlBuilder()
                buildUrl = Constant.WEALTH_URL + it.lNimoId
                buildUrl = JsUrlBuilder.startUrl(buildUrl)
                    .appendThemeParam()
                    .appendLangParam()
                    .appendParam("lUid", anchorId)
                    .build()
            } catch (e: Throwable) {
                return ""
            }
        }

        return buildUrl
    }

    /**
     * Starts from FAMILY_HOME and adds language, theme, the family id taken from the entry's extra
     * data and a fixed _from value of person. Without extra data, or if building throws, the
     * result is an empty string.
     */
    private fun buildFamilyUrl(privilegeInfo: CradPrivilegeInfo?): String {
        var url = ""
        try {
            privilegeInfo?.let {
                it.mExtraData?.let { data ->
                    val familyId = data["FAMILY_ID"]
                    val builder = JsUrlBuilder()
                    url = Constant.FAMILY_HOME
                    url = builder.startUrl(url)
                        .appendLangParam()
                        .appendThemeParam()
                        .appendParam("_familyId", familyId)
                        .appendParam("_from", "person")
                        .build()
                }
            }
        } catch (e: Throwable) {
            return ""
        }
        return url ?: ""
    }
}
