/*
 * Sort constants; the two strings are the keys VideoSortDialog hands to its callback.
 */
package com.dallevex.nimo.room_list.ui.utils;

public class RoomListConstant {

    public static final int SORT_TYPE_ONE = 1;
    public static final int SORT_TYPE_TWO = 2;

    public static final String SORT_BY_PLAY_NUM = "playNum";
    public static final String SORT_BY_CREATED_TIME = "createdTime";

}
