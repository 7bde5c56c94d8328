/*
 * Renders a chat-list row for a type-3 message event: sender name, a recipient name in the audio
 * view type, the item count, an image loaded from the bean's extra-info URL, and a combo label.
 * bindMessage stores the packet in a field that the nickname's click and long-click handlers read
 * later, so both act on whichever message was bound last. Before any bind, a click reports uid 0
 * and a long press does nothing. onBindPosition can recolor the nickname and send text after
 * binding.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.LivingPublicDecorationView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.UidNickName;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Map;

public class LivingRoomGiftViewHolder extends BaseLivingRoomViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    private TextView nicknameView;
    private TextView sendView;
    private TextView recipientView;
    private TextView countView;
    private ImageView contentPanelView;
    private TextView comboView;
    private FlexboxLayout rootLayout;

    private boolean isSelfView;
    private LivingPublicDecorationView decorationView;

    private Context itemContext;

    /**
     * Set by bindMessage and read by the nickname click handlers; it stays null until a type-3
     * event is first bound.
     */
    private SendItemSubBroadcastPacket sendItemPacket;

    public LivingRoomGiftViewHolder(Context context, View itemView, int viewType, boolean isSelfView) {
        super(context, itemView, viewType);
        this.viewType = viewType;
        this.isSelfView = isSelfView;
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        sendView = itemView.findViewById(R.id.tv_send);
        nicknameView.setOnClickListener(this);
        nicknameView.setOnLongClickListener(this);

        countView = itemView.findViewById(R.id.tv_count);
        contentPanelView = itemView.findViewById(R.id.fl_content_panel);
        comboView = itemView.findViewById(R.id.tv_combo);
        rootLayout = itemView.findViewById(R.id.fblt_root);
        recipientView = itemView.findViewById(R.id.tv_recipient_nick);

        decorationView = new LivingPublicDecorationView(context);

        this.itemContext = context;
        applyTextShadow(nicknameView);
        applyTextShadow(sendView);
        applyTextShadow(countView);
        applyTextShadow(comboView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        // Events of any other type leave the row's views untouched, so they keep whatever the
        // previous bind put there.
        if (messageEvent.type != 3) {
            return;
        }
        // The cast assumes a type-3 event always carries a ChatGiftBean; any other payload throws
        // ClassCastException.
        ChatGiftBean chatGiftBean = (ChatGiftBean) messageEvent.getData();
        sendItemPacket = chatGiftBean.getPacket();

        String peopleName = truncateName(sendItemPacket.sSenderNick);
        // In viewType 3 the colon goes on the trailing side for the reading direction, e.g. "Tom:"
        // in LTR and ":Tom" in RTL. The recipient text is cleared when the recipient nick is
        // empty.
        if (viewType == TYPE_AUDIO) {
            if (CommonUtil.isLayoutRtl()) {
                peopleName = ":" + peopleName;
            } else {
                peopleName = peopleName + ":";
            }
            if (!TextUtils.isEmpty(chatGiftBean.getRecipientNick())) {
                recipientView.setText(chatGiftBean.getRecipientNick());
            } else {
                recipientView.setText("");
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(peopleName);

        int textColor;
        // In show mode, the logged-in user's own gifts get a distinct nickname color, found by
        // comparing the current user id with the packet's sender uid. The send, count and combo
        // text also switch to one shared color, and all four text views get fake bold.
        if (isShowMode()) {
            if (UserMgr.getInstance().getUserId() == sendItemPacket.lSenderUid) {
                textColor = ResourceUtils.getColor(itemContext, 2131099975);

            } else {
                textColor = ResourceUtils.getColor(itemContext, 2131100703);
            }
            sendView.setTextColor(ResourceUtils.getColor(itemContext, 2131100699));
            countView.setTextColor(ResourceUtils.getColor(itemContext, 2131100699));
            comboView.setTextColor(ResourceUtils.getColor(itemContext, 2131100699));
            sendView.getPaint().setFakeBoldText(true);
            countView.getPaint().setFakeBoldText(true);
            comboView.getPaint().setFakeBoldText(true);
            nicknameView.getPaint().setFakeBoldText(true);
        } else {
            textColor = ResourceUtils.getColor(itemContext, 2131100680);
        }

        // The recipient uses the same color as the sender so the two names match.
        nicknameView.setTextColor(textColor);
        recipientView.setTextColor(textColor);
        nicknameView.setText(spannableStringBuilder);


        countView.setText(String.valueOf(sendItemPacket.iItemCount));
        // The placeholder stays shown until the image at the extra-info URL loads.
        ImageLoadManager.getInstance().with(itemContext)
                .placeHolder(2131232280)
                .url(chatGiftBean.getExtraInfo())
                .into(contentPanelView);

        // Examples: a score of 0 or 1 hides the label, 5 shows "combo x5", and 12000 shows "combo
        // x9999+".
        int comboScore = sendItemPacket.iComboScore;

        // Combo counts above 9999 are shown capped
        if (comboScore > 1 && comboScore <= 9999) {
            comboView.setVisibility(View.VISIBLE);
            comboView.setText("combo x" + comboScore);
        } else if (comboScore > 9999) {
            comboView.setVisibility(View.VISIBLE);
            comboView.setText("combo x9999+");
        } else {
            // The text is cleared as well as hidden, so a recycled row carries no stale combo.
            comboView.setVisibility(View.GONE);
            comboView.setText("");
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        // Overrides only the nickname and send colors set in bindMessage; the recipient, count and
        // combo keep theirs. colorRes is a color resource id.
        int color = ResourceUtils.getColor(itemContext, colorRes);
        nicknameView.setTextColor(color);
        sendView.setTextColor(color);
    }


    @Override
    public void onClick(View v) {
        if (R.id.tv_nickname == v.getId()) {
            // With no bound packet the click passes uid 0, along with source code 2 and the
            // current show mode, to the base handler.
            long senderUid = sendItemPacket != null ? sendItemPacket.getLSenderUid() : 0;
            onNicknameClicked(senderUid, 2, isShowMode());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (R.id.tv_nickname == v.getId() && sendItemPacket != null) {
            // Hands the last bound sender's uid and nick to subscribers of LivingPublicAtEvent.
            UidNickName uidNickName = new UidNickName(sendItemPacket.getLSenderUid(), sendItemPacket.getSSenderNick());
            EventBusManager.post(new LivingPublicAtEvent(uidNickName));

            // Records the current user id, the packet's sender uid and the interaction kind under
            // the keys shown.
            Map map = new HashMap();
            map.put("sender_", String.valueOf(UserMgr.getInstance().getUserId()));
            map.put("beingat_", String.valueOf(sendItemPacket.getLSenderUid()));
            map.put("interaction_", "hold");
            DataTrackerManager.getInstance().trackEvent("usr/click/at/channel", map);
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true;
        }
        // Returns false when nothing was handled, so the long press is not reported as consumed.
        return false;
    }


}
