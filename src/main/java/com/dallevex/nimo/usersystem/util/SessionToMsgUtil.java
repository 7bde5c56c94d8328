/*
 * Derives display values from a MsgSession, treating the last entry of its message list as the
 * newest. The id getters return -1 and the time getter returns 0 when the list is null or empty.
 * The preview builder picks text by the item's data type and decodes Jce bodies where needed. The
 * two init methods fill in a missing title or picture in place.
 */
package com.dallevex.nimo.usersystem.util;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgSession;

public class SessionToMsgUtil {

    public static long getLastMsgId(MsgSession msgSession){
        // Returns -1 as the "no message" sentinel rather than throwing on an empty list.
        if (msgSession.getVMsgItem() != null && msgSession.getVMsgItem().size() > 0){
            return msgSession.getVMsgItem().get(msgSession.getVMsgItem().size() - 1).getLMsgId();
        } else {
            return -1;
        }
    }

    public static long getLastSrcMsgId(MsgSession msgSession){
        if (msgSession.getVMsgItem() != null && msgSession.getVMsgItem().size() > 0){
            return msgSession.getVMsgItem().get(msgSession.getVMsgItem().size() - 1).getLSrcMsgId();
        } else {
            return -1;
        }
    }

    /**
     * 获取会话最后一条消息的预览文本
     */
    public static String getSessionPreviewText(MsgSession msgSession,boolean deviceSupport){
        // Starts from a fallback string chosen by deviceSupport. It is returned for empty
        // sessions, decode failures and any data type not handled below.
        String unsupported = ResourceUtils.getString5(deviceSupport ? R.string.app_message_nosupport :  R.string.not_support_upgrade);
        String preview = unsupported;

        if (msgSession.getVMsgItem() == null || msgSession.getVMsgItem().size() <= 0){
            return preview;
        }
        MsgItem msgItem = msgSession.getVMsgItem().get(msgSession.getVMsgItem().size() - 1);
        // Type 0 is a Jce-encoded MsgCommType whose body may be a template filled from its
        // attribute map.
        if(msgItem.iDataType == 0){
            MsgCommType msgCommType = new MsgCommType();
            JceInputStream inputStream = new JceInputStream(msgItem.getVData());
            try {
                msgCommType.readFrom(inputStream);

                // Session type 5 prefixes the sender's nickname, for example nick "Kai" and body
                // "hi" give "Kai: hi".
                if(msgSession.getISessionType() != 5){
                    preview = msgCommType.getSBody();
                }else{
                    preview = msgItem.getSSenderNick() + ": " + msgCommType.getSBody();
                }
                if (msgCommType.getMAttribute()!=null && msgCommType.getMAttribute().size()>0){
                    // On unsupported devices the title replaces the body and drops any nickname
                    // prefix, though attributes are still applied to that title below.
                    if(!deviceSupport){
                        preview = msgCommType.getSTitle();
                    }
                    preview = JceMsgStringFormat.formatTemplate(preview,msgCommType.getMAttribute());
                } else {
                    if(!deviceSupport){
                        preview = msgCommType.getSTitle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return unsupported;
            }
        } else if (msgItem.iDataType == 1){
            // Type 1 shows a localized picture tooltip, with the same nickname prefix rule for
            // session type 5.
            if(msgSession.getISessionType() != 5){
                preview = ResourceUtils.getString5(R.string.messenger_picture_tooltip);
            }else{
                preview = msgItem.getSSenderNick() + ": " + ResourceUtils.getString5(R.string.messenger_picture_tooltip);
            }
        } else if (msgItem.iDataType == 3) {
            preview = JceMsgStringFormat.groupNoticeText(msgItem);
        } else if(msgItem.iDataType == 5 || msgItem.iDataType == 6
                || msgItem.iDataType == 7 || msgItem.iDataType == 8
                || msgItem.iDataType == 9){
            // Types 5 to 9 use the decoded body as is, with no template formatting and no title
            // fallback.
            MsgCommType msgCommType = new MsgCommType();
            JceInputStream inputStream = new JceInputStream(msgItem.getVData());
            try {
                msgCommType.readFrom(inputStream);
                if(msgSession.getISessionType() != 5){
                    preview = msgCommType.getSBody();
                }else{
                    preview = msgItem.getSSenderNick() + ": " + msgCommType.getSBody();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return unsupported;
            }
        }

        return preview;
    }

    public static long getLastMsgTime(MsgSession msgSession) {
        if (msgSession.getVMsgItem() != null && msgSession.getVMsgItem().size() > 0){
            return msgSession.getVMsgItem().get(msgSession.getVMsgItem().size() - 1).getLTime();
        } else {
            // 0 stands for "no message" here, unlike the -1 used by the id getters.
            return 0;
        }
    }

    /**
     * 补全会话标题：助手（类型 1）和系统消息（类型 2、7）的会话没有下发标题时用本地标题
     */
    public static void initTitle(MsgSession msgSession) {
        // A non-empty title from the session is kept unchanged.
        if (msgSession == null || (msgSession.sTitle != null && msgSession.sTitle.length() > 0)) {
            return;
        }
        int type = msgSession.getISessionType();
        if (type == 1) {
            msgSession.sTitle = ResourceUtils.getString5(R.string.message_assistant_title);
        } else if (type == 2 || type == 7) {
            msgSession.sTitle = ResourceUtils.getString5(R.string.message_system_title);
        } else if (msgSession.sTitle == null) {
            msgSession.sTitle = "";
        }
    }

    /**
     * 补全会话头像：没有头像地址时置为空串，页面据此显示按类型的默认图标
     */
    public static void initPic(MsgSession msgSession) {
        // Only a null picture is replaced. An existing empty string is left as it is.
        if (msgSession != null && msgSession.sPic == null) {
            msgSession.sPic = "";
        }
    }
}
