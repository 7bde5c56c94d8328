/*
 * Hosts a developer screen for trying React Native pages and mini apps in several launch modes,
 * and for stress-testing the download manager. A radio group sets one of three mutually exclusive
 * flags (web view, fragment, mini app) or clears them all. onClicked reads those flags to route
 * each button: to ReactRouter as a full page, to an RN fragment added into wrap_rn_page_root_view,
 * or to a mini app panel or router launch. miniAppList is filled by a binder registered in
 * onCreate, by openMiniAppFromList when the list is empty, and by each local debug launch.
 * createTime and loadStartTime carry load timing from openRnFragment to reactLoadListener.
 */
package com.dallevex.nimo.homepage.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.OnClick
import com.duowan.MidExtQuery.ExtAppCspPolicy
import com.duowan.MidExtQuery.ExtComEndpoint
import com.duowan.MidExtQuery.ExtMain
import com.duowan.MidExtQuery.ExtVersion
import com.duowan.ark.ArkUtils
import com.dallevex.hybrid.react.controller.ReactPageController
import com.dallevex.hybrid.react.ui.HYReactFragment
import com.dallevex.hybrid.react.ui.OnReactLoadListener
import com.dallevex.hybrid.react.utils.FixBugUtils
import com.dallevex.hybrid.react.utils.FixLeakUtil
import com.dallevex.libnightshift.manager.NightShiftManager
import com.duowan.ark.bind.ViewBinder
import com.dallevex.nimo.R
import com.dallevex.nimo.common.Feature
import com.dallevex.nimo.common.rnmodules.NimoMiniAppViewModel
import com.dallevex.nimo.common.rnmodules.ReactUtil
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.initializer.InitializerContainer
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.react.DynamicConfigResult
import com.dallevex.nimo.react.I18nUtilCompat
import com.dallevex.nimo.react.ReactRouter
import com.dallevex.nimo.react.dev.ReactQrCodeInterceptor
import com.dallevex.nimo.react.miniapp.MiniAppPanelFragment
import com.dallevex.nimo.react.miniapp.NimoMiniAppRouter
import com.dallevex.nimo.react.util.NimoRnUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.oak.miniapp.MiniAppInfo
import com.dallevex.oak.miniapp.Singleton
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback
import huya.com.libcommon.CommonApplication
import com.dallevex.nimo.network.download.DownloadListener
import huya.com.network.download.DownloadManager
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Has no presenter and no loading target view; its state lives in the mode flags, miniAppList and
 * the ButterKnife-bound views declared further down.
 */
class DevDebugActivity : BaseActivity<Any, AbsBasePresenter<Any>>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_dev_debug
    }

    @SuppressLint("NonConstantResourceId")
    override fun initView() {
        // Fragment and mini app modes always start off, but web view mode is restored from the
        // preference. It is the inverse of the stored "enable RN" flag, which defaults to true, so
        // web view mode defaults to false.
        miniAppMode = false
        fragmentMode = false
        webViewMode = !SharedPreferenceManager.readValue("preference_rn_setting", "sp_key_enable_rn", true)
        ckbWebView?.isChecked = webViewMode
        // Each choice sets all three flags together, so at most one mode is on at a time.
        // ckb_close turns all three off, which selects the default ReactRouter page path in
        // onClicked.
        mRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.ckb_minapp -> {
                    miniAppMode = true
                    fragmentMode = false
                    webViewMode = false
                }
                R.id.ckb_close -> {
                    miniAppMode = false
                    fragmentMode = false
                    webViewMode = false
                }
                R.id.ckb_open_rn_in_fragment -> {
                    fragmentMode = true
                    webViewMode = false
                    miniAppMode = false
                }
                R.id.ckb_webview -> {
                    webViewMode = true
                    fragmentMode = false
                    miniAppMode = false
                    // Only the web view choice writes the preference. Because webViewMode was just
                    // set to true, this always stores false for sp_key_enable_rn, and the next
                    // initView reads that back as web view mode on.
                    SharedPreferenceManager.writeValue("preference_rn_setting", "sp_key_enable_rn", !webViewMode)
                }
                else -> {
                }
            }
        }

        val nightShiftManager = NightShiftManager.getInstance()
        // In night mode two of the radio buttons get white text so they stay readable on the dark
        // theme.
        if (nightShiftManager.isNightMode()) {
            ckbWebView?.setTextColor(Color.WHITE)
            ckbOpenInFragment?.setTextColor(Color.WHITE)
        }
        FixBugUtils.fixSharedElementTransition(this)
        // A failure while setting up I18nUtilCompat is printed and swallowed, so the screen still
        // opens.
        try {
            I18nUtilCompat.setup(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun initDefaultData() {

    }

    override fun initListener() {

    }

    /**
     * From Android N on, the activity's context is rebuilt with the application's locale list,
     * with its first entry as the primary locale. RN pages hosted here then follow the app's
     * language rather than the activity's configuration.
     */
    override fun attachBaseContext(newBase: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val configuration = newBase.resources.configuration
                val appConfiguration =
                    newBase.applicationContext.resources.configuration
                val locales = appConfiguration.locales
                configuration.setLocale(locales[0])
                configuration.locales = locales
                val context = newBase.createConfigurationContext(configuration)
                super.attachBaseContext(context)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.attachBaseContext(newBase)
    }

    fun isImmersiveEnabled(): Boolean {
        return false
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    @OnClick(
        R.id.btn_live_end,
        R.id.btn_my_subscribers,
        R.id.btn_preview_rn,
        R.id.btn_config_hook,
        R.id.btn_clear_local_js_bundle,
        R.id.btn_test_multi_download,
        R.id.iv_toolbar_back,
        R.id.btn_mini_app
    )
    /**
     * If RN is not initialized, a toast is shown first. In mini app or fragment mode the react
     * feature is then initialized, a DynamicConfigResult event is posted, and the click is
     * consumed without acting, so the user must tap again. In the other modes the click carries on
     * into the switch.
     */
    fun onClicked(view: View) {
        val rnInitialized = NimoRnUtil.isAppInitialized
        if (!rnInitialized) {
            ToastUtil.showShort("RN hasn't been initialized.")
            if (miniAppMode || fragmentMode) {
                InitializerContainer.getInstance().initFeature(AppProvider.getApplication(), Feature.react)
                ArkUtils.send(DynamicConfigResult())
                return
            }
        }
        when (view.id) {
            R.id.btn_preview_rn -> {
                val rn = etRnAddress?.text
                // An empty address does nothing. Otherwise the text is trimmed of every character
                // up to and including a space (whitespace and control characters) before being
                // handed to the QR-code interceptor as if it had been scanned.
                if (rn == null || TextUtils.isEmpty(rn.toString())) {
                    return
                }
                ReactQrCodeInterceptor.getInstance().intercept(rn.toString().trim { it <= ' ' })
                return
            }

            R.id.iv_toolbar_back -> finish()

            R.id.btn_live_end -> {
                // params and uri are only used by the final default branch. The fragment branch
                // builds its own URI with hideBar=false and an rntitle, and the mini app branch
                // ignores both.
                val params = HashMap<String, Any>()
                params.put("hideBar", "true")
                params["rnentry"] = ReactRouter.liveEndModule
                val uri =
                    Uri.parse("http://m.video.example?hyaction=newrn&rnmodule=LiveEnd&rnentry=LiveEnd&hideBar=true")
                val bundle = Bundle()
                bundle.putString("backgroundColor", "#CCCCCC")
                if (miniAppMode) {
                    // An empty bundle URL makes openLocalDebugMiniApp fall back to DEFAULT_RN_URL.
                    // false selects showMiniApp, so the panel fragment is added in place rather
                    // than launched through the router.
                    openLocalDebugMiniApp("", false)
                } else if (fragmentMode) {
                    openRnFragment(
                        Uri.parse("http://m.video.example?hyaction=newrn&rnmodule=LiveEnd&rntitle=LiveEnd&rnentry=LiveEnd&hideBar=false"),
                        bundle
                    )
                } else {
                    ReactRouter.openUriWithExtras(this, uri, bundle, params)
                }
                return
            }
            R.id.btn_my_subscribers -> {
                val entry = ReactRouter.subscribersModule
                if (miniAppMode) {
                    // In mini app mode this button opens an entry from miniAppList instead of the
                    // subscribers module.
                    openMiniAppFromList()
                } else if (fragmentMode) {
                    var uri =
                        Uri.parse("http://m.video.example?hyaction=newrn&rnmodule=" + entry + "&rnentry=" + entry + "&hideBar=true")
                    // useLocalBundle swaps the module URI for the fixed debug bundle URL, so the
                    // fragment loads from the development server.
                    if (useLocalBundle) {
                        uri = Uri.parse(DEFAULT_RN_URL)
                    }
                    openRnFragment(uri, null)
                } else {
                    val title = ResourceUtils.getString(R.string.subscribers_title)
                    ReactRouter.openModule(this, entry, title)
                }
                return
            }
            R.id.btn_config_hook -> {
                val debug_address = etRnHookUrl?.text
                // Unlike the preview button, an empty hook URL is still passed to the interceptor;
                // only a null text is skipped.
                if (debug_address != null) {
                    ReactQrCodeInterceptor.getInstance().intercept(debug_address.toString().trim { it <= ' ' })
                }
                return
            }
            R.id.btn_clear_local_js_bundle -> {
                // This only reports state through a toast: whether RN is initialized and, if it
                // is, the current value of NimoRnUtil.isBundleReady.
                if (!rnInitialized) {
                    ToastUtil.showShort("init rn")
                } else {
                    ToastUtil.showShort("clearAndRestRnRes " + NimoRnUtil.isBundleReady)
                }
            }

            R.id.btn_test_multi_download -> {
                // The permission request is asynchronous and its result is not awaited, so the
                // downloads below start whether or not storage access is granted yet.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(requiredPermissions, 1000)
                }
                // When getExternalFilesDir returns null, Kotlin string concatenation yields
                // "null/nimo/test.mp4". This path is only logged and toasted; filePath is then
                // reassigned to the external storage root, and that is where the download is
                // written.
                var filePath = CommonApplication.getContext().getExternalFilesDir(null)?.absolutePath + "/nimo"
                filePath += "/test.mp4"
                val savedFolderPath = String.format("downloadSavedPath=%s", filePath)
                LogUtil.info("dq-download", "downloadSavedPath=%s", filePath)
                ToastUtil.showShort(savedFolderPath)
                filePath = Environment.getExternalStorageDirectory().absolutePath
                filePath += "/nimo/test.rar"
                LogUtil.info("dq-download", "downloadSavedPath=%s", filePath)
                // Web view mode runs a single download. Every other mode starts 51 threads (i from
                // 0 to 50 inclusive), each downloading the same URL to the same path, to exercise
                // the manager under concurrency.
                if (webViewMode) {
                    downloadFile(
                        "https://assets.example/gift/EE7D5D73C5C340074754280B2AFAE6B8_1d13b0a57ee44f9cd376562f96731b1b.mp4",
                        filePath
                    )
                } else {
                    // start many concurrent downloads of the same file
                    var i = 0
                    while (i <= 50) {
                        object : Thread() {
                            override fun run() {
                                downloadFile(
                                    "https://assets.example/gift/EE7D5D73C5C340074754280B2AFAE6B8_1d13b0a57ee44f9cd376562f96731b1b.mp4",
                                    filePath
                                )
                            }
                        }.start()
                        i++
                    }
                }
            }
            R.id.btn_mini_app -> {
                val miniAppName = etMiniAppName?.text
                if (miniAppName != null) {
                    // The trimmed input replaces miniAppUrl only when the field is bound.
                    // Otherwise the previous value is reused by launchMiniAppFromInput.
                    miniAppUrl = miniAppName.toString().trim { it <= ' ' }
                }
                launchMiniAppFromInput()
            }
            else -> {
            }
        }

    }

    /**
     * Empty input or an http URL is first looked up in ReactUtil.miniAppList. A match has its
     * viewer path forced to DEFAULT_RN_URL and is launched; no match builds a local debug mini app
     * from the URL. Any other text is treated as a mini app name and launched with whatever the
     * lookup returns, including null.
     */
    private fun launchMiniAppFromInput() {
        if (TextUtils.isEmpty(miniAppUrl)) {
            // The toast only prompts the user. Execution continues, and an empty value takes the
            // URL branch below.
            ToastUtil.showShort("请输入小程序名称或者完整调试url")
        }
        if (TextUtils.isEmpty(miniAppUrl) || miniAppUrl.startsWith("http")) {
            val miniAppInfo = ReactUtil.findMiniApp(ReactUtil.miniAppList, miniAppUrl)
            if (miniAppInfo != null) {
                miniAppInfo.comEndpoint?.extViewerPath = DEFAULT_RN_URL
                NimoMiniAppRouter.launch(this, miniAppUrl, miniAppInfo)
            } else {
                openLocalDebugMiniApp(miniAppUrl, true)
            }
        } else {
            val miniAppInfo = ReactUtil.findMiniApp(ReactUtil.miniAppList, miniAppUrl)
            NimoMiniAppRouter.launch(this, miniAppUrl, miniAppInfo)
        }
    }

    /**
     * Lazily copies ReactUtil.miniAppList when nothing has been loaded yet. With exactly one entry
     * it picks index 0; with more than two it picks index 2. After miniAppListBinder runs, index 0
     * is a placeholder, so index 2 is the second app it kept. Any other size leaves null, and
     * showMiniApp then adds nothing.
     */
    private fun openMiniAppFromList() {
        if (miniAppList.size == 0) {
            miniAppList.addAll(ReactUtil.miniAppList)
        }
        var miniAppInfo: MiniAppInfo? = null
        if (miniAppList.size == 1) {
            miniAppInfo = miniAppList[0]
        }

        if (miniAppList.size > 2) {
            miniAppInfo = miniAppList[2]
        }

        openMiniApp(miniAppInfo)
    }

    private fun openMiniApp(miniAppInfo: MiniAppInfo?) {
        val tip = String.format("prepareOpenMiniApp mData.size=%s", miniAppList.size)
        LogUtil.info("dq-mini-app", "miniAppInfo=%s", miniAppInfo)
        ToastUtil.showShort(tip)
        // Type 1 makes showMiniApp add a MiniAppPanelFragment rather than the popup container.
        showMiniApp(miniAppInfo, 1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder is registered before the view model loads the list, so the loaded list
        // reaches miniAppListBinder. The binder field is declared below onCreate but is
        // initialized during construction, so it is already set here.
        Singleton.getComponent().miniAppModule.bindMiniAppList(this, miniAppListBinder)
        val miniAppViewModel = ViewModelProviders.of(this).get(
            NimoMiniAppViewModel::class.java
        )
        miniAppViewModel.loadMiniAppList()
    }

    /**
     * Each non-null delivery rebuilds miniAppList: it clears the list, inserts a MiniAppInfo(null,
     * null) placeholder at index 0, then appends only the non-null entries whose showForm is 1.
     * For example, three apps with showForm 1, 0, 1 give a list of size 3: the placeholder and the
     * two matching apps.
     */
    private val miniAppListBinder = object :
        ViewBinder<Activity, List<MiniAppInfo>>() {
        override fun bind(activity: Activity?, miniAppInfoList: List<MiniAppInfo>?): Boolean {
            LogUtil.info("dq-mini-app", "miniAppInfoList=%s", miniAppInfoList)
            if (miniAppInfoList != null) {
                miniAppList.clear()
                miniAppList.add(MiniAppInfo(null, null))
                for (miniAppInfo in miniAppInfoList) {
                    if (miniAppInfo != null && 1 == miniAppInfo.showForm) {
                        miniAppList.add(miniAppInfo)
                    }
                }
            }
            // Returns false after every delivery, including a null list, which leaves miniAppList
            // untouched.
            return false
        }
    }

    /**
     * Appends results to miniAppList without clearing or filtering, unlike the binder. A null or
     * empty result and onFailed only log.
     */
    private fun requestMiniAppList() {

        Singleton.getComponent().miniAppModule.requestMiniAppList(object :
            RequestMiniAppListCallback {
            override fun onSuccess(miniAppInfoList: List<MiniAppInfo>?) {
                LogUtil.info("dq-mini-app", "miniAppInfoList=%s", miniAppInfoList)
                if (miniAppInfoList != null && !miniAppInfoList.isEmpty()) {
                    miniAppList.addAll(miniAppInfoList)
                }
            }

            override fun onFailed() {
                LogUtil.debug("dq-mini-app", "onFailed")
            }
        })
    }

    /**
     * A no-argument Handler binds to the looper of the thread constructing the activity, so the
     * download progress callbacks are posted back to that thread before they touch the button.
     */
    private val handler = Handler()
    /**
     * Last mini app name or URL typed into etMiniAppName, trimmed; it starts empty.
     */
    private var miniAppUrl = ""
    /**
     * Shared mini app list read by openMiniAppFromList and the popup, and appended to by every
     * local debug launch, so repeated launches add duplicate entries.
     */
    private val miniAppList = ArrayList<MiniAppInfo>()

    /**
     * Builds a synthetic mini app with name "nimo", uuid "100", wildcard network and image host
     * allow-lists and fixed version details. Its endpoint points at bundleUrl, or DEFAULT_RN_URL
     * when bundleUrl is empty. useDynamicConfig chooses between a router launch under
     * "nm-dev-mini-app" and adding the panel fragment directly.
     */
    private fun openLocalDebugMiniApp(bundleUrl: String, useDynamicConfig: Boolean) {
        val userAgent = String.format("openLocalDebugMiniApp %s", bundleUrl)
        LogUtil.info("dq-mini-app", "ua=%s", userAgent)
        ToastUtil.showShort(userAgent)
        val miniAppInfo = ExtMain().apply {
            extName = "nimo"
            extUuid = "100"
            extVersionType = 0

            val extAppCspPolicy = ExtAppCspPolicy()
            extAppCspPolicy.networkHostWl = "*"
            extAppCspPolicy.imageHostWl = "*"
            this.extAppCspPolicy = extAppCspPolicy

            val extVersion = ExtVersion()
            extVersion.extAuthorName = "sample-author"
            extVersion.extVersion = "1.0.0"
            extVersion.extVersionId = 1
            extVersion.extSdkVersion = "1.0.0"
            this.extVersionDetail = extVersion
        }

        val extComEndpoint = ExtComEndpoint()
        if (TextUtils.isEmpty(bundleUrl)) {
            extComEndpoint.extViewerPath = DEFAULT_RN_URL
        } else {
            extComEndpoint.extViewerPath = bundleUrl
        }
        extComEndpoint.extType = "nimo"
        // showForm 1 matches the value miniAppListBinder keeps, so this entry has the same form as
        // the listed apps.
        extComEndpoint.showForm = 1
        val miniAppInfo1 =
            MiniAppInfo(miniAppInfo, extComEndpoint)
        miniAppList.add(miniAppInfo1)

        if (useDynamicConfig) {
            NimoMiniAppRouter.launch(this, "nm-dev-mini-app", miniAppInfo1)
        } else {
            showMiniApp(miniAppInfo1, 1)
        }
    }

    /**
     * A null info is ignored. Type 1 adds a panel fragment over wrap_rn_page_root_view with
     * commit(), which throws if it runs after the activity state is saved. Any other type shows
     * the popup for the whole miniAppList.
     */
    private fun showMiniApp(
        miniAppInfo: MiniAppInfo?,
        type: Int
    ) {
        if (miniAppInfo == null) {
            return
        }
        if (type == 1) {
            val miniAppPanelFragment =
                MiniAppPanelFragment.newInstance(miniAppInfo)
            fragmentManager.beginTransaction()
                .add(R.id.wrap_rn_page_root_view, miniAppPanelFragment as Fragment).commit()
        } else {
            showMiniAppPopup(miniAppList)
        }
    }

    private fun showMiniAppPopup(miniAppInfoList: List<MiniAppInfo>) {
        // The popup gets a copy of the list, so later changes to miniAppList do not reach it. A
        // null container means nothing is shown.
        val absMiniAppPopupContainer = Singleton.getComponent().miniAppUi.getPopupContainer(ArrayList<MiniAppInfo>(miniAppInfoList))
        if (absMiniAppPopupContainer != null) {
            // Replacing under miniAppFragmentTag keeps at most one popup in wrap_mini_app_root.
            // commitAllowingStateLoss lets the transaction run even after the state is saved.
            fragmentManager.beginTransaction()
                .replace(R.id.wrap_mini_app_root, absMiniAppPopupContainer, miniAppFragmentTag)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Starts one download through the shared DownloadManager. Success and errors are only logged.
     * Progress values are posted through handler and shown as the button's text, so concurrent
     * downloads overwrite each other's progress.
     */
    fun downloadFile(url: String?, savePath: String?) {
        DownloadManager.INSTANCE.startDownload(url, savePath, object : DownloadListener {
            override fun onSuccess() {
                LogUtil.debug("dq-download", "onSuccess=")
            }

            override fun onError(errorCode: Int) {
                LogUtil.info("dq-download", "onError=%s", errorCode)
            }

            override fun onProgress(progress: Int) {
                handler.post { btnTestMultiDownload?.text = progress.toString() }
            }
        })
    }



    /**
     * Set at onLoadStart and read at onLoadFinished to measure RN load duration in milliseconds.
     */
    private var loadStartTime: Long = 0

    /**
     * Set by openRnFragment just before the fragment is added; it is the baseline for the
     * onLoadStart log.
     */
    private var createTime: Long = 0
    /**
     * Logs two intervals. For example, with createTime 1000, a start at 1250 and a finish at 1900,
     * it logs 250 for creation-to-start and 650 for start-to-finish.
     */
    private val reactLoadListener = object : OnReactLoadListener() {
        override fun onLoadStart() {
            loadStartTime = System.currentTimeMillis()
            LogUtil.debug("RxBaseActivity", "dq-rn onLoadStart-onCreateTime=" + (loadStartTime - createTime))
        }

        override fun onLoadFinished() {
            LogUtil.debug("RxBaseActivity", "dq-rn onLoadFinished-onLoadStart=" + (System.currentTimeMillis() - loadStartTime))
        }

        override fun onLoadError(errMsg: String) {
            LogUtil.debug("dq-rn", "onLoadError=$errMsg")
        }
    }

    /**
     * Holds the activity only weakly, so a fragment that keeps this delegate does not keep the
     * activity alive. Once the activity is collected, handleArgument returns false and
     * ReactPageController is not called.
     */
    private class ActivityControllerDelegate(activity: Activity) : HYReactFragment.IControllerDelegate {
        private val activityRef: WeakReference<Activity> = WeakReference(activity)
        override fun handleArgument(argument: ReactPageController.Argument): Boolean {
            return if (activityRef == null) {
                false
            } else {
                val activity = activityRef.get()
                activity != null && ReactPageController.handle(activity, argument)
            }
        }
    }

    /**
     * Only non-null fragments are added. Only HYReactFragment instances get the controller
     * delegate and the load listener, so the timing logs appear only for that type.
     */
    private fun openRnFragment(uri: Uri, extra: Bundle?) {
        val fragment: Fragment? = ReactRouter.createFragmentFromUri(uri, extra, null, null)
        if (fragment != null) {
            createTime = System.currentTimeMillis()
            if (fragment is HYReactFragment) {
                fragment.setControllerDelegate(controllerDelegate)
                fragment.setOnReactLoadListener(reactLoadListener)
            }
            fragmentManager.beginTransaction().add(R.id.wrap_rn_page_root_view, fragment).commit()
        }
    }

    /**
     * Created once per activity and shared by every RN fragment this screen opens.
     */
    private val controllerDelegate = ActivityControllerDelegate(this)
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, then registers this activity with the mini app module.
        FixLeakUtil.fixLeak(this)
        Singleton.getComponent().miniAppModule.register(this)
    }

    fun onPageIndexChanged(index: Int) {}
    fun registerEventCenter(eventCenter: EventCenter<*>?) {}


    @BindView(R.id.et_rn_address)
    @JvmField
    var etRnAddress: EditText? = null

    @BindView(R.id.et_hook_url)
    @JvmField
    var etRnHookUrl: EditText? = null

    @BindView(R.id.btn_test_multi_download)
    @JvmField
    var btnTestMultiDownload: Button? = null

    @BindView(R.id.btn_mini_app)
    @JvmField
    var btnMiniApp: Button? = null

    @BindView(R.id.et_mini_app_name)
    @JvmField
    var etMiniAppName: EditText? = null

    @BindView(R.id.wrap_rn_page_root_view)
    @JvmField
    var wrapRnPageRootView: ViewGroup? = null

    @BindView(R.id.main_radiogroup)
    @JvmField
    var mRadioGroup: RadioGroup? = null
    @BindView(R.id.ckb_webview)
    @JvmField
    var ckbWebView: RadioButton? = null
    @BindView(R.id.ckb_minapp)
    @JvmField
    var ckbMiniApp: RadioButton? = null
    @BindView(R.id.ckb_open_rn_in_fragment)
    @JvmField
    var ckbOpenInFragment: RadioButton? = null

    /**
     * When true, fragment mode's subscribers button loads DEFAULT_RN_URL instead of the module
     * URI.
     */
    private var useLocalBundle = false
    /**
     * Mode flags kept mutually exclusive by the radio group listener; when all are false, buttons
     * use the plain ReactRouter paths.
     */
    private var webViewMode = false
    private var miniAppMode = false

    private var fragmentMode = false

    companion object {

        /**
         * Storage permissions requested before the download test, since the target path is under
         * the external storage root.
         */
        private val requiredPermissions = arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * Fallback RN bundle URL used for local debug mini apps, for matched http inputs and for
         * fragment mode when useLocalBundle is set.
         */
        const val DEFAULT_RN_URL =
            "http://172.21.18.12:8081/index.bundle?rnentry=nimo-subscribers&platform=android&rnext=1&hyaction=newrn"

        /**
         * Formatting with Locale.US gives "mini_app_fragment_100_nimo", which matches the uuid and
         * name of the synthetic debug mini app.
         */
        private val miniAppFragmentTag = String.format(Locale.US, "mini_app_fragment_%s_%s", 100, "nimo")
    }

}
