/*
 * Binds a list of PK gift-ranking entries to a RecyclerView, using a podium layout for the first
 * three positions and a numbered row layout for the rest. getItemViewType picks the layout by
 * position alone, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it
 * from the PKFanData at that index. Rows that belong to the logged-in user are found by comparing
 * lUid with UserMgr and get a highlight text color. The list belongs to the caller: setFans keeps
 * the passed reference, clearFans empties that same list, and each then calls
 * notifyDataSetChanged. Row clicks go to an optional listener with the entry and its position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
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
import com.dallevex.nimo.login.manager.UserMgr;
import com.calnorel.wup.nimobase.PKFanData;
import com.calnorel.wup.nimobase.PKUserBase;
import com.calnorel.wup.nimobase.PKUserDisplay;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LivingRoomPkRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the reference given to setFans and stays null until then, which getItemCount reports
     * as zero rows.
     */
    private ArrayList<PKFanData> fans;
    private Context context;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder, so the two
     * values must stay distinct.
     */
    private int top3ViewType = 0;
    private int normalViewType = 1;
    /**
     * Optional, and checked for null only when a row is clicked, so it can be set before or after
     * rows are bound.
     */
    OnItemViewClickListener listener;

    public LivingRoomPkRankAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Positions 0 to 2 arrive with top3ViewType, so this branch builds the podium holder.
        if (viewType == top3ViewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_top3, null);
            return new TOP3ViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_normal, null);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped and the holder keeps its earlier contents; fanData.fan and its
        // user are used without null checks, so a non-null entry must carry both.
        final PKFanData fanData = fans.get(position);
        if (fanData == null){
            return;
        }
        final PKUserDisplay user = fanData.fan.user;
        final PKUserBase fan = fanData.fan;

        if (holder instanceof TOP3ViewHolder){
            // Background and place icon depend on the exact index; only 0, 1 and 2 can reach this
            // branch because getItemViewType sends every later index to the normal layout.
            if (position == 0 ){
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.no1_bg);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(R.drawable.top_1_icon);
            }else if(position == 1){
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.no2_bg);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(R.drawable.top_2_icon);
            }else if(position == 2){
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.no3_bg);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(R.drawable.top_3_icon);
            }
            ((TOP3ViewHolder) holder).nicknameTv.setText(user.sNickName);
            ((TOP3ViewHolder) holder).diamondTv.setText(NumberFormat.getIntegerInstance().format(fanData.iGift));
            ((TOP3ViewHolder) holder).divider.setBackgroundColor(context.getResources().getColor(R.color.color_FF80889A_basic));
            if (user.sAvatarUrl != null && !user.sAvatarUrl.equals("")){
                ((TOP3ViewHolder) holder).avatarView.setAvatar(user.sAvatarUrl);
            }

            ((TOP3ViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // position is captured when the row is bound, so the listener receives the
                        // index the row had at its last bind.
                        listener.onItemClick(fanData,position);
                    }
                }
            });

            // Both branches set a color, so a recycled row never keeps the highlight from an entry
            // it showed earlier.
            if (fan.lUid == UserMgr.getInstance().getUserId()){
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.basic_color_2E90FB));
            } else {
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.color_FFBBBECA_basic));
            }

        }else if (holder instanceof NormalViewHolder){

            // The rank font is loaded from assets on each bind of a normal row; the place text is
            // position + 1 padded to two digits, so position 3 shows "04" and position 99 shows
            // "100".
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) holder).placeNumTv.setTypeface(typeface);
            ((NormalViewHolder) holder).placeNumTv.setText(String.format("%02d", position + 1));

            ((NormalViewHolder) holder).nicknameTv.setText(user.sNickName);
            ((NormalViewHolder) holder).diamondTv.setText(NumberFormat.getIntegerInstance().format(fanData.iGift));
            ((NormalViewHolder) holder).divider.setBackgroundColor(context.getResources().getColor(R.color.color_FF80889A_basic));

            if (user.sAvatarUrl != null && !user.sAvatarUrl.equals("")){
                ((NormalViewHolder) holder).avatarView.setAvatar(user.sAvatarUrl);
            }

            ((NormalViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(fanData,position);
                    }
                }
            });
            // The user's own row colors both the nickname and the place number, and other rows get
            // a neutral nickname color.
            if (fan.lUid == UserMgr.getInstance().getUserId()){
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.basic_color_2E90FB));
                ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(R.color.basic_color_2E90FB));
            } else {
                // Position 20 (place 21) still gets the second color, and position 21 (place 22)
                // is the first to get the other place color.
                if (position > 20) {
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(R.color.color_FF7B8597_basic));
                } else {
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(R.color.color_FFC6CAD2_basic));
                }
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.color_FFBBBECA_basic));
            }
        }
    }


    @Override
    public int getItemCount() {
        return fans != null?fans.size():0;
    }

    /**
     * Clears the very list object that was passed to setFans, and does nothing if no list was ever
     * set.
     */
    public void clearFans(){
        if (fans != null){
            fans.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The split depends only on the index: the first three rows always use the podium layout,
        // whatever their data.
        if (position <= 2){
            return top3ViewType;
        }
        return normalViewType;
    }

    /**
     * Stores the caller's list without copying it and redraws every row.
     */
    public void setFans(ArrayList<PKFanData> fans){
        this.fans = fans;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.listener = listener;
    }
    /**
     * Caches the podium row's views once per inflated layout; rootLayout takes both the click
     * listener and the background for the row's place.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        LinearLayout rootLayout;
        ImageView placeNumIv;
        AvatarView avatarView;
        TextView nicknameTv;
        TextView diamondTv;
        View divider;

        public TOP3ViewHolder(View view){
            super(view);
            rootLayout = view.findViewById(R.id.rank_item_root);
            placeNumIv = view.findViewById(R.id.place_num_iv);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            diamondTv = view.findViewById(R.id.rank_diamond);
            divider = view.findViewById(R.id.view_divider);
        }
    }
  /**
   * Caches the numbered row's views; placeNumTv shows the padded place number in the rank font.
   */
  public static   class NormalViewHolder extends AbsViewHolder {
        TextView placeNumTv;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameTv;
        TextView diamondTv;
        View divider;

      public NormalViewHolder(View view){
            super(view);
            placeNumTv = view.findViewById(R.id.place_num_tv);
            rootLayout = view.findViewById(R.id.flt_root);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            diamondTv = view.findViewById(R.id.rank_diamond);
            divider = view.findViewById(R.id.view_divider);
        }
    }

    /**
     * Scans in order and returns the first index whose uid matches the logged-in user. It also
     * returns 0 when the list is null or has no match, so that result cannot tell "first place"
     * apart from "not found".
     */
    public int findUserPosition(){
        if (fans != null){
            for (int i = 0;i < fans.size(); i++){
                if (fans.get(i).fan.lUid == UserMgr.getInstance().getUserId()){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Called with the bound entry and its position when a row's root layout is clicked.
     */
    public interface OnItemViewClickListener{
        void onItemClick(PKFanData fanData ,int position);
    }
}
