/*
 * Lists a live room's audience in a RecyclerView, split into an optional Royal section and a
 * Viewers section, each headed by a title row. The data comes from dataList in BaseRcvAdapter.
 * royalCount is the number of leading entries with a royal level and is recomputed after every
 * setData or addData. It drives getItemCount, getItemViewType and the mapping from row position to
 * list index. Title rows show the royal count or the viewer count given to setViewersCount, and
 * audience rows show the avatar, royal badge, fans badge, gender and nickname.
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

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.event.LivingShowVipeCount;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimobase.RoomListUserInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class LivingRoomAudienceListAdapter extends BaseRcvAdapter<RoomListUserInfo, RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_AUDIENCE = 1;

    /**
     * Total viewers shown in the Viewers title; it is set from outside and is independent of
     * dataList's size.
     */
    private long viewersCount;
    /**
     * Number of leading royal entries in dataList; 0 means there is no Royal section and only one
     * title row.
     */
    private long royalCount;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audience_list_item_title_layout, viewGroup, false);
            return new TitleItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audience_list_item_view_layout, viewGroup, false);
            return new AudienceItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudienceItemViewHolder) {
            AudienceItemViewHolder audienceItemViewHolder = (AudienceItemViewHolder) holder;
            // Converts the row position to a dataList index. With royalCount 3, rows 1 to 3 map to
            // indexes 0 to 2 and row 5 maps to 3, because rows 0 and 4 are titles.
            int param = position;
            // skip the royal title and, after the royal section, the viewers title
            if (royalCount > 0 && position > royalCount) {
                param = position - 2;
            } else {
                param = position - 1;
            }
            // Clamped at 0 so a negative index never reaches dataList.get.
            int actualPosition = Math.max(param, 0);
            final RoomListUserInfo tRoomListUserInfo = dataList.get(actualPosition);

            audienceItemViewHolder.avatar.loadAvatar(tRoomListUserInfo.sAvatarUrl, tRoomListUserInfo.sDynamicAvatarBoxUrl);
            if (tRoomListUserInfo.getIRoyalLevel() > 0) {
                // A cached badge bitmap for the level is used if it exists and is not recycled;
                // otherwise the icon is loaded from the URL mapped to that level and drawn as a
                // circle.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + tRoomListUserInfo.getIRoyalLevel());
                if (null != bitmap && !bitmap.isRecycled()) {
                    audienceItemViewHolder.royal.setImageBitmap(bitmap);
                } else {
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(tRoomListUserInfo.getIRoyalLevel());
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(url).asCircle().into(audienceItemViewHolder.royal);
                }
                audienceItemViewHolder.royal.setVisibility(View.VISIBLE);
            } else {
                audienceItemViewHolder.royal.setVisibility(View.GONE);
            }
            // The fans badge needs a fan level above 0 and at least one of a badge name or a badge
            // icon.
            if (tRoomListUserInfo.getIFanLv() > 0 && (!CommonUtil.isNullOrEmpty(tRoomListUserInfo.getSBadgeName()) || !CommonUtil.isNullOrEmpty(tRoomListUserInfo.getSBadgeIcon()))) {
                audienceItemViewHolder.fansBadge.setBadge(tRoomListUserInfo.getIFanLv(), tRoomListUserInfo.getSBadgeName(), tRoomListUserInfo.getSBadgeIcon(), 1);
                audienceItemViewHolder.fansBadge.setVisibility(View.VISIBLE);
            } else {
                audienceItemViewHolder.fansBadge.setVisibility(View.GONE);
            }
            // Made visible first because a recycled row may have hidden it; sex values 1, 2 and 3
            // pick an icon, and any other value hides it again.
            audienceItemViewHolder.gender.setVisibility(View.VISIBLE);
            if (tRoomListUserInfo.iSex == 1) {
                audienceItemViewHolder.gender.setImageResource(R.drawable.im_male);
            } else if (tRoomListUserInfo.iSex == 2) {
                audienceItemViewHolder.gender.setImageResource(R.drawable.im_female);
            } else if (tRoomListUserInfo.iSex == 3) {
                audienceItemViewHolder.gender.setImageResource(R.drawable.im_others);
            } else {
                audienceItemViewHolder.gender.setVisibility(View.GONE);
            }

            audienceItemViewHolder.name.setText(tRoomListUserInfo.sNickName);

            // The row listener is set only if onItemClickListener exists at bind time. A recycled
            // row keeps any listener set earlier.
            if (onItemClickListener != null) {
                audienceItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, tRoomListUserInfo, actualPosition);
                    }
                });
            }
        } else if (holder instanceof TitleItemViewHolder) {
            TitleItemViewHolder titleItemViewHolder = (TitleItemViewHolder) holder;
            // Row 0 is the Royal title only when royal entries exist; every other title row,
            // including row 0 without royals, is the Viewers title.
            if (royalCount > 0 && position == 0) {
                titleItemViewHolder.visitors.setText(String.format("Royal (%s)", NumberConvertUtil.formatCountUpperSuffix(royalCount)));
            } else {
                // A negative viewersCount is shown as 0.
                titleItemViewHolder.visitors.setText(String.format("Viewers (%s)", NumberConvertUtil.formatCountUpperSuffix(viewersCount > 0 ? viewersCount : 0)));
            }
        }
    }

    @Override
    public void setData(List<RoomListUserInfo> items) {
        dataList.clear();
        dataList.addAll(items);
        // royalCount must be recomputed before the refresh because the row count and the view
        // types depend on it.
        updateRoyalCount();
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<RoomListUserInfo> items) {
        dataList.addAll(items);
        updateRoyalCount();
        notifyDataSetChanged();
    }

    /**
     * Counts only the run of royal entries at the start of dataList and stops at the first
     * non-royal one, so levels 2, 1, 0, 3 give 2. The result is also posted on the event bus as a
     * LivingShowVipeCount.
     */
    private void updateRoyalCount() {
        long count = 0;
        for (int i = 0; i < dataList.size(); i++) {
            RoomListUserInfo userInfo = dataList.get(i);
            if (userInfo.iRoyalLevel > 0) {
                count++;
            } else {
                break;
            }
        }
        royalCount = count;
        EventBusManager.post(new LivingShowVipeCount(royalCount));
    }

    public void setViewersCount(long viewersCount) {
        this.viewersCount = viewersCount;

        int index = 0;
        if (royalCount > 0) {
            // The Viewers title comes after the Royal title and the royal rows: row 4 when
            // royalCount is 3, or row 0 when there are no royals.
            index = ((int) royalCount) + 1;
        }
        // Skipped when dataList is empty, since the list then has no rows at all.
        if (index < getItemCount()) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no title rows; otherwise one title row is added, or two when royals
        // exist, so 5 users with 3 royals give 7 rows.
        return dataList.isEmpty() ? 0 : dataList.size() + (royalCount > 0 ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Titles sit at row 0 and, when royals exist, at row royalCount + 1.
        return position == 0 || (royalCount > 0 && position == royalCount + 1) ? TYPE_TITLE : TYPE_AUDIENCE;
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

        AudienceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a title row's text view for the Royal or Viewers heading.
     */
    static final class TitleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_visitors)
        TextView visitors;

        TitleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
