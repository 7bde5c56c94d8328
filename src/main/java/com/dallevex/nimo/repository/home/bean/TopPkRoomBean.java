/*
 * The fields are public and unchecked; the scores are longs that default to 0, and the rooms
 * default to null.
 */
package com.dallevex.nimo.repository.home.bean;

/**
 * 列表顶部的一组 PK：双方房间与各自分数
 */
public class TopPkRoomBean {
    public RoomBean roomBeanA;
    public RoomBean roomBeanB;
    public long pkScoreA;
    public long pkScoreB;
}
