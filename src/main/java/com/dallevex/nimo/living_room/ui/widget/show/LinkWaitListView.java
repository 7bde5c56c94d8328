/*
 * Shows a wait-list popup anchored to the bottom of the window for the current room. It gets data
 * from two sources: mc-list results published by ShowLinkViewModel, and LinkWaitListViewEvent
 * messages from EventBusManager. attach must run first, because it builds the popup, the anchor
 * and the view model. Before that, show, hide and onLinkEvent do nothing useful. destroy drops the
 * popup and anchor and unregisters from the bus. One shared instance holds this state for all
 * callers.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LinkWaitListViewEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLinkViewModel;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkWaitListView {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile LinkWaitListView instance;
    private View anchorView;
    private LinkWaitListDialog waitListDialog;
    private ShowLinkViewModel showLinkViewModel;

    public static LinkWaitListView getInstance() {
        if (instance == null) {
            synchronized (LinkWaitListView.class) {
                if (instance == null) {
                    instance = new LinkWaitListView();
                }
            }
        }
        return instance;
    }

    private LinkWaitListView() {
    }

    /**
     * The context must be a FragmentActivity. It is cast to Activity to get the window's decor
     * view, which is the popup anchor. It is cast to FragmentActivity for the activity-scoped view
     * model and as the observer's lifecycle owner.
     */
    public void attach(@NonNull Context context) {
        EventBusManager.register(this);
        anchorView = ((Activity) context).getWindow().getDecorView();
        FragmentActivity activity = (FragmentActivity) context;
        showLinkViewModel = ViewModelProviders.of(activity).get(ShowLinkViewModel.class);
        waitListDialog = new LinkWaitListDialog(LayoutInflater.from(context).inflate(R.layout.link_wait_list_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Each new mcListResult value is cast to GetRoomMcListRsp and passed to the popup,
        // including null values. This is skipped once destroy has cleared the popup.
        showLinkViewModel.mcListResult.observe(activity, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                dispatchMcList((GetRoomMcListRsp) o);
            }

            public void dispatchMcList(@Nullable GetRoomMcListRsp rsp) {
                if (waitListDialog != null) {
                    waitListDialog.onRoomMcListLoaded(rsp);
                }
            }
        });

    }

    private void requestWaitList() {
        // Asks the view model for the list of the room held by LivingShowLinkManager. The answer
        // arrives later through the observer registered in attach, not as a return value.
        showLinkViewModel.fetchMcList(LivingShowLinkManager.getInstance().room.getId());
    }

    public void show() {
        // The isShowing guard stops a second show call from fetching and refreshing a popup that
        // is already visible.
        if (waitListDialog != null && anchorView != null && !waitListDialog.isShowing()) {
            waitListDialog.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            requestWaitList();
            waitListDialog.refresh();
        }
    }

    public void hide() {
        if (waitListDialog != null && waitListDialog.isShowing()) {
            waitListDialog.dismiss();
        }
    }

    public void destroy() {
        // The anchor is cleared, then the popup is dismissed before its reference is dropped, and
        // only then is the bus unregistered. After this, show and onLinkEvent do nothing because
        // both fields are null.
        if (anchorView != null) {
            anchorView.destroyDrawingCache();
        }
        anchorView = null;
        hide();
        waitListDialog = null;
        EventBusManager.unregister(this);
    }

    /**
     * Runs on the main thread. Events are forwarded only while both the popup and its anchor
     * exist, between attach and destroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkEvent(LinkWaitListViewEvent waitListViewEvent) {
        if (waitListDialog != null && anchorView != null) {
            waitListDialog.onWaitListEvent(waitListViewEvent);
        }
    }

}
