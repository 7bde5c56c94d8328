/*
 * Full-screen dialog that shows a picture list by hosting a PersonalDynamicImageAlbumFragment.
 * newInstance writes the list, start position, URI flag and optional click point into arguments,
 * choosing the list key by the URI flag, and onCreate reads them back by the same rule.
 * onViewCreated adds the child fragment to the layout container. The dialog closes when an image
 * is clicked or when there is nothing to show. Argument parsing, window styling and the child
 * transaction each run inside runCatching, so a failure there leaves defaults or an empty dialog
 * instead of a crash.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.mine.ui.personal.iInterface.IImageClick

/**
 * 个人相册 大图显示弹窗
 */
class PersonalDynamicImageAlbumDialog : BaseDialogFragment() {

    private var position = 0
    private var isUri = false
    /**
     * Replaced in onCreate by the stored list, which is null when newInstance received no list.
     */
    private var pictureList: ArrayList<String>? = ArrayList()
    var contentView: View? = null
    private var imageClickListener: IImageClick? = null
    private var clickPoint:PointF? = null

   companion object {
        const val TAG28: String = "PersonalDynamicImageAlbumDialog"

       const val CLICK_POINT_KEY:String = "click_point"
        /**
         * The list is stored under picture_uri_list or picture_list depending on isUri, and is
         * left out entirely when null.
         */
        fun newInstance(position: Int, pictureList: ArrayList<String>?, isUri: Boolean): PersonalDynamicImageAlbumDialog {
            val bundle = Bundle()
            if (pictureList != null) {
                bundle.putStringArrayList(if (isUri) "picture_uri_list" else "picture_list", pictureList)
            }
            bundle.putBoolean("is_uri", isUri)
            bundle.putInt("nowPosition", position)

            val fragment = PersonalDynamicImageAlbumDialog()
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Same as the other factory, but also stores the touch point, which is passed on to the
         * child fragment.
         */
        fun newInstance(position: Int, pictureList: ArrayList<String>?, isUri: Boolean, clickPoint: PointF?): PersonalDynamicImageAlbumDialog {
            val bundle = Bundle()
            if (pictureList != null) {
                bundle.putStringArrayList(if (isUri) "picture_uri_list" else "picture_list", pictureList)
            }
            bundle.putBoolean("is_uri", isUri)
            bundle.putInt("nowPosition", position)

            clickPoint?.apply {
                bundle.putParcelable(CLICK_POINT_KEY, clickPoint)
            }

            val fragment = PersonalDynamicImageAlbumDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)
        // Any exception while reading arguments is dropped, leaving the values read so far:
        // position 0 and isUri false by default.
        runCatching {
            arguments?.apply {
                position = getInt("nowPosition")
                isUri = getBoolean("is_uri")
                // Only read when present, so the first factory leaves clickPoint null.
                if(containsKey(CLICK_POINT_KEY)){
                    clickPoint = getParcelable<PointF>(CLICK_POINT_KEY)
                }
                pictureList = if (!isUri) {
                    getStringArrayList("picture_list")
                } else {
                    getStringArrayList("picture_uri_list")
                }
            }
        }
    }


    override fun setupWindow(window: Window?) {
        window?.apply {
            runCatching {
                // No dimming, and the window fills the screen in both directions.
                applyWindowStyle(
                    dimensAmount = 0f,
                    gravity = Gravity.CENTER,
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = LayoutInflater.from(context).inflate(com.dallevex.nimo.mine.R.layout.personal_dy_image_album_dialog, null, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager?.apply {
            runCatching {
                // Because runCatching and apply are inline, this return exits onViewCreated; a
                // missing or empty list closes the dialog without adding the child.
                if (pictureList == null || pictureList!!.size <= 0) {
                    dismissAllowingStateLoss()
                    return
                }

                // Committed allowing state loss, so adding the child after state has been saved
                // does not throw.
                beginTransaction()
                    .add(com.dallevex.nimo.mine.R.id.personal_dy_image_layout ,  PersonalDynamicImageAlbumFragment.newInstanceWithClickPoint(
                        position,
                        pictureList!!,
                        isUri,
                        clickPoint
                    ).apply {
                        // A tap on an image dismisses the whole dialog.
                        this.setImageClickListener(object :IImageClick{
                            override fun onImageClick() {
                                this@PersonalDynamicImageAlbumDialog.dismissAllowingStateLoss()
                            }
                        })
                    }).commitAllowingStateLoss()
            }.exceptionOrNull()?.apply {
                printStackTrace()
            }
        }
    }

    /**
     * Adds the dialog with the given tag through a transaction committed by commit(). A null manager
     * does nothing, and any exception is swallowed.
     */
    fun show4(manager: FragmentManager?, tag: String?) {
        runCatching {
            manager?.apply {
                beginTransaction()?.apply {
                    add(this@PersonalDynamicImageAlbumDialog, tag)
                }?.commit()
            }
        }
    }


}
