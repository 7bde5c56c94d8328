/*
 * Hosts one mini-app in its own screen. onCreate reads the title, rnmodule and MiniAppInfo extras
 * written by NimoMiniAppRouter.launch, builds the action bar and the state views, then adds a
 * MiniAppPanelFragment. Three FrameLayouts hold the loading view, the error view and the fragment,
 * and each show method makes exactly one of them visible. The fragment's load callbacks call these
 * methods. On error the activity tries ReactRouter.openFallback with rnModule and closes itself
 * when that call returns true.
 */
package com.dallevex.nimo.react.miniapp

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dallevex.hybrid.react.HYReact
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.utils.FixLeakUtil
import com.dallevex.nimo.react.R
import com.dallevex.nimo.react.ReactRouter
import com.dallevex.nimo.react.ui.NimoReactActionBar
import com.dallevex.nimo.react.util.NimoRnUtil
import com.dallevex.oak.miniapp.MiniAppInfo

class NimoMiniAppActivity : AppCompatActivity(), NimoReactActionBar.OnReactActionBarListener {

    companion object {
        private val tag = NimoMiniAppActivity::class.java.simpleName
    }

    private var actionBar: NimoReactActionBar? = null

    private var loadingContainer: FrameLayout? = null
    private var errorContainer: FrameLayout? = null
    private var fragmentContainer: FrameLayout? = null

    private var title: String? = null

    private var rnModule: String? = null

    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, whose findViewById calls need this layout.
        setContentView(R.layout.activity_nimo_mini_app)

        val intent = intent
        // With no intent nothing is set up: the containers stay null, so the show methods do
        // nothing through their safe calls.
        if (intent != null) {
            initView(intent)
            // These keys must match the ones NimoMiniAppRouter.launch writes; title is read here
            // before showMiniAppFragment uses it in its message.
            title = intent.getStringExtra("title")
            rnModule = intent.getStringExtra("rnmodule")
            // On recreation the fragment manager restores the existing panel fragment.
            if (savedInstanceState == null) {
                showMiniAppFragment(intent.getParcelableExtra(NimoMiniAppRouter.miniAppInfoKey))
            }
        }

    }

    private fun showMiniAppFragment(info: MiniAppInfo?) {
        // Without a MiniAppInfo the activity stays open with no panel and no loading or error view
        // set.
        if (info == null) {
            return
        }

        val fragment = MiniAppPanelFragment.newInstance(info)
        // Uses the platform fragment manager, the same android.app API the panel fragment uses for
        // its child panel.
        fragmentManager
                .beginTransaction()
                .add(R.id.nm_mini_app_fragment_container, fragment)
                .commit()

        val message = "mini-app > $title"
        // The toast appears only when NimoRnUtil.isSnapshotVersion returns true; the debug log is
        // written every time.
        if (NimoRnUtil.isSnapshotVersion(this)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        Log.d("dq-mini-app", message)
    }

    override fun attachBaseContext(newBase: Context) {
        try {
            // On API 24 and above the context is rebuilt with the application's locale list, with
            // its first entry as the main locale. For example, with locales [id-ID, en-US], id-ID
            // becomes the main locale and both stay in the list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val configuration = newBase.resources.configuration
                val systemLocale = newBase.applicationContext.resources.configuration.locales
                val locale = systemLocale[0]
                configuration.setLocale(locale)
                configuration.setLocales(systemLocale)
                super.attachBaseContext(newBase.createConfigurationContext(configuration))
                return
            }
        } catch (e: Exception) {
            // If the locale setup throws, the code falls through and attaches the base context
            // unchanged.
            e.printStackTrace()
        }

        super.attachBaseContext(newBase)
    }

    override fun finish() {
        super.finish()
        cancelPendingCallbacks()
    }

    private fun cancelPendingCallbacks() {
        // Passing null removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        FixLeakUtil.fixLeak(this)
    }

    private fun initView(intent: Intent) {

        initLoadingContainer()
        initErrorContainer()

        fragmentContainer = findViewById(R.id.nm_mini_app_fragment_container)

        actionBar = NimoReactActionBar(this)
        // The action bar asks this activity for its buttons: back is shown and share is hidden.
        actionBar!!.setListener(this)
        actionBar!!.setupFromIntent(intent)
    }

    private fun initLoadingContainer() {
        loadingContainer = findViewById(R.id.nm_mini_app_loading_container)
        // The loading view is built into its container by HYReact's state view creator; the error
        // container gets the creator's empty view.
        HYReact.getStateViewCreator().onCreateLoadingView(loadingContainer)
    }

    private fun initErrorContainer() {
        errorContainer = findViewById(R.id.nm_mini_app_error_container)
        HYReact.getStateViewCreator().onCreateEmptyView(errorContainer)
    }

    fun showLoading() {
        try {
            // loading: true error: false fragment: false
            errorContainer?.visibility = View.GONE
            loadingContainer?.visibility = View.VISIBLE
            fragmentContainer?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showContent() {
        try {
            // content: true error: false loading: false
            errorContainer?.visibility = View.GONE
            loadingContainer?.visibility = View.GONE
            fragmentContainer?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showError(errMsg: String) {
        try {
            errorContainer?.visibility = View.VISIBLE
            loadingContainer?.visibility = View.GONE
            fragmentContainer?.visibility = View.GONE

            // With an empty errMsg the message is just "mini-app > e:".
            val message = "mini-app > e:$errMsg"

            if (NimoRnUtil.isSnapshotVersion(this)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            ReactLog.logDebug("dq-mini-app", message)

            // The module in rnModule may be null or empty. This activity finishes only when
            // openFallback reports success for it.
            if (ReactRouter.openFallback(this, rnModule)) {
                finish()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The back button in the action bar goes the same way as the system back key.
     */
    override fun onBackButtonClick(v: View) {
        exitActivity()
    }

    private fun exitActivity() {
        try {
            hideSoftInput()
            // If the back handling throws, the error is logged and finish is called directly.
            onBackPressed()
        } catch (e: Exception) {
            ReactLog.logError(tag, "finishActivity crashed %s", e)
            finish()
        }
    }

    private fun hideSoftInput() {
        // The cast allows null, so if the service is missing the keyboard is simply not hidden.
        val inputManager = application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    /**
     * Does nothing, since showShareButton returns false.
     */
    override fun onShareButtonClick(v: View) {

    }

    override fun showShareButton(): Boolean {
        return false
    }

    override fun showBackButton(): Boolean {
        return true
    }
}
