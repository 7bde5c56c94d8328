/*
 * Plays gift-throw animations from a point marked by a Space child, keeping a pool of view rows so
 * that several throws can overlap. Each row has five views: view 0 shows the selected gift's icon
 * and views 1 to 4 show random decorative icons. playThrowAnimation takes a free row, lays it out
 * with GiftThrowViewHelper, and on animation end hides the row and marks it free again through the
 * row index stored in each view's tag. changeThrowPosition and swapDisplayMetrics keep the throw
 * point and screen size aligned with the orientation.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import com.duowan.ark.util.KLog;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.listener.IGiftAnimationListener;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftThrowViewHelper;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;

import huya.com.image.manager.ImageLoadManager;

/**
 * 礼物抛出特效
 *
 */
public class GiftThrowView extends FrameLayout {

    private static final String TAG="GiftThrowView";

    /**
     * 抛出视图
     */
    private View[][] throwViewPool;
    /**
     * 占用
     */
    private boolean[] inUseFlags;
    /**
     * 抛出位置标识
     */
    private Space throwPositionSpace;
    /**
     * 抛出位置
     */
    private PointF throwPosition;
    /**
     * 资源
     */
    private static final int[] iconResIds=new int[]{
        2131232284,
        2131232285,
        2131232283,
    };
    /**
     * 是否多窗口
     */
    private boolean inMultiWindow=false;
    /**
     * 屏幕宽高及密度
     */
    private DisplayMetrics displayMetrics;
    /**
     * Passed unchanged to GiftThrowViewHelper.startPropAnimationAt.
     */
    private boolean endTag =false;
    /**
     * Written by changeThrowPosition and read by swapDisplayMetrics.
     */
    private boolean rotated;

    public GiftThrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    public GiftThrowView(Context context) {
        this(context,null);
    }

    public GiftThrowView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both changeThrowPosition and initPool read the throw origin from this Space's x and y.
        throwPositionSpace=(Space) findViewById(R.id.view_throw_position);
    }

    /**
     * 设置是否多窗口
     *
     * @param inMultiWindow
     */
    public void setInMultiWindow(boolean inMultiWindow) {
        this.inMultiWindow = inMultiWindow;
    }

    /**
     * 切换抛出位置
     *
     * @param rotated 是否旋转
     */
    public void changeThrowPosition(final boolean rotated){
        this.rotated = rotated;
        // setTo copies the resource metrics, so later width/height swaps change only this copy.
        displayMetrics=new DisplayMetrics();
        displayMetrics.setTo(getResources().getDisplayMetrics());
        if(inMultiWindow){ //多窗口模式
            Activity activity=BaseAppManager.getInstance().getResumedActivity();
            if(activity != null){
                // In multi-window mode the resumed activity's display size replaces the resource
                // metrics.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            KLog.info(TAG,"==changeThrowPosition:%d===%d=======", displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        // The position is read 50 ms later, not now; until then throwPosition keeps its old value
        // or stays null.
        throwPositionSpace.postDelayed(new Runnable() {
            @Override
            public void run() {
                float x=throwPositionSpace.getX();
                float y=throwPositionSpace.getY();
                // Rotated keeps the larger coordinate in x: (300, 900) becomes (900, 300); not
                // rotated keeps it in y: (900, 300) becomes (300, 900).
                if(rotated){
                    if(x<=y){
                        float temp=x;
                        x=y;
                        y=temp;
                    }
                }else{
                    if(y<=x){
                        float temp=x;
                        x=y;
                        y=temp;
                    }
                }
                throwPosition = new PointF(x,y);
            }
        }, 50);
    }

    /**
     * 交换宽高位置
     */
    public void swapDisplayMetrics(){
        if(displayMetrics == null){
            return;
        }
        // In rotated mode width must be the larger side: 1080x2340 becomes 2340x1080; when not
        // rotated nothing is swapped back.
        if(rotated && displayMetrics.heightPixels > displayMetrics.widthPixels){
            int temp = displayMetrics.heightPixels;
            displayMetrics.heightPixels = displayMetrics.widthPixels;
            displayMetrics.widthPixels = temp;
        }
    }

    /**
     * @param endTag
     */
    public void setEndTag(boolean endTag) {
        this.endTag = endTag;
    }

    /**
     * 触发抛特效
     *  @param giftIndex
     * @param number
     */
    public void playThrowAnimation(final int giftIndex, final int number){
        // initPool must come first, because acquireViews reads the pool and flags it creates.
        initPool();
        final View[] viewSet = acquireViews();
        View propViewTemp=ArrayEx.getViewAt(viewSet,0,null);
        //礼物
        loadIcon(propViewTemp, giftIndex);
        //其余视图随机设置图片
        for(int index=1; index <= 4; index++){
            // Views 1 to 4 get random decorative icons; a missing view is skipped.
            View view=ArrayEx.getViewAt(viewSet,index,null);
            if(view == null){
                continue;
            }
            // The index is used directly on the three-entry iconResIds array.
            int starIndex = GiftThrowViewHelper.randomInRange(0, 2);
            int resId = iconResIds[starIndex];
            ((ImageView) view).setImageResource(resId);
        }
        //排版
        swapDisplayMetrics();

        // Metrics are swapped before arranging, so layout and animation use the width and height
        // of the current orientation.
        GiftThrowViewHelper.arrangeViews(viewSet,throwPosition, displayMetrics);

        //动画
        GiftThrowViewHelper.startPropAnimationAt(propViewTemp, throwPosition, displayMetrics, endTag, new IGiftAnimationListener() {
            @Override
            public void onViewAnimated(View view) {
                if(view instanceof GiftThrowPropView){
                    GiftThrowPropView propView = (GiftThrowPropView) view;
                    // The count appears only when the gift view reports it has animated.
                    propView.showNumber(number);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The row stays hidden until the animation actually starts.
                for(View view : viewSet){
                    view.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                for(View view : viewSet){
                    // Views return to the throw point and are hidden, ready for the next use of
                    // this row.
                    view.setX(throwPosition.x);
                    view.setY(throwPosition.y);
                    view.setVisibility(GONE);
                }
                View keyTag=ArrayEx.getViewAt(viewSet,0,null);
                if(keyTag != null) {
                    // The tag set in acquireViews is the row index, so this frees the row for
                    // acquireViews.
                    ArrayEx.setBooleanAt(inUseFlags, (Integer) keyTag.getTag(), false);
                }
            }
        });
    }

    /**
     * 加载道具图片
     * @param giftIndex
     */
    private void loadIcon(View propViewTemp, int giftIndex){
        // Both branches load the selected gift's sIcon, either straight into an ImageView or into
        // the prop view's inner image; if any link of the GiftSelected chain is null, nothing is
        // loaded and the view keeps its previous image.
        if (propViewTemp instanceof ImageView) {
            if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null) {
                if(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null){
                    ImageLoadManager.getInstance().with(getContext())
                            .url(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource().sIcon)
                            .placeHolder(2131232280)
                            .into(propViewTemp);
                }

            }
        }else if(propViewTemp instanceof GiftThrowPropView){
            if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null) {
                if(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null){
                    GiftThrowPropView propView = (GiftThrowPropView) propViewTemp;

                    if(propView.getImageView() != null
                            && propView.getImageView() instanceof ImageView){

                        ImageView imageView= (ImageView) propView.getImageView();
                        if(imageView != null){
                            ImageLoadManager.getInstance().with(getContext())
                                    .url(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource().sIcon)
                                    .placeHolder(2131232280)
                                    .into(imageView);
                        }
                    }
                }

            }
        }
    }

    /**
     * 初始化
     */
    private void initPool() {
        // The pool is created once, with getFrameCount rows of five view slots and one in-use flag
        // per row.
        if (throwViewPool == null) {
            throwViewPool=new View[GiftThrowViewHelper.getFrameCount()][5];
            inUseFlags = new boolean[GiftThrowViewHelper.getFrameCount()];
            displayMetrics = new DisplayMetrics();
            displayMetrics.setTo(getResources().getDisplayMetrics());
            checkMultiWindow();
        }

        // Falls back to the Space's current position when changeThrowPosition has not yet set one,
        // or when either coordinate is 0.
        if(throwPosition == null
            || throwPosition.x == 0 || throwPosition.y == 0) {
            throwPosition = new PointF(throwPositionSpace.getX(), throwPositionSpace.getY());
        }
    }

    /**
     * 检查多窗口模式
     */
    private void checkMultiWindow(){
        // isInMultiWindowMode exists only from API 24 (N); older devices stay in single-window
        // mode.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Activity activity = BaseAppManager.getInstance().getResumedActivity();
            if(activity != null){
                inMultiWindow = activity.isInMultiWindowMode();
                if(inMultiWindow){
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }
            }
        }
    }

    /**
     * 获取复用的动画视图
     * @return
     */
    private View[] acquireViews(){
        int index = 0;
        //获取占用的索引
        for(; index < GiftThrowViewHelper.getFrameCount(); index++){
            if(!ArrayEx.getBooleanAt(inUseFlags,index,false)){
                break;
            }
        }
        if(index == GiftThrowViewHelper.getFrameCount()){
            index = 0;
        }
        View[] views=ArrayEx.getViewRowAt(throwViewPool, index,null);
        // Rows are built lazily on first use, so a pool that is never filled creates no views.
        if(views == null || ArrayEx.getViewAt(views,0,null) == null){
            views = GiftThrowViewHelper.createGiftViews(getContext(), this);
            ArrayEx.setObjectAt(throwViewPool, index, views);
        }

        for(View view : views){
            // Each view carries its row index, which onAnimationEnd and resetViews use to clear
            // the in-use flag.
            view.setTag(index);
        }
        ArrayEx.setBooleanAt(inUseFlags,index,true);
        return views;
    }

    /**
     * 重置视图
     */
    public void resetViews(){
        // Requires throwPosition to be set, through initPool or changeThrowPosition, because every
        // pooled view is moved back to it.
        if(throwViewPool != null){
            for(View[] viewSet : throwViewPool){
                if(viewSet != null){
                    View keyTag = ArrayEx.getViewAt(viewSet,0,null);
                    // A row is freed only when its first view carries an Integer tag, that is,
                    // once acquireViews has used it.
                    if(keyTag != null && keyTag.getTag() instanceof Integer) {
                        ArrayEx.setBooleanAt(inUseFlags, (Integer) keyTag.getTag(), false);
                    }
                    for(View view : viewSet){
                        if(view == null){
                            continue;
                        }
                        view.clearAnimation();
                        view.setX(throwPosition.x);
                        view.setY(throwPosition.y);
                        view.setVisibility(GONE);
                        view.setVisibility(GONE);
                        if(view instanceof ImageView){
                            ((ImageView) view).setImageBitmap(null);
                        }else if(view instanceof GiftThrowPropView){
                            ((GiftThrowPropView) view).setImageBitmap(null);
                        }
                    }
                }
            }
        }
    }

    public void onStateCleared() {

    }
}
