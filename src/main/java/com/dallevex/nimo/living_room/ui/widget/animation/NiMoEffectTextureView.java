/*
 * Wraps an alpha-video texture view so it can serve as one of the interchangeable animation
 * players. Callbacks from the underlying player are turned into messages posted to a main-looper
 * Handler, which then forwards them to the listener set through setAnimationListener. The private
 * callback is handed to the superclass in onAttachedToWindow rather than at construction. The
 * start message records a timestamp that the end message uses to log elapsed play time. A resource
 * reaches the player as a URL, which is empty when the resource has no video.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class NiMoEffectTextureView extends EffectTextureView implements IAnimationInterface {
    public static final String TAG = "NiMoEffectTextureView";

    /**
     * Message codes posted by the callback and switched on in the handler; each code maps to one
     * listener method.
     */
    private final static int MSG_PREPARED = 1;
    private final static int MSG_START = 2;
    private final static int MSG_ERROR = 3;
    private final static int MSG_CANCEL = 4;
    private final static int MSG_END = 5;
    /**
     * Created once in init and registered with the superclass on attach; it posts messages instead
     * of calling the listener directly.
     */
    EffectTextViewAnimationCallback callback;
    /**
     * Bound to the main looper, so listener calls run on the UI thread whatever thread the player
     * reports from.
     */
    Handler mHandler;
    /**
     * Wall-clock millis of the last start message, read when the end message arrives; for example,
     * a start at 10000 and an end at 12500 logs 2.5.
     */
    long startTime;

    /**
     * Every message case checks this for null, so messages that arrive before a listener is set
     * are dropped.
     */
    IAnimationListener listener;

    public NiMoEffectTextureView(Context context) {
        super(context);
        init();
    }

    public NiMoEffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }



    /**
     * Run by both constructors, so the handler and callback already exist when onAttachedToWindow
     * registers the callback.
     */
    private void init() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PREPARED:
                        if (listener != null) {
                            listener.onReady();
                        }
                        break;
                    case MSG_START:
                        if (listener != null) {
                            // Made visible here on the main thread just before onStart, and only
                            // when a listener exists.
                            setVisibility(VISIBLE);
                            listener.onStart();
                            startTime = System.currentTimeMillis();
                        }
                        break;
                    case MSG_ERROR:
                        if (listener != null) {
                            listener.onError();
                        }
                        break;
                    case MSG_CANCEL:
                        if (listener != null) {
                            listener. onCancel();
                        }
                        break;
                    case MSG_END:
                        if (listener != null) {
                            listener.onEnd();
                            // Dividing by 1000f logs the duration in seconds as a float.
                            LogUtil.e("NiMoEffectTextureView" + "video_length", (System.currentTimeMillis() - startTime) / 1000f + "");
                        }
                        break;

                }
            }
        };

        callback = new EffectTextViewAnimationCallback();
    }


    @Override
    public void play() {
        super.play();
    }

    @Override
    public void stop() {
        LogUtil.e(TAG, "stop");
        super.stop();
    }

    @Override
    public void pause() {
        LogUtil.e(TAG, "pause");
        // pause and stop behave the same here: both stop the player.
        super.stop();
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void recycle() {
        LogUtil.e(TAG, "recycle");
        // Recycle releases the player, while stop and pause only stop it.
        super.release();
    }

    @Override
    public void setAnimationRes(AnimationRes res) {
        // Without a video the URL is replaced with an empty one rather than keeping the previous
        // resource's path.
        if (res.isVideoAvailable()) {
            this.setUrl(res.getVideoPath());
            LogUtil.e("NiMoEffectTextureView" + "video_url", res.getVideoPath());
        } else {
            this.setUrl("");
        }
    }

    @Override
    public void setAnimationListener(IAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts only the message code; no data travels with it.
     */
    private void sendMessage(int msg) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(msg);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is the superclass listener, separate from the IAnimationListener kept in listener;
        // it is registered on each attach.
        if (callback != null) {
            super.setAnimationListener(callback);
        }
    }

    /**
     * Adapts the player's listener interface to handler messages; it touches no view state itself
     * and may be called off the main thread.
     */
    private class EffectTextViewAnimationCallback implements com.duowan.kiwi.alphavideo.view.IAnimationListener {

        @Override
        public void onPrepared() {
            NiMoEffectTextureView.this.sendMessage(MSG_PREPARED);
        }

        @Override
        public void onStart() {
            LogUtil.e(TAG, "CallbackStart");
            NiMoEffectTextureView.this.sendMessage(MSG_START);
        }

        @Override
        public void onError(Exception e) {
            try {
                // Tracking happens only when the exception carries a message; MSG_ERROR is posted
                // either way.
                if (e != null && e.getMessage() != null) {
                    LogUtil.d(TAG, e.getMessage());
                    // The event carries the exception message and the device model under the
                    // decode-exception event key.
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("reason", e.getMessage());
                    parmas.put("model", android.os.Build.MODEL);
                    LogUtil.e("NiMoEffectTextureView" + "decode_exception_reason", e.getMessage());
                    LogUtil.e("NiMoEffectTextureView" + "decode_exception_model", Build.MODEL);
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.EFFECT_VIDEO_DECODE_EXCEPTION, parmas);
                }
                NiMoEffectTextureView.this.sendMessage(MSG_ERROR);

            } catch (Exception e1) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStop() {
            // A stop reported by the player reaches the listener as onCancel.
            LogUtil.e(TAG, "onAnimationCancel");
            NiMoEffectTextureView.this.sendMessage(MSG_CANCEL);
        }

        @Override
        public void onEnd() {
            LogUtil.e(TAG, "onAnimationEnd");
            NiMoEffectTextureView.this.sendMessage(MSG_END);
        }
    }
}
