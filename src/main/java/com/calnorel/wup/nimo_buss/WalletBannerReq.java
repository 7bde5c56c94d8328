/*
 * Holds a wallet-banner request of four fields (a BaseParam, a region string, and two ints, lcid
 * and bannerType) and converts it to and from a JCE stream and an Android Parcel. writeTo emits
 * the fields under indices 0 to 3, and readFrom asks for the same indices in the same order.
 * writeToParcel stores the encoded form as one byte array. CREATOR reverses this by handing that
 * array to a new JceInputStream and calling readFrom on a fresh instance. equals, hashCode and
 * display all walk the same four fields in that order.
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

/**
 * 钱包banner
 */
public class WalletBannerReq extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<WalletBannerReq> CREATOR =
		new Creator() {
			@Override
			public Object createFromParcel(Parcel parcel) {
				return parseFromParcel(parcel);
			}
			
			@Override
			public Object[] newArray(int param) {
				return createArray(param);
			}
			
			// Rebuilds an instance from a Parcel filled by writeToParcel; it reads exactly one
			// byte array because that is all writeToParcel puts in.
			public WalletBannerReq parseFromParcel(Parcel parcel) {
				byte[] dst = parcel.createByteArray();
				JceInputStream inputStream = new JceInputStream();
				inputStream.a(dst);
				WalletBannerReq ret = new WalletBannerReq();
				ret.readFrom(inputStream);
				return ret;
			}
			
			public WalletBannerReq[] createArray(int param) {
				return new WalletBannerReq[param];
			}
		};
	public BaseParam baseParam = null;
	public String region = "";
	public int lcid = 0;
	public int bannerType = 0;

	/**
	 * Each field's initializer is passed back through its setter, so a new instance keeps
	 * baseParam null, region empty and both ints at 0.
	 */
	public WalletBannerReq() {
		setBaseParam(baseParam);
		setRegion(region);
		setLcid(lcid);
		setBannerType(bannerType);
	}

	public WalletBannerReq(BaseParam baseParam, String region, int lcid, int bannerType) {
		setBaseParam(baseParam);
		setRegion(region);
		setLcid(lcid);
		setBannerType(bannerType);
	}

	public String className() {
		return "NimoBuss.WalletBannerReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WalletBannerReq";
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

	public String getRegion() {
		return this.region;
	}

	public void setRegion(String region) {
		this.region =region;
	}

	public int getLcid() {
		return this.lcid;
	}

	public void setLcid(int lcid) {
		this.lcid = lcid;
	}

	public int getBannerType() {
		return this.bannerType;
	}

	public void setBannerType(int bannerType) {
		this.bannerType = bannerType;
	}

	@Override
	public boolean equals(Object param) {
		if (this == param) {
			return true;
		}
		// Comparing getClass means an instance never equals an instance of a subclass, even when
		// every field matches.
		if ((param == null) || (getClass() != param.getClass())) {
			return false;
		}
		WalletBannerReq other = (WalletBannerReq) param;
		if ((!JceUtil.a(this.baseParam, other.baseParam)) || (!JceUtil.a(this.region, other.region)) || (!JceUtil.a(this.lcid, other.lcid)) || (!JceUtil.a(this.bannerType, other.bannerType))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int[] ret = new int[4];
		ret[0] = JceUtil.a(this.baseParam);
		ret[1] = JceUtil.a(this.region);
		ret[2] = JceUtil.a(this.lcid);
		ret[3] = JceUtil.a(this.bannerType);
		// Arrays.hashCode folds the four values h0..h3 as ((((31+h0)*31+h1)*31+h2)*31+h3), so
		// swapping two fields' values changes the result.
		return Arrays.hashCode(ret);
	}

	@Override
	public Object clone() {
		Object ret = null;
		try {
			// Object.clone copies fields shallowly, so the clone shares the same BaseParam object
			// with the original; ret stays null if the call throws.
			ret = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return ret;
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		// A null baseParam or region is left out of the stream entirely, while both ints are
		// always written.
		if (this.baseParam != null) {
			outputStream.a(this.baseParam, 0);
		}
		if (this.region != null) {
			outputStream.c(this.region, 1);
		}
		outputStream.a(this.lcid, 2);
		outputStream.a(this.bannerType, 3);
	}
	static BaseParam cache_baseParam;
	@Override
	public void readFrom(JceInputStream inputStream) {
		// cache_baseParam is static, so it is created on the first readFrom of any instance and
		// then passed to every later read of index 0.
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) inputStream.b(cache_baseParam, 0, false));
		setRegion(inputStream.a(1, false));
		setLcid(inputStream.a(this.lcid, 2, false));
		setBannerType(inputStream.a(this.bannerType, 3, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.baseParam, "baseParam");
		displayer.a(this.region, "region");
		displayer.a(this.lcid, "lcid");
		displayer.a(this.bannerType, "bannerType");
	}

	@Override
	public void writeToParcel(Parcel out, int parameter) {
		JceOutputStream _out = new JceOutputStream();
		writeTo(_out);
		out.writeByteArray(_out.b());
	}
}
