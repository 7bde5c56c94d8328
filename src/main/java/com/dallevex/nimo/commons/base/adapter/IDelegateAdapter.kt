/*
 * Declares the four RecyclerView.Adapter calls a delegate must supply, so creation, binding, view
 * type and count can be forwarded to it.
 */
package com.dallevex.nimo.commons.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * IDelegateAdapter
 * RecyclerView.Adapter 中所要使用的函数
 */
interface IDelegateAdapter {
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun getItemViewType(position: Int): Int

    fun getItemCount(): Int
}
