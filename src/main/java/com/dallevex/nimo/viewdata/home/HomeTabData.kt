/*
 * Holds one home-tab page of rooms and top PK rooms, either of which may be null, with its page
 * index and page count.
 */
package com.dallevex.nimo.viewdata.home

import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean

data class HomeTabData(
    val dataList: List<RoomBean>?,
    val topPkDataList: List<TopPkRoomBean>?,
    val pageIndex: Int,
    val pageCount: Int
)
