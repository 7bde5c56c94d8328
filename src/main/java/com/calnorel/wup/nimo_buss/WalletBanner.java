/*
 * Banner record of seven JCE fields tagged 0 through 6 in declaration order: int id, two picture
 * URL strings, a boolean broadcastSwitch, a string directUrl, an int activityId and a string
 * webRedirectUrl. writeTo always writes the three primitives but writes each of the four Strings
 * only when it is non-null, and readFrom reads every tag as optional. The Parcel form is those JCE
 * bytes in one array, rebuilt through CREATOR. equals and hashCode cover all seven fields.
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

public class WalletBanner extends JceStruct implements Parcelable, Cloneable
 {
	public int id = 0;
	public String appPicUrl = "";
	public String webPicUrl = "";
	/**
	 * Defaults to true rather than false, so a decoded banner whose stream lacks tag 3 keeps true.
	 */
	public boolean broadcastSwitch = true;

	public String directUrl = "";
	public int activityId = 0;
	public String webRedirectUrl = "";

	public WalletBanner()
	{
		// Restates each initializer, including broadcastSwitch as true. readFrom then uses these
		// values as fallbacks for missing primitive tags.
		setId(this.id);
		setAppPicUrl(this.appPicUrl);
		setWebPicUrl(this.webPicUrl);
		setBroadcastSwitch(this.broadcastSwitch);
		setDirectUrl(this.directUrl);
		setActivityId(this.activityId);
		setWebRedirectUrl(this.webRedirectUrl);
	}

	public WalletBanner(int id, String appPicUrl, String webPicUrl, boolean broadcastSwitch, String directUrl, int activityId, String webRedirectUrl)
	{
		setId(id);
		setAppPicUrl(appPicUrl);
		setWebPicUrl(webPicUrl);
		setBroadcastSwitch(broadcastSwitch);
		setDirectUrl(directUrl);
		setActivityId(activityId);
		setWebRedirectUrl(webRedirectUrl);
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getAppPicUrl()
	{
		return appPicUrl;
	}

	public void setAppPicUrl(String appPicUrl)
	{
		this.appPicUrl = appPicUrl;
	}

	public String getWebPicUrl()
	{
		return webPicUrl;
	}

	public void setWebPicUrl(String webPicUrl)
	{
		this.webPicUrl = webPicUrl;
	}

	public boolean getBroadcastSwitch()
	{
		return broadcastSwitch;
	}

	public void setBroadcastSwitch(boolean broadcastSwitch)
	{
		this.broadcastSwitch = broadcastSwitch;
	}

	public String getDirectUrl()
	{
		return directUrl;
	}

	public void setDirectUrl(String directUrl)
	{
		this.directUrl = directUrl;
	}

	public int getActivityId()
	{
		return activityId;
	}

	public void setActivityId(int activityId)
	{
		this.activityId = activityId;
	}

	public String getWebRedirectUrl()
	{
		return webRedirectUrl;
	}

	public void setWebRedirectUrl(String webRedirectUrl)
	{
		this.webRedirectUrl = webRedirectUrl;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (null == obj || this.getClass() != obj.getClass()) return false;

		WalletBanner top = (WalletBanner)obj;
		// All seven fields must match. The getClass check means an instance of a subclass never
		// equals an instance of this class.
		return (JceUtil.equals(this.id, top.id)) && (JceUtil.equals(this.appPicUrl, top.appPicUrl)) && (JceUtil.equals(this.webPicUrl, top.webPicUrl)) && (JceUtil.equals(this.broadcastSwitch, top.broadcastSwitch)) && (JceUtil.equals(this.directUrl, top.directUrl)) && (JceUtil.equals(this.activityId, top.activityId)) && (JceUtil.equals(this.webRedirectUrl, top.webRedirectUrl));
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the seven field hashes as 31 * acc + h, starting from 1, so
		// swapping two fields changes the result.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.appPicUrl), JceUtil.hashCode(this.webPicUrl), JceUtil.hashCode(this.broadcastSwitch), JceUtil.hashCode(this.directUrl), JceUtil.hashCode(this.activityId), JceUtil.hashCode(this.webRedirectUrl) });
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Tags 0 to 6 must stay paired with the same fields in readFrom. Reusing a number would
		// decode one field's value into another.
		_os.write(this.id, 0);
		// A null string is omitted here, so the reader sees that tag as absent. The same holds for
		// tags 2, 4 and 6.
		if (null != this.appPicUrl)
			_os.write(this.appPicUrl, 1);
		if (null != this.webPicUrl)
			_os.write(this.webPicUrl, 2);
		_os.write(this.broadcastSwitch, 3);
		if (null != this.directUrl)
			_os.write(this.directUrl, 4);
		_os.write(this.activityId, 5);
		if (null != this.webRedirectUrl)
			_os.write(this.webRedirectUrl, 6);
	}

	public void readFrom(JceInputStream _is)
	{
		// Primitive reads pass the current value as the fallback for an absent tag. String reads
		// take only the tag and the optional flag.
		setId(_is.read(this.id, 0, false));
		setAppPicUrl(_is.readString(1, false));
		setWebPicUrl(_is.readString(2, false));
		// When tag 3 is missing, the flag keeps its true default.
		setBroadcastSwitch(_is.read(this.broadcastSwitch, 3, false));
		setDirectUrl(_is.readString(4, false));
		setActivityId(_is.read(this.activityId, 5, false));
		setWebRedirectUrl(_is.readString(6, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.appPicUrl, "appPicUrl");
		_ds.display(this.webPicUrl, "webPicUrl");
		_ds.display(this.broadcastSwitch, "broadcastSwitch");
		_ds.display(this.directUrl, "directUrl");
		_ds.display(this.activityId, "activityId");
		_ds.display(this.webRedirectUrl, "webRedirectUrl");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The whole banner becomes a single JCE byte array inside the Parcel. flags plays no part.
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "NimoBuss.WalletBanner";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WalletBanner";
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<WalletBanner> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return createStruct(parcel);
		}
		public Object[] newArray(int size) { return createArray(size); }

		public WalletBanner createStruct(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.wrap(b);
			// Starts from a default banner, so any primitive tag missing from the bytes keeps its
			// initializer value.
			WalletBanner ret = new WalletBanner();
			ret.readFrom(input);
			return ret;
		}

		public WalletBanner[] createArray(int size) { return new WalletBanner[size];
		}
	};
}
