/*
 * Forwards its own attach and destroy to an optional callback so the owner can track it. With no
 * callback set, it behaves as an empty fragment.
 */
package com.dallevex.nimo.living_room

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.dallevex.nimo.utils.LogUtil

/**
 * 一个虚拟的Fragment，用来实现ViewModel的生命周期管理
 */
class ViewModelStoreFragment : Fragment() {

    var callback: FragmentLifecycleCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback?.onFragmentAttached(this)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the callback sees the fragment before it finishes
        // destroying.
        callback?.onFragmentDetached(this)
        super.onDestroy()
    }

    /**
     * Only logs the store it is given; it keeps no reference to it.
     */
    fun reportViewModelStore(viewModelStore: ViewModelStore) {
        LogUtil.e("LivingRoomViewModelProvider", "setViewModelStore $viewModelStore")
    }

    interface FragmentLifecycleCallback {
        fun onFragmentAttached(fragment: Fragment)
        fun onFragmentDetached(fragment: Fragment)
    }

}
