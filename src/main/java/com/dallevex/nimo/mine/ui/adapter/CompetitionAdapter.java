/*
 * Turns server Content entries into CompetitionBean rows and shows them in a RecyclerView.
 * updateContents drops entries it has already received, converts the rest, and adds them at the
 * end or the start of the list. When it prepends a batch, it also picks a row to select, measured
 * against nowTime, so setNowTime has to come first. Rows with exactly two teams use a score layout
 * and all other rows use a generic one. Both layouts share the same highlight padding and the same
 * status-driven action button, whose clicks go to the listener given to setOnBtnClickListener.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.account.bean.TeamBean;
import com.dallevex.nimo.repository.mine.bean.CompetitionBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Row positions are indexes into competitions. The contents list keeps every raw entry received,
 * so later batches can be de-duplicated against it.
 */
public class CompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CompetitionBean> competitions;
    /**
     * Raw server entries already accepted. updateContents checks new entries against this list
     * with contains, so duplicate detection depends on Content.equals.
     */
    private List<CompetitionListResponse.Content> contents;

    /**
     * Both formats use Locale.ENGLISH, so the formatted digits and the later parse back with
     * dateFormat do not depend on the device locale.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    private int largePadding;
    private int smallPadding;
    private int highlightPadding;

    private OnBtnClickListener onBtnClickListener;

    private int normalBottomPadding;
    private int normalTopPadding;
    /**
     * nextIndex and prevIndex are scratch results of the selection search in updateContents. Both
     * are reset before each search.
     */
    private int nextIndex = -1;
    private int prevIndex = -1;
    /**
     * -1 means no row is highlighted. onBindViewHolder only highlights when this is above zero and
     * equals the row's competitionId.
     */
    private long highlightedId = -1;
    /**
     * Reference time for choosing the selected row. Until setNowTime is called it is 0, so any
     * start date after the epoch gives a negative diff and the first non-today row stops the
     * search.
     */
    private long nowTime;
    private int selectedIndex = -1;

    public CompetitionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        competitions = new ArrayList<>();
        contents = new ArrayList<>();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH);

        // The highlight padding and the normal padding are built so the vertical spacing matches.
        // A highlighted row gets 8dp on its frame plus 5.5dp and 13dp on its inner layout. A
        // normal row gets 0 on its frame and 8+5.5=13.5dp top and 8+13=21dp bottom on its inner
        // layout. Highlighting therefore does not change the row height.
        highlightPadding = DensityUtil.dip2px(NiMoApplication.getContext(), 8f);
        largePadding = DensityUtil.dip2px(NiMoApplication.getContext(), 13f);
        smallPadding = DensityUtil.dip2px(NiMoApplication.getContext(), 5.5f);
        normalBottomPadding = highlightPadding+largePadding;
        normalTopPadding = highlightPadding+smallPadding;
    }

    /**
     * Adapter position chosen by the last non-empty updateContents call. It is -1 before any such
     * call.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only read by the selection search in updateContents for direction 0, so it must be set
     * before that call.
     */
    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * @param contentList new contents; entries already present are removed from it
     * @param direction   1 appends the items, any other value prepends them
     */
    public void updateContents(
            List<CompetitionListResponse.Content> contentList, int direction) {
        // The caller's list is changed: duplicates are removed from it, so afterwards it holds
        // only the entries that were turned into rows.
        List<CompetitionBean> tempItems = new ArrayList<>();
        // Wall-clock time, separate from nowTime. It is only used to compare against endDate for
        // the -99 status below.
        long now = System.currentTimeMillis();
        if (contentList != null && contentList.size() > 0) {
            Iterator<CompetitionListResponse.Content> contentIterator = contentList.iterator();
            while (contentIterator.hasNext()) {
                CompetitionListResponse.Content content = contentIterator.next();
                if (contents.contains(content)) {
                    contentIterator.remove();
                    continue;
                }

                CompetitionBean tempItem = new CompetitionBean();

                tempItem.competitionId = content.scheduleId;
                tempItem.competitionName = content.scheduleName;
                tempItem.competitionStatus = content.scheduleStatus;
                tempItem.eventLogo = content.eventLogo;
                tempItem.eventTitle = content.eventTitle;
                tempItem.roomId = content.roomId;
                tempItem.anchorId = content.anchorId;
                tempItem.lcid = content.lcid;
                tempItem.endDate = content.endDate;
                tempItem.videoId = content.videoId;
                // startDate is moved from UTC to local time once, then formatted twice:
                // "yyyy-MM-dd" for grouping and parsing, and "MM-dd HH:mm" for display.
                String startTime = TimeUtils.convertUtcToLocal(content.startDate);
                tempItem.startDate = TimeUtils.reformatDate(startTime, dateFormat);
                tempItem.startTime = TimeUtils.reformatDate(startTime, timeFormat);

                // Type 3 is the default and selects the generic layout. Only an entry with exactly
                // two teams becomes type 2, which is what lets the two-team binding read teamList
                // indexes 0 and 1 without a size check.
                tempItem.itemType = 3;

                // Statuses 3 and 5 become -99 only when a videoId exists and endDate is earlier
                // than the current system time in milliseconds. -99 then gets its own button case
                // and still shows scores.
                if (tempItem.competitionStatus == 3 || tempItem.competitionStatus == 5){
                    if (!TextUtils.isEmpty(tempItem.videoId) && tempItem.endDate < now){
                        tempItem.competitionStatus = -99;
                    }
                }

                if (content.teamList != null) {
                    if (content.teamList.size() == 2) {
                        tempItem.itemType = 2;
                    }

                    tempItem.teamList.addAll(content.teamList);
                }

                // Today's date string is replaced by the localized "today" text. The selection
                // search below finds today's row by comparing against that same text.
                if (TimeUtils.isTodayDate(tempItem.startDate, dateFormat)) {
                    tempItem.startDate = ResourceUtils.getString(R.string.nimo_today);
                }

                tempItems.add(tempItem);
            }

            // Only the surviving, de-duplicated entries are recorded, because the iterator removed
            // the repeats from contentList.
            contents.addAll(contentList);


            if (direction == 1) {
                appendItems(tempItems);
            } else {
                prependItems(tempItems);
            }

            // The search only runs for direction 0, which prepends. Indexes into tempItems
            // therefore equal adapter positions. Any other direction, or a batch of one, selects
            // position 0.
            if (direction == 0 && tempItems.size() > 1) {
                long timeDiff = 0;
                long prevDiff = 0;
                selectedIndex = -1;
                prevIndex = -1;
                nextIndex = -1;

                String today = ResourceUtils.getString(R.string.nimo_today);

                // select today's item, otherwise the item closest to nowTime
                for (int i = 0; i < tempItems.size(); i++) {

                    long date = TimeUtils.parseDateMillis(tempItems.get(i).startDate, dateFormat);
                    // A positive diff means the row starts before nowTime and a negative diff
                    // means after. Rows are assumed to be in start order: the search keeps the
                    // last earlier row and stops at the first later one.
                    long diff = nowTime- date;

                    if (today.equals(tempItems.get(i).startDate)) {
                        selectedIndex = i;
                        break;
                    } else if (diff > 0) {
                        prevIndex = i;
                        prevDiff = diff;
                    } else if (diff < 0) {
                        nextIndex = i;
                        timeDiff = diff;
                        break;
                    } else {
                        selectedIndex = i;
                        break;
                    }
                }

                // selectedIndex, prevIndex and nextIndex are reset above, so this fallback runs
                // only when the loop selected nothing.
                if (selectedIndex == -1) {
                    // Example: nowTime is day 10 and the rows are days 8, 9 and 12. prevIndex=1
                    // with prevDiff=1 day, and nextIndex=2 with timeDiff=-2 days. Since 2>1, the
                    // closer earlier row, index 1, is chosen. On a tie the later row wins.
                    if (timeDiff == 0 && prevDiff != 0) {
                        selectedIndex = prevIndex;
                    } else if (timeDiff != 0 && prevDiff == 0) {
                        selectedIndex = nextIndex;
                    } else {
                        if (Math.abs(timeDiff) > Math.abs(prevDiff)) {
                            selectedIndex = prevIndex;
                        } else {
                            selectedIndex = nextIndex;
                        }
                    }
                }
            } else {
                selectedIndex = 0;
            }
        }
    }

    /**
     * Only the first row with this id changes, and only that row is rebound. The status is stored
     * as given, without the -99 mapping from updateContents.
     */
    public void updateCompetitionStatus(long competitionId, int status) {
        for (int i = 0; i < competitions.size(); i++) {
            if (competitions.get(i).competitionId == competitionId) {
                competitions.get(i).competitionStatus = status;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Emptying contents as well lets previously received entries be accepted again. selectedIndex
     * and highlightedId keep their values.
     */
    public void clear() {
        competitions.clear();
        contents.clear();
        notifyDataSetChanged();
    }

    /**
     * A range insert is only reported when rows already existed and new ones arrived. An empty
     * start or an empty batch falls back to a full refresh.
     */
    private void appendItems(List<CompetitionBean> items) {
        int oldItemSize = competitions.size();
        int newItemSize = items.size();
        competitions.addAll(items);

        if (oldItemSize > 0 && newItemSize > 0) {
            notifyItemRangeInserted(oldItemSize, newItemSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * New rows shift every existing position, so the whole list is refreshed rather than reporting
     * a range.
     */
    private void prependItems(List<CompetitionBean> items) {
        competitions.addAll(0, items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (null != competitions) {
            // The type stored by updateContents (2 or 3) picks the layout in onCreateViewHolder.
            return competitions.get(position).itemType;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemCount() {
        return null != competitions ? competitions.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View itemView;
        // Any type other than 2 gets the multiple-teams layout and holder.
        if (viewType == 2) {
            itemView = inflater.inflate(R.layout.item_competition_two_team, parent, false);
            holder = new CompetitionViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.item_competition_multiple_teams, parent, false);
            holder = new CompetitionMultipleTeamsViewHolder(itemView);
        }

        return holder;
    }

    /**
     * Returns null for out-of-range positions instead of throwing.
     */
    public CompetitionBean getItem(int position) {
        if (position >= 0 && position < competitions.size()) {
            return competitions.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns the first matching position, or 0 when no row matches. A miss therefore cannot be
     * told apart from a match at the first row.
     */
    public int indexOfCompetition(long competitionId) {
        for (CompetitionBean bean : competitions) {
            if (bean.competitionId == competitionId) {
                return competitions.indexOf(bean);
            }
        }

        return 0;
    }

    /**
     * Only the given position is rebound here. Another row shows its new highlight state the next
     * time it is bound.
     */
    public void highlight(int position, long id) {
        highlightedId = id;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every view property set below is set on both branches of each condition, because
        // recycled holders keep whatever the previous row left.
        CompetitionBean tempItem = competitions.get(position);
        RecyclerView.ViewHolder mViewHolder = holder;
        int padding = 0;

        if (mViewHolder instanceof CompetitionMultipleTeamsViewHolder) {
            CompetitionMultipleTeamsViewHolder viewHolder = (CompetitionMultipleTeamsViewHolder) mViewHolder;
            // The generic layout has no separate time view, so the start time is appended to the
            // title.
            viewHolder.competitionTitleView.setText(tempItem.competitionName + " " + tempItem.startTime);
            viewHolder.eventTitleView.setText(tempItem.eventTitle);

            ImageLoadManager.getInstance().with(context).url(tempItem.eventLogo)
                    .placeHolder(R.drawable.circle_logo)
                    .error(R.drawable.circle_logo)
                    .into(viewHolder.eventLogoView);

            bindActionButton(viewHolder.actionButton, tempItem);

            if (highlightedId > 0 && highlightedId == tempItem.competitionId) {
                padding = highlightPadding;
                viewHolder.itemFrame.setPadding(padding, padding, padding, padding);
                viewHolder.itemLayout.setPadding(0, smallPadding, 0, largePadding);
                viewHolder.itemLayout
                        .setBackground(context.getResources().getDrawable(R.drawable.mine_competition_item_bg));
            } else {
                viewHolder.itemFrame.setPadding(0, 0, 0, 0);
                viewHolder.itemLayout.setPadding(0, normalTopPadding, 0, normalBottomPadding);
                viewHolder.itemLayout
                        .setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

        } else if (holder instanceof CompetitionViewHolder) {
            CompetitionViewHolder viewHolder = (CompetitionViewHolder) mViewHolder;
            viewHolder.competitionTimeView.setText(tempItem.startTime);
            viewHolder.competitionTitleView.setText(tempItem.competitionName);
            viewHolder.eventTitleView.setText(tempItem.eventTitle);
            // teamList holds exactly two teams here, because itemType 2 is only set for that size.
            // The cast to TeamBean is needed as the list is read untyped.
            viewHolder.leftTeamNameView.setText(((TeamBean) tempItem.teamList.get(0)).teamName);
            viewHolder.rightTeamNameView.setText(((TeamBean) tempItem.teamList.get(1)).teamName);

            ImageLoadManager.getInstance().with(context).url(tempItem.eventLogo)
                    .placeHolder(R.drawable.circle_logo)
                    .error(R.drawable.circle_logo)
                    .into(viewHolder.eventLogoView);
            ImageLoadManager.getInstance().with(context).url(((TeamBean) tempItem.teamList.get(0)).teamLogo)
                    .placeHolder(R.drawable.team_default_logo)
                    .error(R.drawable.team_default_logo)
                    .into(viewHolder.leftTeamLogo);
            ImageLoadManager.getInstance().with(context).url(((TeamBean) tempItem.teamList.get(1)).teamLogo)
                    .placeHolder(R.drawable.team_default_logo)
                    .error(R.drawable.team_default_logo)
                    .into(viewHolder.rightTeamLogo);

            bindActionButton(viewHolder.actionButton, tempItem);
            // Statuses 5, 3 and -99 show the score layout in place of the start time. All other
            // statuses show the time and hide the scores.
            if (tempItem.competitionStatus == 5
                    || tempItem.competitionStatus == 3 || tempItem.competitionStatus == -99) {
                viewHolder.leftScoreView.setText(((TeamBean) tempItem.teamList.get(0)).score+"");
                viewHolder.rightScoreView.setText(((TeamBean) tempItem.teamList.get(1)).score+"");

                viewHolder.competitionTimeView.setVisibility(View.GONE);
                viewHolder.scoreLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.competitionTimeView.setVisibility(View.VISIBLE);
                viewHolder.scoreLayout.setVisibility(View.GONE);
            }

            if (highlightedId > 0 && highlightedId == tempItem.competitionId) {
                padding = highlightPadding;
                viewHolder.itemFrame.setPadding(padding, padding, padding, padding);
                viewHolder.itemLayout.setPadding(0, smallPadding, 0, largePadding);
                viewHolder.itemLayout
                        .setBackground(context.getResources().getDrawable(R.drawable.mine_competition_item_bg));
            } else {
                viewHolder.itemFrame.setPadding(0, 0, 0, 0);
                viewHolder.itemLayout.setPadding(0, normalTopPadding, 0, normalBottomPadding);
                viewHolder.itemLayout
                        .setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }

        // The bound bean is stored on the row view, so code holding only the view can read it
        // back.
        holder.itemView.setTag(tempItem);

    }

    /**
     * Visibility, clickability and padding are reset on every bind before the status switch,
     * because a recycled button may have been hidden or made unclickable for an earlier row.
     */
    private void bindActionButton(final TextView actionButton, final CompetitionBean tempItem){

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setClickable(true);
        actionButton.setPadding(DensityUtil.dip2px(context, 9), 0, DensityUtil.dip2px(context, 9), 0);
        // The listener captures the bean bound at this moment and calls onBtnClickListener at
        // click time. setOnBtnClickListener must therefore have been called before a click
        // arrives.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClickListener.onButtonClick(actionButton, tempItem);
            }
        });

        switch (tempItem.competitionStatus) {
            case 1:
                actionButton.setText(context.getResources().getString(2131755860));
                actionButton.setTextColor(context.getResources().getColor(2131100793));
                actionButton.setBackground(context.getResources().getDrawable(2131231445));
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            case 3:
                actionButton.setText(context.getResources().getString(2131755867));
                actionButton.setTextColor(context.getResources().getColor(2131100794));
                actionButton.setBackground(context.getResources().getDrawable(2131231428));
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                // Status 3 is the only case that leaves the button visible but not clickable.
                actionButton.setClickable(false);
                break;
            case 4:
                actionButton.setText(context.getResources().getString(2131755863));
                actionButton.setTextColor(context.getResources().getColor(2131100794));
                actionButton.setTextColor(context.getResources().getColor(2131100402));
                actionButton.setBackground(context.getResources().getDrawable(2131231429));
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            case 5:
                actionButton.setText(context.getResources().getString(2131755868));
                actionButton.setTextColor(context.getResources().getColor(2131100794));
                actionButton.setBackground(context.getResources().getDrawable(2131231418));
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;

            case 2:
                actionButton.setText(context.getResources().getString(2131755866));
                actionButton.setTextColor(context.getResources().getColor(2131100794));
                actionButton.setPadding(DensityUtil.dip2px(context, 9), 0, DensityUtil.dip2px(context, 9), 0);
                actionButton.setBackground(context.getResources().getDrawable(2131231440));
                // Status 2 is the only case with a leading compound drawable. The other cases
                // clear it, so a recycled button does not keep it.
                actionButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2131232001),null,null,null);
                break;
            case -99:
                actionButton.setText(context.getResources().getString(2131756458));
                actionButton.setTextColor(context.getResources().getColor(2131100794));
                actionButton.setBackground(context.getResources().getDrawable(2131231418));
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            default:
                // INVISIBLE rather than GONE keeps the button's space in the row for unknown
                // statuses.
                actionButton.setVisibility(View.INVISIBLE);
                break;
        }

    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Receives the tapped button and the bean its row was bound with.
     */
    public interface OnBtnClickListener {
        void onButtonClick(TextView btn, CompetitionBean tempItem);
    }

    /**
     * Holds the views of the two-team layout, looked up once per inflation and reused across
     * binds.
     */
    public static class CompetitionViewHolder extends RecyclerView.ViewHolder {
        TextView competitionTitleView;
        TextView competitionTimeView;
        TextView eventTitleView;
        ImageView eventLogoView;
        LinearLayout scoreLayout;
        TextView leftTeamNameView;
        TextView rightTeamNameView;
        TextView leftScoreView;
        TextView rightScoreView;
        ImageView leftTeamLogo;
        ImageView rightTeamLogo;
        TextView actionButton;
        FrameLayout itemFrame;
        RelativeLayout itemLayout;

        public CompetitionViewHolder(View itemView) {
            super(itemView);

            leftTeamLogo = (ImageView) itemView.findViewById(R.id.imv_left_team_logo);
            rightTeamLogo = (ImageView)  itemView.findViewById(R.id.imv_right_team_logo);
            eventLogoView = (ImageView) itemView.findViewById(R.id.imv_event_logo);
            eventTitleView = (TextView)  itemView.findViewById(R.id.txt_event_title);
            leftTeamNameView = (TextView)  itemView.findViewById(R.id.txt_left_team_name);
            rightTeamNameView = (TextView)  itemView.findViewById(R.id.txt_right_team_name);
            competitionTimeView = (TextView)  itemView.findViewById(R.id.txt_competition_time);
             competitionTitleView = (TextView)  itemView.findViewById(R.id.txt_competition_title);
            actionButton = (TextView)  itemView.findViewById(R.id.txt_btn_action);
            rightScoreView = (TextView)  itemView.findViewById(R.id.txt_right_score);
            leftScoreView = (TextView)  itemView.findViewById(R.id.txt_left_score);
            scoreLayout = (LinearLayout)  itemView.findViewById(R.id.llt_score);
            itemFrame = (FrameLayout)  itemView.findViewById(R.id.flt_item);
            itemLayout = (RelativeLayout)  itemView.findViewById(R.id.rlt_item);

        }
    }

    /**
     * Holds the views of the generic layout. Its inner item layout is a LinearLayout but takes the
     * same highlight padding as the two-team row.
     */
    public static class CompetitionMultipleTeamsViewHolder extends RecyclerView.ViewHolder {
        TextView competitionTitleView;
        TextView eventTitleView;
        ImageView eventLogoView;
        TextView actionButton;
        FrameLayout itemFrame;
        LinearLayout itemLayout;
        public CompetitionMultipleTeamsViewHolder(View itemView) {
            super(itemView);

            eventLogoView = (ImageView)  itemView.findViewById(R.id.imv_event_logo);
            eventTitleView = (TextView)  itemView.findViewById(R.id.txt_event_title);
            competitionTitleView = (TextView)  itemView.findViewById(R.id.txt_competition_title);
            actionButton = (TextView)  itemView.findViewById(R.id.txt_btn_action);
            itemFrame = (FrameLayout)  itemView.findViewById(R.id.flt_item);
            itemLayout = (LinearLayout)  itemView.findViewById(R.id.llt_item);

        }
    }
}
