/*
 * Binds gift-rank entries into a RecyclerView as a BaseRankAdapter, with a top-three row for the
 * first three positions and a numbered normal row after them. Rows show nickname, avatar, fan
 * badge, a noble icon capped at level 5, and consumption grouped with English separators. The list
 * arrives through setRanks or updateRanks and is kept by reference, and null entries hide their
 * row. Callers holding BaseRankAdapter also get getRankCount, which mirrors the row count, and a
 * listener setter that forwards clicks through this adapter's own listener. findSelfPosition looks
 * up the signed-in user's row by id.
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
 * Implements the common rank-page adapter, so callers that hold only BaseRankAdapter can feed it
 * data and click listeners.
 */
public class LivingRoomGameHorizontalGiftRankAdapter extends BaseRankAdapter {

    private Context context;
    private int viewTypeTop3 = 0;
    private int viewTypeNormal = 1;
    /**
     * Null until a list is set, which counts as zero rows; entries may be null.
     */
    private List<RankBean.Data.Rank> ranks;
    /**
     * Holds either a listener of this adapter's type or a wrapper made from a common listener;
     * null means clicks are ignored.
     */
    OnItemViewClickListener itemClickListener;

    public LivingRoomGameHorizontalGiftRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeTop3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_top3,null);
            return new TOP3ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_normal,null);
            return new NormalViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RankBean.Data.Rank rank = ranks.get(position);
        // Null entries are skipped; their row is hidden instead of being rebound.
        if (rank == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Holders are reused, so a row hidden for a null entry must be made visible again before
        // it shows a real one.
        holder.itemView.setVisibility(View.VISIBLE);
        // Consumption is formatted as an integer with English grouping, so 12345 shows as 12,345
        // whatever the device locale.
        if (holder instanceof  TOP3ViewHolder){
            // Only ranks 1 to 3 set a place background; other values leave the reused holder's
            // background unchanged.
            if (rank.getRank() == 1){
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(2131232974);
            }else if (rank.getRank() == 2){
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(2131232975);
            }else if (rank.getRank() == 3){
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(2131232976);
            }
            ((TOP3ViewHolder)holder).nicknameText.setText(rank.getNickName());
            ((TOP3ViewHolder)holder).diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(2131100318));
            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(2131100179));
            // The avatar loads only for a non-null, non-empty URL; otherwise the view keeps its
            // current content.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")){
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            }

            // Without a fan card of level above zero the badge is GONE, collapsing its space
            // rather than keeping it as INVISIBLE would.
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder)holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder)holder).fansBadgeView.setBadge(rank.getFanCard().getLevel(),
                        rank.getFanCard().getBadgeName(),
                        rank.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((TOP3ViewHolder)holder).fansBadgeView.setVisibility(View.GONE);
            }

            // Positive royal levels show the noble icon; zero or below hides it.
            if (rank.getRoyalLevel()>0){
                // Clamped on the bean itself: level 7 is stored back as 5, and the pool key
                // becomes NobleVIP_5.
                if (rank.getRoyalLevel() > 5){
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                // Falls back to loading the icon URL for the same clamped level, cropped to a
                // circle, when the pooled bitmap is missing or recycled.
                if (bitmap != null && ! bitmap.isRecycled()){
                    ((TOP3ViewHolder)holder).nobleVipImage.setImageBitmap(bitmap);
                }else {
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((TOP3ViewHolder)holder).nobleVipImage);
                }
                ((TOP3ViewHolder)holder).nobleVipImage.setVisibility(View.VISIBLE);
            }else{
                ((TOP3ViewHolder)holder).nobleVipImage.setVisibility(View.GONE);
            }
            ((TOP3ViewHolder)holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        // rank and position are fixed at bind time; the listener itself is read on
                        // click.
                        itemClickListener.onItemClick(rank,position);
                    }
                }
            });

        }else if (holder instanceof  NormalViewHolder){
            // Place numbers use the asset font and %02d in Locale.ENGLISH: rank 4 shows 04, rank
            // 15 shows 15.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder)holder).placeNumText.setTypeface(typeface);
            ((NormalViewHolder)holder).placeNumText.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));
            ((NormalViewHolder)holder).nicknameText.setText(rank.getNickName());
            ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(2131100318));
            ((NormalViewHolder)holder).diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(2131100179));
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((NormalViewHolder)holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder)holder).fansBadgeView.setBadge(rank.getFanCard().getLevel(),
                        rank.getFanCard().getBadgeName(),
                        rank.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((NormalViewHolder)holder).fansBadgeView.setVisibility(View.GONE);
            }

            // Same clamp and bitmap-pool fallback as the top-three row.
            if (rank.getRoyalLevel()>0){
                if (rank.getRoyalLevel() > 5){
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && ! bitmap.isRecycled()){
                    ((NormalViewHolder)holder).nobleVipImage.setImageBitmap(bitmap);
                }else {
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((NormalViewHolder)holder).nobleVipImage);
                }
                ((NormalViewHolder)holder).nobleVipImage.setVisibility(View.VISIBLE);
            }else{
                ((NormalViewHolder)holder).nobleVipImage.setVisibility(View.GONE);
            }
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")){
                ((NormalViewHolder)holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            }
            ((NormalViewHolder)holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(rank,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return ranks != null ? ranks.size() : 0 ;
    }

    /**
     * Clears the list given to setRanks in place, so the caller's list empties too; without a list
     * nothing happens.
     */
    public void clearRanks(){
        if(ranks != null){
            ranks.clear();
            notifyDataSetChanged();
        }
    }

    // The first three positions use the top-three layout.
    @Override
    public int getItemViewType(int position) {
        // Uses adapter position, not rank: position 2 gets the top-three row, position 3 the
        // normal one.
        if (position <= 2){
            return viewTypeTop3;
        }else{
            return viewTypeNormal;
        }
    }

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void setRanks(List<RankBean.Data.Rank> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    /**
     * Picked for listeners of this adapter's own type, being the more specific overload; it stores
     * them as given.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Narrows the common listener to this adapter's rank type, so one instance is accepted by both
     * setters.
     */
    public interface OnItemViewClickListener extends BaseRankAdapter.OnItemViewClickListener {
        void onItemClick(RankBean.Data.Rank rank,int position);
    }

    /**
     * Caches the top-three views; its root is a LinearLayout, so the cast must match the
     * livingroom_rank_top3 layout.
     */
    public static class TOP3ViewHolder extends AbsViewHolder{
        LinearLayout rootLayout;
        ImageView placeNumImage;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        ImageView nobleVipImage;
        FansBadgeView fansBadgeView;
        View dividerView;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rank_item_root);
            placeNumImage = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            dividerView = itemView.findViewById(R.id.view_divider);
            diamondText = (TextView) itemView.findViewById(R.id.rank_diamond);
            nobleVipImage = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }

    /**
     * Caches the normal views; its root is a RelativeLayout found under a different id from the
     * top-three root.
     */
    public static class NormalViewHolder extends AbsViewHolder{
        TextView placeNumText;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        ImageView nobleVipImage;
        FansBadgeView fansBadgeView;
        View dividerView;
        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = (TextView) itemView.findViewById(R.id.place_num_tv);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.flt_root);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondText = (TextView) itemView.findViewById(R.id.rank_diamond);
            dividerView = itemView.findViewById(R.id.view_divider);
            nobleVipImage = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }

    /**
     * Scans from the top for the first non-null entry whose udb user id equals UserMgr's; returns
     * 0 when nothing matches or no list is set, the same value as a match in the first row.
     */
    public int findSelfPosition(){
        if (ranks != null) {
            for (int i = 0; i < ranks.size(); i++) {
                if (ranks.get(i) != null && ranks.get(i).getUdbUserId() == UserMgr.getInstance().getUdbUserId()){
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void updateRanks(List<RankBean.Data.Rank> ranks) {
        // Replaces the whole list through setRanks, so every row is redrawn.
        setRanks(ranks);
    }

    /**
     * The number of ranks shown, the position the rank page scrolls to.
     */
    @Override
    public int getRankCount() {
        // Null entries are counted, since the count is the list size.
        return getItemCount();
    }

    /**
     * A listener of the rank pages' common form gets this adapter's row clicks.
     */
    @Override
    public void setOnItemViewClickListener(BaseRankAdapter.OnItemViewClickListener listener) {
        // Wraps the common listener in a method reference of this adapter's listener type,
        // forwarding rank and position unchanged; null clears the field.
        itemClickListener = listener == null ? null : listener::onItemClick;
    }
}
