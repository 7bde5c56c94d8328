/*
 * Builds the events header in code: an optional title row and a horizontal list of cards, fed from
 * the view's own copy of the events. setEventsData replaces that copy and rebinds every card. The
 * inner adapter reads the copy directly and appends one extra cell for more events when the view
 * was built with showMore and has at least one event. Clicks on the title, a card, its button or
 * the extra cell go to the listener set last, and nothing happens while none is set.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of a category page listing the game's events (match schedule) in a row of cards: the
 * event's name and a button whose text follows the event's status (1 remind me, 2 live, 3 ended,
 * 4 reminder set, 5 replay). A title row above the cards, and an entry to more events after them,
 * are shown when asked for.
 */
public class EventsView extends LinearLayout {

    /**
     * Callbacks get the event and its position among the cards; the extra cell reports no item.
     */
    public interface OnEventClickListener {
        /**
         * The entry to more events after the cards.
         */
        void onLoadMore();

        void onEventClick(EventsDataBean.Schedule.ScheduleBean item, int position);

        void onEventButtonClick(EventsDataBean.Schedule.ScheduleBean item, View view, int position);

        /**
         * The title row (the competition the events belong to).
         */
        void onCompetitionClick(EventsDataBean.Schedule.ScheduleBean item, int position);
    }

    private final List<EventsDataBean.Schedule.ScheduleBean> events = new ArrayList<>();
    private final boolean showMore;
    private final EventsAdapter adapter = new EventsAdapter();
    private OnEventClickListener listener;

    /**
     * showTitle and showMore are fixed for the life of the view; showMore takes effect only
     * through getItemCount.
     */
    public EventsView(Context context, boolean showTitle, boolean showMore) {
        super(context);
        this.showMore = showMore;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12 dp in pixels: the title uses it on three sides, and the card list uses half of it all
        // round.
        int padding = DensityUtil.dip2px(context, 12);
        if (showTitle) {
            TextView title = new TextView(context);
            title.setText(R.string.nimoshow_follow_events);
            title.setPadding(padding, padding, padding, 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title stands for the competition of the first event, so it reports
                    // events.get(0) at position 0 and does nothing before any event is set.
                    if (listener != null && !events.isEmpty()) {
                        listener.onCompetitionClick(events.get(0), 0);
                    }
                }
            });
            addView(title);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEventsData(List<EventsDataBean.Schedule.ScheduleBean> data) {
        events.clear();
        // A null list clears the cards instead of throwing.
        if (data != null) {
            events.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the string resource for a status, or 0 for any other status, which onBindViewHolder
     * takes to mean no button. Statuses do not map to the resources in number order: status 2
     * gives esports_button3 and status 4 gives esports_button2.
     */
    static int buttonText(int scheduleStatus) {
        switch (scheduleStatus) {
            case 1:
                return R.string.esports_button1;
            case 2:
                return R.string.esports_button3;
            case 3:
                return R.string.esports_button4;
            case 4:
                return R.string.esports_button2;
            case 5:
                return R.string.esports_button5;
            default:
                return 0;
        }
    }

    private class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_EVENT = 0;
        private static final int TYPE_MORE = 1;

        @Override
        public int getItemViewType(int position) {
            // Every position past the events is the extra cell. With three events and showMore,
            // getItemCount is 4 and position 3 is TYPE_MORE.
            return position < events.size() ? TYPE_EVENT : TYPE_MORE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = DensityUtil.dip2px(context, 8);
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(VERTICAL);
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            card.setPadding(padding, padding, padding, padding);
            // Event cards are 160 dp wide and the extra cell 80 dp; the height wraps the content.
            card.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dip2px(context,
                    viewType == TYPE_EVENT ? 160 : 80), ViewGroup.LayoutParams.WRAP_CONTENT));
            // Child 0 of every card is this name text, and child 1 of an event card is its button.
            // onBindViewHolder finds them by these indexes, so the order of the addView calls must
            // stay.
            TextView name = new TextView(context);
            name.setMaxLines(2);
            card.addView(name);
            if (viewType == TYPE_EVENT) {
                TextView button = new TextView(context);
                button.setPadding(padding, padding / 2, padding, padding / 2);
                card.addView(button);
            } else {
                name.setText(R.string.str_live_explore_more);
            }
            return new RecyclerView.ViewHolder(card) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout card = (LinearLayout) holder.itemView;
            // The extra cell has no child 1, so the method returns before the button is looked up;
            // the cell's text was set once when it was created.
            if (getItemViewType(position) == TYPE_MORE) {
                card.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                    }
                });
                return;
            }
            final EventsDataBean.Schedule.ScheduleBean item = events.get(position);
            // Listeners are replaced on each bind because holders are recycled, and they report
            // the position as it was at bind time.
            final int index = position;
            ((TextView) card.getChildAt(0)).setText(item.getEventName());
            TextView button = (TextView) card.getChildAt(1);
            int text = buttonText(item.getScheduleStatus());
            // A status with no button text hides the button, so a recycled card does not keep the
            // text of an earlier event.
            if (text != 0) {
                button.setText(text);
                button.setVisibility(VISIBLE);
            } else {
                button.setVisibility(GONE);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEventButtonClick(item, v, index);
                    }
                }
            });
            card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEventClick(item, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The events plus the extra cell; with no events nothing is shown, not even the extra
            // cell.
            return events.size() + (showMore && !events.isEmpty() ? 1 : 0);
        }
    }
}
