/*
 * Represents one entry of six fields (remark, amount, opTime, subType, an ExtInfo and changeType)
 * and converts it to and from a JCE stream and an Android Parcel. writeTo emits the fields under
 * indices 0 to 5 in declaration order, and readFrom asks for the same indices in the same order,
 * so a new field needs the same new index in both. writeToParcel stores the encoded bytes as one
 * byte array. CREATOR later passes that array to a new JceInputStream and then to readFrom on a
 * fresh instance. WaterListRsp keeps a list of these items.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WaterItem extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<WaterItem> CREATOR =
		new Creator() {
			@Override
			public Object createFromParcel(Parcel parcel) {
				return parseFromParcel(parcel);
			}
			
			@Override
			public Object[] newArray(int param) {
				return createArray(param);
			}
			
			// Reads back the single byte array that writeToParcel writes; the two methods must
			// stay paired in count and type.
			public WaterItem parseFromParcel(Parcel parcel) {
				byte[] dst = parcel.createByteArray();
				JceInputStream inputStream = new JceInputStream();
				inputStream.a(dst);
				WaterItem ret = new WaterItem();
				ret.readFrom(inputStream);
				return ret;
			}
			
			public WaterItem[] createArray(int param) {
				return new WaterItem[param];
			}
		};
	public String remark = "";
	public long amount = 0;
	public long opTime = 0;
	public int subType = 0;
	public ExtInfo extInfo = null;
	public int changeType = 0;

	/**
	 * Defaults after construction: remark is empty, extInfo is null, and amount, opTime, subType
	 * and changeType are all 0.
	 */
	public WaterItem() {
		setRemark(remark);
		setAmount(amount);
		setOpTime(opTime);
		setSubType(subType);
		setExtInfo(extInfo);
		setChangeType(changeType);
	}

	public WaterItem(String remark, long amount, long opTime, int subType, ExtInfo extInfo, int changeType) {
		setRemark(remark);
		setAmount(amount);
		setOpTime(opTime);
		setSubType(subType);
		setExtInfo(extInfo);
		setChangeType(changeType);
	}

	public String className() {
		return "NimoBuss.WaterItem";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WaterItem";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark =remark;
	}

	public long getAmount() {
		return this.amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public long getOpTime() {
		return this.opTime;
	}

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}

	public int getSubType() {
		return this.subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public ExtInfo getExtInfo() {
		return this.extInfo;
	}

	public void setExtInfo(ExtInfo extInfo) {
		this.extInfo = extInfo;
	}

	public int getChangeType() {
		return this.changeType;
	}

	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}

	@Override
	public boolean equals(Object param) {
		if (this == param) {
			return true;
		}
		if ((param == null) || (getClass() != param.getClass())) {
			return false;
		}
		WaterItem other = (WaterItem) param;
		// All six fields must match through JceUtil's comparison; the first mismatch
		// short-circuits the rest and returns false.
		if ((!JceUtil.a(this.remark, other.remark)) || (!JceUtil.a(this.amount, other.amount)) || (!JceUtil.a(this.opTime, other.opTime)) || (!JceUtil.a(this.subType, other.subType)) || (!JceUtil.a(this.extInfo, other.extInfo)) || (!JceUtil.a(this.changeType, other.changeType))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int[] ret = new int[6];
		ret[0] = JceUtil.a(this.remark);
		ret[1] = JceUtil.a(this.amount);
		ret[2] = JceUtil.a(this.opTime);
		ret[3] = JceUtil.a(this.subType);
		ret[4] = JceUtil.a(this.extInfo);
		ret[5] = JceUtil.a(this.changeType);
		return Arrays.hashCode(ret);
	}

	@Override
	public Object clone() {
		Object ret = null;
		try {
			// Shallow copy: the clone and the original refer to the same ExtInfo and remark
			// objects.
			ret = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return ret;
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		// remark and extInfo are skipped when null, so a stream can lack indices 0 and 4, while
		// the four numeric fields are always written.
		if (this.remark != null) {
			outputStream.c(this.remark, 0);
		}
		outputStream.a(this.amount, 1);
		outputStream.a(this.opTime, 2);
		outputStream.a(this.subType, 3);
		if (this.extInfo != null) {
			outputStream.a(this.extInfo, 4);
		}
		outputStream.a(this.changeType, 5);
	}
	static ExtInfo cache_extInfo;
	@Override
	public void readFrom(JceInputStream inputStream) {
		setRemark(inputStream.a(0, false));
		setAmount(inputStream.a(this.amount, 1, false));
		setOpTime(inputStream.a(this.opTime, 2, false));
		setSubType(inputStream.a(this.subType, 3, false));
		// The shared static ExtInfo is created just before index 4 is read, on the first readFrom
		// of any WaterItem, and reused by every later call.
		if (cache_extInfo == null) {
			cache_extInfo = new ExtInfo();
		}
		setExtInfo((ExtInfo) inputStream.b(cache_extInfo, 4, false));
		setChangeType(inputStream.a(this.changeType, 5, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.remark, "remark");
		displayer.a(this.amount, "amount");
		displayer.a(this.opTime, "opTime");
		displayer.a(this.subType, "subType");
		displayer.a(this.extInfo, "extInfo");
		displayer.a(this.changeType, "changeType");
	}

	@Override
	public void writeToParcel(Parcel out, int parameter) {
		JceOutputStream _out = new JceOutputStream();
		writeTo(_out);
		out.writeByteArray(_out.b());
	}
}
