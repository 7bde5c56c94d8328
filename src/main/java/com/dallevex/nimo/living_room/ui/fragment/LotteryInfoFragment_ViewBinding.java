/*
 * Binds views from an inflated lottery info layout into the fields of a LotteryInfoFragment and
 * routes taps on eight of them to the fragment's handler methods. The constructor looks up each
 * view by id, stores it in the fragment and, for clickable views, keeps a private reference here
 * so the listener can be detached later. unbind undoes both steps: it nulls every fragment field
 * and clears every listener. It may be called only once per binding, because it drops its own
 * target and a second call throws.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LotteryInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private LotteryInfoFragment target;

    /**
     * Clickable views kept separately from the fragment's fields, because unbind nulls those
     * fields first and still needs these references to remove the listeners.
     */
    private View tvAnchorRecordView;
    private View tvCopyContentView;
    private View tvShareView;
    private View tvJoinFansView;
    private View tvFollowView;
    private View tvSubscribeView;
    private View tvFansView;
    private View txtGiftView;

    /**
     * Must run on the UI thread with the fragment's inflated root as source; every lookup below is
     * required, so a layout lacking any of these ids or holding a view of a different type makes
     * ButterKnife throw instead of leaving a field null.
     */
    @UiThread
    public LotteryInfoFragment_ViewBinding(final LotteryInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it in one call, for views that only need
        // a field and no listener.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.lnHeader = Utils.findRequiredViewAsType(source, R.id.ln_header, "field 'lnHeader'", LinearLayout.class);
        target.lnActionPanel = Utils.findRequiredViewAsType(source, R.id.ln_action_panel, "field 'lnActionPanel'", LinearLayout.class);
        target.tvParticipateCount = Utils.findRequiredViewAsType(source, R.id.tv_participate_count, "field 'tvParticipateCount'", TextView.class);
        // Views that also take a click are looked up as plain View first, then cast for the field,
        // so the same untyped reference can carry the listener and be stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_anchor_record, "field 'tvAnchorRecord' and method 'onNextClick'");
        target.tvAnchorRecord = Utils.castView(view, R.id.tv_anchor_record, "field 'tvAnchorRecord'", TextView.class);
        tvAnchorRecordView = view;
        // ButterKnife's debouncing listener drops a second tap that lands before the first tap's
        // handling has been re-enabled, so rapid repeat taps do not call onNextClick several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
        target.tvAwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_award_amount, "field 'tvAwardAmount'", TextView.class);
        target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
        // The field tvAwardCount is filled from the view with id tv_award_people; the field name
        // and the id differ.
        target.tvAwardCount = Utils.findRequiredViewAsType(source, R.id.tv_award_people, "field 'tvAwardCount'", TextView.class);
        target.tvParticipateTips = Utils.findRequiredViewAsType(source, R.id.tv_participate_tips, "field 'tvParticipateTips'", TextView.class);
        target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tvRemindContent'", TextView.class);
        target.tvBarrageContent = Utils.findRequiredViewAsType(source, R.id.tv_barrage_content, "field 'tvBarrageContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_content, "field 'tvCopyContent' and method 'onCopyBarrageClick'");
        target.tvCopyContent = Utils.castView(view, R.id.tv_copy_content, "field 'tvCopyContent'", TextView.class);
        tvCopyContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCopyBarrageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onShareButtonClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join_fans, "field 'tvJoinFans' and method 'onJoinFansBtnClick'");
        target.tvJoinFans = Utils.castView(view, R.id.tv_join_fans, "field 'tvJoinFans'", TextView.class);
        tvJoinFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJoinFansBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onFollowBtnClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onSubscribeBtnClick'");
        target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
        tvSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubscribeBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onFansBtnClick'");
        target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
        tvFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFansBtnClick();
            }
        });
        // Bound the same way as the other clickable views; the field is named txt_gift and its tap
        // goes to onTxtGiftClick.
        view = Utils.findRequiredView(source, R.id.txt_gift, "field 'txt_gift' and method 'onTxtGiftClick'");
        target.txt_gift = Utils.castView(view, R.id.txt_gift, "field 'txt_gift'", TextView.class);
        txtGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTxtGiftClick();
            }
        });
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    /**
     * Annotated CallSuper, so a subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        LotteryInfoFragment target = this.target;
        // A second unbind finds target already null and fails here rather than touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases its references to the view tree once the
        // fragment's view is gone.
        target.rlRoot = null;
        target.lnHeader = null;
        target.lnActionPanel = null;
        target.tvParticipateCount = null;
        target.tvAnchorRecord = null;
        target.tvAwardAmount = null;
        target.ivAwardUnit = null;
        target.tvAwardCount = null;
        target.tvParticipateTips = null;
        target.tvRemindContent = null;
        target.tvBarrageContent = null;
        target.tvCopyContent = null;
        target.tvShare = null;
        target.tvJoinFans = null;
        target.tvFollow = null;
        target.tvSubscribe = null;
        target.tvFans = null;
        target.txt_gift = null;
        target.view_line = null;

        // Listeners are removed before the stored views are dropped, so a view that stays alive no
        // longer holds an anonymous listener that captured the fragment.
        tvAnchorRecordView.setOnClickListener(null);
        tvAnchorRecordView = null;
        tvCopyContentView.setOnClickListener(null);
        tvCopyContentView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvJoinFansView.setOnClickListener(null);
        tvJoinFansView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        tvSubscribeView.setOnClickListener(null);
        tvSubscribeView = null;
        tvFansView.setOnClickListener(null);
        tvFansView = null;
        txtGiftView.setOnClickListener(null);
        txtGiftView = null;
    }
}
