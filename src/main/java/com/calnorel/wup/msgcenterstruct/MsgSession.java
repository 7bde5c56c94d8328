/*
 * Holds one message session as twenty fields: a list of MsgItem records, a list of long ids, three
 * strings and a set of int and long values. writeTo and readFrom move these fields to and from a
 * Jce stream under the fixed numbers 0 to 15 and 17 to 20, and both methods must keep the same
 * number for each field. Parcel support reuses that path: writeToParcel stores the writeTo output
 * as one byte array, and CREATOR rebuilds a default instance from it with readFrom. equals,
 * hashCode and display each walk all twenty fields in declaration order.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class MsgSession extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 消息记录
	 */
	public ArrayList<MsgItem> vMsgItem = null;
	/**
	 * Written under number 1, right after the optional list at number 0.
	 */
	public int iNewMsgCount = 0;
	public long lId = 0;
	/**
	 * 会话名
	 */
	public String sTitle = "";
	/**
	 * 会话图片
	 */
	public String sPic = "";
	/**
	 * 会话类型
	 */
	public int iSessionType = 0;

	/**
	 * 关系标签
	 */
	public int iRelationType = 0;

	public long lUidLocal = 0;

	public int iAuthenticated = 0;

	/**
	 * 皇室等级
	 */
	public int iRoyalLevel = 0;

	/**
	 * 最后一条消息的UID
	 */
	public long lLastSenderUid = 0;

	/**
	 * 最后一条消息的昵称
	 */
	public String sLastSenderNick = "";

	/**
	 * 艾特信息Id
	 */
	public ArrayList<Long> vAtMsgIds = null;

	public int iNimoOfficial = 0;

	public int iMuteSession = 0;

	/**
	 * 认证类型
	 */
	public int iAuthType = 0;

	/**
	 * Uses number 17 in both writeTo and readFrom; no field uses 16, so the numbering jumps here
	 * from iAuthType's 15.
	 */
	public int iStrangerSettingNotice = 0;

	public int iDisplayArea = 0;

	/**
	 * This field and iSpecialNoticeUser take the last two numbers, 19 and 20.
	 */
	public int iSpecialVipService = 0;
	public int iSpecialNoticeUser = 0;

	/**
	 * Runs each field's initial value back through its setter, so a new instance has both lists
	 * null, all three strings empty and every number 0; parseParcel builds this default before
	 * calling readFrom.
	 */
	public MsgSession(){
		this.setVMsgItem(this.vMsgItem);
		this.setINewMsgCount(this.iNewMsgCount);
		this.setLId(this.lId);
		this.setSTitle(this.sTitle);
		this.setSPic(this.sPic);
		this.setISessionType(this.iSessionType);
		this.setIRelationType(this.iRelationType);
		this.setLUidLocal(this.lUidLocal);
		this.setIAuthenticated(this.iAuthenticated);
		this.setIRoyalLevel(this.iRoyalLevel);
		this.setLLastSenderUid(this.lLastSenderUid);
		this.setSLastSenderNick(this.sLastSenderNick);
		this.setVAtMsgIds(this.vAtMsgIds);
		this.setINimoOfficial(this.iNimoOfficial);
		this.setIMuteSession(this.iMuteSession);
		this.setIAuthType(this.iAuthType);
		this.setIStrangerSettingNotice(this.iStrangerSettingNotice);
		this.setIDisplayArea(this.iDisplayArea);
		this.setISpecialVipService(this.iSpecialVipService);
		this.setISpecialNoticeUser(this.iSpecialNoticeUser);
	}

	/**
	 * Arguments follow field declaration order; the setters store the given lists by reference, so
	 * later changes to a caller's list show up in this object.
	 */
	public MsgSession(ArrayList<MsgItem> vMsgItem,int iNewMsgCount,long lId,String sTitle,String sPic,int iSessionType,int iRelationType,long lUidLocal,int iAuthenticated,int iRoyalLevel,long lLastSenderUid,String sLastSenderNick,ArrayList<Long> vAtMsgIds,int iNimoOfficial,int iMuteSession,int iAuthType,int iStrangerSettingNotice,int iDisplayArea,int iSpecialVipService,int iSpecialNoticeUser){
		this.setVMsgItem(vMsgItem);
		this.setINewMsgCount(iNewMsgCount);
		this.setLId(lId);
		this.setSTitle(sTitle);
		this.setSPic(sPic);
		this.setISessionType(iSessionType);
		this.setIRelationType(iRelationType);
		this.setLUidLocal(lUidLocal);
		this.setIAuthenticated(iAuthenticated);
		this.setIRoyalLevel(iRoyalLevel);
		this.setLLastSenderUid(lLastSenderUid);
		this.setSLastSenderNick(sLastSenderNick);
		this.setVAtMsgIds(vAtMsgIds);
		this.setINimoOfficial(iNimoOfficial);
		this.setIMuteSession(iMuteSession);
		this.setIAuthType(iAuthType);
		this.setIStrangerSettingNotice(iStrangerSettingNotice);
		this.setIDisplayArea(iDisplayArea);
		this.setISpecialVipService(iSpecialVipService);
		this.setISpecialNoticeUser(iSpecialNoticeUser);
	}
	/**
	 * Returns the stored list itself, so a caller that changes it changes this session.
	 */
	public ArrayList<MsgItem> getVMsgItem(){
		return vMsgItem;
	}

	public void setVMsgItem(ArrayList<MsgItem> vMsgItem){
		 this.vMsgItem = vMsgItem;
	}

	public int getINewMsgCount(){
		return iNewMsgCount;
	}

	public void setINewMsgCount(int iNewMsgCount){
		 this.iNewMsgCount = iNewMsgCount;
	}

	public long getLId(){
		return lId;
	}

	public void setLId(long lId){
		 this.lId = lId;
	}

	public String getSTitle(){
		return sTitle;
	}

	/**
	 * Accepts null, in which case writeTo leaves field 3 out of the stream.
	 */
	public void setSTitle(String sTitle){
		 this.sTitle = sTitle;
	}

	public String getSPic(){
		return sPic;
	}

	public void setSPic(String sPic){
		 this.sPic = sPic;
	}

	public int getISessionType(){
		return iSessionType;
	}

	public void setISessionType(int iSessionType){
		 this.iSessionType = iSessionType;
	}

	public int getIRelationType(){
		return iRelationType;
	}

	public void setIRelationType(int iRelationType){
		 this.iRelationType = iRelationType;
	}

	public long getLUidLocal(){
		return lUidLocal;
	}

	public void setLUidLocal(long lUidLocal){
		 this.lUidLocal = lUidLocal;
	}

	public int getIAuthenticated(){
		return iAuthenticated;
	}

	public void setIAuthenticated(int iAuthenticated){
		 this.iAuthenticated = iAuthenticated;
	}

	public int getIRoyalLevel(){
		return iRoyalLevel;
	}

	public void setIRoyalLevel(int iRoyalLevel){
		 this.iRoyalLevel = iRoyalLevel;
	}

	public long getLLastSenderUid(){
		return lLastSenderUid;
	}

	public void setLLastSenderUid(long lLastSenderUid){
		 this.lLastSenderUid = lLastSenderUid;
	}

	public String getSLastSenderNick(){
		return sLastSenderNick;
	}

	public void setSLastSenderNick(String sLastSenderNick){
		 this.sLastSenderNick = sLastSenderNick;
	}

	public ArrayList<Long> getVAtMsgIds(){
		return vAtMsgIds;
	}

	/**
	 * Stores the list by reference; a null list makes writeTo omit field 12.
	 */
	public void setVAtMsgIds(ArrayList<Long> vAtMsgIds){
		 this.vAtMsgIds = vAtMsgIds;
	}

	public int getINimoOfficial(){
		return iNimoOfficial;
	}

	public void setINimoOfficial(int iNimoOfficial){
		 this.iNimoOfficial = iNimoOfficial;
	}

	public int getIMuteSession(){
		return iMuteSession;
	}

	public void setIMuteSession(int iMuteSession){
		 this.iMuteSession = iMuteSession;
	}

	public int getIAuthType(){
		return iAuthType;
	}

	public void setIAuthType(int iAuthType){
		 this.iAuthType = iAuthType;
	}

	public int getIStrangerSettingNotice(){
		return iStrangerSettingNotice;
	}

	public void setIStrangerSettingNotice(int iStrangerSettingNotice){
		 this.iStrangerSettingNotice = iStrangerSettingNotice;
	}

	public int getIDisplayArea(){
		return iDisplayArea;
	}

	public void setIDisplayArea(int iDisplayArea){
		 this.iDisplayArea = iDisplayArea;
	}

	public int getISpecialVipService(){
		return iSpecialVipService;
	}

	public void setISpecialVipService(int iSpecialVipService){
		 this.iSpecialVipService = iSpecialVipService;
	}

	public int getISpecialNoticeUser(){
		return iSpecialNoticeUser;
	}

	public void setISpecialNoticeUser(int iSpecialNoticeUser){
		 this.iSpecialNoticeUser = iSpecialNoticeUser;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Uses getClass, so an instance of a subclass is never equal to a MsgSession.
		if (null == o || getClass() != o.getClass())
		{
			return false;
		}
		MsgSession t = (MsgSession) o;
		return (JceUtil.a(vMsgItem, t.vMsgItem) && JceUtil.a(iNewMsgCount, t.iNewMsgCount)
				 && JceUtil.a(lId, t.lId) && JceUtil.a(sTitle, t.sTitle)
				 && JceUtil.a(sPic, t.sPic) && JceUtil.a(iSessionType, t.iSessionType)
				 && JceUtil.a(iRelationType, t.iRelationType) && JceUtil.a(lUidLocal, t.lUidLocal)
				 && JceUtil.a(iAuthenticated, t.iAuthenticated) && JceUtil.a(iRoyalLevel, t.iRoyalLevel)
				 && JceUtil.a(lLastSenderUid, t.lLastSenderUid) && JceUtil.a(sLastSenderNick, t.sLastSenderNick)
				 && JceUtil.a(vAtMsgIds, t.vAtMsgIds) && JceUtil.a(iNimoOfficial, t.iNimoOfficial)
				 && JceUtil.a(iMuteSession, t.iMuteSession) && JceUtil.a(iAuthType, t.iAuthType)
				 && JceUtil.a(iStrangerSettingNotice, t.iStrangerSettingNotice) && JceUtil.a(iDisplayArea, t.iDisplayArea)
				 && JceUtil.a(iSpecialVipService, t.iSpecialVipService) && JceUtil.a(iSpecialNoticeUser, t.iSpecialNoticeUser));
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// Each step multiplies the running value by 31 and adds one field's contribution, in the
		// same order as equals; with twenty fields the first contribution ends up scaled by 31^19,
		// and the int arithmetic wraps silently.
		result = 31 * result + JceUtil.a(vMsgItem);
		result = 31 * result + JceUtil.a(iNewMsgCount);
		result = 31 * result + JceUtil.a(lId);
		result = 31 * result + JceUtil.a(sTitle);
		result = 31 * result + JceUtil.a(sPic);
		result = 31 * result + JceUtil.a(iSessionType);
		result = 31 * result + JceUtil.a(iRelationType);
		result = 31 * result + JceUtil.a(lUidLocal);
		result = 31 * result + JceUtil.a(iAuthenticated);
		result = 31 * result + JceUtil.a(iRoyalLevel);
		result = 31 * result + JceUtil.a(lLastSenderUid);
		result = 31 * result + JceUtil.a(sLastSenderNick);
		result = 31 * result + JceUtil.a(vAtMsgIds);
		result = 31 * result + JceUtil.a(iNimoOfficial);
		result = 31 * result + JceUtil.a(iMuteSession);
		result = 31 * result + JceUtil.a(iAuthType);
		result = 31 * result + JceUtil.a(iStrangerSettingNotice);
		result = 31 * result + JceUtil.a(iDisplayArea);
		result = 31 * result + JceUtil.a(iSpecialVipService);
		result = 31 * result + JceUtil.a(iSpecialNoticeUser);
		return result;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// When super.clone throws CloneNotSupportedException, the exception is dropped and
			// null is returned instead.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Only the five reference fields (both lists and the three strings) are skipped when null;
		// every int and long is written each time, even when it is 0.
		if (null != vMsgItem) {
			_os.a(vMsgItem, 0);
		}
		_os.a(iNewMsgCount, 1);
		_os.a(lId, 2);
		if (null != sTitle) {
			_os.c(sTitle, 3);
		}
		if (null != sPic) {
			_os.c(sPic, 4);
		}
		_os.a(iSessionType, 5);
		_os.a(iRelationType, 6);
		_os.a(lUidLocal, 7);
		_os.a(iAuthenticated, 8);
		_os.a(iRoyalLevel, 9);
		_os.a(lLastSenderUid, 10);
		if (null != sLastSenderNick) {
			_os.c(sLastSenderNick, 11);
		}
		if (null != vAtMsgIds) {
			_os.a(vAtMsgIds, 12);
		}
		_os.a(iNimoOfficial, 13);
		_os.a(iMuteSession, 14);
		_os.a(iAuthType, 15);
		// Number 16 is skipped here and in readFrom; the two methods stay in step only while each
		// field keeps the same number in both.
		_os.a(iStrangerSettingNotice, 17);
		_os.a(iDisplayArea, 18);
		_os.a(iSpecialVipService, 19);
		_os.a(iSpecialNoticeUser, 20);
	}

	/**
	 * Static template lists, built on the first readFrom and shared by every instance afterwards.
	 * Each holds one sample element, a fresh MsgItem or a 0 long, and is passed to the read of
	 * field 0 or field 12.
	 */
	static ArrayList<MsgItem> cache_vMsgItem;

	static ArrayList<Long> cache_vAtMsgIds;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_vMsgItem) {
			cache_vMsgItem = new ArrayList<MsgItem>();
			MsgItem tmp = new MsgItem();
			cache_vMsgItem.add(tmp);
		}
		this.setVMsgItem((ArrayList<MsgItem>) _is.a(cache_vMsgItem, 0, false));
		// Numeric reads pass the field's current value along with its number, while the string
		// reads for numbers 3, 4 and 11 pass only the number and false.
		this.setINewMsgCount(_is.a(this.iNewMsgCount, 1, false));
		this.setLId(_is.a(this.lId, 2, false));
		this.setSTitle(_is.a(3, false));
		this.setSPic(_is.a(4, false));
		this.setISessionType(_is.a(this.iSessionType, 5, false));
		this.setIRelationType(_is.a(this.iRelationType, 6, false));
		this.setLUidLocal(_is.a(this.lUidLocal, 7, false));
		this.setIAuthenticated(_is.a(this.iAuthenticated, 8, false));
		this.setIRoyalLevel(_is.a(this.iRoyalLevel, 9, false));
		this.setLLastSenderUid(_is.a(this.lLastSenderUid, 10, false));
		this.setSLastSenderNick(_is.a(11, false));
		// Built lazily partway through readFrom, just before field 12 is read; the long 0 is boxed
		// to a Long when it is added.
		if (null == cache_vAtMsgIds) {
			cache_vAtMsgIds = new ArrayList<Long>();
			long tmp = 0;
			cache_vAtMsgIds.add(tmp);
		}
		this.setVAtMsgIds((ArrayList<Long>) _is.a(cache_vAtMsgIds, 12, false));
		this.setINimoOfficial(_is.a(this.iNimoOfficial, 13, false));
		this.setIMuteSession(_is.a(this.iMuteSession, 14, false));
		this.setIAuthType(_is.a(this.iAuthType, 15, false));
		this.setIStrangerSettingNotice(_is.a(this.iStrangerSettingNotice, 17, false));
		this.setIDisplayArea(_is.a(this.iDisplayArea, 18, false));
		this.setISpecialVipService(_is.a(this.iSpecialVipService, 19, false));
		this.setISpecialNoticeUser(_is.a(this.iSpecialNoticeUser, 20, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Hands each field and its name to a JceDisplayer built on the given builder and level, in
		// declaration order, so the output lists fields in the same order writeTo writes them.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(vMsgItem, "vMsgItem");
		_ds.a(iNewMsgCount, "iNewMsgCount");
		_ds.a(lId, "lId");
		_ds.a(sTitle, "sTitle");
		_ds.a(sPic, "sPic");
		_ds.a(iSessionType, "iSessionType");
		_ds.a(iRelationType, "iRelationType");
		_ds.a(lUidLocal, "lUidLocal");
		_ds.a(iAuthenticated, "iAuthenticated");
		_ds.a(iRoyalLevel, "iRoyalLevel");
		_ds.a(lLastSenderUid, "lLastSenderUid");
		_ds.a(sLastSenderNick, "sLastSenderNick");
		_ds.a(vAtMsgIds, "vAtMsgIds");
		_ds.a(iNimoOfficial, "iNimoOfficial");
		_ds.a(iMuteSession, "iMuteSession");
		_ds.a(iAuthType, "iAuthType");
		_ds.a(iStrangerSettingNotice, "iStrangerSettingNotice");
		_ds.a(iDisplayArea, "iDisplayArea");
		_ds.a(iSpecialVipService, "iSpecialVipService");
		_ds.a(iSpecialNoticeUser, "iSpecialNoticeUser");
	}

	public static final Parcelable.Creator<MsgSession> CREATOR = new Parcelable.Creator<MsgSession>() {
		public MsgSession createFromParcel(Parcel p) {
			return parseParcel(p);
		}

		public MsgSession[] newArray(int size) {
			return createArray(size);
		}

		// Reads back the single byte array that writeToParcel stored, loads it into a new
		// JceInputStream and fills a default MsgSession with readFrom.
		public MsgSession parseParcel(Parcel p) {
			byte[] bytes = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.a(bytes);
			MsgSession result = new MsgSession();
			result.readFrom(is);
			return result;
		}

		public MsgSession[] createArray(int size) {
			return new MsgSession[size];
		}
	};

	/**
	 * Returns a short type name that differs from the Java class name that fullClassName returns.
	 */
	public String className()
	{
		return "Nimo.MsgSession";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MsgSession";
	}

	/**
	 * flags is not used; the whole session goes through writeTo into one byte array, which
	 * parseParcel later reads back with createByteArray.
	 */
	public void writeToParcel(Parcel p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		byte[] bytes = _os.b();
		p.writeByteArray(bytes);
	}

	/**
	 * 0 tells the Parcelable contract that the parcel holds no file descriptors or other special
	 * objects.
	 */
	public int describeContents() {
		return 0;
	}

}
