package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds a room ID and its user list. It crosses process boundaries as a single byte array rather
 * than field by field.
 */
public class LinkMicListInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<LinkMicListInfo> CREATOR = new Creator() {
        public LinkMicListInfo parseFromParcel(Parcel parcel) {
            // Reads the one byte array that writeToParcel stored with writeByteArray, so both
            // sides must keep that single-array layout.
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicListInfo data = new LinkMicListInfo();
            data.readFrom(is);
            return data;
        }

        @Override
        public Object[] newArray(int size) {
            // Delegates so the array Android receives is typed LinkMicListInfo[], not Object[].
            return createArray(size);
        }

        public LinkMicListInfo[] createArray(int size) {
            return new LinkMicListInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }
    };
    /**
     * Shared by all instances. It is built once, on the first readFrom, and holds one default
     * LinkMicListUser.
     */
    static ArrayList<LinkMicListUser> cache_vUsers = null;
    public ArrayList<LinkMicListUser> vUsers;
    public long lRoomID;

    /**
     * Creates a new instance of LinkMicListInfo.
     */
    public LinkMicListInfo() {
        // Defaults are no user list and room 0, and writeTo skips a null list.
        this.vUsers = null;
        this.lRoomID = 0;

        setVUsers(null);
        setLRoomID(lRoomID);
    }

    /**
     * Creates a new instance of LinkMicListInfo with the specified parameters.
     */
    public LinkMicListInfo(ArrayList<LinkMicListUser> vUsers, long lRoomID) {
        this.vUsers = null;
        this.lRoomID = 0;

        setVUsers(vUsers);
        setLRoomID(lRoomID);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This method writes this struct to a JceOutputStream.
     */
    public void writeTo(JceOutputStream outStream) {
        // A null list is left out entirely, so only the number 1 entry for lRoomID is written. An
        // empty list is not null and still goes through this call.
        if (vUsers != null) {
            outStream.a(vUsers, 0);
        }
        outStream.a(lRoomID, 1);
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
        return "Nimo.LinkMicListInfo";
    }

    /**
     * This method retrieves the fully-qualified Java class name of this class, including its package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicListInfo";
    }

    public ArrayList<LinkMicListUser> getVUsers() {
        return this.vUsers;
    }

    public void setVUsers(ArrayList<LinkMicListUser> vUsers) {
        this.vUsers = vUsers;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    /**
     * This method returns true if the specified object is equal to this object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            LinkMicListInfo t = (LinkMicListInfo) obj;
            // equals and hashCode cover the same two fields. Add any new field to both, or equal
            // objects may hash differently.
            return JceUtil.a(this.vUsers, t.vUsers) && JceUtil.a(this.lRoomID, t.lRoomID);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.vUsers), JceUtil.a(this.lRoomID)});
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
        if (LinkMicListInfo.cache_vUsers == null) {
            LinkMicListInfo.cache_vUsers = new ArrayList<>();
            LinkMicListUser tmp_1 = new LinkMicListUser();
            LinkMicListInfo.cache_vUsers.add(tmp_1);
        }

        setVUsers((ArrayList<LinkMicListUser>) inStream.a(LinkMicListInfo.cache_vUsers, 0, false));
        setLRoomID(inStream.a(this.lRoomID, 1, false));
    }

    /**
     * This method displays this object using a JceDisplayer and a StringBuilder.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.vUsers, "vUsers");
        displayer.a(this.lRoomID, "lRoomID");
    }
}
