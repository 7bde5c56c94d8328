/*
 * Displays one banner event at a time inside a given container and doubles as its own Runnable, so
 * a delayed post on the container removes the banner when its time is up. show stores the event,
 * renders it, restarts the timer and tracks the impression. run detaches the view and reports
 * onAnimationEnd, while hide detaches it and cancels the timer without reporting. renderBanner
 * shares the event and bannerView fields with these methods: it inflates a layout for the current
 * orientation only when needed, then applies margins, images, text and a click action chosen by
 * the event's f value.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.OperationBannerEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.AvatarBanner;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.Map;

/**
 * Shows an operation banner in a container and removes it after a delay.
 */
public class OperationBannerViewHelper implements Runnable {

    private OperationBannerEvent event;
    private ViewGroup container;
    private View bannerView;
    private boolean landscape;
    private LayoutInflater inflater;
    /**
     * Told of the start by show and of the end by run; hide does not call it, so a listener
     * waiting for onAnimationEnd hears nothing about a hidden banner.
     */
    IAnimationListener animationListener;

    OperationBannerViewHelper(@NonNull ViewGroup container, boolean landscape) {
        this.container = container;
        this.landscape = landscape;
        this.inflater = LayoutInflater.from(this.container.getContext());
    }

    /**
     * A null event clears the stored event and returns without touching an existing banner view or
     * its pending removal.
     */
    public void show(OperationBannerEvent event) {
        this.event = event;
        if (this.event != null) {
            if (animationListener != null) {
                animationListener.onAnimationStart();
            }
            // With force false an attached banner view is reused and only its content is rebound,
            // so a second show replaces the first in place.
            renderBanner(false);
            // Cancelling before posting restarts the timer, so a pending removal from an earlier
            // banner cannot cut this one short.
            container.removeCallbacks(this);
            // k is the display time in seconds: k = 8 posts the removal after 8000 ms, while k of
            // 0 or below falls back to 5000 ms.
            container.postDelayed(this, this.event.k > 0 ? this.event.k * 1000 : 5000);
            DataTrackerManager.getInstance().trackEvent("liveroom_banner_shown", null);

            // Type 3 banners get an extra impression event on top of the generic one.
            if (this.event.f == 3){
                DataTrackerManager.getInstance().trackEvent("sys/shown/banner_opening", null);
            }
        }
    }

    @Override
    public void run() {
        // Posted through the container, so this runs on its UI thread; clearing bannerView makes
        // the next show inflate a fresh view.
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView = null;
        }

        if (animationListener != null) {
            animationListener.onAnimationEnd();
        }
    }

    /**
     * Only a real change re-renders, and only while a banner is shown; force makes renderBanner
     * inflate the other orientation's layout. The removal timer keeps running.
     */
    public void setLandscape(boolean landscape) {
        if (this.landscape != landscape) {
            this.landscape = landscape;
            if (bannerView != null) {
                renderBanner(true);
            }
        }
    }

    /**
     * Cancelling the posted runnable keeps a later run from firing onAnimationEnd for a banner
     * that is already gone.
     */
    public void hide() {
        if (bannerView != null) {
            container.removeView(bannerView);
        }
        container.removeCallbacks(this);
        bannerView = null;
        event = null;
    }

    /**
     * True only when the banner view is a direct child of this container.
     */
    private boolean isBannerAttached() {
        return bannerView != null && bannerView.getParent() != null && bannerView.getParent() == container;
    }

    /**
     * The layout depends only on orientation; attachToRoot false leaves adding the view to
     * renderBanner.
     */
    private View inflateBannerView(int type) {
        if (landscape){
            return inflater.inflate(R.layout.royal_banner_view_land_layout, container, false);
        }else {
            return inflater.inflate(R.layout.royal_banner_view_layout, container, false);
        }
    }


    private void renderBanner(boolean force) {
        if (event == null) return;
        if (bannerView == null || force) {
            // On a forced render the old view is taken out of whatever parent holds it before its
            // replacement is added.
            if (bannerView != null && bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView = inflateBannerView(event.l);
            container.addView(bannerView);
        }
        final ImageView bg = bannerView.findViewById(R.id.operation_bg);
        final TextView text = bannerView.findViewById(R.id.operation_text);

        ImageView icon  = bannerView.findViewById(R.id.icon_bg);

        ImageView ivAvatar1 = bannerView.findViewById(R.id.iv_avatar1);
        FrameLayout fltAvatar1 = bannerView.findViewById(R.id.flt_avatar1);

        ImageView ivAvatar2 = bannerView.findViewById(R.id.iv_avatar2);
        FrameLayout fltAvatar2 = bannerView.findViewById(R.id.flt_avatar2);

        FrameLayout fltAvatarRoot = bannerView.findViewById(R.id.flt_avatar_root);

        // The text view's parent must be a RelativeLayout in both layouts, otherwise this cast
        // throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();

        int[] margins;

        // Default text margins in dp, ordered top, right, bottom, left. A config entry may replace
        // them, and 18dp is then added to both sides: the portrait default right margin becomes 69
        // + 18 = 87dp.
        if (landscape) {
            margins = new int[]{24, 120, 24, 120};
            applyMarginConfig(margins, event.q);
        } else {
            margins = new int[]{24, 69, 24, 69};
           applyMarginConfig(margins, event.r);
        }
        int top = DensityUtil.dpToPx(NiMoApplication.getContext(), margins[0]);
        int right = DensityUtil.dpToPx(NiMoApplication.getContext(), margins[1] + 18);
        int bottom = DensityUtil.dpToPx(NiMoApplication.getContext(), margins[2]);
        int left = DensityUtil.dpToPx(NiMoApplication.getContext(), margins[3] + 18);
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.setMargins(left, top, right, bottom);
        text.setLayoutParams(params);

        // Landscape always uses d; portrait prefers e and falls back to c when e is empty.
        String imageUrl;
        if (landscape) {
            imageUrl = event.d;
        } else if (!TextUtils.isEmpty(event.e)) {
            imageUrl = event.e;
        } else {
            imageUrl = event.c;
        }

        String sMajorAvatarUrl = null;
        String sPreUrl = null;
        final AvatarBanner entity = event.p;
        // Avatars apply only to events with l equal to 3 that carry an AvatarBanner; the preview
        // image follows orientation.
        if (event.l ==3 && event.p!=null){
            sMajorAvatarUrl = entity.sMajorAvatarUrl;
            sPreUrl = landscape ? entity.sAppHorizontalPreUrl : entity.sAppVerticalPreUrl;
        }

        // The avatar group shows only when both the major avatar URL and the preview URL are
        // present.
        final boolean avatarVisible = !TextUtils.isEmpty(sMajorAvatarUrl) && !TextUtils.isEmpty(sPreUrl);
        // The background loads asynchronously. The avatar group's visibility is set only on
        // success, so after a failed load it keeps whatever visibility the layout or an earlier
        // bind gave it.
        ImageLoadManager.getInstance().with(container.getContext())
                .url(imageUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
            @Override
            public void onSuccess(final Bitmap resource) {
                showBitmap(resource);
            }

            @Override
            public void onFail(String errMsg, Drawable errorDrawable) {

            }

            public void showBitmap(Bitmap loadedImage) {
                bg.setImageBitmap(loadedImage);
                if (avatarVisible){
                    fltAvatarRoot.setVisibility(View.VISIBLE);
                }else {
                    fltAvatarRoot.setVisibility(View.INVISIBLE);
                }


            }
        });

        if (avatarVisible){

            // Loads the preview image for the current orientation into the icon view.
            if (!TextUtils.isEmpty(entity.sAppVerticalPreUrl) && !landscape ||
                    (landscape && !TextUtils.isEmpty(entity.sAppHorizontalPreUrl))) {
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(landscape ? entity.sAppHorizontalPreUrl : entity.sAppVerticalPreUrl)
                        .into(icon);
            }
            // The minor avatar slot collapses when it has no URL, and that visibility then decides
            // where the major avatar sits.
            if (!TextUtils.isEmpty(entity.sMinorAvatarUrl)){
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(entity.sMinorAvatarUrl)
                        .placeHolder(2131233140)
                        .asCircle()
                        .into(ivAvatar1);
                fltAvatar1.setVisibility(View.VISIBLE);
            }else {
                fltAvatar1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.sMajorAvatarUrl)){
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(entity.sMajorAvatarUrl)
                        .placeHolder(2131233140)
                        .asCircle()
                        .into(ivAvatar2);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fltAvatar2.getLayoutParams();
                if (layoutParams != null){

                    // On its own, the major avatar is centred with no start margin; next to the
                    // minor one it is vertically centred and pushed along by a dimension resource.
                    if (fltAvatar1.getVisibility() == View.GONE){
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.setMarginStart(0);
                    }else {
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        layoutParams.setMarginStart((int) ResourceUtils.getDimension(fltAvatar1.getContext(), 2131165603));
                    }
                }


            }
        }

        // b is set first as a default, and a non-null n replaces it; if n is null and b is empty,
        // the text stays as that empty b.
        text.setText(event.b);

        if (event.n != null) {
            text.setText(event.n);
        } else if (!TextUtils.isEmpty(event.b)) {
            text.setText(event.b);
        }

        // An f of 0 means no click action. The listener is then cleared because bannerView may be
        // reused from an earlier event that had one.
        if (event.f != 0) {
            final PageDispatcher.Builder builder = new PageDispatcher.Builder().with(container.getContext());
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // f 2 opens URL g in the web browser activity; with g empty nothing opens, but
                    // the click is still tracked.
                    if (event.f == 2 && !TextUtils.isEmpty(event.g)) {
                        builder.putString("url", event.g);
                        builder.putString("title", "");
                        builder.build().launchActivity(WebBrowserActivity.class);
                    } else if (event.f == 1) {
                        LogUtil.e("OperationBannerViewHelper", "extractPushMessage--call");
                        // Already in the target room: nothing is launched and the click is not
                        // tracked.
                        if (LivingRoomManager.getInstance().getRoomId() == event.h) {
                            return;
                        }
                        builder.putLong("roomId", event.h);
                        builder.putLong("anchorId", event.i);
                        builder.putString("from", "roombanner");
                        FullScreenBean bean = new FullScreenBean(false, true, false);
                        // Full-screen state is changed through the event bus before the room
                        // activity for room h and anchor i is launched.
                        EventBusManager.postIfSubscribed(new FullScreenEvent(1001, bean));
                        builder.build().launchActivityByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                    }else if (event.f == 3) {

                        DataTrackerManager.getInstance().trackEvent("usr/click/banner_opening", null);

                        // In landscape the same full-screen event as the room-switch branch is
                        // posted before the bus message.
                        if (landscape){
                            FullScreenBean bean = new FullScreenBean(false, true, false);
                            EventBusManager.postIfSubscribed(new FullScreenEvent(1001, bean));
                        }

                        NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).postValue(0);

                    }

                    // Counted for every click except the same-room early return; f values other
                    // than 1, 2 and 3 do nothing else.
                    DataTrackerManager.getInstance().trackEvent("liveroom_banner_click", null);
                }
            });
        } else {
            bannerView.setOnClickListener(null);
        }
    }

    /**
     * Reads key "200" as "top,right,bottom,left" in dp and overwrites margins in place. The value
     * must split into exactly four parts, and a part that fails to parse, including one with
     * spaces, keeps its default. Portrait "10,80,10,x" gives {10, 80, 10, 69}.
     */
    private void applyMarginConfig(int[] margins, Map<String, String> config){
        if (config != null && config.containsKey(String.valueOf(200))){
            String pos = config.get(String.valueOf(200));
            if (!TextUtils.isEmpty(pos)){
                String[] posStr = pos.split(",");
                if (posStr.length == 4){
                    for (int i = 0; i < posStr.length; i++){
                        try {
                            margins[i] = Integer.parseInt(posStr[i]);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public void setAnimationListener(IAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Lets the owner react when a banner appears and when its timer removes it.
     */
    interface IAnimationListener{
        void onAnimationStart();

        void onAnimationEnd();
    }
}
