/*
 * Binds LivingLandChatPanelFragment's views through Butter Knife. The constructor finds each
 * required view by id in the source view, casts it, assigns it to the fragment's field, and sends
 * clicks on btn_scroll_bottom to onViewClicked. unbind nulls those fields and removes the click
 * listener, and it may run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;

public class LivingLandChatPanelFragment_ViewBinding implements Unbinder {
    private LivingLandChatPanelFragment target;

    /**
     * Holds the button so unbind can remove its click listener after the fragment's field is
     * cleared.
     */
    private View viewBtnScrollBottom;

    @UiThread
    public LivingLandChatPanelFragment_ViewBinding(final LivingLandChatPanelFragment target, View source) {
        this.target = target;

        View view;
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.ctl_root, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
        // The button is found once and used both for the field and for the click listener; the
        // description string names both uses in the lookup error.
        view = Utils.findRequiredView(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom' and method 'onViewClicked'");
        target.mBtnScrollBottom = Utils.castView(view, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
        viewBtnScrollBottom = view;
        // The debouncing listener drops repeated clicks that come in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mFltChat = Utils.findRequiredViewAsType(source, R.id.flt_chat, "field 'mFltChat'", FrameLayout.class);
        target.mStickyFrameLayout = Utils.findRequiredViewAsType(source, R.id.sticky_flt, "field 'mStickyFrameLayout'", StickyFrameLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingLandChatPanelFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConstraintLayout = null;
        target.mListView = null;
        target.mBtnScrollBottom = null;
        target.mFltChat = null;
        target.mStickyFrameLayout = null;
        target.mFrameLayout = null;

        // Removing the listener lets the button no longer reference the fragment.
        viewBtnScrollBottom.setOnClickListener(null);
        viewBtnScrollBottom = null;
    }
}
