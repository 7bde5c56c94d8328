/*
 * Builds an ad request on top of AdReqV2. A caller fills an AdRequest.Builder with room id, ad
 * slots, content, presenter and ad query params, then calls build(). build() hands the builder to
 * the AdRequest constructor, which sets the user id and copies the builder's values onto the
 * inherited fields. The no-arg constructor skips all of this, so no user id or builder value is
 * set. The companion object holds the slot code constants for each ad placement.
 */
package com.dallevex.nimo.repository.home.request

import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.adxserver.AdReqV2
import com.calnorel.wup.adxserver.Content
import com.calnorel.wup.adxserver.Imp
import com.calnorel.wup.adxserver.Presenter

class AdRequest : AdReqV2 {

    companion object {
        const val TAG = "AdRequest"
        //开屏广告
        const val slotCodeForSplash  = "2021nmkp"
        //root 流插广告
        const val slotCodeForStream = ""
        //直播间状态条广告
        const val slotCodeForBanner = "2021nmbanner"
        //直播间悬浮广告
        const val slotCodeForGameRoomFloat = "nimoad_room_egg"
    }
    /**
     * Held only so initParams can read it; it stays null when the no-arg constructor is used.
     */
    private var builder: Builder? = null

    constructor() : super()

    constructor(builder: Builder) : super() {
        this.builder = builder
        // Must run after the builder is assigned, or the let block below would see null and copy
        // nothing but the user id.
        initParams()
    }

    private fun initParams() {
        // Set whenever a builder is given, before any builder value is applied.
        userId = RepositoryUtil.buildUserId()
        builder?.let { b ->
            this.rid = b.rid
            // Copied into a fresh ArrayList, so a later withImps call, which clears and refills
            // the builder's list, does not change this request's slot list.
            b.imps?.let {
                this.imps = ArrayList()
                this.imps.addAll(it)
            }
            val content = b.content
            // Content and presenter are assigned only when non-null, so a builder without them
            // leaves the superclass's values in place.
            if (content != null) {
                this.content = content
            }

            val presenter = b.presenter
            if (presenter != null) {
                this.presenter = presenter
            }
            // Assigned even when null; the value comes from the Builder constructor argument.
            this.info = b.adQueryParams
        }
    }

    /**
     * 返回默认的广告位
     */
    private fun getDefaultImps(): ArrayList<Imp> {
        // Gives one slot with id 0, a blank slot code and a count of 1.
        val imp = Imp().apply {
            id=Integer.valueOf(0)
            slotCode=""
            slotCnt=Integer.valueOf(1)//广告个数，默认一个
        }
        return arrayListOf(imp)
    }

    /**
     * 初始话一个默认的内容实例
     */
    private fun getDefaultContent(): Content {
        val defaultContent = Content()
        defaultContent.gameId = ""
        defaultContent.gameName = ""
        defaultContent.title = ""
        return defaultContent
    }

    /**
     * 初始话一个默认的主播实例
     */
    private fun getDefaultPresenter(): Presenter {
        val defaultPresenter = Presenter()
        defaultPresenter.nick = ""
        defaultPresenter.uid = ""
        defaultPresenter.level = ""
        defaultPresenter.gender = ""
        defaultPresenter.attendeeCount = ""
        return defaultPresenter
    }

    /**
     *
     * 入参类
     *
     */
    class Builder constructor(adQueryParams: String) {

        var rid: String? = null//房间号
        /**
         * Starts as an empty list, so build() without withImps gives the request an empty slot
         * list, not null.
         */
        var imps: MutableList<Imp>? = ArrayList()//广告位列表
        var content: Content? = null//内容
        var presenter: Presenter? = null//主播

        /**
         * @param adQueryParams 用于筛选广告的参数（广告规则中依赖的参数）
         */
        val adQueryParams: String? = adQueryParams

        fun withRid(rid: String): Builder {
            this.rid = rid
            return this
        }

        fun withContent(content: Content): Builder {
            this.content = content
            return this
        }

        fun withPresenter(presenter: Presenter): Builder {
            this.presenter = presenter
            return this
        }

        /**
         * A null argument keeps the current list. A non-null one replaces its contents, so two
         * calls with two slots each leave two slots, not four.
         */
        fun withImps(imps: List<Imp>?): Builder {
            if (this.imps == null) {
                this.imps = ArrayList()
            }
            this.imps?.let { if (imps != null) {it.clear(); it.addAll(imps)} }
            return this
        }

        /**
         * Each call makes a new AdRequest from the builder's current state, so one builder can
         * produce several requests.
         */
        fun build(): AdRequest {
            return AdRequest(this)
        }
    }
}
