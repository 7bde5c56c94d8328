/*
 * Holds one session pull's result: session, sync key (default empty), bOver (default true) and
 * message items (default null).
 */
package com.dallevex.nimo.repository.mine.bean;

import com.calnorel.wup.msgcenterstruct.MsgSession;

import java.util.ArrayList;

/**
 * 拉取会话信息消息处理类
 */
public class MsgSessionDataBean {
    public MsgSession msgSession;
    public String sSyncKey = "";
    public boolean bOver = true;
    public ArrayList<MsgDataItem> msgDataItems = null;
}
