/*
 * Holds one emoticon group as twelve public fields and moves it between field form and a
 * numbered-tag stream. writeTo pairs each field with a tag from 0 to 11, and readFrom fills the
 * fields back through the setters using the same tags. writeToParcel and CREATOR carry an instance
 * across an Android Parcel as the byte array produced by writeTo and fed back through readFrom.
 * equals, hashCode and display all walk the same twelve fields in tag order.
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

// <editor-fold defaultstate="collapsed" desc="协议描述">
// 说明：表情组信息
// </editor-fold>
@SuppressWarnings("all")
public class EmoticonGroup extends JceStruct implements Parcelable,Cloneable {
	// <editor-fold defaultstate="collapsed" desc="变量">
	
	//类型
	public int iType = 0;
	
	//表情所属者
	public long lOwnerId = 0l;
	
	//表情包id
	public int iGroupId = 0;
	
	//包含的表情
	public java.util.ArrayList<EmoticonInfo> vEmoticonInfo = null;
	
	//表情包名
	public String sGroupName = "";
	
	//是否可用
	public boolean bCanUse = false;
	
	//用户等级
	public int iUserLevel = 0;
	
	//表情包描述
	public String sDesc = "";
	
	//表情包排序
	public int iSort = 0;
	
	//表情包地址
	public String sUrl = "";
	
	//使用时长
	public long lUseTime = 0l;
	
	//额外字段
	public byte[] vExtraData = null;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="构造">
	public EmoticonGroup() {
		// Passes each field's declared default back through its setter, so every construction path
		// goes through the setters.
		setIType(this.iType);
		setLOwnerId(this.lOwnerId);
		setIGroupId(this.iGroupId);
		setVEmoticonInfo(this.vEmoticonInfo);
		setSGroupName(this.sGroupName);
		setBCanUse(this.bCanUse);
		setIUserLevel(this.iUserLevel);
		setSDesc(this.sDesc);
		setISort(this.iSort);
		setSUrl(this.sUrl);
		setLUseTime(this.lUseTime);
		setVExtraData(this.vExtraData);
	}
	
	/**
	 * The list and byte array are stored as given, so later changes by the caller show through
	 * this object.
	 */
	public EmoticonGroup(int iType, long lOwnerId, int iGroupId, java.util.ArrayList<EmoticonInfo> vEmoticonInfo, String sGroupName, boolean bCanUse, int iUserLevel, String sDesc, int iSort, String sUrl, long lUseTime, byte[] vExtraData) {
		setIType(iType);
		setLOwnerId(lOwnerId);
		setIGroupId(iGroupId);
		setVEmoticonInfo(vEmoticonInfo);
		setSGroupName(sGroupName);
		setBCanUse(bCanUse);
		setIUserLevel(iUserLevel);
		setSDesc(sDesc);
		setISort(iSort);
		setSUrl(sUrl);
		setLUseTime(lUseTime);
		setVExtraData(vExtraData);
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="成员方法">
	// <editor-fold defaultstate="collapsed" desc="iType">
	public int getIType() {
		return this.iType;
	}
	
	/**
	 * Each setter only assigns, without checks or copies; null is accepted for the reference
	 * fields.
	 */
	public void setIType(int iType) {
		this.iType = iType;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="lOwnerId">
	public long getLOwnerId() {
		return this.lOwnerId;
	}
	
	public void setLOwnerId(long lOwnerId) {
		this.lOwnerId = lOwnerId;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="iGroupId">
	public int getIGroupId() {
		return this.iGroupId;
	}
	
	public void setIGroupId(int iGroupId) {
		this.iGroupId = iGroupId;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="vEmoticonInfo">
	public java.util.ArrayList<EmoticonInfo> getVEmoticonInfo() {
		return this.vEmoticonInfo;
	}
	
	public void setVEmoticonInfo(java.util.ArrayList<EmoticonInfo> vEmoticonInfo) {
		this.vEmoticonInfo = vEmoticonInfo;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="sGroupName">
	public String getSGroupName() {
		return this.sGroupName;
	}
	
	public void setSGroupName(String sGroupName) {
		this.sGroupName = sGroupName;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="bCanUse">
	public boolean getBCanUse() {
		return this.bCanUse;
	}
	
	public void setBCanUse(boolean bCanUse) {
		this.bCanUse = bCanUse;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="iUserLevel">
	public int getIUserLevel() {
		return this.iUserLevel;
	}
	
	public void setIUserLevel(int iUserLevel) {
		this.iUserLevel = iUserLevel;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="sDesc">
	public String getSDesc() {
		return this.sDesc;
	}
	
	public void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="iSort">
	public int getISort() {
		return this.iSort;
	}
	
	public void setISort(int iSort) {
		this.iSort = iSort;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="sUrl">
	public String getSUrl() {
		return this.sUrl;
	}
	
	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="lUseTime">
	public long getLUseTime() {
		return this.lUseTime;
	}
	
	public void setLUseTime(long lUseTime) {
		this.lUseTime = lUseTime;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="vExtraData">
	public byte[] getVExtraData() {
		return this.vExtraData;
	}
	
	public void setVExtraData(byte[] vExtraData) {
		this.vExtraData = vExtraData;
	}
	// </editor-fold>
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="重写成员方法">
	// <editor-fold defaultstate="collapsed" desc="equals">
	@Override
	public boolean equals(Object other) {
        // The getClass comparison means a subclass instance never equals an EmoticonGroup.
        if (this == other) return true;  
        if (other == null || getClass() != other.getClass ()) return false;
    	EmoticonGroup that = (EmoticonGroup)other;
		// Starts from true and chains the twelve per-field checks with &&, stopping at the first
		// pair for which JceUtil.a yields false.
		return true
			&& JceUtil.a(this.iType, that.iType)
			&& JceUtil.a(this.lOwnerId, that.lOwnerId)
			&& JceUtil.a(this.iGroupId, that.iGroupId)
			&& JceUtil.a(this.vEmoticonInfo, that.vEmoticonInfo)
			&& JceUtil.a(this.sGroupName, that.sGroupName)
			&& JceUtil.a(this.bCanUse, that.bCanUse)
			&& JceUtil.a(this.iUserLevel, that.iUserLevel)
			&& JceUtil.a(this.sDesc, that.sDesc)
			&& JceUtil.a(this.iSort, that.iSort)
			&& JceUtil.a(this.sUrl, that.sUrl)
			&& JceUtil.a(this.lUseTime, that.lUseTime)
			&& JceUtil.a(this.vExtraData, that.vExtraData)
		;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="hashCode">
	@Override
	public int hashCode() {
		// Folds twelve per-field ints into one hash with Arrays.hashCode, in field order. Keep the
		// field set identical to equals so that equal objects hash alike.
		return Arrays.hashCode(new int[] {
			 JceUtil.a(this.iType)
			,JceUtil.a(this.lOwnerId)
			,JceUtil.a(this.iGroupId)
			,JceUtil.a(this.vEmoticonInfo)
			,JceUtil.a(this.sGroupName)
			,JceUtil.a(this.bCanUse)
			,JceUtil.a(this.iUserLevel)
			,JceUtil.a(this.sDesc)
			,JceUtil.a(this.iSort)
			,JceUtil.a(this.sUrl)
			,JceUtil.a(this.lUseTime)
			,JceUtil.a(this.vExtraData)
		});
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="clone">
	@Override
	public Object clone() {
		// If super.clone throws CloneNotSupportedException, it is swallowed and the method returns
		// null.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	// </editor-fold>
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="接口实现">
	// <editor-fold defaultstate="collapsed" desc="Jce">
	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 11 follow field order. readFrom uses the same numbers, so a tag changed here
		// must also change there.
		_os.a(this.iType , 0);
		_os.a(this.lOwnerId , 1);
		_os.a(this.iGroupId , 2);
		// Null reference fields are skipped, so their tags never reach the stream; the primitive
		// fields are always passed.
		if (this.vEmoticonInfo != null) {
			_os.a(this.vEmoticonInfo , 3);
		}
		if (this.sGroupName != null) {
			_os.c(this.sGroupName , 4);
		}
		_os.a(this.bCanUse , 5);
		_os.a(this.iUserLevel , 6);
		if (this.sDesc != null) {
			_os.c(this.sDesc , 7);
		}
		_os.a(this.iSort , 8);
		if (this.sUrl != null) {
			_os.c(this.sUrl , 9);
		}
		_os.a(this.lUseTime , 10);
		if (this.vExtraData != null) {
			_os.a(this.vExtraData , 11);
		}
	}
	
	/**
	 * Static, so both caches are shared by every instance. Each is built only on the first
	 * readFrom that reaches it and is then reused.
	 */
	static java.util.ArrayList<EmoticonInfo> cache_vEmoticonInfo = null;
	static byte[] cache_vExtraData = null;
	
	@Override
	public void readFrom(JceInputStream _is) {
		// Number and boolean reads pass the field's current value along with the tag, and required
		// is false for every tag.
		setIType(_is.a(this.iType , 0 , false));
		setLOwnerId(_is.a(this.lOwnerId , 1 , false));
		setIGroupId(_is.a(this.iGroupId , 2 , false));
		// On first use the list gets one new EmoticonInfo, and that list is passed with tag 3.
		if (null == cache_vEmoticonInfo) {
			cache_vEmoticonInfo = new java.util.ArrayList<EmoticonInfo>();
			EmoticonInfo __var_0 = new EmoticonInfo();
			cache_vEmoticonInfo.add(__var_0);
		}
		setVEmoticonInfo((java.util.ArrayList<EmoticonInfo>)_is.a(cache_vEmoticonInfo , 3 , false));
		// String reads pass only the tag and the required flag, with no current value, unlike the
		// number reads above.
		setSGroupName(_is.a(4 , false));
		setBCanUse(_is.a(this.bCanUse , 5 , false));
		setIUserLevel(_is.a(this.iUserLevel , 6 , false));
		setSDesc(_is.a(7 , false));
		setISort(_is.a(this.iSort , 8 , false));
		setSUrl(_is.a(9 , false));
		setLUseTime(_is.a(this.lUseTime , 10 , false));
		// The byte cache is a one-element array holding 0, built once and then passed with tag 11.
		if (null == cache_vExtraData) {
			cache_vExtraData = new byte[1];
			cache_vExtraData[0] = 0;
		}
		setVExtraData(_is.a(cache_vExtraData , 11 , false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		// Lists every field under its own name, in tag order, at the given indent level.
		JceDisplayer _ds = new JceDisplayer(_os,_level);
		_ds.a(this.iType , "iType");
		_ds.a(this.lOwnerId , "lOwnerId");
		_ds.a(this.iGroupId , "iGroupId");
		_ds.a(this.vEmoticonInfo , "vEmoticonInfo");
		_ds.a(this.sGroupName , "sGroupName");
		_ds.a(this.bCanUse , "bCanUse");
		_ds.a(this.iUserLevel , "iUserLevel");
		_ds.a(this.sDesc , "sDesc");
		_ds.a(this.iSort , "iSort");
		_ds.a(this.sUrl , "sUrl");
		_ds.a(this.lUseTime , "lUseTime");
		_ds.a(this.vExtraData , "vExtraData");
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Parcelable">
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The Parcel gets only the byte array from the stream, and flags are ignored.
		JceOutputStream bos = new JceOutputStream();
		writeTo(bos);
		byte[] buf = bos.b();
		parcel.writeByteArray(buf);
	}
	
	/**
	 * Returns 0 because the parcel content is a plain byte array.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Rebuilds instances by reversing writeToParcel: fromParcel reads the byte array and runs
	 * readFrom on a new object.
	 */
	public static final Parcelable.Creator<EmoticonGroup> CREATOR = new Parcelable.Creator<EmoticonGroup>() {
		@Override
		public EmoticonGroup createFromParcel(Parcel in) {
			return fromParcel(in);
		}
		
		@Override
		public EmoticonGroup[] newArray(int size) {
			return newEmoticonGroupArray(size);
		}
		
		public EmoticonGroup fromParcel(Parcel p) {
			// Reads the array that writeToParcel wrote with writeByteArray, so the two calls must
			// stay paired.
			byte[] buf = p.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis . a(buf);
			// The fresh object starts from the field defaults, and readFrom then replaces each
			// field through its setter.
			EmoticonGroup instance = new EmoticonGroup();
			instance.readFrom(bis);
			return instance;
		}
		
		public EmoticonGroup[] newEmoticonGroupArray(int size) {
			return new EmoticonGroup[size];
		}
	};
	// </editor-fold>
	// </editor-fold>
	
	public String className() {
		// className and fullClassName each return a fixed string, independent of field values.
		return "Nimo.EmoticonGroup";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimobase.EmoticonGroup";
	}
}
