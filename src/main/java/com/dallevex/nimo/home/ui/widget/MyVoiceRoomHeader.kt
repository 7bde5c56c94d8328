/*
 * Header that lists voice room cards horizontally, with the user's own room first and the
 * response's mix-list cards after it. Each constructor settles on a FragmentActivity, found in the
 * context chain or passed in. initView then wires the RecyclerView, the more button and item
 * clicks. The more button sets showEmpty on HomeMainViewModel to true. Item clicks report the
 * click, then either open the broadcast menu or enter a card's first live room.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.home.R
import com.dallevex.nimo.home.ui.lsit.VoiceRoomAdapter
import com.calnorel.wup.card.Card
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp

class MyVoiceRoomHeader : RelativeLayout {
    private var mContext: Context? = null
    private lateinit var layoutView: View
    private var activity: FragmentActivity? = null
    private var recyclerView: RecyclerView? = null
    private var moreButton: TextView? = null
    private val cards = mutableListOf<Card>()
    private val adapter = VoiceRoomAdapter(cards)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.activity = findActivity(context)
        initView(context)
    }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleRes: Int) : super(context, attributeSet, defStyleRes) {
        this.activity = findActivity(context)
        initView(context)

    }
    constructor(context: Context?, activity: FragmentActivity) : super(context) {
        this.activity = activity
        initView(context)
    }

    /**
     * Unwraps ContextWrapper layers until a FragmentActivity is found. It returns null if none
     * exists; initView's non-null cast then throws, so the attribute-set constructors need an
     * Activity-backed context.
     */
    private fun findActivity(context: Context?): FragmentActivity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    private fun initView(context: Context?) {
        // activity must be set before this runs; every constructor sets it first.
        // The ViewModel is activity-scoped and shared with other views of that activity.
        val homeMainViewModel = ViewModelProviders.of(activity as FragmentActivity).get(HomeMainViewModel::class.java)

        this.mContext = context
        // Inflates with this header as the root, so the layout's children are attached directly to
        // it.
        layoutView = LayoutInflater.from(context).inflate(R.layout.layout_my_voice_room, this)

        recyclerView = layoutView.findViewById(R.id.rv)
        moreButton = layoutView.findViewById(R.id.tv_more)
        recyclerView?.apply {
            adapter = this@MyVoiceRoomHeader.adapter
            layoutManager = LinearLayoutManager(this@MyVoiceRoomHeader.mContext, RecyclerView.HORIZONTAL, false)
        }
        moreButton?.setDebounceClickListener {
            homeMainViewModel.showEmpty.setValue(true)
        }
        // i is the adapter position and indexes cards directly, because the adapter was built on
        // this same list.
        adapter.setOnItemClickListener { view, i ->
            when (view.id) {
                R.id.lay_no_room -> {
                    HomeVoiceRoomReporter.reportCreateClick("home_tab")
                    AppMainPageHelper.showBroadcastMenu(activity)
                }
                R.id.lay_has_content -> {
                    // Only the card's first live room is entered. A card with a null or empty room
                    // list does nothing.
                    cards[i].liveRoomView?.getOrNull(0)?.also {
                        HomeVoiceRoomReporter.reportEnterClick("home_tab")
                        AppMainPageHelper.enterRoom(activity, it, "home_tab_voice")
                    }
                }
            }
        }
    }

    fun bindData(homePageVoiceRoomRsp: HomePageVoiceRoomRsp?) {
        homePageVoiceRoomRsp?.apply {
            cards.also {
                // Rebuilds the shared list in place so the adapter, which holds the same list,
                // sees the change. A null response leaves the old cards shown.
                it.clear()
                it.add(myLiveRoom)
                mixList?.also { mix ->
                    it.addAll(mix.cardList)
                }
            }
            // A size of 1 means only the user's own room is present, with no mix cards, so the
            // more button is hidden.
            if (cards.size == 1) {
                moreButton?.visibility = View.GONE
            } else {
                moreButton?.visibility = View.VISIBLE
            }
            adapter.notifyDataSetChanged()
        }
    }
}
