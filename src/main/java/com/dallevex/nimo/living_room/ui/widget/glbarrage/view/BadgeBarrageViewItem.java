/*
 * Renders a badge-style bullet message into an off-screen bitmap and hands it on as a
 * GiftEffectEvent. While attached to a window the view listens for WsBubbleBarrageEvent. When the
 * barrage-enabled property is true and the event carries a notice, bindMessage sets the logo
 * background, layout background, text colour and text, then resolves the first decoration icon
 * from BitmapPoolUtil or through an image request. A snapshot is posted only after that icon path
 * settles, so a notice without a type-2 decoration and a non-empty URL updates the views but posts
 * nothing. bindSerial ties each asynchronous image callback to the bind that started it.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.WsBubbleBarrageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.ColorUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 勋章弹幕
 */

public class BadgeBarrageViewItem extends RelativeLayout{

    private TextView messageText;
    private LinearLayout badgeLayout;
    private ImageView teamLogo;
    /**
     * Wall-clock time of the last finished snapshot, which takeSnapshot compares with the current
     * time. Starting at 0 makes the first gap as large as the current time in milliseconds.
     */
    private long lastDrawTime = 0;
    /**
     * Reused between snapshots while its size still fits and the timing check passes. The same
     * instance may already be held by a posted GiftEffectEvent.
     */
    private Bitmap cachedBitmap = null;
    /**
     * Raised by every bindMessage. Image callbacks capture the value current at their bind and do
     * nothing once a later bind has changed it.
     */
    private int bindSerial = 0;

    public BadgeBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public BadgeBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BadgeBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so bubble events reach this view
        // only while it is in a window.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }


    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);

        // With attachToRoot true the layout is added under this view and the returned view is this
        // root, so the lookups below search the inflated children.
        View view = inflater.inflate(R.layout.badge_barrage_view, this, true);
        badgeLayout = view.findViewById(R.id.llt_barrage);
        messageText = view.findViewById(R.id.txt_msg);
        teamLogo = view.findViewById(R.id.imv_barrage_team_logo);
        // The first snapshot measures and lays out the still-empty layout, which gives the view a
        // size and a cached bitmap before any message arrives.
        takeSnapshot();
        // The view itself stays invisible; what it shows is carried by the bitmaps it posts.
        setVisibility(View.INVISIBLE);

    }


    @Subscribe
    public void onWsBubbleBarrage(WsBubbleBarrageEvent event) {
        // The property value is cast to boolean, so it must hold a non-null Boolean. When it is
        // false the notice is dropped and nothing is drawn or posted.
        if (!(boolean) LivingRoomManager.getInstance().getBarrageEnabledProperty().getPropertiesValue()) {
            return;
        }
        if (event.notice != null) {
            bindMessage(event.notice);
        }
    }

    private Bitmap takeSnapshot() {
        long currentDrawTime = System.currentTimeMillis();
        long costTime = currentDrawTime - lastDrawTime;
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the view take its content size, and laying it out at the origin
        // makes getWidth and getHeight equal that size before the bitmap is sized from them.
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A new bitmap is allocated when none exists, its size differs from the view, or the
        // previous snapshot fell within the SECONDS.toMillis(200) window. Otherwise the earlier
        // bitmap, which may already have been posted in a GiftEffectEvent, is erased and redrawn in place.
        if (cachedBitmap == null || costTime < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(cachedBitmap);
        // Paints the view's current text and images into the bitmap through the canvas.
        draw(c);
        // Recorded after drawing, so the next gap is measured from the end of this snapshot.
        lastDrawTime = System.currentTimeMillis();
        return cachedBitmap;
    }


    private void bindMessage(MessageNotice message){
        // Pre-increment gives this bind a new serial, so callbacks from earlier binds see a
        // different value and return early.
        final int serial = ++bindSerial;

        // Popup styles 1 and 2 choose between two badge background shapes. Any other value leaves
        // the logo background from the previous bind in place.
        if (message.tBulletFormat.iPopupStyle == 1) {
            teamLogo.setBackground(getResources().getDrawable(R.drawable.shape_bg_barrage_badge));
        } else if (message.tBulletFormat.iPopupStyle == 2) {
            teamLogo.setBackground(getResources().getDrawable(R.drawable.shape_bg_barrage_badge_big));
        }

        // When a logged-in user's udbUserId equals the sender uid, the message is the user's own.
        // It gets the bg_medal_join_barrage background and a sent-message tracking event, while
        // other senders' messages get no layout background.
        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserInfo().udbUserId == message.tUserInfo.lUid) {
            badgeLayout.setBackground(getResources().getDrawable(R.drawable.bg_medal_join_barrage));
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "badge");
            DataTrackerManager.getInstance().trackEvent("esport_live_message_sent", map);
        } else {
            badgeLayout.setBackground(null);
        }

        // A font colour of -1, or one that ColorUtil.toColor turns into 0, leaves the current text
        // colour unchanged, so the previous message's colour can carry over.
        if(message.tBulletFormat.iFontColor != -1){
            int color = ColorUtil.toColor(message.tBulletFormat.iFontColor);
            if(color != 0){
                messageText.setTextColor(color);
            }
        }

        messageText.setText(message.sContent);

        // 装饰图标
        List<DecorationInfo> vDecorationPrefix = message.vDecorationPrefix;
        // Only the first decoration prefix is examined, and only a view type of 2 is decoded as an
        // icon.
        if(vDecorationPrefix != null && vDecorationPrefix.size() > 0){
            DecorationInfo decorationInfo = vDecorationPrefix.get(0);
            if(decorationInfo.iViewType == 2){
                // vData holds a Jce-encoded MsgCommDecoIcon. readFrom fills suitInfo from the
                // stream so its sUrl can be used.
                JceInputStream jis = new JceInputStream(decorationInfo.vData);
                MsgCommDecoIcon suitInfo = new MsgCommDecoIcon();
                suitInfo.readFrom(jis);
                final String url = suitInfo.sUrl;
                if(!CommonUtil.isNullOrEmpty(url)){
                    // Icons are pooled by URL. A pooled bitmap that is missing or already recycled
                    // counts as a miss and is requested again.
                    final Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmap(url);
                    if(cacheBitmap == null || cacheBitmap.isRecycled()){
                        ImageLoadManager.getInstance().with(getContext()).url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap data) {
                                // A newer bindMessage has run since this request began, so its
                                // result must not replace the current icon.
                                if (serial != bindSerial) {
                                    return;
                                }
                                loadBitmap(data);
                            }

                            @Override
                            public void onFail(String msg, Drawable errorDrawable) {
                                if (serial != bindSerial) {
                                    return;
                                }
                                // A failed load still shows the default portrait and posts a
                                // snapshot, after the same stale-bind check.
                                teamLogo.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_default_portrait));

                                Bitmap snapshot = takeSnapshot();
                                if(snapshot != null){
                                    GiftEffectEvent effect = new GiftEffectEvent();
                                    effect.bitmap = snapshot;
                                    EventBusManager.post(effect);
                                }
                            }

                            private void loadBitmap(Bitmap data) {
                                if(data != null && !data.isRecycled()) {
                                    // The processed copy is preferred and is the only one put in
                                    // the pool. When processBitmap returns null, the raw bitmap is
                                    // shown but not cached.
                                    Bitmap circleCode = BitmapUtils.processBitmap(data);
                                    teamLogo.setImageBitmap((circleCode != null ? circleCode : data));
                                    if(circleCode != null){
                                        BitmapPoolUtil.getInstance().putBitmap(url, circleCode);
                                    }
                                }else{
                                    teamLogo.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_default_portrait));
                                }

                                // Taken after the logo image is set, so the posted bitmap includes
                                // the icon or the fallback portrait.
                                Bitmap snapshot = takeSnapshot();
                                if(snapshot != null){
                                    GiftEffectEvent effect = new GiftEffectEvent();
                                    effect.bitmap = snapshot;
                                    EventBusManager.post(effect);
                                }
                            }
                        });
                    }else{
                        // A pool hit sets the image and posts the snapshot synchronously, without
                        // an image request.
                        teamLogo.setImageBitmap(cacheBitmap);
                        Bitmap snapshot = takeSnapshot();
                        if(snapshot != null){
                            GiftEffectEvent effect = new GiftEffectEvent();
                            effect.bitmap = snapshot;
                            EventBusManager.post(effect);
                        }
                    }
                }

            }
        }
    }
}
