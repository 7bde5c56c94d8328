/*
 * Binds fan-rank entries into a RecyclerView with two row layouts: the first three adapter
 * positions get a top-three row with a place image, and later positions get a normal row with a
 * two-digit place number. setRanks keeps the same list object and redraws everything, and
 * clearRanks empties that list in place. Each bind fills in nickname, avatar, fan badge,
 * consumption and a noble icon capped at level 5. It also wires the row click to the listener from
 * setOnItemViewClickListener, which is read only when the click happens.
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
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;
import java.util.Locale;

/**
 * Extends RecyclerView.Adapter with the generic holder type, so onBindViewHolder tells the two
 * holder kinds apart with instanceof.
 */
public class LivingRoomGameHorizationFanRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; the two must
     * stay distinct, and any code other than viewTypeTop3 gets the normal row.
     */
    private int viewTypeTop3 = 0;
    private int viewTypeNormal = 1;
    /**
     * Null until setRanks is called, which getItemCount reports as zero rows; entries may be null.
     */
    private List<RanksBean> ranks;
    /**
     * Package-private and null until set; each click reads it at that moment, so a listener set
     * after binding still receives clicks.
     */
    OnItemViewClickListener itemClickListener;

    public LivingRoomGameHorizationFanRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeTop3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_top3,parent,false);
            return new TOP3ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_normal,parent,false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder kind was chosen by position in getItemViewType, so a top-three holder can
        // receive an entry of any rank value.
        final RanksBean rank = ranks.get(position);
        if (rank == null) return;
        if (holder instanceof  TOP3ViewHolder){
            // Only rank values 1, 2 and 3 set a place background; any other value leaves the
            // holder's background as it was.
            if (rank.getRank() == 1){
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(2131232974);
            }else if (rank.getRank() == 2){
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(2131232975);
            }else if (rank.getRank() == 3){
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(2131232976);
            }
            ((TOP3ViewHolder)holder).nicknameText.setText(rank.getNickName());
            ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(2131100318));
            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(2131100179));
            // An avatar is loaded only for a URL that is neither null nor empty, with the dynamic
            // frame URL passed along; otherwise the avatar view is not touched.
            if (!CommonUtil.isNullOrEmpty(rank.getAvatarUrl())) {
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            }
            ((TOP3ViewHolder)holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        // rank and position are the values captured at bind time, not looked up
                        // again when clicked.
                        itemClickListener.onItemClick(rank,position);
                    }
                }
            });

            // A badge shows only when a fan card exists with a level above zero; otherwise it
            // turns INVISIBLE, which keeps its space in the row.
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder)holder).badgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder)holder).badgeView.setBadge(rank.getFanCard().getLevel(),
                        rank.getFanCard().getBadgeName(),
                        rank.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((TOP3ViewHolder)holder).badgeView.setVisibility(View.INVISIBLE);
            }

            ((TOP3ViewHolder)holder).consumptionText.setText("" + rank.getConsumption());

            // A royal level of zero or below hides the noble icon with GONE; a positive one shows
            // it, from the bitmap pool when possible.
            if (rank.getRoyalLevel()>0){
                // Levels above 5 are clamped on the bean itself, so the list entry keeps the
                // capped value; for example a level of 8 becomes 5 and the pool key becomes
                // NobleVIP_5.
                if (rank.getRoyalLevel() > 5){
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                // A pooled bitmap is used only if present and not recycled; otherwise the icon URL
                // for the same clamped level is loaded and cropped to a circle.
                if (bitmap != null && ! bitmap.isRecycled()){
                    ((TOP3ViewHolder) holder).nobleVipImage.setImageBitmap(bitmap);
                }else{
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((TOP3ViewHolder)holder).nobleVipImage);
                }
                ((TOP3ViewHolder)holder).nobleVipImage.setVisibility(View.VISIBLE);
            }else{
                ((TOP3ViewHolder)holder).nobleVipImage.setVisibility(View.GONE);
            }
        }else if (holder instanceof  NormalViewHolder){
            // The place-number typeface is created from the bundled asset font on each normal-row
            // bind, and %02d with Locale.ENGLISH pads to two ASCII digits: rank 4 shows 04, 12
            // shows 12, 123 shows 123.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder)holder).placeNumText.setTypeface(typeface);
            ((NormalViewHolder)holder).placeNumText.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));
            ((NormalViewHolder)holder).nicknameText.setText(rank.getNickName());
            ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(2131100318));
            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(2131100179));
            if (!CommonUtil.isNullOrEmpty(rank.getAvatarUrl())) {
                ((NormalViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            }

            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((NormalViewHolder)holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder)holder).fansBadgeView.setBadge(rank.getFanCard().getLevel(),
                        rank.getFanCard().getBadgeName(),
                        rank.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((NormalViewHolder)holder).fansBadgeView.setVisibility(View.INVISIBLE);
            }

            ((NormalViewHolder)holder).consumptionText.setText("" + rank.getConsumption());
            ((NormalViewHolder)holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(rank,position);
                    }
                }
            });

            if (rank.getRoyalLevel()>0){
                if (rank.getRoyalLevel() > 5){
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && ! bitmap.isRecycled()){
                    ((NormalViewHolder) holder).nobleVipImage.setImageBitmap(bitmap);
                }else{
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((NormalViewHolder)holder).nobleVipImage);
                }
                ((NormalViewHolder)holder).nobleVipImage.setVisibility(View.VISIBLE);
            }else{
                ((NormalViewHolder)holder).nobleVipImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be attached before setRanks.
        return ranks != null ? ranks.size() : 0 ;
    }

    /**
     * Empties the list object last given to setRanks, so the caller's own list is emptied too;
     * with no list set it does nothing and posts no refresh.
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
        // Chosen by adapter position, not by rank: position 2 gives the top-three row, position 3
        // the normal row.
        if (position <= 2){
            return viewTypeTop3;
        }else{
            return viewTypeNormal;
        }
    }

    /**
     * Keeps the given list by reference and redraws every row; passing null shows nothing.
     */
    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Callback for row clicks, given the bound entry and its adapter position at bind time.
     */
    public interface OnItemViewClickListener{
        void onItemClick(RanksBean bean,int position);
    }

    /**
     * Caches the top-three layout's views once per holder so binding does not search the view
     * tree; the casts must match the view types in the layout.
     */
    public static class TOP3ViewHolder extends AbsViewHolder{
        RelativeLayout rootLayout;
        ImageView placeNumImage;
        AvatarView avatarView;
        TextView nicknameText;
        TextView consumptionText;
        ImageView nobleVipImage;
        FansBadgeView badgeView;
        View dividerView;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rank_item_root);
            placeNumImage = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            CommonUtil.setTextDirectionForLocale(nicknameText);
            consumptionText = (TextView) itemView.findViewById(R.id.tv_fan_intimate);
            badgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            dividerView = itemView.findViewById(R.id.view_divider);
            nobleVipImage = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
        }
    }

    /**
     * Caches the normal layout's views; it uses the same ids as the top-three holder, except for a
     * text place number in place of the image.
     */
    public static class NormalViewHolder extends AbsViewHolder{
        TextView placeNumText;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameText;
        TextView consumptionText;
        ImageView nobleVipImage;
        FansBadgeView fansBadgeView;
        View dividerView;
        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = (TextView) itemView.findViewById(R.id.place_num_tv);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rank_item_root);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            dividerView = itemView.findViewById(R.id.view_divider);
            consumptionText = (TextView) itemView.findViewById(R.id.tv_fan_intimate);
            fansBadgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            nobleVipImage = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }

}
