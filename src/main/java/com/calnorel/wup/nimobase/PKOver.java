/*
 * Carries the outcome of one PK between an initiating side (From) and a receiving side (To): ids,
 * gift sums, records, display info, rank info, star adjustments and the top three fans. writeTo
 * emits nineteen fields under numbers 0 to 18, and readFrom reads them back under the same
 * numbering. writeToParcel and CREATOR wrap that exchange in a single Parcel byte array. Nested
 * struct and list fields are read using static cache templates shared by every instance, each
 * built on first use. equals, hashCode and display walk the same nineteen fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 
 *         pk结束
 * 
 */
public class PKOver extends JceStruct implements Parcelable, Cloneable
{

	/**
	 * Each setter receives the field's own initial value, so a new instance keeps zeros, null
	 * references and bToAnchor true.
	 */
	public PKOver()
	{
		this.setLPKID(this.lPKID);
		this.setIResult(this.iResult);
		this.setVTop3Fans(this.vTop3Fans);
		this.setLFrom(this.lFrom);
		this.setIGiftSum(this.iGiftSum);
		this.setIShowResultSeconds(this.iShowResultSeconds);
		this.setBToAnchor(this.bToAnchor);
		this.setTFromRecord(this.tFromRecord);
		this.setTToRecord(this.tToRecord);
		this.setTFromInfo(this.tFromInfo);
		this.setTToInfo(this.tToInfo);
		this.setLFromGiftSum(this.lFromGiftSum);
		this.setLToGiftSum(this.lToGiftSum);
		this.setTFromRank(this.tFromRank);
		this.setTToRank(this.tToRank);
		this.setTOriginFromRank(this.tOriginFromRank);
		this.setTOriginToRank(this.tOriginToRank);
		this.setIFromExtraAddStar(this.iFromExtraAddStar);
		this.setIToExtraAddStar(this.iToExtraAddStar);
	}

	/**
	 * Stores every argument as given, including the list and struct references, through the
	 * matching setters; no argument is checked for null.
	 */
	public PKOver(long lPKID, int iResult, ArrayList<PKFanData> vTop3Fans, long lFrom, int iGiftSum, int iShowResultSeconds, boolean bToAnchor,
			PKRecord tFromRecord, PKRecord tToRecord, PKUserDisplay tFromInfo, PKUserDisplay tToInfo, long lFromGiftSum, long lToGiftSum,
			PKRankInfo tFromRank, PKRankInfo tToRank, PKRankInfo tOriginFromRank, PKRankInfo tOriginToRank, int iFromExtraAddStar,
			int iToExtraAddStar)
	{
		this.setLPKID(lPKID);
		this.setIResult(iResult);
		this.setVTop3Fans(vTop3Fans);
		this.setLFrom(lFrom);
		this.setIGiftSum(iGiftSum);
		this.setIShowResultSeconds(iShowResultSeconds);
		this.setBToAnchor(bToAnchor);
		this.setTFromRecord(tFromRecord);
		this.setTToRecord(tToRecord);
		this.setTFromInfo(tFromInfo);
		this.setTToInfo(tToInfo);
		this.setLFromGiftSum(lFromGiftSum);
		this.setLToGiftSum(lToGiftSum);
		this.setTFromRank(tFromRank);
		this.setTToRank(tToRank);
		this.setTOriginFromRank(tOriginFromRank);
		this.setTOriginToRank(tOriginToRank);
		this.setIFromExtraAddStar(iFromExtraAddStar);
		this.setIToExtraAddStar(iToExtraAddStar);
	}

	/**
	 * If super.clone() throws CloneNotSupportedException, the catch leaves o null and null is
	 * returned.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	/**
	 * createFromParcel takes the single byte array that writeToParcel writes, hands it to a new
	 * JceInputStream through bis.a, and fills a default-built instance with readFrom.
	 */
	public static final Parcelable.Creator<PKOver> CREATOR = new Parcelable.Creator<PKOver>()
	{
		@Override
		public PKOver createFromParcel(Parcel _p)
		{
			byte bytes[] = _p.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis.a(bytes);
			PKOver r = new PKOver();
			r.readFrom(bis);
			return r;
		}

		@Override
		public PKOver[] newArray(int size)
		{
			return new PKOver[size];
		}
	};

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Using getClass() rather than instanceof means a subclass instance is never equal to a
		// plain PKOver.
		if (null == o || getClass() != o.getClass())
			return false;

		PKOver other = (PKOver) o;

		// All nineteen field pairs must pass JceUtil.a for equality, and the first failing pair
		// stops the check; hashCode uses the same nineteen fields in the same order, so a field
		// added to one must be added to the other.
		return (JceUtil.a(this.lPKID, other.lPKID) && JceUtil.a(this.iResult, other.iResult) && JceUtil.a(this.vTop3Fans, other.vTop3Fans)
				&& JceUtil.a(this.lFrom, other.lFrom) && JceUtil.a(this.iGiftSum, other.iGiftSum)
				&& JceUtil.a(this.iShowResultSeconds, other.iShowResultSeconds) && JceUtil.a(this.bToAnchor, other.bToAnchor)
				&& JceUtil.a(this.tFromRecord, other.tFromRecord) && JceUtil.a(this.tToRecord, other.tToRecord)
				&& JceUtil.a(this.tFromInfo, other.tFromInfo) && JceUtil.a(this.tToInfo, other.tToInfo)
				&& JceUtil.a(this.lFromGiftSum, other.lFromGiftSum) && JceUtil.a(this.lToGiftSum, other.lToGiftSum)
				&& JceUtil.a(this.tFromRank, other.tFromRank) && JceUtil.a(this.tToRank, other.tToRank)
				&& JceUtil.a(this.tOriginFromRank, other.tOriginFromRank) && JceUtil.a(this.tOriginToRank, other.tOriginToRank)
				&& JceUtil.a(this.iFromExtraAddStar, other.iFromExtraAddStar) && JceUtil.a(this.iToExtraAddStar, other.iToExtraAddStar));
	}

	@Override
	public int hashCode()
	{
		// Arrays.hashCode combines the per-field values in array order, so reordering these
		// entries changes every hash.
		int[] _ret = new int[] { JceUtil.a(this.lPKID), JceUtil.a(this.iResult), JceUtil.a(this.vTop3Fans), JceUtil.a(this.lFrom),
				JceUtil.a(this.iGiftSum), JceUtil.a(this.iShowResultSeconds), JceUtil.a(this.bToAnchor), JceUtil.a(this.tFromRecord),
				JceUtil.a(this.tToRecord), JceUtil.a(this.tFromInfo), JceUtil.a(this.tToInfo), JceUtil.a(this.lFromGiftSum),
				JceUtil.a(this.lToGiftSum), JceUtil.a(this.tFromRank), JceUtil.a(this.tToRank), JceUtil.a(this.tOriginFromRank),
				JceUtil.a(this.tOriginToRank), JceUtil.a(this.iFromExtraAddStar), JceUtil.a(this.iToExtraAddStar) };
		return Arrays.hashCode(_ret);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * PKid
	 */
	public long getLPKID()
	{
		return lPKID;
	}

	public void setLPKID(long lPKID)
	{
		this.lPKID = lPKID;
	}

	public long lPKID = 0L;

	/**
	 * 0ok//结果
	 */
	public int getIResult()
	{
		return iResult;
	}

	public void setIResult(int iResult)
	{
		this.iResult = iResult;
	}

	public int iResult = 0;

	/**
	 * top3Fan
	 */
	public ArrayList<PKFanData> getVTop3Fans()
	{
		return vTop3Fans;
	}

	public void setVTop3Fans(ArrayList<PKFanData> vTop3Fans)
	{
		this.vTop3Fans = vTop3Fans;
	}

	/**
	 * May be null; writeTo then omits it, and readFrom replaces it with whatever the stream call
	 * returns for number 2.
	 */
	public ArrayList<PKFanData> vTop3Fans = null;

	/**
	 * 主动pk方 uid
	 */
	public long getLFrom()
	{
		return lFrom;
	}

	public void setLFrom(long lFrom)
	{
		this.lFrom = lFrom;
	}

	public long lFrom = 0L;

	/**
	 * 礼物数量
	 */
	public int getIGiftSum()
	{
		return iGiftSum;
	}

	public void setIGiftSum(int iGiftSum)
	{
		this.iGiftSum = iGiftSum;
	}

	public int iGiftSum = 0;

	/**
	 * 显示结果时间
	 */
	public int getIShowResultSeconds()
	{
		return iShowResultSeconds;
	}

	public void setIShowResultSeconds(int iShowResultSeconds)
	{
		this.iShowResultSeconds = iShowResultSeconds;
	}

	public int iShowResultSeconds = 0;

	/**
	 * 被pk方是否是主播
	 */
	public boolean getBToAnchor()
	{
		return bToAnchor;
	}

	public void setBToAnchor(boolean bToAnchor)
	{
		this.bToAnchor = bToAnchor;
	}

	/**
	 * This is the only field whose default is neither zero nor null, so a new PKOver() reports
	 * true here.
	 */
	public boolean bToAnchor = true;

	/**
	 * PK战绩 主动方
	 */
	public PKRecord getTFromRecord()
	{
		return tFromRecord;
	}

	public void setTFromRecord(PKRecord tFromRecord)
	{
		this.tFromRecord = tFromRecord;
	}

	public PKRecord tFromRecord = null;

	/**
	 * PK战绩被动方
	 */
	public PKRecord getTToRecord()
	{
		return tToRecord;
	}

	public void setTToRecord(PKRecord tToRecord)
	{
		this.tToRecord = tToRecord;
	}

	public PKRecord tToRecord = null;

	/**
	 * 主动方
	 */
	public PKUserDisplay getTFromInfo()
	{
		return tFromInfo;
	}

	public void setTFromInfo(PKUserDisplay tFromInfo)
	{
		this.tFromInfo = tFromInfo;
	}

	public PKUserDisplay tFromInfo = null;

	/**
	 * 被pk方
	 */
	public PKUserDisplay getTToInfo()
	{
		return tToInfo;
	}

	public void setTToInfo(PKUserDisplay tToInfo)
	{
		this.tToInfo = tToInfo;
	}

	public PKUserDisplay tToInfo = null;

	/**
	 * 主动方礼物总值
	 */
	public long getLFromGiftSum()
	{
		return lFromGiftSum;
	}

	public void setLFromGiftSum(long lFromGiftSum)
	{
		this.lFromGiftSum = lFromGiftSum;
	}

	public long lFromGiftSum = 0L;

	/**
	 * 被pk方礼物总值
	 */
	public long getLToGiftSum()
	{
		return lToGiftSum;
	}

	public void setLToGiftSum(long lToGiftSum)
	{
		this.lToGiftSum = lToGiftSum;
	}

	public long lToGiftSum = 0L;

	/**
	 * pk前主动方排名信息
	 */
	public PKRankInfo getTFromRank()
	{
		return tFromRank;
	}

	public void setTFromRank(PKRankInfo tFromRank)
	{
		this.tFromRank = tFromRank;
	}

	public PKRankInfo tFromRank = null;

	/**
	 * pk前被动方排名信息
	 */
	public PKRankInfo getTToRank()
	{
		return tToRank;
	}

	public void setTToRank(PKRankInfo tToRank)
	{
		this.tToRank = tToRank;
	}

	public PKRankInfo tToRank = null;

	/**
	 * 主动方原始排名信息
	 */
	public PKRankInfo getTOriginFromRank()
	{
		return tOriginFromRank;
	}

	public void setTOriginFromRank(PKRankInfo tOriginFromRank)
	{
		this.tOriginFromRank = tOriginFromRank;
	}

	public PKRankInfo tOriginFromRank = null;

	/**
	 * 被动方原始排名信息
	 */
	public PKRankInfo getTOriginToRank()
	{
		return tOriginToRank;
	}

	public void setTOriginToRank(PKRankInfo tOriginToRank)
	{
		this.tOriginToRank = tOriginToRank;
	}

	public PKRankInfo tOriginToRank = null;

	/**
	 * 主动方的风云榜额外增加星星 如果pk输了 返还减少的
	 */
	public int getIFromExtraAddStar()
	{
		return iFromExtraAddStar;
	}

	public void setIFromExtraAddStar(int iFromExtraAddStar)
	{
		this.iFromExtraAddStar = iFromExtraAddStar;
	}

	public int iFromExtraAddStar = 0;

	/**
	 * 被动方的风云榜额外增加星星 如果pk输了 返还减少的
	 */
	public int getIToExtraAddStar()
	{
		return iToExtraAddStar;
	}

	public void setIToExtraAddStar(int iToExtraAddStar)
	{
		this.iToExtraAddStar = iToExtraAddStar;
	}

	public int iToExtraAddStar = 0;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each primitive call passes the field's current value, the field number and false, and
		// the returned value replaces the field.
		setLPKID(_is.a(this.lPKID, 0, false));
		setIResult(_is.a(this.iResult, 1, false));
		// cache_vTop3Fans is built once with a single empty PKFanData element and handed to the
		// stream call for number 2; because the list is static, changing it from one instance
		// would change what every later read passes in.
		if (cache_vTop3Fans == null)
		{
			cache_vTop3Fans = new ArrayList<PKFanData>();
			PKFanData tmp2 = new PKFanData();
			cache_vTop3Fans.add(tmp2);
		}
		setVTop3Fans((ArrayList<PKFanData>) _is.a(cache_vTop3Fans, 2, false));
		setLFrom(_is.a(this.lFrom, 3, false));
		setIGiftSum(_is.a(this.iGiftSum, 4, false));
		setIShowResultSeconds(_is.a(this.iShowResultSeconds, 5, false));
		setBToAnchor(_is.a(this.bToAnchor, 6, false));
		// Each struct field follows the same pattern: build its static template once if it is
		// null, pass it with the field number to the stream call, and store the cast result
		// through the setter.
		if (cache_tFromRecord == null)
		{
			cache_tFromRecord = new PKRecord();
		}
		// tFromRecord and tToRecord have separate templates even though both are PKRecord, and
		// each of the four rank fields also has its own PKRankInfo template.
		setTFromRecord((PKRecord) _is.b(cache_tFromRecord, 7, false));
		if (cache_tToRecord == null)
		{
			cache_tToRecord = new PKRecord();
		}
		setTToRecord((PKRecord) _is.b(cache_tToRecord, 8, false));
		if (cache_tFromInfo == null)
		{
			cache_tFromInfo = new PKUserDisplay();
		}
		setTFromInfo((PKUserDisplay) _is.b(cache_tFromInfo, 9, false));
		if (cache_tToInfo == null)
		{
			cache_tToInfo = new PKUserDisplay();
		}
		setTToInfo((PKUserDisplay) _is.b(cache_tToInfo, 10, false));
		// Numbers 11 and 12 are longs placed between the info structs and the rank structs;
		// writeTo must match this numbering, not the order in which the fields are declared.
		setLFromGiftSum(_is.a(this.lFromGiftSum, 11, false));
		setLToGiftSum(_is.a(this.lToGiftSum, 12, false));
		if (cache_tFromRank == null)
		{
			cache_tFromRank = new PKRankInfo();
		}
		setTFromRank((PKRankInfo) _is.b(cache_tFromRank, 13, false));
		if (cache_tToRank == null)
		{
			cache_tToRank = new PKRankInfo();
		}
		setTToRank((PKRankInfo) _is.b(cache_tToRank, 14, false));
		if (cache_tOriginFromRank == null)
		{
			cache_tOriginFromRank = new PKRankInfo();
		}
		setTOriginFromRank((PKRankInfo) _is.b(cache_tOriginFromRank, 15, false));
		if (cache_tOriginToRank == null)
		{
			cache_tOriginToRank = new PKRankInfo();
		}
		setTOriginToRank((PKRankInfo) _is.b(cache_tOriginToRank, 16, false));
		setIFromExtraAddStar(_is.a(this.iFromExtraAddStar, 17, false));
		setIToExtraAddStar(_is.a(this.iToExtraAddStar, 18, false));
	}

	/**
	 * Primitive fields are written every time, but each reference field is written only when it is
	 * non-null, so a null vTop3Fans or struct leaves its number out of the output entirely.
	 */
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Numbers run from 0 to 18 without gaps and must equal the number readFrom uses for each
		// field.
		_os.a(lPKID, 0);
		_os.a(iResult, 1);
		if (this.getVTop3Fans() != null)
		{
			_os.a(vTop3Fans, 2);
		}
		_os.a(lFrom, 3);
		_os.a(iGiftSum, 4);
		_os.a(iShowResultSeconds, 5);
		_os.a(bToAnchor, 6);
		if (this.getTFromRecord() != null)
		{
			_os.a(tFromRecord, 7);
		}
		if (this.getTToRecord() != null)
		{
			_os.a(tToRecord, 8);
		}
		if (this.getTFromInfo() != null)
		{
			_os.a(tFromInfo, 9);
		}
		if (this.getTToInfo() != null)
		{
			_os.a(tToInfo, 10);
		}
		_os.a(lFromGiftSum, 11);
		_os.a(lToGiftSum, 12);
		if (this.getTFromRank() != null)
		{
			_os.a(tFromRank, 13);
		}
		if (this.getTToRank() != null)
		{
			_os.a(tToRank, 14);
		}
		if (this.getTOriginFromRank() != null)
		{
			_os.a(tOriginFromRank, 15);
		}
		if (this.getTOriginToRank() != null)
		{
			_os.a(tOriginToRank, 16);
		}
		// The star fields come last, under numbers 17 and 18, after the optional rank structs.
		_os.a(iFromExtraAddStar, 17);
		_os.a(iToExtraAddStar, 18);
	}

	/**
	 * Lists the nineteen fields under their own names, in the same order as the numbering.
	 */
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.getLPKID(), "lPKID");
		_ds.a(this.getIResult(), "iResult");
		_ds.a(this.getVTop3Fans(), "vTop3Fans");
		_ds.a(this.getLFrom(), "lFrom");
		_ds.a(this.getIGiftSum(), "iGiftSum");
		_ds.a(this.getIShowResultSeconds(), "iShowResultSeconds");
		_ds.a(this.getBToAnchor(), "bToAnchor");
		_ds.a(this.getTFromRecord(), "tFromRecord");
		_ds.a(this.getTToRecord(), "tToRecord");
		_ds.a(this.getTFromInfo(), "tFromInfo");
		_ds.a(this.getTToInfo(), "tToInfo");
		_ds.a(this.getLFromGiftSum(), "lFromGiftSum");
		_ds.a(this.getLToGiftSum(), "lToGiftSum");
		_ds.a(this.getTFromRank(), "tFromRank");
		_ds.a(this.getTToRank(), "tToRank");
		_ds.a(this.getTOriginFromRank(), "tOriginFromRank");
		_ds.a(this.getTOriginToRank(), "tOriginToRank");
		_ds.a(this.getIFromExtraAddStar(), "iFromExtraAddStar");
		_ds.a(this.getIToExtraAddStar(), "iToExtraAddStar");
	}

	/**
	 * Serializes through writeTo into a fresh stream and writes the bytes from bos.b() as one
	 * Parcel byte array; flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel _p, int flags) {
		JceOutputStream bos = new JceOutputStream();
		writeTo(bos);
		byte b[] = bos.b();
		_p.writeByteArray(b);
	}

    /**
     * className returns a dotted name under Nimo, while fullClassName returns the Java package
     * path of this class.
     */
    public String className() {
        return "Nimo.PKOver";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKOver";
    }

	/**
	 * These static templates are shared by every PKOver and are created lazily the first time
	 * readFrom needs them; they then live as long as the class does.
	 */
	static PKRecord cache_tToRecord;
	static PKUserDisplay cache_tFromInfo;
	static PKUserDisplay cache_tToInfo;
	static PKRankInfo cache_tFromRank;
	static PKRankInfo cache_tToRank;
	static PKRankInfo cache_tOriginFromRank;
	static PKRankInfo cache_tOriginToRank;

	/**
	 * Starts null; readFrom fills it with a one-element list the first time it runs.
	 */
	static ArrayList<PKFanData> cache_vTop3Fans;

	/**
	 * Declared apart from cache_tToRecord but used the same way, as the template for number 7.
	 */
	static PKRecord cache_tFromRecord;
}
