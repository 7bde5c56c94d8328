package com.dallevex.nimo.livingroom.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import com.dallevex.nimo.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * Routes a share to Instagram through the caller's intent and chooses either a text or an image
 * payload.
 */
class InstagramHelper {

    /**
     * (Private method for checking supported share type )
     * Only support share type 100
     * and type 101
     */
    private fun isSupportedShareType(shareType: String?): Boolean {

        // Only the exact strings "100" and "101" count; null, empty and TYPE_102 are all
        // unsupported.
        if (!TextUtils.isEmpty(shareType) && (TYPE_100 == shareType || TYPE_101 == shareType)) {
            return true
        }

        return false
    }

    /**
     * (Private method for checking link type)
     * true only for link type "3"
     */
    private fun isLinkType(linkType: String?): Boolean {
        return "3" == linkType
    }

    fun init() {

    }

    fun shareToInstagram(
        activity: Activity?,
        text: String?,
        uri: Uri?, intent: Intent?,
        linkType: String?,
        shareType: String?
    ) {

        try {
            LogUtil.debug(TAG, "jdoe InstagramHelper : shareToInstagram imageUri : " + uri)

            // check if image uri exists
            if (uri != null) {
                // check if share type is supported & link type  != 3
                if (isSupportedShareType(shareType) && !isLinkType(linkType)) {   // Instagram will receive text only

                    intent?.type = "text/*"
                    intent?.putExtra(Intent.EXTRA_TEXT, text)

                    LogUtil.debug(TAG, "jdoe InstagramHelper : shareToInstagram 1")

                } else {
                    // The image branch also shows a toast before the chooser opens; the text is
                    // not attached here.
                    intent?.type = "image/*"
                    intent?.putExtra(Intent.EXTRA_STREAM, uri)

                    ToastUtil.show7(
                        ResourceUtils.getString5(R.string.share_copy_link_toast_2),
                        Toast.LENGTH_SHORT
                    )

                    LogUtil.debug(TAG, "jdoe InstagramHelper : shareToInstagram 2")
                }

            } else {  // no image uri, msg only contains text

                // The text is put into both EXTRA_TEXT and EXTRA_TITLE.
                intent?.type = "text/*"
                intent?.putExtra(Intent.EXTRA_TEXT, text)
                intent?.putExtra(Intent.EXTRA_TITLE, text)

                LogUtil.debug(TAG, "jdoe InstagramHelper : shareToInstagram 3")

            }

            // A null intent or a null activity means nothing is launched and no error is logged.
            intent?.let {
                activity?.startActivity(it)
            }

        } catch (e: Exception) {

            LogUtil.debug(TAG, "jdoe InstagramHelper : shareToInstagram error")
            LogUtil.debug("ShareUtil", "jdoe ShareUtil : shareToIns error")
            e.printStackTrace()

        }
    }


    /**
     * Private method for checking uri
     * false will be returned if uri is null
     * only uri available will return true
     */
    private fun hasImageUri(uri: Uri?): Boolean {

        return if (uri == null) {
            false
        } else true

    }

    companion object {

        const val TAG = "InstagramHelper"  // TAG for log calling

        const val TYPE_100 = "100"
        const val TYPE_101 = "101"
        const val TYPE_102 = "102"

    }

}
