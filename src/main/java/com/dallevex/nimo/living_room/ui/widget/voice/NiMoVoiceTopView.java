/*
 * Builds the header bar of a voice room: it inflates a layout, binds its child views, and exposes
 * setters that a host calls to fill in anchor details, viewer avatars and counts, follow and
 * fan-club state, rank text, the coin total and one-shot animations. Taps are routed through one
 * shared click listener to a replaceable Callback, except the close button, which posts to a
 * message-bus channel instead. Viewer avatars sit in a horizontal RecyclerView whose adapter diffs
 * each new list against the current one. Each avatar's start margin depends on whether it and the
 * item before it carry an avatar-box URL. A following flag, written by the follow-state setters,
 * decides whether showJoinFans may reveal the join-fans button.
 */
package com.dallevex.nimo.living_room.ui.widget.voice;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.AnchorLevelShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.AnchorLevelUp;
import com.calnorel.wup.nimobase.RoomListUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NiMoVoiceTopView extends FrameLayout {
    private static final String TAG = "NiMoVoiceTopView";
    private ViewerListAdapter viewerAdapter;
    @BindView(R.id.iv_cover)
    protected AvatarViewV2 mIvCover;
    @BindView(R.id.tv_coin)
    protected TextView mTvCoin;
    @BindView(R.id.spv_viewers)
    protected RecyclerView mViewerList;
    @BindView(R.id.tv_viewer_count)
    protected TextView mTvViewerCount;
    @BindView(R.id.tv_anchor_name)
    protected TextView mTvAnchorName;
    @BindView(R.id.iv_follow_anchor)
    protected ImageView mIvFollowAnchor;
    @BindView(R.id.iv_joinfans)
    protected  ImageView iv_joinfans;
    @BindView(R.id.rlt_rcy)
    protected FrameLayout rlt_rcy;
    @BindView(R.id.ll_coin_panel)
    protected LinearLayout mDiamondPanel;
    @BindView(R.id.ll_follow_panel)
    protected RelativeLayout mFollowPanel;
    @BindView(R.id.ic_like)
    protected ImageView mImvLike;
    @BindView(R.id.flt_level_data)
    AnchorLevelShowTopView anchorLevelView;
    /**
     * Starts false, so showJoinFans changes nothing on screen until a follow-state setter has
     * passed true.
     */
    private boolean following = false;
    @BindView(R.id.img_show_close_top)
    ImageView imgClose;
    @BindView(R.id.show_star_rank_layout)
    protected LinearLayout starRankLayout;
    @BindView(R.id.show_star_rank_text)
    protected TextView starText;
    @BindView(R.id.iv_cover_lottie)
    protected NiMoAnimationView ivCoverLottie;
    @BindView(R.id.iv_gift_lottie)
    protected NiMoAnimationView ivGiftLottie;
    @BindView(R.id.amv_game)
    protected NiMoAnimationView amv_game;

    /**
     * Stays null until setCallback is called; every click path checks it, so taps before then are
     * ignored.
     */
    private Callback callback;

    /**
     * Holds the coin text's original compound drawables, captured the first time setRankTotal
     * clears them, so a later non-empty total can put them back.
     */
    private Drawable[] coinDrawables;

    /**
     * One listener serves every clickable child and dispatches on view id; both the follow panel
     * and the cover avatar lead to onAvatarClick.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_follow_panel:
            case R.id.iv_cover:
                if (callback != null) {
                    callback.onAvatarClick(view);
                }
                break;
            case R.id.iv_follow_anchor:
                if (callback != null) {
                    callback.onFollowAnchorClick(view);
                }
                break;
            case R.id.ll_coin_panel:
                if (callback != null) {
                    callback.onCoinPanelClick(view);
                }
                break;
            case R.id.tv_viewer_count:
                if (callback != null) {
                    callback.onViewerCountClick(view);
                }
                break;
            case R.id.iv_joinfans:
                if (callback != null) {
                    callback.onJoinFansClick(view);
                    // The click event is tracked only when a callback is set, because it sits
                    // inside the null check.
                    DataTrackerManager.getInstance().trackEvent("starshow_follow_fan_click",null);
                }
                break;
            case R.id.show_star_rank_layout:
               if (callback !=null){
                   callback.onStarRankClick();
               }
                break;

            case R.id.img_show_close_top:
                // The close button does not use the callback at all; it posts true on the shared
                // close channel whether or not a callback exists.
                NiMoMessageBus.getInstance().getChannel("messagebus_show_room_close", Boolean.class).post(true);
                break;
            default:
                break;
        }
    };

    /**
     * Every constructor ends in initView, so bound fields and the adapter exist as soon as
     * construction returns.
     */
    public NiMoVoiceTopView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoVoiceTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoVoiceTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NiMoVoiceTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * With a non-null root, inflate returns that root, so contentView is this view and ButterKnife
     * binds the annotated fields onto it; this must happen before any field below is touched.
     */
    private void initView(Context context) {
        View contentView = inflate(context, R.layout.nimo_voice_top_view_layout, this);
        ButterKnife.bind(contentView);
        mViewerList.setHasFixedSize(true);
        // Reverse layout uses CommonUtil.isRtlLayout(), and the list's layout direction uses its
        // negation. These two lines work as a pair, so change them together.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, CommonUtil.isRtlLayout());
        CommonUtil.applyRtlLayout(mViewerList, !CommonUtil.isRtlLayout());
        mViewerList.setLayoutManager(manager);
        viewerAdapter = new ViewerListAdapter();
        mViewerList.setAdapter(viewerAdapter);
        mDiamondPanel.setOnClickListener(clickListener);
        mIvFollowAnchor.setOnClickListener(clickListener);
        mTvViewerCount.setOnClickListener(clickListener);
        mFollowPanel.setOnClickListener(clickListener);
        iv_joinfans.setOnClickListener(clickListener);
        starRankLayout.setOnClickListener(clickListener);
        imgClose.setOnClickListener(clickListener);
        mIvCover.setOnClickListener(clickListener);
        // Once a dice or boxing animation ends, this listener hides the game view again, so the
        // play methods only need to show it and start it.
        if (null != amv_game) {
            amv_game.addAnimatorListener( new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (null != amv_game) {
                        amv_game.setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Fills the anchor avatar, name, level and viewer count from a room; the reported viewer
     * number is reduced by one unless it is already zero, e.g. 150 shows as 149 and 0 stays 0.
     */
    public void bindRoom(RoomBean room) {
        long viewerCount;
        if (room.getViewerNum() == 0) {
            viewerCount = 0;
        } else {
            viewerCount = room.getViewerNum() - 1;
        }
        // Counts below 100 get a width of 3 ems and larger ones 4, e.g. 99 uses 3 and 149 uses 4;
        // setViewerCount applies the same rule.
        if (viewerCount < 100L) {
            setViewerCountEms(3);
        } else {
            setViewerCountEms(4);
        }
        mTvViewerCount.setText(NumberConvertUtil.formatCountLowerSuffix(viewerCount));
        String avatar = room.getAnchorAvatarUrl();
        String avatarBox = room.getDynamicAvatarBoxUrl();
        mIvCover.loadAvatar(avatar, avatarBox);
        mTvAnchorName.setText(room.getAnchorName());
        anchorLevelView.requestLevel(room.getAnchorId());
    }

    /**
     * setEms sets both the minimum and maximum width in ems, so comparing against the current max
     * skips calls that would change nothing.
     */
    private void setViewerCountEms(int newEms) {
        if (mTvViewerCount.getMaxEms() != newEms) {
            mTvViewerCount.setEms(newEms);
        }
    }

    /**
     * The adapter empties the passed list after copying it, so a caller must not reuse that list;
     * passing null removes all avatars.
     */
    public void setViewers(List<RoomListUserInfo> viewers) {
        if (viewerAdapter != null) {
            viewerAdapter.updateItems(viewers);
        }
    }

    public void clearViewers() {
        if (viewerAdapter != null) {
            viewerAdapter.clearItems();
        }
    }

    public void setViewerCount(long count) {
        if (count < 100L) {
            setViewerCountEms(3);
        } else {
            setViewerCountEms(4);
        }
        mTvViewerCount.setText(NumberConvertUtil.formatCountLowerSuffix(count));
    }

    /**
     * Following hides the follow button; not following also hides the join-fans button, and the
     * stored flag later gates showJoinFans.
     */
    public void setFollowState(boolean follow) {
        LogUtil.d(TAG, following + " ");
        mIvFollowAnchor.setVisibility(follow ? View.GONE : View.VISIBLE);
        if (!follow) {
            iv_joinfans.setVisibility(View.GONE);
        }
        following = follow;
    }

    /**
     * The followTime argument is not read, so this behaves exactly like setFollowState.
     */
    public void setFollowStateWithTime(boolean follow, long followTime) {
        LogUtil.d(TAG, following + " ");
        mIvFollowAnchor.setVisibility(follow ? View.GONE : View.VISIBLE);
        if (!follow) {
            iv_joinfans.setVisibility(View.GONE);
        }
        following = follow;
    }


    /**
     * Visibility changes only while following is true, but the show event is tracked whenever
     * isVisable is true, even if the button stays hidden.
     */
    public void showJoinFans(boolean isVisable){
        LogUtil.d(TAG, isVisable + " ");
        if(following){
            iv_joinfans.setVisibility(isVisable? View.VISIBLE : View.GONE);
        }
        if(isVisable){
            DataTrackerManager.getInstance().trackEvent("starshow_follow_fan_show",null);
        }
    }

    /**
     * The rank row is shown only when both the flag is true and the text is non-null; either
     * failing hides it.
     */
    public void setStarRank(boolean isVisable, SpannableString text) {
        if (isVisable && null!= text){
            starRankLayout.setVisibility(View.VISIBLE);
            starText.setText(text);
        }else{
            starRankLayout.setVisibility(View.GONE);
        }
    }

    /**
     * total must be non-null, since equals is called on it; an empty string or "0" shows fixed
     * placeholder text with no icons.
     */
    public void setRankTotal(String total) {
        if(total.equals("")||total.equals("0")){
            mTvCoin.setText(2131757621);
            mTvCoin.setTextColor(ResourceUtils.getColor(2131100317));
            // The drawables are cached before being cleared, and only once, so repeated empty
            // totals never overwrite the original icons with the empty set.
            if (coinDrawables == null) {
                coinDrawables = mTvCoin.getCompoundDrawablesRelative();
            }
            CommonUtil.setDrawablesCompat(mTvCoin, 0, 0, 0, 0);
        }else {
            mTvCoin.setText(total);
            // If the empty branch never ran, the cache is still null and the existing drawables
            // are left as they are.
            if (coinDrawables != null) {
                mTvCoin.setCompoundDrawablesRelative(coinDrawables[0], coinDrawables[1], coinDrawables[2], coinDrawables[3]);
            }
            mTvCoin.setTextColor(ResourceUtils.getColor(2131100317));
            if (CommonUtil.isRtlLayout()){
                CommonUtil.applyRtlLayout(mDiamondPanel,false);
            }
        }
    }

    /**
     * A level-up event refreshes the level view only when its user id matches the anchor of the
     * current room; events for anyone else are ignored.
     */
    public void setAnchorLevelUp(AnchorLevelUp anchorLevelUp) {
        if (anchorLevelView != null && anchorLevelUp.lUid
                == LivingRoomManager.getInstance().getAnchorId()) {
            LogUtil.info(TAG, "setAnchorLevelUp-call");
            anchorLevelView.requestLevel(anchorLevelUp.lUid);
        }
    }

    /**
     * @param visible true 显示 false 取消显示
     */
    public void setCoverLottieVisible(boolean visible) {
        ivCoverLottie.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void playGiftAnimation() {
        ivGiftLottie.playAnimation();
    }

    /**
     * Every hook is an empty default, so a subclass overrides only the events it cares about.
     */
    public static class Callback {
        protected void onViewerItemClick(View view, RoomListUserInfo userInfo) {
        }

        protected void onAvatarClick(View view) {
        }

        protected void onStarRankClick() {
        }

        protected void onFollowAnchorClick(View view) {
        }

        protected void onCoinPanelClick(View view) {
        }

        protected void onViewerCountClick(View view) {
        }

        protected void onJoinFansClick(View view) {
        }
    }

    /**
     * The asset paths are built from count, e.g. count 3 loads anim/dice/App_dice_3/data.json with
     * images from anim/dice/App_dice_3/images/; playBoxingAnimation follows the same pattern under
     * anim/boxing/App_.
     */
    public void playDiceAnimation(int count) {
        if(amv_game !=null){
            amv_game.setAnimation("anim/dice/App_dice_"+ count +"/data.json");
            amv_game.setImageAssetsFolder("anim/dice/App_dice_"+ count +"/images/");
            amv_game.setVisibility(View.VISIBLE);
            amv_game.playAnimation();
        }
    }

    public void playBoxingAnimation(int count) {
        if(amv_game !=null){
            amv_game.setAnimation("anim/boxing/App_"+ count +"/data.json");
            amv_game.setImageAssetsFolder("anim/boxing/App_"+ count +"/images/");
            amv_game.setVisibility(View.VISIBLE);
            amv_game.playAnimation();
        }
    }

    /**
     * Drives DiffUtil for the viewer list: items match by user id, and contents count as equal
     * only if the item is unchanged and the inputs to its margin are unchanged too.
     */
    static class ViewerDiffCallback extends DiffUtil.Callback {

        private List<RoomListUserInfo> oldItems;
        private List<RoomListUserInfo> newItems;

        ViewerDiffCallback(List<RoomListUserInfo> oldItems, List<RoomListUserInfo> newItems) {
            // Copies both lists, so the adapter can clear and refill its own list after the diff
            // is computed without disturbing the comparison.
            this.oldItems = new ArrayList<>(oldItems);
            this.newItems = new ArrayList<>(newItems);
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).lUserId == newItems.get(newItemPosition).lUserId;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // A margin comes from the previous item's avatar box, so an item is redrawn if it
            // moves into or out of position 0 or its predecessor gains or loses a box URL; e.g. an
            // unchanged item at 2 whose item at 1 gains a box is marked changed.
            return oldItems.get(oldItemPosition).equals(
                    newItems.get(newItemPosition))
                    && (oldItemPosition == 0) == (newItemPosition == 0)
                    && (oldItemPosition == 0
                    || TextUtils.isEmpty(oldItems.get(oldItemPosition - 1).getSDynamicAvatarBoxUrl())
                    == TextUtils.isEmpty(newItems.get(newItemPosition - 1).getSDynamicAvatarBoxUrl()));
        }
    }

    /**
     * Keeps the displayed viewer list and gives each avatar a start margin chosen from three
     * dimensions by how many of the two neighbouring avatars, itself and the one before, have a
     * box URL.
     */
    final class ViewerListAdapter extends RecyclerView.Adapter<ViewerItemViewHolder> {

        private List<RoomListUserInfo> items = new ArrayList<>();

        private final int marginNone = (int) NiMoApplication.getContext().getResources().getDimension(2131166016);
        private final int marginSingle = (int) NiMoApplication.getContext().getResources().getDimension(2131165337);
        private final int marginBoth = (int) NiMoApplication.getContext().getResources().getDimension(2131165469);

        @NonNull
        @Override
        public ViewerItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
            return createItemViewHolder(viewGroup, itemType);
        }

        /**
         * The diff is computed before the list is replaced and dispatched after it, so the
         * RecyclerView reads the new data when the notifications arrive.
         */
        void updateItems(List<RoomListUserInfo> items) {
            // Null means "no viewers": the removal is announced for the old size before the list
            // is cleared, so the count matches what the view currently shows.
            if (items == null) {
                notifyItemRangeRemoved(0, this.items.size());
                this.items.clear();
                return;
            }
            DiffUtil.DiffResult diffResult =
                    DiffUtil.calculateDiff(new ViewerDiffCallback(this.items, items));
            this.items.clear();
            this.items.addAll(items);
            // This clears the caller's list, not the adapter's copy.
            items.clear();
            diffResult.dispatchUpdatesTo(this);
        }

        @NonNull
        public ViewerItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = inflate(parent.getContext(), R.layout.nimo_top_list_item_view, null);
            return new ViewerItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewerItemViewHolder viewHolder, int position) {
            RoomListUserInfo element = items.get(position);
            String avatar = element.getSAvatarUrl();
            String avatarUrl = element.getSDynamicAvatarBoxUrl();
            viewHolder.avatarView.loadAvatar(avatar, avatarUrl);
            // Margins are set on every bind, since a recycled holder may carry the margin of its
            // previous position.
            int prePos = position - 1;
            if (prePos >= 0) {
                RoomListUserInfo preElement = items.get(prePos);
                String preAvatarUrl = preElement.getSDynamicAvatarBoxUrl();
                applyAvatarMargins(viewHolder.avatarView, preAvatarUrl, avatarUrl);
            } else if (position == 0) {
                applyCrownOffset(viewHolder.avatarView, (int) NiMoApplication.getContext().getResources().getDimension(2131165337));
            }
            // The lambda captures the item bound here, so a tap reports that item even if the list
            // changes before the next bind.
            viewHolder.itemView.setOnClickListener(view -> onItemClick(element, view));
        }

        private void onItemClick(RoomListUserInfo listUserInfo, View view) {
            if (callback != null) {
                callback.onViewerItemClick(view, listUserInfo);
            }
        }

        /**
         * No URLs gives marginNone, exactly one gives marginSingle, and both give marginBoth;
         * empty and null strings both count as no URL.
         */
        private void applyAvatarMargins(AvatarViewV2 avatarView, String preAvatarUrl, String avatarUrl) {
            if (!hasUrl(preAvatarUrl) && !hasUrl(avatarUrl)) {
                applyCrownOffset(avatarView, marginNone);
                return;
            }
            if (!hasUrl(preAvatarUrl) && hasUrl(avatarUrl)) {
                applyCrownOffset(avatarView, marginSingle);
                return;
            }
            if (hasUrl(preAvatarUrl) && !hasUrl(avatarUrl)) {
                applyCrownOffset(avatarView, marginSingle);
                return;
            }
            if (hasUrl(preAvatarUrl) && hasUrl(avatarUrl)) {
                applyCrownOffset(avatarView, marginBoth);
            }
        }

        private boolean hasUrl(String url) {
            return !TextUtils.isEmpty(url);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void clearItems() {
            notifyItemRangeRemoved(0, this.items.size());
            this.items.clear();
        }

        /**
         * Offsets the avatar by half the extra width its crown adds, e.g. ratio 1.5 and size 40
         * give 10, so the end margin becomes -10 and the start margin becomes margin - 10; nothing
         * changes when the ratio adds no width or the parent is not a FrameLayout.
         */
        public void applyCrownOffset(AvatarViewV2 avatarView, int margin) {
            int dynamicWidth = (int) ((avatarView.getCrownRatio() - 1) * avatarView.getAvatarSize() / 2);
            if (dynamicWidth > 0 && avatarView.getParent() instanceof FrameLayout) {
                LayoutParams layoutParams = (LayoutParams) avatarView.getLayoutParams();
                layoutParams.setMarginEnd(-dynamicWidth);
                layoutParams.setMarginStart(margin + (-dynamicWidth));
            }
        }

    }

    /**
     * Holds the avatar view found once per item so binding does not search the item layout again.
     */
    final static class ViewerItemViewHolder extends RecyclerView.ViewHolder {

        AvatarViewV2 avatarView;

        ViewerItemViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_avatar);
        }
    }

}
