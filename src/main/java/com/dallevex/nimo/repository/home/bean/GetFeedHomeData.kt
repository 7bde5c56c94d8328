/*
 * Holds a feed home response together with its banners; either may be null.
 */
package com.dallevex.nimo.repository.home.bean

import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp

data class GetFeedHomeData(
        var getFeedHomeListRsp: GetFeedHomeListRsp?,
        var bannerList: ArrayList<BaseBannerBean>?)
