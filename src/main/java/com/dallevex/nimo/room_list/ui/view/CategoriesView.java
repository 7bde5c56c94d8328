package com.dallevex.nimo.room_list.ui.view;

import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;

import java.util.List;

/**
 * The room list of one game category (or of all games), as CategoriesPresenter drives it: the
 * label bar, the pages of rooms, and the headers above them (events, banners).
 */
public interface CategoriesView {

    /**
     * The load fell back to the fallback region after the user's region had nothing.
     */
    void showNetworkError();

    void showLabels(List<LabelDataBean.Data.LabelListBean> labelList);

    /**
     * A request failed; the screen ends its refresh (and shows the retry view for a first page).
     */
    void hideLoadingView();

    /**
     * Position of the selected label in the label bar (0 = the category's default label).
     */
    int getCurrentPage();

    /**
     * Takes the template and the game name that came with a room page.
     */
    void showError(int templateType, String gameName);

    /**
     * A page of rooms for the label labelId; refresh replaces the list, otherwise it is appended.
     */
    void showRoomList(RoomListBean roomListBean, int labelId, boolean refresh);

    /**
     * Nothing to list: the list shows its empty item.
     */
    void showLoadingView();

    void onRefreshComplete();

    void showSchedule(EventsDataBean.Schedule schedule);

    /**
     * No events to show.
     */
    void showEmpty();

    void showBanners(List<BannerBean> banners);

    /**
     * The banners could not be loaded.
     */
    void hideEmpty();
}
