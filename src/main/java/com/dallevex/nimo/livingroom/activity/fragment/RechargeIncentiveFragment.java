/*
 * First-charge recharge dialog built on a web page. It follows the same delegate pattern as the
 * subscription dialog, with IncentiveRechargeFragment as the PurchaseDelegate. The page's
 * FirstChargeCallBack supplies the product, the channel and the name of the JS function that later
 * receives {"status":n}. Starting a purchase locks cancellation and the orientation sensor, and
 * only success or failure reports unlock them. Success also updates the activity-scoped
 * RechargeIncentiveViewModel, sets a preference flag and opens a gift-bag dialog.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.web.plugin.callback.FirstChargeCallBack;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.land.SensorManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RechargeIncentiveFragment extends WebViewDialogFragment implements PurchaseViewDelegate {
    public static final String LOG_TAG = "RechargeIncentiveDialogFragment";
    private PurchaseDelegate purchaseDelegate;
    private boolean shouldClose;
    private RechargeIncentiveViewModel viewModel;
    /**
     * Set by each page callback and used as the function name in notifyJsStatus, so every status
     * goes to the most recently supplied callback.
     */
    private String jsCallbackName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the dialog style in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.LivingRoomRechargeIncentiveDialog);

        initJsPlugins();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public ViewGroup createWebContainer(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.living_room_webview_container,container,false);
    }

    @Override
    protected View inflateLoadingLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.incentive_recharge_loading_layout, container, true);
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        if (getWebViewManager() != null) {
            getWebViewManager().registerPlugin("FirstChargeCallBack", new FirstChargeCallBack() {
                @Override
                public void onFirstChargeResult(String channel, String selectDiamond, String selectDiamondAmountUsd,
                                                String diamondRatio, String jsCbName, String productId, String productIdentifier) {
                    // The result is handled only when Lock.tryAcquireWithTag returns true for the
                    // root-container id. The callback name is stored before the purchase starts,
                    // so later statuses reach that function.
                    if (Lock.tryAcquireWithTag(R.id.root_container)) {
                        jsCallbackName = jsCbName;
                        startPurchase(productId, channel, selectDiamond, diamondRatio);
                    }
                }
            });
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            shouldClose = bundle.getBoolean("shouldClose");
        }

        ImageView listLoadingImg = (ImageView) findViewSafely(R.id.loading_progress);
        listLoadingImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.subscription_loading_anim));

        if (getActivity() != null) {
            // ViewModelProviders.of(activity) scopes the view model to the activity, so state
            // written here is shared with the activity's other users of
            // RechargeIncentiveViewModel.
            viewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);
        }
    }

    private void startPurchase(String productId, String channel, String selectDiamond, String diamondRatio) {
        // Does nothing when either the delegate or the view model is missing. The view model's A/B
        // test group goes along with the purchase.
        if (purchaseDelegate != null && viewModel != null) {
            purchaseDelegate.onPaymentStarted(productId, channel, selectDiamond, diamondRatio, viewModel.getAbTestGroup());
        }
    }

    @Override
    public void setProgressVisible(boolean visible, int type) {
        LogUtil.debug(LOG_TAG, "charge loading");
        // Runs on every call, including hide calls. Only showError, for codes other than 3, and
        // showMessage make the dialog cancelable again and re-enable the sensor.
        setCancelable(false);
        SensorManager.getInstance().disableSensor();

        LinearLayout purchaseLayout = webContainer.findViewById(R.id.purchase_loading_layout);
        if (visible) {
            ToastUtil.showShortResource(R.string.dialog_recharging);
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

        // Type 2 tracks the payment-activate event whether or not progress is visible.
        if (type == 2) {
            LogUtil.debug(LOG_TAG, "onLaunchedPurchasePlatform");
            DataTrackerManager.getInstance().trackEventWithoutExtra("liveroom/frechargeincentive/page/payment/activate", null);
        }
    }

    @Override
    public void showError(String orderId, int errorCode) {
        // Code 3 returns right after JS status 6, leaving the dialog non-cancelable and the sensor
        // disabled.
        if (errorCode == 3) {
            notifyJsStatus(6);
            return;
        }
        LogUtil.debug(LOG_TAG, "charge success");
        setCancelable(true);
        SensorManager.getInstance().enableSensor();

        DataTrackerManager.getInstance().trackEventWithoutExtra("liveroom/frechargeincentive/page/pay/success", null);

        notifyJsStatus(1);

        if (viewModel != null) {
            // Marks the shared view model as enabled and records on its helper that a charge
            // happened.
            viewModel.getEnabledLiveData().setValue(true);
            viewModel.getHelper().setHasCharged(true);
        }

        ToastUtil.showShortResource(R.string.dialog_recharge_success);

        // The dialog dismisses itself only when shouldClose is set and canShowDialog accepts the
        // current activity.
        if (shouldClose && canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }

        // 设置得到首充游戏礼包标识
        SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", true);
        // The gift-bag dialog is created by class name with the anchor name as argument and added
        // under that class name as its tag. Nothing is shown when no room is set.
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("anchor_name", roomBean.getAnchorName());
            DialogFragment dialogFragment = (DialogFragment)
                    FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.living_room.ui.fragment.RechargeIncentiveGiftBagFragment", bundle);
            addDialog(dialogFragment, "com.dallevex.nimo.living_room.ui.fragment.RechargeIncentiveGiftBagFragment");
        }
    }

    @Override
    public void showMessage(int errorCode, String orderId) {
        setCancelable(true);
        SensorManager.getInstance().enableSensor();

        LogUtil.debug(LOG_TAG, "charge fail ："+errorCode);

        // Uses the same parsed-code split as the subscription dialog: 113, 128 and 129 send status
        // 4 with the cancel text, and every other code sends status 2.
        int code = PaymentUtils.parsedResponseCode(errorCode);
        if (code == 113 ||
                code == 128 ||
                code == 129) {
            notifyJsStatus(4);
            ToastUtil.showLongResource(R.string.charge_cancel_text);
        } else {
            notifyJsStatus(2);
            ToastUtil.showLongResource(R.string.dialog_recharge_fail);
        }
    }

    @Override
    public void showLoading() {
        loadingManager.hideLoadingAnimated(true, 500L);
    }

    /**
     * 通知 webview
     */
    private void notifyJsStatus(int status) {
        // The loaded string is the page-supplied function name applied to a quoted JSON string.
        // For name cb and status 4 it is cb("{\"status\":4}").
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        JSONObject data = new JSONObject(params);
        if (getWebViewManager() != null) {
            getWebViewManager().loadUrl(jsCallbackName + "(" + JSONObject.quote(data.toString()) + ")", null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After super, the container's scale rate is set to 1.8. The cast requires the root of
        // living_room_webview_container to be a NiMoAutoAdjustFrameLayout.
        super.onViewCreated(view, savedInstanceState);

        ((NiMoAutoAdjustFrameLayout) webContainer).setScaleRate(1.8f);
    }

    private void initJsPlugins() {
        // The child fragment is found or added under its own class name as the tag, so a recreated
        // dialog reuses it. It becomes the delegate only if it implements PurchaseDelegate.
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment incentiveRecharge = fragmentManager.findFragmentByTag("com.dallevex.nimo.payments.ui.IncentiveRechargeFragment");
        if (incentiveRecharge == null) {
            incentiveRecharge = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.IncentiveRechargeFragment");
            if (incentiveRecharge != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(incentiveRecharge, "com.dallevex.nimo.payments.ui.IncentiveRechargeFragment");
                transaction.commitAllowingStateLoss();
            }
        }
        if (incentiveRecharge instanceof PurchaseDelegate) {
            purchaseDelegate = (PurchaseDelegate) incentiveRecharge;
            purchaseDelegate.setPurchaseViewDelegate(this);
        }
    }
}
