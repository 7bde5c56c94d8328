package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Carries a room's iLinkMicType and iStatus as three numbered fields: lRoomID 0, iLinkMicType 1,
 * iStatus 2.
 */
public class LinkMicStatusChange extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<LinkMicStatusChange> CREATOR = new Creator() {
        public LinkMicStatusChange parseFromParcel(Parcel parcel) {
            // Expects the one byte array that writeToParcel writes. Adding other parcel writes on
            // only one side would misalign the other.
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicStatusChange data = new LinkMicStatusChange();
            data.readFrom(is);
            return data;
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public LinkMicStatusChange[] createArray(int size) {
            return new LinkMicStatusChange[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }
    };
    public long lRoomID;
    public int iLinkMicType;
    public int iStatus;

    /**
     * Creates a new instance of LinkMicStatusChange.
     */
    public LinkMicStatusChange() {
        // All three fields start at 0, so a default instance writes 0 for every field.
        this.lRoomID = 0;
        this.iLinkMicType = 0;
        this.iStatus = 0;

        setLRoomID(0);
        setILinkMicType(iLinkMicType);
        setIStatus(iStatus);
    }

    /**
     * Creates a new instance of LinkMicStatusChange with the specified parameters.
     */
    public LinkMicStatusChange(long lRoomID, int iLinkMicType, int iStatus) {
        this.lRoomID = 0;
        this.iLinkMicType = 0;
        this.iStatus = 0;

        setLRoomID(lRoomID);
        setILinkMicType(iLinkMicType);
        setIStatus(iStatus);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This method writes this struct to a JceOutputStream.
     */
    public void writeTo(JceOutputStream outStream) {
        // No field here can be null, so all three are always written, unlike the optional entries
        // in LinkMicListInfo.
        outStream.a(lRoomID, 0);
        outStream.a(iLinkMicType, 1);
        outStream.a(iStatus, 2);
    }

    /**
     * This method writes this struct to the specified Parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * This method retrieves the JCE name of this struct.
     */
    public String className() {
        return "Nimo.LinkMicStatusChange";
    }

    /**
     * This method retrieves the fully-qualified Java class name of this class, including its package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicStatusChange";
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getILinkMicType() {
        return this.iLinkMicType;
    }

    public void setILinkMicType(int iLinkMicType) {
        this.iLinkMicType = iLinkMicType;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * This method returns true if the specified object is equal to this object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two changes are equal only when room, type and status all match and both objects are
        // exactly the same class.
        if (obj != null && getClass() == obj.getClass()) {
            LinkMicStatusChange t = (LinkMicStatusChange) obj;
            return JceUtil.a(this.lRoomID, t.lRoomID) && JceUtil.a(this.iLinkMicType, t.iLinkMicType)
                    && JceUtil.a(this.iStatus, t.iStatus);
        }
        return false;
    }

    public int hashCode() {
        // Built from the same three fields as equals. For example, two changes with lRoomID 5,
        // iLinkMicType 1 and iStatus 2 give the same hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomID), JceUtil.a(this.iLinkMicType),
                JceUtil.a(this.iStatus)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * This method reads this struct from a JceInputStream.
     */
    public void readFrom(JceInputStream inStream) {
        // Keep this numbering identical to writeTo when adding or moving fields.
        setLRoomID(inStream.a(this.lRoomID, 0, false));
        setILinkMicType(inStream.a(this.iLinkMicType, 1, false));
        setIStatus(inStream.a(this.iStatus, 2, false));
    }

    /**
     * This method displays this object using a JceDisplayer and a StringBuilder.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.lRoomID, "lRoomID");
        displayer.a(this.iLinkMicType, "iLinkMicType");
        displayer.a(this.iStatus, "iStatus");
    }
}
