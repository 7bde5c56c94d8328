/*
 * Renders a room welcome notice (event type 31) into a single TextView. The notice can supply a
 * background colour, a text colour and an icon URL. The icon bitmap is read from the shared
 * BitmapPoolUtil cache, keyed by that URL. On a miss, the icon is loaded asynchronously, scaled,
 * stored in the pool, and a list-refresh message carrying the adapter position is posted. The row
 * is then bound again and finds the cached bitmap. A first bind therefore shows only text, and the
 * icon appears on the rebind.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.userenterroom.RoomWelcomeNotice;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class LivingRoomAuthViewHolder extends BaseLivingRoomViewHolder {
    private TextView authText;
    /**
     * Captured once at construction. When a later notice has no text colour, the holder can
     * restore these colours instead of keeping a recycled row's previous colour.
     */
    private ColorStateList defaultTextColors;
    /**
     * When true, the holder never sets a background, even in game mode.
     */
    private boolean noBackground;

    public LivingRoomAuthViewHolder(Context context, View convertView, int viewType, boolean noBackground) {
        super(context, convertView, viewType);
        this.context = context;
        this.noBackground = noBackground;
        authText = convertView.findViewById(R.id.tv_auth);
        defaultTextColors = authText.getTextColors();
        // A failure while setting text direction is printed and ignored, so construction still
        // finishes.
        try {
            CommonUtil.setTextDirectionForLocale(authText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: this holder takes its colours only from the notice, not from the list position.
     */
    @Override
    public void onBindPosition(int colorRes) {

    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {

        // Other event types leave the TextView exactly as it was last bound.
        if (event.type == 31) {
            SpannableStringBuilder ssb;
            RoomWelcomeNotice welcomeNotice = (RoomWelcomeNotice) event.getData();
            String roomAuthName = welcomeNotice.sWelcomeText;
            ssb = new SpannableStringBuilder(roomAuthName);
            final String urlWithoutExt = welcomeNotice.sIcon;
            // Color.parseColor throws on a malformed colour string. The catch swallows that. Any
            // colour steps after the failing one are skipped, but the text is still set below.
            try {
                // A background is applied only in game mode when noBackground is false. Night mode
                // uses a fixed translucent corner drawable and ignores sBGColor. Otherwise
                // sBGColor is used only if it is non-empty.
                if (isGameMode() && !noBackground) {
                    if (NightShiftManager.getInstance().isNightMode()) {
                        authText.setBackground(new CornersDrawable(Color.parseColor("#1AFFFFFF"),
                                NiMoApplication.getContext().getResources().getDimension(2131166016)));
                    } else {
                        if (!TextUtils.isEmpty(welcomeNotice.sBGColor)) {
                            authText.setBackground(new CornersDrawable(Color.parseColor(welcomeNotice.sBGColor),
                                    NiMoApplication.getContext().getResources().getDimension(2131166016)));

                        }
                    }
                }
                if (!TextUtils.isEmpty(welcomeNotice.sTextColor)) {
                    authText.setTextColor(Color.parseColor(welcomeNotice.sTextColor));
                } else {
                    authText.setTextColor(defaultTextColors);
                }
            }catch (Exception e){

            }
            if (!TextUtils.isEmpty(urlWithoutExt)){
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(urlWithoutExt);
                // A pool miss, or a cached bitmap that has been recycled, triggers a reload. This
                // bind then sets the text with no icon.
                if (bitmap == null || bitmap.isRecycled()) {
                    ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(urlWithoutExt).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap resource) {
                            if (resource == null || resource.isRecycled())
                                return;
                            // Scales the loaded image using 18 dp converted to pixels for this
                            // context, so the icon matches the text line. A null or recycled
                            // result is dropped.
                            final Bitmap realBitmap = BitmapUtils.scaleBitmap(resource, DensityUtil.dpToPx(context, 18.0f));
                            if (realBitmap == null || realBitmap.isRecycled())
                                return;
                            BitmapPoolUtil.getInstance().putBitmap(urlWithoutExt, realBitmap);
                            // Uses the adapter position read when the load finishes, not when it
                            // started.
                            NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class).post(getAdapterPosition());
                        }

                        @Override
                        public void onFail(String errorMsg, Drawable errorDrawable) {

                        }
                    });
                } else {
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
                    // Inserts a one-character placeholder at index 0. The image span then covers
                    // exactly [0, 1). EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from
                    // joining the span.
                    ssb = ssb.insert(0, "0");
                    ssb.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            authText.setText(ssb);
        }
    }


}
