/*
 * Extension helpers for view visibility, dp/sp conversion, WupError lookup, noble VIP icons,
 * guarded fragment work and lenient list access. Each one stands alone. The conversions read
 * system display metrics, and the fragment and list helpers log through LogUtil rather than throw.
 */
package com.dallevex.nimo.common.utils

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.manager.ImageLoadManager

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

infix fun View.isVisible(visible: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 密度dp转pix，四舍五入
 */
fun Float.densityDpToPx(): Float {
    // Adding 0.5 makes a later truncation to Int round to nearest: density 2.75 and 10dp give 27.5
    // + 0.5 = 28.0.
    return Resources.getSystem().displayMetrics.density * this + 0.5f
}

fun Int.densityDpToPx() = toFloat().densityDpToPx()

fun Float.dipToPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * The one-dip value is scaled linearly, so 3.dipToPx() is three times the pixels of 1dp.
 */
fun Int.dipToPx() = 1f.dipToPx() * this

fun Float.spToPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

fun Int.spToPx() = 1f.spToPx() * this

/**
 * The callback runs exactly once: with this error if it is a WupError, otherwise with the first
 * WupError in the cause chain, otherwise with null.
 */
fun Throwable.handleWupError(callback: (WupError?) -> Unit) {
    if (this is WupError) {
        callback(this)
    } else {
        var cause = this.cause
        while (cause != null) {
            if (cause is WupError) {
                callback(cause)
                return
            }
            cause = cause.cause
        }
        callback(null)
    }
}

fun ImageView.setNobleVipImage(vipLevel:Int){
    if(vipLevel <= 0){
        this.visibility = View.GONE
    }else{
        // Level 3 gives the pool key NobleVIP_3; a cached bitmap that is not recycled skips the
        // URL load.
        val key = "NobleVIP_$vipLevel" //贵族建立前缀
         val bitmap = BitmapPoolUtil.getInstance().getBitmap(key)
        if (bitmap != null && !bitmap.isRecycled){
            this.setImageBitmap(bitmap)
        }else{
            val urls = NobleVipStyleUtil.getNobleIconUrls()
            // vipLevel indexes the noble icon map directly.
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(urls[vipLevel]).asCircle().into(this)
        }
    }
}

fun Fragment.safeRunInFragment(block: () -> Unit){
    // The block runs only while the host activity is alive and the fragment is added.
    if(CommonViewUtil.isActivityDestroyed(activity) || !isAdded()){
        LogUtil.error(javaClass.simpleName,"fragment is valid from  xzl.");
    }else{
        // Any Throwable from the block is logged and swallowed, so callers never see it.
        try {
            block()
        }catch (exp:Throwable){
            LogUtil.error(javaClass.simpleName,exp.stackTraceToString() +  " from  xzl.");
        }
    }
}

fun <E> List<E>.safeGet(index: Int): E? {
    // On a non-empty list, an out-of-range index returns the first element: listOf(a,
    // b).safeGet(5) gives a. Only an empty list gives null.
    if(index >=0 && index < this.size){
        return this[index]
    }else{
        if(this.isNotEmpty()){
            LogUtil.error(this.javaClass.simpleName,"indexOut from safeGet xzl.");
            return this[0]
        }else{
            LogUtil.error(this.javaClass.simpleName,"indexOut return null from safeGet xzl.");
            return null
        }

    }
}
