/*
 * Hosts a banner of activities with a status label and a link to the full activity list, and turns
 * banner clicks into navigation. initView inflates the layout and connects an
 * EventBannerViewContainer to its click callbacks, indicator and status text; in compact mode it
 * hides the header views. setMarqueeViewData sizes the banner and feeds it, and onActivityBooked
 * later updates one activity in that same list and pushes it again. A logged-in user's subscribe
 * request goes to the EventClickListener. Otherwise the request is parked in EventActivityMrg and
 * the login page opens.
 */
package com.dallevex.nimo.common.widget.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.entity.common.ActivitySubscribeBean;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.utils.Constant;

import java.util.List;

/**
 * 活动
 */

public class EventBannerView extends FrameLayout {
    private Context context;
    /**
     * Receives subscribe requests from logged-in users; when null, such taps only stop autoplay.
     */
    EventClickListener listener;

    private EventBannerViewContainer bannerContainer;
    private TextView statusView;
    private TextView moreView;
    private ImageView moreIconView;
    private TextView gapView;
    /**
     * The list last passed to setMarqueeViewData, kept by reference so onActivityBooked can change
     * its items.
     */
    private List<ActivityEventBean.Activity> activities;
    /**
     * Only the two-argument constructor sets this; the other constructors leave the full layout.
     */
    private boolean compact;
    public EventBannerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventBannerView(Context context,boolean compact) {
        super(context);
        this.context = context;
        // Assigned before initView, because the compact layout is applied only during inflation.
        this.compact = compact;
        initView();
    }

    public EventBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EventBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.event_banner_layout,this , true);
        bannerContainer = view.findViewById(R.id.marquee_view);
        statusView = view.findViewById(R.id.event_status);
         moreView = view.findViewById(R.id.tv_event_more);
         moreIconView = view.findViewById(R.id.iv_event_more);
         gapView = view.findViewById(R.id.tv_gap);
        bannerContainer.setClickListener(new EventBannerViewContainer.BannerViewClickListener() {
            @Override
            public void onBannerClick(long configId) {
                // Opens the activity's web page: the shared activity URL with the configId
                // appended.
                WebBrowserActivity.startPage(getContext(), Constant.ACTIVITY_URL + configId,"");
            }

            @Override
            public void onActivityClick(long activityId,String title,long startTime,long endTime) {
                // The title gets a fixed prefix before it is stored or passed on.
                final String title_desc = "Nimo TV:" + title;
                bannerContainer.stopAutoPlay();
                // Without a login, the subscribe data is stored in EventActivityMrg and the login
                // screen opens by class name; the listener is not called on that path.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    EventActivityMrg.getInstance().setSubscribeBean(new ActivitySubscribeBean(title_desc, startTime, endTime, activityId));
                    PageFly.startPage(getContext(), "com.dallevex.nimo.account.ui.LoginActivity");
                } else {
                    if (listener != null)
                        listener.onSubscribeClick(activityId,title_desc,startTime,endTime);
                }
            }

            @Override
            public void onStatusClick(long roomId, long anchorId) {
                // The living room is targeted by class name, with the source tagged as
                // search_streamer and the room and anchor ids as extras. LivingFloatingVideoUtil
                // launches it instead of a direct startActivity.
                Intent intent = new Intent();
                intent.setClassName(EventBannerView.this.context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");

                Bundle bundle = new Bundle();
                bundle.putString("from", "search_streamer");
                bundle.putLong("roomId", roomId);
                bundle.putLong("anchorId", anchorId);

                intent.putExtras(bundle);
                LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(EventBannerView.this.context, intent);
            }

            @Override
            public void onUrlClick(String url) {
                WebBrowserActivity.startPage(getContext(), url,"");
            }

            @Override
            public void onActivityShow(long activityId,String title,long startTime,long endTime) {
                final String title_desc = "Nimo TV:" + title;
                // Same flow as onActivityClick, reporting through the same listener call.
                bannerContainer.stopAutoPlay();
                if (!UserMgr.getInstance().isLoggedIn()) {
                    EventActivityMrg.getInstance().setSubscribeBean(new ActivitySubscribeBean(title_desc, startTime, endTime, activityId));
                    PageFly.startPage(getContext(), "com.dallevex.nimo.account.ui.LoginActivity");
                } else {
                    if (listener != null)
                        listener.onSubscribeClick(activityId,title_desc,startTime,endTime);
                }
            }

        });

        // The text link and the icon both open the list of all activities.
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebBrowserActivity.startPage(getContext(), Constant.ACTIVITYS_URL,"");
            }
        });
        moreIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebBrowserActivity.startPage(getContext(), Constant.ACTIVITYS_URL,"");
            }
        });

        // Compact mode hides the status and "more" views, shows the gap view and gives the banner
        // a 19 dp top margin instead.
        if (compact){
            statusView.setVisibility(GONE);
            moreView.setVisibility(GONE);
            moreIconView.setVisibility(GONE);
            moreIconView.setVisibility(GONE);
            gapView.setVisibility(VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bannerContainer.getLayoutParams();
            if (layoutParams!=null){
                layoutParams.setMargins(0,DensityUtil.dpToPx(getContext(),19.0F),0,0);
            }
        }
        bannerContainer.setIndicator(ContextCompat.getDrawable(getContext(),R.drawable.event_banner_indicator));
        bannerContainer.setStatusTextView(statusView);
    }

    /**
     * Consumes every touch that reaches this view, so taps and swipes are not handed on to the
     * parent's onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Each touch passing through asks the whole parent chain not to intercept, so a scrolling
        // parent does not take over swipes on the banner.
        final ViewParent parent = getParent();
        if (parent != null){
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * A null or empty list only replaces the stored field; the banner keeps its earlier pages,
     * height and autoplay.
     */
    public void setMarqueeViewData(List<ActivityEventBean.Activity> activities){
        this.activities = activities;
        if (activities != null && (activities == null || activities.size() != 0)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bannerContainer.getLayoutParams();
            if (layoutParams!=null){
                // Height is 82 dp for several activities and 77 dp for one, so a list of 3 gives
                // 82 dp. Autoplay likewise runs only with more than one.
                layoutParams.height = DensityUtil.dpToPx(getContext(),activities.size()>1 ? 82.0F:77.0F);
            }
            bannerContainer.setBannerData(activities);
            bannerContainer.setAutoPlay(activities.size() > 1 );
        }
    }

    public void setEventClickListener(EventClickListener listener){
        this.listener = listener;
    }

    /**
     * Marks the first activity with the given id as booked, adds one to its booked count and
     * pushes the whole list to the banner again. An unknown id or a null list changes nothing. The
     * change lands in the objects the caller passed in.
     */
    public void onActivityBooked(long activityId) {
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                ActivityEventBean.Activity activity = activities.get(i);
                if (activity.getActivityId() == activityId) {
                    activity.setBookedNum(activity.getBookedNum() + 1L);
                    activity.setBooked(1);
                    bannerContainer.setBannerData(activities);
                    break;
                }
            }
        }
    }

    /**
     * Forwards the type to the banner container when it was found in the layout.
     */
    public void setType(int type) {
        if (bannerContainer != null) {
            bannerContainer.setType(type);
        }
    }
}
