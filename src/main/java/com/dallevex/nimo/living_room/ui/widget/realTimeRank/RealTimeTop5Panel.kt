/*
 * A ConstraintLayout that inflates real_time_top5_panel, shows a vertical RecyclerView backed by
 * RealTimeTop5Adapter, and starts out GONE. setup supplies the helper and the listener; without
 * it, clicks reach nobody and the hide timer does nothing when it fires. show makes the panel
 * visible, pushes data to the adapter, toggles the empty text, and can schedule hideRunnable to
 * fire after 15000 ms. When the timer fires, runHide asks rankHelper to change visibility rather
 * than hiding the view itself, and cancelHide removes any pending run.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean
import com.dallevex.nimo.utils.LogUtil

class RealTimeTop5Panel  @JvmOverloads constructor(
    context:Context,attrs:AttributeSet? =null,defStyleAttr:Int =0
) :ConstraintLayout(context,attrs,defStyleAttr){

    private var rootView:View? = null
    private var recyclerView:RecyclerView?=null
    private var emptyText:TextView?=null
    private var adapter:RealTimeTop5Adapter?=null
    private var clickListener:RealTimeRankHelper.IClickListener?=null
    private var rankHelper:RealTimeRankHelper?=null

    //定时隐藏计时器
    private var hideRunnable:Runnable? = null

    init {
        initView()
    }

    private  fun initView(){
        rootView = View.inflate(context,R.layout.real_time_top5_panel,this)
        recyclerView = rootView?.findViewById(R.id.recyler_view)
        emptyText = rootView?.findViewById(R.id.text)
        adapter = RealTimeTop5Adapter()
        recyclerView?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        recyclerView?.adapter = adapter
        this.visibility = View.GONE

        // Created once so that the same instance can be posted and later removed with
        // removeCallbacks.
        hideRunnable = Runnable { runHide(this) }
    }

    fun setup(h:RealTimeRankHelper?,listener:RealTimeRankHelper.IClickListener?){
        rankHelper = h
        clickListener = listener
        adapter?.setClickListener(listener)
    }

    /**
     * Any pending hide is cancelled first, so repeated calls restart the 15000 ms countdown
     * instead of stacking runnables, and autoHide false leaves the panel up. A null list still
     * shows the empty text even though the adapter keeps its previous rows.
     */
    fun show(list:ArrayList<SimpleAnchorRankBean>?,bean:GiftRankBean?,autoHide:Boolean){
        try {
            visibility = View.VISIBLE
            adapter?.updateData(list,bean)
            if (list != null && list.size >0){
                emptyText?.visibility = View.GONE
            }else{
                emptyText?.visibility = View.VISIBLE
            }
            if (autoHide){
                cancelHide()
                postDelayed(hideRunnable,15000)
            }else{
                cancelHide()
            }
        }catch (ignored:Throwable){

        }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun cancelHide(){
        hideRunnable?.let {
            try {
                removeCallbacks(it)
                LogUtil.e("RealTimeTop5Panel","RealTimeTop5Panel : removeRunnable ")
            }catch (ignored:Throwable){

            }
        }
    }

    /**
     * Same as cancelHide, but prints any throwable instead of letting it propagate.
     */
    fun cancelHideQuietly() {
        try {
             cancelHide()
     } catch (e: Throwable) { e.printStackTrace() }
    }

    /**
     * Asks ancestors not to intercept any gesture that reaches this panel, so the gesture stays
     * with the panel and its list. The panel's own interception decision is left to
     * ConstraintLayout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        /**
         * Kept static, so it acts only on the panel passed in by the runnable. It only logs and
         * delegates to rankHelper, and does nothing when setup has not supplied a helper.
         */
        private fun runHide(panel: RealTimeTop5Panel) {
            LogUtil.e("RealTimeTop5Panel", "RealTimeTop5Panel : runnable hide")
            panel.rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeTop5Panel, false, false)
        }
    }
}
