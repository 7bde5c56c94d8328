/*
 * Builds a login prompt panel from mine_login_view_layout, with up to four login buttons, a "more"
 * label and title texts, each of which opens the login screen with a login type. Construction
 * first runs initView, which finds the views, adjusts the more label and the fourth icon, sets up
 * the coin guide and tracks a show event chosen by mFrom. Only after typeData is filled does
 * setupButtons hide unsupported buttons and bind each view to its typeData entry.
 * flyToLoginActivity packs the type and a numeric origin code into a Bundle and starts login
 * through LoginUtil.
 */
package com.dallevex.nimo.common.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.HashMap

/**
 * 功能说明：登陆的view
 */

class LoginView @JvmOverloads constructor(from: String?, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Found in initView through nullable casts, so each may stay null if the layout lacks the id;
     * every later use goes through a safe call.
     */
    var mBtnOne: LoginImage? = null
    var mBtnTwo: LoginImage? = null
    var mBtnThree: LoginImage? = null
    var mBtnFour:LoginImage? = null
    var mBtnFive:LoginImage? = null
    var moreText: TextView? = null
    var loginText: TextView?=null
    var secondTitleText: TextView?=null
    var ivLoginCoinGuide: ImageView? = null

    private var disposables: CompositeDisposable? = null

    var hasAttached: Boolean = false
    /**
     * Compared against FROM_MINE and FROM_FOLLOW to choose the show and click events, the
     * follow-page subtitle, the coin guide and the origin code in the login bundle; any other
     * value gets none of these.
     */
    var mFrom: String? = ""
    /**
     * Login types indexed by view: 0 phone, 1 facebook, 2 twitter, 3 the channel name from
     * ThirdLoginUtil, 4 other. setupButtons reads indexes 0 to 4, so the list must keep at least
     * five entries.
     */
    var typeData: List<String>? = null
    /**
     * Order matters here: mFrom must be set before initView reads it, and typeData must be
     * assigned before setupViews, because setupButtons binds listeners only when typeData is
     * non-null.
     */
    init{
        mFrom = from
        initView()
        typeData = listOf("phone", "facebook", "twitter", ThirdLoginUtil.getChannelName(), "other")
        setupViews()
    }

    private fun setupViews() {
        this.setupButtons()
    }

    companion object {
        const val TAG = "LoginView"
        const val REQUEST_CODE_LOGIN = 1001;
        const val CODE_FOURTEEN = 14
        const val CODE_FIFTEEN = 15
        const val FROM_MINE = "mine"
        const val FROM_FOLLOW = "follow"
        const val FROM_CODE_MINE = 1
        const val FROM_CODE_FOLLOW = 2
        const val FROM_CODE_OTHER = 3
        /**
         * True when more than 86,400,000 ms (24 hours) have passed since the time stored under
         * login_view_one_day in home_preference; with nothing stored, the default of 0 makes it
         * true for any current clock.
         */
        fun isOneDayElapsed(): Boolean {
            val currentTime = System.currentTimeMillis()
            val lastFoldTime = SharedPreferenceManager.getLong("home_preference", "login_view_one_day", 0L)
            return currentTime - lastFoldTime > 24 * 60 * 60 * 1000
        }
    }
    private fun initView() {
        View.inflate(context, R.layout.mine_login_view_layout, this)
        setBackgroundColor(context.resources.getColor(R.color.common_bg_level1))

        mBtnOne= findViewById(R.id.btn_one) as LoginImage?
        mBtnTwo = findViewById(R.id.btn_two) as LoginImage?
        mBtnThree = findViewById(R.id.btn_three) as LoginImage?
        mBtnFour = findViewById(R.id.btn_four) as LoginImage?
        if(!ThirdLoginUtil.supportsType(OpenType.GG)){
            if(ThirdLoginUtil.supportsType(OpenType.HUAWEI)){
                mBtnFour?.setImageResource(R.drawable.login_huawei)
            }
        }
        ivLoginCoinGuide = findViewById(R.id.iv_login_coin_guide)
        loginText = findViewById(R.id.login_text) as TextView?
        secondTitleText = findViewById(R.id.second_title_text) as TextView?

        moreText = findViewById(R.id.more_text) as TextView?

        moreText?.let {
            it.text?.let { more ->
                try {
                    val isRTL = CommonUtil.isRtlLayout()
                    val stringBuffer = StringBuffer()
                    if (isRTL) {
                        stringBuffer.append("> ").append(more)
                    } else {
                        stringBuffer.append(more).append(" >")
                    }
                    moreText?.text = stringBuffer
                } catch (exception: Throwable) {
                    // the label keeps its original text
                }
            }
        }

        // Both the title and the subtitle open login with the phone type.
        loginText?.setOnClickListener{
            flyToLoginActivity("phone")
        }

        secondTitleText?.setOnClickListener{
            flyToLoginActivity("phone")
        }
        // Runs after mFrom is set in init, since the guide can appear only when mFrom is
        // FROM_MINE.
        updateCoinGuide()

        // Kotlin's nullable equals returns false for a null mFrom, so a null origin tracks no show
        // event and keeps the default subtitle.
        if (mFrom.equals( FROM_FOLLOW)) {

            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/follow_page/top_login_entrance", null)
            secondTitleText?.setText(ResourceUtils.getString5(R.string.login_followpage_topguide))

        }else if(mFrom.equals(FROM_MINE)){
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/me_page/top_login_entrance", null)
        }
    }

    /**
     * Shows the coin guide icon only when LoginCoinSwitchManager reports the entry available and
     * the view came from the mine page. In that case it tracks an impression with status
     * float_shown when isLoginCoinDue is true and float_not_shown otherwise; a click tracks the
     * same kind of status and opens buildUrl(false) in WebBrowserActivity. In every other case the
     * icon is hidden.
     */
    private fun updateCoinGuide() {
        if (LoginCoinSwitchManager.getInstance().isEntryAvailable() && FROM_MINE == mFrom) {
            val map = HashMap<String, String>()
            map["status"] = if (LoginCoinSwitchManager.getInstance().isLoginCoinDue()) "float_shown" else "float_not_shown"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/me_page/login_lottery_guide_icon", map)
            ivLoginCoinGuide?.visibility = View.VISIBLE
            ivLoginCoinGuide?.setOnClickListener {
                val map = HashMap<String, String>()
                // The status is read again at click time, so it can differ from the value sent
                // with the impression.
                map["status"] = if (LoginCoinSwitchManager.getInstance().isLoginCoinDue()) "float_shown" else "float_not_shown"
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/me_page/login_lottery_guide_icon", map)
                WebBrowserActivity.startPage(context, LoginCoinSwitchManager.getInstance().buildUrl(false), "")
            }
        } else {
            ivLoginCoinGuide?.visibility = View.GONE
        }
    }
    /**
     * A null type does nothing. Otherwise the bundle carries the type under loginView_third and,
     * for follow or mine origins only, code 2 or 1 under loginView_from, with a matching click
     * event whose method is the type. With an Activity context, login is launched for a result
     * under REQUEST_CODE_LOGIN. Any throw falls back to LoginUtil.launchLogin with an empty
     * Bundle, which drops both the type and the origin.
     */
    private fun flyToLoginActivity(type : String?){
        LogUtil.debug(TAG,"jdoe LoginView : flyToLoginActivity type : $type")
        try{
            type?.apply {
                val dataStatsMap: MutableMap<String, String> = mutableMapOf()
                val bundle = Bundle()
                bundle.putString("loginView_third" , type)
                dataStatsMap["method"] = type
                when(mFrom){
                    FROM_FOLLOW -> {
                        bundle.putInt("loginView_from", FROM_CODE_FOLLOW);
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/follow_page/top_login_entrance", dataStatsMap)
                    }
                    FROM_MINE -> {
                        bundle.putInt("loginView_from", FROM_CODE_MINE)
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/me_page/top_login_entrance", dataStatsMap)

                    }
                }
                if (context is Activity) {
                    context?.let {
                        LoginUtil.launchLogin(it as Activity, REQUEST_CODE_LOGIN, bundle)
                    }
                } else if (context is Fragment) {
                    context?.let {
                        LoginUtil.launchLogin(it as Fragment, REQUEST_CODE_LOGIN, bundle)
                    }
                }
            }
        }catch (exp : Throwable){
            LoginUtil.launchLogin(context,Bundle())
        }

    }

    /**
     * Hides the Facebook and Twitter buttons when ThirdLoginUtil does not support them. It then
     * tags each button and the more label with its typeData entry and sends that entry to
     * flyToLoginActivity on click. Hidden buttons still get listeners, but they cannot be tapped
     * while they are gone.
     */
    private fun setupButtons() {
        if(!ThirdLoginUtil.supportsType(OpenType.FB)){
            mBtnTwo?.visibility = View.GONE
        }

        if (!ThirdLoginUtil.supportsType(OpenType.TW)){
            mBtnThree?.visibility = View.GONE
        }

        typeData?.apply {
            mBtnOne?.let {
                it.tag = this[0]
                it.setOnClickListener {
                    // Inside apply, this is typeData, so the entry is read from that list when the
                    // click happens.
                    flyToLoginActivity(this[0])
                }
            }

            mBtnThree?.let {
                it.tag = this[2]
                it.setOnClickListener {
                    flyToLoginActivity(this[2])
                }
            }

            mBtnTwo?.let {
                it.tag = this[1]
                it.setOnClickListener {
                    flyToLoginActivity(this[1])
                }
            }
            mBtnFour?.let {
                it.tag = this[3]
                it.setOnClickListener {
                    flyToLoginActivity(this[3])
                }
            }

            moreText?.let {
                it.tag = this[4]
                it.setOnClickListener {
                    flyToLoginActivity(this[4])
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Must be called by the owner, because nothing here ties it to the window detach callback. If
     * no container exists, the safe call leaves only the log line.
     */
    fun onDetached(){
        LogUtil.debug(TAG,"jdoe LoginView : detached ")
        disposables?.dispose()
        disposables = null
    }

    private fun addDisposable(disposable: Disposable?) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposable?.let {
            disposables?.add(disposable)
        }
    }
}
