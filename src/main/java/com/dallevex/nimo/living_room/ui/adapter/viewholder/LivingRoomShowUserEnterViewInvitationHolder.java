/*
 * Renders a user-entered-room notice (type 16) as a welcome line with a coloured, clickable
 * nickname, next to a voice chat invitation icon. Users ranked 1 to 3 get a rank format with the
 * rank text highlighted. Others get the plain enter format, with decorations or a "(from …)"
 * source added after the nickname. The invitation state is stored in VoiceChatInvitationManager
 * under the message's msgId, so once tapped a message keeps its used icon and stays unclickable on
 * later binds.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.livingroom.manager.voice.VoiceChatInvitationManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class LivingRoomShowUserEnterViewInvitationHolder extends BaseLivingRoomViewHolder {

    private TextView messageView;
    private ImageView iconView;
    /**
     * msgId of the bound message. It keys both the decoration call and the invitation state.
     */
    private long invitationId;

    public LivingRoomShowUserEnterViewInvitationHolder(Context context, View itemView, int screenStatus) {
        super(context, itemView, screenStatus);
        messageView = (TextView) itemView
                .findViewById(com.dallevex.nimo.living_room.R.id.msg_invitation_text);
        iconView = (ImageView) itemView
                .findViewById(com.dallevex.nimo.living_room.R.id.msg_invitation_icon);
        applyTextShadow(messageView);
        CommonUtil.setTextDirectionForLocale(messageView);
    }

    @Override
    public void bindMessage(final LivingRoomMessageEvent livingRoomMessageEvent) {
        try {
            showUserEnter(livingRoomMessageEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUserEnter(LivingRoomMessageEvent livingRoomMessageEvent) {
        messageView.getPaint().setFakeBoldText(true);
        if (livingRoomMessageEvent == null) {
            return;
        }
        if (livingRoomMessageEvent.type == 16) {
            NewUserEnterRoomNotice newUserEnterRoomNotice = (NewUserEnterRoomNotice) livingRoomMessageEvent.getData();
            invitationId = livingRoomMessageEvent.msgId;
            // The trailing space means the nickname span and the later offsets include one extra
            // character after the name.
            String nickName = truncateName(newUserEnterRoomNotice.getSNick()) + " ";
            if (TextUtils.isEmpty(nickName)) {
                nickName = " ";
            }
            int nicknameLength = nickName.length();

            long userUid = newUserEnterRoomNotice.getLUserId();
            long currentUid = UserMgr.getInstance().getUdbUserId();
            boolean isCurrentUser = false;
            // The uid > 0 check keeps a zero user id from matching a zero current id.
            if (userUid > 0 && userUid == currentUid) {
                isCurrentUser = true;
            }

            SpannableStringBuilder ssb;
            // Only ranks 1 to 3 use the rank format; zero, negative or larger ranks fall to the
            // plain enter line.
            if (newUserEnterRoomNotice.iRank <= 3 && newUserEnterRoomNotice.iRank > 0) {
                String rankStr = String.format(" No.%1$s ", String.valueOf(newUserEnterRoomNotice.getIRank()));
                String format = ResourceUtils.getString5(R.string.live_rank_welcome);
                String content = String.format(format, rankStr, nickName);
                int nickStartIndex = format.indexOf("%");
                // Content offsets are derived from the format. The rank placeholder is assumed to
                // come first and to be four characters long, like %1$s, so the second placeholder
                // moves by rankStr.length() - 4. Example: placeholders at 8 and 13 with rank 2
                // give rankStr " No.2 " of length 6. The rank is coloured over 8 to 14, and the
                // nickname starts at 13 - 4 + 6 = 15.
                int nickEndIndex = format.indexOf("%", nickStartIndex + 1) - 4 + rankStr.length();

                ssb = new SpannableStringBuilder(content);
                ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor5(context,
                        R.color.common_color_ffc000)), nickStartIndex, nickStartIndex + rankStr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (isCurrentUser) {
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor5(context,
                            R.color.liveroom_liveshow_nickname_text_me)), nickEndIndex, nickEndIndex + nicknameLength,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor5(context,
                            R.color.liveroom_liveshow_nickname_text)), nickEndIndex, nickEndIndex + nicknameLength,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // The click span runs from the rank text to the nickname's end, so tapping the
                // rank also opens the user.
                ssb.setSpan(new NicknameClickSpan(newUserEnterRoomNotice),
                        nickStartIndex, nickEndIndex + nicknameLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                boolean isNeighboringRoomEnter = false;
                String enterFormat = ResourceUtils.getString5(R.string.starshow_talkarea_enter);
                String fromString = newUserEnterRoomNotice.getSTraceSource();
                // Entries from a neighbouring room get "(from source) " appended to the nickname.
                // They skip decorations, so the source text follows the name directly.
                if (!TextUtils.isEmpty(fromString) && fromString.contains("neighbor_room##")) {
                    fromString = fromString.replace("neighbor_room##", "");
                    nickName = nickName + "(from " + fromString + ") ";
                    isNeighboringRoomEnter = true;
                }

                String content = String.format(enterFormat, nickName);
                int nickIndex = enterFormat.indexOf("%");
                // nicknameLength was taken before any "(from …)" text was added. So with a
                // nickname "Ann " at index 0, "before" holds the first 4 characters, and any
                // from-text lands in "after".
                int nickLength = nickIndex + nicknameLength;
                String before = content.substring(0, nickLength);
                String after = content.substring(nickLength);

                ssb = new SpannableStringBuilder(before);
                if (!isNeighboringRoomEnter) {

                    // ssb ends with the nickname at this point. The prefix decorations are passed
                    // in the suffix list of a throwaway MessageNotice with true, so they follow
                    // the name.
                    if (newUserEnterRoomNotice.vDecorationPrefix != null && newUserEnterRoomNotice.vDecorationPrefix.size() > 0) {
                        MessageNotice decorated = new MessageNotice();
                        decorated.vDecorationSuffix = newUserEnterRoomNotice.vDecorationPrefix;
                        appendDecorations(decorated, invitationId, true, ssb, messageView, null);
                    }
                }
                ssb.append(after);
                int index = ssb.length();
                if (nickIndex >= 0) {
                    int end = nickIndex + nickName.length();
                    // The span covers the nickname plus any from-text. It is set only when that
                    // range is non-empty and ends before the end of the built text.
                    if (end > nickIndex && end < index) {
                        if (isCurrentUser) {
                            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor5(context,
                                    R.color.liveroom_liveshow_nickname_text_me)), nickIndex, end,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor5(context,
                                    R.color.liveroom_liveshow_nickname_text)), nickIndex, end,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        ssb.setSpan(new NicknameClickSpan(newUserEnterRoomNotice),
                                nickIndex, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }

            }
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(ssb);

            // Any stored state for this msgId counts as used: the used icon is shown and clicks
            // are removed. Otherwise a tap posts event code 139 with the entering user's id,
            // records the state, and switches the row to used at once.
            if (VoiceChatInvitationManager.Companion.getInstance().getInvitationState(invitationId) != null) {
                itemView.setOnClickListener(null);
                iconView.setImageResource(R.drawable.living_public_voice_msg_invitation2);
            } else {
                iconView.setImageResource(R.drawable.living_public_voice_msg_invitation1);
                itemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusManager.postIfSubscribed(new LivingVoiceFragmentEvent<>(139, newUserEnterRoomNotice.lUserId));
                        VoiceChatInvitationManager.Companion.getInstance().setInvitationState(invitationId, true);
                        itemView.setOnClickListener(null);
                        iconView.setImageResource(R.drawable.living_public_voice_msg_invitation2);
                    }
                });
            }

        }
    }

    @Override
    public void applyTextColor(int color) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor5(context, color));
        }
    }

    /**
     * Opens the entering user through onNicknameClicked only for a positive user id.
     */
    class NicknameClickSpan extends ClickableSpan {
        private NewUserEnterRoomNotice value;

        NicknameClickSpan(NewUserEnterRoomNotice newUserEnterRoomNotice) {
            value = newUserEnterRoomNotice;
        }

        @Override
        public void onClick(View view) {
            if (value != null && value.lUserId > 0) {
                onNicknameClicked(value.lUserId, 1, isShowMode());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
