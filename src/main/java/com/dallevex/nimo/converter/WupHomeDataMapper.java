/*
 * Assembles the home page model from the service response by handing each section to an injected
 * mapper: banners, ads, game categories and recommend modules. A section is mapped only when its
 * list is present, so absent sections leave the bean's field unset. Null items produced by a
 * delegate are dropped. Recommend modules are ordered by descending sort value and stored in a
 * SparseArray keyed by position, and the region code and top tab list are copied as they are.
 */
package com.dallevex.nimo.converter;

import android.util.SparseArray;

import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.home.bean.HomeAdsBean;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.calnorel.wup.nimo_buss.AdsEntity;
import com.calnorel.wup.nimo_buss.BannerView;
import com.calnorel.wup.nimo_buss.HomePageForAppView;
import com.calnorel.wup.nimo_buss.RecommendGameEntity;
import com.calnorel.wup.nimo_buss.RecommendModuleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WupHomeDataMapper implements Mapper<HomePageForAppView, HomeDataBean> {
    private final Mapper<BannerView, BaseBannerBean> bannerMapper;
    private final Mapper<RecommendGameEntity, RecommendGameBean> gameMapper;
    private final Mapper<RecommendModuleView, RecommendDataBean> moduleMapper;
    private final Mapper<AdsEntity, HomeAdsBean> adsMapper;

    /**
     * The four mappers are stored as given. map calls them with no null check, while mapAds and
     * mapBanners return null when their mapper is null.
     */
    public WupHomeDataMapper(
            Mapper<BannerView, BaseBannerBean> bannerMapper,
            Mapper<RecommendGameEntity, RecommendGameBean> gameMapper,
            Mapper<RecommendModuleView, RecommendDataBean> moduleMapper,
            Mapper<AdsEntity, HomeAdsBean> adsMapper
    ) {
        this.bannerMapper = bannerMapper;
        this.gameMapper = gameMapper;
        this.moduleMapper = moduleMapper;
        this.adsMapper = adsMapper;
    }

    @Override
    public HomeDataBean map(HomePageForAppView from) {
        HomeDataBean to = new HomeDataBean();
        if (from.getBannerViewList() != null) {
            to.setBannerList(mapList(from.getBannerViewList(), bannerMapper));
        }
        if (from.getAdsEntityList() != null) {
            to.setHomeAdsBeanList(mapList(from.getAdsEntityList(), adsMapper));
        }
        if (from.getGameDetailList() != null) {
            to.setGameCategoryList(mapList(from.getGameDetailList(), gameMapper));
        }
        if (from.getRecommendModuleViewList() != null) {
            List<RecommendDataBean> recommendlist = mapList(from.getRecommendModuleViewList(), moduleMapper);
            // compare returns second minus first, so higher sort values come first: sorts 3, 7, 5
            // give the order 7, 5, 3. Collections.sort is stable, so modules with equal sort keep
            // their response order.
            Collections.sort(recommendlist, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    return compareBySort((RecommendDataBean)first,(RecommendDataBean)second);
                }

                public int compareBySort(RecommendDataBean first, RecommendDataBean second){
                    return second.getSort() - first.getSort();
                }
            });
            // Keys are the positions 0 to n-1 after sorting, so key 0 holds the module with the
            // highest sort value.
            SparseArray<RecommendDataBean> recommendDataArray = new SparseArray<>();
            for (int i = 0; i < recommendlist.size(); i++) {
                recommendDataArray.put(i, recommendlist.get(i));
            }
            to.setRecommendDataBeans(recommendDataArray);
        }
        to.setAreaCode(from.getRegionCode());
        to.setTopTagList(from.getTopTabList());
        return to;
    }


    /**
     * Returns null, not an empty list, when the input or the ads mapper is null; an empty input
     * gives an empty list.
     */
    public List<HomeAdsBean> mapAds(ArrayList<AdsEntity> from){
        List<HomeAdsBean> to = null;
        if (from != null && adsMapper != null){
            to = mapList(from,adsMapper);
        }
        return to;
    }

    public List<BaseBannerBean> mapBanners(ArrayList<BannerView> from){
        List<BaseBannerBean> to = null;
        if (from != null && bannerMapper != null){
            to = mapList(from,bannerMapper);
        }
        return to;
    }


    /**
     * Maps items in order and keeps only non-null results, so a mapper that rejects an item
     * shrinks the list. Example: if bannerMapper is a WupBannerDataMapper, three banner views
     * where one has no entries give two beans.
     */
    private <T,R> List<R> mapList(List<T> itemList, Mapper<T,R> mapper){
        List<R> resultList = new ArrayList<>();
        for (T item : itemList) {
            R resultItem = mapper.map(item);
            if (resultItem!=null) resultList.add(resultItem);
        }
        return resultList;
    }
}
