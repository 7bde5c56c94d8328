/*
 * Holds three gift resource strings and a nested GiftEffect, and moves them between a JceStruct
 * stream and an Android Parcel. writeToParcel runs writeTo into a fresh JceOutputStream and stores
 * the result as one byte array. CREATOR reverses this: it reads that array into a JceInputStream
 * and calls readFrom on a new instance. writeTo and readFrom use the same tags, 0 to 3 in field
 * order, so a tag change must be made on both sides together. equals and hashCode cover the same
 * four fields.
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

public class GiftResource extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * newArray and createFromParcel only delegate to createArray and parseParcel; parseParcel must
	 * consume exactly the single byte array that writeToParcel writes.
	 */
	public static final Parcelable.Creator<GiftResource> CREATOR = new Parcelable.Creator<GiftResource>() {
		public GiftResource parseParcel(Parcel parcel)
		{
			byte[] theArray = parcel.createByteArray();
			JceInputStream inputstream = new JceInputStream();
			inputstream.a(theArray);
			GiftResource t = new GiftResource();
			t.readFrom(inputstream);
			return t;
		}
		public GiftResource[] createArray(int i)
		{
			return new GiftResource[i];
		}
		public GiftResource[] newArray(int i) {
			return createArray(i);
		}
		public GiftResource createFromParcel(Parcel parcel) {
			return parseParcel(parcel);
		}
	};
	/**
	 * Shared by every instance, created on the first readFrom and never reset afterwards.
	 */
	static GiftEffect cache_tGiftEffect;
	public String sIcon;
	public String sDynamicResource;
	public String sCornerIcon;
	public GiftEffect tGiftEffect;

	/**
	 * Fields end as three empty strings and a null effect; the setter calls reassign the same
	 * values.
	 */
	public GiftResource() {
		this.sIcon = "";
		this.sDynamicResource = "";
		this.sCornerIcon = "";
		this.tGiftEffect = null;

		setSIcon("");
		setSDynamicResource(this.sDynamicResource);
		setSCornerIcon(this.sCornerIcon);
		setTGiftEffect(this.tGiftEffect);
	}

	/**
	 * Arguments are stored as given, with no null check; a null string stays null and is then left
	 * out by writeTo.
	 */
	public GiftResource(String sIcon, String sDynamicResource, String sCornerIcon, GiftEffect tGiftEffect) {
		this.sIcon = "";
		this.sDynamicResource = "";
		this.sCornerIcon = "";
		this.tGiftEffect = null;

		setSIcon(sIcon);
		setSDynamicResource(sDynamicResource);
		setSCornerIcon(sCornerIcon);
		setTGiftEffect(tGiftEffect);
	}

	public String getSIcon() {
		return this.sIcon;
	}

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public String getSDynamicResource() {
		return this.sDynamicResource;
	}

	public void setSDynamicResource(String sDynamicResource) {
		this.sDynamicResource = sDynamicResource;
	}

	public String getSCornerIcon() {
		return this.sCornerIcon;
	}

	public void setSCornerIcon(String sCornerIcon) {
		this.sCornerIcon = sCornerIcon;
	}

	public GiftEffect getTGiftEffect() {
		return this.tGiftEffect;
	}

	public void setTGiftEffect(GiftEffect tGiftEffect) {
		this.tGiftEffect = tGiftEffect;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		GiftResource other = (GiftResource )o;
		// the (Object) casts pick the equality overload of JceUtil.a
		return (JceUtil.a((Object) this.sIcon, (Object) other.sIcon)) && (JceUtil.a((Object) this.sDynamicResource, (Object) other.sDynamicResource)) && (JceUtil.a((Object) this.sCornerIcon, (Object) other.sCornerIcon)) && (JceUtil.a(this.tGiftEffect, other.tGiftEffect));
	}

	/**
	 * Combines one hash per field in the same order that equals compares them, so a field added to
	 * equals needs a slot here and a larger array.
	 */
	public int hashCode() {
		int[] hashes = new int[4];
		hashes[0] = JceUtil.a(this.sIcon);
		hashes[1] = JceUtil.a(this.sDynamicResource);
		hashes[2] = JceUtil.a(this.sCornerIcon);
		hashes[3] = JceUtil.a(this.tGiftEffect);
		return Arrays.hashCode(hashes);
	}

	/**
	 * A CloneNotSupportedException is swallowed by the empty catch, and null is then returned
	 * instead of a copy.
	 */
	public Object clone()
	{
		Object copy = null;
		try {
			copy = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	/**
	 * Each null field is skipped, so an instance built with null arguments writes fewer tags; for
	 * example, a null sCornerIcon means nothing is written with tag 2.
	 */
	public void writeTo(JceOutputStream stream) {
		if (null != this.sIcon)
			stream.c(this.sIcon, 0);
		if (null != this.sDynamicResource)
			stream.c(this.sDynamicResource, 1);
		if (null != this.sCornerIcon)
			stream.c(this.sCornerIcon, 2);
		if (null != this.tGiftEffect)
			stream.a(this.tGiftEffect, 3);
	}

	public void readFrom(JceInputStream stream) {
		setSIcon(stream.a(0, false));
		setSDynamicResource(stream.a(1, false));
		setSCornerIcon(stream.a(2, false));
		// Created only while still null, so every later read reuses the same GiftEffect object
		// passed with tag 3.
		if (cache_tGiftEffect == null) {
			cache_tGiftEffect = new GiftEffect();
		}
		setTGiftEffect((GiftEffect)stream.b(cache_tGiftEffect, 3, false));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.sIcon, "sIcon");
		displayer.a(this.sDynamicResource, "sDynamicResource");
		displayer.a(this.sCornerIcon, "sCornerIcon");
		displayer.a(this.tGiftEffect, "tGiftEffect");
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is not used; the whole struct travels as one byte array, which CREATOR reads back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outputstream = new JceOutputStream();
		writeTo(outputstream);
		parcel.writeByteArray(outputstream.b());
	}

	/**
	 * Returns the Nimo-prefixed name, while fullClassName returns this class's Java package path.
	 */
	public String className() {
		return "Nimo.GiftResource";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GiftResource";
	}
}
