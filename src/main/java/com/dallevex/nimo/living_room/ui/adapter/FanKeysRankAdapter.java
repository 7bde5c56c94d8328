/*
 * Shows a RecyclerView list of fan rank entries from KeyRankBean items. Each row shows a
 * zero-padded place number, an avatar, an optional noble badge image, a nickname and a fans badge.
 * addKeyRanks appends entries without duplicates, and clearKeyRanks empties the list. A row click
 * opens the user's card dialog. Layout inflation, font loading and dialog display all go through
 * the Context given to the constructor.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.repository.living_room.bean.KeyRankBean;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FanKeysRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KeyRankBean> keyRanks;
    /**
     * Returned for every position, so all rows share one holder pool.
     */
    private int defaultViewType = 1;

    public FanKeysRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores viewType and always builds a NormalViewHolder, so the NormalViewHolder branch in
        // binding always applies.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fan_group_rank_normal, parent, false);
        return new NormalViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final KeyRankBean keyRank = keyRanks.get(position);
        // A null entry returns before any view is touched.
        if (keyRank == null) return;

        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseHolder = (BaseViewHolder) holder;

            if (holder instanceof NormalViewHolder) {
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
                normalViewHolder.placeNumView.setTypeface(typeface);
                // Locale.ENGLISH keeps ASCII digits, and %02d pads single digits: rank 3 shows
                // "03", rank 12 shows "12".
                normalViewHolder.placeNumView.setText(String.format(Locale.ENGLISH, "%02d", keyRank.rank));

                //处理item间的间距
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) normalViewHolder.itemView.getLayoutParams();
                // Only rank 4 gets a 5dp top margin. Every other rank gets an explicit 0, so a
                // recycled holder never keeps the gap.
                int margin = keyRank.rank == 4 ? DensityUtil.dpToPx(context, 5.0F) : 0;
                params.topMargin = margin;
            }

            baseHolder.avatarView.loadAvatar(keyRank.avatarUrl, "");

            if (keyRank.fanCard != null && keyRank.fanCard.getLevel() > 0) {
                // Writes the cap back into the bean itself. Level 7 becomes 5, so the pool key
                // below and the fans badge later both see 5.
                if (keyRank.fanCard.getLevel() > 5) keyRank.fanCard.setLevel(5);

                // Pool key example: level 3 looks up "NobleVIP_3".
                Bitmap nobleVipBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + keyRank.fanCard.getLevel());
                // A recycled bitmap cannot be drawn, so it is loaded from the icon URL instead.
                if (nobleVipBitmap != null && !nobleVipBitmap.isRecycled()) {
                    baseHolder.vipDecorationView.setImageBitmap(nobleVipBitmap);
                } else {
                    // The noble icon URL is looked up by the capped level, 1 to 5.
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(keyRank.fanCard.getLevel());
                    ImageLoadManager.getInstance().with(context)
                            .url(url)
                            .asCircle()
                            .into(baseHolder.vipDecorationView);
                }
                baseHolder.vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                // Both branches set the visibility because a recycled holder may still show a
                // previous row's badge.
                baseHolder.vipDecorationView.setVisibility(View.GONE);
            }

            baseHolder.nicknameView.setText(keyRank.nickName);

            // Runs whenever a fan card is present, even at level 0 or below, where the noble image
            // is hidden.
            if(keyRank.fanCard != null) {
                baseHolder.fansBadgeView.setLeftIcon(keyRank.fanCard.leftBadgeIcon);
                baseHolder.fansBadgeView.updateBadge(keyRank.fanCard.getLevel(), keyRank.fanCard.getBadgeName(), keyRank.fanCard.getBadgeIcon(), 1);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is built on every click but shown only when the context is a
                    // FragmentActivity, whose support fragment manager it needs.
                    UserCardDialog userCardDialog = UserCardDialog.newInstanceWithAnchor(keyRank.udbUserId, -1L, false, "from_fan_rank");

                    if (context instanceof FragmentActivity)
                        userCardDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "LivingAnchorInfoDetailDialogFragment");
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A list that was never created counts as empty.
        return keyRanks != null ? keyRanks.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return defaultViewType;
    }

    public boolean isEmpty() {
        return keyRanks == null || keyRanks.isEmpty();
    }

    public void addKeyRanks(List<KeyRankBean> keys) {
        // The list is created on first add, so keys must be non-null or the loop below throws.
        if (keyRanks == null) keyRanks = new ArrayList<>();

        for (KeyRankBean keyRank : keys) {
            // contains compares by the bean's equals against the growing list, so repeats within
            // one batch are also skipped.
            if (!keyRanks.contains(keyRank)) keyRanks.add(keyRank);
        }
        // Refreshes every row even when nothing was added.
        notifyDataSetChanged();
    }

    public void clearKeyRanks() {
        // Does nothing if addKeyRanks has never run.
        if (keyRanks != null) {
            keyRanks.clear();
            notifyDataSetChanged();
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        AvatarView avatarView;
        ImageView vipDecorationView;
        TextView nicknameView;
        FansBadgeView fansBadgeView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            vipDecorationView = itemView.findViewById(R.id.imv_vip_decoration);
            nicknameView = itemView.findViewById(R.id.nickname_tv);
            // Sets the nickname's text direction by locale once, when the holder is created.
            CommonUtil.setTextDirectionForLocale(nicknameView);
            fansBadgeView = itemView.findViewById(R.id.llt_fbv);
        }
    }

    public static class NormalViewHolder extends BaseViewHolder {
        TextView placeNumView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumView = itemView.findViewById(R.id.place_num_tv);
        }
    }
}
