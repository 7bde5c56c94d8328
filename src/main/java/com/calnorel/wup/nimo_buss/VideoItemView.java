/*
 * Pairs a resolution label with the stream address for that resolution, and converts the pair to
 * and from a tagged stream and an Android Parcel. writeTo and readFrom use index 0 for resolution
 * and index 1 for videoUrl. Both fields are optional when written. writeToParcel stores writeTo's
 * bytes as one array, and CREATOR rebuilds the item through readFrom.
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

public class VideoItemView extends JceStruct implements Parcelable, Cloneable {

	/**
	 * 分辨率
	 */
	public String resolution = "";

	/**
	 * 每个分辨率的直播流
	 */
	public String videoUrl = "";

	/**
	 * Both fields go through their setters with their empty-string defaults.
	 */
	public VideoItemView() {
		setResolution(this.resolution);
		setVideoUrl(this.videoUrl);
	}

	/**
	 * Null is accepted for either argument. writeTo later leaves that field out instead of
	 * failing.
	 */
	public VideoItemView(String resolution, String videoUrl) {
		setResolution(resolution);
		setVideoUrl(videoUrl);
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	/**
	 * Both strings must match, and only an exact VideoItemView is accepted, never a subclass.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		VideoItemView view = (VideoItemView) other;
		return (JceUtil.a(this.resolution, view.resolution))
				&& (JceUtil.a(this.videoUrl, view.videoUrl));
	}

	/**
	 * Two slots in field order, consistent with the two fields compared in equals.
	 */
	public int hashCode() {
		int[] hashes = new int[2];
		hashes[0] = JceUtil.a(this.resolution);
		hashes[1] = JceUtil.a(this.videoUrl);
		return Arrays.hashCode(hashes);
	}

	/**
	 * A failed superclass clone yields null rather than an exception.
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
	 * Each string is skipped when null, so an item with both fields null passes nothing to the
	 * stream at all.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.resolution != null)
			stream.c(this.resolution, 0);
		if (this.videoUrl != null)
			stream.c(this.videoUrl, 1);
	}

	/**
	 * Each field is read by the same index writeTo used. Reordering or renumbering one side alone
	 * swaps resolution and videoUrl after a round trip.
	 */
	public void readFrom(JceInputStream stream) {
		setResolution(stream.a(0, false));
		setVideoUrl(stream.a(1, false));
	}

	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder,
				indent);
		displayer.a(this.resolution, "resolution");
		displayer.a(this.videoUrl, "videoUrl");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public static final Creator<VideoItemView> CREATOR = new Parcelable.Creator() {

		public Object createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return allocateArray(size);
		}

		// Reverses writeToParcel by taking back the single byte array and letting readFrom fill a
		// default item.
		public VideoItemView readFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			VideoItemView view = new VideoItemView();
			view.readFrom(stream);
			return view;
		}

		public VideoItemView[] allocateArray(int size) {
			return new VideoItemView[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VideoItemView";
	}

	public String className() {
		return "NimoBuss.VideoItemView";
	}
}
