/*
 * Holds one user's entry in a weekly ranking as a JceStruct: two user ids, nickname, avatar and
 * avatar-box URLs, score, rank, country code and live status. The fields are public, and the
 * constructors and readFrom set them through the setters. writeTo and readFrom tie each field to a
 * fixed index from 0 to 8. writeToParcel stores the bytes of a stream filled by writeTo as one
 * byte array, and CREATOR rebuilds an instance by passing that array to readFrom.
 */
package com.calnorel.wup.weekrank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SimpleUserRankInfo extends JceStruct implements Parcelable,
		Cloneable {

	public long userId = 0;

	public long udbUserId = 0;

	public String nickName = "";

	public String avatarUrl = "";

	public double score = 0.0;

	public long rank = 0;

	public String countryCode = "";

	public String avatarBoxUrl = "";

	public int liveStatus = 0;
	
	/**
	 * Passes each field's initializer value back through its setter, so a new instance starts with
	 * zeros and empty strings rather than null strings.
	 */
	public SimpleUserRankInfo() {
		setUserId(this.userId);
		setUdbUserId(this.udbUserId);
		setNickName(this.nickName);
		setAvatarUrl(this.avatarUrl);
		setScore(this.score);
		setRank(this.rank);
		setCountryCode(this.countryCode);
		setAvatarBoxUrl(this.avatarBoxUrl);
		setLiveStatus(this.liveStatus);
	}

	/**
	 * Arguments are stored as given with no null checks; a null string field is later left out by
	 * writeTo.
	 */
	public SimpleUserRankInfo(long userId, long udbUserId, String nickName, String avatarUrl, double score, long rank, String countryCode, String avatarBoxUrl, int liveStatus) {
		setUserId(userId);
		setUdbUserId(udbUserId);
		setNickName(nickName);
		setAvatarUrl(avatarUrl);
		setScore(score);
		setRank(rank);
		setCountryCode(countryCode);
		setAvatarBoxUrl(avatarBoxUrl);
		setLiveStatus(liveStatus);
	}

	public long getUserId() {
		return this.userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getUdbUserId() {
		return this.udbUserId;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	public String getNickName() {
		return this.nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarUrl() {
		return this.avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public double getScore() {
		return this.score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public long getRank() {
		return this.rank;
	}

	public void setRank(long rank) {
		this.rank = rank;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getAvatarBoxUrl() {
		return this.avatarBoxUrl;
	}

	public void setAvatarBoxUrl(String avatarBoxUrl) {
		this.avatarBoxUrl = avatarBoxUrl;
	}

	public int getLiveStatus() {
		return this.liveStatus;
	}

	public void setLiveStatus(int liveStatus) {
		this.liveStatus = liveStatus;
	}


	/**
	 * Needs the exact same runtime class, so a subclass instance is never equal to this class;
	 * then all nine fields must match under JceUtil.a.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SimpleUserRankInfo o = (SimpleUserRankInfo) obj;
		return (JceUtil.a(this.userId, o.userId))
				&& (JceUtil.a(this.udbUserId, o.udbUserId))
				&& (JceUtil.a(this.nickName, o.nickName))
				&& (JceUtil.a(this.avatarUrl, o.avatarUrl))
				&& (JceUtil.a(this.score, o.score))
				&& (JceUtil.a(this.rank, o.rank))
				&& (JceUtil.a(this.countryCode, o.countryCode))
				&& (JceUtil.a(this.avatarBoxUrl, o.avatarBoxUrl))
				&& (JceUtil.a(this.liveStatus, o.liveStatus));
	}

	/**
	 * Uses one slot per field in declaration order, covering the same nine fields equals compares;
	 * Arrays.hashCode then combines the slots, so reordering them changes every hash value.
	 */
	public int hashCode() {
		int[] __hash = new int[9];
		__hash[0] = JceUtil.a(this.userId);
		__hash[1] = JceUtil.a(this.udbUserId);
		__hash[2] = JceUtil.a(this.nickName);
		__hash[3] = JceUtil.a(this.avatarUrl);
		__hash[4] = JceUtil.a(this.score);
		__hash[5] = JceUtil.a(this.rank);
		__hash[6] = JceUtil.a(this.countryCode);
		__hash[7] = JceUtil.a(this.avatarBoxUrl);
		__hash[8] = JceUtil.a(this.liveStatus);

		return Arrays.hashCode(__hash);
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned, so callers must allow for a null result.
	 */
	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException ignored) {
		}

		return o;
	}

	/**
	 * Each index here must match the one readFrom uses for the same field; changing one side alone
	 * pairs values with the wrong fields.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(this.userId, 0);
		_os.a(this.udbUserId, 1);

		// A null string is skipped rather than passed to the stream, so that index is simply
		// absent from the output.
		if (this.nickName != null) {
			_os.c(this.nickName, 2);
		}

		if (this.avatarUrl != null) {
			_os.c(this.avatarUrl, 3);
		}

		_os.a(this.score, 4);
		_os.a(this.rank, 5);

		if (this.countryCode != null) {
			_os.c(this.countryCode, 6);
		}

		if (this.avatarBoxUrl != null) {
			_os.c(this.avatarBoxUrl, 7);
		}

		_os.a(this.liveStatus, 8);
	}

	/**
	 * Reads in the same index order writeTo uses, with false passed on every read; primitive reads
	 * also pass the field's current value.
	 */
	public void readFrom(JceInputStream _is) {
		setUserId(_is.a(this.userId, 0, false));
		setUdbUserId(_is.a(this.udbUserId, 1, false));
		setNickName(_is.a(2, false));
		setAvatarUrl(_is.a(3, false));
		setScore(_is.a(this.score, 4, false));
		setRank(_is.a(this.rank, 5, false));
		setCountryCode(_is.a(6, false));
		setAvatarBoxUrl(_is.a(7, false));
		setLiveStatus(_is.a(this.liveStatus, 8, false));
	}

	/**
	 * Gives a JceDisplayer built on the caller's builder and nesting level each field with its
	 * name, in writeTo order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.userId, "userId");
		_ds.a(this.udbUserId, "udbUserId");
		_ds.a(this.nickName, "nickName");
		_ds.a(this.avatarUrl, "avatarUrl");
		_ds.a(this.score, "score");
		_ds.a(this.rank, "rank");
		_ds.a(this.countryCode, "countryCode");
		_ds.a(this.avatarBoxUrl, "avatarBoxUrl");
		_ds.a(this.liveStatus, "liveStatus");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored; the whole struct goes into the parcel as a single byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public static final Parcelable.Creator<SimpleUserRankInfo> CREATOR = new Parcelable.Creator<SimpleUserRankInfo>() {
		// Reverses writeToParcel: hands the parcel's byte array to a new JceInputStream, then
		// fills a default-constructed instance through readFrom.
		public SimpleUserRankInfo createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.a(buffer);
			SimpleUserRankInfo ret = new SimpleUserRankInfo();
			ret.readFrom(input);
			return ret;
		}

		public SimpleUserRankInfo[] newArray(int i) {
			return new SimpleUserRankInfo[i];
		}
	};

	/**
	 * Both names are fixed strings and do not follow the Java package this class lives in.
	 */
	public String className() {
		return "NimoWeekRank.SimpleUserRankInfo";
	}

	public String fullClassName() {
		return "com.duowan.NimoWeekRank.SimpleUserRankInfo";
	}

}
