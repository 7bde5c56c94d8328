/*
 * Charge screen that sells packages for diamonds or, when businessId is "1003", for coins.
 * isCoinMode picks the titles, balance text, grid type, dialog mode and tracking event names
 * throughout. Extras from start are read in initWithExtras. loadData asks the presenter for
 * packages, and showChargePackages fills the grid with them. The pay button turns the selected
 * package into PaymentParams for the purchase controller. onPurchaseSucceeded and onPurchaseFailed
 * refresh the balance, drive the one shared PaymentDialog and log tracking events. PayChargeEvent
 * 1 is posted when the screen opens and 2 after a successful purchase.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.widget.dialog.PaymentDialog;
import com.dallevex.nimo.common.widget.dialog.VipADDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.PayChargeEvent;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.base.BasePayActivity;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.payments.ui.presenter.ChargePresenter;
import com.dallevex.nimo.payments.ui.view.ChargeView;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;

/**
 * 充值界面
 */
public class ChargeActivity extends BasePayActivity<ChargeView, ChargePresenter> implements ChargeView {

    @BindView(R.id.charge_grid)
    ChargePkgGridView mChargeGrid;
    @BindView(R.id.pay_btn)
    TextView mPayBtn;
    @BindView(R.id.charge_pkg_tips)
    TextView mPkgTips;

    //首充
    public static final String FIRST_CHARGE_RESOURCE_A = "first_a";
    /**
     * Sources reported as-is in the success tracking map, instead of being derived from
     * businessFrom.
     */
    public static final String FIRST_CHARGE_RESOURCE_B = "first_b";
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.amount)
    TextView diamond_account;
    /**
     * The "from" extra; used as the tracking resource and to decide whether dialog result 2 closes
     * the screen.
     */
    private String source = "";

    //支付成功的用户行为来源1：游戏 2：秀场
    private int businessFrom = 0;
    /**
     * Defaults to "1002" when the extra is missing; "1003" switches the screen into coin mode.
     */
    private String businessId;
    /**
     * Created lazily by togglePaymentDialog and reused for every later state change.
     */
    private PaymentDialog paymentDialog;


    /**
     * @param businessId 业务ID，1003 为游戏币充值
     */
    public static void start(Context context, String businessId, String from, int businessFrom) {
        // Extra keys must match the ones read in initWithExtras: businessId, from and
        // businessFrom.
        Intent intent = new Intent(context, ChargeActivity.class);
        intent.putExtra("businessId", businessId);
        intent.putExtra("from", from);
        intent.putExtra("businessFrom", businessFrom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound and extras read by the time super.onCreate returns, since mPkgTips
        // and isCoinMode are used right after.
        super.onCreate(savedInstanceState);

        // Title and tips text depend on isCoinMode, so businessId must already hold the extra's
        // value here.
        setToolbarTitle(isCoinMode() ? R.string.coin_detail : R.string.charge);
        mPkgTips.setText(isCoinMode() ? R.string.coin_charge_desc : R.string.pay_retain_reason_tv);

        // The resource value is source, which is null when extras exist but carry no "from".
        HashMap<String, String> maps = new HashMap<>();
        maps.put("resource", source);
        if (isCoinMode()) {
            DataTrackerManager.getInstance().onEvent("sys/shown/coin_recharge", maps);
        } else {
            DataTrackerManager.getInstance().onEvent("charge_shown", maps);
        }

        // 通知充值页已打开
        EventBusManager.post(new PayChargeEvent(1));
    }

    @Override
    protected void initWithExtras(Bundle arguments) {
        if (arguments != null) {
            // getString without a default returns null for a missing "from", replacing the empty
            // initial value.
            source = arguments.getString("from");
            businessFrom = arguments.getInt("businessFrom");
            businessId = arguments.getString("businessId", "1002");
        }
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    @Override
    protected void initViews() {
        // Falls back to an empty nickname when no user info is loaded.
        nickname.setText(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "");
        if (isCoinMode()) {
            diamond_account.setText(String.format(getString(R.string.coin_cur_balance),
                    String.valueOf(BalanceManager.getInstance().getCoin())));
        } else {
            diamond_account.setText(String.format(getString(R.string.diamond_cur_balance),
                    String.valueOf(BalanceManager.getInstance().getDiamond())));
        }
        // Purchase and tracking share one try block: any exception, such as no packages loaded or
        // a bad selection index, is only logged, and a throw from startPurchase also skips the
        // click event.
        mPayBtn.setOnClickListener(v -> {
            try {
                int pos = mChargeGrid.getCurrentSelected();
                ChargePkgItemBean data = mChargeGrid.getData().get(pos);
                // productType is fixed at 0; channel id and money are turned into strings for the
                // params.
                getPurchaseController().startPurchase(PaymentParams.newBuilder()
                        .productId(data.getProductId())
                        .productType(0)
                        .productName(data.getProductName())
                        .businessId(businessId)
                        .channelId(String.valueOf(data.getChannelId()))
                        .amount(String.valueOf(data.getMoney()))
                        .countryCode(RegionProvider.getCountryCode())
                        .build());

                HashMap<String, String> maps = new HashMap<>();
                // Event and key names differ by mode: coins use coins/money, diamonds use
                // diamond_number/money_number.
                if (isCoinMode()) {
                    maps.put("coins", String.valueOf(data.getDiamond()));
                    // Money gets a literal USD suffix, e.g. 5 becomes "5USD".
                    maps.put("money", data.getMoney() + "USD");
                    DataTrackerManager.getInstance().onEvent("usr/click/coin_recharge/recharge", maps);
                } else {
                    maps.put("diamond_number", String.valueOf(data.getDiamond()));
                    maps.put("money_number", data.getMoney() + "USD");
                    DataTrackerManager.getInstance().onEvent("charge_chargebtn_click", maps);
                }

            } catch (Exception e) {
                LogUtil.error("ChargeActivity", "exception:%s", e.getMessage());
            }
        });

        // Grid type 2 for coins, 1 for diamonds.
        mChargeGrid.setChargeType(isCoinMode() ? 2 : 1);
        mChargeGrid.setOnItemCheckedListener(new ChargePkgGridView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int pos) {
                // The pos argument is replaced with the grid's own current selection before use.
                pos = mChargeGrid.getCurrentSelected();
                ChargePkgItemBean data = mChargeGrid.getData().get(pos);
                // Keeps the pay button label on the money of the selected package.
                mPayBtn.setText(String.format(getString(R.string.btn_charge), String.valueOf(data.getMoney())));

                if(isCoinMode()) {
                    HashMap<String, String> maps = new HashMap<>();
                    // Only coin mode tracks package selection, keyed by product id.
                    maps.put("package", data.getProductId());
                    DataTrackerManager.getInstance().onEvent("usr/click/coin_recharge/package", maps);
                }
            }
        });
    }
    protected void initListeners() {
    }
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    public void showChargePackages(@NonNull ChargePkgBean data) {
        if (data.getChargePkgList() != null
                && data.getChargePkgList().size() > 0) {
            // The presenter's sorted list goes into the grid, and the third entry (index 2) is
            // preselected.
            mChargeGrid.setData(((ChargePresenter) mPresenter).sortPackages(data.getChargePkgList()));
            mChargeGrid.setCurrentSelect(2);
            // The label is set only when there are more than two packages; with one or two the
            // button keeps its current text.
            if (data.getChargePkgList().size() > 2) {
                mPayBtn.setText(String.format(getString(R.string.btn_charge)
                        , String.valueOf(data.getChargePkgList().get(2).getMoney())));
            }
        }
    }

    @Override
    public void showChargeError(int errorCode, String errorString) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_layout;
    }

    @Override
    public ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    public PurchaseController createPurchaseController() {
        return new PurchaseControllerImpl(this);
    }

    @Override
    protected void loadData() {
        // Packages are requested for the purchase channel id and this screen's businessId.
        mPresenter.loadChargePackages(PurchaseManager.getChannelId(), businessId);
    }


    @Override
    public void setLoadingVisible(boolean visible) {
        // Dialog state 1 is used for loading; 4 is used for empty, 2 on success and 3 on failure.
        togglePaymentDialog(visible, 1);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        togglePaymentDialog(visible, 4);
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        // The balance is re-read from BalanceManager rather than from result, so it shows whatever
        // that manager holds now.
        if (isCoinMode()) {
            diamond_account.setText(String.format(getString(R.string.coin_cur_balance),
                    String.valueOf(BalanceManager.getInstance().getCoin())));
        } else {
            diamond_account.setText(String.format(getString(R.string.diamond_cur_balance),
                    String.valueOf(BalanceManager.getInstance().getDiamond())));
        }
        togglePaymentDialog(true, 2);
        // Subscribes to the recharge push topic after each success.
        TopicSubscribe.getInstance().subscribe("android_push_theme_recharge");

        HashMap<String, String> maps = new HashMap<>();
        // A null result is tracked as "0USD" with order id "null".
        maps.put("money_number", result != null ? result.getAmount() + "USD" : 0 + "USD");
        maps.put("orderId", result != null ? result.getBusinessOrderId() : "null");

        // First-charge sources win over businessFrom: source "first_b" with businessFrom 2 reports
        // "first_b", source "" with businessFrom 2 reports "show", and businessFrom 0 reports
        // "wallet".
        if (FIRST_CHARGE_RESOURCE_A.equals(source) || FIRST_CHARGE_RESOURCE_B.equals(source)) {
            maps.put("resource", source);
        }
        else if (businessFrom == 2) {
            maps.put("resource", "show");
        }
        else if (businessFrom == 1) {
            maps.put("resource", "game");
        } else { //钱包及其他
            maps.put("resource", "wallet");
        }

        // 通知充值成功
        EventBusManager.post(new PayChargeEvent(2));

        if (isCoinMode()) {
            DataTrackerManager.getInstance().onEvent("sys/shown/coin_recharge/success", maps);
        } else {
            DataTrackerManager.getInstance().onEvent("charge_success_shown", maps);
        }
    }

    @Override
    public void showNetworkError() {
        // The dialog appears only while the presenter allows it, and markRicherShown runs right
        // after show, so it is recorded whichever button the user later taps.
        if (mPresenter.shouldShowRicher()) {
            DataTrackerManager.getInstance().onEvent("bigR_shown", null);
            VipADDialog dialog = new VipADDialog(ChargeActivity.this);
            // All texts come from string resources; the positive button only tracks and closes.
            dialog.setTitle(ResourceUtils.getString(R.string.bigr_header_txt))
                    .setMessage(ResourceUtils.getString(R.string.bigr_content_txt))
                    .setPositiveText(ResourceUtils.getString(R.string.bigr_btn_txt))
                    .setNegativeText(ResourceUtils.getString(R.string.bigr_bind_btn_txt))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            DataTrackerManager.getInstance().onEvent("bigR_inneed", null);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            // The negative button opens phone binding before closing the dialog.
                            mPresenter.openBindPhone(ChargeActivity.this);
                            DataTrackerManager.getInstance().onEvent("bigR_tiephone", null);
                            dialog.dismiss();
                        }
                    }).show();

            mPresenter.markRicherShown();
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseResult result) {
        // Expects a non-null result; its raw reason code is shown in the toast and sent as the
        // tracking reason.
        int responseCode = result.getReasonCode();
        togglePaymentDialog(true, 3);
        // The toast shows the raw code, then the message for PaymentUtils' parsed form of that
        // code.
        ToastUtil.showShort("[response code]:" + responseCode + "-----" + getErrorMessage(PaymentUtils.parsedResponseCode(responseCode)));

        HashMap<String, String> maps = new HashMap<>();
        maps.put("reason", String.valueOf(responseCode));
        maps.put("orderId", result.getBusinessOrderId());
        if (isCoinMode()) {
            DataTrackerManager.getInstance().onEvent("sys/shown/fail/coin_recharge/fail", maps);
        } else {
            DataTrackerManager.getInstance().onEvent("charge_fail_shown", maps);
        }
    }

    @Override
    public void hideLoading() {

    }

    // 将支付状态码转为提示文案
    private String getErrorMessage(int errorCode) {
        String result = "";
        // Only the parsed codes listed below have their own text; any other value, such as 103 or
        // 110, falls to the default string.
        switch (errorCode) {
            case 101:
                result = ResourceUtils.getString(2131757303);
                break;
            case 102:
                result = ResourceUtils.getString(2131757261);
                break;
            case 105:
                result = ResourceUtils.getString(2131757475);
                break;
            case 109:
                result = ResourceUtils.getString(2131757270);
                break;
            case 112:
                result = ResourceUtils.getString(2131757301);
                break;
            case 113:
                result = ResourceUtils.getString(2131755501);
                break;
            case 114:
                result = ResourceUtils.getString(2131757267);
                break;
            case 115:
                result = ResourceUtils.getString(2131757269);
                break;
            case 116:
                result = ResourceUtils.getString(2131757306);
                break;
            case 117:
                result = ResourceUtils.getString(2131757260);
                break;
            case 118:
                result = ResourceUtils.getString(2131757305);
                break;
            case 119:
                result = ResourceUtils.getString(2131757304);
                break;
            case 120:
                result = ResourceUtils.getString(2131757271);
                break;
            case 121:
                result = ResourceUtils.getString(2131757310);
                break;
            case 122:
                result = ResourceUtils.getString(2131757268);
                break;
            default:
                result = ResourceUtils.getString(2131757936);
                break;

        }

        return result;
    }

    /**
     * The dialog is built once, with mode 2 for coins and 1 otherwise, and its listener is fixed
     * at that time.
     */
    private void togglePaymentDialog(boolean flag, int status) {
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(this, isCoinMode() ? 2 : 1)
                    .setListener(new PaymentDialog.PayDialogListener() {
                @Override
                public void onStateChanged(int result) {
                    // Dialog result 2 closes the screen only for these three sources; for any
                    // other source, including null, the screen stays open.
                    if ("give_gift_lack_of_money_charge".equals(source))//是赠送礼物相关才会处理以下的逻辑
                    {
                        //直播间礼物赠送余额不足弹出充值弹窗
                        if (result == 2) {
                            finish();
                        }
                    }
                    //秀场需要关闭整个充值界面
                    else if ("half_screen_charge".equals(source) || "full_screen_charge".equals(source)){
                        if (result == 2) {
                            finish();
                        }
                    }
                }
            });
        }

        // When the dialog is already showing, only its state changes, e.g. loading 1 then success
        // 2 swaps content without a second show; false dismisses it.
        if (flag) {
            if (paymentDialog.isShowing()) {
                paymentDialog.setState(status);
            } else {
                paymentDialog.setState(status).show();
            }
        } else {
            paymentDialog.dismiss();
        }
    }


    // 1003：游戏币充值
    private boolean isCoinMode() {
        // Putting the constant first means a null businessId gives diamond mode instead of
        // throwing.
        return "1003".equals(businessId);
    }

}
