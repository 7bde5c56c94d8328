/*
 * Binds LotteryResultFragment's views to its fields and connects the share row's click to
 * onLotteryShareClick. The constructor fills each field from the given root view, and unbind
 * clears them again. A binding can be undone only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LotteryResultFragment_ViewBinding implements Unbinder {

    private LotteryResultFragment target;
    private View shareView;

    @UiThread
    public LotteryResultFragment_ViewBinding(final LotteryResultFragment target, View source) {
        this.target = target;

        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
        target.tvCongratulate = Utils.findRequiredViewAsType(source, R.id.tv_congratulate, "field 'tvCongratulate'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
        target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
        target.tvResultAward = Utils.findRequiredViewAsType(source, R.id.tv_result_award, "field 'tvResultAward'", TextView.class);
        target.rcvUserList = Utils.findRequiredViewAsType(source, R.id.rcv_award_users, "field 'rcvUserList'", RecyclerView.class);
        View viewShare = Utils.findRequiredView(source, R.id.ln_share, "field 'lnLotteryShare' and method 'onLotteryShareClick'");
        target.lnLotteryShare = Utils.castView(viewShare, R.id.ln_share, "field 'lnLotteryShare'", LinearLayout.class);
        // The share view is kept so unbind can detach its click listener after the fragment's
        // fields are cleared.
        shareView = viewShare;
        // The debounced listener forwards clicks to the fragment's share handler.
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLotteryShareClick();
            }
        });
        target.lnLotteryFinished = Utils.findRequiredViewAsType(source, R.id.ln_finished, "field 'lnLotteryFinished'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryResultFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnRoot = null;
        target.tvCongratulate = null;
        target.tvResultDesc = null;
        target.ivAwardUnit = null;
        target.tvResultAward = null;
        target.rcvUserList = null;
        target.lnLotteryShare = null;
        target.lnLotteryFinished = null;

        // Removing the listener stops the view from holding the fragment through the anonymous
        // listener.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
