/*
 * Draws a fan badge: an optional left icon, either a medal picture or a level-name text, a
 * level-number drawable, and a background chosen by level tier, each with night variants. Pictures
 * come from BitmapPoolUtil when cached. On a miss, preloadBitmap fills the pool while
 * ImageLoadManager loads the picture straight into the view. Badge state is set with
 * updateBadgeWithNightMode. setRedPointVisibility reads the medal visibility that update leaves,
 * so it has to be called afterwards.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

public class FansBadgeView extends LinearLayout {
    public static final String TAG = "FansBadgeView";
    private LinearLayout levelContainer;
    private TextView levelNameView;//等级名称文本
    private ImageView levelNumView;
    private ImageView levelPicView;//等级勋章图片
    private ImageView redPointView;
    /**
     * This is the red point's bottom margin from the layout, restored whenever the medal is
     * hidden.
     */
    private int redPointBottomMargin;

    /**
     * Only read by updateBadgeWithNightMode, so a new URL takes effect on the next badge update.
     */
    private String leftIconUrl;
    private ImageView leftPicView;
    /**
     * The grayscale filter is built on first use and reused afterwards.
     */
    private ColorMatrixColorFilter grayFilter;

    private Context context;

    public FansBadgeView(Context context) {
        super(context);
        // The context is stored before initViews, which inflates with it. Each constructor keeps
        // this order.
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public void setLeftIcon(String url) {
        leftIconUrl = url;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        // With attachToRoot true the layout is added to this view, so the lookups below search
        // this view's children.
        View root = LayoutInflater.from(context).inflate(R.layout.fans_badge_view_main, this, true);
        CommonUtil.applyRtlLayout(root,false);

        levelContainer = (LinearLayout) root.findViewById(R.id.llt_badge);
        levelNameView = (TextView) root.findViewById(R.id.txt_level_name_new);
        levelNumView = (ImageView) root.findViewById(R.id.iv_level_num);
        levelPicView = (ImageView) root.findViewById(R.id.iv_level_pic);
        redPointView = (ImageView) root.findViewById(R.id.fan_red_point_new);
        // The margin is read once here so that setRedPointVisibility can put it back.
        redPointBottomMargin = ((LayoutParams) redPointView.getLayoutParams()).bottomMargin;
        leftPicView = (ImageView) root.findViewById(R.id.iv_level_pic_left);
    }

    private void preloadBitmap(final String url){
        // The application context is used for the fetch. A bitmap goes into the pool under its URL
        // only if none is there. A failure is ignored, so the next update fetches again.
        ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(url).asBitmap(new RequestConfig.BitmapListener() {
            @Override
            public void onSuccess(Object object) {
                cacheBitmap((Bitmap) object);
            }

            @Override
            public void onFail(String failMsg, Drawable errorDrawable) {

            }

            public void cacheBitmap(Bitmap bitmap) {
                BitmapPoolUtil.getInstance().putBitmapIfAbsent(url, bitmap);
            }
        });
    }

    public void updateBadge(int level, String levelName, String levelPic, int defaultBg){
        // Night mode is allowed here and follows NightShiftManager.
        updateBadgeWithNightMode(level,levelName,levelPic,defaultBg,false);
    }

    /**
     * The defaultBg values -1 and 0 mark a badge that has not been obtained. With -1 the medal is
     * hidden and "FAN" is shown. With 0 the medal is grayed. Level 0 or below also gets the
     * not-obtained background.
     */
    public void updateBadgeWithNightMode(int level, String levelName, String levelPic, int defaultBg, boolean isNightUnsupported){
        //nightMode
        boolean isNightMode = !isNightUnsupported && NightShiftManager.getInstance().isNightMode();
        //container start margin
        int startMargin = 0;
        //container
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) levelContainer.getLayoutParams();
        FrameLayout.LayoutParams levelPicParams = (FrameLayout.LayoutParams) levelPicView.getLayoutParams();
        //left icon
        if(!TextUtils.isEmpty(leftIconUrl)){
            //左图标
            if((defaultBg == -1) || (defaultBg == 0)){
                // Not-obtained badges use the local left icon whatever the URL is.
                leftPicView.setImageResource(R.drawable.ic_fan_badge_left_not_get);
            }else{
                // A pooled, non-recycled bitmap is shown at once. Otherwise the pool is filled for
                // later updates and the loader fills the view now.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(leftIconUrl);
                if(bitmap != null && !bitmap.isRecycled()){
                    leftPicView.setImageBitmap(bitmap);
                }else{
                    preloadBitmap(leftIconUrl);
                    ImageLoadManager.getInstance().with(context).url(leftIconUrl).into(leftPicView);
                }
            }
            // With a left icon, the container shifts by dp7 and the medal by dp12. Without one,
            // they shift by 0 and dp4.
            containerParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp7));
            levelPicParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp12));
            leftPicView.setVisibility(VISIBLE);
        }else{
            containerParams.setMarginStart(startMargin);
            levelPicParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp4));
            leftPicView.setVisibility(GONE);
        }
        // The params are reassigned so that the margin changes take effect.
        levelContainer.setLayoutParams(containerParams);
        levelPicView.setLayoutParams(levelPicParams);

        //level pic and name
        if(levelPic != null && !levelPic.isEmpty()){
            //等级勋章图片
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(levelPic);
            if (bitmap != null && !bitmap.isRecycled()) {
                // Pool hits skip the loader entirely.
                levelPicView.setImageBitmap(bitmap);
            } else {
                preloadBitmap(levelPic);
                ImageLoadManager.getInstance().with(context).url(levelPic).into(levelPicView);
            }
            levelPicView.setVisibility(VISIBLE);
            // Any gray filter from an earlier not-obtained update is cleared. It is reapplied
            // below when defaultBg is 0.
            levelPicView.setColorFilter(null);
            // The medal replaces the name text. The name view still stays visible, only empty.
            levelNameView.setText("");
        }else{
            //等级名称文本
            levelPicView.setVisibility(GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Names shorter than 4 characters get 0.08em spacing. A null name gets none.
                levelNameView.setLetterSpacing(levelName != null && levelName.length()<4 ? 0.08f : 0);
            }
            levelNameView.setText(levelName);
        }
        levelNameView.setVisibility(VISIBLE);

        //right level num icon
        int resId = getResources().getIdentifier(isNightMode ? ("ic_fan_badge_lv_" + level+"_night") : ("ic_fan_badge_lv_" + level), "drawable", getContext().getPackageName());
        if (resId > 0) {
            levelNumView.setImageResource(resId);
        } else {
            // Any level without its own drawable falls back to the level 60 icon.
            levelNumView.setImageResource(R.drawable.ic_fan_badge_lv_60);
        }
        levelNumView.setVisibility(VISIBLE);

        //container background, level to container bg

        if ((defaultBg == -1) || (defaultBg == 0) || level <= 0) {
            //未获取
            levelContainer.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_not_get_night : R.drawable.ic_fan_badge_new_not_get);
            // This replaces the level icon chosen above, whatever the level is.
            levelNumView.setImageResource(isNightMode ? R.drawable.ic_fan_badge_lv_not_get_night : R.drawable.ic_fan_badge_lv_not_get);
            if (defaultBg == -1) {
                levelPicView.setVisibility(GONE);
                // This overwrites the text even when a medal URL was given, because the medal is
                // hidden in this case.
                levelNameView.setText("FAN");
            }else{
                //勋章置灰
                if (grayFilter == null) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);//设置饱和度
                    grayFilter = new ColorMatrixColorFilter(cm);
                }
                levelPicView.setColorFilter(grayFilter);
            }
        } else {
            // Backgrounds come in tiers of seven levels: 1–7, 8–14, 15–21, 22–28, 29–35, then 36
            // and above. For example, level 20 gets tier 3.
            if(level <= 7){
                levelContainer.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_1_night : R.drawable.ic_fan_badge_new_1);
            }else if(level <= 14){
                levelContainer.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_2_night : R.drawable.ic_fan_badge_new_2);
            }else if(level <= 21){
                levelContainer.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_3_night : R.drawable.ic_fan_badge_new_3);
            }else if(level <= 28){
                levelContainer.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_4_night : R.drawable.ic_fan_badge_new_4);
            }else if(level <= 35){
                levelContainer.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_5_night : R.drawable.ic_fan_badge_new_5);
            }else{
                levelContainer.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_6_night : R.drawable.ic_fan_badge_new_6);
            }
        }

        //level num icon margin adapt
        LayoutParams levelNumParams = (LayoutParams) levelNumView.getLayoutParams();
        int marginStart = 0;
        // Levels above 14 get a half-dp2 start margin. For example, level 20 gets a half-dp2 start
        // and a half-dp2 bottom, while level 30 gets a half-dp2 start and dp2 bottom.
        if(level > 14){
            marginStart = getResources().getDimensionPixelSize(R.dimen.dp2_half);
        }
        levelNumParams.setMarginStart(marginStart);
        int marginBottom = 0;
        // Only levels 15 to 28 use the smaller bottom margin.
        if(level <= 14 || level > 28){
            marginBottom = getResources().getDimensionPixelSize(R.dimen.dp2);
        }else{
            marginBottom = getResources().getDimensionPixelSize(R.dimen.dp2_half);
        }
        levelNumParams.bottomMargin = marginBottom;
        levelNumView.setLayoutParams(levelNumParams);

    }

    public void setRedPointVisibility(int visibility) {
        if(visibility == View.VISIBLE) {
            // The red point is raised by dp13 only while the medal picture shows, so call this
            // after updating the badge. Otherwise its margin returns to the layout value.
            LayoutParams params = (LayoutParams) redPointView.getLayoutParams();
            // The medal visibility comes from the last badge update. A visible medal lifts the
            // point to dp13.
            if (levelPicView.getVisibility() == View.VISIBLE) {
                int bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp13);
                params.bottomMargin = bottomMargin;
            } else {
                // The layout's own margin is restored so that an earlier lift does not persist.
                params.bottomMargin = redPointBottomMargin;
            }
            redPointView.setLayoutParams(params);
            redPointView.setVisibility(View.VISIBLE);
        }else{
            // Any value other than VISIBLE, including INVISIBLE, hides the point with GONE.
            redPointView.setVisibility(View.GONE);
        }
    }
}
