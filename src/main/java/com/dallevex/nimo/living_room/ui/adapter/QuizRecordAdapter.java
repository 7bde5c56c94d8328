/*
 * Shows a room's quiz betting records in a RecyclerView, one row per record, grouped under date
 * headers. addRecords fills or extends the records list page by page and then redraws every row.
 * onBindViewHolder reads each record together with the one before it to decide whether the row
 * shows its date header. The dark-theme flag given to the constructor goes to every holder, which
 * recolors its views once when created; bind reads the flag again to pick the color of
 * non-positive results.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间内的竞猜记录适配器
 */
public class QuizRecordAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and changes only through addRecords; the adapter position indexes straight into
     * it.
     */
    private List<QuizRecordBean.DataBean.PageListBean> records = new ArrayList<>();
    /**
     * Fixed at construction; both the holder styling and the color of zero or negative results
     * depend on it.
     */
    private boolean darkTheme;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createRecordViewHolder( viewGroup,  i);
    }

    public QuizRecordAdapter(boolean darkTheme){
        this.darkTheme = darkTheme;
    }

    @NonNull
    public RecordViewHolder createRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_record_item, parent, false);
        return new RecordViewHolder(view,darkTheme);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        QuizRecordBean.DataBean.PageListBean record = records.get(position) ;
        // The first row always shows its date. Later rows show it only when their formatted date
        // differs from the previous record's; for example, two bets on the same day share one
        // header. Every branch sets visibility explicitly because holders are recycled.
        if(position == 0){
            ((RecordViewHolder)recyclerViewHolder).tvDate.setVisibility(View.VISIBLE);
            ((RecordViewHolder)recyclerViewHolder).tvDate.setText(CommonUtil.formatDateFromMillisString(record.getBetTime()));
        }else if(position > 0){
            // 与上一条日期不同时才显示日期
            if(!CommonUtil.formatDateFromMillisString(records.get(position-1).getBetTime()).equals(CommonUtil.formatDateFromMillisString(record.getBetTime()))){
                ((RecordViewHolder)recyclerViewHolder).tvDate.setVisibility(View.VISIBLE);
                ((RecordViewHolder)recyclerViewHolder).tvDate.setText(CommonUtil.formatDateFromMillisString(record.getBetTime()));
            }else{
                ((RecordViewHolder)recyclerViewHolder).tvDate.setVisibility(View.GONE);
            }
        }
        // Text direction is adjusted only when the layout is right-to-left.
        if (CommonUtil.isRtlLayout()) {
            CommonUtil.setTextDirectionForLocale(((RecordViewHolder)recyclerViewHolder).tvTitle);
            CommonUtil.setTextDirectionForLocale(((RecordViewHolder)recyclerViewHolder).tvContent);
        }
        ((RecordViewHolder)recyclerViewHolder).tvTitle.setText(record.getTitle());
        ((RecordViewHolder)recyclerViewHolder).tvBet.setText(String.valueOf(record.getBetNum()));
        ((RecordViewHolder)recyclerViewHolder).tvContent.setText(record.getBetItem());
        // A positive gain gets a leading plus and the win color, so 50 shows as "+ 50". Zero or a
        // loss shows the raw number, such as 0 or -20, in a color chosen by theme.
        if(record.getBetGain()>0){
            String resultTxt = String.format("+ %1$s", String.valueOf(record.getBetGain()));
            ((RecordViewHolder)recyclerViewHolder).tvResult.setText(resultTxt);
            ((RecordViewHolder)recyclerViewHolder).tvResult.setTextColor(ResourceUtils.getColor(R.color.color_11ebdc));
        }else {
            ((RecordViewHolder) recyclerViewHolder).tvResult.setText(String.valueOf(record.getBetGain()));
            int current_color = darkTheme ? R.color.color_6b7886 :R.color.color_999999;
            ((RecordViewHolder) recyclerViewHolder).tvResult.setTextColor(ResourceUtils.getColor(current_color));
        }
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use the default view type, so the type argument passed to onCreateViewHolder
        // plays no part in inflation.
        return super.getItemViewType(position);
    }

    public void addRecords(int page,List<QuizRecordBean.DataBean.PageListBean> list) {
        // Page 0 replaces the list and later pages append to it: page 0 with 20 items, then page 1
        // with 20, gives 40 rows. list must not be null, or addAll throws. Redrawing every row
        // also rechecks the first appended row's date header against the last old record.
        if(page == 0){
            records.clear();
        }
        records.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the row views bound by ButterKnife. With the dark flag, the constructor repaints
     * backgrounds and text colors once; otherwise the views keep the look set in the layout.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llt_root)
        LinearLayout lltRoot;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ctl_content)
        ConstraintLayout ctlContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_bet)
        TextView tvBet;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.view1)
        TextView view1;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view2)
        TextView view2;

        RecordViewHolder(View view, boolean isDarkTheme) {
            super(view);
            ButterKnife.bind(this, view);
            if (isDarkTheme){
                // Each view's drawable background is removed before the solid dark-theme color is
                // applied.
                lltRoot.setBackgroundResource(0);
                lltRoot.setBackgroundColor(ResourceUtils.getColor(R.color.color_1b2228));
                tvDate.setBackgroundResource(0);
                tvDate.setBackgroundColor(ResourceUtils.getColor(R.color.color_101416));
                tvDate.setTextColor(ResourceUtils.getColor(R.color.color_485a6b));
                ctlContent.setBackgroundResource(0);
                ctlContent.setBackgroundColor(ResourceUtils.getColor(R.color.color_101416));
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_f0f8ff));
                tvContent.setTextColor(ResourceUtils.getColor(R.color.color_6b7886));
                tvBet.setTextColor(ResourceUtils.getColor(R.color.color_f0f8ff));
            }
        }

    }

}
