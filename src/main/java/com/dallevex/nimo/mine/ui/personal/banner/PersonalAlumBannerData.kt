/*
 * Holds one album image's size, URL and sort order for the banner; getUrl turns a stored null into
 * an empty string.
 */
package com.dallevex.nimo.mine.ui.personal.banner

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData

class PersonalAlumBannerData(var width: Int, var height: Int, url: String?, var sortOrder: Int) : IBannerData {
    private var url: String? = url
    fun setUrl(url: String?) {
        this.url = url
    }

    fun getUrl(): String? {
        return if (url == null) "" else url
    }
}
