/*
 * Copies a recommended game entity's id, names, logo, game id, position, template type and
 * business type into a RecommendGameBean. A null entity maps to null rather than an empty bean, so
 * a list helper that skips nulls, such as WupHomeDataMapper.mapList, leaves it out.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.calnorel.wup.nimo_buss.RecommendGameEntity;

public class WupGameDataMapper implements Mapper<RecommendGameEntity,RecommendGameBean> {

    @Override
    public RecommendGameBean map(RecommendGameEntity item) {
        RecommendGameBean recommendGameBean = null;
        if (item != null){
            recommendGameBean = new RecommendGameBean();
            recommendGameBean.setId(item.getId());
            recommendGameBean.setName(item.getName());
            recommendGameBean.setLogo(item.getLogo());
            recommendGameBean.setGameId(item.getGameId());
            recommendGameBean.setGameName(item.getGameName());
            recommendGameBean.setPos(item.getPos());
            recommendGameBean.setTemplateType(item.getTemplateType());
            recommendGameBean.setBusinessType(item.getBusinessType());
        }
        return recommendGameBean;
    }
}
