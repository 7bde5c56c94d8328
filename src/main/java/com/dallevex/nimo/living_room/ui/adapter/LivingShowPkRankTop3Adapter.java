/*
 * Shows the top fans of a PK as rows of crown, avatar border, avatar, nickname and gift count. The
 * light or dark crown set is chosen once, from the night-mode flag read in the constructor.
 * setFanList accepts only a non-empty list, and clearFanList empties that list in place. A tap on
 * a row reaches the listener only when the row's data carries a fan.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import com.dallevex.libnightshift.manager.NightShiftManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimobase.PKFanData;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LivingShowPkRankTop3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PKFanData> fanList;
    private Context context;
    /**
     * Fixed at construction, so a theme switch afterwards does not change the crowns until a new
     * adapter is made.
     */
    private boolean isLightTheme;

    public LivingShowPkRankTop3Adapter(Context context) {
        isLightTheme = !NightShiftManager.getInstance().isNightMode();
        this.context = context;
    }

    public void setFanList(ArrayList<PKFanData> mList) {
        // A null or empty list is ignored and the previous fans stay on screen; clearFanList is
        // the way to empty the rows.
        if (mList != null && mList.size() > 0) {
            // Keeps the caller's list itself, so clearFanList empties that same list.
            fanList = mList;
            notifyDataSetChanged();
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 定义一个Item点击事件的接口
     */
    public interface OnItemViewClickListener {
        void onItemClick(PKFanData item, int position);
    }

    private OnItemViewClickListener onItemViewClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        return new Top3ViewHolder(LayoutInflater.from(context).inflate(R.layout.pk_rank_top, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        boolean isTop3ViewHolder = viewHolder instanceof Top3ViewHolder;
        // Returns before touching any view when there is nothing to show or the holder is of
        // another type.
        if (null == fanList || fanList.size() == 0 || !isTop3ViewHolder) return;
        final PKFanData data = fanList.get(position);

        Top3ViewHolder top3ViewHolder = (Top3ViewHolder) viewHolder;
        ImageView imageView = top3ViewHolder.crownImage;
        ImageView avatarBorder = top3ViewHolder.avatarBorderView;
        View dividerView = top3ViewHolder.dividerView;
        // Hidden first so a recycled holder does not keep its divider; positions 0 and 1 then show
        // it and position 2 keeps it hidden, so lines appear only between the three rows.
        dividerView.setVisibility(View.GONE);

        // The position, not any rank field, picks the crown and border: 0 gets the first set, 1
        // the second and 2 the third. Later positions set neither image.
        if (position == 0) {
            imageView.setImageResource(isLightTheme ? R.drawable.ic_pk_rank_crown1_light : R.drawable.ic_pk_rank_crown1_dark);
            avatarBorder.setImageResource(R.drawable.bg_pk_rank_avatar1);
            dividerView.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            imageView.setImageResource(isLightTheme ? R.drawable.ic_pk_rank_crown2_light : R.drawable.ic_pk_rank_crown2_dark);
            avatarBorder.setImageResource(R.drawable.bg_pk_rank_avatar2);
            dividerView.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            imageView.setImageResource(isLightTheme ? R.drawable.ic_pk_rank_crown3_light : R.drawable.ic_pk_rank_crown3_dark);
            avatarBorder.setImageResource(R.drawable.bg_pk_rank_avatar3);
            dividerView.setVisibility(View.GONE);
        }

        // The nickname and avatar are taken from the user when fan and user are both present,
        // otherwise they are reset to an empty name and the default icon. The avatar
        // shows the default icon while loading, on error and when the link is empty.
        if (null != data && data.fan != null && data.fan.user != null) {
            top3ViewHolder.nicknameView.setText(data.fan.user.sNickName);
            if (data.fan.user.sAvatarUrl != null && !data.fan.user.sAvatarUrl.equals("")) {
                // The default avatar is shown while the image loads and again if loading fails.
                ImageLoadManager.getInstance().with(context)
                        .url(data.fan.user.sAvatarUrl)
                        .asCircle()
                        .res(R.drawable.icon_default_avatar)
                        .error(R.drawable.icon_default_avatar).into(top3ViewHolder.avatarView);
            } else {
                top3ViewHolder.avatarView.setImageResource(R.drawable.icon_default_avatar);
            }
        } else {
            top3ViewHolder.nicknameView.setText("");
            top3ViewHolder.avatarView.setImageResource(R.drawable.icon_default_avatar);
        }

        // The gift count is grouped by the device's default locale, so 12345 shows as 12,345 under
        // an English locale.
        if (null != data) top3ViewHolder.diamondView.setText(NumberFormat.getIntegerInstance().format(data.iGift));

        top3ViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The data and position are captured when the row is bound.
                onFanClicked(data, position, view);
            }
        });
    }

    private void onFanClicked(PKFanData fan, int position, View view) {
        // A tap is dropped when the row has no data, the data has no fan, or no listener is set.
        if (null == fan || null == fan.fan) return;
        if (onItemViewClickListener != null) onItemViewClickListener.onItemClick(fan, position);
    }

    public void clearFanList() {
        // Does nothing and sends no refresh when no list was ever set.
        if (fanList != null) {
            fanList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (fanList != null)
            return fanList.size();
        else
            return 0;
    }

    /**
     * Caches one row's views; the root found as pk_root_top2 is the view that receives the click
     * listener.
     */
    public static class Top3ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView avatarView;
        TextView nicknameView;
        TextView diamondView;
        ImageView crownImage;
        ImageView avatarBorderView;
        View dividerView;

        public Top3ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.pk_root_top2);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_pk_nickname);
            diamondView = itemView.findViewById(R.id.rank_diamond);
            crownImage = itemView.findViewById(R.id.imv_top_crown);
            avatarBorderView = itemView.findViewById(R.id.iv_avatar_border);
            dividerView = itemView.findViewById(R.id.view_divider_line);
        }
    }
}
