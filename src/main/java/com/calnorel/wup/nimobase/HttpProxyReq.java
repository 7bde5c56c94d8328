/*
 * Pairs a proxy name with a content string, under tags 0 and 1, and converts them to and from a
 * JceStruct stream and an Android Parcel. writeToParcel sends writeTo's output as one byte array,
 * and CREATOR's parseParcel feeds that array back through readFrom into a new instance. equals,
 * hashCode and display walk the same two fields in the same order.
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

public class HttpProxyReq extends JceStruct implements Parcelable, Cloneable
{
	public static final Parcelable.Creator<HttpProxyReq> CREATOR = new Parcelable.Creator<HttpProxyReq>() {
		public HttpProxyReq parseParcel(Parcel parcel) {
			byte[] theArray = parcel.createByteArray();
			JceInputStream inputstream = new JceInputStream();
			inputstream.a(theArray);
			HttpProxyReq t = new HttpProxyReq();
			t.readFrom(inputstream);
			return t;
		}

		public HttpProxyReq[] createArray(int i)
		{
			return new HttpProxyReq[i];
		}
		public HttpProxyReq[] newArray(int i) {
			return createArray(i);
		}

		public HttpProxyReq createFromParcel(Parcel parcel) {
			return parseParcel(parcel);
		}
	};

	public String sProxyName = "";

	public String sContent = "";

	/**
	 * The field initialisers already set both strings to empty; these setter calls reassign the
	 * same values.
	 */
	public HttpProxyReq() {
		setSProxyName("");
		setSContent(this.sContent);
	}

	/**
	 * Null arguments are kept as null, and writeTo then omits that field's tag.
	 */
	public HttpProxyReq(String sProxyName, String sContent) {
		this.sProxyName = "";
		this.sContent = "";

		setSProxyName(sProxyName);
		setSContent(sContent);
	}

	public String getSProxyName() {
		return this.sProxyName;
	}

	public void setSProxyName(String sProxyName) {
		this.sProxyName = sProxyName;
	}

	public String getSContent() {
		return this.sContent;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		HttpProxyReq other = (HttpProxyReq)o;
		// the (Object) casts pick the equality overload of JceUtil.a
		return (JceUtil.a((Object) this.sProxyName, (Object) other.sProxyName)) && (JceUtil.a((Object) this.sContent, (Object) other.sContent));
	}

	/**
	 * Two slots in the same order as equals; with hashes h0 and h1 the result is 31 × (31 + h0) +
	 * h1.
	 */
	public int hashCode()
	{
		int[] hashes = new int[2];
		hashes[0] = JceUtil.a(this.sProxyName);
		hashes[1] = JceUtil.a(this.sContent);
		return Arrays.hashCode(hashes);
	}

	/**
	 * The empty catch means a failed clone returns null.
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
	 * Each string is written only when non-null, with tag 0 for the name and tag 1 for the
	 * content, matching readFrom.
	 */
	public void writeTo(JceOutputStream stream) {
		if (null != this.sProxyName)
			stream.c(this.sProxyName, 0);
		if (null != this.sContent)
			stream.c(this.sContent, 1);
	}

	public void readFrom(JceInputStream stream) {
		setSProxyName(stream.a(0, false));
		setSContent(stream.a(1, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.sProxyName, "sProxyName");
		displayer.a(this.sContent, "sContent");
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is ignored; both fields go into the Parcel as a single byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outputstream = new JceOutputStream();
		writeTo(outputstream);
		parcel.writeByteArray(outputstream.b());
	}

	public String className() {
		return "Nimo.HttpProxyReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.HttpProxyReq";
	}
}
