/*
 * Holds a waiting-list response made of a result code, a message, a list of MeetingWaitSeat
 * entries and an int iWaitPos, and converts it to and from Jce bytes. writeTo and readFrom give
 * each field the same number, 0 to 3. The Parcelable methods carry exactly those bytes as one byte
 * array. The static cache_vWaitSeat is built on the first readFrom and shared by every instance.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMeetingWaitingListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Because field initializers run before this body, the setters only store the defaults 0,
     * empty string, null and -1.
     */
    public GetMeetingWaitingListRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setVWaitSeat(this.vWaitSeat);
        this.setIWaitPos(this.iWaitPos);
    }

    public int iCode = 0;

    public String sMessage = "";

    public ArrayList<MeetingWaitSeat> vWaitSeat = null;

    /**
     * Defaults to -1 rather than 0, so a response built with the no-argument constructor reports
     * -1 here until it is set or read.
     */
    public int iWaitPos = -1;

    public GetMeetingWaitingListRsp(int iCode, String sMessage, ArrayList<MeetingWaitSeat> vWaitSeat, int iWaitPos) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setVWaitSeat(vWaitSeat);
        this.setIWaitPos(iWaitPos);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ArrayList<MeetingWaitSeat> getVWaitSeat() {
        return vWaitSeat;
    }

    public void setVWaitSeat(ArrayList<MeetingWaitSeat> vWaitSeat) {
        this.vWaitSeat = vWaitSeat;
    }

    public int getIWaitPos() {
        return iWaitPos;
    }

    public void setIWaitPos(int iWaitPos) {
        this.iWaitPos = iWaitPos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other == null)
                return false;

            if (getClass() != other.getClass())
                return false;

            GetMeetingWaitingListRsp o = (GetMeetingWaitingListRsp) other;
            // Compares the four fields in declaration order and stops at the first mismatch;
            // subclass instances were already rejected above.
            return JceUtil.a(iCode, o.iCode)
                    && JceUtil.a(sMessage, o.sMessage)
                    && JceUtil.a(vWaitSeat, o.vWaitSeat)
                    && JceUtil.a(iWaitPos, o.iWaitPos);

        }
    }


    public int hashCode() {
        // The field hashes are folded in order by Arrays.hashCode, so the order of entries here
        // matters.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(sMessage),
                JceUtil.a(vWaitSeat),
                JceUtil.a(iWaitPos)});
    }

    public Object clone() {
        Object o = null;
        try {
            // A thrown exception is swallowed, so clone returns null rather than failing.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // iCode and iWaitPos are primitive and always written; sMessage and vWaitSeat are written
        // only when non-null.
        _os.a(iCode, 0);
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
        if (null != vWaitSeat) {
            _os.a(vWaitSeat, 2);
        }
        _os.a(iWaitPos, 3);

    }

    /**
     * Static, so a single list serves all instances; it is created once, on the first readFrom.
     */
    static ArrayList<com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat> cache_vWaitSeat;

    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSMessage(_is.a(1, false));
        if (null == cache_vWaitSeat) {
            // One empty MeetingWaitSeat goes into the list so that it carries an element as well
            // as the list type.
            cache_vWaitSeat = new ArrayList<com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat>();
            MeetingWaitSeat tmpMeetingWaitSeat = new MeetingWaitSeat();
            cache_vWaitSeat.add(tmpMeetingWaitSeat);
        }
        // The cast is needed because the value comes back typed more loosely than ArrayList.
        this.setVWaitSeat((ArrayList<com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat>) _is.a(cache_vWaitSeat, 2, false));
        // The current iWaitPos (-1 on an instance from the no-argument constructor) is passed
        // along with 3, the number writeTo uses for this field.
        this.setIWaitPos(_is.a(iWaitPos, 3, false));

    }

    public void display(StringBuilder _os, int _level) {
        // Labels follow the field names in writeTo order, at the indent level passed in.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
        _ds.a(this.vWaitSeat, "vWaitSeat");
        _ds.a(this.iWaitPos, "iWaitPos");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeTo produces the bytes, and the parcel receives them as one array; flags are unused.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] bytes = _os.b();
        out.writeByteArray(bytes);

    }

    public static final Parcelable.Creator<GetMeetingWaitingListRsp> CREATOR =
            new Parcelable.Creator<GetMeetingWaitingListRsp>() {

                @Override
                public GetMeetingWaitingListRsp[] newArray(int size) {
                    return new GetMeetingWaitingListRsp[size];
                }

                @Override
                public GetMeetingWaitingListRsp createFromParcel(Parcel in) {
                    // A default instance is built first, then readFrom sets its fields from the
                    // array that writeToParcel wrote.
                    byte[] bytes = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(bytes);
                    GetMeetingWaitingListRsp _r = new GetMeetingWaitingListRsp();
                    _r.readFrom(_is);
                    return _r;
                }
            };

    /**
     * The annotation applies to className, which returns a dotted name distinct from
     * fullClassName's Java path.
     */
    @SuppressWarnings({"unchecked", "deprecation"})

    public String className() {
        return "Nimo.GetMeetingWaitingListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp";
    }

}
