/*
 * Pairs an album type code with an optional BackGroundWallAlbumRsp; the primary constructor
 * defaults the type to ALBUM_TYPE_1.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp

/**
 * @Description:背景图橱窗/相册封装类
 */
class BackGroundWallAlbumData(var albumType: Int = ALBUM_TYPE_1, var albumRsp: BackGroundWallAlbumRsp?) {

    // 未指定类型时为 -1
    constructor() : this(-1, null)

    companion object {
        const val TAG = "BackGroundWallAlbumData"

        // The defined type codes run from 1 through 4.
        const val ALBUM_TYPE_1 = 1
        const val ALBUM_TYPE_2 = 2
        const val ALBUM_TYPE_3 = 3
        const val ALBUM_TYPE_4 = 4
    }

}
