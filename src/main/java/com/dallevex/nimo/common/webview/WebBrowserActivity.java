/*
 * Hosts a web page in a WebView and connects it to native features. The static starters pack the
 * url, title and flags into extras, which initWithExtras reads back. initView builds the WebView
 * with its chrome client and page client. onCreate registers the JavaScript plugins and payment
 * callbacks, and onConnected adds theme and language parameters to the URL and loads it. Page
 * events (file chooser, custom video view, popups, special URL schemes, login redirect) and app
 * events from EventBus or the message bus become dialogs, activity launches or JavaScript
 * callbacks through webViewManager. Image upload runs as a chain: source dialog, permission
 * request, chooser intent, then onActivityResult answers whichever WebView file callback is
 * pending.
 */
package com.dallevex.nimo.common.webview;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.duowan.monitor.utility.StringUtil;
import com.google.gson.Gson;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.AndroidJavascriptInterface;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebBinderManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.BlackCardCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.EventSubscribeCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.ShareWithPlatformCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.EventDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.LoadingNoAutomaticManager;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.event.BankManageEvent;
import com.dallevex.nimo.event.DownloadEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.ShareH5CallBackEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.utils.Share.ShareDataFactory;
import com.dallevex.nimo.livingroom.widget.BlackCardPayView;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.payments.bean.H5FirstRechargePkgItemBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.AndroidQUtilsKt;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.file.FileUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libmonitor.LivingMonitorManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebBrowserActivity extends BaseShareActivity implements View.OnClickListener, ServiceConnectCallBack {

    private final static String TAG = "WebBrowserActivity";

    /**
     * The extras keys "url" and "title" are read back in initWithExtras. A context that is not an
     * Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is added. Any failure to start the
     * activity is swallowed, so callers get no signal.
     */
    public static void startPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        // The collector marks the open here, before launch, and onCreate marks the onCreate step
        // for the same URL later.
        NiMoWebViewCollectorHelper.markPendingOpen(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Same as startPage, plus isForceListenJsTitle. When that flag is true, onReceivedTitle
     * ignores titles sent by the page and the passed title stays.
     */
    public static void startPageForceTitle(Context context, String url, String title, boolean isForceListenJsTitle) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isForceListenJsTitle", isForceListenJsTitle);
        intent.putExtras(bundle);
        NiMoWebViewCollectorHelper.markPendingOpen(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }

    }

    /**
     * Adds isFirstCharge, which makes onCreate set up first-recharge payment at once instead of
     * waiting for the first coupon-tab call. None of the starters set isFullScreen or header, so
     * those keep their defaults of false and null.
     */
    public static void startFirstChargePage(Context context, String url, String title, boolean isForceListenJsTitle, boolean isFistCharge) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isForceListenJsTitle", isForceListenJsTitle);
        bundle.putBoolean("isFirstCharge", isFistCharge);
        intent.putExtras(bundle);
        NiMoWebViewCollectorHelper.markPendingOpen(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Creates this page's plugin list, registers it with the shared JsPluginManager and attaches
     * it to webViewManager, so webViewManager must already exist. The same list is passed to
     * dispatchToPlugins for every URL the page navigates to, and it is removed again in onDestroy.
     */
    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            fullScreen = intent.getBooleanExtra("isFullScreen", false);
            NiMoWebViewCollectorHelper.markWebPageOnCreate(intent.getStringExtra("url"));
        }
        // The theme has to be set before super.onCreate for the window to use it.
        setTheme(R.style.NoBackgroundTheme);
        super.onCreate(savedInstanceState);
        // Start point of the load timer. reportFastLoad sends the time elapsed from here once
        // progress reaches 70.
        startTimeMillis = System.currentTimeMillis();
        // ThirdLoginUtil is logged out on back and torn down in onDestroy, which pairs with this
        // start.
        ThirdLoginUtil.getInstance().startLogin(this, 2);
        // Wraps the WebView created in initView. Every later JavaScript call, plugin registration
        // and load goes through webViewManager.
        webViewManager = new WebViewManager(this);
        webViewManager.bindWebView(webView);
        registerCallBack = new RegisterCallBackImp();
        // Kept in a field because onEventMainThread asks it whether the page registered for a
        // socket message key.
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        webViewManager.registerPlugin("EventSubscribeCallBack", new EventSubscribeCallBack() {
            @Override
            public void onEventSubscribed(String eventId, String name, String thumb, String url) {
                // The subscription is marked pending before the code decides whether the
                // notification dialog is shown.
                EventActivityMrg.getInstance().setPending(true);
                if (EventActivityMrg.getInstance().shouldShowNotify()) {
                    EventDialog.newInstance(eventId).show(getSupportFragmentManager(), "BaseDialogFragment");
                }
            }
        });
        webViewManager.registerPlugin("ShareWithPlatformCallBack", new ShareWithPlatformCallBack() {
            @Override
            public void onShareWithPlatform(LivingShareEvent.ShareEventData shareEventData) {
                showLivingShareDialog(shareEventData);
            }
        });
        webViewManager.registerPlugin("BlackCardCallBack", new BlackCardCallBack() {
            @Override
            public void onBlackCardResult(String productName, String price, String currencyType,
                                          String couponCode,
                                          String productCode, String vipDurationTime, String callbackId) {
                // The pay view is null only if the page calls back before initBlackCardPurchase
                // has run further down in onCreate.
                if (blackCardPayView != null) {
                    blackCardPayView.setCallbackId(callbackId);
                }
                // Arguments are passed by position: couponCode fills the productCode slot,
                // productCode fills the goodsCode slot, and vipDurationTime fills the auto-renewal
                // slot.
                callBlackCardPurchase(productName, price, currencyType, couponCode, productCode, vipDurationTime);
                BlackCardManager.Companion.getInstance().setPending(true);
            }
        });

        // The coupon-tab plugin exists only when the first-recharge AB switch is on.
        // initFirstRechargePurchase checks the same switch.
        if (ABTestManager.getInstance().isFirstRechargeBrowser()) {
            webViewManager.registerPlugin("FirstChargeTab", new CouponCallBack() {
                @Override
                public void onCouponTabSelected(String pkgInfo) {
                    try {
                        long delay = 0;

                        // The first call sets up the payment fragment and waits 1000 ms before
                        // purchasing. Later calls find firstRechargeView already set and run with
                        // a delay of 0.
                        if (firstRechargeView == null) {
                            initFirstRechargePurchase();
                            delay = 1000L;
                        }

                        if (!TextUtils.isEmpty(pkgInfo)) {
                            // pkgInfo arrives URI-encoded. The decoded JSON is parsed into
                            // H5FirstRechargePkgItemBean inside the delayed task.
                            final String decode = Uri.decode(pkgInfo);
                            postRunnableDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        LogUtil.info(TAG, "WebBrowserActivity : callUpPurchase pkgInfo : " + decode);
                                        // The activity may close during the delay, so this is
                                        // checked again. If the fragment was never created,
                                        // firstRechargeDelegate is null and the purchase is
                                        // dropped.
                                        if (!CommonViewUtil.isActivityDestroyed(WebBrowserActivity.this)) {
                                            if (firstRechargeDelegate != null) {
                                                H5FirstRechargePkgItemBean itemBean = new Gson().fromJson(decode, H5FirstRechargePkgItemBean.class);
                                                firstRechargeDelegate.onPurchase(itemBean, itemBean.getBusinessId());
                                                LogUtil.info(TAG, "WebBrowserActivity : callUpPurchase itemBean : " + itemBean);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, delay);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCouponClick() {

                }
            });
        }

        if (firstCharge) {
            //首充需立即初始化支付类
            initFirstRechargePurchase();
        }
        // Runs on every page. Whether the black-card fragment is added depends on the AB switch
        // and firstCharge.
        initBlackCardPurchase();
        initPlugins();
        // The page's binder to the main process (NiMoMainService). The bind waits for its
        // connection, which the main thread hands over, so it waits on a thread of its own.
        new Thread(() -> WebBinderManager.getInstance().bindMainService(getApplicationContext()),
                "bindMainService").start();
        // Called directly, without waiting for the service connection, so the URL starts loading
        // during onCreate.
        onConnected();
    }

    /**
     * The pay view is created once and reused. The black-card fragment is added in every case but
     * one: the AB switch disables it and this is a first-charge page. For example, switch on and
     * firstCharge true adds nothing, switch on and firstCharge false adds the fragment, and switch
     * off always adds it.
     */
    private void initBlackCardPurchase() {
        if (blackCardPayView == null) {
            blackCardPayView = new BlackCardPayView(webViewManager);
        }
        LogUtil.info(TAG, "WebBrowserActivity : initBlackCardPurchase isFirstCharge: " + firstCharge + ", ab: " + ABTestManager.getInstance().isWebBlackCardFragmentDisabled());
        if (ABTestManager.getInstance().isWebBlackCardFragmentDisabled()) {
            if (!firstCharge) {
                initBlackCardFragment();
            }
        } else {
            initBlackCardFragment();
        }
    }

    /**
     * Does nothing unless the first-recharge AB switch is on. Repeated calls reuse the view and
     * the fragment already tagged in the manager.
     */
    private void initFirstRechargePurchase() {
        if (ABTestManager.getInstance().isFirstRechargeBrowser()) {
            if (firstRechargeView == null) {
                firstRechargeView = new FirstRechargeView();
            }
            initFirstRechargeFragment();
        }
    }

    /**
     * Reuses a fragment already attached under the tag, or else creates one from its class name.
     * commitNowAllowingStateLoss attaches it synchronously, so the instanceof check below sees it,
     * and it does not throw after state has been saved.
     */
    private void initBlackCardFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment targetFragment = fm.findFragmentByTag("black_card_control_fragment");
        if (targetFragment == null && null != (targetFragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.blackcard.BlackCardFragment"))) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(targetFragment, "black_card_control_fragment");
            ft.commitNowAllowingStateLoss();
        }
        // If FragmentFactory returns null or something that is not a PurchaseDelegate,
        // blackCardDelegate stays unset and callBlackCardPurchase does nothing.
        if (targetFragment instanceof PurchaseDelegate) {
            blackCardDelegate = (PurchaseDelegate) targetFragment;
            if (blackCardPayView != null) {
                blackCardDelegate.setPurchaseViewDelegate(blackCardPayView);
            }
        }
    }

    /**
     * Same lookup-or-create pattern, with the class name used as the tag. Any exception is printed
     * and leaves firstRechargeDelegate as it was.
     */
    private void initFirstRechargeFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment targetFragment = fm.findFragmentByTag("com.dallevex.nimo.payments.ui.FirstRechargePayFragment");
            if (targetFragment == null) {
                targetFragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.FirstRechargePayFragment");
                if (targetFragment != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(targetFragment, "com.dallevex.nimo.payments.ui.FirstRechargePayFragment");
                    ft.commitNowAllowingStateLoss();
                    LogUtil.info(TAG, "WebBrowserActivity addFistChargeFragment addFistChargeFragment");
                }
            }

            if (targetFragment instanceof PurchaseDelegate) {
                firstRechargeDelegate = (PurchaseDelegate) targetFragment;
                if (firstRechargeDelegate != null && firstRechargeView != null) {
                    firstRechargeDelegate.setPurchaseViewDelegate(firstRechargeView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last argument sets the auto-renewal flag only when it is exactly "1"; "0", null or any
     * other value gives false. Nothing happens if no black-card fragment was attached.
     */
    private void callBlackCardPurchase(String productName, String price, String currencyType,
                                       String productCode, String goodsCode, String isAutoRenewal) {
        if (blackCardDelegate != null) {
            blackCardDelegate.onPaymentDone(productName, price, currencyType, productCode, goodsCode, "1".equals(isAutoRenewal));
        }
    }

    /**
     * Start of the image-upload chain. Position 0 (photos) leads to the gallery and any other
     * position to the camera, and both paths then wait for the permission result.
     */
    private void showImageSourceDialog() {
        List<String> items = new ArrayList<>();
        items.add(ResourceUtils.getString(R.string.photos));
        items.add(ResourceUtils.getString(R.string.camera));
        imageSourceDialog = new CommonBottomDialog(this).setTitle(ResourceUtils.getString(R.string.appeal_select_image))
                .setItems(items).setCanceledOnTouchOutside(false)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        imageSourceDialog.dismiss();
                        if (position == 0) {
                            requestGalleryPermission();
                        } else {
                            requestCameraPermission();
                        }
                    }

                    // Cancelling answers each pending WebView callback with null and clears it, so
                    // the page's file request is completed rather than left open.
                    @Override
                    public void onCancel() {
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(null);
                            uploadCallback = null;
                        }
                        if (fileChooserCallback != null) {
                            fileChooserCallback.onReceiveValue(null);
                            fileChooserCallback = null;
                        }
                        imageSourceDialog.dismiss();
                    }
                });
        imageSourceDialog.show();
    }

    void onCameraPermissionGranted() {
    }

    /**
     * Reached from the permission listener's onGranted. chooserMode, set just before the
     * permission request, picks the branch: 1 captures with the camera under request 7002, and any
     * other value opens a picker under request 7001. onActivityResult tells the two apart by these
     * codes.
     */
    void openImageChooser() {
        if (chooserMode == 1) {
            Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intentCapture.resolveActivity(getPackageManager()) != null) {
                // The capture file is created once and reused by later captures in this activity.
                if (cameraFile == null) {
                    cameraFile = createCameraImageFile();
                }
                if (cameraFile != null) {
                    // The FileProvider authority is the package name plus ".fileProvider". The
                    // resulting content Uri is kept in cameraUri, because onActivityResult hands
                    // it to the page.
                    intentCapture.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraUri = FileProvider.getUriForFile(WebBrowserActivity.this, AppProvider.getPackageName() + ".fileProvider", cameraFile);
                    intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    if (UpdateUtil.isIntentResolvable(intentCapture)) {
                        startActivityForResult(intentCapture, 7002);
                    }
                }
            }
        } else {
            Intent intentSelect;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                intentSelect = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            } else {
                intentSelect = new Intent(Intent.ACTION_GET_CONTENT);
                intentSelect.setType("image/*");
            }

            if (UpdateUtil.isIntentResolvable(intentSelect)) {
                startActivityForResult(intentSelect, 7001);
            }
        }
    }

    /**
     * Builds the name JPEG_<yyyyMMdd_HHmmss>_.png in the cache directory. new File does not create
     * the file; the camera app writes to it through the content Uri.
     */
    private File createCameraImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File fileDir = FileUtil.getCacheDir();
        File image = new File(fileDir, imageFileName + ".png");
        image.deleteOnExit();
        return image;
    }

    /**
     * The positive button repeats the same camera-and-storage request, in the order the grant
     * listener matches.
     */
    void showPermissionRationale() {
        new CommonTextDialog(this).setMessage(ResourceUtils.getString(R.string.appeal_open_privilege1).concat("\n") + ResourceUtils.getString(R.string.power_camera_require) + "," + ResourceUtils.getString(R.string.power_readstorage_require))
                .setPositiveText(ResourceUtils.getString(R.string.power_popup_use)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                PermissionCompat.handleActivityPermissions(WebBrowserActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
            }
        }).setPositiveVisible(true).show();
    }

    /**
     * Shown by the listener both on denial and on never-ask-again.
     */
    void showPermissionDeniedToast() {
        ToastUtil.showShortText(ResourceUtils.getString(R.string.appeal_open_privilege2).concat(ResourceUtils.getString(R.string.power_camera_require) + ","
                + ResourceUtils.getString(R.string.power_readstorage_require)));
    }

    /**
     * chooserMode has to be set before the request, because openImageChooser reads it when the
     * grant arrives. The gallery path also asks for camera, because the listener's grant handler
     * reacts only to this exact pair.
     */
    private void requestGalleryPermission() {
        chooserMode = 2;
        PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Mode 1 selects the camera branch of openImageChooser.
     */
    private void requestCameraPermission() {
        chooserMode = 1;
        PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed limits the share dialog and the user card from app events to times when this
        // page is in front.
        resumed = true;
        if (webViewManager != null) {
            webViewManager.resumeWebView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (webViewManager != null) {
            webViewManager.pauseWebView();
        }
    }

    /**
     * Also the ServiceConnectCallBack hook. It does nothing when url is null or empty, which also
     * leaves the title bar unbound. The URL gets _theme (2 at night, 1 by day) and _lang only when
     * they are missing. For example, page?a=1 in night mode becomes
     * page?a=1&_theme=2&_lang=<system lcid>, while a URL that already carries _theme=1 keeps it.
     */
    @Override
    public void onConnected() {
        LogUtil.info(TAG, "WebView load url:" + url);
        if (!CommonUtil.isNullOrEmpty(url)) {
            try {
                bindTitleBarViews();
                reportInvitePageEnter();
                // Applies the app language reported through the JS manager before the page loads.
                LanguageUtil.setAppLanguage(this, JsNativeCallManager.getInstance().getAppLanguageLcid(webViewManager));
                //暗黑模式的H5改造
                Uri uri = Uri.parse(url);
                String theme = uri.getQueryParameter("_theme");
                Uri.Builder uriBuilder = uri.buildUpon();
                if (CommonUtil.isNullOrEmpty(theme)) {
                    uriBuilder.appendQueryParameter("_theme",
                            NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                }
                String lang = uri.getQueryParameter("_lang");
                if (CommonUtil.isNullOrEmpty(lang)) {
                    uriBuilder.appendQueryParameter("_lang",
                            LanguageUtil.getSystemLcid());
                }

                String url_string = uriBuilder.build().toString();

                // Loads the decorated URL, while the collector marks the undecorated url.
                // onHtmlCacheUpdate rebuilds a decorated form to compare against cache events.
                webViewManager.loadUrlWithCache(url_string, headers);
                NiMoWebViewCollectorHelper.markStartLoad(url);
                applyStatusBarStyle();
            } catch (Exception ex) {
                Map<String, String> params = new HashMap<>();
                params.put("event_id", "web_browser_event_id");
                params.put("error_reason", ex.getMessage() != null ? ex.getMessage() : "unknown");
                params.put("error_url", url);
                Gson gson = new Gson();
                JsNativeCallManager.getInstance().uploadParams(webViewManager, gson.toJson(params));
            }
        }
    }

    /**
     * 设置状态栏：全屏时透明，否则根据日/夜间模式设置
     */
    private void applyStatusBarStyle() {
        // Full screen skips the day/night icon colouring and makes the bar fully transparent.
        if (fullScreen) {
            setFullScreenStatusBar();
            return;
        }
        StatusBarUtil.setLightStatusBar(WebBrowserActivity.this, !NightShiftManager.getInstance().isNightMode());
        // A value of -1 from getStatusBarColor means there is no colour. Any other value is
        // treated as a colour resource id and resolved here.
        boolean hasStatusBarColor = getStatusBarColor() != -1;
        if (hasStatusBarColor) {
            StatusBarUtil.setStatusBarColor(WebBrowserActivity.this, getResources().getColor(getStatusBarColor()), 0);
        }
    }

    /**
     * 沉浸式状态栏
     */
    private void setFullScreenStatusBar() {
        try {
            StatusBarUtil.setStatusBarAlpha(this, 0.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        super.onNightModeChanged(isNightMode);
        // Skipped once the activity is destroyed. The toolbar colours applied are fixed resources
        // and are the same for either mode.
        if (!CommonViewUtil.isActivityDestroyed(this)) {
            applyOfflineToolbarStyle();
        }
    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        url = extras.getString("url");
        title = extras.getString("title");
        headers = (HashMap<String, String>) extras.getSerializable("header");
        // 为true时不使用网页标题
        forceListenJsTitle = extras.getBoolean("isForceListenJsTitle", false);
        //首充标记位传递,强制立即加载
        firstCharge = extras.getBoolean("isFirstCharge", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_brower_content_layout;
    }

    /**
     * 邀请页面进入上报
     */
    private void reportInvitePageEnter() {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Map<String, String> params = buildPageQueryParams();
        if (url.startsWith(Constant.INVITED_REWARD_URL)) {
            JsNativeCallManager.getInstance().uploadParams(webViewManager, new Gson().toJson(params));
        } else if (url.startsWith(Constant.ANCHOR_INVITED_URL)) {
            params.put("event_id", "streamer_invite_page_enter");
            JsNativeCallManager.getInstance().uploadParams(webViewManager, new Gson().toJson(params));
        } else if (url.startsWith(AnchorInviteSwitchManager.getSuperLotteryUrl())) {
            params.put("event_id", "streamer_super_raffle_show");
            JsNativeCallManager.getInstance().uploadParams(webViewManager, new Gson().toJson(params));
        }
    }

    /**
     * H5页面加载埋点上报
     * @param openTime 打开时间
     * @param loadTime 加载完成时间
     */
    private void reportFastLoad(long openTime, long loadTime) {
        // _uid is getUdbUserId when logged in and 0 otherwise. value is the elapsed milliseconds:
        // for example, an open at 1000 and 70% progress at 2500 give "1500".
        Map<String, String> m = new HashMap<>();
        m.put("_uid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUdbUserId() :
                0L));
        m.put("way", "fastload");
        m.put("url", url);
        m.put("value", "" + (loadTime - openTime));
        m.put("country_code", LanguageUtil.getSystemCountry());
        LivingMonitorManager.getInstance().setDimensionParams(m, 4);
    }

    /**
     * 夜间模式切换时ToolBar颜色修改
     */
    private void applyOfflineToolbarStyle() {
        loadingManager.applyWhiteBackground();
        titleView.setTextColor(getResources().getColor(R.color.common_color_1e1e1e));
        shareButton.setBackground(getResources().getDrawable(R.drawable.title_share_h5));
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.common_ic_back_gray_selector));
        toolbarRoot.setBackgroundColor(getResources().getColor(R.color.common_color_ffffff));
    }

    /**
     * 构建访问页面的query参数
     * @return 返回Map
     */
    private Map<String, String> buildPageQueryParams() {
        // from is copied unchanged. tab "1" gives result=invite and any other non-empty tab gives
        // myrewards. isLogin "1" gives login and other values nologin; when isLogin is missing,
        // the app is asked through queryAppLogin and only "true" means login. For example,
        // ?from=banner&tab=2 with a logged-in app yields {from=banner, result=myrewards,
        // status=login}.
        Uri uri = Uri.parse(url);
        String from = uri.getQueryParameter("from");
        String tab = uri.getQueryParameter("tab");
        String isLogin = uri.getQueryParameter("isLogin");
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isEmpty(from)) {
            params.put("from", from);
        }
        if (!StringUtil.isEmpty(tab)) {
            params.put("result", "1".equals(tab) ? "invite" : "myrewards");
        }
        if (!StringUtil.isEmpty(isLogin)) {
            params.put("status", "1".equals(isLogin) ? "login" : "nologin");
        } else {
            boolean queryAppLogin = "true".equals(JsNativeCallManager.getInstance().queryAppLogin(webViewManager));
            params.put("status", queryAppLogin ? "login" : "nologin");
        }
        return params;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Events are ignored after destroy. For share events, 1025 opens the share dialog only
        // while resumed, 1026 hides the share button, and 1027 stores the share data as the
        // button's tag and shows the button; onClick reads that tag back.
        if (eventCenter != null && !CommonViewUtil.isActivityDestroyed(this)) {
            if (eventCenter instanceof LivingShareEvent) {
                LivingShareEvent.ShareEventData shareEventData = ((LivingShareEvent) eventCenter).getData();
                switch (eventCenter.getCode()) {
                    case 1025:
                        if (resumed) {
                            showLivingShareDialog(shareEventData);
                        }
                        break;
                    case 1026:
                        if (shareButton != null) {
                            shareButton.setVisibility(View.GONE);
                        }
                        break;
                    case 1027:
                        if (shareEventData != null && shareButton != null) {
                            shareButton.setTag(shareEventData);
                            shareButton.setVisibility(View.VISIBLE);
                            shareButton.setOnClickListener(this);
                        }
                        break;

                }
            } else if (eventCenter instanceof UserInfoEvent) {
                UserInfoEvent.UserInfoData data = ((UserInfoEvent) eventCenter).getData();
                // 1038 opens the user card only while resumed, and only if the dialog allows
                // showing in this activity.
                if ( eventCenter.getCode() == 1038) {
                    if (resumed && !CommonViewUtil.isActivityDestroyed(this)) {
                        final UserCardDialog dialog = UserCardDialog.newInstance(data.userId, data.nickname);
                        if (dialog instanceof NimoBaseDialogFragment && dialog.canShowDialog(this)) {
                            dialog.show(getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog");
                        }
                    }
                }
            } else if (eventCenter.getCode() == 1039 && rightTextView != null && eventCenter.getData() instanceof BankManageEvent){

                // Handles code 1039 with BankManageEvent data, and only once the title bar is
                // bound (rightTextView set).
                final BankManageEvent bankEvent = (BankManageEvent) eventCenter.getData();
                // A failed event clears both right-side views and their listeners.
                if (!bankEvent.getSuccess()) {
                    rightIconView.setVisibility(View.GONE);
                    rightTextView.setVisibility(View.GONE);
                    rightIconView.setOnClickListener(null);
                    rightTextView.setOnClickListener(null);
                    return;
                }

                // A non-empty bank id is loaded as an image URL into the icon; otherwise the bank
                // name is shown as text. Only one of the two views stays visible and clickable.
                if (!TextUtils.isEmpty(bankEvent.getBankId())){
                    rightTextView.setVisibility(View.GONE);
                    rightTextView.setOnClickListener(null);
                    rightIconView.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().with(this).url(bankEvent.getBankId()).into(rightIconView);
                    rightIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (webViewManager != null) {
                                // Calls the page function named by the event message. For example,
                                // the message onBankClick runs javascript:onBankClick().
                                webViewManager.evaluateScript("javascript:" + bankEvent.getMessage() + "()");
                                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/bank", null);
                            }
                        }
                    });
                }else {
                    rightIconView.setVisibility(View.GONE);
                    rightTextView.setVisibility(View.VISIBLE);
                    rightTextView.setText(bankEvent.getBankName());
                    rightIconView.setOnClickListener(null);
                    rightTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (webViewManager != null) {
                                webViewManager.evaluateScript("javascript:" + bankEvent.getMessage() + "()");
                                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/bank", null);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first. Only when there is no history does it log out of
        // third-party login and fall through to the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ThirdLoginUtil.getInstance().logout();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The back button works like the back key: history first, otherwise log out and finish.
        switch (v.getId()) {
            case R.id.back_btn:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ThirdLoginUtil.getInstance().logout();
                    finish();
                }
                break;
            case R.id.iv_common_right:
                // The tag is set by event 1027; without it the click does nothing. Arguments are
                // passed by position: content as the image path, platform as the share content,
                // and shareUrl as the share link.
                Object shareData = v.getTag();
                if (shareData instanceof LivingShareEvent.ShareEventData) {
                    LivingShareEvent.ShareEventData data = (LivingShareEvent.ShareEventData) shareData;
                    showShareDialogWithAfData(data.getContent(), data.getPlatform(),
                            data.getShareUrl(), data.getShareType(),
                            data.getInviteCode(), data.getDeepLinkUrl(), data.getAfData());
                    reportShareTag(data);
                }
                break;
        }
    }

    /**
     * Only shares whose URL has _from=postHashTag and a non-empty _tagId are tracked, together
     * with the current page title.
     */
    private void reportShareTag(LivingShareEvent.ShareEventData data) {
        String enterText = UrlUtil.getQueryParam(data.getShareUrl(), "_from");
        if (enterText != null) {
            switch (enterText) {
                case "postHashTag":
                    String tagId = UrlUtil.getQueryParam(data.getShareUrl(), "_tagId");
                    if (!TextUtils.isEmpty(tagId)) {
                        ShareDataTrack.trackHashtagPageShow(tagId, title);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean isNightShiftEnabled() {
        return true;
    }

    /**
     * Splits this URL's WebView cookies on ";". The first segment that contains id_token= and is
     * longer than nine characters has id_token= removed and is returned in an intent with result
     * slot 1. If there is no such segment, slot 2 is reported with no data. The activity finishes
     * in both cases.
     */
    private void handleIdTokenCookie(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        String id_token = "";
        for (String token : cookie == null ? new String[0] : cookie.split(";")) {
            if (token.contains("id_token=")) {
                if (token.length() > 9) {
                    id_token = token.replace("id_token=", "");
                    Intent intent = new Intent();
                    intent.putExtra("token", id_token);
                    ThirdLoginUtil.getInstance().onActivityResult(Activity.RESULT_OK, 1, intent);
                    finish();
                    return;
                }
            }
        }

        ThirdLoginUtil.getInstance().onActivityResult(Activity.RESULT_OK, 2, null);
        finish();
    }

    protected boolean isTransparentTitleEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isNativeTitleEnabled() {
        return true;
    }

    protected boolean isLoadingOverlayEnabled() {
        return true;
    }

    /**
     * Called on entering and leaving a custom view, so two calls return to the starting
     * orientation. Any orientation that is not portrait switches to portrait.
     */
    private void toggleScreenOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Creates the WebView that onCreate later binds. If creation throws, the activity finishes and
     * goes no further. Plugins left in the shared manager are cleared before initPlugins registers
     * this page's own.
     */
    @Override
    protected void initView() {
        try {
            webView = new NimoWebView(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        JsPluginManager.getInstance().clearPlugins();
        // Remote debugging of web contents is enabled only on the debug channel and only above
        // KITKAT.
        if (BuildChannel.isDebugChannel() && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Exposes the bridge object to page JavaScript as _native_call_.
        webView.addJavascriptInterface(new AndroidJavascriptInterface(), "_native_call_");
        webView.setWebChromeClient(new WebChromeClient() {
            // Full-screen video: rotates, hides the WebView and shows the supplied view in
            // videoContainer. The callback is kept so that onHideCustomView can notify it.
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                LogUtil.debug(TAG, "onShowCustomView-call");
                toggleScreenOrientation();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                webView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.addView(view);
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.verbose(TAG, "onProgressChanged---" + newProgress);
                super.onProgressChanged(view, newProgress);
                // Acts once per load at 70%, because progressDone is reset only by the retry
                // button. Offline, it shows the retry state, and retry sets reloadPending and
                // reloads. Online after a retry, onPageStarted has set showLoading again, so the
                // error views are hidden and reloadPending is cleared. Online with no retry
                // pending, the loading view is hidden. Both online paths report the fast-load
                // time.
                if (newProgress >= 70 && !progressDone) {
                    progressDone = true;
                    if (!NetworkUtils.isNetworkAvailable()) {
                        showLoading = false;
                        loadingManager.showState(1, new LoadingNoAutomaticManager.LoadingManagerClickListener() {
                            @Override
                            public void onClick2(View v) {
                                if (!CommonViewUtil.isActivityDestroyed(WebBrowserActivity.this)) {
                                    reloadPending = true;
                                    progressDone = false;
                                    webView.reload();
                                }
                            }
                        });
                    } else {
                        if (!reloadPending) {
                            loadingManager.hideLoading();
                        } else if (showLoading) {
                            reloadPending = false;
                            loadingManager.hideErrorAndEmptyViews();
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        reportFastLoad(startTimeMillis, currentTimeMillis);
                    }
                }
            }

            // Undoes onShowCustomView: rotates back, clears the full-screen flags, notifies the
            // stored callback and empties the video container.
            @Override
            public void onHideCustomView() {
                LogUtil.debug(TAG, "onHideCustomView-call");
                toggleScreenOrientation();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attributes);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                webView.setVisibility(View.VISIBLE);
                videoContainer.removeAllViews();
                videoContainer.setVisibility(View.GONE);
                super.onHideCustomView();
            }

            // These openFileChooser overloads carry no @Override. They keep the single-Uri
            // callback in uploadCallback, while onShowFileChooser keeps the array callback, and
            // onActivityResult answers whichever one is set.
            public void openFileChooser(ValueCallback<Uri> callback) {
                uploadCallback = callback;
                showImageSourceDialog();
            }

            public void openFileChooser(ValueCallback callback, String acceptType) {
                uploadCallback = callback;
                showImageSourceDialog();
            }

            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                uploadCallback = callback;
                showImageSourceDialog();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                             WebChromeClient.FileChooserParams params) {
                // Returning true tells the WebView the chooser is handled and the callback will be
                // answered later.
                fileChooserCallback = callback;
                showImageSourceDialog();
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A popup gets a throwaway WebView whose client opens every requested URL in a new
                // instance of this activity, at most one launch per 500 ms, and never loads the
                // URL itself.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new NiMoWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                        LogUtil.debug(TAG, "onCreateWindow:" + pageUrl);
                        if (Lock.tryAcquireWithInterval(500)) {
                            new PageDispatcher.Builder().setContext(WebBrowserActivity.this).putString("url", pageUrl).putString("title", "").build()
                                    .launchActivity(WebBrowserActivity.class);
                        }
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                // Sending the message returns the popup WebView through the transport and
                // completes the window creation.
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Page titles replace the launch title unless forceListenJsTitle is true. title is
                // also the value reportShareTag tracks.
                if (titleView != null && !forceListenJsTitle) {
                    title = pageTitle;
                    titleView.setText(pageTitle);
                }
                super.onReceivedTitle(view, pageTitle);
            }
        });
        webView.setWebViewClient(new NiMoWebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                LogUtil.info(TAG, "onReceivedHttpError---");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload funnels into the String overload, so both follow the
                // same rules.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                LogUtil.info(TAG, "shouldOverrideUrlLoading---");
                if (!TextUtils.isEmpty(pageUrl)) {
                    if (JsPluginManager.getInstance().dispatchToPlugins(pageUrl, plugins)) {
                        return true;
                    }
                    if (pageUrl.startsWith("market://details?id=")) {
                        LogUtil.info(TAG, "WebBrowserActivity : market url : " + pageUrl);
                        // If the 500 ms lock is not free, the market link is not handled here and
                        // drops to the checks below.
                        if (Lock.tryAcquireWithInterval(500)) {
                            try {
                                boolean result = new PageDispatcher.Builder().setContext(WebBrowserActivity.this).build().launchUri(Uri.parse(pageUrl));
                                LogUtil.info(TAG, "WebBrowserActivity : market result : " + result);
                                // When nothing handles the market link, it is URI-encoded into the
                                // app's web-browser deep link and launched again. The current page
                                // finishes either way.
                                if (!result) {
                                    StringBuilder builder = new StringBuilder("nimotv://huya.calnorel.com/web_browser?url=");
                                    builder.append(Uri.encode(pageUrl));
                                    LogUtil.info(TAG, "WebBrowserActivity : market result false : " + builder);
                                    new PageDispatcher.Builder().setContext(WebBrowserActivity.this).build()
                                            .launchUri(Uri.parse(builder.toString()));
                                }
                                finish();
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return super.shouldOverrideUrlLoading(view, pageUrl);
                            }
                        }
                    }
                    if (ABTestManager.getInstance().getIntConfig("open_externalbrowser", 0) == 1
                            && (pageUrl.startsWith("intent://") || !pageUrl.startsWith("https://") && !pageUrl.startsWith("http://"))) {
                        try {
                            Context context = view.getContext();
                            Intent intent = Intent.parseUri(pageUrl, Intent.URI_INTENT_SCHEME);
                            if (intent != null) {
                                // 网页传来的intent不允许指定组件
                                intent.setComponent(null);
                                intent.setSelector(null);
                                view.stopLoading();
                                // Only a resolvable activity is launched; otherwise the
                                // browser_fallback_url extra is opened with a view intent. Any
                                // exception here is printed and falls through to the default
                                // handling.
                                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                    context.startActivity(intent);
                                } else {
                                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, pageUrl);
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                LogUtil.info(TAG, "onPageStarted---");
                // Sets showLoading again on every page start, which the retry path in
                // onProgressChanged relies on, and restarts the shared plugins.
                showLoading = true;
                JsPluginManager.getInstance().startPlugins();
                super.onPageStarted(view, pageUrl, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                LogUtil.info(TAG, "onPageFinished---");
                // When the login redirect page finishes, its cookie is read for the id token and
                // the activity closes.
                if (pageUrl.equals(UdbConstant.LOGIN_REDIRECT_URL)) {
                    handleIdTokenCookie(pageUrl);
                }
                super.onPageFinished(view, pageUrl);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.info(TAG, "onReceivedError---");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                LogUtil.info(TAG, "onReceivedHttpAuthRequest---");
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                LogUtil.info(TAG, "onReceivedLoginRequest---");
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                LogUtil.info(TAG, "onTooManyRedirects---");
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                LogUtil.info(TAG, "onFormResubmission---");
                super.onFormResubmission(view, dontResend, resend);
            }
        });
        // The initial loading state covers the container until onProgressChanged hides it.
        loadingManager = new LoadingNoAutomaticManager(mWebViewContainer);
        loadingManager.showState(4, null);
        // The observers are bound to this activity's lifecycle. set_page_title replaces the title
        // even when forceListenJsTitle is set.
        NiMoMessageBus.getInstance().with("set_page_title", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pageTitle) {
                if (titleView != null) {
                    titleView.setText(pageTitle);
                }
            }
        });
        NiMoMessageBus.getInstance().with("gdpr_account_cancel", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // On account deletion, returns to home, clearing the activities above it, then
                // logs out and tracks the event.
                if (!CommonViewUtil.isActivityDestroyed(WebBrowserActivity.this)) {
                    PageFly.startPageWithFlags((Context) WebBrowserActivity.this, "com.dallevex.nimo.home.ui.HomeActivity",
                            Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AccountMgr.getInstance().logout();
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/gdpr/zhuxiao2", null);
                    LogUtil.debug("GDPR", "GDPR-DELL-DUCCESS");
                }
            }
        });
        if (linearLayout != null && webView != null) {
            // -1 is MATCH_PARENT for both width and height. The WebView is added only if both the
            // layout and the view exist.
            linearLayout.addView(webView, -1, -1);
        }
    }

    /**
     * The title bar views are looked up only here. They stay null when there is no toolbar, or
     * when url is empty, because onConnected then skips this call. The share button starts hidden
     * until event 1027 shows it.
     */
    private void bindTitleBarViews() {
        if (toolbar == null) {
            return;
        }

        CommonUtil.setViewDirection(toolbar, this, true);
        titleView = (TextView) toolbar.findViewById(R.id.title_text_view);
        rightTextView = (TextView) toolbar.findViewById(R.id.tv_common_right);
        shareButton = (ImageView) toolbar.findViewById(R.id.iv_common_right);
        rightIconView = (ImageView)toolbar.findViewById(R.id.iv_right_icon);
        shareButton.setBackground(getResources().getDrawable(R.drawable.title_share_h5));
        shareButton.setVisibility(View.GONE);
        backButton = (ImageView) toolbar.findViewById(R.id.back_btn);
        toolbarRoot = (ConstraintLayout) toolbar.findViewById(R.id.fft_common_toolBar_normal_root);

        titleView.setText(title);
        backButton.setRotationY(getResources().getInteger(R.integer.rotation));
        backButton.setOnClickListener(this);
        if (fullScreen) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press that reaches here logs out of third-party login first.
        ThirdLoginUtil.getInstance().logout();
        super.onBackPressed();
    }

    @Override
    protected boolean hasTransition() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView from its layout and removes this page's plugins from the shared
        // manager before the base teardown.
        webViewManager.release(linearLayout);
        JsPluginManager.getInstance().removePlugins(plugins);
        ThirdLoginUtil.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }


    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    /**
     * Request codes 7001 (picker) and 7002 (camera) answer the WebView callbacks; all other codes
     * that come with data go to LoginUtil. The callbacks are copied into locals first to check
     * that one of them is pending.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.debug(TAG, "onActivityResult");
        if (requestCode == 7001 || requestCode == 7002) {
            ValueCallback<Uri> currentValueCallback = uploadCallback;
            ValueCallback<Uri[]> newCallback = fileChooserCallback;
            if (currentValueCallback == null && newCallback == null) {
                return;
            }

            // On cancel or failure, each pending callback gets null and is cleared, so the OK
            // block below finds nothing to answer.
            if (resultCode != Activity.RESULT_OK) {
                if (currentValueCallback != null) {
                    currentValueCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                if (newCallback != null) {
                    newCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            }

            if (resultCode == Activity.RESULT_OK) {
                // The picker result comes from the intent data. The camera result is the Uri
                // created in openImageChooser, because the camera writes to EXTRA_OUTPUT instead
                // of returning data. pickedUri stays null when the picker returns no intent.
                pickedUri = null;
                if (requestCode == 7001) {
                    if (intent != null) {
                        pickedUri = intent.getData();
                    }
                } else if (requestCode == 7002) {
                    if (cameraUri != null && cameraFile != null) {
                        pickedUri = cameraUri;
                    }
                }
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(pickedUri);
                    uploadCallback = null;
                }

                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(new Uri[]{pickedUri});
                    fileChooserCallback = null;
                }

            }
        } else {
            if (null != intent) {
                LoginUtil.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }
    
    /**
     * Dismisses any open share fragment and adds a fresh one into web_container. url becomes the
     * image path, desc the share content, title the share link and path the award name.
     */
    public void showShareDialogWithAfData(String url, String desc, String title, int shareType, String path, String deepLinkUrl, LivingShareEvent.AfDpData afDpData) {
        if (hasFragmentWithTag(ShareDialogFragment.TAG)) {
            ShareDialogFragment fragment = (ShareDialogFragment) findFragmentByTag(ShareDialogFragment.TAG);
            if (fragment != null) {
                fragment.dismiss();
            }
        }

        ShareDialogFragment fragment = ShareDialogFragment.newInstance(true);
        fragment.setLandscape(false);
        fragment.setImagePath(url);
        fragment.setLocalImagePath("");
        fragment.setWebViewManager(webViewManager);
        fragment.setShareContent(desc);
        fragment.setShareLink(title);
        fragment.setShareType(shareType);
        ShareDataFactory shareDataFactory = new ShareDataFactory();
        fragment.setShareDate(shareDataFactory.buildWebShareData(shareType, title, url, "", desc, path));
        fragment.setH5Mode(true);
        fragment.setAwardName(path);
        fragment.setSourceType(deepLinkUrl);
        fragment.setAfDpData(afDpData);
        addFragment(R.id.web_container, fragment, ShareDialogFragment.TAG);
    }
    
    /**
     * Unlike showShareDialogWithAfData, an existing share fragment is reused and refreshed in
     * place rather than added again, so only one fragment carries the tag.
     */
    private void showLivingShareDialog(LivingShareEvent.ShareEventData shareEventData) {
        boolean needRefresh = false;
        if (hasFragmentWithTag(ShareDialogFragment.TAG)) {
            needRefresh = true;
        }

        ShareDialogFragment fragment = (ShareDialogFragment) findFragmentByTag(ShareDialogFragment.TAG);
        if (fragment == null) {
            fragment = ShareDialogFragment.newInstance(true);
        }
        fragment.setLandscape(false);
        fragment.setImagePath(shareEventData.getContent());
        fragment.setLocalImagePath("");
        fragment.setWebViewManager(webViewManager);
        fragment.setShareContent(shareEventData.getPlatform());
        fragment.setShareLink(shareEventData.getShareUrl());
        fragment.setShareType(shareEventData.getShareType());
        ShareDataFactory shareDataFactory = new ShareDataFactory();
        fragment.setShareDate(shareDataFactory.buildWebShareData(shareEventData.getShareType(), shareEventData.getShareUrl(), shareEventData.getContent(), "", shareEventData.getPlatform(), shareEventData.getInviteCode()));
        fragment.setH5Mode(true);
        fragment.setCallbackCode(shareEventData.getPosition());
        fragment.setCallbackMsg(shareEventData.getTag());
        fragment.setAwardName(shareEventData.getInviteCode());
        fragment.setSourceType(shareEventData.getDeepLinkUrl());
        fragment.setShareItemId(shareEventData.getTitle());
        fragment.setAfDpData(shareEventData.getAfData());
        if (needRefresh) {
            fragment.refreshRootView();
        } else {
            addFragment(R.id.web_container, fragment, ShareDialogFragment.TAG);
        }
    }

    /**
     * Socket messages reach the page only if it registered the key. Message type 1 uses the
     * numeric id as the key and type 2 the protocol; other types are dropped. The whole bean is
     * sent as JSON through the sendSocketMsg callback chosen by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean httpBean) {
        String requestUrl = null;
        if (httpBean.getMessageType() == 1) {
            requestUrl = String.valueOf(httpBean.getId());
        } else if (httpBean.getMessageType() == 2) {
            requestUrl = httpBean.getProtocol();
        }
        if (requestUrl != null && registerCallBack != null && registerCallBack.isRegistered(requestUrl)) {
            Gson gson = new Gson();
            String json = gson.toJson(httpBean);
            if (json != null) {
                if (webViewManager != null) {
                    String callback = webViewManager.getUrlForMode(httpBean.getMessageType());
                    if (callback != null) {
                        webViewManager.handleJsCallback("sendSocketMsg", callback, json);
                    }
                }

            }
        }
    }

    /**
     * Rebuilds the URL as onConnected does, but appends _lang without checking for an existing
     * one. For example, page?a=1 by day becomes page?a=1&_theme=1&_lang=<lcid>. The page reloads
     * without headers only when the event's original URL equals this string exactly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        Uri uri = Uri.parse(this.url);
        String theme = uri.getQueryParameter("_theme");
        Uri.Builder uriBuilder = uri.buildUpon();
        if (CommonUtil.isNullOrEmpty(theme)) {
            uriBuilder.appendQueryParameter("_theme",
                    NightShiftManager.getInstance().isNightMode() ? "2" : "1");
        }
        uriBuilder.appendQueryParameter("_lang",
                LanguageUtil.getSystemLcid());

        String url_string = uriBuilder.build().toString();
        if (TextUtils.equals(event.getOriginalUrl(), url_string)) {
            if (webViewManager != null) {
                webViewManager.loadUrl(url_string, (Map<String, String>) null);
                NiMoWebViewCollectorHelper.reportStartLoad(url_string, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareH5CallBack(ShareH5CallBackEvent event) {
        if (event != null) {
            if (webViewManager != null) {
                // For example, platformCallback done, shareId 5 and status 1 give
                // javascript:done(5,1).
                String param = event.platformCallback + "(" + event.shareId + "," + event.status + ")";

                String callback = "javascript:" + param;
                webViewManager.evaluateScript(callback);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        if (event != null && webViewManager != null) {
            // Without write permission, the URL is parked in pendingDownloadUrl and picked up
            // again in onRequestPermissionsResult.
            if (PermissionUtils.hasPermissions(NiMoApplication.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                saveOrDownloadImage(event.url);
            } else {
                pendingDownloadUrl = event.url;
                PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
    }

    /**
     * The choice depends on the last path segment, which excludes the query. .../clip.mp4?x=1
     * gives clip.mp4 and goes to DownloadManager in the public Downloads folder. Anything else,
     * including a URL with no path, is loaded as a bitmap and saved to the media store.
     */
    private void saveOrDownloadImage(String img_url) {
        Uri downloadUri = Uri.parse(img_url);
        String fileName = downloadUri.getLastPathSegment();
        if (fileName != null && fileName.endsWith(".mp4")) {
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle(ResourceUtils.getString(R.string.app_clip_myvideo));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadManager.enqueue(request);
            ToastUtil.showShortResource(R.string.downloading);
        } else {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(img_url).asBitmap(new RequestConfig.BitmapListener() {
                @Override
                public void onSuccess(Object o) {
                    saveBitmap((Bitmap) o);
                }

                @Override
                public void onFail(String error, Drawable errorDrawable) {
                    notifyDownloadProgress(-1);
                }

                private void saveBitmap(Bitmap bitmap) {
                    if (null != bitmap) {
                        // The save runs on an io thread and reports success or failure by toast. A
                        // failed or empty bitmap load instead reports -1 to the page.
                        Observable.just(bitmap).subscribeOn(Schedulers.io()).subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) throws Exception {
                                try {
                                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                    String fileName = timeStamp + ".png";
                                    AndroidQUtilsKt.saveImageToMediaStore(WebBrowserActivity.this, bitmap, fileName);
                                    ToastUtil.showShortText(ResourceUtils.getString(R.string.photo_save_success));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShortText(ResourceUtils.getString(R.string.photo_save_failed));
                                }
                            }
                        });
                    } else {
                        notifyDownloadProgress(-1);
                    }
                }
            });
        }
    }

    /**
     * Sends {result = <progress>} through the callback from getExtraParams; for example, -1 gives
     * {result = -1}. Nothing happens if there is no callback.
     */
    private void notifyDownloadProgress(int progress) {
        if (webViewManager != null) {
            String callback = webViewManager.getExtraParams();
            if (callback != null) {
                String result = String.format("{result = %s}", progress);
                webViewManager.handleJsCallback("downLoadProgress", callback, result);
            }
        }
    }

    /**
     * Only single-permission results are handled here, which covers the storage request from
     * onDownloadEvent; the two-permission camera request goes to the superclass. The permission is
     * checked again rather than read from grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions.length == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!TextUtils.isEmpty(pendingDownloadUrl)) {
                    if (PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        saveOrDownloadImage(pendingDownloadUrl);
                    } else {
                        notifyDownloadProgress(-1);
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Passed to the first-recharge fragment as its view delegate. Errors, progress and messages
     * from that fragment are ignored.
     */
    private class FirstRechargeView implements PurchaseViewDelegate {

        @Override
        public void showError(String reason, int isFull) {

        }

        @Override
        public void setProgressVisible(boolean visible, int handle) {
        }

        @Override
        public void showMessage(int id, String message) {

        }
    }

    /**
     * Created in initView, not bound by ButterKnife, and added to linearLayout.
     */
    NimoWebView webView;
    @BindView(value = R.id.web)
    LinearLayout linearLayout;
    @BindView(value = R.id.videoContainer)
    FrameLayout videoContainer;
    @BindView(value = R.id.web_container)
    FrameLayout mWebViewContainer;
    /**
     * Kept by onShowCustomView and notified in onHideCustomView.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected WebViewManager webViewManager;
    private String url;
    private String title;
    /**
     * Boxed. Set from extras with a false default and unboxed in onReceivedTitle.
     */
    private Boolean forceListenJsTitle;
    /**
     * This page's plugins, shared with JsPluginManager and removed in onDestroy.
     */
    private List<BaseWebViewPlugin> plugins;
    private RegisterCallBackImp registerCallBack;
    private BlackCardPayView blackCardPayView;
    private FirstRechargeView firstRechargeView;
    //交给BlackCardFragment管理
    private PurchaseDelegate blackCardDelegate;
    private PurchaseDelegate firstRechargeDelegate;

    /** 点击重试重新加载后置为 true */
    private volatile boolean reloadPending = false;

    /** progress >= 70 且 只调用一次 */
    private volatile boolean progressDone = false;

    /** onPageStarted 时置为 true，无网络时置为 false */
    private volatile boolean showLoading = true;

    /** activity lifecycle state */
    private volatile boolean resumed = false;

    /**
     * Set in onCreate as the start point for the fast-load report.
     */
    public long startTimeMillis = 0;

    /**
     * Optional headers from the header extra, used for the first load only. onHtmlCacheUpdate
     * reloads without them.
     */
    private HashMap<String, String> headers;
    private boolean fullScreen;

    private LoadingNoAutomaticManager loadingManager;
    private ImageView backButton;
    private ImageView shareButton;
    private ImageView rightIconView;
    private TextView rightTextView;
    private TextView titleView;
    private ConstraintLayout toolbarRoot;
    /**
     * Pending WebView file callbacks: the array form from onShowFileChooser and the single form
     * from openFileChooser. Each is set to null once it has been answered.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    private ValueCallback<Uri> uploadCallback;

    /**
     * 1 for camera, 2 for gallery. Set before the permission request.
     */
    private int chooserMode;

    /**
     * Content Uri of cameraFile, given to the camera and returned to the page.
     */
    private Uri cameraUri;

    private File cameraFile;

    private Uri pickedUri;

    private CommonBottomDialog imageSourceDialog;

    /**
     * From the isFirstCharge extra. Decides whether payment is set up early and whether the
     * black-card fragment may be skipped.
     */
    private boolean firstCharge = false;

    /**
     * URL waiting for storage permission, set by onDownloadEvent.
     */
    private String pendingDownloadUrl;
}
