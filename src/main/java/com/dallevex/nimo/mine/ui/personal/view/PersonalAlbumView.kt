/*
 * Shows a photo album as a pager of large pictures above a horizontal thumbnail strip, with
 * buttons to set a top photo, add one and delete one. setPhotos fills the shared photoList and
 * passes it to both adapters. Tapping a thumbnail moves the pager, and each page change highlights
 * the matching thumbnail and updates currentPhoto. selectedPhoto is the entry flagged wetherTop ==
 * 1, and the top button shows its select drawable only when currentPhoto has the same photoUrl.
 * The buttons do nothing here themselves: they report to the listener with an ACTION_* code and
 * the current photo's URL, so setListener must be called for them to have any effect.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.picviewer.PicViewPager
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalAlbumViewAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PicViewAlumAdapter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.PhotoInfo

class PersonalAlbumView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "PersonalAlbumView"
        /**
         * Action codes sent as actionType to the listener; the tool buttons always send position 0
         * with them.
         */
        const val ACTION_TOP = 1
        const val ACTION_ADD = 2
        const val ACTION_DELETE = 3
    }

    private var contentView: View? = null
    private var tipsView: PersonalAlbumTipsView? = null
    private var albumNumText: TextView? = null
    private var picViewPager: PicViewPager? = null
    private var picAdapter: PicViewAlumAdapter? = null
    private var albumRecycler: RecyclerView? = null
    private var albumAdapter: PersonalAlbumViewAdapter? = null
    private var toolsLayout: ConstraintLayout? = null
    private var topImg: ImageView? = null
    private var addImg: ImageView? = null
    private var deleteImg: ImageView? = null
    /**
     * Set by hideTools, which also hides the tools layout at that moment.
     */
    private var toolsHidden: Boolean = false

    private var listener: IPersonalAdapterClickListener? = null
    private val photoList: MutableList<PhotoInfo> = mutableListOf()
    /**
     * Starts as an empty PhotoInfo rather than null; setPhotos replaces it with the first photo,
     * and the empty-album branch resets it to a fresh one.
     */
    private var currentPhoto: PhotoInfo? = PhotoInfo()
    private var selectedPhoto: PhotoInfo? = null
    private var position: Int? = 0

    /**
     * Returns the backing list itself, not a copy, so changes made by callers alter the state that
     * selectPhoto and setPhotos work on.
     */
    fun getList(): MutableList<PhotoInfo> {
        return photoList
    }

    /**
     * Property initializers and init blocks run in declaration order, so photoList and the other
     * fields above already exist when initViews builds the adapters.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as root attaches the layout under this ConstraintLayout and returns
        // this view, so the lookups below search the inflated tree.
        contentView = inflate(context, com.dallevex.nimo.mine.R.layout.personal_album_content_layout, this)
        tipsView = contentView?.findViewById(com.dallevex.nimo.mine.R.id.pic_tips_view)
        albumNumText = contentView?.findViewById(com.dallevex.nimo.mine.R.id.album_num_text)
        picViewPager = contentView?.findViewById(com.dallevex.nimo.mine.R.id.vp_pic_viewer)
        albumRecycler = contentView?.findViewById(com.dallevex.nimo.mine.R.id.album_recycler)
        toolsLayout = contentView?.findViewById(com.dallevex.nimo.mine.R.id.album_tools_layout)
        topImg = contentView?.findViewById(com.dallevex.nimo.mine.R.id.top_img)
        addImg = contentView?.findViewById(com.dallevex.nimo.mine.R.id.add_img)
        deleteImg = contentView?.findViewById(com.dallevex.nimo.mine.R.id.delete_img)

        //pagger
        picAdapter = PicViewAlumAdapter(photoList)
        picViewPager?.adapter = picAdapter

        //recycler
        albumAdapter = PersonalAlbumViewAdapter(context)
        albumRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        albumRecycler?.addItemDecoration(ItemSpacingDecoration(0, DensityUtil.dpToPx(context, 8f)))
        albumRecycler?.adapter = albumAdapter
        picViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {

            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // Keeps the thumbnail strip in step with the pager and reads currentPhoto from the
            // thumbnail adapter. The top icon is refreshed only once a selected photo exists; for
            // example, with selectedPhoto URL a, swiping to a page whose URL is a shows the select
            // drawable.
            override fun onPageSelected(i: Int) {
                albumAdapter?.setSelectedPosition(i)
                currentPhoto = albumAdapter?.getPhoto(i)
                if (selectedPhoto != null) {
                    // Errors from the drawable lookup are swallowed, leaving the icon unchanged
                    // instead of failing during paging.
                    try {
                        if (selectedPhoto?.photoUrl == currentPhoto?.photoUrl) {
                            topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_top_select))
                        } else {
                            topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_top))
                        }
                    } catch (ignored: Throwable) {
                    }
                }
            }

        })

        albumAdapter?.setClickListener(object : IPersonalAdapterClickListener {
            override fun onClick(view: View, position: Int, actionType: Int, photoUrl: String?, firstExtra: Long?, secondExtra: Long?) {
                val index = position
                // A tap outside the current list range is ignored; a valid index moves the pager,
                // and the page-change callback above then updates the selection and currentPhoto.
                if (index in 0 until photoList.size) {
                    picViewPager?.setCurrentItem(index)
                }
            }
        })

        //click
        topImg?.setOnClickListener{
            // A photo with approvalStatus -1 gets a toast and never reaches the listener; any
            // other value forwards ACTION_TOP.
            if (currentPhoto?.approvalStatus == -1) {
                ToastUtil.showText(ResourceUtils.getString(R.string.user_profile_ablum_imagedisabled), 0)
            } else {
                // A null photoUrl is sent as an empty string, so the listener never receives null
                // from these buttons.
                listener?.onClick(it, 0, ACTION_TOP, currentPhoto?.photoUrl ?: "")
            }
        }

        addImg?.setOnClickListener {
            listener?.onClick(it, 0, ACTION_ADD, currentPhoto?.photoUrl ?: "")
        }

        deleteImg?.setOnClickListener {
            listener?.onClick(it, 0, ACTION_DELETE, currentPhoto?.photoUrl ?: "")
        }

        if (toolsHidden) {
            toolsLayout?.visibility = View.GONE
        }
    }

    fun hideTools() {
        toolsHidden = true
        toolsLayout?.visibility = View.GONE
    }

    fun setPosition(position: Int? = 0) {
        this.position = position
    }

    /**
     * Marks one photo as top by URL; a null or empty URL changes nothing. The first loop clears
     * every existing top flag and flags each match. With [a(top), b], selectPhoto(b) leaves a = 0
     * and b = 1, and selectedPhoto becomes b. With selectPhoto(c), a is still cleared to 0, but
     * the adapter, selectedPhoto and the icon are left as they were.
     */
    fun selectPhoto(photoUrl: String?) {
        if (!TextUtils.isEmpty(photoUrl)) {
            var isExist = false
            for (i in photoList.indices) {
                if (photoList[i] != null) {
                    //清除选中
                    if (photoList[i].wetherTop == 1) {
                        photoList[i].wetherTop = 0
                    }
                    if (photoList[i].photoUrl == photoUrl) {
                        photoList[i].wetherTop = 1
                        isExist = true
                    }
                }
            }
            if (isExist) {
                albumAdapter?.markTopPhoto(photoUrl)

                try {
                    // Stops at the first URL match, so when URLs repeat, selectedPhoto is the
                    // earliest entry even though the first loop flagged every copy.
                    for (i in getList().indices) {
                        if (getList()[i].photoUrl == photoUrl) {
                            getList()[i].wetherTop = 1
                            selectedPhoto = getList()[i]
                            break
                        }
                    }
                } catch (ignored: Throwable) {
                }
                // The select drawable needs the page being viewed to be the selected photo and to
                // have a non-empty URL.
                if (selectedPhoto?.photoUrl == currentPhoto?.photoUrl && !TextUtils.isEmpty(currentPhoto?.photoUrl)) {
                    topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_top_select))
                } else {
                    topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_top))
                }
            }
        }
    }

    fun setListener(listener: IPersonalAdapterClickListener?) {
        this.listener = listener
    }

    /**
     * @param deleteEnabled 相册中是否可以删除图片
     */
    private fun setDeleteEnabled(deleteEnabled: Boolean) {
        // Swaps the drawable and clears isClickable when disabled, so the view stops taking taps
        // on its click listener.
        if (deleteEnabled) {
            //可删
            deleteImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_delete))
            deleteImg?.isClickable = true
        } else {
            deleteImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_no_delete))
            deleteImg?.isClickable = false
        }
    }

    /**
     * @param topEnabled 相册中是否可以设置默认
     */
    private fun setTopEnabled(topEnabled: Boolean) {
        if (topEnabled) {
            topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_top))
            topImg?.isClickable = true
        } else {
            topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_no_top))
            topImg?.isClickable = false
        }
    }

    /**
     * @param addEnabled 相册中是否可以添加图片
     */
    private fun setAddEnabled(addEnabled: Boolean) {
        if (addEnabled) {
            addImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_add))
            addImg?.isClickable = true
        } else {
            addImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_no_add))
            addImg?.isClickable = false
        }
    }

    /**
     * @param photos         相册图片
     */
    fun setPhotos(photos: MutableList<PhotoInfo>?, requestSuccess: Boolean, defaultPhotoUrl : String?) {
        // A null list returns at once and leaves the album as it was; an empty list takes the else
        // branch below.
        if (photos == null) return
        // Any error in the body is swallowed, which can leave the view part-way updated.
        try {
            if (photos?.size ?: 0 > 0) {
                picViewPager?.visibility = View.VISIBLE
                tipsView?.visibility = View.GONE
                // Refills the same list object rather than replacing it. selectedPhoto is not
                // cleared first, so if no new entry has wetherTop == 1 it keeps its old value.
                getList().clear()
                getList().addAll(photos?: mutableListOf())

                for (index in getList().indices) {
                    if (getList()[index] != null && getList()[index].wetherTop == 1) {
                        selectedPhoto = getList()[index]
                        break
                    }
                }
                // The count is shown out of 5, and adding stays enabled only below that: 3 photos
                // show "3/5" with add on, and 5 photos show "5/5" with add off.
                albumNumText?.text = "${getList().size}/5"
                picAdapter?.setPhotos(getList())
                albumAdapter?.setPhotos(getList())

                setAddEnabled(photos?.size ?: 0 < 5)
                setDeleteEnabled(true)
                // setTopEnabled(true) sets the plain top drawable; the check below may then
                // replace it with the select drawable for the first photo.
                setTopEnabled(true)
                // The icon is worked out here directly for the first photo instead of waiting for
                // a page-change callback, and the pager is then moved back to page 0.
                currentPhoto = photos?.get(0)
                if (selectedPhoto?.photoUrl == currentPhoto?.photoUrl && !TextUtils.isEmpty(currentPhoto?.photoUrl)) {
                    topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_top_select))
                } else {
                    topImg?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personal_album_top))
                }
                picViewPager?.currentItem = 0
            } else {
                // An empty album shows the tips view, gives both adapters new empty lists, resets
                // currentPhoto and selectedPhoto, and leaves only the add button enabled.
                picViewPager?.visibility = View.GONE
                tipsView?.visibility = View.VISIBLE

                tipsView?.showNoImage(true)

                getList().clear()
                picAdapter?.setPhotos(mutableListOf())
                albumAdapter?.setPhotos(mutableListOf())
                currentPhoto = PhotoInfo()
                albumNumText?.text = "0/5"
                selectedPhoto = null

                setAddEnabled(true)
                setDeleteEnabled(false)
                setTopEnabled(false)
            }
        } catch (ignored: Throwable) {
        }
    }
}
