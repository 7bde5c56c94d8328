/*
 * Holds a request of seven fields (a BaseParam, pageCursor, pageSize, lastMonths, startTime,
 * endTime and page) and converts it to and from a JCE stream and an Android Parcel. writeTo emits
 * them under indices 0 to 6, and readFrom asks for the same indices in the same order. Only
 * baseParam can be omitted from the stream, since it alone is an object. writeToParcel stores the
 * encoded form as one byte array, and CREATOR turns that array back into an instance through a new
 * JceInputStream and readFrom. equals, hashCode and display cover all seven fields.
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

public class WaterListReq extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<WaterListReq> CREATOR =
		new Creator() {
			@Override
			public Object createFromParcel(Parcel parcel) {
				return parseFromParcel(parcel);
			}
			
			@Override
			public Object[] newArray(int param) {
				return createArray(param);
			}
			
			// Must read exactly what writeToParcel writes: one byte array holding the JCE
			// encoding.
			public WaterListReq parseFromParcel(Parcel parcel) {
				byte[] dst = parcel.createByteArray();
				JceInputStream inputStream = new JceInputStream();
				inputStream.a(dst);
				WaterListReq ret = new WaterListReq();
				ret.readFrom(inputStream);
				return ret;
			}
			
			public WaterListReq[] createArray(int param) {
				return new WaterListReq[param];
			}
		};
	public BaseParam baseParam = null;
	public long pageCursor = 0;
	public int pageSize = 0;
	public int lastMonths = 0;
	public long startTime = 0;
	public long endTime = 0;
	public int page = 0;

	/**
	 * A new instance has baseParam null and all six numeric fields at 0.
	 */
	public WaterListReq() {
		setBaseParam(baseParam);
		setPageCursor(pageCursor);
		setPageSize(pageSize);
		setLastMonths(lastMonths);
		setStartTime(startTime);
		setEndTime(endTime);
		setPage(page);
	}

	/**
	 * Values are stored exactly as given; nothing here ties startTime to endTime or keeps pageSize
	 * positive.
	 */
	public WaterListReq(BaseParam baseParam, long pageCursor, int pageSize, int lastMonths, long startTime, long endTime, int page) {
		setBaseParam(baseParam);
		setPageCursor(pageCursor);
		setPageSize(pageSize);
		setLastMonths(lastMonths);
		setStartTime(startTime);
		setEndTime(endTime);
		setPage(page);
	}

	public String className() {
		return "NimoBuss.WaterListReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WaterListReq";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public BaseParam getBaseParam() {
		return this.baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public long getPageCursor() {
		return this.pageCursor;
	}

	public void setPageCursor(long pageCursor) {
		this.pageCursor = pageCursor;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getLastMonths() {
		return this.lastMonths;
	}

	public void setLastMonths(int lastMonths) {
		this.lastMonths = lastMonths;
	}

	public long getStartTime() {
		return this.startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return this.endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getPage() {
		return this.page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public boolean equals(Object param) {
		if (this == param) {
			return true;
		}
		if ((param == null) || (getClass() != param.getClass())) {
			return false;
		}
		WaterListReq other = (WaterListReq) param;
		// The seven fields are checked in index order, and the first that differs ends the
		// comparison with false.
		if ((!JceUtil.a(this.baseParam, other.baseParam)) || (!JceUtil.a(this.pageCursor, other.pageCursor)) || (!JceUtil.a(this.pageSize, other.pageSize)) || (!JceUtil.a(this.lastMonths, other.lastMonths)) || (!JceUtil.a(this.startTime, other.startTime)) || (!JceUtil.a(this.endTime, other.endTime)) || (!JceUtil.a(this.page, other.page))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int[] ret = new int[7];
		ret[0] = JceUtil.a(this.baseParam);
		ret[1] = JceUtil.a(this.pageCursor);
		ret[2] = JceUtil.a(this.pageSize);
		ret[3] = JceUtil.a(this.lastMonths);
		ret[4] = JceUtil.a(this.startTime);
		ret[5] = JceUtil.a(this.endTime);
		ret[6] = JceUtil.a(this.page);
		// Arrays.hashCode starts at 1 and repeats result = 31*result + h for each of the seven
		// values. For example, the array [0,0,0,0,0,0,1] gives 31^7 + 1 = 27512614112, which wraps
		// in int arithmetic to 1742810336.
		return Arrays.hashCode(ret);
	}

	@Override
	public Object clone() {
		Object ret = null;
		try {
			ret = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return ret;
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		// Only baseParam is null-checked; the six numeric fields are written even when they are 0.
		if (this.baseParam != null) {
			outputStream.a(this.baseParam, 0);
		}
		outputStream.a(this.pageCursor, 1);
		outputStream.a(this.pageSize, 2);
		outputStream.a(this.lastMonths, 3);
		outputStream.a(this.startTime, 4);
		outputStream.a(this.endTime, 5);
		outputStream.a(this.page, 6);
	}
	static BaseParam cache_baseParam;
	@Override
	public void readFrom(JceInputStream inputStream) {
		// This static cache_baseParam is a separate field from the one in WalletBannerReq; it is
		// created on the first readFrom here and reused for every later one.
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) inputStream.b(cache_baseParam, 0, false));
		setPageCursor(inputStream.a(this.pageCursor, 1, false));
		setPageSize(inputStream.a(this.pageSize, 2, false));
		setLastMonths(inputStream.a(this.lastMonths, 3, false));
		setStartTime(inputStream.a(this.startTime, 4, false));
		setEndTime(inputStream.a(this.endTime, 5, false));
		setPage(inputStream.a(this.page, 6, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.baseParam, "baseParam");
		displayer.a(this.pageCursor, "pageCursor");
		displayer.a(this.pageSize, "pageSize");
		displayer.a(this.lastMonths, "lastMonths");
		displayer.a(this.startTime, "startTime");
		displayer.a(this.endTime, "endTime");
		displayer.a(this.page, "page");
	}

	@Override
	public void writeToParcel(Parcel out, int parameter) {
		JceOutputStream _out = new JceOutputStream();
		writeTo(_out);
		// The whole struct goes into the Parcel as one byte array, so the Parcel carries the JCE
		// encoding rather than individual fields.
		out.writeByteArray(_out.b());
	}
}
