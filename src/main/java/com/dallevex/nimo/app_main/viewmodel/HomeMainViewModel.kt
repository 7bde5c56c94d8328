/*
 * Holds home-screen state as LiveData for the UI: current tab, loading and empty flags, recommend
 * data, user level tip, feed home data, banners and category ids. Callers push data through the
 * setters or through handleFeedHomeResponse, which pulls banners out of a feed response and
 * publishes them with the response. Two A/B flags are read once from ABTestManager when the view
 * model is built, and plain fields hold the selected tab and its title. The user level tip is the
 * one value this class loads itself, through UserLevelModel.
 */
package com.dallevex.nimo.app_main.viewmodel

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.converter.Mapper
import com.dallevex.nimo.converter.WupBannerDataMapper
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.repository.home.bean.RecommendDataBean
import com.dallevex.nimo.repository.mine.model.impl.UserLevelModel
import com.calnorel.wup.nimo_buss.BannerView
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp
import com.calnorel.wup.nimo_buss.LocalRedirect
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp

class HomeMainViewModel(
) : BaseViewModel() {

    val tabIndex = MutableLiveData<Int>()
    val showLoading = MutableLiveData<Boolean>()
    val showEmpty = MutableLiveData<Boolean>()
    val recommendData = MutableLiveData<SparseArray<RecommendDataBean>>()
    val userLevelTip = MutableLiveData<GetUserGrowthInfoRsp>()
    val feedHomeData = MutableLiveData<GetFeedHomeData?>()
    val bannerList = MutableLiveData<List<BaseBannerBean>?>()
    val categoryIds = MutableLiveData<List<Int>?>()
    private val userLevelModel = UserLevelModel()
    /**
     * Turns each BannerView found in a feed response into a BaseBannerBean for bannerList
     * consumers.
     */
    private var discoveryBannerDataMapper: Mapper<BannerView, BaseBannerBean> = WupBannerDataMapper()
    @JvmField
    var discoveryAbEnabled: Boolean = true
    @JvmField
    var lotteryAbEnabled: Boolean = true
    /**
     * -1 means no tab has been selected yet.
     */
    @JvmField
    var selectedTab = -1
    @JvmField
    var tabTitle = ""
    @JvmField
    var toastVisible = MutableLiveData<Boolean>()

    /**
     * The flags are read only here, so a later change in ABTestManager is not seen by this
     * instance; both default to true until the init block runs.
     */
    init {
        discoveryAbEnabled = ABTestManager.getInstance().isDynamicTestOn(1, "discovery")
        lotteryAbEnabled = ABTestManager.getInstance().isDynamicTestOn(1, "lottery")
    }

    fun requestUserLevelTip() {
        // The growth info result is written to userLevelTip; any later request replaces the
        // earlier value.
        userLevelModel.getUserGrowthInfo2().safeSubscribe(false) {
            userLevelTip.setValue(it)
        }
    }

    fun setRecommendData(homeDataList: SparseArray<RecommendDataBean>) =
        recommendData.setValue(homeDataList)

    /**
     * setValue notifies observers at once, so categoryIds observers are told before bannerList
     * observers; both lists may be null.
     */
    fun setBannersAndCategories(banners: List<BaseBannerBean>?, categories: List<Int>?) {
        categoryIds.setValue(categories)
        bannerList.setValue(banners)
    }

    /**
     * Finds the first card with cardType 4 whose first localRedirect has type 4 and uses that
     * redirect's banner list. Cards of type 4 with a different redirect are skipped and the scan
     * goes on. Each mapped banner gets code 1. A null response or no matching card gives an empty
     * list, and feedHomeData is set in every case, with the raw response passed through alongside
     * the banners.
     */
    fun handleFeedHomeResponse(rsp: GetFeedHomeListRsp?) {
        var dataList: List<BannerView> = mutableListOf()
        val list = arrayListOf<BaseBannerBean>()
        try {
            rsp?.let {
                it.getDataList()?.let {
                    val cardList = it.cardList
                    if (cardList != null) {
                        for (i in 0 until cardList.size) {
                            val card = cardList.get(i)
                            if (card != null && card.cardType == 4) {
                                if (card.localRedirect != null && card.localRedirect.size > 0) {
                                    val redirect: LocalRedirect? = card.localRedirect.get(0)
                                    if (redirect != null && redirect.type == 4) {
                                        dataList = redirect.getBannerViewList()
                                        // Only the first matching card is used; banners in any
                                        // later type-4 cards are ignored.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (dataList.size > 0) {
                        for (bannerView in dataList) {
                            val bannerBezn = discoveryBannerDataMapper.map(bannerView)
                            bannerBezn.setCode(1)
                            list.add(bannerBezn)
                        }
                    }
                }
            }
        } catch (t:Throwable) {
            // 解析失败时保留已解析的banner
        }
        // The value is set even when parsing threw, so observers always get an update for each
        // response handled.
        val homeData = GetFeedHomeData(rsp, list)
        feedHomeData.setValue(homeData)
    }
}
