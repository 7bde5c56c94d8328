/*
 * Holds process-wide banner state: an enabled flag that GiftBannerAnimEffectView reads when
 * refreshing, and two resource id arrays that loadResources fills and callers read by index. It
 * also provides a logged-in current-user check and a digit splitter for positive numbers.
 */
package com.dallevex.nimo.living_room.ui.widget.gift

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import com.dallevex.nimo.login.manager.UserMgr
import kotlin.jvm.JvmStatic

object GiftBannerHelper {

    private var enabled = false
    private val bitmapsFirst: Array<Bitmap?>? = null
    private val bitmapsSecond: Array<Bitmap?>? = null
    private var firstResIds: IntArray? = null
    private var secondResIds: IntArray? = null


    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun loadResources(context: Context?) {
        // Until this runs with a non-null context, both getters return -1.
        firstResIds = obtainResIds(context, 2130903048)
        secondResIds = obtainResIds(context, 2130903047)
    }

    fun getFirstResId(index: Int): Int {
        // Returns -1 when ids are not loaded or index is at or past the array size.
        return if (firstResIds != null && firstResIds!!.size > index) firstResIds!![index] else -1
    }

    fun getSecondResId(index: Int): Int {
        return if (secondResIds != null && secondResIds!!.size > index) secondResIds!![index] else -1
    }

    @JvmStatic
    fun isCurrentUser(uid: Long?): Boolean {
        val userInfo = UserMgr.getInstance().getUserInfo()
        // If getUserInfo() returns null, the left side is null and matches only a null uid.
        return UserMgr.getInstance().isLoggedIn() && userInfo?.udbUserId == uid
    }


    fun recycleBitmaps() {
        recycleArray(bitmapsFirst)
        recycleArray(bitmapsSecond)
    }

    @JvmStatic
    fun splitDigits(src: Int): IntArray? {
        // For example, 305 gives [3, 0, 5]; zero and negative values give null.
        if (src <= 0) return null
        val s = Integer.toString(src)
        val c = s.toCharArray()
        val array = IntArray(s.length)
        for (i in c.indices) {
            array[i] = c[i].toString().toInt()
        }
        return array
    }

    private fun recycleArray(bitmaps: Array<Bitmap?>?) {
        // Recycles each bitmap that is not yet recycled and clears its slot.
        if (bitmaps != null && bitmaps.size > 0) {
            for (i in bitmaps.indices) {
                val bitmap = bitmaps[i]
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                bitmaps[i] = null
            }
        }
    }

    private fun obtainResIds(context: Context?, arrayResId: Int): IntArray? {
        // A null context or a non-positive resource id gives null.
        if (context != null && arrayResId > 0) {
          val ta: TypedArray = context.resources.obtainTypedArray(arrayResId)
          val n = ta.length()
          val ids = IntArray(ta.length())
          for (i in 0 until  n) {
              // An entry that is not a resource reads as 0, and the TypedArray is recycled once
              // every entry is copied.
              ids[i] = ta.getResourceId(i, 0)
          }
          ta.recycle()
          return ids
        }
        return null
    }
}
