/*
 * Copies an ad entity's space type, position and slot id into a HomeAdsBean; a null entity yields
 * null instead of an empty bean.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.HomeAdsBean;
import com.calnorel.wup.nimo_buss.AdsEntity;

public class WupHomeAdsDataMapper implements Mapper<AdsEntity, HomeAdsBean> {
    @Override
    public HomeAdsBean map(AdsEntity item) {
        HomeAdsBean homeAdsBean = null;
        if (item != null){
            homeAdsBean = new HomeAdsBean();
            homeAdsBean.setAdsSpaceType(item.getAdsSpaceType());
            homeAdsBean.setAdsPosition(item.getAdsPosition());
            homeAdsBean.setAdsSoltId(item.getAdsSoltId());
        }
        return homeAdsBean;
    }
}
