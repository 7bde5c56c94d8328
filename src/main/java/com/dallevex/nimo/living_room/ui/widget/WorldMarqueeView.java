/*
 * Scrolls world marquee notices right to left across the view and hands operation banner notices
 * to PushRichTextUtil. Room messages arrive on a background thread in onEventMainThread and become
 * Handler messages, which are handled on the main thread. There each notice either goes straight
 * into the shared queue in PushRichTextUtil or waits for a loading task. onMarqueeMsgEvent starts
 * a single playback chain: playNextMarquee polls the queue and builds the text, addMarqueeView
 * places and times the item, and each item's animator starts the next one once it has moved its
 * own width plus spacing. PushRichTextUtil.pendingCount counts notices accepted but not yet played
 * and caps the backlog.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.ConfigurationChangeEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingWorldMarqueeMsgEvent;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.MarqueeReadyTask;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.OperationBannerReadyTask;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.calnorel.wup.nimobase.RoomMsgBannerNotice;

import huya.com.libcommon.CommonApplication;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldMarqueeView extends FrameLayout {
    private static final String TAG = "LivingWorldMarquee";
    private Context context;
    private int screenWidth;// 屏幕宽度
    /**
     * Only the first item of a run uses this duration directly; later items in the run reuse the
     * speed derived from it.
     */
    private int marqueeSpeed = 10;//跑马灯容器从右到左的匀速时间（秒）
    private LinearInterpolator interpolator; // 动画线性变化 - 匀速运动;
    private int itemSpacing;//每条消息隔多少像素
    private int horizontalPadding;//文字左右内边距
    /**
     * Set from the first item of a run and reused until the run ends, so every item moves at one
     * speed; for example, a 1440 px path over 10 s gives 144.
     */
    private double pixelsPerMs; // 每秒移动的像素;
    /**
     * Margin in pixels (20 dp) that is passed to MarqueeReadyTask and OperationBannerReadyTask.
     */
    private int readyMargin;
    private boolean isFirstInQueue = true;//第一条跑马灯展示时从屏幕外开始运动,后续接着刚走完的
    /**
     * Keeps a second playback chain from starting. It is set back to true when the queue is empty
     * at hand-off or after a notice that fails to parse.
     */
    private boolean canStartMarquee = true;
    /**
     * Lets each animator trigger the next item only once; startScroll sets it to true and the
     * update listener clears it on hand-off.
     */
    private boolean canNotifyNext = true;
    private boolean showing = false;//为true时不论横竖屏都显示
    /**
     * TextViews whose scroll has ended, kept for addMarqueeView to reuse so that a view is not
     * built for every notice.
     */
    private LinkedList<TextView> recycledViews = new LinkedList<>();

    public WorldMarqueeView(Context context) {
        this(context, null);
    }

    public WorldMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorldMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initParams();
    }

    /**
     * The view starts hidden and uses the portrait width; setShow and configuration changes switch
     * it to the landscape width and show it.
     */
    private void initParams() {
        screenWidth = CommonUtil.getPortraitWidth(NiMoApplication.getContext());
        interpolator = new LinearInterpolator();
        itemSpacing = DensityUtil.dpToPx(context,24);
        horizontalPadding = DensityUtil.dpToPx(context,10f);
        readyMargin = DensityUtil.dpToPx(context,20f);
        setVisibility(View.GONE);
    }

    /**
     * When show is true the view stays visible in both orientations and scrolls over the landscape
     * width. False only clears the flag and leaves visibility to the next configuration change.
     */
    public void setShow(boolean show) {
        showing = show;
        if (showing) {
            screenWidth = CommonUtil.getLandscapeWidth(NiMoApplication.getContext());
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The backlog count starts from zero on each attach; detaching drops pending handler
        // messages and releases PushRichTextUtil.
        PushRichTextUtil.pendingCount = 0;
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        // Drops notices still waiting in the handler, so none are processed after detach.
        handler.removeCallbacksAndMessages(null);
        PushRichTextUtil.getInstance().release();
        recycledViews.clear();
    }

    /**
     * Runs on the main looper, so queue offers, counter updates and view work happen on the same
     * thread that starts the animators.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While more than 100 notices are accepted but unplayed, every new notice of any type
            // is dropped until the count falls.
            if (PushRichTextUtil.pendingCount > 100) {
                LogUtil.e(TAG, "marquee wait queen out of 100 size");
                return;
            }
            if (msg.what == MSG_MARQUEE_TYPE) {
                MarqueeNotice marqueeNotice = (MarqueeNotice) msg.obj;
                if (marqueeNotice != null) {
                    PushRichTextUtil.pendingCount++;
                    // A notice is queued at once only when every rich-text image and the pre-icon
                    // are already cached; otherwise MarqueeReadyTask loads them first.
                    if (PushRichTextUtil.getInstance().hasCachedImages(marqueeNotice.tRichText) && isPreIconCached(marqueeNotice)) {
                        //直接入队
                        PushRichTextUtil.getInstance().marqueeQueue.offer(marqueeNotice);
                        // Passing null starts playback directly, just as an arriving
                        // LivingWorldMarqueeMsgEvent would.
                        onMarqueeMsgEvent(null);
                    } else {
                        //开启异步加载富文本任务
                        PushRichTextUtil.getInstance().postTask(new MarqueeReadyTask(marqueeNotice, readyMargin));
                    }
                }
            } else if (msg.what == MSG_PUSH_USER_TYPE || msg.what == MSG_RECHARGE_REWARD_TYPE) {
                RoomMsgBannerNotice data = (RoomMsgBannerNotice) msg.obj;
                if (data != null) {
                    PushRichTextUtil.pendingCount++;
                    if (PushRichTextUtil.getInstance().hasCachedImages(data.tRichText)) {
                        PushRichTextUtil.getInstance().postOperationBannerEvent(data);
                    } else {
                        PushRichTextUtil.getInstance().postTask(new OperationBannerReadyTask(data, readyMargin));
                    }
                }
            }
        }
    };

    private static final int MSG_MARQUEE_TYPE = 1;
    private static final int MSG_PUSH_USER_TYPE = 2;
    private static final int MSG_RECHARGE_REWARD_TYPE = 3;


    /**
     * True when the notice has no pre-icon URL, or when BitmapPoolUtil holds a bitmap for it that
     * has not been recycled.
     */
    private boolean isPreIconCached(MarqueeNotice marqueeNotice) {
        boolean hasCached = true;
        if (!CommonUtil.isNullOrEmpty(marqueeNotice.sPreIcon)) {
            Bitmap cache = BitmapPoolUtil.getInstance().getBitmap(marqueeNotice.sPreIcon);
            hasCached = cache != null && !cache.isRecycled();
        }
        LogUtil.e(TAG, "spreicon hasCached:" + hasCached);
        return hasCached;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigChanged(ConfigurationChangeEvent event) {
        Configuration con = event.configuration;
        // showing takes priority over orientation: the view stays visible and uses the landscape
        // width even in portrait.
        if (showing) {
            setVisibility(View.VISIBLE);
            screenWidth = CommonUtil.getLandscapeWidth(NiMoApplication.getContext());
        } else {
            if (con.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                setVisibility(View.GONE);
                screenWidth = CommonUtil.getPortraitWidth(NiMoApplication.getContext());
            } else {//横屏
                setVisibility(View.VISIBLE);
                screenWidth = CommonUtil.getLandscapeWidth(NiMoApplication.getContext());
            }
        }
    }

    // 接受后台事件转换
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // The cast requires the view to have been created with an Activity context.
        if (CommonViewUtil.isActivityInvalid((Activity) context)) {
            return;
        }
        // Type 28 is shown only when the config switch reads 1, and the switch defaults to 0.
        // Types 30 and 33 both go to the banner path without a switch.
        if (event.type == 28) {
            if (ABTestManager.getInstance().getIntConfig("living_world_marquee_switch", 0) == 1) {
                Message msg = new Message();
                msg.what = MSG_MARQUEE_TYPE;
                msg.obj = event.getData();
                handler.sendMessage(msg);
            }
        } else if (event.type == 30) {
            Message msg = new Message();
            msg.what = MSG_PUSH_USER_TYPE;
            msg.obj = event.getData();
            handler.sendMessage(msg);

        } else if (event.type == 33) {
            Message msg = new Message();
            msg.what = MSG_RECHARGE_REWARD_TYPE;
            msg.obj = event.getData();
            handler.sendMessage(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarqueeMsgEvent(LivingWorldMarqueeMsgEvent event) {
        if (CommonViewUtil.isActivityInvalid((Activity) context)) {
            return;
        }
        // Only one chain runs at a time; while it runs, the active animators pick up newly queued
        // notices themselves.
        if (canStartMarquee) {
            canStartMarquee = false;
            playNextMarquee();
        }
    }

    private void playNextMarquee() {
        MarqueeNotice marquee = PushRichTextUtil.getInstance().marqueeQueue.poll();
        if (marquee == null) {
            return;
        }
        // Each notice taken from the queue lowers the backlog count that the handler raised.
        PushRichTextUtil.pendingCount--;
        SpannableStringBuilder spanText = PushRichTextUtil.getInstance().parseRichText(marquee.tRichText);
        if (spanText == null) {
            // A notice whose rich text cannot be parsed is skipped. The next one is tried at once,
            // or, if the queue is empty, the chain ends so the next event can restart it.
            if (PushRichTextUtil.getInstance().marqueeQueue.size() > 0) {
                playNextMarquee();
            } else {
                canStartMarquee = true;
            }
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        // A one-character placeholder at index 0 carries the icon span, which draws the cached
        // bitmap in place of that character.
        if (!CommonUtil.isNullOrEmpty(marquee.sPreIcon)) {
            ssb.append("0");
            Bitmap cache = BitmapPoolUtil.getInstance().getBitmap(marquee.sPreIcon);
            if (cache != null && !cache.isRecycled()) {
                ssb.setSpan(new VerticalImageSpan(CommonApplication.getContext(), cache, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ssb.append(spanText);
        LogUtil.e(TAG, "doMarquee ===========");
        addMarqueeView(ssb);
        // Posts the rich text without the icon as a type 29 room message.
        EventBusManager.post(new LivingRoomMessageEvent(29,spanText));
    }

    private void addMarqueeView(SpannableStringBuilder marqueeText) {
        if (marqueeText == null) {
            return;
        }
        // A reused view still carries the translation from its last scroll; startScroll animates
        // from 0 again, which resets it.
        TextView v = recycledViews.poll();
        if (v == null) {
            v = new TextView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            v.setLayoutParams(params);
            v.setGravity(Gravity.CENTER);
            v.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            v.setTextColor(context.getResources().getColor(R.color.white_incon));
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            try {
                CommonUtil.setTextDirectionForLocale(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (showing) {
            v.setBackgroundResource(R.drawable.bg_marquee_old);
        } else {
            v.setBackgroundResource(R.drawable.bg_marquee_new);
        }
        v.setVisibility(View.VISIBLE);
        v.setText(marqueeText);
        final TextView view = v;
        // Measuring with unspecified specs (0, 0) gives the text's natural width, which sets both
        // the start offset and the scroll distance.
        v.measure(0, 0);
        int itemWidth = v.getMeasuredWidth();
        ((LayoutParams) v.getLayoutParams()).rightMargin = -itemWidth;
        int timeMax = 0;
        addView(v);
        // 平均计算时间 屏幕宽度+itemWidth
        itemWidth = itemWidth + itemSpacing;
        // Total travel is the screen width plus the item and its gap.
        int screenShot = screenWidth + itemWidth;
        // Example with screenWidth 1080 and itemSpacing 60 px: a 300 px first item gives 360 and
        // 1440 px, so the speed becomes 144 px/s and it runs 10000 ms. A later 200 px item gives
        // 1340 px and 1340 * 1000 / 144 = 9305 ms, at the same speed.
        if (isFirstInQueue) {
            isFirstInQueue = false;
            pixelsPerMs = (double) screenShot / marqueeSpeed;
            timeMax = marqueeSpeed * 1000;
            startScroll(view, itemWidth, timeMax);
        } else {
            timeMax = (int) (screenShot * 1000 / pixelsPerMs);
            startScroll(view, itemWidth, timeMax);
        }
    }


    private void startScroll(TextView view, final int itemWidth, int timeMax) {
        LogUtil.log(TAG, "screenWidth:" + screenWidth + " itemWidth:" + itemWidth + " duration:" + timeMax);
        // Moves from the start position to minus (screen width + item width with spacing), which
        // carries the item fully past the left edge.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
                0f, -(screenWidth + itemWidth));
        objectAnimator.setDuration(timeMax);
        objectAnimator.setInterpolator(interpolator);
        // The previous item's listener cleared this before calling playNextMarquee; setting it
        // again here re-arms it for the new animator.
        canNotifyNext = true;
        //走到屏幕外移除
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden and detached, then kept for reuse in addMarqueeView.
                view.setVisibility(View.GONE);
                recycledViews.offer(view);
                removeView(view);
                // An empty queue with no item still running ends the run, so the next item
                // recomputes the speed.
                if (PushRichTextUtil.getInstance().marqueeQueue.size() == 0 && getChildCount() == 0) {
                    isFirstInQueue = true;
                }
            }
        });
        //移出一个条目宽度后开始下一条
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is negative while the item moves left, so moveX is the distance
                // travelled.
                Float value = (Float) animation.getAnimatedValue();
                int moveX = -value.intValue();
                // Once past its width plus spacing, this item hands off exactly once: it starts
                // the next queued notice or reopens canStartMarquee. The listener then removes
                // itself so it never fires again.
                if (moveX > itemWidth && canNotifyNext) {
                    canNotifyNext = false;
                    if (PushRichTextUtil.getInstance().marqueeQueue.size() > 0) {
                        playNextMarquee();
                    } else {
                        canStartMarquee = true;
                    }
                    LogUtil.e(TAG, "anima updated finished mContent:" + view.getText());
                    objectAnimator.removeUpdateListener(this);
                }
            }
        });
        objectAnimator.start();
    }


}
