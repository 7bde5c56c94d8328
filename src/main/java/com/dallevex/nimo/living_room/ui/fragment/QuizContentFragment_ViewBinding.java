/*
 * Looks up each annotated view of QuizContentFragment by id and stores it in the matching field.
 * Three of the views get debouncing click listeners that call the close, example and record
 * handlers. A view that is missing or of the wrong type makes the constructor throw. unbind
 * reverses the work by clearing every field and detaching the listeners, and may run only once per
 * binding.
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

public class QuizContentFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind; that null marks the binding as already cleared.
     */
    private QuizContentFragment target;
    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * fragment's fields are cleared.
     */
    private View viewTvClose;
    private View viewTvExample;
    private View viewTvRecord;

    @UiThread
    public QuizContentFragment_ViewBinding(final QuizContentFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCoinResult = Utils.findRequiredViewAsType(source, R.id.tv_coin_result, "field 'tvCoinResult'", TextView.class);
        target.tvGoldenBeanResult = Utils.findRequiredViewAsType(source, R.id.tv_golden_bean_result, "field 'tvGoldenBeanResult'", TextView.class);
        target.quizList = Utils.findRequiredViewAsType(source, R.id.quiz_list, "field 'quizList'", SnapPlayRecyclerView.class);
        // The view is fetched uncast first because the same instance is both stored in the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onTvCloseClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
        viewTvClose = view;
        // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double
        // tap on close runs the removal once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCloseClicked();
            }
        });
        target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", RelativeLayout.class);
        target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_example, "field 'tvExample' and method 'onTvExampleClicked'");
        target.tvExample = Utils.castView(view, R.id.tv_example, "field 'tvExample'", TextView.class);
        viewTvExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvExampleClicked();
            }
        });
        target.tvBorder = Utils.findRequiredViewAsType(source, R.id.tv_border, "field 'tvBorder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onTvRecordClicked'");
        target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        viewTvRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvRecordClicked();
            }
        });
        target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'rltBottom'", RelativeLayout.class);
        target.lltTitle = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'lltTitle'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuizContentFragment target = this.target;
        // A second call on the same binding throws; QuizContentFragment creates a fresh binding in
        // each onCreateView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCoinResult = null;
        target.tvGoldenBeanResult = null;
        target.quizList = null;
        target.tvClose = null;
        target.lltRoot = null;
        target.panelRoot = null;
        target.tvExample = null;
        target.tvBorder = null;
        target.tvRecord = null;
        target.rltBottom = null;
        target.lltTitle = null;
        // Detaching the listeners drops the views' references back to the fragment.
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewTvExample.setOnClickListener(null);
        viewTvExample = null;
        viewTvRecord.setOnClickListener(null);
        viewTvRecord = null;
    }
}
