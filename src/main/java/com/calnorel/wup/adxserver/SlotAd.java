/*
 * Holds a slot id, a display-style number, a list of ads and a sequence number, and moves them
 * through Jce streams and Android parcels. writeTo always sends id, showType and seq, sends the
 * list only when it is non-null, and uses positions 0 to 3. readFrom reads the same positions in
 * order. writeToParcel packs the writeTo output into one byte array, and CREATOR rebuilds a
 * default SlotAd from it through readFrom.
 */
package com.calnorel.wup.adxserver;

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
 * 一个广告位上的所有广告
 */
public class SlotAd extends JceStruct implements Parcelable,Cloneable
{
	static int cache_showType;
	/**
	 * Shared by all instances: it is built once, on the first readFrom, as a list holding one new
	 * Ad. Every later read reuses it as the argument for position 2.
	 */
	static ArrayList<Ad> cache_ads;
	// 广告位
	public int id = 0;
	// 广告样式类型,参考com.nimo.wup.adxserver.ShowType
	public int showType = 0;
	// 广告集合
	public ArrayList<Ad> ads = null;
	public int seq = 0;

	public SlotAd()
	{
		setId(id);
		setShowType(showType);
		setAds(ads);
		setSeq(seq);
	}

	/**
	 * The list is stored by reference, not copied, so later changes to the caller's list show up
	 * in this SlotAd.
	 */
	public SlotAd(int id, int showType, ArrayList<Ad> ads, int seq)
	{
		setId(id);
		setShowType(showType);
		setAds(ads);
		setSeq(seq);
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getShowType()
	{
		return showType;
	}

	public void setShowType(int showType)
	{
		this.showType = showType;
	}

	public ArrayList<Ad> getAds()
	{
		return ads;
	}

	public void setAds(ArrayList<Ad> ads)
	{
		this.ads = ads;
	}

	public int getSeq()
	{
		return seq;
	}

	public void setSeq(int seq)
	{
		this.seq = seq;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SlotAd o = (SlotAd)obj;
		if (!JceUtil.a(id, o.id)
				|| !JceUtil.a(showType, o.showType)
				|| !JceUtil.a(ads, o.ads)
				|| !JceUtil.a(seq, o.seq))
			return false;
		return true;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {JceUtil.a(id), JceUtil.a(showType), JceUtil.a(ads), JceUtil.a(seq)});
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		}catch(CloneNotSupportedException e){}
		return null;
	}

	public void writeTo(JceOutputStream os)
	{
		os.a(id, 0);
		os.a(showType, 1);
		// A null list is skipped, while the three ints are always written because primitives have
		// no null state.
		if (null != ads) {
			os.a(ads, 2);
		}
		os.a(seq, 3);
	}

	public void readFrom(JceInputStream is)
	{
		setId(is.a(id, 0, false));
		setShowType(is.a(showType, 1, false));
		if (cache_ads == null) {
			cache_ads = new ArrayList<Ad>();
			Ad ad = new Ad();
			cache_ads.add(ad);
		}
		// The unchecked cast assumes position 2 yields an ArrayList of Ad. Only the shared
		// cache_ads is passed in here, not the current ads value.
		setAds((ArrayList<Ad>)is.a(cache_ads, 2, false));
		setSeq(is.a(seq, 3, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(id, "id");
		_ds.a(showType, "showType");
		_ds.a(ads, "ads");
		_ds.a(seq, "seq");
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flag)
	{
		JceOutputStream tos =
			new JceOutputStream();
		writeTo(tos);
		byte [] tmp =
			tos.b();
		out.writeByteArray(tmp);
	}

	public static final Parcelable.Creator<SlotAd> CREATOR =
			new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel in)
		{
			return readFromParcel(in);
		}

		public Object[] newArray(int size)
		{
			return createArray(size);
		}

		public SlotAd readFromParcel(Parcel in)
		{
			SlotAd msg = new SlotAd();
			byte [] tmp = in.createByteArray();
			JceInputStream tis =
				new JceInputStream();
			tis.a(tmp);
			msg.readFrom(tis);
			return msg;
		}

		public SlotAd [] createArray(int size)
		{
			return new SlotAd[size];
		}
	};
	public String className()
	{
		return "AdxServer.SlotAd";
	}

	/**
	* 获取全类名
	*/
	public String fullClassName() {
		return "com.calnorel.wup.adxserver.SlotAd";
	}
}
