/*
 * Shows a list of audience members, each a VipBarItem, as rows with avatar, name, gender icon,
 * royal and subscription badges and a fan badge. The horizontal flag picks between two row layouts
 * when a holder is created, and highlightName recolors names. Binding reads each item from the
 * base class's dataList and attaches the base class's item click listener when one is set. setData
 * and addData change dataList and then refresh the whole list.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.VipBarItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class LivingRoomGameAudienceListAdapter extends BaseRcvAdapter<VipBarItem, RecyclerView.ViewHolder> {

    /**
     * The only view type; every position returns it.
     */
    private static final int TYPE_AUDIENCE = 1;

    /**
     * Fixed at construction; when true, each bound name gets the c05 color.
     */
    private boolean highlightName = false;

    /**
     * Read only when a holder is created, so changing it affects new rows, not rows already built.
     */
    private boolean horizontal = false;

    public LivingRoomGameAudienceListAdapter(boolean highlightName) {
        this.highlightName = highlightName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (horizontal) {
            return new AudienceItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audience_list_item_view_hor_layout, parent, false));
        }
        return new AudienceItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audience_list_item_view_ver_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudienceItemViewHolder) {
            AudienceItemViewHolder audienceViewHolder = (AudienceItemViewHolder) holder;

            // Final so the click listener below can capture it.
            final VipBarItem item = dataList.get(position);

            audienceViewHolder.avatar.loadAvatar(item.sAvatarUrl, item.sDynamicAvatarBoxUrl);

            // Royal icon: a pooled bitmap keyed by level is tried first, e.g. level 3 looks up
            // NobleVIP_3; if it is missing or recycled, the icon URL for that level is loaded as a
            // circle instead.
            if (item.getIRoyalLevel() > 0) {
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + item.getIRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    audienceViewHolder.royal.setImageBitmap(bitmap);
                } else {
                    String key = NobleVipStyleUtil.getNobleIconUrls().get(item.getIRoyalLevel());

                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).
                        url(key).asCircle().into(audienceViewHolder.royal);
                }

                audienceViewHolder.royal.setVisibility(View.VISIBLE);
            } else {
                audienceViewHolder.royal.setVisibility(View.GONE);
            }

            // The subscription icon uses the same two-step lookup, with the NobleSubVIP_ key and
            // the subscription URL map.
            if (item.getISubscribeLv() > 0) {
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleSubVIP_" + item.getISubscribeLv());
                if (bitmap != null && !bitmap.isRecycled()) {
                    audienceViewHolder.imgSub.setImageBitmap(bitmap);
                }else {
                    String key = NobleVipStyleUtil.getSubNobleIconUrls().get(item.getISubscribeLv());

                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).
                            url(key).asCircle().into(audienceViewHolder.imgSub);
                }

                audienceViewHolder.imgSub.setVisibility(View.VISIBLE);
            } else {
                audienceViewHolder.imgSub.setVisibility(View.GONE);
            }


            // E.g. fan level 5 with an empty badge name but a badge icon still shows the badge;
            // level 0 always hides it.
            if (item.getIFanLv() > 0 && (!CommonUtil.isNullOrEmpty(item.getSBadgeName()) || !CommonUtil.isNullOrEmpty(item.getSBadgeIcon()))) {
                audienceViewHolder.fansBadge.setBadge(item.getIFanLv(), item.getSBadgeName(), item.getSBadgeIcon(), 1);
                audienceViewHolder.fansBadge.setVisibility(View.VISIBLE);
            } else {
                audienceViewHolder.fansBadge.setVisibility(View.GONE);
            }

            // Made visible first so a recycled row hidden for an earlier item shows again; sex
            // codes 1, 2 and 3 pick an icon and any other code hides it.
            audienceViewHolder.gender.setVisibility(View.VISIBLE);
            if (item.iSex == 1) {
                audienceViewHolder.gender.setImageResource(R.drawable.ic_gender_male);
            } else if (item.iSex == 2) {
                audienceViewHolder.gender.setImageResource(R.drawable.ic_gender_female);
            } else if (item.iSex == 3) {
                audienceViewHolder.gender.setImageResource(R.drawable.ic_gender_trans);
            } else {
                audienceViewHolder.gender.setVisibility(View.GONE);
            }

            audienceViewHolder.name.setText(item.sNickName);

            if (highlightName) {
                audienceViewHolder.name.setTextColor(ResourceUtils.getColor(R.color.c05));
            }

            if (onItemClickListener != null) {
                audienceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the item and the position captured at this bind.
                        onItemClickListener.onItemClick(v, item, position);
                    }
                });
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row; addData below appends and also redraws every
     * row.
     */
    @Override
    public void setData(List<VipBarItem> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<VipBarItem> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Same as the list size.
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_AUDIENCE;
    }

    static final class AudienceItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_audience_avatar)
        AvatarView avatar;

        @BindView(R.id.tv_audience_name)
        TextView name;

        @BindView(R.id.iv_gender)
        ImageView gender;

        @BindView(R.id.iv_royal)
        ImageView royal;

        @BindView(R.id.llt_fbv)
        FansBadgeView fansBadge;

        @BindView(R.id.iv_sub)
        ImageView imgSub;

        AudienceItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
