/*
 * Dialog that offers opening or upgrading a royal level, or buying one normal charge package
 * instead. The caller sets the levels before the view is built; a from-level of 0 selects the
 * "open" text and any other value selects the "upgrade" text. A view model shared with the parent
 * fragment supplies the package, which fills the price fields, and a royal level config, which
 * replaces the numeric levels in the upgrade text with level names. Every button dismisses the
 * dialog and, apart from the outside-touch area, sends a click event tagged with the open or
 * upgrade source.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.viewmodel.UserAccountViewModel;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.RoyalLevelConfig;
import com.calnorel.wup.nimo_buss.RoyalLevelConfigRsp;

import java.util.HashMap;
import java.util.Objects;

/**
 * Dialog offering the royal (noble) entrance or a normal top-up package.
 */

public class RoyalTipsDialog extends DialogFragment {

    /**
     * Scoped to the parent fragment, so the dialog reads the same LiveData and posts packages to
     * the same instance the parent uses.
     */
    private UserAccountViewModel userAccountViewModel;
    private final String vipEntranceTrackKey = "usr/click/wallet/r/vipentrance";
    private final String topupTrackKey = "usr/click/wallet/r/topup";
    private final String fromKey = "from";
    private final String upgradeTipsValue = "upgradetips";
    private final String openTipsValue = "opentips";
    /**
     * 0 means the user has no royal level yet; this also picks the tracking source value.
     */
    private int fromLevel;
    private int toLevel;
    private TextView tipsText;
    private TextView chargeCountText;
    private TextView chargeMoneyText;
    /**
     * Most recent package from the LiveData; while it is null, confirming posts nothing.
     */
    private ChannelPkg channelPkg;

    /**
     * Must be called before onCreateView, because the texts are chosen there from these values.
     */
    public void setLevels(int fromLevel,int toLevel){
        this.fromLevel = fromLevel;
        this.toLevel = toLevel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog window is built.
        setStyle(0, 2131820760);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.royal_tips_dialog ,null,false);

        // requireNonNull throws if the dialog is not shown as a child of another fragment.
        userAccountViewModel = ViewModelProviders.of(Objects.requireNonNull(getParentFragment())).get(UserAccountViewModel.class);

        tipsText = rootView.findViewById(R.id.tv_tips);
        TextView btnRoyal = rootView.findViewById(R.id.btn_royal);
        chargeCountText = rootView.findViewById(R.id.charge_count);
        chargeMoneyText = rootView.findViewById(R.id.charge_money);
        LinearLayout btnNormalCharge = rootView.findViewById(R.id.btn_normal_charge);

        if(fromLevel == 0){
            tipsText.setText(2131758241);
            btnRoyal.setText(2131758224);
        }else{
            // The template goes through TextHelper.highlightText with the "%2$s" placeholder and a
            // colour; String.format then fills in the numeric from and to levels, and the result
            // is rendered as HTML.
            String tip = String.format(TextHelper.highlightText(ResourceUtils.getString(2131758230),"%2$s","#FAC074"),fromLevel,toLevel);
            tipsText.setText(Html.fromHtml(tip));
            btnRoyal.setText(2131758229);
        }

        btnRoyal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the royal page, then dismisses and records a click with the VIP entrance
                // key.
                NobleVipJumpUtil.openRoyalPage(RoyalTipsDialog.this, -1, "live_charge");
                dismissAllowingStateLoss();

                trackClick(false);
            }
        });

        // Tapping outside only dismisses and sends no tracking event.
        rootView.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        btnNormalCharge.setOnClickListener(this::onConfirm);

        // Runs after the views are looked up, because the observers write to them and LiveData may
        // deliver a stored value right away.
        observeData();

        return rootView;
    }

    /**
     * The dialog closes and the top-up click is tracked even when no package was available to
     * post.
     */
    private void onConfirm(View view) {
        if (channelPkg != null && userAccountViewModel != null) {
            userAccountViewModel.postChargePkg(channelPkg);
        }
        dismissAllowingStateLoss();
        trackClick(true);
    }

    private void observeData() {
        if (userAccountViewModel != null) {
            // Uses the dialog as lifecycle owner, so updates stop once it is destroyed.
            userAccountViewModel.channelPkgLiveData.observe(this,new Observer<ChannelPkg>(){
                @Override
                public void onChanged(ChannelPkg o) {
                    updatePkg(o);
                }

                public void updatePkg(ChannelPkg pkg) {
                    if (null != pkg) {
                        channelPkg = pkg;
                        chargeCountText.setText( "" + pkg.getDiamond());
                        chargeMoneyText.setText("USD " + pkg.getMoney());
                    }else{
                        // Clears the stored package so a confirm cannot post a stale one, and
                        // marks both fields with "error".
                        channelPkg = null;
                        chargeCountText.setText("error");
                        chargeMoneyText.setText("error");
                    }

                }
            });

            userAccountViewModel.royalLevelConfigLiveData.observe(this, new Observer<RoyalLevelConfigRsp>() {
                @Override
                public void onChanged(RoyalLevelConfigRsp value) {
                    updateLevels(value);
                }

                public void updateLevels(RoyalLevelConfigRsp rlStatus){
                    // Only the upgrade case is rewritten, and only when the config holds entries
                    // for both levels; the names then replace the numbers in the same highlighted
                    // template.
                    if (rlStatus != null && fromLevel != 0) {
                        if (null!= rlStatus.getRoyalLeveConfig() &&
                                null != rlStatus.getRoyalLeveConfig().get(fromLevel) &&
                                null != rlStatus.getRoyalLeveConfig().get(toLevel)) {
                            String tip = String.format(TextHelper.highlightText(ResourceUtils.getString(2131758230),"%2$s","#FAC074"),
                                    ((RoyalLevelConfig) rlStatus.getRoyalLeveConfig().get(fromLevel)).name,
                                    ((RoyalLevelConfig) rlStatus.getRoyalLeveConfig().get(toLevel)).name);
                            tipsText.setText(Html.fromHtml(tip));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The "from" value is "opentips" when the from-level is 0 and "upgradetips" otherwise; the
     * event key depends on which button was pressed.
     */
    private void trackClick(boolean isClickTopup){
        HashMap<String,String> traceData = new HashMap<>();
        if(fromLevel == 0){
            traceData.put(fromKey, openTipsValue);
        }else{
            traceData.put(fromKey, upgradeTipsValue);
        }
        if(isClickTopup){
            DataTrackerManager.getInstance().trackEvent(topupTrackKey,traceData);
        }else{
            DataTrackerManager.getInstance().trackEvent(vipEntranceTrackKey,traceData);
        }
    }
}
