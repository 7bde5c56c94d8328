/*
 * Shows a vertical fan ranking for game and show rooms, with the first three positions in a
 * medal-style row and the rest in a numbered row. setRanks replaces the whole list and refreshes;
 * clear empties it in place. Each bind fills the nickname, avatar with its frame, fan badge,
 * consumption count and noble icon. It colours the logged-in user's row in a highlight color and
 * routes taps on the row root to a listener set through setOnItemViewClickListener. Each holder
 * type looks up and binds its own full set of views, so a change to a shared part has to be made
 * in both branches of onBindViewHolder.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;
import java.util.Locale;

/**
 * Holder type depends on position and artwork on the bean's rank, as getItemViewType and
 * onBindViewHolder show.
 */
public class GameAndShowVerticalFanRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    OnItemViewClickListener         itemClickListener;
    /**
     * Holds the list passed to setRanks without copying it, so clear empties the caller's list as
     * well.
     */
    private List<RanksBean>         ranks;
    private Context                 context;
    /**
     * Returned by getItemViewType for positions 0 to 2; anything else creates a normal row.
     */
    private int                     top3ViewType   = 0;
    private int                     normalViewType = 1;

    public GameAndShowVerticalFanRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates with parent's context rather than the stored one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == top3ViewType) {
            // The view is inflated against the parent without attaching, so the root's XML layout
            // params are applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_top3, parent, false);
            return new TOP3ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_normal, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only reached when getItemCount is above 0, which needs a non-null list from setRanks.
        final RanksBean ranksBean = ranks.get(position);
        // A null entry returns early and leaves the holder showing its previous row.
        if (ranksBean == null) return;

        if (holder instanceof TOP3ViewHolder) {
            // A rank outside 1 to 3 in a top-three holder leaves the backgrounds from its last
            // binding in place.
            if (ranksBean.getRank() == 1) {
                ((TOP3ViewHolder) holder).itemRoot.setBackgroundResource(R.drawable.fan_mine_g_top1);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.fan_mine_g_rank_1);
            } else if (ranksBean.getRank() == 2) {
                ((TOP3ViewHolder) holder).itemRoot.setBackgroundResource(R.drawable.fan_mine_g_top2);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.fan_mine_g_rank_2);
            } else if (ranksBean.getRank() == 3) {
                ((TOP3ViewHolder) holder).itemRoot.setBackgroundResource(R.drawable.fan_mine_g_top3);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.fan_mine_g_rank_3);
            }

            ((TOP3ViewHolder) holder).nicknameText.setText(ranksBean.getNickName());

            // Without an avatar URL the placeholder is loaded, so a recycled holder does not keep
            // its old avatar.
            if (!CommonUtil.isNullOrEmpty(ranksBean.getAvatarUrl())) {
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(ranksBean.getAvatarUrl(), ranksBean.getDynamicAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) holder).avatarView.loadAvatar("", ranksBean.getDynamicAvatarBoxUrl());
            }

            // The badge shows only when there is a fan card with a level above 0. Otherwise it is
            // made INVISIBLE rather than GONE, so it still takes its space in the layout.
            if (ranksBean.getFanCard() != null && ranksBean.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder) holder).fansBadge.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).fansBadge.setBadge(ranksBean.getFanCard().getLevel(), ranksBean.getFanCard().getBadgeName(), ranksBean.getFanCard().getBadgeIcon(), 1);
            } else {
                ((TOP3ViewHolder) holder).fansBadge.setVisibility(View.INVISIBLE);
            }
            ((TOP3ViewHolder) holder).intimacyText.setText(ranksBean.getConsumption() + "");

            // Both branches set a color, so a recycled row never keeps the highlight meant for the
            // logged-in user.
            if (ranksBean.getUdbUserId() == UserMgr.getInstance().getUserId()) {
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.nimo_color_7A3AE1));
            } else {
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.nimo_color_quaternary_text));
            }

            ((TOP3ViewHolder) holder).itemRoot.setOnClickListener(new View.OnClickListener() {
                // Passes the bean and the position captured when this row was bound.
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(ranksBean, position);
                }
            });

            //贵族头像
            if (ranksBean.getRoyalLevel() > 0) {

                // Levels above 5 are clamped to 5 and stored back into the bean, e.g. 8 becomes 5
                // before the "NobleVIP_5" lookup.
                if (ranksBean.getRoyalLevel()> 5) {
                    ranksBean.setRoyalLevel(5);
                }
                // The pooled bitmap is used when it exists and is not recycled; otherwise the icon
                // URL for that level is loaded as a circle into the view.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + ranksBean.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) holder).vipImage.setImageBitmap(bitmap);
                } else {
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(ranksBean.getRoyalLevel());
                    ImageLoadManager.getInstance()
                            .with(context)
                            .url(url)
                            .asCircle()
                            .into(((TOP3ViewHolder) holder).vipImage);
                }
                ((TOP3ViewHolder) holder).vipImage.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipImage.setVisibility(View.GONE);
            }

        } else if (holder instanceof NormalViewHolder) {
            // The typeface is created from the asset on every bind of a normal row.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) holder).placeNumText.setTypeface(typeface);
            ((NormalViewHolder) holder).placeNumText.setText(String.format(Locale.ENGLISH, "%02d", ranksBean.getRank()));
            ((NormalViewHolder) holder).nicknameText.setText(ranksBean.getNickName());
            // The same badge rule as the top-three rows: it is hidden but keeps its space when
            // there is no card or the level is not above 0.
            if (ranksBean.getFanCard() != null && ranksBean.getFanCard().getLevel() > 0) {
                ((NormalViewHolder) holder).fansBadge.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).fansBadge.setBadge(ranksBean.getFanCard().getLevel(), ranksBean.getFanCard().getBadgeName(), ranksBean.getFanCard().getBadgeIcon(), 1);
            } else {
                ((NormalViewHolder) holder).fansBadge.setVisibility(View.INVISIBLE);
            }
            ((NormalViewHolder) holder).intimacyText.setText(ranksBean.getConsumption() + "");

            // In normal rows both the nickname and the rank number take the highlight, and the
            // other branch resets both, so recycled rows never keep it.
            if (ranksBean.getUdbUserId() == UserMgr.getInstance().getUserId()) {
                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.nimo_color_7A3AE1));
                ((NormalViewHolder) holder).placeNumText.setTextColor(context.getResources().getColor(R.color.nimo_color_7A3AE1));
            } else {
                ((NormalViewHolder) holder).placeNumText.setTextColor(context.getResources().getColor(R.color.nimo_color_A099B4));
                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.nimo_color_quaternary_text));
            }

            // As above, an empty avatar URL loads the placeholder.
            if (!CommonUtil.isNullOrEmpty(ranksBean.getAvatarUrl())) {
                ((NormalViewHolder) holder).avatarView.loadAvatar(ranksBean.getAvatarUrl(), ranksBean.getDynamicAvatarBoxUrl());
            } else {
                ((NormalViewHolder) holder).avatarView.loadAvatar("", ranksBean.getDynamicAvatarBoxUrl());
            }

            ((NormalViewHolder) holder).itemRoot.setOnClickListener(new View.OnClickListener() {
                // The tap target is the row root, not the whole item view, the same as in
                // top-three rows.
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(ranksBean, position);
                }
            });

            //贵族头像
            if (ranksBean.getRoyalLevel() > 0) {

                // Same clamp as the top-three rows, also written back into the bean.
                if (ranksBean.getRoyalLevel() > 5) {
                    ranksBean.setRoyalLevel(5);
                }
                // Pool first; when that misses, the level's icon URL is loaded into the view.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + ranksBean.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((NormalViewHolder) holder).vipImage.setImageBitmap(bitmap);
                } else {
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(ranksBean.getRoyalLevel());
                    ImageLoadManager.getInstance()
                            .with(context)
                            .url(url)
                            .asCircle()
                            .into(((NormalViewHolder) holder).vipImage);
                }
                ((NormalViewHolder) holder).vipImage.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setRanks or after setting null, yields no rows.
        return ranks != null ? ranks.size() : 0;
    }

    /**
     * Empties the shared list in place and refreshes; does nothing when no list was set.
     */
    public void clear() {
        if (this.ranks != null) {
            this.ranks.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Every view this row type binds, including the rank image and the row root that takes clicks.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        RelativeLayout itemRoot;
        ImageView      placeNumImage;
        AvatarView     avatarView;
        TextView       nicknameText;
        TextView       intimacyText;
        FansBadgeView  fansBadge;
        ImageView      vipImage;

        /**
         * All IDs are looked up once here; the top-three layout must contain each of them.
         */
        public TOP3ViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.rank_item_root);
            placeNumImage = itemView.findViewById(R.id.place_num_iv);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.nickname_tv);
            CommonUtil.setTextDirectionForLocale(nicknameText);
            intimacyText = itemView.findViewById(R.id.tv_fan_intimate);
            fansBadge = itemView.findViewById(R.id.llt_fbv);
            vipImage = itemView.findViewById(R.id.imv_vip_decoration);
        }
    }

    /**
     * Every view the numbered row binds, including the text that shows the padded rank.
     */
    public static class NormalViewHolder extends AbsViewHolder {
        TextView       placeNumText;
        RelativeLayout itemRoot;
        AvatarView     avatarView;
        TextView       nicknameText;
        TextView       intimacyText;
        FansBadgeView  fansBadge;
        ImageView      vipImage;

        /**
         * The normal layout must contain every ID looked up here.
         */
        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = itemView.findViewById(R.id.place_num_tv);
            itemRoot = itemView.findViewById(R.id.rank_item_root);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.nickname_tv);
            intimacyText = itemView.findViewById(R.id.tv_fan_intimate);
            fansBadge = itemView.findViewById(R.id.llt_fbv);
            CommonUtil.setTextDirectionForLocale(nicknameText);
            vipImage = itemView.findViewById(R.id.imv_vip_decoration);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 use the top-three layout; the medal artwork matches only when the
        // list starts at rank 1 in order.
        return position <= 2 ? top3ViewType : normalViewType;
    }

    /**
     * Stores the given list as is and refreshes every row; passing null leaves zero rows.
     */
    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; null turns taps off.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        this.itemClickListener = itemViewClickListener;
    }

    /**
     * Receives the tapped row's bean and the position it had when bound.
     */
    public interface OnItemViewClickListener {
        void onItemClick(RanksBean ranksBean, int position);
    }
}
