/*
 * Binds one living-room chat row for a wishlist notification. When the event carries an
 * ItemTallyInfoNotify and the room property has a value, it puts a colored wishlist label in front
 * of the notify's rich text and shows the result. It shows a more-arrow only for notifications
 * that onWishClick can act on. The row click goes to onWishClick, which either posts to the
 * message bus to open the gift panel or opens the anchor wishlist page in a bottom web dialog. The
 * label bitmap in the inherited bitmap field is built by loadLabelBitmap and reused across binds.
 * Rows are recycled, so the hiding branches set both views back to GONE.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;

/**
 * 愿望单消息
 */
public class LivingRoomShowWishViewHolder extends BaseLivingRoomViewHolder {

    /**
     * Holds the label plus message text; its color is set through applyTextColor.
     */
    private final TextView messageView;
    private final View     wishContainer;
    /**
     * Arrow that bindMessage shows only when a click on the row would do something.
     */
    private final View     wishMoreView;


    /**
     * Views are looked up once here and reused on every bind; applyTextShadow comes from the base
     * holder.
     */
    public LivingRoomShowWishViewHolder(Context context, View itemView, int defaultTextColorRes) {
        super(context, itemView, defaultTextColorRes);
        messageView = itemView.findViewById(R.id.tv_normal_msg);
        wishContainer = itemView.findViewById(R.id.wish_container);
        wishMoreView=itemView.findViewById(R.id.wish_more);
        applyTextShadow(messageView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Any exception while binding is only printed, so a failure can leave the row partly
        // updated by this bind or an earlier one.
        try {
            // Events carrying any other data type leave the row as it is, including its old
            // listener and visibility.
            if (event.getData() instanceof ItemTallyInfoNotify) {

                //房间信息为空时不显示
                if(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() == null){
                    // Without room data the row is collapsed and its click listener cleared, so a
                    // recycled row cannot keep a handler from an earlier message.
                    wishContainer.setVisibility(View.GONE);
                    wishMoreView.setVisibility(View.GONE);
                    itemView.setOnClickListener(null);
                    return;
                }
                wishContainer.setVisibility(View.VISIBLE);
                // The drawable is fetched on every bind, but a bitmap is only built when the
                // cached one is missing or recycled.
                loadLabelBitmap(ResourceUtils.getDrawable4(R.drawable.ic_anchor_wish_label));

                ItemTallyInfoNotify notify = (ItemTallyInfoNotify) event.getData();
                LogUtil.debug("LivingRoomShowWishViewHolder", notify.toString());

                // parseRichText may return null, and the else branch below treats that as nothing
                // to show.
                SpannableStringBuilder sb = PushRichTextUtil.getInstance().parseRichText(notify.tAudienceSystemMessage);
                if (sb != null) {
                    //"愿望单: "
                    String key = ResourceUtils.getString5(com.dallevex.nimo.R.string.wishlist_01) + ": ";
                    // append returns the same builder, so fullMsg and totalMsg are one object
                    // whose text begins with key.
                    SpannableStringBuilder fullMsg = new SpannableStringBuilder(key);
                    SpannableStringBuilder totalMsg = fullMsg.append(sb);
                    int keyColor = ResourceUtils.getColor5(context, com.dallevex.nimo.R.color.liveroom_liveshow_comment_text_tips_important);
                    // Because the text begins with key, indexOf finds it at 0; for a key of length
                    // 10 the color span covers characters 0 to 10, and spans already in the
                    // message stay in place.
                    int keyIndex = totalMsg.toString().indexOf(key);
                    if (keyIndex > -1) {
                        totalMsg.setSpan(new ForegroundColorSpan(keyColor), keyIndex, key.length() + keyIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    // Runs before setText, so any change handleSysMsg makes to totalMsg is part of
                    // what is displayed.
                    handleSysMsg(0, totalMsg);


                    messageView.setText(totalMsg);

                    //可跳转的才显示箭头
                    if(notify.iAudiencesysMessageJump==1 && (notify.iNotifyType==6 || notify.iNotifyType==4 || notify.iNotifyType==7 || notify.iNotifyType==1)){
                        wishMoreView.setVisibility(View.VISIBLE);
                    }else{
                        wishMoreView.setVisibility(View.GONE);
                    }

                } else {
                    // Hides the row when the rich text cannot be parsed; the click listener below
                    // is still attached.
                    wishContainer.setVisibility(View.GONE);
                    wishMoreView.setVisibility(View.GONE);
                }

                // The listener captures this bind's notify, so a recycled row always acts on its
                // latest message.
                itemView.setOnClickListener(v -> onWishClick(notify, v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 4 and 6 post 0 on the open_gift_dialog channel, and types 1 and 7 open the wishlist
     * web page. Any other type, or a jump flag other than 1, does nothing, as does a context that
     * is not a FragmentActivity.
     */
    private void onWishClick(ItemTallyInfoNotify notify, View view) {
        if(notify.iAudiencesysMessageJump == 1){
            if (notify.iNotifyType == 6 || notify.iNotifyType == 4) {
                // 打开礼物面板
                NiMoMessageBus.getInstance().with("open_gift_dialog").post(0);
            } else if (notify.iNotifyType == 7 || notify.iNotifyType == 1) {
                // 打开愿望单页面
                if (context instanceof FragmentActivity) {
                    // 页面已销毁不处理
                    if (CommonViewUtil.isActivityDestroyed(((FragmentActivity) context))) {
                        return;
                    }
                    // The URL is the configured wishlist page with the common params and the
                    // current anchor id as _anchorId; it is shown through the activity's fragment
                    // manager under a fixed tag string.
                    String url = new JsUrlBuilder().startUrlWithCommonParams(AppConfig.anchorWishUrl.get())
                            .appendParam("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                            .build();
                    LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(((FragmentActivity) context).getSupportFragmentManager(),
                            url, "bottom_of_anchor_wish_tag");
                }
            }
        }


    }

    /**
     * The label bitmap is reused across binds and rebuilt only when it is absent or recycled. It
     * is scaled to iconSize.
     */
    private void loadLabelBitmap(Drawable drawable) {
        if (bitmap == null || bitmap.isRecycled()) {
            Bitmap labelBitmap = BitmapUtils.drawableToBitmap(drawable);
            bitmap = BitmapUtils.scaleBitmap(labelBitmap, iconSize);
        }
    }

    @Override
    public void applyTextColor(int textColorRes) {
        // messageView is final and assigned in this class's constructor, so this check only
        // matters if the base constructor calls applyTextColor before that assignment.
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor5(context, textColorRes));
        }
    }


}
