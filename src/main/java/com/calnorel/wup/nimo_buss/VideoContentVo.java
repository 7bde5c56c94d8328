/*
 * Describes one recorded video: where it plays, who streamed it, from which room, at what
 * resolution, with a title and screenshot text. It converts these ten fields to and from a tagged
 * stream and an Android Parcel. writeTo uses indexes 0 to 9 in field order, and readFrom uses the
 * same indexes in the same order. String fields are optional when written, and the int and long
 * fields are always passed. writeToParcel stores writeTo's bytes as one array, and CREATOR
 * rebuilds the object through readFrom.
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

public class VideoContentVo extends JceStruct implements Parcelable, Cloneable {

	/**
	 * 录像地址
	 */
	public String videoUrl = "";

	/**
	 * 业务类型
	 */
	public int businessType = 0;

	/**
	 * 主播ID
	 */
	public long anchorId = 0L;

	/**
	 * 资源id
	 */
	public String resourceId = "";

	/**
	 * 视频标题
	 */
	public String title = "";

	/**
	 * 房间Id
	 */
	public long roomId = 0L;

	/**
	 * 视频分辨率
	 */
	public String videoResolution = "";

	/**
	 * cdn 标识
	 */
	public int cdnFlag = 0;

	/**
	 * Paired with index 8 in writeTo and readFrom, and skipped on write when null.
	 */
	public String showScreenshots = "";

	/**
	 * 主播姓名
	 */
	public String anchorName = "";

	/**
	 * Every field is sent back through its setter with its default, so all strings start empty and
	 * all numbers start at 0.
	 */
	public VideoContentVo() {
		setVideoUrl(this.videoUrl);
		setBusinessType(this.businessType);
		setAnchorId(this.anchorId);
		setResourceId(this.resourceId);
		setTitle(this.title);
		setRoomId(this.roomId);
		setVideoResolution(this.videoResolution);
		setCdnFlag(this.cdnFlag);
		setShowScreenshots(this.showScreenshots);
		setAnchorName(this.anchorName);
	}

	/**
	 * Arguments follow the same order as the indexes 0 to 9. anchorId and roomId are both long,
	 * and six parameters are Strings, so swapping two of them still compiles and silently stores
	 * the values in the wrong fields.
	 */
	public VideoContentVo(String videoUrl, int businessType, long anchorId,
			String resourceId, String title, long roomId,
			String videoResolution, int cdnFlag, String showScreenshots,
			String anchorName) {
		setVideoUrl(videoUrl);
		setBusinessType(businessType);
		setAnchorId(anchorId);
		setResourceId(resourceId);
		setTitle(title);
		setRoomId(roomId);
		setVideoResolution(videoResolution);
		setCdnFlag(cdnFlag);
		setShowScreenshots(showScreenshots);
		setAnchorName(anchorName);
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public int getBusinessType() {
		return businessType;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public long getAnchorId() {
		return anchorId;
	}

	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public String getVideoResolution() {
		return videoResolution;
	}

	public void setVideoResolution(String videoResolution) {
		this.videoResolution = videoResolution;
	}

	public int getCdnFlag() {
		return cdnFlag;
	}

	public void setCdnFlag(int cdnFlag) {
		this.cdnFlag = cdnFlag;
	}

	public String getShowScreenshots() {
		return showScreenshots;
	}

	public void setShowScreenshots(String showScreenshots) {
		this.showScreenshots = showScreenshots;
	}

	public String getAnchorName() {
		return anchorName;
	}

	public void setAnchorName(String anchorName) {
		this.anchorName = anchorName;
	}

	/**
	 * All ten fields must match, each compared through JceUtil. A subclass instance never equals a
	 * plain VideoContentVo because the classes are compared exactly.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		VideoContentVo vo = (VideoContentVo) other;
		return (JceUtil.a(this.videoUrl, vo.videoUrl))
				&& (JceUtil.a(this.businessType, vo.businessType))
				&& (JceUtil.a(this.anchorId, vo.anchorId))
				&& (JceUtil.a(this.resourceId, vo.resourceId))
				&& (JceUtil.a(this.title, vo.title))
				&& (JceUtil.a(this.roomId, vo.roomId))
				&& (JceUtil.a(this.videoResolution,
						vo.videoResolution))
				&& (JceUtil.a(this.cdnFlag, vo.cdnFlag))
				&& (JceUtil
						.a(this.showScreenshots, vo.showScreenshots))
				&& (JceUtil.a(this.anchorName, vo.anchorName));
	}

	/**
	 * The ten slots follow the field order used in writeTo. A new field needs a bigger array here
	 * and a matching check in equals, or equal objects could hash the same while differing in that
	 * field.
	 */
	public int hashCode() {
		int[] hashes = new int[10];
		hashes[0] = JceUtil.a(this.videoUrl);
		hashes[1] = JceUtil.a(this.businessType);
		hashes[2] = JceUtil.a(this.anchorId);
		hashes[3] = JceUtil.a(this.resourceId);
		hashes[4] = JceUtil.a(this.title);
		hashes[5] = JceUtil.a(this.roomId);
		hashes[6] = JceUtil.a(this.videoResolution);
		hashes[7] = JceUtil.a(this.cdnFlag);
		hashes[8] = JceUtil.a(this.showScreenshots);
		hashes[9] = JceUtil.a(this.anchorName);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Returns null when the superclass throws CloneNotSupportedException, so the result must be
	 * null-checked.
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
	 * Null strings are skipped while the four numeric fields always go out. For example, with
	 * title and anchorName null, the indexes passed are 0, 1, 2, 3, 5, 6, 7 and 8.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.videoUrl != null)
			stream.c(this.videoUrl, 0);
		stream.a(this.businessType, 1);
		stream.a(this.anchorId, 2);
		if (this.resourceId != null)
			stream.c(this.resourceId, 3);
		if (this.title != null)
			stream.c(this.title, 4);
		stream.a(this.roomId, 5);
		if (this.videoResolution != null)
			stream.c(this.videoResolution, 6);
		stream.a(this.cdnFlag, 7);
		if (this.showScreenshots != null)
			stream.c(this.showScreenshots, 8);
		if (this.anchorName != null)
			stream.c(this.anchorName, 9);
	}

	/**
	 * String fields are read with only their index, while numeric fields also pass their current
	 * value. The indexes must stay identical to writeTo's, or values land in the wrong fields
	 * after a round trip.
	 */
	public void readFrom(JceInputStream stream) {
		setVideoUrl(stream.a(0, false));
		setBusinessType(stream.a(this.businessType, 1, false));
		setAnchorId(stream.a(this.anchorId, 2, false));
		setResourceId(stream.a(3, false));
		setTitle(stream.a(4, false));
		setRoomId(stream.a(this.roomId, 5, false));
		setVideoResolution(stream.a(6, false));
		setCdnFlag(stream.a(this.cdnFlag, 7, false));
		setShowScreenshots(stream.a(8, false));
		setAnchorName(stream.a(9, false));
	}

	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder,
				indent);
		displayer.a(this.videoUrl, "videoUrl");
		displayer.a(this.businessType, "businessType");
		displayer.a(this.anchorId, "anchorId");
		displayer.a(this.resourceId, "resourceId");
		displayer.a(this.title, "title");
		displayer.a(this.roomId, "roomId");
		displayer.a(this.videoResolution, "videoResolution");
		displayer.a(this.cdnFlag, "cdnFlag");
		displayer.a(this.showScreenshots, "showScreenshots");
		displayer.a(this.anchorName, "anchorName");
	}

	/**
	 * flags is not used. The struct is stored as one byte array, so any Parcel reader must use
	 * createByteArray, not field-by-field reads.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public static final Creator<VideoContentVo> CREATOR = new Parcelable.Creator() {

		public Object createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return allocateArray(size);
		}

		// Fills a new default object from the array written by writeToParcel.
		public VideoContentVo readFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			VideoContentVo vo = new VideoContentVo();
			vo.readFrom(stream);
			return vo;
		}

		public VideoContentVo[] allocateArray(int size) {
			return new VideoContentVo[size];
		}
	};

	/**
	 * Returning 0 means the parcel holds no file descriptors or other special objects.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The two names differ in prefix: one follows the Java package and the other uses NimoBuss.
	 * Both must change together if the struct is renamed.
	 */
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VideoContentVo";
	}

	public String className() {
		return "NimoBuss.VideoContentVo";
	}
}
