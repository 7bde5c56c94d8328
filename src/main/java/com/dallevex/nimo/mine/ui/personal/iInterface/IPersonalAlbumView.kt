/*
 * View contract for the album screen: host activity, loading indicator, album refresh.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.mine.ui.personal.activity.PersonalAlbumActivity

interface IPersonalAlbumView {
    fun getAlbumActivity(): PersonalAlbumActivity
    fun showLoading()
    fun refreshAlbum()
}
