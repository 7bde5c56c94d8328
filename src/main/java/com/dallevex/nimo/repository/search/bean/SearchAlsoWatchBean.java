/*
 * Holds a view type and the rooms of an also-watch section; the room list starts empty and both
 * public fields can be written directly or through the accessors.
 */
package com.dallevex.nimo.repository.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchAlsoWatchBean extends BaseSearchBean {
    public int viewType;
    public List<SearchRoomBean> alsoWatchRooms = new ArrayList<>();

    public List<SearchRoomBean> getAlsoWatchRooms() {
        return alsoWatchRooms;
    }

    public void setAlsoWatchRooms(List<SearchRoomBean> alsoWatchRooms) {
        this.alsoWatchRooms = alsoWatchRooms;
    }
}
