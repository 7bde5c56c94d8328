/*
 * A HashSet that reports its new size to listeners whenever add or remove actually changes its
 * contents. The listeners live in the companion map, keyed by string, so every instance shares
 * them and a change in any instance notifies all of them.
 */
package com.dallevex.nimo.livingroom.bean

import android.util.ArrayMap
import kotlin.jvm.JvmStatic

class MultiUserSelectedSet<T>:HashSet<T>() {

    /**
     * A duplicate add returns false and notifies no one; likewise, removing an absent element
     * fires nothing.
     */
    override fun add(element: T): Boolean {
        val result = super.add(element)
        if(result) {
            mCallbackList.forEach { (_, function) ->
                function?.invoke(size)
            }
        }
        return result
    }

    override fun remove(element: T): Boolean {
        val result = super.remove(element)
        if(result) {
            mCallbackList.forEach { (_, function) ->
                function?.invoke(size)
            }
        }
        return result
    }

    override val size: Int
        get() = super.size

    companion object{
        //头像中的print
        const val KEY_TOP = "kt"
        //liveshow弹窗
        const val KEY_BOTTOM = "kb"
        private val mCallbackList = ArrayMap<String, ((Int)->Unit)?>()
        /**
         * Setting an existing key replaces its callback. A null callback stays in the map but is
         * skipped on notify.
         */
        @JvmStatic
        fun setCountCallback(key: String, printCall: ((Int) -> Unit)?) {
            mCallbackList[key] = printCall
        }
        @JvmStatic
        fun clearCallback(){
            mCallbackList.clear()
        }
    }
}
