/*
 * Carries a wallet-banner response holding a single list of WalletBanner objects and converts it
 * to and from a JCE stream and an Android Parcel. writeTo puts the list under index 0, and
 * readFrom reads index 0 back. writeToParcel wraps the encoded bytes as one byte array. CREATOR
 * hands that array to a new JceInputStream before calling readFrom on a fresh instance.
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

/**
 * 钱包banner
 */
public class WalletBannerRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<WalletBannerRsp> CREATOR =
		new Creator() {
			@Override
			public Object createFromParcel(Parcel parcel) {
				return parseFromParcel(parcel);
			}
			
			@Override
			public Object[] newArray(int param) {
				return createArray(param);
			}
			
			public WalletBannerRsp parseFromParcel(Parcel parcel) {
				byte[] dst = parcel.createByteArray();
				JceInputStream inputStream = new JceInputStream();
				inputStream.a(dst);
				WalletBannerRsp ret = new WalletBannerRsp();
				ret.readFrom(inputStream);
				return ret;
			}
			
			public WalletBannerRsp[] createArray(int param) {
				return new WalletBannerRsp[param];
			}
		};
	public ArrayList<WalletBanner> banners = null;

	/**
	 * banners starts as null, so an instance built this way writes nothing in writeTo until a list
	 * is set.
	 */
	public WalletBannerRsp() {
		setBanners(banners);
	}

	public WalletBannerRsp(ArrayList<WalletBanner> banners) {
		setBanners(banners);
	}

	public String className() {
		return "NimoBuss.WalletBannerRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WalletBannerRsp";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<WalletBanner> getBanners() {
		return this.banners;
	}

	public void setBanners(ArrayList<WalletBanner> banners) {
		// The list is stored by reference, so later changes the caller makes to that list show up
		// in this object and in any shallow clone.
		this.banners = banners;
	}

	@Override
	public boolean equals(Object param) {
		if (this == param) {
			return true;
		}
		if ((param == null) || (getClass() != param.getClass())) {
			return false;
		}
		WalletBannerRsp other = (WalletBannerRsp) param;
		if (!JceUtil.a(this.banners, other.banners)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int[] ret = new int[1];
		ret[0] = JceUtil.a(this.banners);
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
		// Only a null list is left out of the stream; an empty list is not null and is still
		// passed to the output stream.
		if (this.banners != null) {
			outputStream.a(this.banners, 0);
		}
	}
	static ArrayList<WalletBanner> cache_banners;
	@Override
	public void readFrom(JceInputStream inputStream) {
		// The static cache list is built once, seeded with one WalletBanner, and then passed to
		// every readFrom call across all instances.
		if (cache_banners == null) {
			cache_banners = new ArrayList();
			WalletBanner tmp = new WalletBanner();
			cache_banners.add(tmp);
		}
		setBanners((ArrayList<WalletBanner>)inputStream.a(cache_banners, 0, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.banners, "banners");
	}

	@Override
	public void writeToParcel(Parcel out, int parameter) {
		JceOutputStream _out = new JceOutputStream();
		writeTo(_out);
		out.writeByteArray(_out.b());
	}
}
