/*
 * Holds one recommended match entry, which is a status number plus an optional MatchAnchorInfo and
 * LiveRoomView, and moves it through JceOutputStream, JceInputStream and Android Parcels. writeTo
 * passes each field with a fixed number (0, 1, 2), and readFrom reads with the same numbers, so
 * the two methods must change together. writeToParcel runs writeTo and stores the resulting bytes
 * as one byte array. CREATOR reads that array back and feeds it to readFrom on a fresh default
 * instance. The two static cache fields are shared by every instance and are created on the first
 * readFrom.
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

public class MatchRecommendView extends JceStruct implements Parcelable,
		Cloneable {

	public int matchStatus = 0;

	public MatchAnchorInfo matchAnchorInfo = null;

	public LiveRoomView liveRoomView = null;

	/**
	 * The setters only assign, so these calls leave the defaults as they are: status 0 and both
	 * objects null.
	 */
	public MatchRecommendView() {
		setMatchStatus(matchStatus);
		setMatchAnchorInfo(matchAnchorInfo);
		setLiveRoomView(liveRoomView);
	}

	public MatchRecommendView(int matchStatus, MatchAnchorInfo matchAnchorInfo,
			LiveRoomView liveRoomView) {
		setMatchStatus(matchStatus);
		setMatchAnchorInfo(matchAnchorInfo);
		setLiveRoomView(liveRoomView);
	}

	public int getMatchStatus() {
		return matchStatus;
	}

	public void setMatchStatus(int matchStatus) {
		this.matchStatus = matchStatus;
	}

	public MatchAnchorInfo getMatchAnchorInfo() {
		return matchAnchorInfo;
	}

	public void setMatchAnchorInfo(MatchAnchorInfo matchAnchorInfo) {
		this.matchAnchorInfo = matchAnchorInfo;
	}

	public LiveRoomView getLiveRoomView() {
		return liveRoomView;
	}

	public void setLiveRoomView(LiveRoomView liveRoomView) {
		this.liveRoomView = liveRoomView;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Comparing getClass() rather than using instanceof means an instance of a subclass never
		// equals a MatchRecommendView.
		if (null == other || getClass() != other.getClass()) {
			return false;
		}
		MatchRecommendView t = (MatchRecommendView) other;
		return (JceUtil.a(matchStatus, t.matchStatus)
				&& JceUtil.a(matchAnchorInfo, t.matchAnchorInfo) && JceUtil.a(
					liveRoomView, t.liveRoomView));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(matchStatus),
				JceUtil.a(matchAnchorInfo), JceUtil.a(liveRoomView) });
	}

	public Object clone() {
		Object o = null;
		// If super.clone() throws CloneNotSupportedException, the exception is swallowed and null
		// is returned, so callers must be ready for a null copy.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(matchStatus, 0);
		// Null object fields are skipped, while matchStatus is passed every time, even when it is
		// 0.
		if (null != matchAnchorInfo) {
			_os.a(matchAnchorInfo, 1);
		}
		if (null != liveRoomView) {
			_os.a(liveRoomView, 2);
		}
	}

	static MatchAnchorInfo cache_matchAnchorInfo;
	static LiveRoomView cache_liveRoomView;

	public void readFrom(JceInputStream _is) {
		this.setMatchStatus(_is.a(this.matchStatus, 0, false));
		// The cache is created only while it is still null, so every later readFrom on any
		// instance reuses the same object.
		if (null == cache_matchAnchorInfo) {
			cache_matchAnchorInfo = new MatchAnchorInfo();
		}
		this.setMatchAnchorInfo((MatchAnchorInfo) _is.b(
				cache_matchAnchorInfo, 1, false));
		if (null == cache_liveRoomView) {
			cache_liveRoomView = new LiveRoomView();
		}
		this.setLiveRoomView((LiveRoomView) _is.b(cache_liveRoomView, 2,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(matchStatus, "matchStatus");
		_ds.a(matchAnchorInfo, "matchAnchorInfo");
		_ds.a(liveRoomView, "liveRoomView");
	}

	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		byte[] _data = _jos.b();
		_parcel.writeByteArray(_data);
	}

	public int describeContents() {
		return 0;
	}

	public java.lang.String className() {
		return "NimoBuss.MatchRecommendView";
	}

	public java.lang.String fullClassName() {
		return "com.calnorel.wup.nimo_buss.MatchRecommendView";
	}

	public static final Parcelable.Creator<MatchRecommendView> CREATOR = new Parcelable.Creator() {
		public MatchRecommendView createFromParcel(Parcel _parcel) {
			JceInputStream _jis;
			// createByteArray must read back exactly the one array that writeToParcel wrote with
			// writeByteArray, because nothing else goes into the parcel.
			byte[] _data = _parcel.createByteArray();
			_jis = new JceInputStream();
			_jis.a(_data);
			MatchRecommendView _t = new MatchRecommendView();
			_t.readFrom(_jis);
			return _t;
		}

		public MatchRecommendView[] newArray(int size) {
			return new MatchRecommendView[size];
		}
	};

}
