/*
 * Holds one resolution row and its text view, looked up once when the row is created.
 */
package com.dallevex.nimo.player.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.player.R

class ResolutionSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val resolutionText: TextView = itemView.findViewById(R.id.resolution_text)!!

}
