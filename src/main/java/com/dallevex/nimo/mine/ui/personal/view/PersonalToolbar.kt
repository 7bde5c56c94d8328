/*
 * Styles a profile-screen toolbar that changes between a transparent expanded look and an opaque
 * collapsed look as its app bar moves. The constructor inflates the layout and binds the child
 * views, then the caller registers appBarStateChangeListener. Settled states apply fixed styles
 * and post an event, while scroll progress blends colors and alphas by a fraction. setToolbarInfo
 * fills the avatar, nickname and live badge from a user info card response. Clicks on the back
 * button, live badge and more button are passed to onToolbarClickListener.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.appbar.AppBarLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.Constant
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.event.PersonalAppBarStateChangedEvent
import com.dallevex.nimo.mine.ui.widget.AppBarStateChangeListener
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import huya.com.image.manager.ImageLoadManager

class PersonalToolbar : Toolbar, View.OnClickListener {

    @BindView(R.id.iv_bar_head)
    lateinit var ivHead: ImageView

    @BindView(R.id.tv_bar_name)
    lateinit var tvBarName: TextView

    @BindView(R.id.onlive_layout)
    lateinit var onlineView: View

    @BindView(R.id.tv_bar_online_label)
    lateinit var tvBarOnlineLabel: TextView

    @BindView(R.id.anim_online_expended)
    lateinit var onlineExpendedAnim: NiMoAnimationView
    @BindView(R.id.anim_online_collapsed)
    lateinit var onlineCollapsedAnim: NiMoAnimationView

    @BindView(R.id.back_btn)
    lateinit var backBtn: ImageView
    /**
     * Looked up with findViewById rather than bound by ButterKnife, so it stays nullable and every
     * use is a safe call; if the layout has no more_layout, its tint, alpha and click handling are
     * simply skipped.
     */
    private var moreBtn: ImageView? = null

    private var userInfo: PersonalUserInfoBean? = null

    var onToolbarClickListener: OnToolbarClickListener? = null
    /**
     * Returns the same private stateListener instance on every read, so registering it more than
     * once attaches one shared object.
     */
    val appBarStateChangeListener: AppBarStateChangeListener
        get() = stateListener

    constructor(context: Context) : this(context, null)

    /**
     * The one-argument constructor delegates here with null attrs; initView runs after the
     * property initializers, so stateListener already exists and the bound views are ready before
     * any callback can arrive.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = -1) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private val stateListener: AppBarStateChangeListener = object : AppBarStateChangeListener() {
        // COLLAPSED shows the head and name fully with an opaque background and white badge text;
        // EXPANDED hides the head and name over a transparent background. Any other state changes
        // no view here.
        override fun onStateChanged(layout: AppBarLayout?, state: State) {
            if (state === State.COLLAPSED) {
                ivHead.alpha = 1.0f
                tvBarName.alpha = 1.0f
                onlineView.alpha = 1.0f
                moreBtn?.alpha = 1.0f
                setBackgroundColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.common_bg))
                onlineView.background = resources.getDrawable(com.dallevex.nimo.R.drawable.bg_personal_shape_online_collapsed)
                moreBtn?.setColorFilter(ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_personal_back_button_collapsed))
                tvBarOnlineLabel.setTextColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_ffffff))
                onlineExpendedAnim.visibility = GONE
                onlineCollapsedAnim.visibility = VISIBLE
            } else if (state === State.EXPANDED) {
                ivHead.alpha = 0f
                tvBarName.alpha = 0f
                onlineView.alpha = 1.0f
                moreBtn?.alpha = 1.0f
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                onlineView.background = resources.getDrawable(com.dallevex.nimo.R.drawable.bg_personal_shape_online_expended)
                moreBtn?.setColorFilter(ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_personal_back_button_expanded))
                tvBarOnlineLabel.setTextColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_622DF7))
                onlineExpendedAnim.visibility = VISIBLE
                onlineCollapsedAnim.visibility = GONE
            }
            // Posted for every state, including states other than COLLAPSED and EXPANDED.
            EventBusManager.postIfSubscribed(PersonalAppBarStateChangedEvent(state))
        }

        // Only IDLE progress is blended, with fraction 0 giving the expanded colors and 1 the
        // collapsed ones; for example, at 0.25 the head and name alpha is 0.25 and the background
        // is a quarter of the way from transparent to common_bg.
        override fun onScrollProgress(state: State, fraction: Float) {
            if (state === State.IDLE) {
                ivHead.alpha = fraction
                tvBarName.alpha = fraction
                // The back button is tinted only here, never in onStateChanged, so after a settle
                // it keeps the last blended tint.
                backBtn.setColorFilter(ArgbEvaluator().evaluate(fraction,
                        ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_personal_back_button_expanded),
                        ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_personal_back_button_collapsed)) as Int)
                moreBtn?.setColorFilter(ArgbEvaluator().evaluate(fraction,
                        ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_personal_back_button_expanded),
                        ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_personal_back_button_collapsed)) as Int)
                setBackgroundColor(ArgbEvaluator().evaluate(fraction,
                        ContextCompat.getColor(context, android.R.color.transparent),
                        ContextCompat.getColor(context, com.dallevex.nimo.R.color.common_bg)) as Int)
                tvBarOnlineLabel.setTextColor(ArgbEvaluator().evaluate(fraction,
                        ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_622DF7),
                        ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_ffffff)) as Int)

                // Swap the online badge style around the midpoint of the collapse
                if (fraction < 0.5) {
                    // The badge and more button dip and recover around the swap: at 0.3 the alpha
                    // is 0.7, it falls toward 0.5 near the midpoint, and at 0.8 the else branch
                    // gives 0.8.
                    onlineView.alpha = 1 - fraction
                    moreBtn?.alpha = 1 - fraction
                    // The badge style changes only when a fraction lands inside the open band from
                    // 0.4 to 0.5 or from 0.5 to 0.6; a scroll jump past these bands, or a value of
                    // exactly 0.5, leaves the old style until onStateChanged settles it.
                    if (fraction > 0.4f && fraction < 0.5) {
                        onlineView.background = resources.getDrawable(com.dallevex.nimo.R.drawable.bg_personal_shape_online_expended)
                        onlineExpendedAnim.visibility = VISIBLE
                        onlineCollapsedAnim.visibility = GONE
                    }
                } else {
                    onlineView.alpha = fraction
                    moreBtn?.alpha = fraction
                    if (fraction > 0.5f && fraction < 0.6) {
                        onlineView.background = resources.getDrawable(com.dallevex.nimo.R.drawable.bg_personal_shape_online_collapsed)
                        onlineExpendedAnim.visibility = GONE
                        onlineCollapsedAnim.visibility = VISIBLE
                    }
                }
            }
        }
    }

    private fun initView() {
        inflate(context, R.layout.personal_toolbar, this)
        ButterKnife.bind(this)
        moreBtn = findViewById(R.id.more_layout)
        backBtn.setOnClickListener(this)
        onlineView.setOnClickListener(this)
        moreBtn?.setOnClickListener(this)
    }

    fun setUserInfo(userInfo: PersonalUserInfoBean?) {
        this.userInfo = userInfo
    }

    fun setToolbarInfo(rsp: GetUserInfoCardRsp?) {
        // A null response changes nothing; any exception inside runCatching is discarded, so later
        // steps are skipped while views already updated stay as set.
        rsp?.let {
            kotlin.runCatching {
                // Only a value of 1 shows the badge; any other value hides it with INVISIBLE,
                // which keeps its layout space.
                onlineView.visibility = if (rsp.iIsLiveOn == 1) View.VISIBLE else View.INVISIBLE
                rsp.tClickedInfo?.let { info ->
                    if (!info.sAvatarUrl.isNullOrEmpty()) {
                        // Starts from the info's own box URL, is replaced by tAvatarBox's URL when
                        // that object is present, and becomes empty when its iScene is 1 and
                        // Constant.enabledFlag is false.
                        var dynamicAvatarBox: String = info.sDynamicAvatarBoxUrl
                        info.tAvatarBox?.let { avatarBox ->
                            dynamicAvatarBox = avatarBox.sDynamicAvatarBoxUrl
                            // Scene-restricted avatar boxes are dropped unless enabled
                            if (avatarBox.iScene == 1 && !Constant.enabledFlag) {
                                dynamicAvatarBox = ""
                            }
                        }
                        loadAvatar(info.sAvatarUrl, dynamicAvatarBox)
                    }
                    // Set whenever tClickedInfo is present, even if the avatar URL was empty and
                    // no image was loaded.
                    val nickName = info.sNickName
                    setViewNickName(nickName)
                }
            }
        }
    }

    fun loadAvatar(avatarUrl: String?, avatarBoxUrl: String) {
        // A null or empty URL starts no request, so ivHead keeps whatever image it showed before.
        if (!avatarUrl.isNullOrEmpty()) {
            // Loads the avatar as a circle through the shared URL replacer, using the same
            // drawable for the placeholder and for errors.
            ImageLoadManager.getInstance().with(ivHead.context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(avatarUrl)
                    .asCircle()
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                    .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                    .into(ivHead)
        }
    }

    fun setViewNickName(nickName: String) {
        tvBarName.text = nickName
    }

    /**
     * Matches the clicked view by id against the three views given this listener in initView;
     * nothing happens when no listener is set or the id is not one of these.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> onToolbarClickListener?.onBackClick(view)
            R.id.onlive_layout -> onToolbarClickListener?.onOnlineClick(view)
            R.id.more_layout -> onToolbarClickListener?.onMoreClick(view)
            else -> {
            }
        }
    }

    /**
     * Receives the toolbar's three click targets, each passed the clicked view.
     */
    interface OnToolbarClickListener {
        fun onBackClick(view: View?)
        fun onOnlineClick(view: View?)
        fun onMoreClick(view: View?)
    }
}
