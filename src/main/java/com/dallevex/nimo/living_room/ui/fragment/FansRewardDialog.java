/*
 * Shows one of two reward dialogs, chosen by the type field, which callers fill through the
 * setters before the view is created. Type 1 shows a fan badge card with avatar, badge and a line
 * about the fans gift from the switch config, with the gift icon set inline once it loads. Any
 * other type shows a daily gift card whose close tap runs a chain of animations: the card shrinks
 * away, the gift icon pops up over a rotating light, then flies toward the
 * LivingConstant.giftIconX/giftIconY point before the dialog dismisses and posts a new-gift
 * message.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.FansGiftSwitchBean;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

public class FansRewardDialog extends BaseDialogFragment {

    public static final String TAG = "FansRewardDialog";
    /**
     * Gift icon drawn inline by buildText and shown by startLightAnimation; when null, buildText
     * falls back to plain text with the nickname.
     */
    private Bitmap giftBitmap;
    private int badgeLevel;
    private String fansName;
    private String anchorName;
    private String avatarUrl;
    private String badgeIcon;
    /**
     * 1 selects the badge layout in onCreateView; any other value, including the default 0,
     * selects the daily gift layout.
     */
    private int type;
    private String nickname;
    private int prizeCount;
    /**
     * Set in onCreate when templateType is 1; it chooses between the live_ and starshow_ tracking
     * event names.
     */
    private boolean isLive;


    public static FansRewardDialog newInstance(int templateType) {
        FansRewardDialog fragment = new FansRewardDialog();
        Bundle args = new Bundle();
        args.putInt("templateType", templateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131820760);
        Bundle args = getArguments();
        if (args != null) {
            isLive = args.getInt("templateType") == 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        // The fields are read once here, so setters called after the view is created do not change
        // what is shown.
        if (type == 1) {
            root = LayoutInflater.from(getActivity()).inflate(R.layout.fans_get_badge_dialog, null, false);
            root.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
            root.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
            FansBadgeView fbv = root.findViewById(R.id.llt_fbv);
            fbv.setBadge(badgeLevel, fansName, badgeIcon, 1);
            if (!CommonUtil.isNullOrEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .url(avatarUrl)
                        .asCircle()
                        .placeHolder(2131233141)
                        .error(2131233141)
                        .into(root.findViewById(R.id.iv_avatar));
            }

            TextView giftView = root.findViewById(R.id.tv_fan_gift);
            // No switch config or an unknown gift id leaves gift null, and the fallback string is
            // shown.
            FansGiftSwitchBean bean = SwitchManager.getInstance().getConfig(FansGiftSwitchBean.class);
            GiftItem gift = null;
            if (bean != null) {
                gift = GiftDataListManager.getInstance().getGiftItem(bean.getGiftid());
            }

            if (gift != null) {
                final String template = ResourceUtils.getString(2131755997);
                // The count replaces %1$s now, while %2$s stays in textWithCount for the icon or
                // the name; bean is non-null here because gift is only looked up when bean is.
                String textWithCount = template.replace("%1$s", String.valueOf(bean.getCount()));
                GiftItem finalGift = gift;
                ImageLoadManager.getInstance().with(getContext())
                        .url(gift.tGiftResource.sIcon)
                        .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap o) {
                                setGift(o);
                            }

                            private void setGift(Bitmap bmp) {
                                // Without a %2$s slot the fallback string is shown even though the
                                // icon loaded.
                                if (template.contains("%2$s")) {
                                    // Put the gift icon where the "%2$s" placeholder is
                                    Bitmap giftBitmap = BitmapUtils.scaleBitmap(bmp, DensityUtil.dip2px(NiMoApplication.getContext(), 16));
                                    SpannableStringBuilder builder = new SpannableStringBuilder(textWithCount);
                                    // giftBitmap here is a local, so the field of the same name is
                                    // left unchanged.
                                    VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), giftBitmap, true);
                                    // The span covers exactly the four characters of "%2$s"; for a
                                    // text like "Get 3 %2$s" it runs from index 6 to 10.
                                    builder.setSpan(imageSpan, textWithCount.indexOf("%2$s"), textWithCount.indexOf("%2$s") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    giftView.setText(builder);
                                } else {
                                    giftView.setText(2131756024);
                                }
                            }

                            @Override
                            public void onFail(String url, Drawable errorDrawable) {
                                // On icon failure the gift name is put into the slot as text, e.g.
                                // "Get 3 Star"; with no slot or no name the fallback string is
                                // used.
                                if (template.contains("%2$s") && !CommonUtil.isNullOrEmpty(finalGift.sGiftName)) {
                                    giftView.setText(textWithCount.replace("%2$s", finalGift.sGiftName));
                                } else {
                                    giftView.setText(2131756024);
                                }
                            }
                        });
            } else {
                giftView.setText(2131756024);
            }
        } else {
            root = LayoutInflater.from(getActivity()).inflate(R.layout.fans_daily_gift_dialog, null, false);

            // Effectively final copy of root so the listeners below can capture it.
            View rootView = root;
            // Closing the daily card does not dismiss at once; it starts the enter, light and fly
            // chain, whose last step dismisses.
            rootView.findViewById(R.id.imv_video_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap starts the animation only when Lock.tryAcquire() succeeds; otherwise the
                    // tap is ignored.
                    if (Lock.tryAcquire()) {
                        startEnterAnimation(rootView);
                    }
                }
            });

            rootView.findViewById(R.id.txt_view_package).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).postValue(true);
                    DataTrackerManager.getInstance().trackEvent(isLive ? "live_fan_bag_click" : "starshow_fan_bag_click", null);
                }
            });

            TextView content = rootView.findViewById(R.id.txt_content);
            // The first format argument puts the literal "%1$s" back, so that slot survives
            // formatting while prizeCount fills the second one; buildText then fills the slot with
            // the icon or the nickname. E.g. "%1$s won %2$d gifts" with prizeCount 2 becomes "%1$s
            // won 2 gifts".
            content.setText(buildText(String.format(ResourceUtils.getString(2131755884), "%1$s", prizeCount), "%1$s"));


            DataTrackerManager.getInstance().trackEvent(isLive ? "live_fan_prize_show" : "starshow_fan_prize_show", null);
        }
        return root;
    }

    /**
     * Over the first 75% (300 of 400 ms) the card scales from 1 to 1.05; in the last 100 ms it
     * shrinks to 0 (1.05 - 4.2 * 0.25) and fades from 1 to 0. Its end starts startLightAnimation.
     */
    private void startEnterAnimation(View rootView) {
        FrameLayout dialogLayout = rootView.findViewById(R.id.fl_fans_dialog);
        ValueAnimator enterAnim = ValueAnimator.ofFloat(0, 1);
        enterAnim.setDuration(400);
        enterAnim.setInterpolator(new LinearInterpolator());
        enterAnim.addUpdateListener((ValueAnimator animation) -> {
            float value = animation.getAnimatedFraction();
            if (value <= 0.75f) {
                dialogLayout.setScaleX(1f + 0.05f * value / 0.75f);
                dialogLayout.setScaleY(1f + 0.05f * value / 0.75f);
            } else {
                dialogLayout.setScaleX(1.05f - 4.2f * (value - 0.75f));
                dialogLayout.setScaleY(1.05f - 4.2f * (value - 0.75f));
                dialogLayout.setAlpha(1f - 4 * (value - 0.75f));
            }
        });
        enterAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startLightAnimation(rootView);
            }
        });
        enterAnim.start();
    }

    private void startLightAnimation(View rootView) {
        ImageView lightView = rootView.findViewById(R.id.img_fans_light_bg);
        ImageView iconView = rootView.findViewById(R.id.img_fans_gift_icon);
        // The icon shows the giftBitmap field only if it is set and not recycled; otherwise
        // iconView keeps whatever image it already has.
        if (giftBitmap != null && !giftBitmap.isRecycled()) {
            iconView.setImageBitmap(giftBitmap);
        }
        // Over 600 ms, in the first third the icon scales from 0 to 1.2 and the light from 0 to 1,
        // then the icon eases back to 1.0, and in the last third it grows to about 1.2 again. The
        // light rotates only from 0.33 on, jumping to about 15 degrees and reaching 45 at the end.
        ValueAnimator lightAnim = ValueAnimator.ofFloat(0, 1);
        lightAnim.setDuration(600);
        lightAnim.setInterpolator(new LinearInterpolator());
        lightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                iconView.setScaleX(0);
                iconView.setScaleY(0);
                lightView.setScaleX(0);
                lightView.setScaleY(0);
                lightView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);

                // Dim goes to 0 so the backdrop no longer darkens once the card has vanished and
                // only the icon remains.
                if (getDialog() != null && getDialog().getWindow() != null) {
                    getDialog().getWindow().setDimAmount(0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The light is hidden as the fly starts, while the icon stays visible for
                // startFlyAnimation to move.
                startFlyAnimation(rootView);
                lightView.setVisibility(View.GONE);
            }
        });

        lightAnim.addUpdateListener((ValueAnimator animation) -> {
            float value = animation.getAnimatedFraction();
            if (value <= 0.33f) {
                iconView.setScaleX(0 + 1.2f * value / 0.33f);
                iconView.setScaleY(0 + 1.2f * value / 0.33f);
                lightView.setScaleX(0 + 1f * value / 0.33f);
                lightView.setScaleY(0 + 1f * value / 0.33f);
            } else if (value <= 0.66f) {
                iconView.setScaleX(1.2f - 0.2f * (value - 0.33f) / 0.33f);
                iconView.setScaleY(1.2f - 0.2f * (value - 0.33f) / 0.33f);
            } else {
                iconView.setScaleX(1f + 0.2f * (value - 0.66f) / 0.33f);
                iconView.setScaleY(1f + 0.2f * (value - 0.66f) / 0.33f);
            }

            lightView.setRotation(value >= 0.33f ? 45f * value : 0);
        });
        lightAnim.start();
    }


    private void startFlyAnimation(View rootView) {
        ImageView iconView = rootView.findViewById(R.id.img_fans_gift_icon);
        int[] xy = new int[2];
        iconView.getLocationInWindow(xy);
        // AnimationSet(false) lets each child keep its own interpolator.
        AnimationSet setAnim = new AnimationSet(false);
        // Each translation is the LivingConstant point minus the icon's window position and a
        // fraction of its width: width / 2.6 for X and width / 2.7 for Y.
        TranslateAnimation translateAnimX = new TranslateAnimation(0
                , LivingConstant.giftIconX - xy[0] - (iconView.getWidth() / 2.6f)
                , 0, 0);
        translateAnimX.setInterpolator(new LinearInterpolator());
        TranslateAnimation translateAnimY = new TranslateAnimation(0, 0, 0
                , LivingConstant.giftIconY - xy[1] - (iconView.getWidth() / 2.7f));
        // X moves linearly while Y accelerates, so the icon follows a curve that drops faster near
        // the end.
        translateAnimY.setInterpolator(new AccelerateInterpolator());
        setAnim.addAnimation(translateAnimX);
        setAnim.addAnimation(translateAnimY);
        setAnim.setDuration(400);
        iconView.startAnimation(setAnim);

        // Runs alongside the 400 ms translation; scale falls from 1.2 to 0.15, and alpha fades
        // from 1 to 0 over the last 12.5% (50 ms).
        ValueAnimator valueAnim = ValueAnimator.ofFloat(0, 1);
        valueAnim.setDuration(400);
        valueAnim.setInterpolator(new LinearInterpolator());
        valueAnim.addUpdateListener((ValueAnimator animation) -> {
            float value = animation.getAnimatedFraction();
            iconView.setScaleX(1.2f - 1.05f * value);
            iconView.setScaleY(1.2f - 1.05f * value);
            if (value >= 0.875) {
                iconView.setAlpha(1 - 8 * (value - 0.875f));
            }
        });

        valueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The new-gift message is posted and the dialog dismissed only after the fly ends,
                // which closes the daily gift card.
                NiMoMessageBus.getInstance().with("messagebus_living_fans_new_gift", Boolean.class).setValue(true);
                dismissAllowingStateLoss();
            }
        });
        valueAnim.start();
    }

    /**
     * With no bitmap, String.format fills the "%1$s" slot with nickname, so str must be a valid
     * format string. With a bitmap, the placeholder characters stay and an ImageSpan over them
     * draws the icon, e.g. index 0 to 4 for "%1$s won 2 gifts".
     */
    private SpannableStringBuilder buildText(String str, String replace) {
        if (giftBitmap == null) {
            String temp = String.format(str, nickname);
            return new SpannableStringBuilder(temp);
        } else {
            int index = str.indexOf(replace);
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new ImageSpan(giftBitmap, ImageSpan.ALIGN_BASELINE), index, index + replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
    }

    @Override
    public void onStart() {
        // Exceptions from super.onStart or setStyle are printed and swallowed rather than thrown
        // out of onStart.
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isOrientationChanged(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The setters only store values; onCreateView and the animations read them later, so they must
     * be called before the dialog is shown.
     */
    public void setGiftBitmap(Bitmap giftBitmap) {
        this.giftBitmap = giftBitmap;
    }

    public void setBadgeLevel(int badgeLevel) {
        this.badgeLevel = badgeLevel;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The nickname is used only when giftBitmap is null, in buildText.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    /**
     * prizeCount fills the second format slot of the daily gift text.
     */
    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    /**
     * badgeIcon, badgeLevel and fansName are passed to FansBadgeView.setBadge in the badge layout.
     */
    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

}
