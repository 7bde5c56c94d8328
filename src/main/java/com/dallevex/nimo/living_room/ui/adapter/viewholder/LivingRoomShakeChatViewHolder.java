/*
 * Shows a turntable broadcast (event type 49) as a chat row: an icon and a coloured "HappyShake: "
 * label, followed by the rich text of the audience message. When PushRichTextUtil already has the
 * message's images cached, the text is parsed and shown at once. Otherwise an image-caching task
 * is posted and the text is parsed in its callback. boundEvent ties each callback to the bind that
 * started it. A guide icon on the right is shown when the message asks for it, and it posts a
 * GoldSlotEvent when tapped.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.CallbackTextEffectTask;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.turntableservant.TurntableBroadcastSysMsg;

import huya.com.libcommon.CommonApplication;

public class LivingRoomShakeChatViewHolder extends BaseLivingRoomViewHolder {

    protected TextView chatMessageView;
    private ImageView rightGuideView;
    /**
     * The event from the latest bindMessage call. Async callbacks compare against it to tell
     * whether the holder has since been reused for another message.
     */
    private LivingRoomMessageEvent boundEvent;

    public LivingRoomShakeChatViewHolder(Context context, View itemView, int screenStatus) {
        super(context, itemView, screenStatus);
        chatMessageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_show_chat_msg);
        rightGuideView=itemView.findViewById(com.dallevex.nimo.living_room.R.id.imv_right_guide);
        CommonUtil.setTextDirectionForLocale(this.chatMessageView);
    }

    @Override
    public void bindMessage(final LivingRoomMessageEvent livingRoomMessageEvent) {
        boundEvent = livingRoomMessageEvent;
        chatMessageView.getPaint().setFakeBoldText(true);
        // Hidden at the start of each bind so a recycled row does not keep the guide from an
        // earlier message. Only a type-49 message with iAudienceJump equal to 1 shows it again.
        rightGuideView.setVisibility(View.GONE);
        if (livingRoomMessageEvent.type == 49) {
            final TurntableBroadcastSysMsg msg = (TurntableBroadcastSysMsg) livingRoomMessageEvent.getData();
            if(msg.iAudienceJump==1){
                rightGuideView.setVisibility(View.VISIBLE);
            }
            // A cached spannable is shown at once. Otherwise the text is built by a task and shown
            // only from onComplete, so the row stays empty until then.
            if (PushRichTextUtil.getInstance().hasCachedImages(msg.tAudienceSystemMessage)) {
                SpannableStringBuilder spannableStringBuilder = PushRichTextUtil.getInstance().parseRichText(msg.tAudienceSystemMessage);
                showChatText(spannableStringBuilder);
            } else {
                chatMessageView.setText("");
                PushRichTextUtil.getInstance().postTask(new CallbackTextEffectTask(msg.tAudienceSystemMessage, DensityUtil.dpToPx(context, 16), new CallbackTextEffectTask.OnImageCacheComplete() {
                    @Override
                    public void onComplete() {
                        // Drops the result when the holder was rebound to another event before the
                        // task finished, so a recycled row never shows an older message.
                        if (boundEvent != livingRoomMessageEvent) {
                            return;
                        }
                        SpannableStringBuilder spannableStringBuilder = PushRichTextUtil.getInstance().parseRichText(msg.tAudienceSystemMessage);
                        showChatText(spannableStringBuilder);
                    }
                }));
            }
            // The listener is replaced on every type-49 bind. It posts a GoldSlotEvent with this
            // holder's viewType and the current orientation, and a GONE guide view cannot be
            // tapped.
            rightGuideView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusManager.postIfSubscribed(new GoldSlotEvent(viewType, true, CommonUtil.isLandscape(context), "ShakeWebFragment"));

                }
            });
        }
    }

    /**
     * Builds the icon-and-label prefix, then appends the message. A null spannable leaves the view
     * unchanged: empty text on the task path, or the previous text on the cached path.
     */
    private void showChatText(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("0");
            //添加表情到首位置
            ssb.append("HappyShake: ");
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shake_game);
            Bitmap bpTmp = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dpToPx(context, 20));
            // The icon span covers only [0, 1), so the icon is drawn in place of the "0". The
            // bitmap is scaled with a 20 dp size, while the message images were requested at 16
            // dp.
            ssb.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bpTmp, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The colour span runs from 1 to the end of "0HappyShake: ", which is 1 to 13. Because
            // its end is exclusive, the message appended next is not coloured by it.
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFE14D)), 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(spannableStringBuilder);
            chatMessageView.setText(ssb);
        }
    }
}
