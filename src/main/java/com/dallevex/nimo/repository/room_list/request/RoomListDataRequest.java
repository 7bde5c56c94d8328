/*
 * Holds room-list query fields (paging, region, filter, sort type, tab, cursor, game id, source
 * type and language) behind plain getters and setters. toMap returns a new empty map on every
 * call, so none of these fields appear in the map form. Code that needs them has to read them
 * through the getters. getKeyType returns 1, as in the other request classes here.
 */
package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RoomListDataRequest extends BaseRequest {

    private int pageSize;
    private int pageIndex;
    private String regionCode;
    /**
     * The only field with an initial value: filter starts as an empty string while the other
     * Strings start null, though setFilter(null) can still make it null.
     */
    private String filter = "";
    private String sortType;
    private String tabId;
    private String cursor;
    private long gameId;
    private int sourceType;
    private String language;

    /**
     * Leaves the numeric fields at 0 and the Strings other than filter at null until the setters
     * run.
     */
    public RoomListDataRequest() {

    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        return map;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int getKeyType() {
        return 1;
    }


}
