/*
 * Keeps one message item and its decoded content. write stores the item, clears the previous
 * content, and chooses a JceStruct subclass by the integer data type. It then reads vData into
 * that struct through a JceInputStream. Callers read msgItem and msgDataType after calling write.
 * shouldShowSensitiveMsg is a separate flag that write never touches.
 */
package com.dallevex.nimo.repository.mine.bean;

import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.calnorel.wup.msgcenterstruct.MsgRichTextType;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 会话里的一条消息：原始 MsgItem 与按 iDataType（EMsgDataType）从 vData 解出的内容
 */
public class MsgDataItem {
    public MsgItem msgItem;
    public JceStruct msgDataType;
    public boolean shouldShowSensitiveMsg;

    /**
     * 保存消息并解出内容：0 普通、5~9 分享与卡片为 MsgCommType，1 图片，2 富文本，3 群通知，4 通知；
     * 未知类型或没有 vData 时内容为 null
     */
    public void write(MsgItem item) {
        msgItem = item;
        // Cleared first so that a reused instance never keeps content from an earlier item when
        // this call returns early.
        msgDataType = null;
        if (item == null || item.vData == null) {
            return;
        }
        JceStruct data;
        switch (item.iDataType) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                data = new MsgCommType();
                break;
            case 1:
                data = new MsgPicType();
                break;
            case 2:
                data = new MsgRichTextType();
                break;
            case 3:
                data = new MsgGroupNoticeType();
                break;
            case 4:
                data = new MsgNoticeType();
                break;
            default:
                return;
        }
        // The struct is assigned only after readFrom returns, so if decoding throws, msgDataType
        // stays null.
        JceInputStream in = new JceInputStream(item.vData);
        data.readFrom(in);
        msgDataType = data;
    }
}
