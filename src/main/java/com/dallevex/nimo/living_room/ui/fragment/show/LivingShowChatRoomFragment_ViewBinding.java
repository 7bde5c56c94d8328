/*
 * Binds the chat fragment's view fields to views looked up by id in the given root and routes
 * clicks on the scroll-to-bottom button to onViewClicked. unbind reverses this: it nulls every
 * field, removes the click listener, and throws if it is called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.show.FadingEdgeLayout;

/**
 * Bind views with variables.
 */
public class LivingShowChatRoomFragment_ViewBinding implements Unbinder {
    private LivingShowChatRoomFragment target;

    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    private View scrollBottomView;

    @UiThread
    public LivingShowChatRoomFragment_ViewBinding(final LivingShowChatRoomFragment target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
        // findRequiredView throws when the id is missing from the layout, and puts the quoted
        // field and method names in the error message.
        view = Utils.findRequiredView(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom' and method 'onViewClicked'");
        target.mBtnScrollBottom = Utils.castView(view, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
        this.scrollBottomView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous handled click
        // has been released, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mChatListContainer = Utils.findRequiredView(source, R.id.ll_chat_body, "field 'mChatListContainer'");
        target.fadingEdgeLayout = Utils.findRequiredViewAsType(source, R.id.fading_edge_layout, "field 'fadingEdgeLayout'", FadingEdgeLayout.class);
        target.mShowRoomChatContainer = Utils.findRequiredView(source, R.id.root_show_chat_container, "field 'mShowRoomChatContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingShowChatRoomFragment target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListView = null;
        target.mBtnScrollBottom = null;
        target.mChatListContainer = null;
        target.fadingEdgeLayout = null;
        target.mShowRoomChatContainer = null;
        scrollBottomView.setOnClickListener(null);
        scrollBottomView = null;
    }
}
