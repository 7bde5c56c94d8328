/*
 * Shows a user's social platform links as rows, each with an icon, a display name and a tap
 * action. updatePlatforms copies the given entries into the adapter's own list and refreshes the
 * whole list. RecyclerView then reaches createItemViewHolder and bindItem for each row through the
 * overridden callbacks. bindItem picks the icon from the platform type through getPlatformIcon and
 * wires a click to openHomePage, which opens the entry's home page URL in any app that handles it.
 * Exceptions thrown while updating, binding or opening are caught by runCatching and dropped.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.mine.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.PlatformInfo

import java.util.ArrayList

class UserSocialLinksItemAdapter(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that may be null; getItemCount and bindItem treat null as empty, and
     * updatePlatforms recreates it before filling.
     */
    private var platformInfos: MutableList<PlatformInfo?>? = ArrayList()
    private var userId: Long? = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder comes from createItemViewHolder; viewType is ignored, so
        // all rows share one layout.
        val itemHolder = holder as SocialLinkItemViewHolder
        bindItem(itemHolder, position)
    }

    override fun getItemCount(): Int {
        return if (platformInfos == null) 0 else platformInfos!!.size
    }

    /**
     * A null list leaves the current rows untouched, and an empty list clears them. The caller's
     * entries are copied into the adapter's own list, so later changes to the caller's list do not
     * show until the next call.
     */
    fun updatePlatforms(userId: Long? = 0, list: List<PlatformInfo?>?) {
        this.userId = userId
        if (list != null) {
            runCatching {
                if (platformInfos == null) {
                    platformInfos = ArrayList()
                }
                platformInfos!!.clear()
                platformInfos!!.addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    fun createItemViewHolder(parent: ViewGroup, i: Int): SocialLinkItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.personal_social_links_item, parent, false
        )
        return SocialLinkItemViewHolder(
            itemView
        )
    }

    fun bindItem(holder: SocialLinkItemViewHolder, i: Int) {
        if (platformInfos == null) return
        runCatching {
            val info: PlatformInfo? = platformInfos!![i]
            // A null entry still counts as a row; its holder is cleared of any previous content.
            if (info == null) {
                holder.socialIcon?.background = null
                holder.socialText?.text = ""
                holder.contentLayout?.setOnClickListener(null)
                return@runCatching
            }
            holder.socialIcon?.background = getPlatformIcon(info)
            // The nickname wins when it is non-empty; otherwise the platform name is used, or ""
            // when that is null. For example, nick "" with name "X" shows "X".
            val name: String? =
                if (!TextUtils.isEmpty(info.sPlatformUserNick)) info.sPlatformUserNick else info.sPlatformName ?: ""
            holder.socialText?.text = name
            // Replaces any listener left from an earlier binding of this recycled holder, so a tap
            // acts on the current entry.
            holder.contentLayout?.setOnClickListener {
                openHomePage(info, this, it)
            }
        }
    }

    private fun openHomePage(info: PlatformInfo, adapter: UserSocialLinksItemAdapter, view: View) {
        // Rows whose URL is null or empty do nothing when tapped.
        info.sHomePageUrl ?: return
        val webUrl = info.sHomePageUrl
        runCatching {
            if (TextUtils.isEmpty(webUrl)) return@runCatching
            val webIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(webUrl)
            }

            // Starts the activity only if some installed activity accepts the ACTION_VIEW intent,
            // so a URL that no app can handle is ignored instead of throwing.
            if (webIntent.resolveActivity(AppProvider.getApplication().packageManager) != null) {
                adapter.context.startActivity(webIntent)
            }

        }
    }

    /**
     * Maps the platform type code to a drawable: codes 1, 2, 4, 5 and 6 get dedicated icons, while
     * 3, null and any other code get the generic link icon.
     */
    private fun getPlatformIcon(info: PlatformInfo?): Drawable {
        var drawable: Drawable? = when (info?.iPlatformType) {
            1 ->  ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.personal_facebook_icon)
            2 ->   ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.personal_youtube_icon)
            4 ->  ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.personal_twitter_icon)
            5 ->  ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.personal_discord_icon)
            6 ->   ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.personal_ins_icon)
            else ->{  ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.personal_link_icon)}
        }
          // Retries with the generic link icon if the chosen drawable could not be loaded; the
          // result is then asserted non-null.
          if (drawable == null) { drawable = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.personal_link_icon) }
        return drawable!!
    }

    class SocialLinkItemViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var socialIcon: ImageView? = null
        var socialText: TextView? = null
        var contentLayout: ViewGroup? = null

        /**
         * Views are looked up once per holder. They stay null if the inflated layout lacks an id,
         * which bindItem tolerates through safe calls.
         */
        init {
            contentLayout = itemView.findViewById(R.id.content_layout)
            socialIcon = itemView.findViewById(R.id.social_icon)
            socialText = itemView.findViewById(R.id.social_text)
        }
    }
}
