/*
 * Holds an int type plus optional live-room and video parts, and converts them to and from a
 * tagged binary stream and an Android Parcel. writeTo and readFrom pair each field with the same
 * index: type 0, liveRoomview 1, liveVideoView 2. writeToParcel packs writeTo's output into one
 * byte array, and CREATOR unpacks that array through readFrom. Two static cache objects are shared
 * by every instance and are built only on the first readFrom.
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

public class VideoAndLiveRoomView extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Unlike the two object fields, this is passed to the stream on every writeTo, even when it is
	 * still 0.
	 */
	public int type = 0;

	/**
	 * 直播数据
	 */
	public LiveRoomView liveRoomview = null;

	/**
	 * 视频数据
	 */
	public LiveVideoView liveVideoView = null;

	/**
	 * Runs the defaults back through the setters, so a new instance starts with type 0 and both
	 * parts null.
	 */
	public VideoAndLiveRoomView() {
		setType(this.type);
		setLiveRoomview(this.liveRoomview);
		setLiveVideoView(this.liveVideoView);
	}

	public VideoAndLiveRoomView(int type, LiveRoomView liveRoomview,
			LiveVideoView liveVideoView) {
		setType(type);
		setLiveRoomview(liveRoomview);
		setLiveVideoView(liveVideoView);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public LiveRoomView getLiveRoomview() {
		return liveRoomview;
	}

	public void setLiveRoomview(LiveRoomView liveRoomview) {
		this.liveRoomview = liveRoomview;
	}

	public LiveVideoView getLiveVideoView() {
		return liveVideoView;
	}

	public void setLiveVideoView(LiveVideoView liveVideoView) {
		this.liveVideoView = liveVideoView;
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		// An exact class match is required, so an instance of a subclass never equals an instance
		// of this class.
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		VideoAndLiveRoomView view = (VideoAndLiveRoomView) other;
		return (JceUtil.a(this.type, view.type))
				&& (JceUtil.a(this.liveRoomview,
						view.liveRoomview))
				&& (JceUtil.a(this.liveVideoView,
						view.liveVideoView));
	}

	public int hashCode() {
		int[] hashes = new int[3];
		hashes[0] = JceUtil.a(this.type);
		hashes[1] = JceUtil.a(this.liveRoomview);
		hashes[2] = JceUtil.a(this.liveVideoView);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Returns whatever the superclass clone gives. If that throws CloneNotSupportedException, the
	 * exception is swallowed and null comes back, so callers must check the result.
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
	 * A null part is skipped, so an entry holding only video data never passes index 1. These
	 * indexes must match the ones used in readFrom.
	 */
	public void writeTo(JceOutputStream stream) {
		stream.a(this.type, 0);
		if (this.liveRoomview != null)
			stream.a(this.liveRoomview, 1);
		if (this.liveVideoView != null)
			stream.a(this.liveVideoView, 2);
	}

	/**
	 * These are static, so every instance shares them. Each is created on the first readFrom and
	 * handed to the stream again on every later read.
	 */
	static LiveRoomView cache_liveRoomview;
	static LiveVideoView cache_liveVideoView;

	public void readFrom(JceInputStream stream) {
		setType(stream.a(this.type, 0, false));
		if (cache_liveRoomview == null)
			cache_liveRoomview = new LiveRoomView();
		setLiveRoomview((LiveRoomView) stream.b(
				cache_liveRoomview, 1, false));
		if (cache_liveVideoView == null)
			cache_liveVideoView = new LiveVideoView();
		setLiveVideoView((LiveVideoView) stream.b(
				cache_liveVideoView, 2, false));
	}

	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder,
				indent);
		displayer.a(this.type, "type");
		displayer.a(this.liveRoomview, "liveRoomview");
		displayer.a(this.liveVideoView, "liveVideoView");
	}

	/**
	 * flags is ignored. The whole struct travels as one byte array, which the reader must take
	 * back with createByteArray.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public static final Creator<VideoAndLiveRoomView> CREATOR = new Parcelable.Creator() {

		public Object createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return allocateArray(size);
		}

		public VideoAndLiveRoomView readFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			VideoAndLiveRoomView view = new VideoAndLiveRoomView();
			view.readFrom(stream);
			return view;
		}

		public VideoAndLiveRoomView[] allocateArray(int size) {
			return new VideoAndLiveRoomView[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VideoAndLiveRoomView";
	}

	public String className() {
		return "NimoBuss.VideoAndLiveRoomView";
	}
}
