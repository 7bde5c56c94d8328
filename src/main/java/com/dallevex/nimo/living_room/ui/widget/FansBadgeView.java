/*
 * Renders a fan badge made of a level-number icon, a fan name or logo image, a background chosen
 * by level and play mode, and an optional red point. Each applyBadge call resets these parts, in a
 * night or day variant. A logo is taken from a shared bitmap pool or loaded asynchronously and
 * then added to the pool. boundLogoUrl lets a late load land only if the badge still shows that
 * URL. setRedPointVisibility depends on the logo visibility left by the last applyBadge call.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

/**
 * 徽章控件
 */

public class FansBadgeView extends LinearLayout {
    private Context context;

    private LinearLayout badgeLayout;
    private TextView levelNameView;
    private ImageView levelNumView;
    private ImageView levelPicView;
    private ImageView redPointView;

    private ColorMatrixColorFilter grayFilter;

    /**
     * URL from the latest applyBadge call; asynchronous loads compare against it, so a slow load
     * for an earlier URL cannot overwrite a newer badge.
     */
    private String boundLogoUrl;

    public static final String TAG = "FansBadgeView";

    public FansBadgeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FansBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        // With attachToRoot true the returned view is this badge itself, so the lookups below
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.fans_badge_view, this, true);
        CommonUtil.applyRtlLayout(view, false);
        badgeLayout = (LinearLayout) view.findViewById(R.id.llt_badge);
        levelNameView = (TextView) view.findViewById(R.id.txt_level_name_new);
        levelNumView = (ImageView) view.findViewById(R.id.iv_level_num);
        levelPicView = (ImageView) view.findViewById(R.id.iv_level_pic);
        redPointView = (ImageView) view.findViewById(R.id.fan_red_point_new);
    }

    public void setBadge(int level, String fansName, String fanLogoUrl, int playMode) {
        // Passes curDayMode false, so the night setting from NightShiftManager chooses the
        // variant.
        applyBadge(level, fansName, fanLogoUrl, playMode, false);
    }

    public void applyBadge(int level, String fansName, String fanLogoUrl, int playMode, boolean curDayMode) {
        // curDayMode true forces the day variant whatever the night setting is.
        boolean doNight = curDayMode ? false : NightShiftManager.getInstance().isNightMode();
        boundLogoUrl = fanLogoUrl;
        //logo
        if (fanLogoUrl == null || fanLogoUrl.isEmpty()) {//没有logo
            levelPicView.setVisibility(GONE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                float letterSpacing = 0.0f;
                if (fansName != null && fansName.length() < 4) {
                    letterSpacing = 0.08f;
                }
                levelNameView.setLetterSpacing(letterSpacing);
            }
            levelNameView.setText(fansName);
        } else {
            final String url = fanLogoUrl;
            // A pooled bitmap that has not been recycled is shown at once, with no load.
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(url);
            if (bitmap != null && !bitmap.isRecycled()) {
                levelPicView.setImageBitmap(bitmap);
            } else {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .url(fanLogoUrl)
                        .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                onBitmapLoaded(bitmap);
                            }

                            @Override
                            public void onFail(String failData, Drawable placeHolder) {

                            }

                            public void onBitmapLoaded(Bitmap bitmap) {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    BitmapPoolUtil.getInstance().putBitmapIfAbsent(url, bitmap);
                                    // Checked when the load finishes because applyBadge may have
                                    // switched URL in the meantime; the bitmap is pooled either
                                    // way.
                                    if (url.equals(boundLogoUrl)) {
                                        levelPicView.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        });
            }
            // With a logo the name text is cleared and any gray filter left by an earlier playMode
            // 0 call is removed; playMode 0 below sets it again.
            levelPicView.setVisibility(VISIBLE);
            levelPicView.setColorFilter(null);
            levelNameView.setText("");
        }
        levelNameView.setVisibility(VISIBLE);

        //level icon
        Resources res = getResources();
        int iconId = 0;

        // Builds a name such as "ic_fan_badge_lv_5" or "ic_fan_badge_lv_5_night" and resolves it
        // as a drawable; getIdentifier returns 0 when none exists, and then the previous icon is
        // kept.
        String levelIcon = "ic_fan_badge_lv_" + level + (doNight ? "_night" : "");
        iconId = res.getIdentifier(levelIcon, "drawable", getContext().getPackageName());

        if (iconId > 0) {
            levelNumView.setImageResource(iconId);
        }
        levelNumView.setVisibility(VISIBLE);

        //背景：playMode为-1或0时共用背景
        if (playMode == -1 || playMode == 0) {
            // In both modes this replaces the per-level icon chosen above with one fixed image.
            badgeLayout.setBackgroundResource(doNight ? 2131232199 : 2131232198);
            levelNumView.setImageResource(doNight ? 2131232185 : 2131232184);
            // -1 hides the logo and shows the fixed text "FAN"; 0 keeps the logo but grays it with
            // a zero-saturation filter that is created once and reused.
            if (playMode == -1) {
                levelPicView.setVisibility(GONE);
                levelNameView.setText("FAN");
            } else {
                if (grayFilter == null) {
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0);
                    grayFilter = new ColorMatrixColorFilter(colorMatrix);
                }
                levelPicView.setColorFilter(grayFilter);
            }

        } else {
            // Other modes pick one of six backgrounds by level in steps of seven: up to 7
            // (including 0 and negatives), 8 to 14, 15 to 21, 22 to 28, 29 to 35, and above 35;
            // level 20 falls in the third band.
            if (level <= 7) {
                badgeLayout.setBackgroundResource(doNight ? 2131232187 : 2131232186);
            } else if (level <= 14) {
                badgeLayout.setBackgroundResource(doNight ? 2131232189 : 2131232188);
            } else if (level <= 21) {
                badgeLayout.setBackgroundResource(doNight ? 2131232191 : 2131232190);
            } else if (level <= 28) {
                badgeLayout.setBackgroundResource(doNight ? 2131232193 : 2131232192);
            } else if (level <= 35) {
                badgeLayout.setBackgroundResource(doNight ? 2131232195 : 2131232194);
            } else {
                badgeLayout.setBackgroundResource(doNight ? 2131232197 : 2131232196);
            }
        }
        //徽牌布局的调整
        LayoutParams lp = (LinearLayout.LayoutParams) levelNumView.getLayoutParams();
        // No start margin up to level 14 and a dimension margin above it; the bottom margin uses
        // one dimension up to level 14 or above 28 and another from 15 to 28, so level 20 gets the
        // second.
        if (level <= 14) {
            lp.setMarginStart(0);
        } else {
            lp.setMarginStart(getResources().getDimensionPixelSize(2131165779));
        }
        int bottom;
        if (level <= 14 || level > 28) {
            bottom = getResources().getDimensionPixelSize(2131165558);
        } else {
            bottom = getResources().getDimensionPixelSize(2131165780);
        }
        lp.bottomMargin = bottom;
    }

    public void setRedPointVisibility(int visibility) {
        if (visibility == VISIBLE) {
            // Extra bottom margin is set only while the logo is visible.
            if(levelPicView.getVisibility() == VISIBLE){
                LayoutParams lp = (LinearLayout.LayoutParams) redPointView.getLayoutParams();
                lp.bottomMargin = getResources().getDimensionPixelSize(2131165403);
            }

            redPointView.setVisibility(VISIBLE);
        } else {
            // Any value other than VISIBLE, INVISIBLE included, hides the point with GONE.
            redPointView.setVisibility(GONE);
        }
    }

}
