/*
 * Binds the six views of the lottery record detail layout into a LotteryRecordDetailFragment and
 * sends taps on the back icon, whose id is tv_lottery_back, to onBackIconClick. unbind nulls those
 * fields and detaches the listener, and it throws if it is called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LotteryRecordDetailFragment_ViewBinding implements Unbinder {
    private LotteryRecordDetailFragment target;

    /**
     * Back icon kept here so unbind can still remove its listener after the fragment's field has
     * been cleared.
     */
    private View backIconView;

    @UiThread
    public LotteryRecordDetailFragment_ViewBinding(final LotteryRecordDetailFragment target, View source) {
        this.target = target;

        View view;
        // The field ivBack is bound to the id tv_lottery_back; a missing view or a view that is
        // not an ImageView makes ButterKnife throw.
        view = Utils.findRequiredView(source, R.id.tv_lottery_back, "field 'ivBack' and method 'onBackIconClick'");
        target.ivBack = Utils.castView(view, R.id.tv_lottery_back, "field 'ivBack'", ImageView.class);
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackIconClick();
            }
        });
        target.tvLotteryFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvLotteryFinished'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
        target.tvResultAward = Utils.findRequiredViewAsType(source, R.id.tv_result_award, "field 'tvResultAward'", TextView.class);
        target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
        target.rcvUserList = Utils.findRequiredViewAsType(source, R.id.rcv_award_users, "field 'rcvUserList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryRecordDetailFragment target = this.target;
        // target doubles as the "still bound" flag: it is cleared on the next line, so a repeated
        // unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvLotteryFinished = null;
        target.tvResultDesc = null;
        target.tvResultAward = null;
        target.ivAwardUnit = null;
        target.rcvUserList = null;

        // Detaching the listener releases the anonymous listener that captured the fragment.
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
