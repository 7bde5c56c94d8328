/*
 * Wraps one response string, under tag 0, as a JceStruct that can also pass through an Android
 * Parcel. writeToParcel stores writeTo's output as one byte array, and CREATOR reads it back
 * through readFrom into a new instance.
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

public class HttpProxyRsp extends JceStruct implements Parcelable, Cloneable
{
	public static final Parcelable.Creator<HttpProxyRsp> CREATOR = new Parcelable.Creator<HttpProxyRsp>() {
		public HttpProxyRsp parseParcel(Parcel parcel) {
			byte[] theArray = parcel.createByteArray();
			JceInputStream inputstream = new JceInputStream();
			inputstream.a(theArray);
			HttpProxyRsp t = new HttpProxyRsp();
			t.readFrom(inputstream);
			return t;
		}

		public HttpProxyRsp[] createArray(int i) {
			return new HttpProxyRsp[i];
		}

		public HttpProxyRsp[] newArray(int i) {
			return createArray(i);
		}

		public HttpProxyRsp createFromParcel(Parcel parcel) {
			return parseParcel(parcel);
		}
	};

	public String sRsp = "";

	/**
	 * sRsp is already empty from its initialiser; the setter call reassigns it.
	 */
	public HttpProxyRsp() {
		setSRsp("");
	}

	/**
	 * A null argument stays null and makes writeTo skip tag 0.
	 */
	public HttpProxyRsp(String sRsp) {
		this.sRsp = "";

		setSRsp(sRsp);
	}

	public String getSRsp() {
		return this.sRsp;
	}

	public void setSRsp(String sRsp) {
		this.sRsp = sRsp;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		HttpProxyRsp other = (HttpProxyRsp)o;
		// the (Object) casts pick the equality overload of JceUtil.a
		return JceUtil.a((Object) this.sRsp, (Object) other.sRsp);
	}

	/**
	 * The single slot gives 31 plus the string's hash.
	 */
	public int hashCode() {
		int[] hashes = new int[1];
		hashes[0] = JceUtil.a(this.sRsp);
		return Arrays.hashCode(hashes);
	}

	/**
	 * If CloneNotSupportedException is thrown, the catch is empty and null is returned.
	 */
	public Object clone() {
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
	 * Writes nothing for a null response, so that output then holds nothing from this struct.
	 */
	public void writeTo(JceOutputStream stream) {
		if (null != this.sRsp)
			stream.c(this.sRsp, 0);
	}

	public void readFrom(JceInputStream stream) {
		setSRsp(stream.a(0, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.sRsp, "sRsp");
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is unused; the string crosses the Parcel inside one byte array, which parseParcel
	 * reads back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outputstream = new JceOutputStream();
		writeTo(outputstream);
		parcel.writeByteArray(outputstream.b());
	}

	/**
	 * className carries the Nimo prefix, while fullClassName returns this Java class's package
	 * path.
	 */
	public String className() {
		return "Nimo.HttpProxyRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.HttpProxyRsp";
	}
}
