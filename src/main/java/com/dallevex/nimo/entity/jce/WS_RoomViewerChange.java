/*
 * A JCE struct holding a room id, an attendee count and a fan count, each count paired with a
 * change flag. writeTo and readFrom use the same tags, 0 to 4, so the two methods must change
 * together. equals compares all five fields, clone gives a field-by-field copy, and display prints
 * each field by name.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_RoomViewerChange extends JceStruct implements Cloneable {
	public long lRoomId = 0L;
	public int iAttendee = 0;
	/**
	 * The two change flags default to true, while the ids and counts default to 0.
	 */
	public boolean bIfAttendeeChange = true;
	public int iFans = 0;
	public boolean bIfFansChange = true;

	public WS_RoomViewerChange() {

		// Passes the field defaults back through the setters, so a new instance holds 0 for the id
		// and counts and true for both flags.
		setLRoomId(0);
		setIAttendee(iAttendee);
		setBIfAttendeeChange(bIfAttendeeChange);
		setIFans(iFans);
		setBIfFansChange(bIfFansChange);
	}
	/**
	 * Sets all five fields from the arguments, using the same setters as readFrom.
	 */
	public WS_RoomViewerChange(long lRoomId, int iAttendee,
			boolean bIfAttendeeChange, int iFans, boolean bIfFansChange) {

		setLRoomId(lRoomId);
		setIAttendee(iAttendee);
		setBIfAttendeeChange(bIfAttendeeChange);
		setIFans(iFans);
		setBIfFansChange(bIfFansChange);
	}

	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIAttendee() {
		return iAttendee;
	}
	public void setIAttendee(int iAttendee) {
		this.iAttendee = iAttendee;
	}

	public boolean getBIfAttendeeChange() {
		return bIfAttendeeChange;
	}
	public void setBIfAttendeeChange(boolean bIfAttendeeChange) {
		this.bIfAttendeeChange = bIfAttendeeChange;
	}

	public int getIFans() {
		return iFans;
	}
	public void setIFans(int iFans) {
		this.iFans = iFans;
	}

	public boolean getBIfFansChange() {
		return bIfFansChange;
	}
	public void setBIfFansChange(boolean bIfFansChange) {
		this.bIfFansChange = bIfFansChange;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// getClass() equality, rather than instanceof, means only objects of exactly this class
		// can compare equal.
		if (o == null || getClass() != o.getClass())
			return false;
    	WS_RoomViewerChange other = (WS_RoomViewerChange) o;

		// All five fields must match, flags included; two updates for the same room with different
		// counts are not equal.
		return (JceUtil.equals(lRoomId, other.lRoomId)
				&& JceUtil.equals(iAttendee, other.iAttendee)
				&& JceUtil.equals(bIfAttendeeChange, other.bIfAttendeeChange)
				&& JceUtil.equals(iFans, other.iFans)
				&& JceUtil.equals(bIfFansChange, other.bIfFansChange));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Every field is a primitive, so the shallow copy from Object.clone shares no state
			// with the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// The tag numbers are the wire format; changing or reusing one breaks exchange with peers
		// that use the current numbering.
		_os.write(lRoomId, 0);

		_os.write(iAttendee, 1);

		_os.write(bIfAttendeeChange, 2);

		_os.write(iFans, 3);

		_os.write(bIfFansChange, 4);
	}
	@Override
	public void readFrom(JceInputStream _is) {

		// Each read passes the field's current value first and false as the third argument, using
		// the same tag that writeTo used for that field.
		setLRoomId(_is.read(lRoomId, 0, false));

		setIAttendee(_is.read(iAttendee, 1, false));

		setBIfAttendeeChange(_is.read(bIfAttendeeChange, 2, false));

		setIFans(_is.read(iFans, 3, false));

		setBIfFansChange(_is.read(bIfFansChange, 4, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iAttendee, "iAttendee");
		_ds.display(bIfAttendeeChange, "bIfAttendeeChange");
		_ds.display(iFans, "iFans");
		_ds.display(bIfFansChange, "bIfFansChange");;
	}

	/**
	 * Returns the short, namespace-qualified struct name; fullClassName below returns the longer
	 * package-qualified form.
	 */
	public String className() {
		return "Nimo.WS_RoomViewerChange";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.WS_RoomViewerChange";
	}

}
