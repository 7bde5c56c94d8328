/*
 * Glide target that turns a loaded image into a span for a TextView and keeps the span list stored
 * in the view's tags up to date. The constructor requests a square of size dp and registers an
 * attach listener that starts and stops the animation with the view's window. When the resource
 * arrives, the target checks that the view's message tag still equals its own tag. It then prunes
 * stale spans from the list tag, builds a WebpSpan or PngSpan with margins for the chosen
 * alignment, appends it and hands it to the callback. Glide lifecycle calls start, stop and
 * release the animation.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WebpTarget extends CustomTarget<Drawable> {

    /**
     * 控制webp图片是居中还是以底部为基准，底部对齐和剧中的主要定位点不一样,默认底部对齐
     */
    private boolean centered = false;
    /**
     * 用于和textview上的tag比对
     */
    private final String tag;

    /**
     * 用来区分相同图片的key，如果一个类型的webp和textview同时使用多个，使用这个区分
     * span中存储着key，后面更新的时候使用tag+key区分
     */
    private final String key;
    private final int size;
    private TextView textView;

    /**
     * Set only when the loaded drawable is Animatable; the attach listener and lifecycle callbacks
     * drive it.
     */
    private @Nullable
    Animatable animatable;
    private View.OnAttachStateChangeListener attachListener;

    private AbsImageSpan span;

    private IWebPCallBack callback;

    public WebpTarget(TextView textView, int size, String key, String tag, IWebPCallBack callback) {
        // Width and height are both the dp size converted to pixels, so Glide loads into a square.
        super(DensityUtil.dpToPx(NiMoApplication.getContext(),size),
                DensityUtil.dpToPx(NiMoApplication.getContext(),size));
        this.callback = callback;
        this.textView = textView;
        this.key = key;
        this.tag = tag;
        this.size = size;
        bindView();
    }

    public WebpTarget(TextView textView, int size, String key, String tag, IWebPCallBack callback,boolean centered) {
        super(DensityUtil.dpToPx(NiMoApplication.getContext(),size),
                DensityUtil.dpToPx(NiMoApplication.getContext(),size));
        this.callback = callback;
        this.textView = textView;
        this.key = key;
        this.tag = tag;
        this.size = size;
        this.centered = centered;
        bindView();
    }

    private void bindView(){
        // Without a view nothing is bound; the listener is created once and reused.
        if(textView == null) return;
        //view attach时开始动画，detach时停止动画
        if(attachListener == null){
            attachListener = new View.OnAttachStateChangeListener(){
                @Override
                public void onViewAttachedToWindow(View v) {
                    if(animatable != null){
                        animatable.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if(animatable != null){
                        animatable.stop();
                    }
                }
            };
        }
        textView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed load only clears the animatable reference; no span is built and the callback is
        // not called.
        applyDrawable(null);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // A mismatch means the view now shows another message, so the listener is removed and the
        // view reference dropped; later unbindView calls then do nothing.
        if(textView.getTag(R.id.key_voice_room_fans_msg_key) == null
                || !textView.getTag(R.id.key_voice_room_fans_msg_key).equals(tag)){
            //如果当前textview的tag跟缓存的tag不一样，就不显示了
            unbindView();
            textView = null;
            return;
        }
        List<AbsImageSpan> oldSpan;
        Object oldSpanObj = textView.getTag(R.id.key_voice_room_fans_msg_span);
        // Spans live in a list tag; any other tag value, including none, starts a fresh list.
        if(oldSpanObj instanceof ArrayList){
            oldSpan = (ArrayList<AbsImageSpan>)oldSpanObj;
            // Iterator.remove allows deletion while looping without a
            // ConcurrentModificationException.
            Iterator<AbsImageSpan> iterator = oldSpan.iterator();
            while(iterator.hasNext()){
                AbsImageSpan s = iterator.next();
                //使用tag + 后缀 区分
                String sKey = s.getFirstKey();
                if(!tag.equals(sKey)){
                    // tag不一致,清理老的span
                    s.release();
                    iterator.remove();
                    continue;
                }
                //需要使用当前的key检查，如果ui界面上webp有之前加上的,清理老的span
                if(s.matchesKey(key)){
                    // E.g. with tag "t" and key "t,1": a span keyed "t,1" is replaced, "t,2"
                    // stays, and "u,1" was already dropped above.
                    s.release();
                    iterator.remove();
                }
            }

        }else{
            oldSpan = new ArrayList();
        }

        // Animated WebP drawables get a WebpSpan and start playing at once; anything else becomes
        // a static PngSpan.
        if(resource instanceof WebpDrawable){
            span = new WebpSpan((WebpDrawable) resource,size);
            startAnimation(resource);
        } else {
            span = new PngSpan(resource);
        }
        if(span instanceof HeightSpan){
            // Centered spans sit flush left with 8 dp after; other spans get 2 dp on each side.
            if(centered){
                ((HeightSpan) span).setCentered(true);
                ((HeightSpan) span).setLeftMargin(0);
                ((HeightSpan) span).setRightMargin(DensityUtil.dpToPx(NiMoApplication.getContext(),8));
            }else{
                //其他使用的都是居底的
                ((HeightSpan) span).setLeftMargin(DensityUtil.dpToPx(NiMoApplication.getContext(),2));
                ((HeightSpan) span).setRightMargin(DensityUtil.dpToPx(NiMoApplication.getContext(),2));
            }

        }
        span.setKeys(key);
        oldSpan.add(span);
        // The list is written back so a later load on the same view sees this span when pruning.
        textView.setTag(R.id.key_voice_room_fans_msg_span,oldSpan);
        if(callback != null){
            callback.onSpanReady(span);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide calls this when the request is cleared; playback stops and the attach listener is
        // removed.
        if (animatable != null) {
            animatable.stop();
        }
        applyDrawable(null);
        unbindView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Follows the lifecycle Glide forwards to this target: playback resumes on start and
        // pauses on stop.
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onDestroy() {
        if (animatable != null) {
            animatable.stop();
        }
        // Releasing the span stops a WebpDrawable and unhooks its view callback before the
        // listener is removed.
        stopAndRelease();
        unbindView();
        super.onDestroy();
    }

    private void unbindView() {
        if (textView != null && attachListener != null) {
            textView.removeOnAttachStateChangeListener(attachListener);
        }
    }

    private void stopAndRelease() {
        if (animatable != null) {
            animatable.stop();
        }
        if(span != null){
            span.release();
        }
    }

    private void applyDrawable(@Nullable Drawable drawable) {
        startAnimation(drawable);
    }

    // Drawable可动画时保存并开始动画，否则清空
    private void startAnimation(@Nullable Drawable drawable) {

        if (drawable instanceof Animatable) {
            animatable =  (Animatable) drawable;
            animatable.start();
        } else {
            animatable = null;
        }

    }
}
