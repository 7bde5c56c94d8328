/*
 * Describes one game in search results with its id, logo, name, business type, live room count,
 * child games and an also-watch bean. Child games arrive as ChildGame items and are copied into
 * SubGameItem objects, and the also-watch bean is made on first read when absent.
 */
package com.dallevex.nimo.repository.search.bean;

import com.calnorel.wup.nimo_buss.SubGameItem;
import com.calnorel.wup.tafsearchuimodel.ChildGame;

import java.util.ArrayList;

public class SearchGamesBean extends BaseSearchBean{

    private long gameId;
    private String appLogo;
    private String name;
    private int businessType;
    private long liveRoomsNum;
    /**
     * Null until setSubGameItemList receives a non-empty list, so its getter can return null.
     */
    private ArrayList<SubGameItem> subGameItemList;	//子分区
    private SearchAlsoWatchBean alsoWatchBean;

    public long getgameId() {
        return gameId;
    }

    public void setgameId(long gameId) {
        this.gameId = gameId;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Null or empty input returns at once and keeps any earlier list; otherwise a new list
     * replaces it, copying gameId, sort and gameName, so three children give three items in the
     * same order.
     */
    public void setSubGameItemList(ArrayList<ChildGame> subGameItems) {
        if (null == subGameItems || subGameItems.isEmpty()) return;

        subGameItemList = new ArrayList<>();
        for (ChildGame item : subGameItems) {
            subGameItemList.add(new SubGameItem(item.gameId, item.sort, item.gameName));
        }
    }

    public ArrayList<SubGameItem> getSubGameItemList() {
        return subGameItemList;
    }


    public long getLiveRoomsNum() {
        return liveRoomsNum;
    }

    public void setLiveRoomsNum(long liveRoomsNum) {
        this.liveRoomsNum = liveRoomsNum;
    }

    /**
     * Creates and keeps an empty bean when none is set, so this never returns null, even after
     * setAlsoWatchBean(null).
     */
    public SearchAlsoWatchBean getAlsoWatchBean() {
        if (alsoWatchBean == null) alsoWatchBean = new SearchAlsoWatchBean();
        return alsoWatchBean;
    }

    public void setAlsoWatchBean(SearchAlsoWatchBean alsoWatchBean) {
        this.alsoWatchBean = alsoWatchBean;
    }
}
