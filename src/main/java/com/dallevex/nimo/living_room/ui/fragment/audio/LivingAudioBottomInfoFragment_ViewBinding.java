/*
 * Binds LivingAudioBottomInfoFragment to its inflated layout. The constructor finds each required
 * view in source and casts it into the fragment's field. For clickable views, it also sets a
 * debouncing click listener that calls onViewClick. The clicked views are also kept here, so
 * unbind can remove their listeners after the fragment's fields are cleared. Binding must finish
 * before the fragment uses any field, and unbind may run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingAudioBottomInfoFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private LivingAudioBottomInfoFragment target;

    /**
     * These references exist only so unbind can clear the click listeners after the fragment's own
     * fields are nulled.
     */
    private View tvMessageView;
    private View imvChatView;
    private View imvGiftRecordView;
    private View imvMoreView;
    private View btnQuickGiftView;
    private View btnFirstChargeView;
    private View btnGiftView;
    private View imvVoiceView;
    private View btnLinkAnchorView;
    private View imvOverView;

    @UiThread
    public LivingAudioBottomInfoFragment_ViewBinding(final LivingAudioBottomInfoFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onViewClick'");
        target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
        tvMessageView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced
        // click's re-enable post has run, so a fast double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imv_chat, "field 'imv_chat' and method 'onViewClick'");
        target.imv_chat = Utils.castView(view, R.id.imv_chat, "field 'imv_chat'", ImageView.class);
        imvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imv_gift_record, "field 'imv_gift_record' and method 'onViewClick'");
        target.imv_gift_record = Utils.castView(view, R.id.imv_gift_record, "field 'imv_gift_record'", ImageView.class);
        imvGiftRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // weekStar and the other plain fields are found and cast in one step with no listener,
        // because they are not in onViewClick's id list.
        target.weekStar = Utils.findRequiredViewAsType(source, R.id.iv_week_star, "field 'weekStar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imv_more, "field 'imv_more' and method 'onViewClick'");
        target.imv_more = Utils.castView(view, R.id.imv_more, "field 'imv_more'", ImageView.class);
        imvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_quick_gift, "field 'mBtnQuickGift' and method 'onViewClick'");
        target.mBtnQuickGift = Utils.castView(view, R.id.btn_quick_gift, "field 'mBtnQuickGift'", ImageView.class);
        btnQuickGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_first_charge, "field 'mBtnFirstCharge' and method 'onViewClick'");
        target.mBtnFirstCharge = Utils.castView(view, R.id.btn_first_charge, "field 'mBtnFirstCharge'", ImageView.class);
        btnFirstChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'mBtnSendGift' and method 'onViewClick'");
        target.mBtnSendGift = Utils.castView(view, R.id.btn_gift, "field 'mBtnSendGift'", ImageView.class);
        btnGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imv_voice, "field 'imv_voice' and method 'onViewClick'");
        target.imv_voice = Utils.castView(view, R.id.imv_voice, "field 'imv_voice'", ImageView.class);
        imvVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.fl_mic_up = Utils.findRequiredViewAsType(source, R.id.fl_mic_up, "field 'fl_mic_up'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_link_anchor, "field 'btn_link_anchor' and method 'onViewClick'");
        target.btn_link_anchor = Utils.castView(view, R.id.btn_link_anchor, "field 'btn_link_anchor'", FrameLayout.class);
        btnLinkAnchorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.mTvLinkWaitingCount = Utils.findRequiredViewAsType(source, R.id.tv_link_waiting_count, "field 'mTvLinkWaitingCount'", TextView.class);
        target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
        target.imv_more_redpoint = Utils.findRequiredViewAsType(source, R.id.imv_more_redpoint, "field 'imv_more_redpoint'", ImageView.class);
        // imv_over is located only for its click; the fragment has no field for it, so nothing is
        // assigned.
        view = Utils.findRequiredView(source, R.id.imv_over, "method 'onViewClick'");
        imvOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingAudioBottomInfoFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of a released layout.
        target.tv_message = null;
        target.imv_chat = null;
        target.imv_gift_record = null;
        target.weekStar = null;
        target.imv_more = null;
        target.mBtnQuickGift = null;
        target.mBtnFirstCharge = null;
        target.mBtnSendGift = null;
        target.imv_voice = null;
        target.fl_mic_up = null;
        target.btn_link_anchor = null;
        target.mTvLinkWaitingCount = null;
        target.red_point = null;
        target.imv_more_redpoint = null;

        // Listeners are removed through the references kept here, because the fragment fields
        // above are already null.
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        imvChatView.setOnClickListener(null);
        imvChatView = null;
        imvGiftRecordView.setOnClickListener(null);
        imvGiftRecordView = null;
        imvMoreView.setOnClickListener(null);
        imvMoreView = null;
        btnQuickGiftView.setOnClickListener(null);
        btnQuickGiftView = null;
        btnFirstChargeView.setOnClickListener(null);
        btnFirstChargeView = null;
        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
        imvVoiceView.setOnClickListener(null);
        imvVoiceView = null;
        btnLinkAnchorView.setOnClickListener(null);
        btnLinkAnchorView = null;
        imvOverView.setOnClickListener(null);
        imvOverView = null;
    }
}
