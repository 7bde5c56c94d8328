/*
 * Supplies one section of a sectioned RecyclerView list: a title header with the live-anchor count
 * and a bell icon that opens the push settings page, then one row per AnchorInfoBean that opens
 * that anchor's living room when tapped, with no footer view. The header reads its count from the
 * onlineCount field, which setOnlineCount sets. While the page is visible, the header can also
 * show a push-settings tip once per app version name. A Handler hides the tip after ten seconds
 * and records it as shown in shared preferences. releasePushTips records it early, if it was
 * shown, and drops pending callbacks.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter;
import com.dallevex.nimo.follow.R;
import com.dallevex.nimo.follow.ui.FollowPageHelper;
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnlineAnchorViewHolder;
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnliveTitleViewHolder;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.SystemUtil;

public class OnliveAnchorAdapter extends SectionDelegateAdapter<AnchorInfoBean> {
    /**
     * Rendered after the title as " (n)", so a count of 7 appears as " (7)".
     */
    private int onlineCount = 0;

    /**
     * Set through setVisibleToUser and read only when the header is bound, so the tip can appear
     * only if the page was visible at that moment.
     */
    private boolean mIsVisibleToUser;
    /**
     * Becomes true once the tip has been made visible, and lets releasePushTips persist the shown
     * flag when the timed hide has not run yet.
     */
    private boolean hasShowPushTips;
    /**
     * A Handler built without a Looper binds to the creating thread's looper, so the adapter must
     * be constructed on a looper thread.
     */
    private final Handler handler = new Handler();

    private boolean isOpen = CommonUtil.isNotificationEnabled(AppProvider.getContext());

    private float mItemSpacing;

    public OnliveAnchorAdapter() {
        // getDimension returns the value already converted to pixels for the current display
        // density.
        mItemSpacing = NiMoApplication.getContext().getResources().getDimension(R.dimen.x30);

    }

    /**
     * bindHeaderViewHolder reads this field, not its headerData argument, so the field is what the
     * header shows.
     */
    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
        setHeaderData(onlineCount);
    }

    public int getOnlineCount() {
        return this.onlineCount;
    }

    /**
     * Must be called before the header is bound for the push tip to be able to appear.
     */
    public void setVisibleToUser(boolean isVisibleToUser) {
        this.mIsVisibleToUser = isVisibleToUser;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_title, parent, false);
        return new OnliveTitleViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(@NonNull ViewGroup parent) {
        // No footer view is supplied for this section, and bindFooterViewHolder does nothing.
        return null;
    }



    @Override
    public void bindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, Object headerData) {
        OnliveTitleViewHolder viewHolder = (OnliveTitleViewHolder) holder;
        // tag identifying the row type
        viewHolder.itemView.setTag(1);
        // Both views are reset first so a reused holder drops earlier state; the bell is shown
        // again below, and showPushSettingTips decides the tip's visibility.
        viewHolder.notificationIcon.setVisibility(View.GONE);
        viewHolder.pushTipsView.setVisibility(View.GONE);
        viewHolder.setIsRecyclable(true);
        String title = ResourceUtils.getString(R.string.lives_on);
        viewHolder.titleView.setText(title);
        String count = " (" + onlineCount + ")";
        viewHolder.followCountView.setText(count);
        viewHolder.titleIcon.setImageResource(R.drawable.icon_live_ing);
        viewHolder.notificationIcon.setVisibility(View.VISIBLE);
        viewHolder.notificationIcon.setOnClickListener(v -> openPushSettings(viewHolder, v));
        showPushSettingTips(viewHolder.pushTipsView);
    }

    private static void openPushSettings(OnliveTitleViewHolder viewHolder, View v) {
        // The activity is named by a string through the router, so renaming that class is not
        // caught at compile time.
        PageFly.startPage(viewHolder.itemView.getContext(), "com.dallevex.nimo.mine.ui.PushSettingActivity");
    }


    @Override
    public void bindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                        Object footerData) {

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_online_item, parent, false);
        return new OnlineAnchorViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                      int positionInSection, final AnchorInfoBean itemData) {
        OnlineAnchorViewHolder viewHolder = (OnlineAnchorViewHolder) holder;
        // tag identifying the row type
        viewHolder.itemView.setTag(3);
        // Item rows are kept out of the recycled view pool.
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(itemData);
        // A new listener is set on each bind so the click opens the item bound most recently, not
        // an earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowPageHelper.openLivingRoom(v.getContext(), itemData,
                        "follow_lists", true);
            }
        });
    }

    private void showPushSettingTips(final View root) {
        // The key embeds the app version name, so each new version reads false under a fresh key
        // and can show the tip again.
        boolean hasShow = SharedPreferenceManager.readBoolean(
                "push_preference",
                "push" + SystemUtil.getVersionName(root.getContext()),
                Boolean.FALSE
        );
        LogUtil.logFormat("dq-push-m","hasShowPushSettingTips=%s,mIsVisibleToUser=%s",hasShow,mIsVisibleToUser);
        if (!hasShow) {
            // When the page is not visible, nothing is recorded and the tip keeps the GONE state
            // set during binding, so a later bind can still show it.
            if (mIsVisibleToUser) {
                root.setVisibility(View.VISIBLE);
                hasShowPushTips = true;
                Runnable runnable = () -> onPushTipDismissed(root);
                handler.removeCallbacks(runnable);
                // After 10 * 1000 = 10,000 ms the tip is hidden and recorded as shown.
                handler.postDelayed(runnable, 10 * 1000);
            }
        } else {
            root.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is written before hiding so every later bind takes the branch that keeps the tip
     * hidden.
     */
    private void onPushTipDismissed(View root) {
        markPushTipShown();
        root.setVisibility(View.GONE);
    }

    public void releasePushTips() {
        if (hasShowPushTips) {
            markPushTipShown();
        }
        // Passing null removes every pending callback and message on this handler, including the
        // timed hide.
        handler.removeCallbacksAndMessages(null);
    }

    private void markPushTipShown() {
        // The key uses the application context, so this write needs no attached view.
        SharedPreferenceManager.init();
        SharedPreferenceManager.putBoolean(
                "push_preference",
                "push" + SystemUtil.getVersionName(AppProvider.getContext()),
                Boolean.TRUE
        );
    }

}
