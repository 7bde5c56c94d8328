/*
 * Shows two recharge packages from the shared activity response and starts a purchase for the one
 * tapped. It observes the activity-scoped RechargeOneDiamondViewModel. A response with two or more
 * channel packages fills both cards and stores the activity id, group and room type for later
 * requests; anything else closes the dialog. A tap either goes to a PurchaseDelegate, a headless
 * child fragment created in onCreate that reports back through the PurchaseViewDelegate callbacks,
 * or opens a web charge page in a bottom WebView dialog. A OneDiamondSuccessEvent closes that web
 * dialog and this one.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import com.dallevex.nimo.utils.CommonUtil;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.OneDiamondSuccessEvent;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneDiamondRechargePackageFragment extends BaseDialogFragment
        implements View.OnClickListener, PurchaseViewDelegate {

    public static final String TAG = "OneDiamondRechargePackageFragment";
    /**
     * For example, currency "USD" and money "0.99" give "USD 0.99".
     */
    public static final String PRICE_FORMAT = "%1$s %2$s";
    /**
     * For example, presentedDiamond 50 gives "+50".
     */
    public static final String BONUS_FORMAT = "+%1$s";
    /**
     * Fixed text highlighted at the end of the title; it is not read from the response.
     */
    public static final String BONUS_RANGE_TEXT = "5-10";

    private TextView titleText, leftDiamondText, leftBonusText, leftPriceText;
    private TextView rightDiamondText, rightBonusText, rightPriceText, bottomTipsText;
    private ConstraintLayout leftPackage, rightPackage;
    private RechargeOneDiamondViewModel viewModel;

    /**
     * Set together in bindPackages from channel packages 0 and 1, and null until a valid response
     * arrives, so package taps do nothing before then.
     */
    private ChannelPkg leftChannelPkg, rightChannelPkg;
    /**
     * Filled by bindPackages and passed to both purchase paths; roomType stays null if no room
     * bean was present at bind time.
     */
    private String activityId, group, roomType;

    /**
     * Null when the purchase fragment cannot be created or does not implement PurchaseDelegate.
     */
    private PurchaseDelegate purchaseDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the dialog is built, so the child purchase fragment and its callbacks are in
        // place before any tap.
        initPurchaseFragment();

        EventBusManager.register(this);
        // Paired with enableSensor in onDestroy; onConfigurationChanged still closes the dialog if
        // landscape is reached.
        SensorManager.getInstance().disableSensor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
        SensorManager.getInstance().enableSensor();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_one_diamond_recharge_package, null, false);
        initViews(rootView);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }

    private void initViews(View rootView) {

        titleText = rootView.findViewById(R.id.tv_title);
        leftPackage = rootView.findViewById(R.id.left_package);
        leftDiamondText = rootView.findViewById(R.id.tv_left_diamond);
        leftBonusText = rootView.findViewById(R.id.tv_left_bonus);
        leftPriceText = rootView.findViewById(R.id.tv_left_price);

        rightPackage = rootView.findViewById(R.id.right_package);
        rightDiamondText = rootView.findViewById(R.id.tv_right_diamond);
        rightBonusText = rootView.findViewById(R.id.tv_right_bonus);
        rightPriceText = rootView.findViewById(R.id.tv_right_price);

        bottomTipsText = rootView.findViewById(R.id.tv_bottom_tips);
        // The title does not depend on the response, so it is set once when the view is inflated.
        titleText.setText(buildTitle());
        leftPackage.setOnClickListener(this);
        rightPackage.setOnClickListener(this);

        // Same activity-scoped instance as in OneDiamondRechargeFragment. No load starts here on
        // creation, so the dialog binds the value the LiveData already holds or the next one
        // delivered.
        viewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);
        viewModel.getActivityLiveData().observe(this, new Observer<OneDiamondActivityRsp>() {
            @Override
            public void onChanged(@Nullable OneDiamondActivityRsp oneDiamondActivityRsp) {
                bindPackages(oneDiamondActivityRsp);
            }

            public void bindPackages(OneDiamondActivityRsp data) {
                // Only the first two channel packages are used; extra ones are ignored, and fewer
                // than two closes the dialog.
                if (data != null && data.channelPkgs != null && data.channelPkgs.size() >= 2) {
                    leftChannelPkg = data.getChannelPkgs().get(0);
                    rightChannelPkg = data.getChannelPkgs().get(1);

                    activityId = String.valueOf(data.activityId);
                    group = data.group;
                    // When the room bean is missing, roomType keeps its previous value and the
                    // bottom tips text is left unchanged.
                    if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() != null) {
                        roomType = String.valueOf(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomType());
                        if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getTemplateType() == 2) {
                            bottomTipsText.setText(R.string.one_diamond_recharge_bottom_remark_tips_pk);
                        } else {
                            bottomTipsText.setText(R.string.one_diamond_recharge_bottom_remark_tips);
                        }
                    }

                    leftDiamondText.setText(String.valueOf(leftChannelPkg.diamond));
                    leftBonusText.setText(String.format(BONUS_FORMAT, leftChannelPkg.presentedDiamond));
                    leftPriceText.setText(String.format(PRICE_FORMAT, leftChannelPkg.currency, leftChannelPkg.money));

                    rightDiamondText.setText(String.valueOf(rightChannelPkg.diamond));
                    rightBonusText.setText(String.format(BONUS_FORMAT, rightChannelPkg.presentedDiamond));
                    rightPriceText.setText(String.format(PRICE_FORMAT, rightChannelPkg.currency, rightChannelPkg.money));
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private CharSequence buildTitle() {
        // The template is the title string followed by one placeholder, so "5-10" is appended in
        // bold orange after the localized title.
        return new SpannedStringBuilder().setContext(getActivity())
                .setTemplate(ResourceUtils.getString(R.string.one_diamond_recharge_package_title) + "%1$s")
                .setFirstText(BONUS_RANGE_TEXT).setFirstColor(R.color.orange).setBold(true)
                .setSegmentCount(1).build();
    }

    /**
     * Does nothing when initPurchaseFragment attached no PurchaseDelegate. The outcome arrives in
     * showError (success) or showMessage (failure).
     */
    private void startPurchase(String anchorId, String productId, String productName, String amount,
            String group, String activityId, String roomType) {
        if (purchaseDelegate != null) {
            LogUtil.e(TAG, "anchorId:" + anchorId + ",productId:" + productId
                    + ",productName:" + productName + ",amount:" + amount);
            // group, activityId and roomType are the values stored by the last bindPackages call.
            purchaseDelegate.onPaymentResult(anchorId, productId, productName, amount, group, activityId, roomType);
        }
    }

    @Override
    public void setProgressVisible(boolean isLoading, int bizType) {
        // Only logs; the loading state changes nothing on screen.
        LogUtil.e(TAG, "charge loading");
    }

    @Override
    public void showError(String productId, int channel) {
        LogUtil.e(TAG, "charge success");
        // The balance is refreshed only for a logged-in user.
        if (UserMgr.getInstance().isLogin()) {
            BalanceManager.getInstance().loadBalance();
        }

        // Calls markRecharged on the shared ViewModel, the same instance the first dialog holds.
        viewModel.markRecharged();

        if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() != null
                && LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getTemplateType() == 2) {
            ToastUtil.showShort(R.string.one_diamond_recharge_success_notify_pk);
        } else {
            ToastUtil.showShort(R.string.one_diamond_recharge_success_notify);
        }

        // The toast above is shown even when the activity is no longer valid; only the dismissal
        // depends on that check.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(int code, String message) {
        LogUtil.e(TAG, "charge fail ：" + code);

        // Only one parsed response code gets the network-failure toast; every other code shows the
        // generic charge error.
        if (PaymentUtils.parsedResponseCode(code) == 0x71) {
            ToastUtil.showShort(R.string.fail_network_connect);
        } else {
            ToastUtil.showShort(R.string.charge_google_default_error);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_package:
                if (leftChannelPkg != null) {
                    HashMap<String, String> params = new HashMap<>();
                    // The tracked label joins money and currency with no separator, e.g.
                    // "0.99USD".
                    params.put("from", leftChannelPkg.money + leftChannelPkg.currency);
                    DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/bonus/entrance", params);

                    // Channel 200 is bought through the purchase delegate, other channels through the web charge page
                    if (leftChannelPkg.channelId == 200) {
                        // The anchor id comes from LivingRoomManager.getAnchorId() here, while
                        // openChargeWeb reads it from the room bean.
                        startPurchase(String.valueOf(LivingRoomManager.getInstance().getAnchorId()), leftChannelPkg.produce,
                                leftChannelPkg.name, leftChannelPkg.money, group, activityId, roomType);
                    } else {
                        openChargeWeb(leftChannelPkg);
                    }
                }
                break;

            case R.id.right_package:
                if (rightChannelPkg != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("from", rightChannelPkg.money + rightChannelPkg.currency);
                    DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/bonus/entrance", params);

                    // Same branching on channel id as the left package.
                    if (rightChannelPkg.channelId == 200) {
                        startPurchase(String.valueOf(LivingRoomManager.getInstance().getAnchorId()), rightChannelPkg.produce,
                                rightChannelPkg.name, rightChannelPkg.money, group, activityId, roomType);
                    } else {
                        openChargeWeb(rightChannelPkg);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void openChargeWeb(ChannelPkg channelPkg) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        // Without a room bean no URL is built and nothing opens.
        if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() == null) {
            return;
        }

        long anchorUid = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorId();
        // This local roomType is read fresh from the room bean and shadows the roomType field set
        // by bindPackages.
        long roomType = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomType();
        boolean night = NightShiftManager.getInstance().isNightMode();
        String lang = LanguageUtil.getAppLanguageId();

        // Query keys are appended in a fixed order, and the theme is 2 in night mode, 1 otherwise.
        // activityId and group are already set here, because a package is non-null only after
        // bindPackages assigned them together.
        String extraStr = new StringBuilder()
                .append("?type=1")
                .append("&_activityID=").append(activityId)
                .append("&_lang=").append(lang)
                .append("&_theme=").append(night ? "2" : "1")
                .append("&_group=").append(group)
                .append("&_anchorID=").append(anchorUid)
                .append("&_roomType=").append(roomType)
                .append("&_payChannelId=").append(channelPkg.channelId)
                .append("&_prodId=").append(channelPkg.produce).toString();

        String url = Constant.WEB_CHARGE_URL_SPECIAL + extraStr;

        // The tag "one_diamond_charge_fragment" must match the one onSuccessEvent uses to hide
        // this web dialog.
        LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(getActivity().getSupportFragmentManager(),
                url, "one_diamond_charge_fragment");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape closes the dialog only while it is cancelable.
        if (CommonUtil.isLandscape(getActivity()) && isCancelable()) {
            dismissAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(OneDiamondSuccessEvent event) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        // Hides the web charge dialog first and then this one, so neither stays open after
        // success.
        LivingWebViewDialogManager.getInstance().hideFragmentByTag(getActivity().getSupportFragmentManager(),
                "one_diamond_charge_fragment");

        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(OneDiamondDialogEvent event) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;

        if (event == null) return;

        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // viewModel is assigned in initViews, after bus registration in onCreate, so an earlier
        // event is skipped. The reloaded response reaches bindPackages through the observer.
        if (roomBean != null && viewModel != null) {
            viewModel.loadActivity(roomBean.getAnchorId(), Long.parseLong(LanguageUtil.getAppLanguageId()),
                    (int) roomBean.getRoomType());
        }
    }

    private void initPurchaseFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Reuses a purchase fragment already restored under the same tag, so recreating this
        // dialog does not add a second one.
        Fragment fragment = fragmentManager.findFragmentByTag("com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment");
        if (fragment == null) {
            // Created by class name through FragmentFactory; a null result leaves purchaseDelegate
            // unset.
            fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment");
            if (fragment != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(fragment, "com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment");
                // Added without a view as a child of this dialog, so it lives and is removed with
                // this fragment.
                ft.commitAllowingStateLoss();
            }
        }
        if (fragment instanceof PurchaseDelegate) {
            purchaseDelegate = (PurchaseDelegate) fragment;
            // Hands this fragment to the delegate so purchase results come back through
            // setProgressVisible, showError and showMessage; this is done for a reused fragment as
            // well.
            purchaseDelegate.setPurchaseViewDelegate(this);
        }
    }

    public void reset() {

    }
}
