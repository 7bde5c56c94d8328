/*
 * Carries three long values and one int reason code as a JCE struct that can also be passed
 * through an Android Parcel. The parcel path is a wrapper around the JCE stream path:
 * writeToParcel runs writeTo and stores the encoded bytes as one array, and CREATOR reverses this
 * with readFrom on a freshly built instance. Tags 0 to 3 tie each field to its slot in the stream,
 * so writeTo and readFrom must agree on them. equals, hashCode and display use the same four
 * fields in the same order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveInterOver extends JceStruct implements Parcelable, Cloneable {

    /**
     * A raw Creator, so createFromParcel and newArray are typed as Object and simply forward to
     * readFromParcel and createArray.
     */
    public static final Creator<LiveInterOver> CREATOR = new Creator() {

        public LiveInterOver[] createArray(int size) {
            return new LiveInterOver[size];
        }

        public LiveInterOver readFromParcel(Parcel parcel) {
            // The array read here is the one written by writeToParcel; nothing else is stored in
            // the parcel for this struct.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            // A default-constructed instance is filled in place, and readFrom hands each field's
            // current value to its read call.
            LiveInterOver _o = new LiveInterOver();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public long lFrom = 0L;

    public long lTo = 0L;

    public long lLiveInterID = 0L;

    public int iReason = 0;

    /**
     * Reassigns each field its own initializer, leaving lFrom, lTo and lLiveInterID at 0L and
     * iReason at 0.
     */
    public LiveInterOver() {
        this.setLFrom(this.lFrom);
        this.setLTo(this.lTo);
        this.setLLiveInterID(this.lLiveInterID);
        this.setIReason(this.iReason);
    }

    public LiveInterOver(long lFrom, long lTo, long lLiveInterID, int iReason) {
        this.setLFrom(lFrom);
        this.setLTo(lTo);
        this.setLLiveInterID(lLiveInterID);
        this.setIReason(iReason);
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public long getLTo() {
        return this.lTo;
    }

    public void setLTo(long lTo) {
        this.lTo = lTo;
    }

    public long getLLiveInterID() {
        return this.lLiveInterID;
    }

    public void setLLiveInterID(long lLiveInterID) {
        this.lLiveInterID = lLiveInterID;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LiveInterOver _o = (LiveInterOver) other;
            // The nested ternaries test lFrom, lTo, lLiveInterID and iReason in that order, and
            // the first JceUtil.a call that returns false ends the chain with false.
            return !JceUtil.a(this.lFrom, _o.lFrom) ? false
                    : (!JceUtil.a(this.lTo, _o.lTo) ? false
                    : (!JceUtil.a(this.lLiveInterID,
                            _o.lLiveInterID) ? false
                            : JceUtil.a(this.iReason, _o.iReason)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With four elements a, b, c, d from the JceUtil.a calls, Arrays.hashCode gives 923521 +
        // 29791a + 961b + 31c + d, since it starts at 1 and multiplies by 31 before adding each
        // element.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lFrom),
                JceUtil.a(this.lTo), JceUtil.a(this.lLiveInterID),
                JceUtil.a(this.iReason)});
    }

    @Override
    public Object clone() {
        Object _o = null;

        try {
            // A CloneNotSupportedException is caught and ignored, and null is returned in that
            // case.
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return _o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All four fields are passed on every call, none conditionally, using tags 0 to 3 in
        // declaration order.
        _os.a(this.lFrom, 0);
        _os.a(this.lTo, 1);
        _os.a(this.lLiveInterID, 2);
        // iReason is an int, so this goes to the int overload of a, unlike the three long fields
        // above.
        _os.a(this.iReason, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads use the same tags as writeTo; changing a tag in only one of the two methods would
        // put values into the wrong fields after a round trip.
        this.setLFrom(_is.a(this.lFrom, 0, false));
        this.setLTo(_is.a(this.lTo, 1, false));
        this.setLLiveInterID(_is.a(this.lLiveInterID, 2, false));
        this.setIReason(_is.a(this.iReason, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer _ds = new JceDisplayer(builder, level);
        _ds.a(this.lFrom, "lFrom");
        _ds.a(this.lTo, "lTo");
        _ds.a(this.lLiveInterID, "lLiveInterID");
        _ds.a(this.iReason, "iReason");
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not consulted; the same bytes are written for any flags value.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.LiveInterOver";
    }

    public String fullClassName() {
        // The string has to follow the package and class name if either changes.
        return "com.calnorel.wup.nimobase.LiveInterOver";
    }
}
