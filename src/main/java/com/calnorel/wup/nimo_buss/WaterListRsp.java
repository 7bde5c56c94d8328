/*
 * Holds a response made of a pageCursor, a list of WaterItem entries and a tatalCount, and
 * converts it to and from a JCE stream and an Android Parcel. Unlike the two request types, index
 * 0 here is pageCursor, the list is index 1 and tatalCount is index 2, with readFrom reading them
 * in that same order. writeToParcel stores the encoded bytes as one byte array. CREATOR rebuilds
 * an instance by feeding that array to a new JceInputStream and calling readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WaterListRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<WaterListRsp> CREATOR =
		new Creator() {
			@Override
			public Object createFromParcel(Parcel parcel) {
				return parseFromParcel(parcel);
			}
			
			@Override
			public Object[] newArray(int param) {
				return createArray(param);
			}
			
			public WaterListRsp parseFromParcel(Parcel parcel) {
				byte[] dst = parcel.createByteArray();
				JceInputStream inputStream = new JceInputStream();
				inputStream.a(dst);
				WaterListRsp ret = new WaterListRsp();
				ret.readFrom(inputStream);
				return ret;
			}
			
			public WaterListRsp[] createArray(int param) {
				return new WaterListRsp[param];
			}
		};
	public long pageCursor = 0;
	public ArrayList<WaterItem> waterItemList = null;
	public long tatalCount = 0;

	/**
	 * waterItemList starts null and both long fields start at 0.
	 */
	public WaterListRsp() {
		setPageCursor(pageCursor);
		setWaterItemList(waterItemList);
		setTatalCount(tatalCount);
	}

	public WaterListRsp(long pageCursor, ArrayList<WaterItem> waterItemList, long tatalCount) {
		setPageCursor(pageCursor);
		setWaterItemList(waterItemList);
		setTatalCount(tatalCount);
	}

	public String className() {
		return "NimoBuss.WaterListRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WaterListRsp";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getPageCursor() {
		return this.pageCursor;
	}

	public void setPageCursor(long pageCursor) {
		this.pageCursor = pageCursor;
	}

	public ArrayList<WaterItem> getWaterItemList() {
		return this.waterItemList;
	}

	/**
	 * The list is kept by reference, not copied, so the caller and this object share it.
	 */
	public void setWaterItemList(ArrayList<WaterItem> waterItemList) {
		this.waterItemList = waterItemList;
	}

	public long getTatalCount() {
		return this.tatalCount;
	}

	public void setTatalCount(long tatalCount) {
		this.tatalCount = tatalCount;
	}

	@Override
	public boolean equals(Object param) {
		if (this == param) {
			return true;
		}
		if ((param == null) || (getClass() != param.getClass())) {
			return false;
		}
		WaterListRsp other = (WaterListRsp) param;
		if ((!JceUtil.a(this.pageCursor, other.pageCursor)) || (!JceUtil.a(this.waterItemList, other.waterItemList)) || (!JceUtil.a(this.tatalCount, other.tatalCount))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int[] ret = new int[3];
		ret[0] = JceUtil.a(this.pageCursor);
		ret[1] = JceUtil.a(this.waterItemList);
		ret[2] = JceUtil.a(this.tatalCount);
		return Arrays.hashCode(ret);
	}

	@Override
	public Object clone() {
		Object ret = null;
		try {
			// The shallow copy from Object.clone leaves the clone pointing at the same
			// waterItemList as the original.
			ret = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return ret;
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.a(this.pageCursor, 0);
		// A null list is not written, so a reader can find indices 0 and 2 without index 1 between
		// them.
		if (this.waterItemList != null) {
			outputStream.a(this.waterItemList, 1);
		}
		outputStream.a(this.tatalCount, 2);
	}
	static ArrayList<WaterItem> cache_waterItemList;
	@Override
	public void readFrom(JceInputStream inputStream) {
		setPageCursor(inputStream.a(this.pageCursor, 0, false));
		// Built on the first readFrom of any instance, the static list holds one default WaterItem
		// and is passed to every later call.
		if (cache_waterItemList == null) {
			cache_waterItemList = new ArrayList();
			WaterItem tmp = new WaterItem();
			cache_waterItemList.add(tmp);
		}
		setWaterItemList((ArrayList<WaterItem>)inputStream.a(cache_waterItemList, 1, false));
		setTatalCount(inputStream.a(this.tatalCount, 2, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.pageCursor, "pageCursor");
		displayer.a(this.waterItemList, "waterItemList");
		// The label is the field name tatalCount as spelled, so display output shows that
		// spelling.
		displayer.a(this.tatalCount, "tatalCount");
	}

	@Override
	public void writeToParcel(Parcel out, int parameter) {
		JceOutputStream _out = new JceOutputStream();
		writeTo(_out);
		out.writeByteArray(_out.b());
	}
}
