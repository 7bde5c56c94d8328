/*
 * Pause overlay for the live room that shows a background image and a play button, driven by two
 * reactive streams from LivingRoomManager. The constructors only inflate the layout and leave the
 * overlay invisible and not clickable. setParams must run before anything else, since it looks up
 * both image views and starts the subscriptions that use them. Each subscription is bound to this
 * view's lifecycle through RxLifecycle's bindView. Tapping the play button clears the session's
 * paused flag, hides the button and posts a LineChangeEvent.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.functions.Consumer;

/**
 * @Description 封面
 */


public class StatusPause extends FrameLayout implements View.OnClickListener, StatusBase {

    private ImageView bgPictureView;
    private ImageView playView;

    public StatusPause(Context context) {
        super(context);
        initView(context);
    }

    public StatusPause(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StatusPause(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.living_alert_play_view,this,true);
        // Nothing in this class makes the overlay itself visible again; only the play button's
        // visibility changes here.
        setVisibility(View.INVISIBLE);
        setClickable(false);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsRecommend;
    }

    /**
     * The parameter is ignored. Calling this more than once adds another pair of subscriptions
     * that update the same views.
     */
    @Override
    public void setParams(StatusParamBase paramBase) {

        bgPictureView = findViewById(R.id.living_iv_bg_picture);
        playView = findViewById(R.id.living_iv_play);
        // The overlay handles its own click and dispatches on the view ID in onClick.
        playView.setOnClickListener(StatusPause.this);

        subscribeStatus();

    }

    private void subscribeStatus() {
        LivingRoomManager.getInstance().getPlayStateProperty().compose(RxLifecycleAndroid.<Boolean>bindView(StatusPause.this)).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // When playback stops, the captured frame stored in the bitmap pool under
                        // the key CaptureFrame becomes the background. A missing or recycled
                        // bitmap falls back to the default tips drawable, and a true value leaves
                        // the background as it is.
                        if (!aBoolean) {
                            Bitmap mImg = BitmapPoolUtil.getInstance().getBitmap("CaptureFrame");
                            if (mImg != null && !mImg.isRecycled()) {
                                bgPictureView.setBackgroundDrawable(new BitmapDrawable(getResources(), mImg));
                            } else {
                                bgPictureView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_background_alert_view_tips));
                            }
                        }
                    }
                });
        LivingRoomManager.getInstance().getLiveStatusProperty().compose(RxLifecycleAndroid.<Boolean>bindView(StatusPause.this)).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Playback rooms, or rooms whose message-bus bottom-status flag is true
                        // (null counts as false), always show the play button over a transparent
                        // background, whatever the live status value.
                        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                        Boolean hasLiveDetailBottomStatus = NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).getValue();
                        boolean hasPlayBack = hasLiveDetailBottomStatus != null && hasLiveDetailBottomStatus;
                        if (roomBean != null && (roomBean.isPlayback() > 0 || hasPlayBack)) {
                            playView.setVisibility(View.VISIBLE);
                            bgPictureView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } else {
                            // For other rooms the button shows only on a false value while
                            // LivingDataSessionManager.getInstance().isPaused() holds.
                            if (!aBoolean && LivingDataSessionManager.getInstance().isPaused()){
                                playView.setVisibility(View.VISIBLE);
                            }else {
                                playView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void bindData(Object data) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.living_iv_play: {
                // Clearing the paused flag means a later false live status will not bring the
                // button back until something sets paused again.
                LivingDataSessionManager.getInstance().setPaused(false);
                playView.setVisibility(View.GONE);
                LineChangeEvent event = new LineChangeEvent();
                event.setCode(1008);
                event.setData(Integer.valueOf(1));
                EventBusManager.post(event);

                DataTrackerManager.getInstance().trackEvent("non_full_live_continue_click", null);
                break;
            }
        }
    }

    @Override
    public View getAlert() {
        return this;
    }
}
