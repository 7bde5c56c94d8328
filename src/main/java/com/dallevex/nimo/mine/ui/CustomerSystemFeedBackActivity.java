/*
 * Hosts a WebView that shows either a feedback page or a customer-service page, chosen by the
 * "pageType" extra. When a page on the same scheme and host as the loaded address finishes
 * loading, notifyJsUserInfo gathers user, device and login values into one argument list and posts
 * a call to the page's callFromJava function. File uploads requested by the page pass through a
 * storage permission check and a system chooser, and onActivityResult hands the chosen Uri back to
 * whichever WebView callback is waiting. The page can call invokeClientMethod through the
 * "ApiCore" bridge to start a log upload. onDestroy drops queued posts and tears the WebView down.
 */
package com.dallevex.nimo.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceFeedBackAddressConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.log.utils.NiMoLogUtils;
import huya.com.network.manager.RetrofitManager;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class CustomerSystemFeedBackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "pageType" extra; the default page shows a right-hand text button that opens a
     * second instance of this activity in service mode.
     */
    public static final int PAGE_TYPE_DEFAULT = 1;
    public static final int PAGE_TYPE_SERVICE = 2;

    /**
     * Request codes that tell the chooser result in onActivityResult apart from the permission
     * result in onRequestPermissionsResult.
     */
    private static final int REQUEST_FILE_CHOOSER = 3;
    private static final int REQUEST_STORAGE_PERMISSION = 497;

    @BindView(R.id.fl_container)
    FrameLayout mRootFrame;
    /**
     * Built in initViews rather than bound, and set to null in onDestroy, which is why other
     * methods check it for null first.
     */
    WebView webView;
    private ImageView backIcon, closeIcon;
    private TextView titleText, rightText;
    /**
     * Upload callbacks handed over by the WebView, one per API style; each must be answered once,
     * with a Uri or null, and then cleared so the next request can be stored.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathsCallback;
    /**
     * Kept so the chooser can be opened again with the same type after the storage permission is
     * granted.
     */
    private String acceptType;
    /**
     * Created once and reused; it reads jsCallArgs only when it runs, so a second notifyJsUserInfo
     * before the first post runs replaces the arguments that post sends.
     */
    Runnable jsCallRunnable;
    private String jsCallArgs;
    Handler handler = new Handler();
    private int pageType = PAGE_TYPE_DEFAULT;
    /**
     * Scheme and host of the last address given to loadPage; isFeedbackPage compares later pages
     * against them.
     */
    private String pageScheme;
    private String pageHost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_system;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        if (null != extras){
            // A missing extra or missing key leaves the default page type.
            pageType = extras.getInt("pageType", PAGE_TYPE_DEFAULT);
        }
    }

    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void initEvents() {

    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.online_server_toolbar;
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) toolbar.findViewById(R.id.iv_toolbar_back);
        closeIcon = (ImageView) toolbar.findViewById(R.id.iv_toolbar_close);
        titleText = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        rightText = toolbar.findViewById(R.id.tv_right_text);
        backIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // Only the default page shows rightText and listens to it, so the rightText branch of
        // onClick is reachable only from there.
        if (pageType == PAGE_TYPE_DEFAULT){
            titleText.setText(ResourceUtils.getString(2131756043));
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(this);
        }else {
            titleText.setText(ResourceUtils.getString(2131756058));
            rightText.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The WebView is made in code and added to fl_container, which the ViewBinding class fills
        // into mRootFrame, so binding must have run before this.
        if (null == webView) {
            webView = new WebView(this);
        }
        webView.setLayoutParams(layoutParams);
        mRootFrame.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Exposes CustomerInterface to page scripts under the global name ApiCore; only its
        // @JavascriptInterface method can be called from the page.
        webView.addJavascriptInterface(new CustomerInterface(), "ApiCore");

        // setMixedContentMode exists from API 21; compatibility mode lets a secure page load some
        // insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            // Every navigation is loaded in this same WebView instead of being handed to another
            // app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only pages whose host and scheme match the loaded address receive user data; a
                // page on the same host reached over a different scheme gets nothing.
                if (isFeedbackPage(url)) {
                    notifyJsUserInfo();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // For Lollipop 5.0+
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePath,
                                             FileChooserParams fileChooserParams) {
                // Stored before launching so onActivityResult or a denied permission can answer it
                // later.
                filePathsCallback = filePath;
                String[] acceptTypes = new String[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }
                // Only the first accept type is used; when the page gives none, no chooser opens.
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                    launchFileChooser(acceptType);
                }
                // Returning true tells the WebView the app is handling this request.
                return true;
            }

            /*Android低版本发起选择文件请求*/
            @Keep
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                CustomerSystemFeedBackActivity.this.acceptType = acceptType;
                CustomerSystemFeedBackActivity.this.filePathCallback = valueCallback;
                launchFileChooser(acceptType);
            }
        });
        // The default page loads AppConfig.feedbackUrl; the service page prefers the remotely
        // configured address, falling back to AppConfig.customerServiceUrl when that address is
        // empty or on the debug channel.
        if (pageType == PAGE_TYPE_DEFAULT){
            loadPage(AppConfig.feedbackUrl.getValue());
        }else {
            CustomerServiceFeedBackAddressConfig customerServiceConfig
                    = SwitchManager.getInstance().getConfig(CustomerServiceFeedBackAddressConfig.class);
            if (null != customerServiceConfig && !CommonUtil.isEmpty(customerServiceConfig.getUrl()) && !BuildChannel.isDebugChannel()){
                LogUtil.logFormat("CustomerSystemFeedBackActivity", "customerServiceConfig.getUrl()=%s", customerServiceConfig.getUrl());
                loadPage(customerServiceConfig.getUrl());
            }else {
                LogUtil.logFormat("CustomerSystemFeedBackActivity", "AppConfig.getUrl()=%s", AppConfig.customerServiceUrl.getValue());
                loadPage(AppConfig.customerServiceUrl.getValue());
            }
        }
    }

    private void loadPage(String url) {
        // An empty address leaves the earlier scheme and host untouched; before any valid load
        // they are null, so isFeedbackPage returns false.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            pageScheme = uri.getScheme();
            pageHost = uri.getHost();
        }
        webView.loadUrl(url);
    }

    private boolean isFeedbackPage(String url) {
        // Host and scheme are compared without regard to case, and any empty value means no match.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageHost) || TextUtils.isEmpty(pageScheme)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return pageHost.equalsIgnoreCase(uri.getHost()) && pageScheme.equalsIgnoreCase(uri.getScheme());
    }

    private void launchFileChooser(String acceptType) {
        boolean permited = true;
        //读写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
            int check = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            // 0 is the granted value; otherwise the chooser is deferred until
            // onRequestPermissionsResult reports the user's answer.
            if (check != 0) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
                permited = false;
            }
        }
        if (permited) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // An empty accept type falls back to any MIME type.
            i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            startActivityForResult(Intent.createChooser(i, "File Chooser"), //打开文件系统图库 以及google相册等
                    REQUEST_FILE_CHOOSER);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // On grant the chooser is reopened with the stored acceptType; on denial the waiting
        // callbacks get null so the page is not left waiting. Only the first permission entry is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[0])) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                                launchFileChooser(acceptType);
                            }
                        } else {
                            resetFileCallbacks();
                        }
                    }
                }
            }
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private static String escapeJs(String value) {
        // Backslashes are replaced first so the backslashes added by later replacements are not
        // doubled; for example it's becomes it\'s. A null input returns null, which string
        // concatenation turns into the text null.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Builds the argument list for the page's callFromJava and posts a runnable that runs it in
     * the WebView, using evaluateJavascript where available.
     */
    private void notifyJsUserInfo() {
        final String uid;
        final String name;
        final String bizToken;
        UserInfo mineBean = UserMgr.getInstance().getUserInfo();
        if (mineBean != null) {
            // When no user is logged in, uid, name and bizToken are all empty strings.
            uid = mineBean.udbUserId + "";
            name = mineBean.nickName;
            bizToken = mineBean.bizToken;
        } else {
            uid = name = bizToken = "";
        }

        //手机IP
        String ip = getLocalIpAddress();
        //手机版本名字
        String version = VersionUtil.getVersionName(NiMoApplication.getContext());
        //渠道名
        String channel = CommonViewUtil.getChannelName(NiMoApplication.getContext());
        //操作系统
        String os = Build.VERSION.RELEASE;
        //Android 版本
        String mod = Build.VERSION.RELEASE;
        //语言
        String language = "";
        // The app language wins; the system language is used only when the app language is empty.
        if (CommonUtil.isEmpty(LanguageUtil.getAppLanguage())) {
            language = LanguageUtil.getSystemLanguage();
        } else {
            language = LanguageUtil.getAppLanguage();
        }
        //机型
        String model = Build.MODEL;
        //sguid
        String sguid = RetrofitManager.getSGUID();

        String passport = "";
        String sessionId = "";
        // Passport and session id come from the login cookie and stay empty when the login data or
        // its cookie is absent.
        if (UserMgr.getInstance().getLoginData() != null) {
            if (UserMgr.getInstance().getLoginData().cookie != null) {
                passport = UserMgr.getInstance().getLoginData().cookie.passport;
                sessionId = UserMgr.getInstance().getLoginData().cookie.version;
            }
        }

        long time = System.currentTimeMillis();
        // The signature is the MD5 of uid, name and time joined by dashes plus a fixed suffix; for
        // uid 12, name a and time 1000 the input begins 12-a-1000. The same time is sent unquoted
        // as the ninth argument.
        String sign = Md5Util.getMd5(uid + "-" + name + "-" + time + "YOUR_SIGN_SALT");
        // Sixteen arguments in the order callFromJava receives them; every value except time is
        // passed through escapeJs and wrapped in single quotes.
        final String args = "'" + escapeJs(uid) + "'," +
                "'" + escapeJs(ip) + "'," +
                "'" + escapeJs(version) + "'," +
                "'nimo'," +
                "'" + escapeJs(channel) + "'," +
                "'" + escapeJs(os) + "'," +
                "'" + escapeJs(mod) + "'," +
                "'" + escapeJs(name) + "'," +
                time + "," +
                "'" + escapeJs(sign) + "'," +
                "'" + escapeJs(language) + "'," +
                "'" + escapeJs(model) + "'," +
                "'" + escapeJs(passport) + "'," +
                "'" + escapeJs(sessionId) + "'," +
                "'" + escapeJs(bizToken) + "'," +
                "'" + escapeJs(sguid) + "'";

        if (null != webView) {
            jsCallArgs = args;
            if (null == jsCallRunnable){
                jsCallRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The current URL is checked again when the post runs, so a navigation
                        // away in the meantime skips the call.
                        if (null == webView || !isFeedbackPage(webView.getUrl())) {
                            return;
                        }
                        // evaluateJavascript exists from KitKat; older versions run the call by
                        // loading a javascript: address.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webView.evaluateJavascript("javascript:callFromJava(" + jsCallArgs + ")", null);
                        } else {
                            webView.loadUrl("javascript:callFromJava(" + jsCallArgs + ")");
                        }
                    }
                };
            }
            if (null != handler){
                handler.post(jsCallRunnable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back walks the WebView history through onBackPressed, close always leaves, and the right
        // text opens a service-mode instance.
        if (v == backIcon) {
            onBackPressed();
        } else if (v == closeIcon) {
            finish();
        }else if (v == rightText){
            Intent intent = new Intent(this, CustomerSystemFeedBackActivity.class);
            intent.putExtra("pageType", PAGE_TYPE_SERVICE);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // With no callback waiting, the result is ignored.
        if (filePathCallback == null && filePathsCallback == null) {
            LogUtil.log("pzy-feed","valueCallbacks == null && valueCallbacks == null");
            return;
        }
        // A cancelled or failed result answers any waiting callback with null.
        if (resultCode != RESULT_OK) {
            resetFileCallbacks();
        }

        // The chosen content Uri is turned into a file path when MediaUtility can resolve one and
        // sent as a file Uri; otherwise the original Uri is sent unchanged. Each callback is
        // cleared right after its single answer.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FILE_CHOOSER && intent != null && intent.getData() != null) {
            //先获取相册图片
            String path = MediaUtility.getPath(this, intent.getData());
            if (!TextUtils.isEmpty(path)) {
                LogUtil.log("pzy-feed","path is not isEmpty");
                Uri file = Uri.fromFile(new File(path));//content:// 变成 file://
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(file); //低版本的话直接发送File
                    filePathCallback = null;
                }
                if (filePathsCallback != null) { //高版本，发送 new Uri[]{Uri}
                    filePathsCallback.onReceiveValue(new Uri[]{file});
                    filePathsCallback = null;
                }
            } else {
                LogUtil.log("pzy-feed","path is Empty");
                Uri uris = intent.getData();
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(uris);
                    filePathCallback = null;
                }
                if (filePathsCallback != null) {
                    filePathsCallback.onReceiveValue(new Uri[]{uris});
                    filePathsCallback = null;
                }
            }
        } else if (requestCode == REQUEST_FILE_CHOOSER) {
            resetFileCallbacks();
        }
    }

    /**
     * A null value tells the WebView the selection was cancelled; clearing the fields lets the
     * next upload request be stored.
     */
    private void resetFileCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(null);
            filePathsCallback = null;
        }
    }

    /**
     * Its bridge method is called by the WebView on a background thread, not the main thread.
     */
    public class CustomerInterface {

        @JavascriptInterface
        public void invokeClientMethod(String viewName, String method, String goodId, String arguments) {
            // Only the "appFeedback" method with the log-upload switch set to 1 starts an upload;
            // viewName and arguments are not used, and an empty goodId is replaced by a fixed
            // label.
            if (TextUtils.equals("appFeedback", method) && ABTestManager.getInstance().getSwitchValue("feedback_log_upload_switch") == 1) {
                if (TextUtils.isEmpty(goodId)) goodId = "nimo log report";
                FeedbackManager.getInstance().uploadFileWithRetry("click Feedback", goodId,
                        "log", null, 0, false, new IProgressListener() {
                            @Override
                            public void onProgress(long finishedSize, long totalSize) {
                                LogUtil.log("uploadLog", "onProgress finishedSize=" + finishedSize + ",totalSize=" + totalSize);
                                // The local feedback log is deleted once reported progress reaches
                                // the total, or on any error; the remaining callbacks do nothing.
                                if (finishedSize >= totalSize) {
                                    NiMoLogUtils.deleteFeedBackLog();
                                }
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                LogUtil.log("uploadLog", "onFail errorMsg=" + errorMsg);
                                NiMoLogUtils.deleteFeedBackLog();
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onResult(String result) {
                            }

                            @Override
                            public void onTotal(long total) {
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued jsCallRunnable so it cannot reach the WebView after it is destroyed.
        if (null != handler){
            handler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            // The WebView is detached, blanked, stopped and stripped of its clients before
            // destroy, then set to null so later null checks skip it.
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        LanguageUtil.setAppLanguage(NiMoApplication.getContext(), LanguageUtil.getAppLanguage());
    }

    /**
     * 获取本地IP函数
     */
    public static String getLocalIpAddress() {
        // Returns the first non-loopback IPv4 address in interface enumeration order, or an empty
        // string when there is none or the enumeration throws; a device with only loopback yields
        // an empty string.
        String ip = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history before leaving the activity.
        if (null != webView && webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }
}
