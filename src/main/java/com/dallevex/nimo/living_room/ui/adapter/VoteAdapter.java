/*
 * Renders each vote option as a numbered row with a percentage label and a progress bar. The bar's
 * drawable depends on the shared vote state read from LivingRoomManager and on this adapter's
 * voteTimestamp. Rows are bound from the inherited dataList. Text colours and normal bar drawables
 * cycle through three-entry arrays by position modulo 3, so rows 0, 3, 6 and so on look alike.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.VoteBroadData;

public class VoteAdapter extends BaseRcvAdapter<VoteAdapter.VoteItemData, VoteAdapter.OptionViewHolder> {
    /**
     * Drawable resource ids picked by position % 3, so the array needs at least three entries or
     * rows from position 2 upward would index past its end.
     */
    private int[] progressDrawables = new int[] {
            2131233170,
            2131233173,
            2131233172
    };
    /**
     * Colour resource ids for the option name, cycled by position % 3 in step with the drawables
     * above.
     */
    private int[] textColors = new int[] {
            2131099923,
            2131099912,
            2131100104
    };

    /**
     * Cut-off compared with each item's timestamp when the vote is not reported as closed. It
     * starts at 0, so until it is set, no item with a non-negative timestamp counts as older.
     */
    private long voteTimestamp;

    @NonNull
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    @NonNull
    public OptionViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vote_dialog_option_item, parent, false);
        return new OptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        // A missing list or a null item leaves the recycled row showing whatever it was last bound
        // with.
        if (dataList == null || dataList.get(position) == null) {
            return;
        }

        // The progress value is used unchanged for both the text and the bar: 40 shows "40%" and
        // sets bar progress to 40 against the bar's own maximum.
        holder.progressText.setText(dataList.get(position).progress + "%");
        holder.progressBar.setProgress(dataList.get(position).progress);
        VoteBroadData broadData = LivingRoomManager.getInstance().getVoteDataProperty().getPropertiesValue();

        // Every row gets its cycled drawable only when vote data exists and its status flag is
        // false. If the shared data or its votedata is null, the timestamp test below decides
        // instead.
        if (broadData != null && broadData.votedata != null && !broadData.votedata.bVoteStatus) {
            holder.progressBar.setProgressDrawable(NiMoApplication.getContext().getResources().getDrawable(progressDrawables[position % 3]));

        } else {
            // With voteTimestamp 1000, an item stamped 900 gets the single fixed drawable, and
            // items stamped 1000 or later get their cycled one.
            if (dataList.get(position).getTimestamp() < voteTimestamp) {
                holder.progressBar.setProgressDrawable(NiMoApplication.getContext().getResources().getDrawable(2131233171));
            } else {
                holder.progressBar.setProgressDrawable(NiMoApplication.getContext().getResources().getDrawable(progressDrawables[position % 3]));
            }
        }

        // Position 4 gives index 1, the second colour.
        holder.optionName.setTextColor(ResourceUtils.getColor(textColors[position % 3]));
        holder.optionName.setText(formatOptionLabel(position, dataList.get(position).getText()));
    }

    /**
     * For position 0 and a separator string "x", this builds "1 x text". concat is " x " of length
     * 3, so the coloured span covers indices 1 to 4, which is the separator with its spaces.
     */
    private SpannableString formatOptionLabel(int position, String text) {
        String concat = " " + ResourceUtils.getString(2131756665) + " ";
        SpannableString spannableString = new SpannableString((position + 1) + concat + text);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131100465)),
                1, concat.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // No list means zero rows, so onBindViewHolder is never asked for a position.
        return dataList != null ? dataList.size(): 0;
    }

    /**
     * Looks up the three child views once per inflated row so binding does not search the view
     * tree again.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView optionName;
        ProgressBar progressBar;
        TextView progressText;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            optionName = itemView.findViewById(R.id.tv_option_name);
            progressBar = itemView.findViewById(R.id.progress_bar);
            progressText = itemView.findViewById(R.id.tv_progress);
        }
    }

    /**
     * Plain holder for one option. A null text still builds a label, because string concatenation
     * renders it as "null".
     */
    public static class VoteItemData {
        private String text;
        private int progress;
        private long timestamp;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public long getVoteTimestamp() {
        return voteTimestamp;
    }

    /**
     * Only stores the value; rows already on screen keep their drawables until they are rebound.
     */
    public void setVoteTimestamp(long voteTimestamp) {
        this.voteTimestamp = voteTimestamp;
    }
}
