/*
 * A serializable, mutable holder for five strings and one flag, each read and written through its
 * own getter and setter pair, with no checks on the values.
 */
package com.dallevex.nimo.libpayment.utils;

import java.io.Serializable;

public class ShareData implements Serializable {
	/**
	 * These fields have no access modifier, so code in the same package can set them directly
	 * without calling the setters; only mid is private.
	 */
	String from;
	String shareuser;
	String roomid;
	String source;
	boolean firstIn;
	private String mid;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getShareuser() {
		return shareuser;
	}

	public void setShareuser(String shareuser) {
		this.shareuser = shareuser;
	}

	public String getRoomid() {
		return roomid;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public String getSource() {
		return source;
	}

	public String getMid() {
		return mid;
	}

	public boolean isFirstIn() {
		return firstIn;
	}

	@Override
	public String toString() {
		// The text shows only from, shareuser and roomid and leaves out source, firstIn and mid; a
		// null field prints as null.
		final StringBuffer sb = new StringBuffer("ShareData{");
		sb.append("from='").append(from).append('\'');
		sb.append(", shareuser='").append(shareuser).append('\'');
		sb.append(", roomid='").append(roomid).append('\'');
		sb.append('}');
		return sb.toString();
	}
	public void setSource(String source) {
		this.source = source;
	}

	public void setFirstIn(boolean firstIn) {
		this.firstIn = firstIn;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
}
