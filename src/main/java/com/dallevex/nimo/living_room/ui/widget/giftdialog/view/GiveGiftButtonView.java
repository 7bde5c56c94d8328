/*
 * Bottom bar of the gift panel, holding a give button, a backpack-give button, balance readouts
 * for diamonds, r-diamonds, coins and chips, and an optional promo icon. Balances come from
 * BalanceManager, and the selected gift and count come from the GiftSelected singleton.
 * refreshBalance and updateConsumeType choose which currency readout is visible. onClick routes
 * each child tap: give either spends backpack stock through the package listener or calls the
 * normal give listener, and balance taps open the account page or login. Several paths log
 * tracking events. setOrientation must be called before setActivityEntrance, whose result depends
 * on it.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Map;

public class GiveGiftButtonView extends FrameLayout implements View.OnClickListener {

    public static final int STYLE_DEFAULT = 1;
    /**
     * Used as the request code for launchLogin and as the type passed when the package button is
     * tapped.
     */
    public static final int NO_REQUEST_CODE = -1;
    private TextView giveText, diamondText, rDiamondText, coinText, chipsText, givePackageText;
    /**
     * Changed only through the overridden setClickable; onClick ignores give taps while it is
     * false.
     */
    private boolean clickEnabled;
    /**
     * Values 2 and 3 are treated as show templates in tracking and any other value as game. The
     * value is also passed to the login and account pages.
     */
    private int templateType = STYLE_DEFAULT;
    private OnGiveClickListener giveClickListener;
    private OnPackageGiveClickListener packageGiveClickListener;
    private boolean fullScreen;
    private LinearLayout rightPanel;
    private ImageView diamondMoreIcon;
    private OnActivityEntranceClickListener activityEntranceClickListener;
    private ImageView chargeActivityIcon;
    private GiftCountDialog giftCountDialog;

    public GiveGiftButtonView(@NonNull Context context) {
        this(context, null);
    }

    public GiveGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiveGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.gift_dialog_bottom_layout, this, true);
        giveText = (TextView) view.findViewById(R.id.tv_give);
        givePackageText = (TextView) view.findViewById(R.id.tv_give_package);
        diamondText = (TextView) view.findViewById(R.id.tv_diamond);
        rDiamondText = (TextView) view.findViewById(R.id.tv_r_diamond);
        coinText = (TextView) view.findViewById(R.id.tv_coin);
        chipsText = (TextView) view.findViewById(R.id.tv_chips);
        rightPanel = (LinearLayout) view.findViewById(R.id.ll_right_panel);
        diamondMoreIcon = (ImageView) view.findViewById(R.id.iv_diamond_more);
        chargeActivityIcon = view.findViewById(R.id.iv_charge_activity);

        // Runs the override below, so the give button starts disabled, with its disabled
        // background, until the host enables it.
        setClickable(false);
        giveText.setOnClickListener(this);
        givePackageText.setOnClickListener(this);
        diamondText.setOnClickListener(this);
        rDiamondText.setOnClickListener(this);
        coinText.setOnClickListener(this);
        chipsText.setOnClickListener(this);
        chargeActivityIcon.setOnClickListener(this);
    }

    public void setOrientation(boolean fullScreen){
        this.fullScreen = fullScreen;
    }

    /**
     * When isPackageMode is true, the backpack-give button is hidden and the balance panel shown.
     * When it is false the reverse applies, and packageEnabled sets that button's background.
     */
    public void setPackageMode(boolean isPackageMode, boolean packageEnabled) {
        if (isPackageMode) {
            givePackageText.setVisibility(GONE);
            rightPanel.setVisibility(VISIBLE);
        } else {
            givePackageText.setVisibility(VISIBLE);
            rightPanel.setVisibility(GONE);
            setGivePackageEnabled(packageEnabled);
        }
    }

    /**
     * Diamond cost is checked before coin cost, then chips (iCostBean). A null item defaults to
     * diamonds, and an item with no positive cost leaves the current readouts unchanged.
     */
    public void updateConsumeType(@Nullable GiftItem item) {
        if (item != null) {
            if (item.iCostDiamond > 0) {
                updateConsumeViews(ConsumeType.DIAMOND);
            } else if (item.iCostCoin > 0) {
                updateConsumeViews(ConsumeType.COIN);
            } else if (item.iCostBean > 0) {
                updateConsumeViews(ConsumeType.CHIPS);
            }
        } else {
            updateConsumeViews(ConsumeType.DIAMOND);
        }

    }

    /**
     * Balances are formatted with a K suffix. The visible currency is then recomputed from the
     * currently selected gift, so call this after either the balance or the selection changes.
     */
    public void refreshBalance() {
        diamondText.setText(NumberConvertUtil.formatCountWithK(BalanceManager.getInstance().getDiamond()));
        rDiamondText.setText(NumberConvertUtil.formatCountWithK(BalanceManager.getInstance().getRDiamond()));
        coinText.setText(NumberConvertUtil.formatCountWithK(BalanceManager.getInstance().getCoin()));
        chipsText.setText(NumberConvertUtil.formatCountWithK(BalanceManager.getInstance().getChips()));
        GiftItem giftItem = GiftSelected.getInstance().getItemProperty().getPropertiesValue();
        updateConsumeType(giftItem);
    }

    /**
     * Full screen always hides the icon whatever isShow says, so setOrientation must run first for
     * this to be correct.
     */
    public void setActivityEntrance(boolean isShow,String iconUrl) {
        if (fullScreen){
            chargeActivityIcon.setVisibility(GONE);
            return;
        }
        if (isShow){
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(iconUrl).into(chargeActivityIcon);
            chargeActivityIcon.setVisibility(VISIBLE);
        }else{
            chargeActivityIcon.setVisibility(GONE);
        }
    }

    /**
     * Exactly one currency group is made visible. For diamonds, the r-diamond readout appears only
     * when that balance is positive; otherwise the expand icon takes its place.
     */
    private void updateConsumeViews(ConsumeType type) {
        if (type == ConsumeType.COIN) {
            coinText.setVisibility(VISIBLE);
            diamondText.setVisibility(GONE);
            rDiamondText.setVisibility(GONE);
            diamondMoreIcon.setVisibility(GONE);
            chipsText.setVisibility(GONE);
        } else if (type == ConsumeType.CHIPS) {
            chipsText.setVisibility(VISIBLE);
            coinText.setVisibility(GONE);
            diamondText.setVisibility(GONE);
            rDiamondText.setVisibility(GONE);
            diamondMoreIcon.setVisibility(GONE);
        } else if (type == ConsumeType.DIAMOND) {
            coinText.setVisibility(GONE);
            chipsText.setVisibility(GONE);
            diamondText.setVisibility(VISIBLE);
            if (BalanceManager.getInstance().getRDiamond() <= 0) {
                rDiamondText.setVisibility(GONE);
                diamondMoreIcon.setVisibility(VISIBLE);
            } else {
                rDiamondText.setVisibility(VISIBLE);
                diamondMoreIcon.setVisibility(GONE);
            }
        }
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setOnGiveClickListener(OnGiveClickListener clickListener) {
        this.giveClickListener = clickListener;
    }

    public void setOnPackageGiveClickListener(OnPackageGiveClickListener packageGiveClickListener) {
        this.packageGiveClickListener = packageGiveClickListener;
    }

    public void setOnActivityEntranceClickListener(OnActivityEntranceClickListener activityEntranceClickListener) {
        this.activityEntranceClickListener = activityEntranceClickListener;
    }

    /**
     * Overrides View.setClickable without calling super, so the view's own clickable state is left
     * alone. The flag only gates give taps in onClick and switches the give button's background.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickEnabled = clickable;
        if (clickable) {
            giveText.setBackgroundResource(R.drawable.shape_100dp_d54621_bg);
        } else {
            giveText.setBackgroundResource(R.drawable.shape_100dp_ffc191_bg);
        }
    }

    /**
     * 设置面板底部赠送礼包的按钮是否可用
     */
    public void setGivePackageEnabled(@Nullable boolean enabled) {
        // This only switches the background; taps on the package button are still routed in
        // onClick either way.
        if (enabled) {
            givePackageText.setBackgroundResource(R.drawable.shape_100dp_d54621_bg);
        } else {
            givePackageText.setBackgroundResource(R.drawable.shape_100dp_ffc191_bg);
        }
    }

    /**
     * INVISIBLE keeps the button's slot, and lowering its weight from 1.0 to 0.5 narrows that slot
     * inside a LinearLayout parent. The visibility guard makes repeated calls no-ops.
     */
    public void hideGiveText() {
        if (giveText == null || giveText.getVisibility() != VISIBLE) {
            return;
        }
        giveText.setVisibility(INVISIBLE);
        LinearLayout.LayoutParams lp;
        if (giveText.getLayoutParams() != null && giveText.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            lp = (LinearLayout.LayoutParams) giveText.getLayoutParams();
            lp.weight = 0.5f;
            giveText.setLayoutParams(lp);
        }
    }

    /**
     * Reverses hideGiveText by making the button visible again with weight 1.0; the guard makes
     * repeated calls no-ops.
     */
    public void showGiveText() {
        if (giveText == null || giveText.getVisibility() == VISIBLE) {
            return;
        }
        giveText.setVisibility(VISIBLE);
        LinearLayout.LayoutParams lp;
        if (giveText.getLayoutParams() != null && giveText.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            lp = (LinearLayout.LayoutParams) giveText.getLayoutParams();
            lp.weight = 1.0f;
            giveText.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == giveText) {

            // A tap does nothing, and logs nothing, unless both a listener is set and the enabled
            // flag is true.
            if (giveClickListener == null || !clickEnabled) {
                return;
            }

            // Backpack stock is used first whenever it covers the whole selected count; the paid
            // path below runs only otherwise.
            if(tryUsePackageGift()){
                if (packageGiveClickListener != null) {
                    //礼物赠送
                    packageGiveClickListener.onPackageGive(1);
                    reportPackageGive();
                }
                return;
            }

            // The give callback fires before any event is logged.
            giveClickListener.onGive();
            Map<String, String> eventOthers = new HashMap<>();

            // This first event is logged with no parameters; the later events share eventOthers.
            if (templateType == 2 || templateType == 3) {
                DataTrackerManager.getInstance().trackEvent("send_gift_liveshow", null);
            } else {
                DataTrackerManager.getInstance().trackEvent("market_send_gift", null);
            }

            if (UserMgr.getInstance().isLogged()) {
                eventOthers.put("Login", "login");
            } else {
                eventOthers.put("Login", "not_login");
            }

            if (fullScreen){
                eventOthers.put("place", "mobile_fullscreen");
            }else{
                eventOthers.put("place", "mobile_halfscreen");
            }


            GiftItem gift = GiftSelected.getInstance().getItemProperty().getPropertiesValue();
            if (gift != null) {
                int selectedCount = GiftSelected.getInstance().getSelectedCount();

                // For example, a gift costing 20 diamonds with a selected count of 5 gives
                // consumeDiamond 100.
                int consumeDiamond = gift.iCostDiamond * selectedCount;
                int consumeCoin = gift.iCostCoin * selectedCount;

                // result is "1" when the coin cost is positive and "2" for a positive diamond
                // cost; coin wins if both are set, and if neither is positive no result is logged.
                if (consumeCoin > 0) {
                    eventOthers.put("result", "1");
                } else if (consumeDiamond > 0) {
                    eventOthers.put("result", "2");
                }

                // Only the diamond balance is compared, so a diamond balance of 80 logs not_enough
                // against the 100 above. A gift whose diamond cost is 0 always logs enough.
                if (BalanceManager.getInstance().getDiamond() >= consumeDiamond) {
                    eventOthers.put("enough", "enough");
                } else {
                    eventOthers.put("enough", "not_enough");
                }
            }

            if (templateType == 2 || templateType == 3) {
                // Link modes 0, 1 and 2 map to normal, connect and pk; any other mode adds no
                // situation.
                if (LivingShowLinkManager.getInstance().getLinkMode() == 0) {
                    eventOthers.put("situation", "normal");
                } else if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
                    eventOthers.put("situation", "connect");
                } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
                    eventOthers.put("situation", "pk");
                }
                DataTrackerManager.getInstance().trackEvent("show_giftshop_give_click", eventOthers);
            }

            // type is added after the show-specific event has been logged, so only the general
            // event carries it.
            if (templateType == 2 || templateType == 3) {
                eventOthers.put("type", "show");
            } else {
                eventOthers.put("type", "game");
            }

            DataTrackerManager.getInstance().trackEvent("giftshop_give_click", eventOthers);

        } else if (v == diamondText || v == rDiamondText) {
            // A logged-out user gets a toast and the login screen, with the template type passed
            // along, and no event is logged.
            if (!UserMgr.getInstance().isLogged()) {
                ToastUtil.showShort(R.string.optional_login);
                Bundle extra = new Bundle();
                extra.putString("from", "live_charge");
                extra.putInt("templateType", templateType);
                LoginUtil.launchLogin((Activity) getContext(), NO_REQUEST_CODE, extra);
                return;
            }
            // The place string is both passed to the account page and reused as the tracking
            // place.
            String place = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", place);
            bundle.putInt("templateType", templateType);
            PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);

            Map<String, String> eventOthers = new HashMap<>();
            if (UserMgr.getInstance().isLogged()) {
                eventOthers.put("Login", "login");
            } else {
                eventOthers.put("Login", "not_login");
            }

            eventOthers.put("place", place);

            if (templateType == 2 || templateType == 3) {
                DataTrackerManager.getInstance().trackEvent("show_giftshop_account_click", eventOthers);
            }

            DataTrackerManager.getInstance().trackEvent("giftshop_account_click", eventOthers);

        } else if (v == coinText) {
            if (!UserMgr.getInstance().isLogged()) {
                ToastUtil.showShort(R.string.optional_login);
                Bundle extra = new Bundle();
                extra.putString("from", "live_charge");
                extra.putInt("templateType", templateType);
                LoginUtil.launchLogin((Activity) getContext(), NO_REQUEST_CODE, extra);
                return;
            }
            String place = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", place);
            bundle.putInt("templateType", templateType);
            // Coin taps open the account page with currentPage 2; diamond taps pass no page.
            bundle.putInt("currentPage", 2);
            PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
        } else if (v == chipsText) {
            if (!UserMgr.getInstance().isLogged()) {
                ToastUtil.showShort(R.string.optional_login);
                Bundle extra = new Bundle();
                extra.putString("from", "live_charge");
                extra.putInt("templateType", templateType);
                LoginUtil.launchLogin((Activity) getContext(), NO_REQUEST_CODE, extra);
                return;
            }
            String place = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", place);
            bundle.putInt("templateType", templateType);
            // Chips taps choose page 3 for users that ThirdChargeMgr reports as whitelisted, and
            // page 0 otherwise.
            bundle.putInt("currentPage", ThirdChargeMgr.getInstance().isWhitelisted() ? 3 : 0);
            PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
        } else if (v == givePackageText) {
            // Package button taps bypass clickEnabled and tryUsePackageGift and depend only on a
            // listener being set.
            if (packageGiveClickListener != null) {
                //礼包赠送
                packageGiveClickListener.onPackageGive(NO_REQUEST_CODE);
                reportPackageGive();
            }
        } else if (v == chargeActivityIcon) {
            if (activityEntranceClickListener != null) {
                activityEntranceClickListener.onActivityEntranceClick();
            }
        }
    }

    /**
     * Returns true only when the backpack holds at least the selected count of this gift id, and
     * in that case stores the count as the shared send count. With stock 5, selecting 3 sets
     * sendCount to 3 and returns true, while selecting 6 returns false. A missing map, missing id,
     * zero stock or no selected gift all return false.
     */
    private boolean tryUsePackageGift(){
        GiftItem gift = GiftSelected.getInstance().getItemProperty().getPropertiesValue();
        if (gift != null){
            int selectedCount = GiftSelected.getInstance().getSelectedCount();
            int giftCount;
            HashMap<Integer, Integer> giftMap = PackageViewModel.getBeanModel().getGiftAmounts();
            if (giftMap != null
                    && giftMap.get(gift.getIGiftId()) != null) {
                giftCount = giftMap.get(gift.getIGiftId());
            }else{
                giftCount = 0;
            }

            if (giftCount != 0 && selectedCount <= giftCount){
                PackageViewModel.getBeanModel().setSendCount(selectedCount);
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    private boolean isTemplateShow(){
        return templateType == 2;
    }

    /**
     * Backpack gives log result "3". Unlike the paid path, only templateType 2 gets the
     * show-specific event and type "show"; templateType 3 is logged as game.
     */
    private void reportPackageGive() {
        Map<String, String> eventOthers = new HashMap<>();
        eventOthers.put("Login", UserMgr.getInstance().isLogged() ? "login" : "not_login");
        eventOthers.put("place", fullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
        eventOthers.put("result", "3");
        if (templateType == 2) {
            eventOthers.put("type", "show");
            DataTrackerManager.getInstance().trackEvent("show_giftshop_give_click", eventOthers);
        } else {
            eventOthers.put("type", "game");
        }

        DataTrackerManager.getInstance().trackEvent("giftshop_give_click", eventOthers);
    }

    public enum ConsumeType {
        COIN, DIAMOND, CHIPS
    }

    public interface OnGiveClickListener {

        void onGive();

        void onGiveBlocked();
    }

    public interface OnPackageGiveClickListener {

        void onPackageGive(int type);
    }

    public interface OnActivityEntranceClickListener {
        void onActivityEntranceClick();
    }
}
