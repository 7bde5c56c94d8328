/*
 * Shows the user's fan badges as a vertical list and lets the user wear one or open an anchor's
 * room. The host passes in the badge list and room info. The adapter reads the fragment's
 * badgeList field on every count and bind, so setBadgeList only swaps the reference and asks for a
 * redraw. Tapping an active row asks the activity-scoped FansViewModel to change the worn badge,
 * and tapping an avatar hands an intent for LivingRoomActivity to LivingFloatingVideoUtil. Each
 * time the fragment becomes visible it logs a page-view event carrying the current row count.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.BadgeBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FanCardListFragment_ViewBinding fills rlv_badge from the inflated layout, and initViews
 * dereferences it, so binding has to happen before initViews runs.
 */
public class FanCardListFragment extends BaseFragment {
    @BindView(R.id.rlv_badge)
    RecyclerView rlv_badge;
    /**
     * Null until initViews runs; setBadgeList and onVisible both depend on it being created there.
     */
    private BadgeAdapter badgeAdapter;
    /**
     * Kept by reference, not copied; a null list counts as zero rows rather than failing.
     */
    private List<BadgeBean> badgeList;
    private RoomBean roomBean;
    private FansViewModel fansViewModel;
    /**
     * Becomes true only when a non-null room with business type 1 is passed; a null room leaves
     * the previous value in place.
     */
    private boolean isSpecialBusiness;

    /**
     * Safe to call before initViews: the list is just stored, and the adapter reads it once it is
     * created. Afterwards every row is redrawn, because there is no per-item diff.
     */
    public void setBadgeList(List<BadgeBean> badgeList) {
        this.badgeList = badgeList;
        if (badgeAdapter != null) {
            badgeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The flag is recomputed only for a non-null room, so passing null keeps whatever the last
     * room produced.
     */
    public void setRoomInfo(RoomBean roomBean) {
        this.roomBean = roomBean;
        if (this.roomBean != null) {
            isSpecialBusiness = this.roomBean.getBusinessType() == 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fan_card_list_fragment;
    }

    /**
     * ViewModelProviders.of(activity) scopes the ViewModel to the activity, so other fragments of
     * the same activity that ask for FansViewModel get the same instance. If the activity is
     * invalid, fansViewModel stays null.
     */
    @Override
    protected void initViews() {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        }
        badgeAdapter = new BadgeAdapter();
        rlv_badge.setAdapter(badgeAdapter);
        rlv_badge.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Needs badgeAdapter from initViews. The count is sent as text, for example 3 badges gives "3"
     * and a null list gives "0".
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        Map<String, String> trackParams = new HashMap<>();
        trackParams.put("number", String.valueOf(badgeAdapter.getItemCount()));
        DataTrackerManager.getInstance().trackEvent("sys/pageview/my_fans" ,trackParams);
    }

    /**
     * Declared as an inner class so it can read the fragment's badgeList and fansViewModel
     * directly instead of holding its own copies.
     */
    class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {

        @Override
        @NonNull
        public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createHolder(viewGroup, i);
        }

        /**
         * The view type is ignored, so every row uses fan_card_list_item. Passing false for
         * attachToRoot leaves it to the RecyclerView to add the row.
         */
        public BadgeViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BadgeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fan_card_list_item, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return badgeList != null ? badgeList.size() : 0;
        }

        /**
         * Holders are recycled, so every state this method changes is set again on each bind: the
         * point layouts are reset first, and every branch sets the wear label, background and
         * icon.
         */
        @Override
        public void onBindViewHolder(@NonNull BadgeViewHolder holder, int i) {
            final BadgeBean badge = badgeList.get(i);
            holder.badgeTitleView.setText(badge.anchorName);
            holder.currentPointView.setText(String.valueOf(badge.nowIntimate));
            // Points show as current over target, for example nowIntimate 120 and nextNeedIntimate
            // 300 give "120" and "/300".
            holder.needPointView.setText("/" + String.valueOf(badge.nextNeedIntimate));
            holder.limitPointView.setText("/" + String.valueOf(badge.limitGrowthValue));
            holder.todayPointView.setText(String.valueOf(badge.growthValue));

            // Resetting to visible matters because a recycled holder may have hidden these layouts
            // while showing an inactive or expired badge.
            holder.pointLayout.setVisibility(View.VISIBLE);
            holder.pointLayout2.setVisibility(View.VISIBLE);
            // A worn badge takes this branch whatever its badgeStatus is.
            if (badge.wear) {
                holder.wearView.setTextColor(ResourceUtils.getColor(R.color.living_room_color_FFFF2E76));
                holder.wearView.setBackgroundResource(R.drawable.pink_stroke_30_bg);
                holder.wearView.setText(ResourceUtils.getString(R.string.wearing));
                holder.itemView.setBackgroundResource(R.drawable.badge_wear_list_bg);
                holder.selectedIconView.setImageResource(R.drawable.fans_card_selected_icon);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.badge_un_wear_list_bg);
                holder.selectedIconView.setImageResource(R.drawable.fans_card_normal_icon);
                // Status 1 offers the wear-now button, status 0 hides the points and asks for a
                // gift to activate, and any other value hides the points and shows the expired
                // label.
                if (badge.badgeStatus == 1) {
                    holder.wearView.setTextColor(ResourceUtils.getColor(R.color.living_room_color_FFFFFFFF));
                    holder.wearView.setBackgroundResource(R.drawable.pink_bg);
                    holder.wearView.setText(ResourceUtils.getString(R.string.wear_now));
                } else if (badge.badgeStatus == 0) {
                    holder.pointLayout.setVisibility(View.INVISIBLE);
                    holder.pointLayout2.setVisibility(View.INVISIBLE);
                    holder.wearView.setTextColor(ResourceUtils.getColor(R.color.living_room_color_FFFFFFFF));
                    holder.wearView.setBackgroundResource(R.drawable.pink_bg);
                    holder.wearView.setText(ResourceUtils.getString(R.string.send_gift_to_activate));
                } else {
                    holder.pointLayout.setVisibility(View.INVISIBLE);
                    holder.pointLayout2.setVisibility(View.INVISIBLE);
                    // Only this branch clears the background, so a recycled row gets a background
                    // back when it is bound to a badge in another state.
                    holder.wearView.setBackground(null);
                    holder.wearView.setText(ResourceUtils.getString(R.string.expired));
                    holder.wearView.setTextColor(getResources().getColor(R.color.living_room_color_FFFF2E76));
                }
            }

            // A null or empty avatar URL hides the view with INVISIBLE, which keeps its space so
            // the row layout does not shift.
            if (!TextUtils.isEmpty(badge.avatar)) {
                holder.avatarView.loadAvatar(badge.avatar, badge.dynamicAvatarBoxUrl);
                holder.avatarView.setVisibility(View.VISIBLE);
            } else {
                holder.avatarView.setVisibility(View.INVISIBLE);
            }

            // Only onLive equal to 1 shows the live marker; any other value removes it from the
            // layout.
            holder.livingLayout.setVisibility(badge.onLive == 1 ? View.VISIBLE : View.GONE);

            // Tapping an active badge wears it, or takes it off (id 0) when already worn
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Badges with any status other than 1 ignore taps. The listener captures the
                    // badge object bound at this moment.
                    if (badge.badgeStatus == 1) {
                        if (!badge.wear) {
                            // This handler changes neither badge.wear nor the adapter, so the
                            // row's look changes only after a new list comes in through
                            // setBadgeList.
                            fansViewModel.wearBadge(badge.badgeId);
                            Map<String, String> trackParams = null;
                            DataTrackerManager.getInstance().trackEvent("usr/click/my_fans" ,trackParams);
                        } else {
                            fansViewModel.wearBadge(0L);
                        }
                    }
                }
            });

            // Tapping the avatar opens the anchor's room unless it is the room already shown
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity returns null once the fragment is detached, and the intent below
                    // needs it as its context.
                    if (getActivity() == null) {
                        return;
                    }

                    if (badge.currentRoom) {
                        return;
                    }

                    // Playback is stopped before the intent is built and handed on to the
                    // confirm-then-navigate helper.
                    LivingMediaSessionManager.getInstance().stopPlayback();
                    Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                    // The extra keys are plain string literals, so any rename must match wherever
                    // the intent is read.
                    intent.putExtra("from", "fan_card_list");
                    intent.putExtra("roomId", badge.roomId);
                    intent.putExtra("anchorId", badge.anchorId);
                    intent.putExtra("templateType", badge.templateType);
                    intent.putExtra("anchorName", badge.anchorName);
                    intent.putExtra("loading_pic_url", badge.avatar);
                    LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(FanCardListFragment.this.getActivity(), intent);
                }
            });

            // The badge view gets the level, name, icon and status, so it can vary its look by
            // status as well.
            holder.fansBadgeView.setBadge(badge.level, badge.badgeName, badge.badgeIcon, badge.badgeStatus);
        }

        /**
         * Looks up each child view once per holder, so binds never search the view hierarchy
         * again.
         */
        class BadgeViewHolder extends RecyclerView.ViewHolder {
            FansBadgeView fansBadgeView;
            TextView badgeTitleView;
            TextView wearView;
            TextView currentPointView;
            TextView needPointView;
            TextView limitPointView;
            TextView todayPointView;
            ImageView selectedIconView;
            AvatarView avatarView;
            LinearLayout pointLayout;
            LinearLayout pointLayout2;
            FrameLayout livingLayout;

            BadgeViewHolder(@NonNull View view) {
                super(view);
                fansBadgeView = view.findViewById(R.id.llt_fbv);
                badgeTitleView = view.findViewById(R.id.txt_badge_title);
                currentPointView = view.findViewById(R.id.txt_current_point);
                needPointView = view.findViewById(R.id.txt_need_point);
                todayPointView = view.findViewById(R.id.txt_today_point);
                limitPointView = view.findViewById(R.id.txt_limit_point);

                wearView = view.findViewById(R.id.txt_wear);
                selectedIconView = view.findViewById(R.id.iv_fan_selected);
                avatarView = view.findViewById(R.id.iv_avatar);
                pointLayout = view.findViewById(R.id.llt_point);
                pointLayout2 = view.findViewById(R.id.llt_point2);
                livingLayout = view.findViewById(R.id.fl_living);
            }
        }
    }
}
