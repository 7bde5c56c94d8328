/*
 * Shows a screenshot preview in a small popup pinned to the right edge of the screen, with a share
 * button and drag handling, and closes it on its own about three seconds after each show. show()
 * rebuilds the popup for the requested orientation, loads the image into it and queues a delayed
 * message on ShotViewHandler. That message, a drag ending with its flag set, or a direct call all
 * end in dismiss(). Tapping share packs the image, the room link and an optional thumbnail into a
 * share event posted on the event bus. The drag callbacks and the handler share isDragging and
 * pendingDismiss, so the timer does not close the popup in the middle of a drag.
 */
package com.dallevex.nimo.living_room.ui.widget.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.DragFrameLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ScreenShotView implements View.OnClickListener,DragFrameLayout.OnDragListener {

    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private ImageView previewImage;
    /**
     * Chooses the layout in initPopup and the anchor position in show.
     */
    private boolean isLandscape;
    /**
     * Kept after show so that onClick can attach the same image to the share data.
     */
    private Uri imageUri;
    private Handler handler;
    /**
     * Set by the drag callbacks and read by ShotViewHandler when the timer fires.
     */
    protected boolean isDragging;
    /**
     * Records that the timer fired during a drag; onDragEnd then closes the popup.
     */
    private boolean pendingDismiss = false;
    /**
     * A value of 2 selects the room share text in onClick, and any other value selects the live
     * text; it is also passed on as the share source.
     */
    private int sourceType;
    public ScreenShotView(Context context) {
        this.context = context;
    }

    /**
     * Inflates a fresh layout on every call, so show must store isLandscape first. The popup wraps
     * its content, has no background, takes no focus and ignores touches outside it.
     */
    private void initPopup() {
        if(isLandscape){
            contentView = LayoutInflater.from(context).inflate(R.layout.screenshot_dialog_land,null,false);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.screenshot_dialog,null,false);
        }
        DragFrameLayout root = (DragFrameLayout) contentView.findViewById(R.id.drag_root);
        TextView shareTv = (TextView) contentView.findViewById(R.id.tv_screenshot_share);
        previewImage = (ImageView) contentView.findViewById(R.id.iv_screenshot);

        shareTv.setOnClickListener(this);
        root.setDragListener(this);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setAnimationStyle(R.style.RightAnim);

    }


    public void show(View view, Uri imageUri, boolean isLandscape, int sourceType) {

        // Does nothing when the context is an activity that CommonViewUtil reports as invalid.
        if (context instanceof Activity && CommonViewUtil.isActivityInvalid((Activity) context)) {
            return;
        }

        // Closing a visible popup here also nulls the handler, so the timer code below builds a
        // new one.
        if(popupWindow!=null && popupWindow.isShowing()){
            dismiss();
        }

        // These checks run after that dismissal, so a call with a null uri or view still closes a
        // popup that is already showing.
        if(imageUri == null) return;
        if(view == null) return;

        // Stored before initPopup, which reads isLandscape; onClick reads the other two later.
        this.isLandscape = isLandscape;
        this.imageUri = imageUri;
        this.sourceType = sourceType;
        initPopup();
        if(isLandscape){
            // In landscape the popup sits 10 px in from the right edge, centred vertically.
            popupWindow.showAtLocation(view, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 10, 0);
        } else {
            // In portrait, 128 dp is the offset from the bottom; at a density of 3 that is 384 px.
            int bottomMargin = DensityUtil.dip2px(NiMoApplication.getContext(), 128f);
            popupWindow.showAtLocation(view,Gravity.RIGHT|Gravity.BOTTOM,10,bottomMargin);
        }

        Glide.with(NiMoApplication.getContext()).load(imageUri).into(previewImage);



        // Both branches leave a single message 1000 due in 3000 ms. Removing the old message first
        // means a repeated show restarts the countdown instead of keeping the earlier deadline.
        if(handler == null) {
            handler = new ShotViewHandler(ScreenShotView.this);
            handler.sendEmptyMessageDelayed(1000,3000);
        } else {

            handler.removeMessages(1000);
            handler.sendEmptyMessageDelayed(1000,3000);
        }
    }

    /**
     * Closes the popup and cancels the timer. Once both fields are null, further calls change
     * nothing.
     */
    public void dismiss() {
        if (context instanceof Activity && CommonViewUtil.isActivityInvalid((Activity) context)
                && popupWindow == null && handler == null) {
            return;
        }

        // pendingDismiss is reset only when a showing popup is actually closed.
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow =null;
            pendingDismiss = false;
        }

        // Drops the handler together with its queued message, so the next show starts a new timer.
        if(handler !=null){
            handler.removeMessages(1000);
            handler = null;
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    @Override
    public void onClick(View view) {

        // Builds the share payload with orientation 1 and share type 1, and a URL made from the
        // share base and the current room id. It posts the payload as event 1013.
        if(view.getId() == R.id.tv_screenshot_share) {
            LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
            data.setOrientation(1);
            data.setShareType(1);
            data.setContent(sourceType == 2? ShareUtil.getRoomShareContent() : ShareUtil.getLiveShareContent());
            data.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
            data.setImageUri(imageUri);
            data.setShareSource(sourceType);
            // The thumbnail is the first room screenshot's URL, set only when the list is
            // non-empty and that URL is not empty.
            List<HomeRoomScreenShotBean> screenList = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
            if (screenList != null && screenList.size() > 0) {
                HomeRoomScreenShotBean screenShotBean = screenList.get(0);
                if (!CommonUtil.isNullOrEmpty(screenShotBean.getUrl())) {
                    data.setThumbnail(screenShotBean.getUrl());
                }
            }
            LivingShareEvent event = new LivingShareEvent(1013, data);
            EventBusManager.post(event);
        }
    }


     @Override
     public void onDragStart(View view) {
        isDragging = true;
     }

     /**
      * Ends the drag. The popup closes when the flag argument is true or when the timer fired
      * during the drag.
      */
     @Override
    public void onDragEnd(View view, boolean xvelocity) {
        isDragging = false;
        if(xvelocity || pendingDismiss) {
            dismiss();
        }
    }


    /**
     * Static, holding the view only weakly, so a queued message does not keep the popup alive; a
     * message that arrives after the view is collected is ignored.
     */
    public static class ShotViewHandler extends Handler {

        WeakReference<ScreenShotView> viewRef;
        public ShotViewHandler(ScreenShotView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ScreenShotView view = viewRef.get();
            if(msg != null && msg.what == 1000 && view!=null) {
                // While dragging, dismiss only once the drag ends
                if(view.isDragging) {
                    view.pendingDismiss = true;
                } else {
                    view.dismiss();
                }
            }
        }
    }
}
