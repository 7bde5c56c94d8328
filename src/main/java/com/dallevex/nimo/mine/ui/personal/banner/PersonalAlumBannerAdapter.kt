/*
 * Supplies the image pages of a banner, reusing queued page views and loading each image through
 * ImageLoadManager. Every request goes through one shared URL replacer, whose width and height are
 * set once in init from an A/B-test pixel size.
 */
package com.dallevex.nimo.mine.ui.personal.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.manager.ImageLoadManager

import java.util.LinkedList

class PersonalAlumBannerAdapter : BaseBannerAdapter() {
    private var albumSize = 375
    private var urlReplacer: ImageRequestUrlReplaceImpl = ImageRequestUrlReplaceImpl()
    override fun createItemView(queue: LinkedList<View>?,
                                loop: Boolean,
                                parent: ViewGroup?, position: Int): View? {
        // A null queue is treated as empty, so a fresh page is inflated.
        var convertView = queue
        if (convertView == null) {
            convertView = LinkedList()
        }

        if (parent == null) {
            return null
        }
        var view: View? = null
        var holder: ViewHolder? = null
        // When a queued view exists, the first one is reused along with its tagged holder. In both
        // branches the view is added to parent here before it is returned.
        if (convertView.size == 0) {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.personal_album_banner_container, parent, false)
            parent.addView(view)
            holder = ViewHolder()
            holder.imageView = view.findViewById(R.id.image_view)
            view.tag = holder
        } else {
            view = convertView.removeFirst()
            if (view != null) {
                parent.addView(view)
                holder = view.tag as ViewHolder
            }
        }
        val data = getItem(position)
        // Null data still starts a load, with a null URL; data of any other type leaves the view's
        // previous image in place.
        if (data == null || data is PersonalAlumBannerData) {
            val builder = ImageLoadManager.getInstance().with(parent.context)
                    .imageRequestUrlReplace(urlReplacer)
            builder.url((data as? PersonalAlumBannerData)?.getUrl()).into(holder?.imageView)
        }
        return view
    }

    class ViewHolder {
        var imageView: ImageView? = null
    }

    init {
        // Runs after the property initializers, so urlReplacer already exists. Sizes above 1875
        // drop to 1125, so 2000 becomes 1125 while 1875 stays; the same value is used for both
        // sides.
        albumSize = ABTestManager.getInstance()?.personalAlbumLoadPix!!
        if (albumSize > 1875) {
            albumSize = 1125
        }
        urlReplacer.setHeight(albumSize).setWidth(albumSize)
        LogUtil.debug("albumSize", "albumSize  PersonalAlumBannerAdapter : $albumSize")
    }
}
