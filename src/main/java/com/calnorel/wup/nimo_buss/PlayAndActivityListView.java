/*
 * Carries two lists of ActivityPosition entries, playList and activityList, and converts them
 * between JceStruct streams and Android Parcels. writeTo passes playList with 0 and activityList
 * with 1, and readFrom reads them back with the same numbers. writeToParcel and CREATOR wrap those
 * methods around a single byte array. readFrom uses two static lists shared by every instance,
 * each created on first use holding one default ActivityPosition.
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
 * 热播和活动列表回包
 */
public class PlayAndActivityListView extends JceStruct implements Parcelable,
		Cloneable {
	// 热播列表
	public ArrayList<ActivityPosition> playList = null;
	// 活动运营位
	public ArrayList<ActivityPosition> activityList = null;

	/**
	 * Both lists stay null here, so a default instance written by writeTo passes neither list.
	 */
	public PlayAndActivityListView() {
		this.setPlayList(this.playList);
		this.setActivityList(this.activityList);

	}

	public PlayAndActivityListView(ArrayList<ActivityPosition> _playList,
			ArrayList<ActivityPosition> _activityList) {

		this.setPlayList(_playList);
		this.setActivityList(_activityList);
	}

	public ArrayList<ActivityPosition> getPlayList() {
		return playList;
	}

	public void setPlayList(ArrayList<ActivityPosition> playList) {
		this.playList = playList;
	}

	public ArrayList<ActivityPosition> getActivityList() {
		return activityList;
	}

	public void setActivityList(ArrayList<ActivityPosition> activityList) {
		this.activityList = activityList;
	}

	/**
	 * Equal only for the exact same runtime class with both list pairs passing JceUtil.a; the
	 * check on activityList is skipped once playList fails.
	 */
	@Override
	public boolean equals(Object rhs) {
		if (this == rhs) {
			return true;
		}
		if (rhs == null || this.getClass() != rhs.getClass()) {
			return false;
		}

		PlayAndActivityListView other = (PlayAndActivityListView) rhs;

		return (JceUtil.a(this.playList, other.playList))
				&& (JceUtil.a(this.activityList, other.activityList));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.playList),
				JceUtil.a(this.activityList) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * A null list is skipped entirely, but an empty list is not null, so it is still passed with
	 * its number.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.playList != null) {
			_os.a(this.playList, 0);
		}
		if (this.activityList != null) {
			_os.a(this.activityList, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each cache list is built once per class, not per instance, and always holds exactly one
		// new ActivityPosition; later readFrom calls reuse the same list.
		if (cache_playList == null) {
			cache_playList = new ArrayList<>();
			ActivityPosition position = new ActivityPosition();
			cache_playList.add(position);
		}

		// The result is cast to a raw ArrayList and stored as given, so a null result leaves
		// playList null.
		this.setPlayList((ArrayList) _is.a(cache_playList, 0, false));
		if (cache_activityList == null) {
			cache_activityList = new ArrayList<>();
			ActivityPosition position = new ActivityPosition();
			cache_activityList.add(position);
		}

		this.setActivityList((ArrayList) _is.a(cache_activityList, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.playList, "playList");
		_ds.a(this.activityList, "activityList");
	}

	public static final Creator<PlayAndActivityListView> CREATOR = new Creator<PlayAndActivityListView>() {
		public PlayAndActivityListView[] array(int i) {
			return new PlayAndActivityListView[i];
		}

		@Override
		public PlayAndActivityListView[] newArray(int i) {
			return this.array(i);
		}

		public PlayAndActivityListView createFromParcel(Parcel parcel) {
			return this.read(parcel);
		}

		// createByteArray returns the array that writeToParcel stored; readFrom then fills a
		// default-constructed instance from it.
		public PlayAndActivityListView read(Parcel parcel) {
			byte[] _bb = parcel.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(_bb);
			PlayAndActivityListView _o = new PlayAndActivityListView();
			_o.readFrom(_jis);
			return _o;
		}
	};

	static ArrayList<ActivityPosition> cache_playList;
	static ArrayList<ActivityPosition> cache_activityList;

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _jos = new JceOutputStream();
		this.writeTo(_jos);
		parcel.writeByteArray(_jos.b());
	}

	// implement Parcelable interface
	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "NimoBuss.PlayAndActivityListView";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.PlayAndActivityListView";
	}
}
