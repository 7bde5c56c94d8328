/*
 * Binds a live room's ranking list into a RecyclerView with two row layouts: the first three
 * positions use the top-three layout and every later position uses the normal layout. setRankList
 * or updateRanks stores the list and redraws every row. onBindViewHolder then fills each row's
 * nickname, formatted consumption, avatar, fan badge and capped noble icon, and highlights the row
 * whose udb id matches the logged-in user. Row clicks go to one listener field, which is set
 * either with this adapter's listener type or with the base adapter's, adapted through a method
 * reference.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 直播间排行榜adapter
 */
public class LivingRoomRankAdapter extends BaseRankAdapter {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; the two values
     * must stay distinct.
     */
    private int TYPE_TOP3 = 0;
    private int TYPE_NORMAL = 1;
    private Context context;

    /**
     * Holds the caller's list reference as given, so clearRankList empties the caller's list too,
     * and outside changes appear after the next notify.
     */
    private List<RankBean.Data.Rank> rankList;

    public LivingRoomRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TOP3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.livingroom_rank_top3, null);
            return new TOP3ViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.livingroom_rank_normal, null);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        final RankBean.Data.Rank rank = rankList.get(position);
        if (rank == null) return;
        if (holder instanceof TOP3ViewHolder) {
            // The medal background and image follow the rank value, not the position; a top-three
            // row whose rank is outside 1 to 3 sets neither background here.
            if (rank.getRank() == 1) {
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rank_cover_bg_one);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.livingroom_rank_one);
            } else if (rank.getRank() == 2) {
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rank_cover_bg_two);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.livingroom_rank_two);
            } else if (rank.getRank() == 3) {
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rank_cover_bg_third);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.livingroom_rank_three);
            }
            ((TextView) holder.itemView.findViewById(R.id.place_num_tv)).setText(String.valueOf(rank.getRank()));
            ((TOP3ViewHolder) holder).nicknameView.setText(rank.getNickName());
            ((TOP3ViewHolder) holder).diamondView.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            // Both branches set a color, so a recycled row never keeps the highlight; the two udb
            // ids are compared with ==.
            if (rank.getUdbUserId() == UserMgr.getInstance().getUserUdbId()) {//排行榜条目为自己，则设置高亮昵称
                ((TOP3ViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((TOP3ViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.cdcdcd));
            }
            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.color_2581));

            // A null or empty avatar URL hides the avatar with INVISIBLE, which keeps its space so
            // the rest of the row does not shift.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }
            // The badge shows only for a fan card whose level is above 0; otherwise GONE removes
            // it from the layout.
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).fansBadgeView.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(), 1);
            } else {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }
            // Levels above 5 are clamped to 5 and written back into the bean itself, so later
            // reads of this rank see 5; for example level 7 becomes 5 and the pool key becomes
            // "NobleVIP_5".
            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                // A missing or recycled pooled bitmap falls back to loading the icon URL mapped to
                // the level, cropped to a circle, because a recycled bitmap cannot be drawn.
                if (bitmap == null || bitmap.isRecycled()) {
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((TOP3ViewHolder) holder).vipDecorationView);
                } else {
                    ((TOP3ViewHolder) holder).vipDecorationView.setImageBitmap(bitmap);
                }
                ((TOP3ViewHolder) holder).vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipDecorationView.setVisibility(View.GONE);
            }

            ((TOP3ViewHolder) holder).rootLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The listener is read at click time, so one set after binding still gets
                    // clicks; the position passed is the one captured when the row was bound.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onItemClick(rank, position);
                    }
                }
            });
        } else if (holder instanceof NormalViewHolder) {
            // The rank font is read from assets on every bind. The place number is zero-padded to
            // two digits, so rank 4 shows "04" while rank 123 shows "123".
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) holder).placeNumView.setTypeface(typeFace);
            ((NormalViewHolder) holder).placeNumView.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));
            ((NormalViewHolder) holder).nicknameView.setText(rank.getNickName());
            ((NormalViewHolder) holder).diamondView.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.color_2581));
            // Same avatar rule as the top-three rows: INVISIBLE keeps the avatar's space when
            // there is no URL.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            } else {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }
            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap == null || bitmap.isRecycled()) {
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((NormalViewHolder) holder).vipDecorationView);
                } else {
                    ((NormalViewHolder) holder).vipDecorationView.setImageBitmap(bitmap);
                }
                ((NormalViewHolder) holder).vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipDecorationView.setVisibility(View.GONE);
            }
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).fansBadgeView.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(), 1);
            } else {
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }
            ((NormalViewHolder) holder).rootLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onItemClick(rank, position);
                    }
                }
            });
            // The user's own row turns both nickname and place number white; every other row gets
            // a grey nickname and a place-number color chosen by rank.
            if (rank.getUdbUserId() == UserMgr.getInstance().getUserUdbId()) {//排行榜条目为自己，则设置高亮昵称
                ((NormalViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.white));
                ((NormalViewHolder) holder).placeNumView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // Rank 20 gets FFDE88 and rank 21 gets BD913F, so the split falls between the
                // first twenty and the rest.
                if (rank.getRank() > 20)
                    ((NormalViewHolder) holder).placeNumView.setTextColor(context.getResources().getColor(R.color.color_BD913F));
                else
                    ((NormalViewHolder) holder).placeNumView.setTextColor(context.getResources().getColor(R.color.color_FFDE88));
                ((NormalViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.cdcdcd));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set gives 0 rows, so onBindViewHolder is not reached before
        // setRankList.
        if (rankList != null)
            return rankList.size();
        else
            return 0;
    }

    /**
     * Clears in place; when no list has been set it does nothing and sends no refresh.
     */
    public void clearRankList(){
        if (rankList != null){
            rankList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 always get the top-three layout whatever their rank values, so a
        // list of two rows uses only that layout.
        if (position <= 2) {
            return TYPE_TOP3;
        }
        return TYPE_NORMAL;
    }

    /**
     * Stores the reference as given; null is allowed and shows an empty list. Each call redraws
     * all rows through notifyDataSetChanged.
     */
    public void setRankList(List<RankBean.Data.Rank> mList) {
        rankList = mList;
        notifyDataSetChanged();
    }

    /**
     * Shared by both setters; it holds either the caller's own listener or a method-reference
     * wrapper around a base listener.
     */
    OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 定义一个Item点击事件的接口
     */
    public interface OnItemViewClickListener extends BaseRankAdapter.OnItemViewClickListener {
        /**
         * Called with the bound rank bean and the adapter position it was bound at.
         */
        void onItemClick(RankBean.Data.Rank item, int position);
    }

    /**
     * Caches the top-three layout's views once per holder; rank_item_root must be a LinearLayout,
     * or the cast throws.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        LinearLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameView;
        TextView diamondView;
        ImageView placeNumImage;
        ImageView vipDecorationView;
        View dividerView;
        FansBadgeView fansBadgeView;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rank_item_root);
            placeNumImage = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondView = (TextView) itemView.findViewById(R.id.rank_diamond);
            dividerView = itemView.findViewById(R.id.view_divider);
            vipDecorationView = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = itemView.findViewById(R.id.llt_fbv);
            // Applies the locale's text direction to the nickname once per holder rather than on
            // every bind.
            CommonUtil.setTextDirectionForLocale(nicknameView);
        }
    }

    /**
     * Caches the normal layout's views; here the root is flt_root as a RelativeLayout, and the
     * place is a text view instead of a medal image.
     */
    public static class NormalViewHolder extends AbsViewHolder {
        RelativeLayout rootLayout;
        TextView placeNumView;
        AvatarView avatarView;
        TextView nicknameView;
        TextView diamondView;
        ImageView vipDecorationView;
        View dividerView;
        FansBadgeView fansBadgeView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumView = (TextView) itemView.findViewById(R.id.place_num_tv);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.flt_root);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondView = (TextView) itemView.findViewById(R.id.rank_diamond);
            dividerView = itemView.findViewById(R.id.view_divider);
            vipDecorationView = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = itemView.findViewById(R.id.llt_fbv);
            CommonUtil.setTextDirectionForLocale(nicknameView);
        }
    }

    /* 获取当前用户所在下标 */
    public int findCurrentUserPosition() {
        // A linear scan returns the first row whose udb id matches the current user; a null list
        // or no match returns 0, the same index as the first row.
        if (rankList != null) {
            for (int i = 0; i < rankList.size(); i++) {
                if (rankList.get(i).getUdbUserId() == UserMgr.getInstance().getUserUdbId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void updateRanks(List<RankBean.Data.Rank> ranks) {
        // Same full replace-and-refresh as setRankList.
        setRankList(ranks);
    }

    /**
     * The number of ranks shown, the position the rank page scrolls to.
     */
    @Override
    public int getRankCount() {
        return getItemCount();
    }

    /**
     * A listener of the rank pages' common form gets this adapter's row clicks.
     */
    @Override
    public void setOnItemViewClickListener(BaseRankAdapter.OnItemViewClickListener listener) {
        // The method reference forwards each click to the base listener's onItemClick, and null
        // clears the field. A caller passing this class's own listener type selects the more
        // specific overload above.
        onItemViewClickListener = listener == null ? null : listener::onItemClick;
    }
}
