/*
 * Runs the launch screen. It applies the night-mode choice, then waits for the app_main
 * initializer, the consent check and an immediate-update check before choosing where the user
 * goes. If no update is taken, the launch intent is classified by source. When the activity is not
 * the task root, the intent may be routed straight to a push, scheme or web target. Otherwise the
 * splash controller's result either shows a timed ad image or opens the home page at once. Every
 * exit passes through the overridden finish, and fromSource is shared by reporting, push routing,
 * preloading and the home page arguments.
 */
package com.dallevex.nimo.homepage.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.Feature
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager
import com.dallevex.nimo.common.update.UpdateHandle
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.splash.SplashAdDownLoadHelper
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.ui.controller.SplashController
import com.dallevex.nimo.homepage.ui.presenter.SplashPresenter
import com.dallevex.nimo.homepage.util.HttpJumpUtil
import com.dallevex.nimo.initializer.InitializerContainer
import com.dallevex.nimo.privacy.GdprHandle
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushIconBadgerHelper
import com.dallevex.nimo.push.utils.TopSubscriptionConfig
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.reportAppOpen
import com.dallevex.nimo.tracker.reportFlashScreenAllShow
import com.dallevex.nimo.tracker.reportHomeEnter
import com.dallevex.nimo.tracker.reportNightModeSwitch
import com.dallevex.nimo.tracker.reportRetention
import com.dallevex.nimo.tracker.reportStartupLink
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {
    private val TAG = "SplashActivity"

    /**
     * Set in onCreate. Its callback gets true when the splash should close; on false the normal
     * launch goes on. It is reached only through the consent callback, and activity results are
     * forwarded to it.
     */
    private var updateHandle: UpdateHandle? = null

    /**
     * Owns the consent step. Its completion callback starts the update check, and it also gets a
     * say in touch handling.
     */
    private var gdprHandle: GdprHandle? = null

    private val splashController: SplashController = SplashController()

    /**
     * Data of the launch intent, replaced by onNewIntent. It is used as the home page target
     * whenever routing supplies no destination of its own.
     */
    private var uri: Uri? = null
    /**
     * Copied into a new Bundle before the home page arguments are added, so these extras
     * themselves stay unchanged.
     */
    private var launchExtras: Bundle? = null
    /**
     * Launch source such as "desk", "push", "notification", "h5" or a scheme's from value. It is
     * written in handleLaunchIntent before any handler or preload reads it.
     */
    private var fromSource: String? = null
    /**
     * Non-null while a fade-in exists, which stops startFadeIn from running it twice;
     * cancelSplashAnimation resets it.
     */
    private var splashAnimation: AlphaAnimation? = null
    /**
     * Kept so onDestroy can dispose the countdown, stopping a late tick from opening the home page
     * after the activity is gone.
     */
    private var countDownDisposable: Disposable? = null


    protected override fun onCreate(savedInstanceState: Bundle?) {

        Trace.beginSection("SplashActivity")

        // When app init failed, only the error page is opened. super.onCreate still runs first, as
        // Android requires before the activity finishes.
        if (AppProvider.initFailed) {
            super.onCreate(savedInstanceState)
            PageFly.startPage(this, "com.dallevex.nimo.homepage.ui.activity.ErrorActivity")
            LogUtil.info(TAG, "SplashActivity : finish error")
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        CommonUtil.setFullScreenFlags(this)
        applyNightMode()
        uri = if (getIntent() != null) getIntent()!!.getData() else null
        launchExtras = if (getIntent() != null) getIntent()!!.getExtras() else null

        // This callback gates the normal launch. True closes the splash. False clears the badge,
        // reports retention and, unless the intent was routed elsewhere, starts the controller
        // with showSplash as its result handler and preloads home data.
        updateHandle = UpdateHandle.ImmediateUpdateHandle(this) {
            if (it) {
                finish()
            } else {
                clearPushBadge()
                reportRetention()
                if (!handleLaunchIntent()) {
                    splashController.start(this@SplashActivity, this::showSplash)
                    preloadHomeData()
                }
            }
        }

        // Consent completion starts the update check. updateHandle is assigned above, so it exists
        // by the time this lambda can run.
        gdprHandle = GdprHandle(this@SplashActivity) { this@SplashActivity.updateHandle?.checkUpdate() }

        // A splash recreated before app_main completes (e.g. by the night mode) leaves its listener
        // behind: only the splash still alive goes on.
        InitializerContainer.getInstance().getInitializer(Feature.app_main).addCompleteListener { if (!isDestroyed) gdprHandle?.checkConsent() }

        if (BuildChannel.isTestEnv()) {
            ToastUtil.showText("当前为测试环境！", 3000)
        }
        Trace.endSection()
    }

    private fun applyNightMode() {
        LogUtil.error(javaClass.simpleName, getApplicationContext().getResources().getConfiguration().uiMode.toString() + " from 深色值 lmq.")
        LogUtil.error(javaClass.simpleName, "getDefaultNightMode " + AppCompatDelegate.getDefaultNightMode())
        // Reads as (not a special ui mode and not the lite flavor) or click status set. In that
        // case night mode changes only on a random hit; otherwise it is applied directly and the
        // click status is recorded as true.
        if (!CommonUtil.isSpecialUiMode(NiMoApplication.getContext()) && "lite" != FlavorManager.getFlavorConfig()?.getBuildFlavor()
                || NightShiftSwitchManager.getInstance().isClickStatus()) {
            if (NightShiftSwitchManager.getInstance().isNightShiftRandomHit()) {
                NightShiftManager.getInstance().switchMode(this)
            }
        } else {
            LogUtil.error(javaClass.simpleName, " change to 深色 lmq.")
            NightShiftManager.getInstance().applyNightMode(this)
            NightShiftSwitchManager.getInstance().setClickStatus(true)
        }

        reportNightModeSwitch()
    }


    /**
     * 根据入口来源（直接打开、Push、H5）决定路由或展示启动页。
     * @return 是否已经完成跳转，true 表示不再继续展示 Splash
     */
    private fun handleLaunchIntent(): Boolean {
        // Source resolution and both reports run for every launch intent; only the jumps depend on
        // the task position.
        val intent = getIntent()
        if (intent != null) {
            val bundle = intent.getExtras()
            val uri = intent.getData()
            // The notification source wins over the H5 source, and "desk" is the fallback. For
            // example, a plain launcher tap with no extras and no data gives "desk".
            val src = resolveNotificationSource(bundle) ?: resolveH5Source(uri) ?: "desk"

            reportAppOpen(src, bundle)
            reportStartupLink(uri)
            // Must be set before handlePushMessage runs, because that method appends it to the
            // push action.
            fromSource = src
            LogUtil.debugFormatted(TAG, "from=%s,reportOpenApp", src)

            // Jumps happen only when this activity is not the task root. The || chain stops at the
            // first handler that succeeds, so at most one jump is taken, and every handler
            // returning true has already called finish.
            val intercepted = !isTaskRoot() && (handlePushMessage(bundle)
                    || handleSchemeJump(uri)
                    || handleHttpJump(uri)
                    || finishIfBroughtToFront(intent))
            if (intercepted) {
                return true
            }
        }
        return false
    }

    /**
     * 处理推送透传参数，根据 messagetype 与 action 分发跳转。
     * @param bundle 推送透传字典
     * @return true 表示已经跳转，false 表示不命中
     */
    private fun handlePushMessage(bundle: Bundle?): Boolean {
        if (bundle == null) {
            return false
        }
        val messagetype = bundle.getString("messagetype")
        val type = messagetype?.toInt()
        // Type 1 opens the web browser page with the whole push bundle as its arguments.
        if (type != null && type.toInt() == 1) {
            PageFly.startPageWithArgs(this, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle)

            LogUtil.info(TAG, "SplashActivity : finish messagePushJump 1")
            finish()
            return true
        } else if (type != null && type in setOf<Int>(2, 3, 4, 6, 8, 9, 10, 11)) {
            val action = bundle.getString("action")
            val servicetype = bundle.getString("servicetype")

            if (action == null) {
                return false
            }

            var jumpAction = action
            // The source is added unless the action already contains from. With source "push",
            // "live/12" becomes "live/12?from=push" and "live/12?x=1" becomes
            // "live/12?x=1&from=push".
            if (!action.contains("from") && !TextUtils.isEmpty(fromSource)) {
                jumpAction = if (action.contains("?")) "$action&from=$fromSource" else "$action?from=$fromSource"
            }
            LogUtil.info("dq-push", "splash jump page from push")
            PageDispatcher.Builder()
                    .setContext(this)
                    .build()
                    .launchUriWithServiceType(Uri.parse(jumpAction), servicetype)

            LogUtil.info(TAG, "SplashActivity : finish messagePushJump 2")
            finish()
            return true
        }
        return false
    }

    /**
     * 处理 nimo/nimotv Scheme 的深度链接跳转。
     * @param uri Intent#data
     * @return true 表示已跳转，false 表示不命中
     */
    private fun handleSchemeJump(uri: Uri?): Boolean {
        // Only nimo and nimotv schemes are taken, and they are dispatched with service type "0".
        if (uri == null || !isNimoScheme(uri.getScheme())) {
            return false
        }
        PageDispatcher.Builder()
                .setContext(this)
                .build()
                .launchUriWithServiceType(uri, "0")
        finish()
        return true
    }

    /**
     * 处理普通 HTTP(S) 跳转。
     * @param uri Intent#data
     * @return true 表示跳转成功，false 表示不命中
     */
    private fun handleHttpJump(uri: Uri?): Boolean {
        // A matching URL is handed over as event code 72 carrying the uri. The splash then closes
        // without opening a page itself.
        if (uri == null || !HttpJumpUtil.isNimoMobileUrl(uri)) {
            return false
        }
        EventBusManager.postIfSubscribed(EventCenter<Any?>(72, uri))
        finish()
        return true
    }

    /**
     * Activity 被带到前台（FLAG_ACTIVITY_BROUGHT_TO_FRONT）时直接 finish。
     * @param intent 当前 Intent
     * @return 是否执行了 finish
     */
    private fun finishIfBroughtToFront(intent: Intent): Boolean {
        if ((intent.getFlags() and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return true
        }
        return false
    }

    /**
     * 解析通知或 Push 来源字段，供上报与路由使用。
     */
    private fun resolveNotificationSource(bundle: Bundle?): String? {
        if (bundle != null) {
            // The notification flag is checked before messagetype, so a bundle holding both
            // reports "notification". Only the presence of messagetype matters here.
            if (bundle.getBoolean("FROM_NOTIFICATION", false)) {
                return "notification"
            }
            val pushType = bundle.get("messagetype")
            if (pushType != null) {
                return "push"
            }
        }
        return null
    }

    /**
     * 解析 H5 跳转来源，读取 Uri "from" 参数。
     */
    private fun resolveH5Source(uri: Uri?): String? {
        if (isNimoScheme(uri?.getScheme())) {
            var src = uri?.getQueryParameter("from")
            if (src != null) {
                return src
            }
            src = "h5"
            return src
        }
        return null
    }

    /**
     * 判断是否为 Nimo/NimoTV Scheme。
     */
    private fun isNimoScheme(scheme: String?): Boolean {
        return "nimo" == scheme || "nimotv" == scheme
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The splash controller sees every touch first. The consent handle's answer is used when
        // the handle exists; otherwise the default handling applies.
        splashController.dispatchTouch(event)
        return gdprHandle?.handleTouchEvent(event) ?: super.onTouchEvent(event)
    }

    /**
     * 清理 Push badge
     */
    private fun clearPushBadge() {
        // The stored push count is reset only when positive, while the launcher badge is cleared
        // on every call.
        if (TopSubscriptionConfig.getIconPushCount() > 0) {
            SharedPreferenceManager.putInt("icon_push_record", "Icon_push_num", 0)
        }
        PushIconBadgerHelper.clearBadge(NiMoApplication.getContext())
    }

    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the uri is refreshed here; launchExtras is left as it was.
        if (intent != null) {
            uri = intent.getData()
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateHandle?.handleActivityResult(requestCode, resultCode)
    }

    /**
     * Splash 期间预先加载首页数据。
     * 仅在开关开启且来源非 H5/Push/Notification 时执行。
     */
    private fun preloadHomeData() {
        // Skipped for the three listed sources. A desk launch, or a scheme with its own from value
        // such as "banner", still preloads when the test switch is on.
        if (ABTestManager.getInstance().isHomeDataPreLoad() && !(Companion.CONSTANT_H5 == fromSource || Companion.CONSTANT_PUSH == fromSource || Companion.CONSTANT_NOTIF == fromSource)) {
            LogUtil.debugFormatted(TAG, "HomeDataCache preLoad.%s", this.fromSource)
            SplashPresenter().loadHomeData()
        }
    }

    private fun showSplash(result: SplashController.SplashResult) {
        // The only path to the home page. It copies the launch extras, adds the target uri
        // (falling back to the stored one) and the source, opens the home page, finishes, then
        // reports the splash result. The countdown and both routeTo calls are given this function.
        val function: (Uri?) -> Unit = { dst ->
            val bundle = launchExtras?.let { Bundle(it) } ?: Bundle()
            bundle.putParcelable("uri", dst ?: uri)
            bundle.putString("from", fromSource)
            PageFly.startPageWithArgs(this, "com.dallevex.nimo.home.ui.HomeActivity", bundle)
            finish()
            reportFlashScreenAllShow(result.splashType, result.resId)
        }
        LogUtil.info(TAG, "show splash: $result, res file exists: ${result.resFile?.exists()}")

        val splashType = result.splashType
        val resFile = result.resFile
        // The ad is shown only for a type of 0 or more with an existing file. A type of -1, or a
        // file that is gone, opens the home page at once with the stored uri.
        if (splashType > -1 && resFile != null && resFile.exists()) {
            setupSplashViews(splashType, resFile, result.content, function)
        } else {
            function(uri)
        }
    }

    private fun setupSplashViews(splashType: Int, file: File, content: String?, function: (Uri?) -> Unit) {
        Log.d(TAG, "setup views")
        setContentView(R.layout.activity_splash)
        // intervalRange(1, 3, 1000, 1000 ms) emits 1, 2 and 3 at one, two and three seconds. The
        // label shows 2, 1 and 0, and the home page opens on the third tick.
        val count = 3
        val counter = requireViewById<TextView>(R.id.tv_count_down)
        val countDownSubscription = Observable.intervalRange(1, count.toLong(), 1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            counter.setText((count - it).toString())
                            if (it >= count) {
                                function(uri)
                            }
                        })
        countDownDisposable = countDownSubscription
        // Close and tap both dispose the countdown before routing, so the timed exit cannot fire
        // as well. They pass 0 and 1 respectively to routeTo.
        requireViewById<ImageView>(R.id.iv_splash_close)
                .setOnClickListener {
                    countDownSubscription.dispose()
                    splashController.routeTo(splashType, 0, function)
                }
        val jumpListener = View.OnClickListener {
            countDownSubscription.dispose()
            splashController.routeTo(splashType, 1, function)
        }
        val titleView = requireViewById<TextView>(R.id.tv_splash_title)
        val countView = requireViewById<FrameLayout>(R.id.fl_count_down)
        CommonUtil.setTextDirectionForLocale(titleView)
        val image = requireViewById<ImageView>(R.id.iv_splash)
        titleView.setOnClickListener(jumpListener)
        image.setOnClickListener(jumpListener)
        val splashLayout = requireViewById<FrameLayout>(R.id.fl_splash)
        titleView.setText(content)
        // Title and countdown stay hidden until the image load ends, although the countdown is
        // already running.
        titleView.setVisibility(View.GONE)
        countView.setVisibility(View.GONE)
        ImageLoadManager.getInstance().with(this)
                .file(file)
                .dontAnimate()
                .memoCacheStrategy(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                    override fun onSuccess(bitmap: Bitmap?) {
                        // The load callback can arrive after the activity is gone, so views are
                        // touched only while the activity is still alive.
                        if (bitmap != null && !CommonViewUtil.isActivityDestroyed(this@SplashActivity)) {
                            image.setImageBitmap(bitmap)
                            titleView.setVisibility(View.VISIBLE)
                            countView.setVisibility(View.VISIBLE)
                            startFadeIn(splashLayout)
                        }
                    }

                    override fun onFail(message: String?, errorDrawable: Drawable?) {
                        // On failure, the title and countdown still appear without an image, and
                        // the countdown still leads to the home page.
                        titleView.setVisibility(View.VISIBLE)
                        countView.setVisibility(View.VISIBLE)
                        LogUtil.debug(TAG, "SplashActivity load : onFail : $message")
                    }
                })
    }

    private fun startFadeIn(view: View) {
        // Only the first call animates. The view fades from transparent to opaque over 300 ms.
        if (splashAnimation == null) {
            try {
                splashAnimation = AlphaAnimation(0.0f, 1.0f)
                splashAnimation?.setDuration(300)
                view.startAnimation(splashAnimation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // The controller and the countdown are stopped on every destroy, including after an init
        // failure; the remaining cleanup runs only when init succeeded.
        splashController.stop()
        countDownDisposable?.dispose()
        if (!AppProvider.initFailed) {
            cancelSplashAnimation()
            CommonUtil.fixSamsungEmergencyContext()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the fade-in only if the activity already counts as destroyed; an ordinary pause
        // leaves it running.
        if (CommonViewUtil.isActivityDestroyed(this)) {
            cancelSplashAnimation()
        }
    }

    private fun cancelSplashAnimation() {
        splashAnimation?.cancel()
        splashAnimation = null
    }

    override fun finish() {
        // Every exit passes here, including the jump handlers and the update callback. Home entry
        // is reported only when init succeeded, while the ad helper is released on each call.
        if (!AppProvider.initFailed) {
            reportHomeEnter()
        }
        releaseSplashAd()
        super.finish()
    }

    /**
     * 释放 Splash 广告下载助手。
     */
    private fun releaseSplashAd() {
        val helper: SplashAdDownLoadHelper? = SplashAdHelper.getInstance().getDownloadHelper()
        if (helper != null) {
            helper.release()
        }
    }

    // Views of the splash layout, filled by SplashActivity_ViewBinding.
    @JvmField var mRootLayout: RelativeLayout? = null
    @JvmField var ivSplash: ImageView? = null
    @JvmField var tvSplashTitle: TextView? = null
    @JvmField var ivSplashClose: ImageView? = null
    @JvmField var flSplashPanel: FrameLayout? = null
    @JvmField var wrapSplashFooter: View? = null
    @JvmField var ivFootContent: ImageView? = null
    @JvmField var tvCountDown: TextView? = null

    companion object {
        /**
         * Sources for which preloadHomeData does not run. They equal the strings that the resolve
         * methods return.
         */
        private val CONSTANT_H5 = "h5"
        private val CONSTANT_PUSH = "push"
        private val CONSTANT_NOTIF = "notification"
    }
}
