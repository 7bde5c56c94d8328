/*
 * Builds the top bar of a show room: the anchor's avatar, name, level and title badge, a row of
 * viewer avatars with a count, follow and fan-club buttons, a contribution total, a star rank
 * strip, a replay label and a close button. Construction inflates the layout into this vertical
 * LinearLayout, binds the fields and gives the clickable views one shared listener, which forwards
 * to an optional Callback. Callers push data in through bindRoom, updateViewers, setViewerCount
 * and the other setters. Follow and fan state are kept across calls, so the join-fans icon shows
 * only when both allow it. The inner adapter diffs viewer lists and spaces avatars by their
 * dynamic box frames.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.AnchorLevelShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.AnchorLevelUp;
import com.calnorel.wup.nimobase.RoomListUserInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class NiMoShowTopView extends LinearLayout {

    @BindView(R.id.iv_cover)
    protected AvatarViewV2 mIvCover;
    @BindView(R.id.tv_coin)
    protected TextView mTvCoin;

    @BindView(R.id.spv_viewers)
    protected RecyclerView mViewerList;
    /**
     * Created in initView and kept for the view's life; updateViewers and clearViewers pass
     * straight through to it.
     */
    private ViewerListAdapter viewerAdapter;

    @BindView(R.id.tv_viewer_count)
    protected TextView mTvViewerCount;
    @BindView(R.id.tv_anchor_name)
    protected TextView mTvAnchorName;
    @BindView(R.id.iv_follow_anchor)
    protected ImageView mIvFollowAnchor;
    @BindView(R.id.iv_joinfans)
    protected ImageView iv_joinfans;

    @BindView(R.id.tv_fans_count)
    protected TextView mTvFansCount;

    @BindView(R.id.ll_coin_panel)
    protected LinearLayout mDiamondPanel;
    @BindView(R.id.ll_follow_panel)
    protected RelativeLayout mFollowPanel;

    @BindView(R.id.ic_like)
    protected ImageView mImvLike;

    @BindView(R.id.flt_level_data)
    AnchorLevelShowTopView anchorLevelView;

    @BindView(R.id.living_replay)
    TextView mReplayView;

    @BindView(R.id.img_show_close_top)
    ImageView imgClose;

    @BindView(R.id.show_star_rank_layout)
    protected LinearLayout starRankLayout;

    @BindView(R.id.show_star_rank_text)
    protected TextView starText;

    @BindView(R.id.imv_anchor_title)
    ImageView imv_anchor_title;

    /**
     * Null until setCallback runs. Each handler checks it, so without one only the close button
     * and the title badge react to clicks.
     */
    private NiMoShowTopView.Callback callback;
    /**
     * Null until updateFollowState first runs, then the last subscribed value. setFansVisible
     * changes the join-fans icon only while this is true.
     */
    private Boolean followed = null;
    /**
     * Null until setFansVisible first runs. updateFollowState treats null like false and hides the
     * join-fans icon.
     */
    private Boolean fansShown = null;

    public NiMoShowTopView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setCallback(NiMoShowTopView.Callback callback) {
        this.callback = callback;
    }

    private void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);

        // With attachToRoot true the call returns this view itself, so binding it fills this
        // class's @BindView fields from the inflated children. Binding must come before every line
        // below that uses those fields.
        View inflate = LayoutInflater.from(context).inflate(R.layout.nimo_show_top_view_layout,
                this, true);
        ButterKnife.bind(inflate);

        // Lets RecyclerView skip relayout of itself when items change; this assumes the strip's
        // own bounds do not depend on how many viewers it holds.
        mViewerList.setHasFixedSize(true);
        mViewerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewerAdapter = new ViewerListAdapter();
        mViewerList.setAdapter(viewerAdapter);

        // Every view below shares clickListener, which tells them apart by view id.
        mDiamondPanel.setOnClickListener(clickListener);
        mIvFollowAnchor.setOnClickListener(clickListener);
        mTvViewerCount.setOnClickListener(clickListener);
        mFollowPanel.setOnClickListener(clickListener);
        iv_joinfans.setOnClickListener(clickListener);
        starRankLayout.setOnClickListener(clickListener);
        imgClose.setOnClickListener(clickListener);
        imv_anchor_title.setOnClickListener(clickListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void bindRoom(RoomBean room) {
        // The shown count is one less than the room's viewer number, floored at zero. For example,
        // 1 shows 0, 100 shows 99 in three ems, and 101 shows 100 in four ems.
        long viewers = room.getViewerNum() == 0 ? 0 : room.getViewerNum() - 1;
        if (viewers < 100) {
            setViewerCountEms(3);
        } else {
            setViewerCountEms(4);
        }
        mTvViewerCount.setText(NumberConvertUtil.formatCountLowerSuffix(viewers));

        String anchorIconUrl = room.getAnchorAvatarUrl();
        String boxUrl = room.getDynamicAvatarBoxUrl();
        mIvCover.loadAvatar(anchorIconUrl, boxUrl);
        boolean hasBox = !TextUtils.isEmpty(boxUrl);
        // dip2px returns pixels. With a dynamic box the avatar is pulled 3dp outward on the start
        // side with no end margin; without one it gets 3dp on both sides.
        int avatarMarginDp = DensityUtil.dip2px(getContext(), 3.0f);
        if (hasBox) {
            setAvatarMargins(mIvCover, -avatarMarginDp, 0);
        } else {
            setAvatarMargins(mIvCover, avatarMarginDp, avatarMarginDp);
        }

        // The title badge shows only when the title belongs to this room's anchor. Its description
        // is kept in the view tag for the tooltip opened on click. Otherwise the badge keeps its
        // earlier tag and visibility.
        if (room.userTitleData != null && room.userTitleData.lUid == room.getAnchorId()) {
            imv_anchor_title.setTag(room.userTitleData.sTitleDesc);
            ImageLoadManager.getInstance().with(getContext()).url(room.userTitleData.sIcon).into(imv_anchor_title);
            imv_anchor_title.setVisibility(VISIBLE);
        }

        mTvAnchorName.setText(room.getAnchorName());

        // setAnchorLevelUp repeats this same request when the anchor levels up.
        anchorLevelView.requestLevel(room.getAnchorId());
    }

    /**
     * setEms fixes both the minimum and maximum width in ems, so comparing the max ems skips the
     * call when the width already matches.
     */
    private void setViewerCountEms(int count) {
        if (mTvViewerCount.getMaxEms() != count) {
            mTvViewerCount.setEms(count);
        }
    }

    /**
     * The adapter copies the list and then empties the caller's list. Passing null removes every
     * viewer.
     */
    public void updateViewers(List<RoomListUserInfo> userInfos) {
        if (viewerAdapter != null) {
            viewerAdapter.updateItems(userInfos);
        }
    }

    public void clearViewers() {
        if (viewerAdapter != null) {
            viewerAdapter.clearItems();
        }
    }

    public void onRoomEvent(long roomId) {

    }

    public void setReplayStatus(boolean show) {
        mReplayView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same width rule as bindRoom but shows the value as given, without subtracting one.
     */
    public void setViewerCount(long viewers) {
        if (viewers < 100) {
            setViewerCountEms(3);
        } else {
            setViewerCountEms(4);
        }
        mTvViewerCount.setText(NumberConvertUtil.formatCountLowerSuffix(viewers));
    }

    /**
     * The follow button hides once the user is subscribed. Join-fans shows only when subscribed
     * and setFansVisible last reported true; for example, subscribed with fansShown still null
     * hides it.
     */
    public void updateFollowState(boolean subscribed) {
        mIvFollowAnchor.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        iv_joinfans.setVisibility(subscribed && fansShown != null && fansShown ? View.VISIBLE : View.GONE);
        followed = subscribed;
    }

    /**
     * userId is not used; the state applies to this view's anchor.
     */
    public void updateFollowStateById(boolean subscribed, long userId) {
        updateFollowState(subscribed);
    }

    /**
     * If the user does not follow yet, only fansShown is recorded, and updateFollowState applies
     * it later. A show event is tracked on every true call, repeated ones included.
     */
    public void setFansVisible(boolean show) {
        if (followed != null && followed)
            iv_joinfans.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show)
            DataTrackerManager.getInstance().trackEvent("starshow_follow_fan_show", null);
        fansShown = show;
    }

    /**
     * The strip shows only when show is true and rankInfo is non-null; if either check fails, the
     * strip is hidden.
     */
    public void setStarRank(boolean show, SpannableString rankInfo) {
        if (show && rankInfo != null) {
            starRankLayout.setVisibility(View.VISIBLE);
            starText.setText(rankInfo);
        } else
            starRankLayout.setVisibility(View.GONE);
    }

    /**
     * A listener base with empty bodies, so a host subclasses it and overrides only the clicks it
     * cares about. The methods are protected, so the overrides must live in a subclass.
     */
    public static class Callback {

        protected void onStarRankClick() {

        }

        protected void onViewerCountClick(View view) {

        }

        /**
         * Fired by the adapter with the tapped item view and that viewer's data.
         */
        protected void onViewerItemClick(View view, RoomListUserInfo userInfo) {

        }

        protected void onFollowPanelClick(View view) {

        }

        protected void onFollowAnchorClick(View view) {

        }

        protected void onCoinPanelClick(View view) {

        }

        protected void onJoinFansClick(View view) {

        }
    }

    /**
     * Routes clicks by view id. Close posts true on the show-room-close message bus channel, and
     * the title badge opens a tooltip; neither needs a callback. The fan-club click is tracked
     * only when a callback exists.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_viewer_count:
                    if (callback != null) {
                        callback.onViewerCountClick(v);
                    }
                    break;
                case R.id.ll_follow_panel:
                    if (callback != null) {
                        callback.onFollowPanelClick(v);
                    }
                    break;
                case R.id.ll_coin_panel:
                    if (callback != null) {
                        callback.onCoinPanelClick(v);
                    }
                    break;
                case R.id.iv_follow_anchor:
                    if (callback != null) {
                        callback.onFollowAnchorClick(v);
                    }
                    break;
                case R.id.iv_joinfans:
                    if (callback != null) {
                        callback.onJoinFansClick(v);
                        DataTrackerManager.getInstance().trackEvent("starshow_follow_fan_click", null);
                    }
                    break;
                case R.id.show_star_rank_layout:
                    if (callback != null)
                        callback.onStarRankClick();
                    break;
                case R.id.img_show_close_top:
                    NiMoMessageBus.getInstance().with("messagebus_show_room_close", Boolean.class).post(true);
                    break;
                case R.id.imv_anchor_title:
                    // The tag holds the description stored by bindRoom, so nothing opens until a
                    // matching title has been bound. The tooltip hides by itself after 3000 ms or
                    // when tapped.
                    if (imv_anchor_title.getTag() != null) {
                        String titleDesc = (String) imv_anchor_title.getTag();
                        ViewTooltip
                                .on(imv_anchor_title)
                                .color(ResourceUtils.getColor(2131099720))
                                .textColor(ResourceUtils.getColor(R.color.white))
                                .textSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                .autoHide(true, 3000)
                                .clickToHide(true)
                                .align(ViewTooltip.ALIGN.CENTER)
                                .position(ViewTooltip.Position.BOTTOM)
                                .text(titleDesc)
                                .corner(15)
                                .arrowHeight(4)
                                .distanceWithView((int) getResources().getDimension(R.dimen.shop_banner_height))
                                .onHide(new ViewTooltip.ListenerHide() {
                                    @Override
                                    public void onHide(View view) {
                                    }
                                }).onDisplay(new ViewTooltip.ListenerDisplay() {
                            @Override
                            public void onDisplay(View view) {
                            }
                        }).withShadow(false).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * An empty string or "0" shows the placeholder text in the empty colour and removes the
     * compound drawables. Any other value is shown as given in another colour, and right-to-left
     * layouts also get applyRtlLayout on the coin panel. bossValue must be non-null, because
     * equals is called on it.
     */
    public void setRankTotal(String bossValue) {
        if (bossValue.equals("") || bossValue.equals("0")) {
            mTvCoin.setText(R.string.living_coin_initial);
            mTvCoin.setTextColor(ResourceUtils.getColor(R.color.living_top_view_contribution_text_empty));
            CommonUtil.setDrawablesCompat(mTvCoin, 0, 0, 0, 0);
        } else {
            mTvCoin.setText(bossValue);
            mTvCoin.setTextColor(ResourceUtils.getColor(2131100191));
            if (CommonUtil.isRtlLayout()) {
                CommonUtil.applyRtlLayout(mDiamondPanel, false);
            }
        }
    }

    /**
     * Reacts only when the level-up belongs to the anchor that LivingRoomManager currently holds;
     * info must be non-null.
     */
    public void setAnchorLevelUp(AnchorLevelUp info) {
        if (anchorLevelView != null && info.lUid == LivingRoomManager.getInstance().getAnchorId()) {
            LogUtil.log("ShowTopView", "setAnchorLevelUp-call");
            anchorLevelView.requestLevel(info.lUid);
        }
    }

    /**
     * Compares viewer lists for DiffUtil. Two items are the same viewer when their lUserId values
     * match, and have the same contents when equals holds.
     */
    static class ViewerDiffCallback extends DiffUtil.Callback {
        private List<RoomListUserInfo> oldList;
        private List<RoomListUserInfo> newList;

        /**
         * Copies both lists, because updateItems clears the adapter's list and the caller's list
         * after calculating the diff but before dispatching it. The copies keep this callback's
         * old and new data intact.
         */
        ViewerDiffCallback(List<RoomListUserInfo> oldList, List<RoomListUserInfo> newList) {
            this.oldList = new ArrayList<>(oldList);
            this.newList = new ArrayList<>(newList);
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).lUserId == newList.get(newItemPosition).lUserId;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * Looks up the avatar once when the holder is created, so each bind does not have to search
     * the item view again.
     */
    static final class ViewerItemViewHolder extends RecyclerView.ViewHolder {
        AvatarViewV2 avatar;

        ViewerItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
        }
    }

    /**
     * Holds its own items list; lists passed in from outside are copied, never kept.
     */
    final class ViewerListAdapter extends RecyclerView.Adapter<ViewerItemViewHolder> {
        /**
         * Item spacings are read once from application resources. They cover the cases where none,
         * one or both of two neighbouring avatars have a dynamic box, and applyBadgeMargin picks
         * among them.
         */
        private final int noBadgeMargin = (int) NiMoApplication.getContext().getResources().getDimension(2131166016);
        private final int singleBadgeMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.component_common_13dp);
        private final int doubleBadgeMargin = (int) NiMoApplication.getContext().getResources().getDimension(2131165469);
        private List<RoomListUserInfo> items = new ArrayList<>();

        @NonNull
        @Override
        public ViewerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * On null, the removal is announced with the old size before clearing. Otherwise the diff
         * is computed against the old items first, then items take the new contents, and the
         * updates are dispatched last so rebinds read the new data. The caller's list ends up
         * empty.
         */
        void updateItems(List<RoomListUserInfo> newItems) {
            if (newItems == null) {
                notifyItemRangeRemoved(0, items.size());
                items.clear();
            } else {
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ViewerDiffCallback(items, newItems));
                items.clear();
                items.addAll(newItems);
                newItems.clear();
                result.dispatchUpdatesTo(this);
            }
        }

        @NonNull
        public ViewerItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's layout_ attributes are dropped and
            // RecyclerView supplies default layout params.
            return new ViewerItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nimo_top_list_item_view, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewerItemViewHolder holder, int position) {
            RoomListUserInfo userInfo = items.get(position);
            AvatarViewV2 parent = holder.avatar;
            String currUrl = userInfo.getSDynamicAvatarBoxUrl();
            parent.loadAvatar(userInfo.getSAvatarUrl(), currUrl);
            // Each avatar after the first is spaced by whether it and the one before it have a
            // dynamic box; the first avatar uses the 13dp offset. For example, a previous avatar
            // with a box and a current one without gives singleBadgeMargin.
            if (position - 1 >= 0) {
                String prevUrl = items.get(position - 1).getSDynamicAvatarBoxUrl();
                applyBadgeMargin(parent, prevUrl, currUrl);
            } else if (position == 0) {//居左对齐，最大外框-外边距
                adjustAvatarMargin(parent, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.component_common_13dp));
            }

            // The lambda captures this position's userInfo, so a recycled holder gets a fresh
            // listener on every bind.
            holder.itemView.setOnClickListener(v -> onItemClick(userInfo, v));
        }

        private void onItemClick(RoomListUserInfo userInfo, View v) {
            if (callback != null) {
                callback.onViewerItemClick(v, userInfo);
            }
        }

        /**
         * The four branches cover every pair of empty and non-empty URLs, and a null URL counts as
         * empty.
         */
        private void applyBadgeMargin(AvatarViewV2 parent, String prevUrl, String currUrl) {
            //都没有加载动态框，0-0
            if (!isNotEmpty(prevUrl) && !isNotEmpty(currUrl)) {
                adjustAvatarMargin(parent, noBadgeMargin);
            } else if (!isNotEmpty(prevUrl) && isNotEmpty(currUrl)) {//右有左无，0-1
                adjustAvatarMargin(parent, singleBadgeMargin);
            } else if (isNotEmpty(prevUrl) && !isNotEmpty(currUrl)) {//左有右无，1-0
                adjustAvatarMargin(parent, singleBadgeMargin);
            } else if (isNotEmpty(prevUrl) && isNotEmpty(currUrl)) { //都加载了动态框，1-1
                adjustAvatarMargin(parent, doubleBadgeMargin);
            }
        }

        private boolean isNotEmpty(String currUrl) {
            return !TextUtils.isEmpty(currUrl);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void clearItems() {
            // The removal is announced with the size before clearing; on an empty list the range
            // has zero length.
            notifyItemRangeRemoved(0, items.size());
            items.clear();
        }
    }

    //按头像框比例调节外边距
    public void adjustAvatarMargin(AvatarViewV2 avatarViewV2, int offset) {
        // s is how far the frame sticks out past the avatar on each side. Crown ratio 1.5 with
        // size 40 gives (0.5 × 40) / 2 = 10, so the end margin becomes -10 and the start margin
        // -10 + offset. Nothing changes when the ratio is 1 or less or when the parent is not a
        // FrameLayout.
        int s = (int) ((avatarViewV2.getCrownRatio() - 1.0F) * avatarViewV2.getAvatarSize() / 2.0F);
        if (s > 0 && avatarViewV2.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) avatarViewV2.getLayoutParams();
            params.setMarginEnd(-s);
            params.setMarginStart(-s + offset);
        }
    }

    //主播头像需要调节外边距
    public void setAvatarMargins(AvatarViewV2 avatarViewV2, int startMarginDp, int endMarginDp) {
        // The values are pixels: bindRoom passes results of dip2px. A parent that is not a
        // FrameLayout leaves the margins untouched.
        if (avatarViewV2.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) avatarViewV2.getLayoutParams();
            params.setMarginEnd(endMarginDp);
            params.setMarginStart(startMarginDp);
        }
    }
}
