/*
 * Plays a frame-by-frame gift effect in a child ImageView, decoding each frame bitmap only when it
 * is needed and keeping it for reuse. loadResources builds a table of frame resource ids with one
 * row per effect, and a frame cache sized to the longest row. startEffect shows frame 0 and starts
 * a message chain on frameHandler that moves forward one frame every FRAME_DELAY_MS.
 * setImageSource and showStaticFrame show a single frame without playing. releaseBitmaps recycles
 * the cache when the effect changes or the view is detached.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftOptimizeHelper;

/**
 * 礼物特效帧动画视图
 */
public class GiftSpecialEffectsView extends FrameLayout{

    private static final String TAG="GiftSpecialEffectsView";
    /**
     * With 20 ms per frame, a 25-frame sequence plays in about half a second.
     */
    private static final int FRAME_DELAY_MS = 20;
    private ImageView effectImageView;
    /**
     * Row index is effectId and column index is frameIndex; each row comes from getResourceIds for
     * one entry of frameResIds.
     */
    private int [][] resIdSets =null;
    private int frameIndex=0;

    /**
     * Each entry is expanded by GiftOptimizeHelper.getResourceIds into one effect's frame
     * sequence, so this array's length is the number of effects.
     */
    private static final int[] frameResIds = {
        2130903044,
        2130903045,
        2130903046,
    };

    public GiftSpecialEffectsView(Context context) {
        super(context);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    private int effectId=0;
    /**
     * Slots are indexed by frame only, so they hold frames of the current effect alone; switching
     * effect must release them first, or frames of the old effect would be shown.
     */
    private Bitmap[] bitmapCache = null;

    /**
     * 帧动画handler
     */
    private Handler frameHandler = new Handler(){
        // Each message moves one frame forward: for a 10-frame row, frames 1 to 9 are shown, and
        // at frameIndex 10 no new message is posted, so frame 9 stays on screen.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            frameIndex++;
            int[] seq = ArrayEx.getIntRowAt(resIdSets, effectId,null);
            // A missing row for effectId also ends the chain.
            if(seq != null && frameIndex < seq.length){
                frameHandler.sendEmptyMessageDelayed(0,FRAME_DELAY_MS);
                showCurrentFrame();
            }
        }
    };

    /**
     * 设置当前帧
     */
    private void showCurrentFrame(){
        if(bitmapCache != null){
            Bitmap bitmap=ArrayEx.getBitmapAt(bitmapCache, frameIndex,null);
            // An empty or recycled slot (after releaseBitmaps) is decoded again from the resource
            // id, so replaying after a release still works.
            if(bitmap==null || bitmap.isRecycled()){
                bitmap= GiftOptimizeHelper.decodeBitmap(getContext()
                    , ArrayEx.getIntAt2D(resIdSets, effectId,frameIndex,0), decodeOptions);
                ArrayEx.setObjectAt(bitmapCache, frameIndex, bitmap);
            }
            if(effectImageView != null && bitmap != null && !bitmap.isRecycled()){
                effectImageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 加载资源
     */
    private void loadResources(){
        try{
            // effectImageView doubles as the "already loaded" flag, so the id table and cache are
            // built only once.
            if(effectImageView == null){
                effectImageView = (ImageView) findViewById(R.id.view_gift_effect_iv);
                resIdSets = new int[3][];
                int maxSize=0;
                for(int index=0; index < frameResIds.length; index++){
                    int[] resIds= GiftOptimizeHelper.getResourceIds(getContext()
                            , ArrayEx.getIntAt(frameResIds,index,2130903044));
                    ArrayEx.setObjectAt(resIdSets, index, resIds);
                    if(resIds.length > maxSize){
                        maxSize=resIds.length;
                    }
                }
                // The longest sequence sets the cache size, so every effect's frame indexes fit.
                bitmapCache = new Bitmap[maxSize];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    private void releaseBitmaps(){
        try{
            // The image view is cleared before recycling so it never draws a recycled bitmap.
            if(effectImageView != null){
                effectImageView.setImageBitmap(null);
            }
            if(bitmapCache != null){
                for(int index=0; index < bitmapCache.length; index++){
                    Bitmap bitmap=ArrayEx.getBitmapAt(bitmapCache, index,null);
                    if(bitmap != null){
                        if(!bitmap.isRecycled()){
                            bitmap.recycle();
                        }
                        // Nulling the slot makes showCurrentFrame decode that frame again on the
                        // next use.
                        ArrayEx.setObjectAt(bitmapCache,index,null);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 开始播放
     *
     * @param effectId
     */
    public void startEffect(int effectId){
        // Restarting the same effect keeps its cached frames, so a replay skips decoding.
        if(this.effectId != effectId) {
            releaseBitmaps();
        }
        loadResources();
        this.effectId = effectId;
        frameIndex = 0;
        // Must run before showCurrentFrame, because decoding there passes decodeOptions.
        initDecodeOptions();
        showCurrentFrame();
        if(frameHandler != null){
            // Pending messages are removed first; otherwise two chains would both advance
            // frameIndex, and playback would run at double speed.
            frameHandler.removeCallbacksAndMessages(null);
            frameHandler.sendEmptyMessageDelayed(0, FRAME_DELAY_MS);
        }
    }

    /**
     * 设置静帧
     *
     * @param effectId
     */
    public void setImageSource(int effectId){
        // Nothing happens when the same effect is already loaded and frame 0 is cached.
        if(this.effectId != effectId
            || bitmapCache == null || ArrayEx.getBitmapAt(bitmapCache,0,null) == null){
            loadResources();
            releaseBitmaps();
            this.effectId = effectId;
            frameIndex = 0;
            initDecodeOptions();
            // Only frame 0 is shown and no message is posted, so the image stays still.
            showCurrentFrame();
        }else{
            KLog.debug(TAG, "======%s:setImageSource======",TAG);
        }
    }

    /**
     * 显示默认静止帧
     */
    public void showStaticFrame(){
        frameHandler.removeCallbacksAndMessages(null);
        if(resIdSets == null){
            return;
        }
        try{
            if(bitmapCache != null && ArrayEx.getBitmapAt(bitmapCache,0,null) != null){
                Bitmap bitmap=ArrayEx.getBitmapAt(bitmapCache,0,null);
                if(bitmap != null && !bitmap.isRecycled()){
                    effectImageView.setImageBitmap(bitmap);
                }
            }else{
                // Without a cached first frame, the first id of row 0 is shown, whatever effectId
                // is set.
                effectImageView.setImageResource(ArrayEx.getIntAt2D(resIdSets, 0,0,0));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private BitmapFactory.Options decodeOptions;
    private void initDecodeOptions(){
        if(decodeOptions == null){
            decodeOptions=new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel instead of ARGB_8888's four, halving each frame's
            // memory, and it drops alpha.
            decodeOptions.inPreferredConfig=Bitmap.Config.RGB_565;
            decodeOptions.inMutable=true;
            decodeOptions.inSampleSize=1;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try{
            if (frameHandler != null) {
                // Stopping the chain before releasing keeps a late message from decoding into a
                // cache that is being emptied.
                frameHandler.removeCallbacksAndMessages(null);
            }
            releaseBitmaps();
            KLog.info(TAG, "======%s:onDetachedFromWindow======",TAG);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
