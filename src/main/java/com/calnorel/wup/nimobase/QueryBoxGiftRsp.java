/*
 * Carries thirteen values describing a box gift: a return code, a status, the box icon and count,
 * a countdown, the sender's uid, nickname and avatar, the end and data times, an awarding time, a
 * sequence id and a gift id. writeTo and readFrom move these fields through the Jce streams using
 * paired indices 0 to 12. The Parcelable methods reuse that encoding as a single byte array.
 * equals, hashCode and display walk the same fields in the same order, so adding or dropping a
 * field means changing all of these methods and both constructors.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
* [QueryBoxGift请求返回]
*/
public class QueryBoxGiftRsp extends JceStruct  implements Parcelable, Cloneable {

    /**
     * Field initialisers run before this body, so each setter receives the field's own default (0,
     * 0L or an empty string); the result matches a bare construction but goes through the setters.
     */
    public QueryBoxGiftRsp() {
        setICode(iCode);
        setIStatus(iStatus);
        setSBoxIcon(sBoxIcon);
        setIBoxNum(iBoxNum);
        setICountDown(iCountDown);
        setLSenderUid(lSenderUid);
        setLEndTime(lEndTime);
        setLDataTime(lDataTime);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIAwardingTime(iAwardingTime);
        setLCurSeqId(lCurSeqId);
        setIGiftId(iGiftId);
    }
    /**
     * Every field is assigned through its setter; string arguments are stored as given, including
     * null, which writeTo then leaves out for that field.
     */
    public QueryBoxGiftRsp(int iCode, int iStatus, String sBoxIcon, int iBoxNum, int iCountDown, long lSenderUid, long lEndTime, long lDataTime, String sNickName, String sAvatarUrl, int iAwardingTime, long lCurSeqId, int iGiftId) {
        setICode(iCode);
        setIStatus(iStatus);
        setSBoxIcon(sBoxIcon);
        setIBoxNum(iBoxNum);
        setICountDown(iCountDown);
        setLSenderUid(lSenderUid);
        setLEndTime(lEndTime);
        setLDataTime(lDataTime);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIAwardingTime(iAwardingTime);
        setLCurSeqId(lCurSeqId);
        setIGiftId(iGiftId);
    }
    /**
     * [返回码]
     */
    public int iCode = 0;
    public int getICode(){
        return iCode;
    }
    public void setICode(int iCode){
        this.iCode = iCode;
    }
    /**
     * [状态]
     */
    public int iStatus = 0;
    public int getIStatus(){
        return iStatus;
    }
    public void setIStatus(int iStatus){
        this.iStatus = iStatus;
    }
    /**
     * [ 宝箱图标地址]
     */
    public String sBoxIcon = "";
    public String getSBoxIcon(){
        return sBoxIcon;
    }
    public void setSBoxIcon(String sBoxIcon){
        this.sBoxIcon = sBoxIcon;
    }
    /**
     * [ 宝箱数量]
     */
    public int iBoxNum = 0;
    public int getIBoxNum(){
        return iBoxNum;
    }
    public void setIBoxNum(int iBoxNum){
        this.iBoxNum = iBoxNum;
    }
    /**
     * [ 距离领取的倒计时]
     */
    public int iCountDown = 0;
    public int getICountDown(){
        return iCountDown;
    }
    public void setICountDown(int iCountDown){
        this.iCountDown = iCountDown;
    }
    /**
     * [送礼人的Uid]
     */
    public long lSenderUid = 0L;
    public long getLSenderUid(){
        return lSenderUid;
    }
    public void setLSenderUid(long lSenderUid){
        this.lSenderUid = lSenderUid;
    }
    /**
     * [倒计时结束的时间]
     */
    public long lEndTime = 0L;
    public long getLEndTime(){
        return lEndTime;
    }
    public void setLEndTime(long lEndTime){
        this.lEndTime = lEndTime;
    }
    /**
     * [接口返回数据的时间]
     */
    public long lDataTime = 0L;
    public long getLDataTime(){
        return lDataTime;
    }
    public void setLDataTime(long lDataTime){
        this.lDataTime = lDataTime;
    }
    /**
     * [送礼者的昵称]
     */
    public String sNickName = "";
    public String getSNickName(){
        return sNickName;
    }
    public void setSNickName(String sNickName){
        this.sNickName = sNickName;
    }
    /**
     * [送礼者头像的图片地址]
     */
    public String sAvatarUrl = "";
    public String getSAvatarUrl(){
        return sAvatarUrl;
    }
    public void setSAvatarUrl(String sAvatarUrl){
        this.sAvatarUrl = sAvatarUrl;
    }
    /**
     * [发放时间]
     */
    public int iAwardingTime = 0;
    public int getIAwardingTime(){
        return iAwardingTime;
    }
    public void setIAwardingTime(int iAwardingTime){
        this.iAwardingTime = iAwardingTime;
    }
    /**
     * [当前序列号]
     */
    public long lCurSeqId = 0L;
    public long getLCurSeqId(){
        return lCurSeqId;
    }
    public void setLCurSeqId(long lCurSeqId){
        this.lCurSeqId = lCurSeqId;
    }
    /**
     * [礼物id]
     */
    public int iGiftId = 0;
    public int getIGiftId(){
        return iGiftId;
    }
    public void setIGiftId(int iGiftId){
        this.iGiftId = iGiftId;
    }

    /**
     * The getClass comparison means an instance never equals an instance of a subclass; otherwise
     * all thirteen fields are compared pairwise in declaration order, and the && chain stops at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object _haddr) {
        if (this == _haddr)
            return true;
        if (_haddr == null)
            return false;
        if (getClass() != _haddr.getClass())
            return false;
        QueryBoxGiftRsp _hobjr = (QueryBoxGiftRsp) _haddr;
        return (JceUtil.a(iCode, _hobjr.iCode))
        && (JceUtil.a(iStatus, _hobjr.iStatus))
        && (JceUtil.a(sBoxIcon, _hobjr.sBoxIcon))
        && (JceUtil.a(iBoxNum, _hobjr.iBoxNum))
        && (JceUtil.a(iCountDown, _hobjr.iCountDown))
        && (JceUtil.a(lSenderUid, _hobjr.lSenderUid))
        && (JceUtil.a(lEndTime, _hobjr.lEndTime))
        && (JceUtil.a(lDataTime, _hobjr.lDataTime))
        && (JceUtil.a(sNickName, _hobjr.sNickName))
        && (JceUtil.a(sAvatarUrl, _hobjr.sAvatarUrl))
        && (JceUtil.a(iAwardingTime, _hobjr.iAwardingTime))
        && (JceUtil.a(lCurSeqId, _hobjr.lCurSeqId))
        && (JceUtil.a(iGiftId, _hobjr.iGiftId));
    }

    /**
     * One value per field goes into a 13-slot array in the same order equals uses, and
     * Arrays.hashCode combines them; the array size and slots must grow with any new field so that
     * objects equal under equals still hash alike.
     */
    @Override
    public int hashCode() {
        int[] _intr = new int[13];
        _intr[0] = JceUtil.a(iCode);
        _intr[1] = JceUtil.a(iStatus);
        _intr[2] = JceUtil.a(sBoxIcon);
        _intr[3] = JceUtil.a(iBoxNum);
        _intr[4] = JceUtil.a(iCountDown);
        _intr[5] = JceUtil.a(lSenderUid);
        _intr[6] = JceUtil.a(lEndTime);
        _intr[7] = JceUtil.a(lDataTime);
        _intr[8] = JceUtil.a(sNickName);
        _intr[9] = JceUtil.a(sAvatarUrl);
        _intr[10] = JceUtil.a(iAwardingTime);
        _intr[11] = JceUtil.a(lCurSeqId);
        _intr[12] = JceUtil.a(iGiftId);
        return Arrays.hashCode(_intr);
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * dropped and null is returned, so callers must allow for a null result.
     */
    @Override
    public Object clone() {
        Object _hLocalObject = null;
        try {
            _hLocalObject = super.clone();
            return _hLocalObject;
        } catch (CloneNotSupportedException e) {
        }
        return _hLocalObject;
    }

    /**
     * Fields go out in ascending index order 0 to 12, and readFrom reads the same indices back, so
     * a field's index must not change once data has been written with it. The three strings are
     * written only when non-null, while the numbers are always written.
     */
    @Override
    public void writeTo(JceOutputStream _hjos) {
        _hjos.a(iCode, 0);
        _hjos.a(iStatus, 1);
        if (null != sBoxIcon) {
            _hjos.c(sBoxIcon, 2);
        }
        _hjos.a(iBoxNum, 3);
        _hjos.a(iCountDown, 4);
        _hjos.a(lSenderUid, 5);
        _hjos.a(lEndTime, 6);
        _hjos.a(lDataTime, 7);
        if (null != sNickName) {
            _hjos.c(sNickName, 8);
        }
        if (null != sAvatarUrl) {
            _hjos.c(sAvatarUrl, 9);
        }
        _hjos.a(iAwardingTime, 10);
        _hjos.a(lCurSeqId, 11);
        _hjos.a(iGiftId, 12);
    }

    /**
     * Returns a dotted name with the Nimo prefix rather than the Java package; fullClassName below
     * holds the Java name and must be kept in step if the class is moved or renamed.
     */
    public String className() {
        return "Nimo.QueryBoxGiftRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryBoxGiftRsp";
    }

    /**
     * A JceDisplayer is built over _os and _level and handed each field with its name as label, in
     * the same index order as writeTo.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _hjd = new JceDisplayer(_os, _level);
        _hjd.a(iCode, "iCode");
        _hjd.a(iStatus, "iStatus");
        _hjd.a(sBoxIcon, "sBoxIcon");
        _hjd.a(iBoxNum, "iBoxNum");
        _hjd.a(iCountDown, "iCountDown");
        _hjd.a(lSenderUid, "lSenderUid");
        _hjd.a(lEndTime, "lEndTime");
        _hjd.a(lDataTime, "lDataTime");
        _hjd.a(sNickName, "sNickName");
        _hjd.a(sAvatarUrl, "sAvatarUrl");
        _hjd.a(iAwardingTime, "iAwardingTime");
        _hjd.a(lCurSeqId, "lCurSeqId");
        _hjd.a(iGiftId, "iGiftId");
    }
    /**
     * Each index written by writeTo is read back and stored through its setter. Number reads pass
     * the field's current value together with the index and false, while the three string reads
     * pass only the index and false. On an instance built by CREATOR, those current values are the
     * constructor defaults.
     */
    @Override
    public void readFrom(JceInputStream _hjis) {
        setICode(_hjis.a(iCode, 0, false));
        setIStatus(_hjis.a(iStatus, 1, false));
        setSBoxIcon(_hjis.a(2, false));
        setIBoxNum(_hjis.a(iBoxNum, 3, false));
        setICountDown(_hjis.a(iCountDown, 4, false));
        setLSenderUid(_hjis.a(lSenderUid, 5, false));
        setLEndTime(_hjis.a(lEndTime, 6, false));
        setLDataTime(_hjis.a(lDataTime, 7, false));
        setSNickName(_hjis.a(8, false));
        setSAvatarUrl(_hjis.a(9, false));
        setIAwardingTime(_hjis.a(iAwardingTime, 10, false));
        setLCurSeqId(_hjis.a(lCurSeqId, 11, false));
        setIGiftId(_hjis.a(iGiftId, 12, false));
    }
    /**
     * Rebuilds an instance from a parcel by loading the byte array stored by writeToParcel into a
     * fresh JceInputStream and running readFrom on a default-constructed object.
     */
    public static final Creator<QueryBoxGiftRsp> CREATOR = new Creator<QueryBoxGiftRsp>() {
        @Override
        public QueryBoxGiftRsp[] newArray(int size) {
            return new QueryBoxGiftRsp[size];
        }

        @Override
        public QueryBoxGiftRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            QueryBoxGiftRsp result = new QueryBoxGiftRsp();
            result.readFrom(jis);
            return result;
        }
    };

    /**
     * Encodes the whole object with writeTo and stores the bytes as one array, which is the only
     * thing written to the parcel; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.b();
        dest.writeByteArray(data);
    }

    /**
     * No file descriptors are written into the parcel, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
