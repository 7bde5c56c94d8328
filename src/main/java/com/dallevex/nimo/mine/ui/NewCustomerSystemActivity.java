/*
 * Hosts a customer-service web page in a WebView that is built at runtime and added to
 * fl_container, with toolbar back and close buttons. The page address comes from the switch config
 * unless that is absent or empty or the build is a debug channel, and otherwise from AppConfig.
 * When a page on the same scheme and host finishes loading, the logged-in user's details and an
 * MD5 signature are passed to the page's callFromJava function; a page ending in "feedback" opens
 * the native feedback screen instead. File uploads go from onShowFileChooser or openFileChooser to
 * launchFilePicker, through an optional storage-permission request, and end in onActivityResult,
 * which hands a URI or null to the pending callback and clears it.
 */
package com.dallevex.nimo.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceAddressConfig;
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
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.CommonApplication;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 客服
 */
public class NewCustomerSystemActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult matches before relaunching the picker.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 0x1f1;

    /**
     * Request code that onActivityResult requires before treating the result as a picked file.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x03;

    /**
     * Not bound by ButterKnife; initView creates it and onDestroy destroys it and sets it to null.
     */
    WebView webView;
    @BindView(R.id.fl_container)
    FrameLayout mRootFrame;

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;

    /**
     * Only one callback is filled per request path: uploadMessage by openFileChooser and
     * filePathCallback by onShowFileChooser. Each is non-null only while a pick is waiting for its
     * result.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Kept so the picker can be relaunched with the same type once storage permission is granted.
     */
    private String acceptType;
    /**
     * Set once in initView, and isServicePage compares every finished page against it.
     */
    private String serviceUrl;


    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_system;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.online_server_toolbar;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    protected boolean needsLogin() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        backButton = toolbar.findViewById(R.id.iv_toolbar_back);
        closeButton = toolbar.findViewById(R.id.iv_toolbar_close);
        titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        titleView.setText(R.string.txt_feed_card);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context, and only when no WebView exists yet.
        if (webView == null) {
            webView = new WebView(CommonApplication.getContext());
        }
        webView.setLayoutParams(params);
        mRootFrame.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, HTTP resources are never loaded into an HTTPS page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded into this same WebView, and returning true stops the
                // default handling.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the feedback activity has started, the WebView steps back a page, so
                // returning from feedback does not land on the feedback URL again.
                if (url.endsWith("feedback") && getBaseContext() != null) {
                    Intent customerSystemFeedbackIntent = new Intent(getBaseContext(), CustomerSystemFeedBackActivity.class);
                    startActivity(customerSystemFeedbackIntent);
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    }

                } else if (isServicePage(url)) {
                    sendUserInfoToWeb();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                NewCustomerSystemActivity.this.filePathCallback = valueCallback;
                // Starts as an empty array, so before API 21 no accept types are read; only the
                // first accept type is used when several are given.
                String[] acceptTypes = new String[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                    launchFilePicker(NewCustomerSystemActivity.this.acceptType);
                }
                // Returning true tells the WebView that this activity takes charge of the stored
                // callback.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            @Keep
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String cap) {
                uploadMessage = valueCallback;
                NewCustomerSystemActivity.this.acceptType = acceptType;
                launchFilePicker(NewCustomerSystemActivity.this.acceptType);
            }
        });
        CustomerServiceAddressConfig customerServiceAddressConfig = SwitchManager.getInstance().getConfig(CustomerServiceAddressConfig.class);
        // The configured address is used only when the config exists, its URL is non-empty and the
        // build is not a debug channel; any other case falls back to AppConfig.customerServiceUrl.
        if (customerServiceAddressConfig != null &&  ! CommonUtil.isEmpty(customerServiceAddressConfig.getUrl()) && !BuildChannel.isDebugChannel()) {
            serviceUrl = customerServiceAddressConfig.getUrl();
        }else {
            serviceUrl = AppConfig.customerServiceUrl.getValue();
        }
        webView.loadUrl(serviceUrl);
    }

    /**
     * True only when scheme and host both match serviceUrl, ignoring case. A page on the same host
     * with another path passes, while the same host over http instead of https fails. Empty input
     * returns false.
     */
    private boolean isServicePage(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(serviceUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri service = Uri.parse(serviceUrl);
        String serviceHost = service.getHost();
        String serviceScheme = service.getScheme();
        return serviceHost != null && serviceHost.equalsIgnoreCase(page.getHost())
                && serviceScheme != null && serviceScheme.equalsIgnoreCase(page.getScheme());
    }


    private void launchFilePicker(String accept) {
        // Runtime READ_EXTERNAL_STORAGE is checked only from API 23 through 32. When it is
        // missing, the method requests it and returns, and onRequestPermissionsResult calls back
        // in here on a grant.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            int permissionState = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                return;
            }
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (TextUtils.isEmpty(accept)) {
            // An empty accept type widens the picker to any MIME type.
            accept = "*/*";
        }
        i.setType(accept);
        startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission and result are checked, and only for this activity's storage
        // request code.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && requestCode == REQUEST_STORAGE_PERMISSION
                && permissions != null
                && permissions.length > 0
                && grantResults != null
                && grantResults.length > 0) {
            if(Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[0])) {
                if(grantResults[0] == PermissionChecker.PERMISSION_GRANTED && requestCode == REQUEST_STORAGE_PERMISSION) {
                    launchFilePicker(acceptType);
                } else {
                    // On denial, the pending callbacks get null, so the page is not left waiting
                    // for a file.
                    clearPendingCallbacks();
                }
            }
        }
    }


    private void sendUserInfoToWeb() {
        // Nothing is sent unless the user is logged in.
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        String userId = String.valueOf(userInfo.udbUserId);
        String version = "";
        String fuid = "" + userId;
        String ipaddr = getLocalIpAddress();
        String key = "SIGN_KEY_PLACEHOLDER";
        String appn = VersionUtil.getVersionName(NiMoApplication.getContext());
        String appc = "nimo";
        String channel = CommonViewUtil.getChannel(NiMoApplication.getContext());
        String os = Build.VERSION.RELEASE;
        String osv = Build.VERSION.RELEASE;
        String nn = userInfo.nickName;
        String lang = CommonUtil.isEmpty(LanguageUtil.getAppLanguage()) ?
                LanguageUtil.getSystemLanguage() : LanguageUtil.getAppLanguage();
        String md = Build.MODEL;
        String passport = "";
        if (UserMgr.getInstance().getLoginData() != null) {
            if(UserMgr.getInstance().getLoginData().cookie != null) {
                passport = UserMgr.getInstance().getLoginData().cookie.passport;
                // passport and version come from the login cookie and stay empty strings when
                // there is no login data or cookie.
                version = UserMgr.getInstance().getLoginData().cookie.version;
            }

        }
        String bizToken = UserMgr.getInstance().getUserInfo().bizToken;
        long ts = System.currentTimeMillis();
        // The signed text is fuid, nickname and timestamp joined by hyphens, then the key. For
        // example, fuid "42", nickname "Ann" and ts 1000 give "42-Ann-1000" followed by the key.
        String sign = Md5Util.getMd5(fuid + '-' + nn + '-' + ts + key);

        // Builds a positional argument list for callFromJava, so the page depends on this order.
        // ts is passed as a bare number, and every other value is escaped and wrapped in single
        // quotes.
        final String jsArgs = '\'' + escapeJs(fuid) + "','"
                + escapeJs(ipaddr) + "','"
                + escapeJs(appn) + "','"
                + escapeJs(appc) + "','"
                + escapeJs(channel) + "','"
                + escapeJs(os) + "','"
                + escapeJs(osv) + "','"
                + escapeJs(nn) + "',"
                + ts + ",'"
                + escapeJs(sign) + "','"
                + escapeJs(lang) + "','"
                + escapeJs(md) + "','"
                + escapeJs(passport) + "','"
                + escapeJs(version) + "','"
                + escapeJs(bizToken) + '\'';

        if (webView != null) {
            // Posted so the script runs on the WebView's thread after the current load callback
            // returns. The WebView is checked again inside because it may be destroyed by then.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        // evaluateJavascript is available from API 19; older versions run the same
                        // call through a javascript: URL.
                        if (Build.VERSION.SDK_INT >= 19) {
                            webView.evaluateJavascript("javascript:callFromJava(" + jsArgs + ')', null);
                        } else {
                            webView.loadUrl("javascript:callFromJava(" + jsArgs + ')');
                        }
                    }
                }
            });
        }
    }

    // 转义后放入 JS 单引号字符串
    private static String escapeJs(String value) {
        // A null value becomes the text null, so the caller's quotes turn it into the string
        // 'null'. Backslashes are escaped first so the escapes added afterwards are not doubled:
        // O'Neil becomes O\'Neil.
        if (value == null) {
            return "null";
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed, which walks the web history first; close leaves the
        // screen at once.
        if (v == backButton) {
            onBackPressed();
        } else if (v == closeButton) {
            this.finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When no callback is pending there is nothing to deliver, so the result is ignored.
        if (uploadMessage == null && this.filePathCallback == null) {
            LogUtil.log("xyz-feed", "valueCallbacks == null && valueCallbacks == null");
            return;
        }
        if (resultCode != RESULT_OK) {
            clearPendingCallbacks();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_FILE_CHOOSER
                && intent != null && intent.getData() != null) {
            // MediaUtility tries to resolve a file path; if one is found the page gets a file URI
            // built from it, and if not it gets the picker's original URI.
            String path = MediaUtility.getPath(this, intent.getData());
            if (!TextUtils.isEmpty(path)) {
                LogUtil.log("xyz-feed", "path is not isEmpty");
                Uri uri = Uri.fromFile(new File(path));
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }

                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(new Uri[]{ uri });
                    this.filePathCallback = null;
                }
            } else {
                LogUtil.log("xyz-feed", "path is Empty");
                Uri mIntentData = intent.getData();
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(mIntentData);
                    uploadMessage = null;
                }
                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(new Uri[]{ mIntentData });
                    this.filePathCallback = null;
                }
            }
        } else {
            clearPendingCallbacks();
        }
    }

    /**
     * Sends null to each pending callback and clears it, which ends the page's pick and lets the
     * next pick start with fresh callbacks.
     */
    private void clearPendingCallbacks() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        // On exit, the stored app language is applied again to the application context.
        LanguageUtil.setAppLanguage(NiMoApplication.getContext(), LanguageUtil.getAppLanguage());
    }

    /**
     * 获取ip
     * @return Ip
     */
    public static String getLocalIpAddress() {
        // Returns the first non-loopback IPv4 address in interface enumeration order, or "" when
        // there is none or the interfaces cannot be listed.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's history first and closes the activity only when there
        // is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
