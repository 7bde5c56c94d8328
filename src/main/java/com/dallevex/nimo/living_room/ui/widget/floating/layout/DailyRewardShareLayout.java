/*
 * Builds a share panel with Facebook, message, WhatsApp and Discord buttons plus a close button.
 * setupViews inflates the landscape or portrait layout by the land flag, so setLand must come
 * first. It then colors one phrase in the title and picks a background by orientation and night
 * mode. Each button hides the panel and passes its ShareToOtherListerner constant to the listener,
 * if one is set. The box task info is only stored here for callers.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Share panel, built by setupViews. It is registered with the event bus on attach and
 * unregistered on detach.
 */
public class DailyRewardShareLayout extends FrameLayout {

    private static final String TAG = "DailyRewardShareLayout";
    private ImageView closeIcon;
    private NiMoAnimationView doubleImageView;
    private ImageView shareFacebook;
    private ImageView shareMessage;
    private ImageView shareWhatsapp;
    private ImageView shareDiscord;
    private TextView titleNext;
    private RelativeLayout container;

    private ShareToOtherListerner otherListener;
    /**
     * Read only in setupViews, so a change shows after the next setupViews call.
     */
    private boolean land;

    private BoxTaskUserInfo boxTaskUserInfo;

    public DailyRewardShareLayout(Context context) {
        super(context);
    }

    public DailyRewardShareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyRewardShareLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void registerEventBus() {
        EventBusManager.register(this);
    }

    public void setLand(boolean land) {
        this.land = land;
    }

    public void setupViews() {
        // Clears earlier content, so repeated calls rebuild the panel rather than stacking
        // layouts.
        removeAllViews();
        if (land) {
            inflate(getContext(), R.layout.daily_reward_share_land_layout, this);
        } else {
            inflate(getContext(), R.layout.daily_reward_share_layout, this);
        }
        closeIcon = findViewById(R.id.close_icon);
        doubleImageView = findViewById(R.id.double_image_view);
        shareFacebook = findViewById(R.id.share_facebook);
        shareMessage = findViewById(R.id.share_message);
        shareWhatsapp = findViewById(R.id.share_whatsapp);
        shareDiscord = findViewById(R.id.share_discord);
        titleNext = findViewById(R.id.title_tv_next);

        // The second string is formatted into the first, then found with indexOf, so the span
        // covers its first occurrence and its exact length.
        String fullText = String.format(ResourceUtils.getString(R.string.dl_prize_double_way), ResourceUtils.getString(R.string.dl_prize_double_way2));
        int start = fullText.indexOf(ResourceUtils.getString(R.string.dl_prize_double_way2));

        SpannableString sp = new SpannableString(fullText);
        // Landscape and night mode share one color resource; portrait in day mode uses another.
        sp.setSpan(new ForegroundColorSpan(
                        getContext().getResources().getColor(
                                (land) ? 2131100236 :
                                        NightShiftManager.getInstance().isNightMode() ?
                                                2131100236 : 2131100094)),
                start, start + ResourceUtils.getString(R.string.dl_prize_double_way2).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleNext.setText(sp);

        // Landscape and night mode share the landscape background.
        if (land) {
            setBackgroundResource(R.drawable.share_box_icon_land_bg);
        } else if (NightShiftManager.getInstance().isNightMode()) {
            setBackgroundResource(R.drawable.share_box_icon_land_bg);
        } else {
            setBackgroundResource(R.drawable.share_box_icon_bg);
        }


        // Each handler hides the panel before calling the listener, so the listener sees it
        // already gone; with no listener, a click only hides the panel.
        shareFacebook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (otherListener != null) {
                    otherListener.onShare(ShareToOtherListerner.SHARE_FACEBOOK);
                }
            }
        });

        shareMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (otherListener != null) {
                    otherListener.onShare(ShareToOtherListerner.SHARE_MESSAGE);
                }
            }
        });

        shareDiscord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (otherListener != null) {
                    otherListener.onShare(ShareToOtherListerner.SHARE_DISCORD);
                }
            }
        });

        shareWhatsapp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (otherListener != null) {
                    otherListener.onShare(ShareToOtherListerner.SHARE_WHATSAPP);
                }
            }
        });

        // Close takes the same path and reports SHARE_CLOSE, which is -1.
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (otherListener != null) {
                    otherListener.onShare(ShareToOtherListerner.SHARE_CLOSE);
                }
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEventBus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    /**
     * Delivered on the main thread; the code is read and nothing else is done with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    protected void onEventCenter(EventCenter eventCenter) {
        eventCenter.getCode();
    }

    public interface ShareToOtherListerner {
        /**
         * onShare receives one of these values.
         */
        int SHARE_CLOSE = -1;
        int SHARE_FACEBOOK = 0;
        int SHARE_MESSAGE = 2;
        int SHARE_WHATSAPP = 3;
        int SHARE_DISCORD = 4;

        void onShare(int shareType);
    }

    public ShareToOtherListerner getOtherListerner() {
        return otherListener;
    }

    public void setOtherListerner(ShareToOtherListerner otherListerner) {
        this.otherListener = otherListerner;
    }

    public BoxTaskUserInfo getBoxTaskUserInfo() {
        return boxTaskUserInfo;
    }

    /**
     * Only stored and returned here.
     */
    public void setBoxTaskUserInfo(BoxTaskUserInfo boxTaskUserInfo) {
        this.boxTaskUserInfo = boxTaskUserInfo;
    }
}
