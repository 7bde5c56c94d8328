/*
 * Fetches game-tab operations and category banners and reshapes them for the UI. Each load method
 * builds a fresh request from the shared base parameters and region, runs the call on
 * Schedulers.io() and delivers on the Android main thread, so subscribers can update views. Banner
 * responses go through the shared bannerMapper, and each mapped item is stamped with code 1.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.converter.Mapper
import com.dallevex.nimo.converter.WupBannerDataMapper
import com.dallevex.nimo.repository.home.api.BannerService
import com.dallevex.nimo.repository.home.api.HomeTabService
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wup.nimo_buss.BannerForCategoryParam
import com.calnorel.wup.nimo_buss.BannerForCategoryView
import com.calnorel.wup.nimo_buss.BannerView
import com.calnorel.wup.nimo_buss.GameTabOperationItem
import com.calnorel.wup.nimo_buss.GameTabOperationListReq
import com.calnorel.wup.nimo_buss.GameTabOperationRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 获取Banner 再内部转换为Nimo中自定义数据结构
 */
class BannerModelImpl : IBannerModel {

    /**
     * Created once per model and reused for every banner that mapBannerList converts.
     */
    private val bannerMapper: Mapper<BannerView, BaseBannerBean> = WupBannerDataMapper()
    
    override fun loadGameTabOperations(gameId: Long): Observable<ArrayList<GameTabOperationItem>> {
        // The locale id comes from RegionProvider here, whereas loadBannerList sends
        // LanguageUtil.getSystemLcid().
        val request = GameTabOperationListReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.gameId = gameId
            this.lcid = RegionProvider.getLocaleId()
            this.region = RegionProvider.getRegion()
        }
        return NS.get(HomeTabService::class.java)
                .gameTabOperationList(request)
                .map(::extractOperationList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Used in map, so subscribers get only the operation list and not the rest of the response.
     */
    private fun extractOperationList(operationRsp: GameTabOperationRsp): ArrayList<GameTabOperationItem> {
        return operationRsp.operationList
    }

    override fun loadBannerList(categoryId: Long, displayScenes: ArrayList<Long>?): Observable<List<BaseBannerBean>> {

        // The arguments are positional: base parameters, category id, region, system lcid, two
        // zeros, then displayScenes, which may be null.
        val param = BannerForCategoryParam(
                RepositoryUtil.buildBaseParam(),
                categoryId,
                RegionProvider.getRegion(),
                LanguageUtil.getSystemLcid(),
                0,
                0,
                displayScenes)

        return NS.get(BannerService::class.java)
                .bannerListForCategory(param)
                .map { mapBannerList(this, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 转换出banner list
     */
    private fun mapBannerList(model: BannerModelImpl, bannerForCategoryView: BannerForCategoryView): List<BaseBannerBean> = mutableListOf<BaseBannerBean>().apply {
        // A null bannerViewList yields an empty list instead of an error. A view with three
        // banners yields three mapped items in the same order.
        bannerForCategoryView.bannerViewList?.let {
            it.forEach { bannerView ->
                val banner = model.bannerMapper.map(bannerView)
                (banner as BaseBannerBean).code = 1
                add(banner)
            }
        }
    }
}
