/*
 * Subscription purchase dialog built on a web page. A headless payment fragment, created by class
 * name, acts as the PurchaseDelegate and reports back through the PurchaseViewDelegate methods.
 * The page's SubscriptionCallBack plugin starts handleSubscribe. That method checks the diamond
 * balance for diamond payments and otherwise forwards to the delegate. Progress, success and
 * failure reports update a loading overlay, post a SubscribeResultEvent, show toasts, track events
 * and send a status number back to the page through __subscribePayCallback__. The fullScreen and
 * compactLayout flags must be set before initWebView runs, because that is the only place they are
 * read.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.subscribe.event.SubscribeResultEvent;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LivingRoomSubscriptionFragment extends WebViewDialogFragment implements PurchaseViewDelegate {

    private static final String LOG_TAG = "Subscription";
    private FrameLayout arrowContainer;
    private View shadowView;
    private PurchaseDelegate purchaseDelegate;
    private ImageView topArrow;
    /**
     * Read from the "shouldClose" argument. When true, the dialog dismisses itself after a
     * successful result.
     */
    private boolean shouldClose;
    /**
     * Full-screen mode hides the arrow strip, sets container scale 1.2 and removes the web view's
     * top margin.
     */
    private boolean fullScreen = false;
    /**
     * Compact mode hides the arrow strip and sets the top margin to dp12 without changing the
     * scale.
     */
    private boolean compactLayout = false;
    private NiMoAutoAdjustFrameLayout autoAdjustContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The payment fragment is attached in onCreate, so purchaseDelegate is wired before any
        // page callback can reach handleSubscribe.
        initJsPlugins();
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        if (getWebViewManager() != null) {
            // The page calls the plugin registered under this name. A result is handled only when
            // Lock.tryAcquireWithTag returns true for the top-arrow id.
            getWebViewManager().registerPlugin("SubscriptionCallBack", new SubscriptionCallBack() {
                @Override
                public void onSubscriptionResult(String productId, String productIdentifier, String offeringIdentifier, String amount, String payMethod, boolean useDiamond) {
                    if (Lock.tryAcquireWithTag(R.id.top_arrow)) {
                        handleSubscribe(productId, productIdentifier, offeringIdentifier, amount, payMethod, useDiamond);
                    }
                }
            });
        }
        ImageView listLoadingImg = (ImageView) findViewSafely(R.id.loading_progress);
        topArrow = (ImageView) findViewSafely(R.id.top_arrow);
        arrowContainer = (FrameLayout) findViewSafely(R.id.fl_arrow);
        shadowView = findViewSafely(R.id.shadow);
        autoAdjustContainer = (NiMoAutoAdjustFrameLayout) findViewSafely(R.id.web_container);
        topArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // This spinner belongs to the layout from inflateLoadingLayout and animates with the
        // shared subscription loading animation.
        listLoadingImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.subscription_loading_anim));

        if (webView != null) {
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
            // Adds 34dp to the existing top margin to leave room for the arrow strip. The
            // full-screen and compact branches below overwrite this margin.
            layoutParams.topMargin += DensityUtil.dpToPx(getActivity(), 34.0f);
            webView.setLayoutParams(layoutParams);
            webView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_29282a));
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            shouldClose = bundle.getBoolean("shouldClose");
        }

        // If both flags are set, this branch runs first and the compact branch then overrides it.
        // The result is scale 1.2 with a dp12 margin.
        if (fullScreen && webView != null) {
            arrowContainer.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            autoAdjustContainer.setScaleRate(1.2f);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.topMargin = 0;
            webView.setLayoutParams(layoutParams);
            // Refreshes the loading overlay after the layout change.
            loadingManager.refresh();
        }

        if (compactLayout && webView != null) {
            arrowContainer.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp12);
            webView.setLayoutParams(layoutParams);
            loadingManager.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        // Only event code 1055 closes the dialog, and all other EventCenter codes are ignored. The
        // Subscribe annotation delivers these events on the main thread.
        if (event.getCode() == 1055) {
            dismissAllowingStateLoss();
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
    }

    @Override
    protected View inflateLoadingLayout(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, LayoutInflater adds the loading layout to container and returns
        // container itself, not the inflated child.
        return inflater.inflate(R.layout.subscription_loading_layout, container, true);
    }

    private void handleSubscribe(String productId, String productIdentifier, String offeringIdentifier, String amount, String payMethod, boolean useDiamond) {
        // Only payMethod "1" triggers the balance check. useDiamond is passed on to the delegate
        // and is not consulted here.
        boolean diamondPurchase = "1".equals(payMethod);
        if (diamondPurchase) {
            try {
                // Worked example: a balance of 50 with amount "60" shows the recharge dialog and
                // returns before the delegate is called. An amount of "abc" throws
                // NumberFormatException, which is logged, and the purchase still goes to the
                // delegate.
                if (BalanceManager.getInstance().getDiamond() < Double.parseDouble(amount)) {
                    new CommonTextDialog(requireActivity())
                            .setPositiveText((CharSequence) ResourceUtils.getString(R.string.recharge_now))
                            .setNegativeText(ResourceUtils.getString(R.string.cancel))
                            .setMessage(ResourceUtils.getString(R.string.subsccibe_diamond_topup))
                            .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                    // The recharge button opens the account page with
                                    // from=subscription and businessFrom=0. Both buttons dismiss
                                    // the dialog.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "subscription");
                                    bundle.putInt("businessFrom", 0);
                                    if (getActivity() != null) {
                                        PageFly.startPageWithArgs(getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                                    }

                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .show();
                    return;
                }
            } catch (NumberFormatException e) {
                LogUtil.debug(LOG_TAG, "subscription amount is not a valid number");
            }
        }

        // purchaseDelegate is null when the factory created nothing or created a
        // non-PurchaseDelegate. The request is then dropped without feedback.
        if (purchaseDelegate != null) {
            purchaseDelegate.onPaymentDone(productId, productIdentifier, offeringIdentifier, amount, payMethod, useDiamond);
        }
    }

    @Override
    public void setProgressVisible(boolean visible, int type) {
        LogUtil.debug(LOG_TAG, "loading");
        // The dialog can be cancelled only while no purchase progress is shown.
        setCancelable(!visible);
        LinearLayout purchaseLayout = webContainer.findViewById(R.id.purchase_loading_layout);
        if (visible) {
            // The purchase overlay is inflated into webContainer on first show and reused later.
            // Hiding removes it completely, so the next show inflates it again.
            if (purchaseLayout == null) {
                getLayoutInflater().inflate(R.layout.subscription_purchase_loading_layout, webContainer);
            } else if (purchaseLayout.getVisibility() != View.VISIBLE) {
                purchaseLayout.setVisibility(View.VISIBLE);
            }
            ImageView loadingImg = webContainer.findViewById(R.id.loading_image_view);
            loadingImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.subscription_loading_anim));
        } else {
            webContainer.removeView(purchaseLayout);
        }
    }

    @Override
    public void showError(String orderId, int errorCode) {
        // Error code 3 only sends JS status 6 and stops. It does not dismiss, post an event, toast
        // or track.
        if (errorCode == 3) {
            notifyJsStatus(6);
            return;
        }
        LogUtil.debug(LOG_TAG, "success");
        // Every other code is handled as a completed subscription, sending status 5 for code 2 and
        // status 1 otherwise.
        notifyJsStatus(errorCode == 2 ? 5 : 1);

        if (shouldClose) {
            dismissAllowingStateLoss();
        }

        // Result 0 is posted on this path and result 1 in showMessage.
        postResultEvent(0);

        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            String anchorName = roomBean.getAnchorName();
            // The success toast formats the current room's anchor name into the string. There is
            // no toast when no room is set.
            ToastUtil.showLongText(CommonUtil.formatString(getActivity().getResources().getString(R.string.subscribe_room_successtoast), new Object[]{anchorName}));
        }

        HashMap<String, String> args = new HashMap<>();
        args.put("orderId", orderId);
        DataTrackerManager.getInstance().trackEventWithoutExtra("subscribe_success", args);
    }

    @Override
    public void showMessage(int errorCode, String orderId) {
        LogUtil.debug(LOG_TAG, "failed!! errorCode:" + errorCode);

        postResultEvent(1);

        // After PaymentUtils.parsedResponseCode, codes 113, 128 and 129 take the cancel branch,
        // sending JS status 4 and the cancel text. All others send status 2.
        int code = PaymentUtils.parsedResponseCode(errorCode);
        if (code == 113 ||
                code == 128 ||
                code == 129) {
            notifyJsStatus(4);
            ToastUtil.showLongText(ResourceUtils.getString(R.string.subscribe_room_failcannel));
        } else {
            notifyJsStatus(2);
            ToastUtil.showLongText(ResourceUtils.getString(R.string.subscribe_room_failnonet));
        }

        HashMap<String, String> args = new HashMap<>();
        // The tracked reason is the raw errorCode, not the parsed code.
        args.put("reason", String.valueOf(errorCode));
        args.put("orderId", orderId);
        DataTrackerManager.getInstance().trackEventWithoutExtra("subscribe_failed", args);
    }

    @Override
    public ViewGroup createWebContainer(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.living_room_webview_top_arrow, container, false);
    }

    private void initJsPlugins() {
        // Looks up the existing child by tag first, so a recreated dialog reuses the payment
        // fragment instead of adding a second one. A new one is added headless, with no container
        // view, using commitAllowingStateLoss.
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment subControlFragment = fragmentManager.findFragmentByTag("sub_control_fragment");
        if (subControlFragment == null) {
            subControlFragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.subs.SubscriptionFragment");
            if (subControlFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(subControlFragment, "sub_control_fragment");
                transaction.commitAllowingStateLoss();
            }
        }
        if (subControlFragment instanceof PurchaseDelegate) {
            purchaseDelegate = (PurchaseDelegate) subControlFragment;
            purchaseDelegate.setPurchaseViewDelegate(this);
        }
    }

    private void notifyJsStatus(int status) {
        // Builds {"status":n} and passes it through JSONObject.quote, so the page receives a JSON
        // string rather than an object. Status 1 gives
        // javascript:__subscribePayCallback__("{\"status\":1}").
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        JSONObject data = new JSONObject(params);
        if (getWebViewManager() != null) {
            getWebViewManager().loadUrl("javascript:__subscribePayCallback__(" + JSONObject.quote(data.toString()) + ")", null);
        }
    }

    private void postResultEvent(int result) {
        EventBusManager.postIfSubscribed(new SubscribeResultEvent(result));
    }

    @Override
    public void showLoading() {
        // Passes true and 500L to hideLoadingAnimated on the loading manager.
        loadingManager.hideLoadingAnimated(true, 500L);
    }

    public void setCompactLayout(boolean compactLayout) {
        this.compactLayout = compactLayout;
    }
}
