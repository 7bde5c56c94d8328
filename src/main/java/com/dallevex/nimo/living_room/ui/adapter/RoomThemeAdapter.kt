/*
 * Shows room themes as a grid of preview images followed by four blank slots. Tapping a preview
 * records it as selectedTheme, notifies selectedListener and redraws the list so the check mark
 * moves. updateThemes loads a new list and preselects the entry whose iThemeID matches the current
 * theme.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo

import huya.com.image.manager.ImageLoadManager

class RoomThemeAdapter(val context: Context) : BaseRcvAdapter<MeetingThemeInfo, RoomThemeAdapter.ThemeItemViewHolder>() {

    var selectedListener: ItemSelectedListener? = null
    var selectedTheme: MeetingThemeInfo? = null
    var currentTheme: MeetingThemeInfo? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ThemeItemViewHolder {
        val itemView: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_room_theme_item, viewGroup, false)
        return ThemeItemViewHolder(itemView)
    }

    override fun onBindViewHolder(baseViewHolder: ThemeItemViewHolder, position: Int) {
        // positions past the list are rendered as empty placeholder slots
        val theme = if (position < items.size) items[position] else null

        theme?.let {
            // Selection is compared by iThemeID, so a theme object from another list still shows
            // as chosen.
            baseViewHolder.choiceView.visibility = if (selectedTheme?.iThemeID == it.iThemeID) View.VISIBLE else View.GONE

            ImageLoadManager.getInstance()
                    .with(context)
                    .url(it.sThemePreview)
                    .into(baseViewHolder.coverView)

            baseViewHolder.coverView.setOnClickListener { v ->
                selectedTheme = it
                selectedListener?.onItemSelected(it)
                // A full refresh is needed because the previously checked item, at an unknown
                // position, must lose its mark.
                notifyDataSetChanged()
            }
        } ?: kotlin.run {
            // Blank slots reuse holders, so the listener, image and mark left by an earlier theme
            // are cleared.
            baseViewHolder.coverView.setOnClickListener(null)
            baseViewHolder.coverView.setImageResource(0)
            baseViewHolder.choiceView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // For example, three themes give seven slots, and positions 3 to 6 are blank.
        return items.size + 4
    }

    fun updateThemes(themeList: List<MeetingThemeInfo>, currentTheme: MeetingThemeInfo) {
        this.currentTheme = currentTheme
        // Picks the matching instance from the new list rather than the passed object; if no ID
        // matches, selectedTheme keeps its earlier value.
        currentTheme?.let { current ->
            for (theme in themeList) {
                if (theme.iThemeID == current.iThemeID) {
                    selectedTheme = theme
                    break
                }
            }
        }

        setData(themeList)
    }

    class ThemeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: ImageView = itemView.findViewById(R.id.iv_cover)!!
        var choiceView: ImageView = itemView.findViewById(R.id.iv_choice)!!
    }

    fun interface ItemSelectedListener{
        fun onItemSelected(info: MeetingThemeInfo)
    }
}
