/*
 * Binds the list, root, back icon and title of the lottery record layout into a
 * LotteryRecordFragment and sends taps on the back icon to onViewClicked. unbind nulls those four
 * fields and removes the listener, and it throws if it is called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LotteryRecordFragment_ViewBinding implements Unbinder {
    private LotteryRecordFragment target;

    /**
     * Kept so unbind can still detach the listener after target.ivBack has been set to null.
     */
    private View backIconView;

    @UiThread
    public LotteryRecordFragment_ViewBinding(final LotteryRecordFragment target, View source) {
        this.target = target;

        View view;
        // The list must be a SnapPlayRecyclerView, or ButterKnife throws because the required type
        // does not match.
        target.lotteryList = Utils.findRequiredViewAsType(source, R.id.lottery_list, "field 'lotteryList'", SnapPlayRecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backIconView = view;
        // Repeat taps that arrive too quickly are dropped, which avoids switching fragments twice
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryRecordFragment target = this.target;
        // Only the first unbind proceeds; clearing target on the next line makes any later call
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotteryList = null;
        target.root = null;
        target.ivBack = null;
        target.tvTitle = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
