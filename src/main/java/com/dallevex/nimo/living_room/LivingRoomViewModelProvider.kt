/*
 * Keeps one process-wide ViewModelStore and builds ViewModelProviders on it with the application's
 * AndroidViewModelFactory, so ViewModels outlive any single activity. A host fragment passed to
 * attachHostFragment is observed, and its ON_DESTROY clears the store unless its activity is
 * changing configuration. provideViewModelProvider also adds a tagged headless
 * ViewModelStoreFragment to the activity and caches it until a fragment created here is destroyed.
 * The store is created lazily with no locking.
 */
package com.dallevex.nimo.living_room

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dallevex.nimo.utils.LogUtil

/**
 * 用一个不带界面的Fragment代理保存ViewModelStore，
 * 宿主Fragment销毁且不是配置变更时清空ViewModelStore
 */
object LivingRoomViewModelProvider {

    private const val TAG = "LivingRoomViewModelProvider"

    private val proxyFragmentTag = "LivingRoomViewModelProxyFragment"

    /**
     * Current host set by attachHostFragment; it is reset to null on that host's ON_DESTROY.
     */
    var proxyFragment: Fragment? = null

    /**
     * Cached proxy fragment. It is reset by the callback when a fragment created here is
     * destroyed, so the next provide call looks it up or adds it again.
     */
    var viewModelStoreFragment: ViewModelStoreFragment? = null

    /**
     * Built on first read and kept for the process; clear() empties its ViewModels but keeps this
     * same instance.
     */
    private val viewModelStoreLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelStore()
    }

    val viewModelStore: ViewModelStore
        get() = viewModelStoreLazy.value

    private fun onHostLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // Acts only on a Fragment's ON_DESTROY; other events and owners are ignored.
        if (source is Fragment && event == Lifecycle.Event.ON_DESTROY) {
            // A null activity also fails the != true test, so the store is cleared in that case
            // too.
            if (source.activity?.isChangingConfigurations != true) {
                LogUtil.e(TAG, "hostFragment Destroyed and viewModelStore clear")
                viewModelStore.clear()
            }
            // Unregisters from whichever host is stored now and forgets it.
            proxyFragment?.lifecycle?.removeObserver(lifecycleObserver)
            proxyFragment = null
        }
    }

    /**
     * One shared instance, so removeObserver matches exactly what addObserver registered.
     */
    private val lifecycleObserver: LifecycleEventObserver =
        LifecycleEventObserver { source, event -> onHostLifecycleEvent(source, event) }

    /**
     * 将ViewModelStore跟HostFragment绑定，来控制ViewModel的销毁
     */
    fun attachHostFragment(hostFragment: Fragment) {
        proxyFragment = hostFragment
        hostFragment.lifecycle.addObserver(lifecycleObserver)
    }

    fun prepareActivity(activity: FragmentActivity) {
    }

    /**
     * The application check runs first and throws before any fragment transaction. Each call
     * returns a new provider, but all of them share one store, so a given ViewModel class resolves
     * to the same instance across activities.
     */
    fun provideViewModelProvider(activity: FragmentActivity): ViewModelProvider {
        val application = requireApplication(activity)
        ensureFragmentProxy(activity)
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        return ViewModelProvider(viewModelStore, factory)
    }

    private fun createFragmentLifecycleCallback() = object : ViewModelStoreFragment.FragmentLifecycleCallback {

        override fun onFragmentAttached(fragment: Fragment) {
            // This callback is only handed to ViewModelStoreFragment instances, which pass
            // themselves, so the cast holds.
            fragment as ViewModelStoreFragment
            fragment.reportViewModelStore(viewModelStore)
            LogUtil.e(TAG, "fragmentProxy onAttach ${fragment.viewModelStore}")
        }

        override fun onFragmentDetached(fragment: Fragment) {
            fragment as ViewModelStoreFragment
            // 解除该Proxy Fragment与当前对象关联
            fragment.callback = null
            // Identity check, so an older proxy being destroyed does not drop a newer cached one.
            if (viewModelStoreFragment === fragment) {
                viewModelStoreFragment = null
            }
        }
    }

    private val destroyedCallback: FragmentManager.FragmentLifecycleCallbacks
        get() = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                LogUtil.e(TAG, "onFragmentDestroyed $f")
                if (f == proxyFragment) {
                    viewModelStore.clear()
                }
                super.onFragmentDestroyed(fm, f)
            }
        }

    /**
     * Runs only while no proxy is cached; a proxy made here clears the cache when it detaches.
     */
    private fun ensureFragmentProxy(activity: FragmentActivity) {
        LogUtil.e(TAG, "checkAndCreateFragmentProxy $viewModelStoreFragment")
        if (viewModelStoreFragment == null) {
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            // An existing fragment under this tag, such as one the manager recreated, gets no
            // callback here, so its destruction leaves the cache set.
            val fragment = fragmentManager.findFragmentByTag(proxyFragmentTag)
            val wrapperFragment = if (fragment == null) {
                ViewModelStoreFragment().apply {
                    callback = createFragmentLifecycleCallback()
                    // commit() runs later, so the tag lookup would miss until then; the cache
                    // check above prevents adding a second proxy meanwhile.
                    fragmentManager.beginTransaction().add(this, proxyFragmentTag).commit()
                }
            } else {
                fragment as ViewModelStoreFragment
            }
            viewModelStoreFragment = wrapperFragment
        }
    }

    private fun requireApplication(activity: Activity): Application {
        // application is null before the activity is attached, which produces the error below.
        return activity.application
                ?: throw IllegalStateException(
                        "Your activity/fragment is not yet attached to "
                                + "Application. You can't request ViewModel before onCreate call."
                )
    }
}
