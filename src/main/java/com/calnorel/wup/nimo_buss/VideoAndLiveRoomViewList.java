/*
 * Wraps a list of VideoAndLiveRoomView entries so the whole list can be converted to and from a
 * tagged stream and an Android Parcel. The list is the only field and uses index 0 on both the
 * write and the read side. readFrom hands the stream a static sample list that holds one default
 * entry, built once and shared by all instances.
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

public class VideoAndLiveRoomViewList extends JceStruct implements Parcelable,
		Cloneable {

	/**
	 * Null by default. While null, writeTo passes nothing to the stream, and equals and hashCode
	 * still work on the null value.
	 */
	public ArrayList<VideoAndLiveRoomView> list = null;

	public VideoAndLiveRoomViewList() {
		setList(this.list);
	}

	public VideoAndLiveRoomViewList(ArrayList<VideoAndLiveRoomView> list) {
		setList(list);
	}

	public ArrayList<VideoAndLiveRoomView> getList() {
		return list;
	}

	public void setList(ArrayList<VideoAndLiveRoomView> list) {
		this.list = list;
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		VideoAndLiveRoomViewList viewList = (VideoAndLiveRoomViewList) other;
		return JceUtil.a(this.list, viewList.list);
	}

	/**
	 * A one-slot array is used so the hash is built the same way as in the multi-field structs.
	 */
	public int hashCode() {
		int[] hashes = new int[1];
		hashes[0] = JceUtil.a(this.list);
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return copy;
	}

	public void writeTo(JceOutputStream stream) {
		if (this.list != null)
			stream.a(this.list, 0);
	}

	static ArrayList<VideoAndLiveRoomView> cache_list;

	/**
	 * The sample list is filled with exactly one default VideoAndLiveRoomView the first time this
	 * runs, and the same list object is reused for every later read by any instance.
	 */
	public void readFrom(JceInputStream stream) {
		if (cache_list == null) {
			cache_list = new ArrayList();
			VideoAndLiveRoomView view = new VideoAndLiveRoomView();
			cache_list.add(view);
		}
		// Whatever the stream returns replaces the current list reference and is not merged into
		// it.
		setList((ArrayList) stream.a(cache_list, 0, false));
	}

	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder,
				indent);
		displayer.a(this.list, "list");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public static final Creator<VideoAndLiveRoomViewList> CREATOR = new Parcelable.Creator() {

		public Object createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return allocateArray(size);
		}

		// Starts from a default instance with a null list and lets readFrom fill it from the
		// parcel's byte array. This reverses writeToParcel.
		public VideoAndLiveRoomViewList readFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			VideoAndLiveRoomViewList viewList = new VideoAndLiveRoomViewList();
			viewList.readFrom(stream);
			return viewList;
		}

		public VideoAndLiveRoomViewList[] allocateArray(int size) {
			return new VideoAndLiveRoomViewList[size];
		}
	};

	/**
	 * Returning 0 tells Android that the parcel carries no special objects such as file
	 * descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VideoAndLiveRoomViewList";
	}

	public String className() {
		return "NimoBuss.VideoAndLiveRoomViewList";
	}
}
