/*
 * Mutable holder that groups a list of MsgItem with counters, ids, text fields and a boxed mute
 * value; every field is read and written through plain accessors with no checks.
 */
package huya.com.libdatabase.bean;

import com.calnorel.wup.msgcenterstruct.MsgItem;

import java.util.ArrayList;

public class MsgSessionBean {

    /**
     * Starts as null rather than an empty list, so readers must handle a missing list.
     */
    private ArrayList<MsgItem> vMsgItem = null;
    private int iNewMsgCount = 0;
    private long udbId = 0;
    private long lId = 0;
    /**
     * Title and picture default to empty strings, so they are null only if the full constructor or
     * a setter passes null.
     */
    private String sTitle = "";
    private String sPic = "";
    private int iSessionType = 0;
    /**
     * A boxed Integer, unlike the other numeric fields, so it can hold null; unboxing a null value
     * into an int throws NullPointerException.
     */
    private Integer iMuteSession = 0;

    public MsgSessionBean() {
    }

    /**
     * Assigns every field directly, including the list reference, so later changes to the caller's
     * list show through getVMsgItem.
     */
    public MsgSessionBean(ArrayList<MsgItem> vMsgItem, int iNewMsgCount, long udbId, long lId, String sTitle, String sPic, int iSessionType, Integer iMuteSession) {
        this.vMsgItem = vMsgItem;
        this.iNewMsgCount = iNewMsgCount;
        this.udbId = udbId;
        this.lId = lId;
        this.sTitle = sTitle;
        this.sPic = sPic;
        this.iSessionType = iSessionType;
        this.iMuteSession = iMuteSession;
    }

    public ArrayList<MsgItem> getVMsgItem() {
        return vMsgItem;
    }

    public void setVMsgItem(ArrayList<MsgItem> vMsgItem) {
        this.vMsgItem = vMsgItem;
    }

    public int getINewMsgCount() {
        return iNewMsgCount;
    }

    public void setINewMsgCount(int iNewMsgCount) {
        this.iNewMsgCount = iNewMsgCount;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getLId() {
        return lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public int getISessionType() {
        return iSessionType;
    }

    public void setISessionType(int iSessionType) {
        this.iSessionType = iSessionType;
    }

    public Integer getIMuteSession() {
        return this.iMuteSession;
    }

    public void setIMuteSession(Integer iMuteSession) {
        this.iMuteSession = iMuteSession;
    }

}
