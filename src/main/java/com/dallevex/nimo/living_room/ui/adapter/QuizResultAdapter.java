/*
 * Renders each GuessResultItem of a room's quiz as a result card. setResults swaps in a new list
 * and redraws all rows. onBindViewHolder picks the card background, coin icon and texts from the
 * item's winner, gain and currency type. A row with no winner shows a "neither" text and sets the
 * icon's layout width to 0. The winner branch therefore restores the width each holder recorded
 * when it was created.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.GuessResultItem;

import java.util.List;

/**
 * 房间内的竞猜结果适配器
 */
public class QuizResultAdapter extends RecyclerView.Adapter {

    /**
     * Null until setResults is called, and getItemCount reports 0 in that case. The list is kept
     * as given, not copied.
     */
    private List<GuessResultItem> results;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createResultViewHolder( viewGroup,  i);
    }

    @NonNull
    public ResultViewHolder createResultViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_result_item_layout, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        GuessResultItem item = results.get(position) ;
        // The default background, kept for rows with no winner or a zero gain.
        int resId = R.drawable.game_bet_result_bg_not_participation;
        ((ResultViewHolder)recyclerViewHolder).tvTitle.setText(item.getTheme());
        // A null or empty winner sends the row to the else branch.
        if(item.getWinner() != null && !"".equals(item.getWinner())){
            long gain = item.getGain();

            // The gain picks the background: 30 gives the win card, -30 the lost card, and 0 keeps
            // the not-participation card.
            if (gain != 0) {
                resId = gain > 0 ? R.drawable.game_bet_result_bg_win : R.drawable.game_bet_result_bg_lost;
            }

            // Currency type 1 selects one coin icon; any other value selects the other.
            if(item.getCurrencyType() == 1){
                ((ResultViewHolder)recyclerViewHolder).tvIcon.setImageResource(R.drawable.user_popups_coins_icon_nf);
            }else{
                ((ResultViewHolder)recyclerViewHolder).tvIcon.setImageResource(R.drawable.game_revenue_coin_icon);
            }
            ((ResultViewHolder)recyclerViewHolder).tvCoin.setText(ResourceUtils.getString(R.string.quiz_update_result_v2) + gain);
            ((ResultViewHolder)recyclerViewHolder).tvContent.setText(item.getWinner());
            ((ResultViewHolder)recyclerViewHolder).rltRoot.setBackgroundResource(resId);

            // Restore the icon width in case this holder last showed a no-result row.
            final ViewGroup.LayoutParams iconParams = ((ResultViewHolder) recyclerViewHolder).tvIcon.getLayoutParams();
            // The recorded width is written back only when it differs, which avoids a layout
            // request on rows that already have it.
            if (iconParams != null && iconParams.width != ((ResultViewHolder) recyclerViewHolder).iconWidth) {
                iconParams.width = ((ResultViewHolder) recyclerViewHolder).iconWidth;
                ((ResultViewHolder) recyclerViewHolder).tvIcon.setLayoutParams(iconParams);
            }
        }else{
            ((ResultViewHolder)recyclerViewHolder).tvCoin.setText(ResourceUtils.getString(R.string.game_neither));
            ((ResultViewHolder)recyclerViewHolder).tvContent.setText(ResourceUtils.getString(R.string.game_neither));
            ((ResultViewHolder)recyclerViewHolder).rltRoot.setBackgroundResource(R.drawable.game_bet_result_bg_not_participation);

            // The width is changed on the params object the holder keeps across binds, which is
            // why a later winner row has to set it back.
            final ViewGroup.LayoutParams layoutParams = ((ResultViewHolder) recyclerViewHolder).tvIcon.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width =  0;
            }

        }
    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    public void setResults(List<GuessResultItem> results) {
        // Replaces the list reference and redraws every row; passing null leaves the list showing
        // no rows.
        this.results = results;
        notifyDataSetChanged();
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.tv_content)
       TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_icon)
        ImageView tvIcon;
        @BindView(R.id.rlt_root)
        RelativeLayout rltRoot;
        /**
         * Icon width read from the inflated layout, or WRAP_CONTENT when the icon has no params.
         * Bind uses it to undo the zero width that no-winner rows set.
         */
        int iconWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

        ResultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            final ViewGroup.LayoutParams iconParams = tvIcon.getLayoutParams();
            if (iconParams != null) {
                iconWidth = iconParams.width;
            }
            // Text direction is set once per holder, and only for right-to-left layouts.
            if  (CommonUtil.isRtlLayout()){
                CommonUtil.setTextDirectionForLocale(tvContent) ;
                CommonUtil.setTextDirectionForLocale(tvTitle) ;
            }
            // Aligns the coin text to the end edge, which follows the layout direction.
            tvCoin.setGravity(Gravity.END);
        }

    }

}
