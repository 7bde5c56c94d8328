/*
 * Feeds a ViewPager with activity banner pages. setActivities copies the list, and getCount
 * stretches it into a long virtual range when there are two or more activities; getRealPosition
 * folds each pager position back to a list index. instantiateItem binds one page, reusing the
 * single view kept by destroyItem when there is one, and wires two click targets that report to an
 * optional BannerViewClickListener and to DataTrackerManager through trackClick. The button's text
 * and style come from the activity's status, jumpType and booked flag. sourceType, set at
 * construction or by setSource, decides the "from" value of every tracked click.
 */
package com.dallevex.nimo.common.widget.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private static final int LOOP_MULTIPLIER = 1000 * 4; // multiplies the page count so the banner can loop
    private final Context context;
    /**
     * Owned copy of the data; setActivities replaces its contents rather than the reference.
     */
    private List<ActivityEventBean.Activity> activities = new ArrayList<>(1);
    /**
     * Pool of detached page views; destroyItem keeps at most one entry in it.
     */
    private LinkedList<View> recycledViews = new LinkedList<>();
    /**
     * May be null; clicks are still tracked without it.
     */
    EventBannerViewContainer.BannerViewClickListener clickListener;
    EventBannerViewContainer container;
    /**
     * 0 reports clicks as coming from "recommend", any other value as from "search".
     */
    int sourceType;

    public BannerAdapter(Context context, EventBannerViewContainer container , int sourceType) {
        this.context = context;
        this.container = container;
        this.sourceType = sourceType;
    }

    /**
     * A null list is ignored and the old pages stay. Otherwise the items are copied, so later adds
     * or removes on the caller's list do not reach the pager until this is called again.
     */
    public void setActivities(List<ActivityEventBean.Activity> activities) {
        if (null != activities) {
            this.activities.clear();
            this.activities.addAll(activities);
            // Together with getItemPosition returning POSITION_NONE, this makes the pager rebuild
            // every page with the new data.
            notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // May be null when the position is past getCount or maps outside the list; the page is
        // then added without any binding.
        ActivityEventBean.Activity activity = getActivity(position);

        View view ;
        final ViewHolder viewHolder;
        // Both branches add the view to the container themselves, since inflation uses
        // attachToRoot false, and the view itself is returned as the page key.
        if (recycledViews.size() == 0) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.event_item_view, container, false);
            container.addView(view);
            viewHolder = new ViewHolder();
            viewHolder.icon = view.findViewById(R.id.iv_event_img);
            viewHolder.title = view.findViewById(R.id.tv_title);
            viewHolder.time = view.findViewById(R.id.tv_time);
            viewHolder.booked = view.findViewById(R.id.tv_booked);
            viewHolder.reserve = view.findViewById(R.id.tv_reserve);
            view.setTag(viewHolder);
        } else {
            // Reused views carry their ViewHolder in the tag, so the child lookups are not
            // repeated.
            view = recycledViews.removeFirst();
            container.addView(view);
            viewHolder = (ViewHolder) view.getTag();
        }
        if (activity != null) {
            // status drives both the button label and the listener call the button makes: 1 checks
            // jumpType and then booked, 2 checks booked, and 3 only shows a grey label.
            final int status = activity.getStatus();
            // Tapping anywhere on the page opens the activity by its configId and logs the area
            // click event.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.onBannerClick(activity.getConfigId());
                    }
                    trackClick(activity,"usr/click/activity_center/area");
                }
            });
            // Every tap on the button is tracked, but the listener is called only in these cases.
            // Status 1 with jumpType 1 opens the url, jumpType 2 goes to the room, and otherwise
            // an unbooked activity triggers onActivityShow. Status 2 with booked 0 triggers
            // onActivityClick, so a booked activity produces no listener call.
            viewHolder.reserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        if (status == 1){
                            if (activity.jumpType == 1){
                                clickListener.onUrlClick(activity.url);
                            }else if (activity.jumpType == 2) {
                                clickListener.onStatusClick(activity.roomId,activity.getUdbUserId());
                            }else if (activity.booked == 0){
                                clickListener.onActivityShow(activity.getActivityId(),activity.getTitle(),activity.getStartTime(),activity.getEndTime());
                            }
                        }else if (status == 2){
                            if (activity.getBooked() == 0)
                                clickListener.onActivityClick(activity.getActivityId(),activity.getTitle(),activity.getStartTime(),activity.getEndTime());
                        }
                    }

                    trackClick(activity,"usr/click/activity_center/button");
                }
            });
            // An empty icon URL skips the loader and sets the default logo directly; otherwise the
            // same logo is shown while loading and on error.
            if (!TextUtils.isEmpty(activity.icon)){
                ImageLoadManager.getInstance().with(context).url(activity.icon).placeHolder(R.drawable.event_logo)
                        .error(R.drawable.event_logo).into(viewHolder.icon);
            }else {
                viewHolder.icon.setImageResource(R.drawable.event_logo);
            }

            viewHolder.title.setText(activity.title);
            String date = TimeUtils.formatDateTimeLocal(activity.getStartTime());
            viewHolder.time.setText(date);
            viewHolder.booked.setText(String.format(ResourceUtils.getString(R.string.activity_center5), String.valueOf(activity.getBookedNum())));
            // Filled purple with white text is the status 1 default. Only the booked case switches
            // to an outline (dp1 stroke, dp4 corners) with purple text. jumpType is checked before
            // booked, so a jump activity never shows the booked label.
            if (status == 1){
                viewHolder.reserve.setTextColor(ResourceUtils.getColor(R.color.common_text_white));
                viewHolder.reserve.setBackground(new CornersDrawable(context.getResources().getColor(R.color.common_borderbutton_purple), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)));
                if (activity.jumpType == 1){
                    viewHolder.reserve.setText(ResourceUtils.getString(R.string.activity_center8));
                }else if (activity.jumpType == 2){
                    viewHolder.reserve.setText(ResourceUtils.getString(R.string.activity_center7));
                }else if (activity.booked == 1) {
                    viewHolder.reserve.setText(ResourceUtils.getString(R.string.activity_center9));
                    viewHolder.reserve.setTextColor(ResourceUtils.getColor(R.color.common_borderbutton_purple));
                    viewHolder.reserve.setBackground(new CornersDrawable(context.getResources().getColor(R.color.common_borderbutton_purple), (int) (NiMoApplication.getContext().getResources().getDimension(R.dimen.dp1)), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)));
                } else {
                    viewHolder.reserve.setText(ResourceUtils.getString(R.string.activity_center6));
                }
            }else if (status == 2){
                // Status 2 uses the same booked outline or filled style as status 1, without jump
                // types.
                if (activity.getBooked() == 1){
                    viewHolder.reserve.setText(ResourceUtils.getString(R.string.activity_center9));
                    viewHolder.reserve.setTextColor(ResourceUtils.getColor(R.color.common_borderbutton_purple));
                    viewHolder.reserve.setBackground(new CornersDrawable(context.getResources().getColor(R.color.common_borderbutton_purple), (int) (NiMoApplication.getContext().getResources().getDimension(R.dimen.dp1)), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)));
                }else {
                    viewHolder.reserve.setTextColor(ResourceUtils.getColor(R.color.common_text_white));
                    viewHolder.reserve.setBackground(new CornersDrawable(context.getResources().getColor(R.color.common_borderbutton_purple), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)));
                    viewHolder.reserve.setText(ResourceUtils.getString(R.string.activity_center6));
                }
            }else if (status == 3){
                // Status 3 shows a grey filled button; tapping it makes no listener call.
                viewHolder.reserve.setTextColor(ResourceUtils.getColor(R.color.common_text_white));
                viewHolder.reserve.setBackground(new CornersDrawable(context.getResources().getColor(R.color.color_ced0d8), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)));
                viewHolder.reserve.setText(ResourceUtils.getString(R.string.activity_center3));
            }
        }
        return view;
    }

    /**
     * Sends one tracking event named by what, carrying the activity id, current user id, status
     * label and source. The "type" entry, taken from EventActivityMrg's status text, is added only
     * for the button event.
     */
    private void trackClick(ActivityEventBean.Activity activity,String what){
        HashMap<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(activity.getActivityId()));
        param.put("user_id", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        param.put("status", EventActivityMrg.getInstance().getStatusLabel(activity.getStatus()));
        if (what.equals("usr/click/activity_center/button")) {
            param.put("type", EventActivityMrg.getInstance().getStatusText(activity));
        }
        param.put("from",  sourceType == 0 ? "recommend" : "search");
        DataTrackerManager.getInstance().trackEventWithoutExtra(what, param);
    }

    /**
     * Caches the five child views of one page, so rebinding a recycled view needs no findViewById.
     */
    private class ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView time;
        private TextView booked;
        private TextView reserve ;

    }

    /**
     * Clearing before adding keeps at most one recycled view, so the pager holds its live pages
     * plus this single spare.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        if (recycledViews.size() > 0) {
            recycledViews.clear();
        }
        recycledViews.add(view);
    }


    /**
     * With 0 or 1 activity the pager shows the plain count and cannot loop. With 2 or more it
     * loops, e.g. 3 activities report 3 × 4000 = 12000 virtual pages.
     */
    @Override
    public int getCount() {
        int activityCount = getActivityCount();
        if (activityCount <= 1) {
            return activities.size();
        }
        return activityCount * LOOP_MULTIPLIER;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, as returned from instantiateItem.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as changed on notifyDataSetChanged, so existing pages are destroyed
        // and rebuilt.
        return POSITION_NONE;
    }

    public int getActivityCount() {
        return activities == null ? 0 : activities.size();
    }

    /**
     * Returns null for positions at or past getCount, or whose folded index falls outside the
     * list; e.g. position -1 with 3 activities gives -1 % 3 = -1.
     */
    ActivityEventBean.Activity getActivity(int position) {
        ActivityEventBean.Activity data = null;
        if (position < getCount()) {
            int realPosition = getRealPosition(position);
            if (realPosition >= 0 && realPosition < activities.size()) {
                data = activities.get(realPosition);
            }
        }
        return data;
    }

    /**
     * Folds a virtual position to a list index, e.g. with 3 activities position 7 gives 7 % 3 = 1.
     * Needs at least one activity, since the count is the divisor.
     */
    public int getRealPosition(int position) {
        return position % getActivityCount();
    }

    /**
     * Changes only the "from" value of clicks tracked afterwards.
     */
    public void setSource(int type){
        this.sourceType = type;
    }

    /**
     * Also affects pages already bound, since their handlers read the field when tapped.
     */
    public void setClickListener(EventBannerViewContainer.BannerViewClickListener listener){
        clickListener = listener;
    }
}
