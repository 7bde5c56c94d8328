/*
 * Builds a horizontal row holding a gift image followed by a GiftPlusNumberView count, with the
 * image margin placed on the inner side for both left-to-right and right-to-left layouts. Every
 * constructor chains into initViews, so the two children always exist. showNumber sets the count
 * and pulls the number 10 pixels toward the image. The padding getters return half the image size
 * and are cached after the first nonzero result.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.utils.CommonUtil;

/**
 * 礼物抛出特效里的View
 */
public class GiftThrowPropView extends LinearLayout{

    private ImageView imageView;
    private GiftPlusNumberView numberView;

    public GiftThrowPropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // The one- and two-argument constructors both end here, so children are created exactly
        // once per instance.
        initViews(context);
    }

    public GiftThrowPropView(Context context) {
        this(context,null);
    }

    public GiftThrowPropView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * 初始化
     * @param context
     */
    private void initViews(Context context){
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This dimension sets the image's width and height, the row's height, and getPaddingWidth.
        int imageSize=context.getResources().getDimensionPixelSize(2131166107);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize,imageSize);
        // The margin goes between image and number, so it is on the right in left-to-right layouts
        // and on the left in right-to-left ones.
        if (!CommonUtil.isLayoutRtl()) {
            params.rightMargin=context.getResources().getDimensionPixelOffset(2131166100);
        } else {
            params.leftMargin=context.getResources().getDimensionPixelOffset(2131166100);
        }
        imageView.setLayoutParams(params);
        addView(imageView);

        numberView = new GiftPlusNumberView(context);
        addView(numberView);

        // FrameLayout params with a fixed height equal to the image size are kept when the row is
        // added to a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, imageSize);
        setLayoutParams(layoutParams);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the row also makes the number invisible; making the row visible again does not
        // restore it.
        if(numberView != null && visibility !=VISIBLE){
            numberView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置道具图片
     * @param imageResId
     */
    public void setImageResource(int imageResId){
        if(imageView != null){
            imageView.setImageResource(imageResId);
        }
    }

    /**
     * 设置道具图片
     * @param bitmap
     */
    public void setImageBitmap(Bitmap bitmap){
        if(imageView != null && bitmap != null && !bitmap.isRecycled()){
            imageView.setImageBitmap(bitmap);
        }
    }

    public void showNumber(int count){
        if(numberView != null){
            numberView.setNumber(count);

            if(numberView.getLayoutParams()!=null
                    &&numberView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LayoutParams layoutParamsNumber= (LayoutParams) numberView.getLayoutParams();
                if (!CommonUtil.isLayoutRtl()) {
                    // A -10 pixel margin overlaps the number onto the image by 10 pixels, on the
                    // side that faces it.
                    layoutParamsNumber.leftMargin=-10;
                } else{
                    layoutParamsNumber.rightMargin=-10;
                }
                numberView.setLayoutParams(layoutParamsNumber);
            }
        }
    }

    private int cachedPaddingWidth=0;
    private int cachedPaddingHeight=0;

    public int getPaddingWidth() {
        // Zero means "not computed": a 96 px dimension is cached as 48.
        if(cachedPaddingWidth == 0){
            cachedPaddingWidth = getContext().getResources().getDimensionPixelSize(2131166107)>>1;
        }
        return cachedPaddingWidth;
    }

    public int getPaddingHeight() {
        if(cachedPaddingHeight == 0){
            // Before layout getHeight returns 0, which is not cached, so a later call tries again.
            cachedPaddingHeight=imageView.getHeight()>>1;
        }
        return cachedPaddingHeight;
    }

    public View getImageView(){
        return imageView;
    }

    public View getNumberView(){
        return numberView;
    }

}
