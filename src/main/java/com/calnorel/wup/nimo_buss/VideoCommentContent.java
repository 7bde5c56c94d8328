/*
 * Carries a comment's text plus a long extension value and converts the pair to and from a tagged
 * stream and an Android Parcel. writeTo and readFrom use index 0 for sContent and index 1 for
 * extData. For the Parcel, writeToParcel stores writeTo's bytes as one array, and CREATOR rebuilds
 * an object from that array through readFrom.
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

public class VideoCommentContent extends JceStruct implements Parcelable,
		Cloneable {

	/**
	 * 评论内容数据
	 */
	public String sContent = "";

	/**
	 * 扩展字段
	 */
	public long extData = 0L;

	/**
	 * Sends the defaults through the setters, so a new instance has an empty sContent and extData
	 * 0.
	 */
	public VideoCommentContent() {
		setSContent(this.sContent);
		setExtData(this.extData);
	}

	/**
	 * Either value is stored as given. A null sContent is accepted and later left out by writeTo.
	 */
	public VideoCommentContent(String sContent, long extData) {
		setSContent(sContent);
		setExtData(extData);
	}

	public String getSContent() {
		return sContent;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public long getExtData() {
		return extData;
	}

	public void setExtData(long extData) {
		this.extData = extData;
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		VideoCommentContent content = (VideoCommentContent) other;
		return (JceUtil.a(this.sContent, content.sContent))
				&& (JceUtil.a(this.extData, content.extData));
	}

	/**
	 * Two slots, one per field and in field order. If a field is added, this array, equals,
	 * writeTo and readFrom all need the new entry.
	 */
	public int hashCode() {
		int[] hashes = new int[2];
		hashes[0] = JceUtil.a(this.sContent);
		hashes[1] = JceUtil.a(this.extData);
		return Arrays.hashCode(hashes);
	}

	/**
	 * If the superclass refuses to clone, null is returned instead of an exception being thrown.
	 */
	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return copy;
	}

	/**
	 * sContent is optional on the wire and is skipped when null. extData is always passed, so an
	 * object with sContent null and extData 5 passes only index 1.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.sContent != null)
			stream.c(this.sContent, 0);
		stream.a(this.extData, 1);
	}

	public void readFrom(JceInputStream stream) {
		// The string is read with only its index and flag, while extData also passes its current
		// value. Keep the indexes 0 and 1 equal to those in writeTo.
		setSContent(stream.a(0, false));
		setExtData(stream.a(this.extData, 1, false));
	}

	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder,
				indent);
		displayer.a(this.sContent, "sContent");
		displayer.a(this.extData, "extData");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public static final Creator<VideoCommentContent> CREATOR = new Parcelable.Creator() {

		public Object createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return allocateArray(size);
		}

		// The byte array from createByteArray is the one writeToParcel stored. A fresh default
		// object is then filled by readFrom.
		public VideoCommentContent readFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			VideoCommentContent content = new VideoCommentContent();
			content.readFrom(stream);
			return content;
		}

		public VideoCommentContent[] allocateArray(int size) {
			return new VideoCommentContent[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VideoCommentContent";
	}

	public String className() {
		return "NimoBuss.VideoCommentContent";
	}
}
