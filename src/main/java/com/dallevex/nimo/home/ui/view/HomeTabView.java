package com.dallevex.nimo.home.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen contract for a home tab. Both room methods carry paging as totalPage and currentPage, and
 * showRooms needs an ArrayList.
 */
public interface HomeTabView extends IBaseFragmentView {
    void showRooms(ArrayList<RoomBean> datas,int totalPage,int currentPage);

    void showBanners(List<BannerBean> banners);

    void showRoomPage(List<RoomBean> datas,int totalPage,int currentPage);

    void showLoadError(String toString);

    void showMessage(String message);

    void hideLoading();

    /**
     * The tab could not load for want of network: shows the retry view when nothing is listed.
     */
    void showRetryView();
}
