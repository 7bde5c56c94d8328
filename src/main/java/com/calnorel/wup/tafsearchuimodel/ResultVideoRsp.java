/*
 * Holds a video search result, namely a list of LiveVideoView items plus two int counts, and moves
 * it through JCE streams and Android parcels. writeTo and readFrom pair each field with a fixed
 * number (videos 0, moreVideos 1, total 2). writeToParcel wraps the bytes from writeTo in the
 * parcel, and CREATOR runs them back through readFrom into a new instance.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 
 * 搜索视频返回
 * 
 *
 */
public class ResultVideoRsp extends JceStruct implements
		 Parcelable, Cloneable {

	/**
	 * 
	 * 返回的视频列表
	 *
	 */
	public ArrayList<LiveVideoView> videos = null;
	public int moreVideos = 0;
	public int total = 0;

	/**
	 * Reassigns each field to its own initializer, leaving videos null and both counts 0. CREATOR
	 * builds through this form before readFrom fills the fields.
	 */
	public ResultVideoRsp() {
		
		setVideos(this.videos);
		setMoreVideos(this.moreVideos);
		setTotal(this.total);
	}
	
	public ResultVideoRsp(
						    ArrayList<LiveVideoView> videos,
							int moreVideos,
							int total
	) {
		
		setVideos(videos);
		setMoreVideos(moreVideos);
		setTotal(total);
	}
	
	public ArrayList<LiveVideoView> getVideos() {
		return this.videos;
	}
	
	public void setVideos(ArrayList<LiveVideoView> videos) {
		this.videos = videos;
	}
	
	public int getMoreVideos() {
		return this.moreVideos;
	}
	
	public void setMoreVideos(int moreVideos) {
		this.moreVideos = moreVideos;
	}
	
	public int getTotal() {
		return this.total;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because the classes are compared exactly, an instance of a subclass never equals a
		// ResultVideoRsp, even with matching fields.
		if (o == null || getClass() != o.getClass()) return false;
		ResultVideoRsp t = (ResultVideoRsp) o;
		return (
				JceUtil.a(this.videos, t.videos) &&
				JceUtil.a(this.moreVideos, t.moreVideos) &&
				JceUtil.a(this.total, t.total) );
	}
	
	public int hashCode() {
		// Keeps one slot per field, in the same order as equals, and folds them with
		// Arrays.hashCode. Slots holding 1, 2 and 3 give ((31+1)*31+2)*31+3 = 30817.
		int[] value = new int[3];
		value[0] = JceUtil.a(this.videos);
		value[1] = JceUtil.a(this.moreVideos);
		value[2] = JceUtil.a(this.total);

		return Arrays.hashCode(value);
		
	}
	
	public Object clone() {
		Object o = null;
		// If super.clone throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
				
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os) {
		// A null list is left out entirely. With videos null, moreVideos 5 and total 40, only
		// numbers 1 and 2 are emitted.
		if (this.videos != null) {
			_os.a(this.videos, 0);
		}
		_os.a(this.moreVideos, 1);
		_os.a(this.total, 2);
	}
	
	/**
	 * Shared by all instances: the first readFrom that finds it null builds it with one default
	 * LiveVideoView, and every later read of number 0 gets the same list.
	 */
	static ArrayList<LiveVideoView> cache_videos;

	
	public void readFrom(JceInputStream _is) {
		if (cache_videos == null) {
			cache_videos = new ArrayList<LiveVideoView>();
			LiveVideoView tmp_objvideos = new LiveVideoView();
			cache_videos.add( tmp_objvideos );
			
		}
		setVideos((ArrayList<LiveVideoView>)_is.a(cache_videos, 0, false));
		setMoreVideos(_is.a(this.moreVideos, 1, false));
		setTotal(_is.a(this.total, 2, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(videos, "videos");
		_ds.a(moreVideos, "moreVideos");
		_ds.a(total, "total");
	}
	

	public String fullClassName() {
		return "com.calnorel.wup.tafsearchuimodel.ResultVideoRsp";
	}

	public String className() {
		return "NimoAnalysis.ResultVideoRsp";
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The parcel carries a single byte array produced by writeTo, and CREATOR reads it back with
	 * createByteArray.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<ResultVideoRsp> CREATOR = new Parcelable.Creator<ResultVideoRsp>() {

		public ResultVideoRsp readFromParcel(Parcel parcel) {
			byte[] buffer;
			buffer = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(buffer);
			ResultVideoRsp tmpObj = new ResultVideoRsp();
			tmpObj.readFrom(_is);

			return tmpObj;
		}

		public ResultVideoRsp[] createArray(int size) {
			return new ResultVideoRsp[size];
		}

		@Override
		public ResultVideoRsp createFromParcel(Parcel arg0) {
			return readFromParcel(arg0);
		}

		@Override
		public ResultVideoRsp[] newArray(int arg0) {
			return createArray(arg0);
		}
	};

}
