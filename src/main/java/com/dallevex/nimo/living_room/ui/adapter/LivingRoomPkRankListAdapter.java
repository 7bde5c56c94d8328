/*
 * Binds one team's PK contributor list to a RecyclerView: entries whose fan is null get a
 * placeholder row and all others get a contributor row. Each adapter is built for one side through
 * isLeftTeam. On every bind it reads the live PK scores from LivingShowLinkManager to decide
 * whether the selected fan's row shows the border badge. setSelectedFan and setFans provide the
 * state, but only setFans and clearFans trigger a redraw. Avatars load as circles through
 * ImageLoadManager, and row clicks go to an optional listener with the entry and its position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.calnorel.wup.nimobase.PKFanData;
import com.calnorel.wup.nimobase.PKUserDisplay;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LivingRoomPkRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PKFanData> fans;
    private Context context;
    /**
     * emptyViewType is returned for entries whose fan is null, and normalViewType for all others.
     */
    private int emptyViewType = 0;
    private int normalViewType = 1;
    OnItemViewClickListener listener;

    /**
     * Matched against each bound entry by uid, not by object identity; while it is null no row
     * shows the badge.
     */
    private PKFanData selectedFan;
    /**
     * Set once in the constructor; it decides which score comparison lets this list show the
     * badge.
     */
    private boolean isLeftTeam;


    public LivingRoomPkRankListAdapter(Context context, boolean isLeftTeam){
        this.isLeftTeam = isLeftTeam;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Placeholder rows come from a fixed layout and are never filled with entry data.
        if (viewType == emptyViewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_empty, null);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_pk_normal, null);

        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only contributor rows are filled, so empty holders keep their inflated content.
        if (holder instanceof NormalViewHolder){
            final PKFanData fanData = fans.get(position);
            if (fanData == null){
                return;
            }
            final PKUserDisplay user = fanData.fan.user;
            // The badge appears only on the selected fan's row, and only while this adapter's side
            // strictly leads: for the left list when the left score is higher, for the right list
            // when the right score is higher. At 10 to 10 neither list shows it, and at 12 to 10
            // only the left list does. The else branch clears the icon, so a recycled row loses an
            // earlier badge.
            if (LivingShowLinkManager.getInstance().getLeftPkScore() > LivingShowLinkManager.getInstance().getRightPkScore()
                    && isLeftTeam && selectedFan != null
                    && selectedFan.fan.lUid == fanData.fan.lUid) {
                ((NormalViewHolder) holder).borderIcon.setImageResource(R.drawable.pk_group_icon);
                ((NormalViewHolder) holder).borderIcon.setVisibility(View.VISIBLE);
            } else if (LivingShowLinkManager.getInstance().getLeftPkScore() < LivingShowLinkManager.getInstance().getRightPkScore()
                    && !isLeftTeam
                    && ((selectedFan != null && selectedFan.fan.lUid == fanData.fan.lUid) )) {
                ((NormalViewHolder) holder).borderIcon.setImageResource(R.drawable.pk_group_icon);
                ((NormalViewHolder) holder).borderIcon.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).borderIcon.setImageBitmap(null);
                ((NormalViewHolder) holder).borderIcon.setVisibility(View.GONE);
            }
            ((NormalViewHolder) holder).nameTv.setText(user.sNickName);
            ((NormalViewHolder) holder).diamondTv.setText(NumberFormat.getIntegerInstance().format(fanData.iGift));
            // A null or empty URL skips the load and clears the recycled icon.
            if (!TextUtils.isEmpty(user.sAvatarUrl)){
                ImageLoadManager.getInstance()
                        .with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(user.sAvatarUrl)
                        .asCircle()
                        .into(((NormalViewHolder) holder).userIcon);
            } else {
                ((NormalViewHolder) holder).userIcon.setImageBitmap(null);
            }
            ((NormalViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // Receives the index captured at bind time.
                        listener.onItemClick(fanData,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return fans != null?fans.size():0;
    }

    public void clearFans(){
        if (fans != null){
            fans.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Runs only for positions below getItemCount, so fans is non-null here; each entry itself
        // must be non-null, because its fan field is read directly.
        if (fans.get(position).fan == null){
            return emptyViewType;
        }
        return normalViewType;
    }

    /**
     * Does not notify the adapter, so the new selection affects only rows bound afterwards, such
     * as after the next setFans.
     */
    public void setSelectedFan(PKFanData fan){
        selectedFan = fan;
    }

    /**
     * Keeps the caller's list reference and rebinds every row, which also checks the badges again
     * against the current scores.
     */
    public void setFans(ArrayList<PKFanData> fans){
        this.fans = fans;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.listener = listener;
    }

    /**
     * Holds the placeholder views; onBindViewHolder never changes them.
     */
    public static class EmptyViewHolder extends AbsViewHolder {
        RelativeLayout rootLayout;
        ImageView emptyIcon;
        TextView emptyText;

        public EmptyViewHolder(View view){
            super(view);
            rootLayout = view.findViewById(R.id.flt_root);
            emptyIcon = view.findViewById(R.id.empty_icon);
            emptyText = view.findViewById(R.id.empty_text);
        }
    }
    /**
     * borderIcon carries the badge that is shown or hidden during binding.
     */
    public static   class NormalViewHolder extends AbsViewHolder {
        RelativeLayout rootLayout;
        ImageView userIcon;
        TextView nameTv;
        TextView diamondTv;
        RelativeLayout borderLayout;
        ImageView borderIcon;

        public NormalViewHolder(View view){
            super(view);
            rootLayout = view.findViewById(R.id.flt_root);
            userIcon = view.findViewById(R.id.user_icon);
            nameTv = view.findViewById(R.id.name_mvp);
            diamondTv = view.findViewById(R.id.diamond_num);
            borderLayout = view.findViewById(R.id.mvp_border);
            borderIcon = view.findViewById(R.id.mvp_border_icon);
        }
    }

    public interface OnItemViewClickListener{
        void onItemClick(PKFanData fanData ,int position);
    }
}
