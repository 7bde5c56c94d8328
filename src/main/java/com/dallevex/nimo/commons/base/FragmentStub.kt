/*
 * Holds the place of a real fragment and builds it only once the stub is effectively visible,
 * using FragmentFactory with the path and arguments stored in its own arguments. The stub's empty
 * FrameLayout is the container, and the real fragment is added as a child under a fixed tag so it
 * can be found again after recreation. Visibility flows downward: the stub's hint, its parent's
 * hint and the page selected in an outer ViewPager are combined and pushed to the child. An
 * optional Parcelable is handed to the parent's or activity's data manager as soon as the stub
 * attaches.
 */
package com.dallevex.nimo.commons.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.router.FragmentFactory
import kotlin.properties.Delegates

/**
 * Placeholder fragment that creates and attaches the actual fragment once it becomes visible.
 */
class FragmentStub : Fragment() {
    /**
     * Taken from the parent fragment first, then from the host context; it stays null when neither
     * owns one, and the pre-cache value is then dropped.
     */
    private var dataManager: DataManager? = null
    private var holderFragment: Fragment? = null
    private var attachListener: ActualFragmentAttachListener? = null
    private var ancestorViewPager: ViewPager? = null

    /**
     * Keeping the delegate lets stubViewId be read through it; reading it before onCreate assigns
     * a value throws IllegalStateException.
     */
    private val stubViewIdDelegate = Delegates.notNull<Int>()
    private var stubViewId by stubViewIdDelegate
    /**
     * Page of the outer ViewPager recorded when the child was attached; -1 means no pager was
     * found or nothing has been attached yet.
     */
    private var ancestorViewPagerPosition = -1

    fun getDataManager() = dataManager

    /**
     * Example: with page 2 recorded, selecting 3 hides the child and selecting 2 restores the
     * stub's own userVisibleHint.
     */
    private val ancestorPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (position == ancestorViewPagerPosition) {
                dispatchVisibility(userVisibleHint)
            } else {
                dispatchVisibility(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            parentFragment is DataManagerOwner -> {
                dataManager = (parentFragment as DataManagerOwner).dataManager
            }
            context is DataManagerOwner -> {
                dataManager = context.dataManager
            }
            else -> {
                //如果parent既不是dataManagerOwner而且context也不是，那么预加载字段不生效
            }
        }

        // The value is stored even when it is null, as long as a key was given.
        val cacheKey = arguments?.getString(preCacheKey)
        val cacheValue = arguments?.getParcelable<Parcelable>(preCacheParam)

        if (cacheKey != null) {
            dataManager?.putParcelable(cacheKey, cacheValue)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reusing the saved id keeps the container id stable across recreation, so a restored
        // child fragment lands back in this FrameLayout.
        stubViewId = savedInstanceState?.getInt(stubViewIdKey) ?: View.generateViewId()
        ancestorViewPagerPosition = savedInstanceState?.getInt(ancestorViewPagerPositionKey) ?: -1
        // Picks up a child restored by the child fragment manager, so attachActualFragment does
        // not create a second one.
        holderFragment = childFragmentManager.findFragmentByTag(
            holderFragmentTag
        )
    }

    /**
     * The ancestor search starts at the container's parent, so a ViewPager that is itself the
     * container is never matched.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (container?.parent as? ViewGroup)?.let { bindAncestorViewPager(it) }

        val context = context ?: return null
        val result = FrameLayout(context).also {
            it.id = stubViewId
            it.setWillNotDraw(true)
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val isDarkMode = arguments?.getBoolean(fragmentDarkMode, false) ?: false
        if (isDarkMode) {
            result.setBackgroundColor(Color.BLACK)
        }
        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Covers a visible hint that arrived before the view existed, when attachActualFragment
        // returned early.
        if (isEffectivelyVisible()) {
            attachActualFragment()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This may run before onCreateView; attachActualFragment then returns early and
        // onActivityCreated retries.
        dispatchVisibility(isVisibleToUser)
        if (isEffectivelyVisible()) {
            attachActualFragment()
        }
    }

    fun setActualFragmentAttachListener(listener: ActualFragmentAttachListener) {
        attachListener = listener
    }

    fun getFragmentHoldKey(): String? = arguments?.getString(fragmentHoldKey)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(stubViewIdKey, stubViewId)
        outState.putInt(ancestorViewPagerPositionKey, ancestorViewPagerPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ancestorViewPager?.removeOnPageChangeListener(ancestorPageChangeListener)
        ancestorViewPager = null
    }

    private fun attachActualFragment() {
        // The view supplies the container id and the host is needed for the child fragment
        // manager; with no fragment path nothing is created.
        if (view == null || host == null || TextUtils.isEmpty(getFragmentHoldKey())) {
            return
        }

        if (holderFragment == null) {
            holderFragment = FragmentFactory.createFragmentWithArgs(
                getFragmentHoldKey()!!,
                arguments?.getBundle(actualArgumentsKey)
            )
            holderFragment?.let {
                it.userVisibleHint = true
                // The commit is queued, so the listener below receives the fragment before the add
                // has run.
                childFragmentManager.beginTransaction().add(view!!.id, it, holderFragmentTag).commit()
                attachListener?.onActualAttach(it)
            }
        }
        // Runs on every call, also when the child already exists, so a stub shown again updates
        // its child's hint.
        dispatchVisibility(isEffectivelyVisible())
        // The pager's current page is taken as this stub's page, and ancestorPageChangeListener
        // compares later selections against it.
        ancestorViewPagerPosition = ancestorViewPager?.currentItem ?: -1
    }

    fun detachActualFragment() {
        if (view == null || host == null) {
            return
        }
        holderFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
            // Clearing the reference makes the next attach create a fresh fragment from the
            // factory.
            holderFragment = null
        }
    }

    private fun dispatchVisibility(visible: Boolean) {
        // Writes only when the hint differs, so the child never gets repeated calls with the same
        // value.
        if (holderFragment != null && holderFragment!!.userVisibleHint != visible) {
            holderFragment!!.userVisibleHint = visible
        }
    }

    /**
     * With no parent fragment the parent's part counts as true.
     */
    private fun isEffectivelyVisible() = (parentFragment?.userVisibleHint ?: true) && isVisible && userVisibleHint

    private fun bindAncestorViewPager(parent: ViewGroup) {
        ancestorViewPager = findAncestorViewPager(parent)
        ancestorViewPager?.addOnPageChangeListener(ancestorPageChangeListener)
    }

    private fun findAncestorViewPager(parent: ViewGroup?): ViewPager? {
        if (parent is ViewPager) return parent
        // Climbs parent by parent until it finds a ViewPager or reaches a parent that is not a
        // ViewGroup.
        if (parent?.parent != null && parent.parent is ViewGroup) return findAncestorViewPager(parent.parent as? ViewGroup)
        return null
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(fragmentPath: String, actualArguments: Bundle? = null, preCacheKey: String? = null, preCacheValue: Parcelable? = null, isDarkMode: Boolean = false) =
            FragmentStub().apply {
                val bundle = Bundle().apply {
                    putString(fragmentHoldKey, fragmentPath)
                    // Fully qualified because the preCacheKey parameter shadows the top-level
                    // constant of the same name.
                    putString(com.dallevex.nimo.commons.base.preCacheKey, preCacheKey)
                    putParcelable(preCacheParam, preCacheValue)
                    putBundle(actualArgumentsKey, actualArguments)
                    putBoolean(fragmentDarkMode, isDarkMode)
                }
                arguments = bundle
            }
    }

    /**
     * Called once for each newly created child, right after its add transaction is committed.
     */
    interface ActualFragmentAttachListener {
        fun onActualAttach(fragment: Fragment)
    }

}
