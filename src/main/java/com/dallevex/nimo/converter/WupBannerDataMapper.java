/*
 * Converts a banner slot into a single BannerBean by picking one of its entries at random and
 * copying that entry's fields. A null slot yields null, and so does a slot whose entry list is
 * null or empty. Callers must therefore handle a null result; a list helper that skips nulls will
 * leave such slots out.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.calnorel.wup.nimo_buss.BannerModelView;
import com.calnorel.wup.nimo_buss.BannerView;

import java.util.Random;

public class WupBannerDataMapper implements Mapper<BannerView, BaseBannerBean> {
    /**
     * Created once per mapper, so the same Random instance serves every call.
     */
    private BannerFilterStrategy filterStrategy;

    public WupBannerDataMapper() {
        filterStrategy = new BannerFilterStrategy();
    }

    @Override
    public BaseBannerBean map(BannerView item) {
        if (item == null) return null;
        BannerModelView modelView = filterStrategy.filter(item);
        if (modelView == null) return null;

        BannerBean bannerBean = new BannerBean();
        // The code is fixed at 1 for every bean built here rather than read from the entry.
        bannerBean.setCode(1);
        bannerBean.setId(modelView.getId());
        bannerBean.setPos(modelView.getPos());
        bannerBean.setAnchorId(modelView.getAnchorId());
        bannerBean.setAnchorName(modelView.getAnchorName());
        bannerBean.setArticle(modelView.getArticle());
        bannerBean.setRoomId(modelView.getRoomId());
        bannerBean.setTitle(modelView.getTitle());
        bannerBean.setType(modelView.getType());
        bannerBean.setUrl(modelView.getUrl());
        bannerBean.setAppLogoSmall(modelView.getAppLogoSmall());

        bannerBean.setmStreamPkg(modelView.getMStreamPkg());

        bannerBean.setBusinessType(modelView.getBusinessType());
        bannerBean.setTemplateType(modelView.getTemplateType());

        return bannerBean;
    }

    /**
     * Chooses an entry uniformly with nextInt(size), which returns 0 to size-1. For three entries
     * the index is 0, 1 or 2, each equally likely. map checks for a null slot before calling
     * filter, and filter returns null for a null or empty entry list.
     */
    public static class BannerFilterStrategy implements FilterStrategy<BannerView,BannerModelView>{
        private Random random = new Random();

        BannerFilterStrategy() {}

        @Override
        public BannerModelView filter(BannerView data) {
            BannerModelView model = null;
            if (data.getBannerEntityList() != null && data.getBannerEntityList().size() > 0){
                int index = random.nextInt(data.getBannerEntityList().size());
                model = data.getBannerEntityList().get(index);
            }
            return model;
        }
    }
}
