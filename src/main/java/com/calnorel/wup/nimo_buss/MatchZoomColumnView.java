/*
 * Holds one column of a match zone page: a hot value, gameId, title, icon, viewer count and four
 * lists of LiveRoomView, AnchorRecommendItem and LiveVideoView items. writeTo passes the nine
 * fields with numbers 0 to 8, and readFrom reads the same numbers in the same order, so the two
 * methods must change together. Parcels carry the struct as one byte array produced by writeTo and
 * read back by CREATOR through readFrom on a fresh default instance. Four static lists are shared
 * by every instance, and each is seeded with one default element on the first readFrom.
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

public class MatchZoomColumnView extends JceStruct implements Parcelable,
		Cloneable {

	public int hot = 0;

	public long gameId = 0L;

	public String title = "";

	public ArrayList<LiveRoomView> liveRoomViewList = null;

	public ArrayList<AnchorRecommendItem> anchorRecommendItemList = null;

	public ArrayList<LiveVideoView> liveVideoViewList = null;

	public long viewerNum = 0L;

	public String icon = "";

	public ArrayList<LiveVideoView> featureVideoViewList = null;

	/**
	 * The setters only assign, so numbers stay 0, title and icon stay empty and all four lists
	 * stay null.
	 */
	public MatchZoomColumnView() {
		setHot(hot);
		setGameId(gameId);
		setTitle(title);
		setLiveRoomViewList(liveRoomViewList);
		setAnchorRecommendItemList(anchorRecommendItemList);
		setLiveVideoViewList(liveVideoViewList);
		setViewerNum(viewerNum);
		setIcon(icon);
		setFeatureVideoViewList(featureVideoViewList);
	}

	/**
	 * All four lists are kept by reference, so the caller and this object share them after
	 * construction.
	 */
	public MatchZoomColumnView(int hot, long gameId, String title,
			ArrayList<LiveRoomView> liveRoomViewList,
			ArrayList<AnchorRecommendItem> anchorRecommendItemList,
			ArrayList<LiveVideoView> liveVideoViewList, long viewerNum,
			String icon, ArrayList<LiveVideoView> featureVideoViewList) {
		setHot(hot);
		setGameId(gameId);
		setTitle(title);
		setLiveRoomViewList(liveRoomViewList);
		setAnchorRecommendItemList(anchorRecommendItemList);
		setLiveVideoViewList(liveVideoViewList);
		setViewerNum(viewerNum);
		setIcon(icon);
		setFeatureVideoViewList(featureVideoViewList);
	}

	public int getHot() {
		return hot;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public long getGameId() {
		return gameId;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<LiveRoomView> getLiveRoomViewList() {
		return liveRoomViewList;
	}

	public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
		this.liveRoomViewList = liveRoomViewList;
	}

	public ArrayList<AnchorRecommendItem> getAnchorRecommendItemList() {
		return anchorRecommendItemList;
	}

	public void setAnchorRecommendItemList(
			ArrayList<AnchorRecommendItem> anchorRecommendItemList) {
		this.anchorRecommendItemList = anchorRecommendItemList;
	}

	public ArrayList<LiveVideoView> getLiveVideoViewList() {
		return liveVideoViewList;
	}

	public void setLiveVideoViewList(
			ArrayList<LiveVideoView> liveVideoViewList) {
		this.liveVideoViewList = liveVideoViewList;
	}

	public long getViewerNum() {
		return viewerNum;
	}

	public void setViewerNum(long viewerNum) {
		this.viewerNum = viewerNum;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public ArrayList<LiveVideoView> getFeatureVideoViewList() {
		return featureVideoViewList;
	}

	public void setFeatureVideoViewList(
			ArrayList<LiveVideoView> featureVideoViewList) {
		this.featureVideoViewList = featureVideoViewList;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The getClass() comparison makes any subclass instance unequal to a MatchZoomColumnView.
		if (null == other || getClass() != other.getClass()) {
			return false;
		}
		MatchZoomColumnView t = (MatchZoomColumnView) other;
		// All nine fields take part, in writeTo order, and hashCode below must stay over the same
		// set so that equal objects hash alike.
		return (JceUtil.a(hot, t.hot)
				&& JceUtil.a(gameId, t.gameId)
				&& JceUtil.a(title, t.title)
				&& JceUtil.a(liveRoomViewList, t.liveRoomViewList)
				&& JceUtil.a(anchorRecommendItemList, t.anchorRecommendItemList)
				&& JceUtil.a(liveVideoViewList, t.liveVideoViewList)
				&& JceUtil.a(viewerNum, t.viewerNum)
				&& JceUtil.a(icon, t.icon) && JceUtil.a(featureVideoViewList,
				t.featureVideoViewList));
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode depends on position, so the element order here fixes the hash. Swapping
		// two entries gives a different value for the same object.
		return Arrays.hashCode(new int[] { JceUtil.a(hot), JceUtil.a(gameId),
				JceUtil.a(title), JceUtil.a(liveRoomViewList),
				JceUtil.a(anchorRecommendItemList),
				JceUtil.a(liveVideoViewList), JceUtil.a(viewerNum),
				JceUtil.a(icon), JceUtil.a(featureVideoViewList) });
	}

	public Object clone() {
		Object o = null;
		// On CloneNotSupportedException nothing is reported and null is returned.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// hot, gameId and viewerNum are always passed, even at 0, while title, icon and the four
		// lists are skipped when null.
		_os.a(hot, 0);
		_os.a(gameId, 1);
		if (null != title) {
			_os.c(title, 2);
		}
		if (null != liveRoomViewList) {
			_os.a(liveRoomViewList, 3);
		}
		if (null != anchorRecommendItemList) {
			_os.a(anchorRecommendItemList, 4);
		}
		if (null != liveVideoViewList) {
			_os.a(liveVideoViewList, 5);
		}
		_os.a(viewerNum, 6);
		if (null != icon) {
			_os.c(icon, 7);
		}
		if (null != featureVideoViewList) {
			_os.a(featureVideoViewList, 8);
		}
	}

	/**
	 * Shared by all instances and filled only once. liveVideoViewList and featureVideoViewList
	 * hold the same element type but keep separate caches.
	 */
	static ArrayList<LiveRoomView> cache_liveRoomViewList;
	static ArrayList<AnchorRecommendItem> cache_anchorRecommendItemList;
	static ArrayList<LiveVideoView> cache_liveVideoViewList;
	static ArrayList<LiveVideoView> cache_featureVideoViewList;

	public void readFrom(JceInputStream _is) {
		this.setHot(_is.a(this.hot, 0, false));
		this.setGameId(_is.a(this.gameId, 1, false));
		// The string reads pass only the number and false, with no current value, unlike the int
		// and long reads around them.
		this.setTitle(_is.a(2, false));
		// Built once with one default LiveRoomView and passed to the list read for number 3, and
		// reused by every later call.
		if (null == cache_liveRoomViewList) {
			cache_liveRoomViewList = new ArrayList<LiveRoomView>();
			LiveRoomView temp = new LiveRoomView();
			cache_liveRoomViewList.add(temp);
		}
		this.setLiveRoomViewList((ArrayList<LiveRoomView>) _is.a(
				cache_liveRoomViewList, 3, false));
		if (null == cache_anchorRecommendItemList) {
			cache_anchorRecommendItemList = new ArrayList<AnchorRecommendItem>();
			AnchorRecommendItem temp = new AnchorRecommendItem();
			cache_anchorRecommendItemList.add(temp);
		}
		this.setAnchorRecommendItemList((ArrayList<AnchorRecommendItem>) _is
				.a(cache_anchorRecommendItemList, 4, false));
		if (null == cache_liveVideoViewList) {
			cache_liveVideoViewList = new ArrayList<LiveVideoView>();
			LiveVideoView temp = new LiveVideoView();
			cache_liveVideoViewList.add(temp);
		}
		this.setLiveVideoViewList((ArrayList<LiveVideoView>) _is.a(
				cache_liveVideoViewList, 5, false));
		// viewerNum is number 6, between the lists at 5 and the icon at 7, which matches its place
		// in writeTo.
		this.setViewerNum(_is.a(this.viewerNum, 6, false));
		this.setIcon(_is.a(7, false));
		// Same lazy pattern as the lists above. It is kept apart from cache_liveVideoViewList even
		// though both hold LiveVideoView.
		if (null == cache_featureVideoViewList) {
			cache_featureVideoViewList = new ArrayList<LiveVideoView>();
			LiveVideoView temp = new LiveVideoView();
			cache_featureVideoViewList.add(temp);
		}
		this.setFeatureVideoViewList((ArrayList<LiveVideoView>) _is.a(
				cache_featureVideoViewList, 8, false));
	}

	public void display(StringBuilder _os, int _level) {
		// Each label passed here matches its field name, so the text built in _os names fields the
		// same way as the code.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(hot, "hot");
		_ds.a(gameId, "gameId");
		_ds.a(title, "title");
		_ds.a(liveRoomViewList, "liveRoomViewList");
		_ds.a(anchorRecommendItemList, "anchorRecommendItemList");
		_ds.a(liveVideoViewList, "liveVideoViewList");
		_ds.a(viewerNum, "viewerNum");
		_ds.a(icon, "icon");
		_ds.a(featureVideoViewList, "featureVideoViewList");
	}

	/**
	 * flags is ignored, and all nine fields go into the one byte array that createFromParcel reads
	 * back.
	 */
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
		return "NimoBuss.MatchZoomColumnView";
	}

	public java.lang.String fullClassName() {
		return "com.calnorel.wup.nimo_buss.MatchZoomColumnView";
	}

	/**
	 * Rebuilds the column in the reverse order of writeToParcel: it takes the byte array, loads it
	 * into a new JceInputStream, then calls readFrom on a default instance.
	 */
	public static final Parcelable.Creator<MatchZoomColumnView> CREATOR = new Parcelable.Creator() {
		public MatchZoomColumnView createFromParcel(Parcel _parcel) {
			JceInputStream _jis;
			byte[] _data = _parcel.createByteArray();
			_jis = new JceInputStream();
			_jis.a(_data);
			MatchZoomColumnView _t = new MatchZoomColumnView();
			_t.readFrom(_jis);
			return _t;
		}

		// Only allocates the array, so each element is null until it is filled.
		public MatchZoomColumnView[] newArray(int size) {
			return new MatchZoomColumnView[size];
		}
	};

}
