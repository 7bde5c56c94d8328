/*
 * Carries a room ID, an int link-mic type and a map from Integer keys to LinkMicUserInfo entries,
 * sent under tags 0, 1 and 2. It uses the same Jce stream and Parcel paths as LinkMicUserInfo.
 * readFrom decodes the map against the static cache_mUserInfo template, whose single key-0 entry
 * supplies the key and value types. writeToParcel and CREATOR wrap writeTo and readFrom, so the
 * Parcel payload is exactly the stream bytes.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicUserInfoChange extends JceStruct implements Parcelable, Cloneable {
    // Template map the stream uses to decode tag 2
    static Map<Integer, LinkMicUserInfo> cache_mUserInfo;
    public long lRoomID = 0;
    public int iLinkMicType = 0;
    /**
     * Null by default, so a fresh instance writes no tag 2 until a map is set or decoded.
     */
    public Map<Integer, LinkMicUserInfo> mUserInfo = null;

    /**
     * Re-applies the initial values, leaving mUserInfo null.
     */
    public LinkMicUserInfoChange() {
        setLRoomID(lRoomID);
        setILinkMicType(iLinkMicType);
        setMUserInfo(mUserInfo);
    }

    /**
     * The setter keeps the caller's map object itself, not a copy, so later changes to that map
     * show up in this instance.
     */
    public LinkMicUserInfoChange(long lRoomID, int iLinkMicType, Map<Integer, LinkMicUserInfo> mUserInfo) {
        setLRoomID(lRoomID);
        setILinkMicType(iLinkMicType);
        setMUserInfo(mUserInfo);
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

    public Map<Integer, LinkMicUserInfo> getMUserInfo() {
        return this.mUserInfo;
    }

    public void setMUserInfo(Map<Integer, LinkMicUserInfo> mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkMicUserInfoChange linkMicUserInfoChange = (LinkMicUserInfoChange) obj;
        // Compares the three fields in order and stops at the first mismatch. The map is compared
        // as one value, not entry by entry here.
        return JceUtil.a(this.lRoomID, linkMicUserInfoChange.lRoomID) && JceUtil.a(this.iLinkMicType, linkMicUserInfoChange.iLinkMicType) && JceUtil.a(this.mUserInfo, linkMicUserInfoChange.mUserInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the three per-field ints with Arrays.hashCode, in the same order equals uses.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.lRoomID)), Integer.valueOf(JceUtil.a(this.iLinkMicType)), Integer.valueOf(JceUtil.a(this.mUserInfo))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (LinkMicUserInfoChange) super.clone();
        } catch (CloneNotSupportedException e) {
            // A null result stands for CloneNotSupportedException, so callers have to check for
            // null.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomID, 0);
        jceOutputStream.a(this.iLinkMicType, 1);
        Map<Integer, LinkMicUserInfo> userInfo = this.mUserInfo;
        // A null map leaves tag 2 out rather than writing an empty map. On the wire, null and a
        // missing tag therefore look the same.
        if (userInfo != null) {
            jceOutputStream.a(userInfo, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomID(jceInputStream.a(this.lRoomID, 0, false));
        setILinkMicType(jceInputStream.a(this.iLinkMicType, 1, false));
        // Built once, on the first decode, and shared by all instances. The placeholder key 0 and
        // the empty LinkMicUserInfo serve only as the template for key and value types.
        if (cache_mUserInfo == null) {
            cache_mUserInfo = new HashMap<>();
            cache_mUserInfo.put(0, new LinkMicUserInfo());
        }
        // The raw Map cast is unchecked, so the entries' types come from the template and not from
        // the generic declaration.
        setMUserInfo((Map) jceInputStream.a(cache_mUserInfo, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lRoomID, "lRoomID");
        jceDisplayer.a(this.iLinkMicType, "iLinkMicType");
        jceDisplayer.a(this.mUserInfo, "mUserInfo");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // CREATOR reverses this by reading the byte array back and running readFrom on a fresh
        // instance.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<LinkMicUserInfoChange> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOfSize(i);
        }

        public LinkMicUserInfoChange readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LinkMicUserInfoChange linkMicUserInfoChange = new LinkMicUserInfoChange();
            linkMicUserInfoChange.readFrom(jceInputStream);
            return linkMicUserInfoChange;
        }

        public LinkMicUserInfoChange[] newArrayOfSize(int i) {
            return new LinkMicUserInfoChange[i];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicUserInfoChange";
    }

    /**
     * Returns a qualified name under a different namespace from the Java package given by
     * fullClassName.
     */
    public String className() {
        return "Nimo.LinkMicUserInfoChange";
    }
}
