/*
 * Describes a notice entry: a user id, module and icon type codes, a position string, a message, a
 * new-message count and a nested list of entries of this same type, so instances form a tree. The
 * struct converts to and from a tagged Jce stream, using tags 0 to 6 in declaration order. It also
 * converts to and from an Android Parcel that stores that stream as a single byte array. Decoding
 * the nested list in readFrom relies on a static prototype list, built once and shared at every
 * depth of the tree.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RedDotNoticeInfo extends JceStruct implements Parcelable, Cloneable {
    static int cache_moduleType;
    static int cache_iconType;
    /**
     * Prototype list for tag 6. Its single sample element is itself a RedDotNoticeInfo, so the
     * same static list serves when children of children are decoded.
     */
    static ArrayList<RedDotNoticeInfo> cache_subModuleList;
    public static final Parcelable.Creator<RedDotNoticeInfo> CREATOR = new Parcelable.Creator<RedDotNoticeInfo>() {
        public RedDotNoticeInfo createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public RedDotNoticeInfo[] newArray(int size) {
            return createArray(size);
        }

        // Expects the single byte array written by writeToParcel and decodes it, including any
        // child list, into a newly constructed instance.
        public RedDotNoticeInfo parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            RedDotNoticeInfo result = new RedDotNoticeInfo();
            result.readFrom(jis);
            return result;
        }

        public RedDotNoticeInfo[] createArray(int size) {
            return new RedDotNoticeInfo[size];
        }
    };
    public long ubdUserId = 0;
    public int moduleType = 0;
    public int iconType = 0;
    /**
     * Defaults to the string "0" rather than an empty string, so a no-argument instance writes "0"
     * at tag 3.
     */
    public String position = "0";
    public String msg = "";
    public int newMsgCount = 0;
    /**
     * Null by default, meaning no children. writeTo then omits tag 6, whereas an empty list is
     * still written.
     */
    public ArrayList<RedDotNoticeInfo> subModuleList = null;

    public RedDotNoticeInfo() {
        setUbdUserId(this.ubdUserId);
        setModuleType(this.moduleType);
        setIconType(this.iconType);
        setPosition(this.position);
        setMsg(this.msg);
        setNewMsgCount(this.newMsgCount);
        setSubModuleList(this.subModuleList);
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through this
     * instance.
     */
    public RedDotNoticeInfo(long ubdUserId, int moduleType, int iconType, String position, String msg, int newMsgCount, ArrayList<RedDotNoticeInfo> subModuleList) {
        setUbdUserId(ubdUserId);
        setModuleType(moduleType);
        setIconType(iconType);
        setPosition(position);
        setMsg(msg);
        setNewMsgCount(newMsgCount);
        setSubModuleList(subModuleList);
    }

    public long getUbdUserId() {
        return this.ubdUserId;
    }

    public void setUbdUserId(long ubdUserId) {
        this.ubdUserId = ubdUserId;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getIconType() {
        return this.iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNewMsgCount() {
        return this.newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public ArrayList<RedDotNoticeInfo> getSubModuleList() {
        return this.subModuleList;
    }

    public void setSubModuleList(ArrayList<RedDotNoticeInfo> subModuleList) {
        this.subModuleList = subModuleList;
    }

    /**
     * Uses a flag rather than an early return but gives the same answer. It is true only for
     * exactly this class with all seven fields equal through JceUtil, the child list included.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedDotNoticeInfo other = (RedDotNoticeInfo) o;
        if (!JceUtil.a(this.ubdUserId, other.ubdUserId) || !JceUtil.a(this.moduleType, other.moduleType) || !JceUtil.a(this.iconType, other.iconType) || !JceUtil.a(this.position, other.position) || !JceUtil.a(this.msg, other.msg) || !JceUtil.a(this.newMsgCount, other.newMsgCount) || !JceUtil.a(this.subModuleList, other.subModuleList)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // Covers the same seven fields as equals, in the same order, including the child list.
        // With all seven hashes 0, Arrays.hashCode gives 31^7 = 27512614111, which overflows int
        // to 1742810335.
        return Arrays.hashCode(new int[]{JceUtil.a(this.ubdUserId), JceUtil.a(this.moduleType), JceUtil.a(this.iconType), JceUtil.a(this.position), JceUtil.a(this.msg), JceUtil.a(this.newMsgCount), JceUtil.a(this.subModuleList)});
    }

    /**
     * Delegates to super.clone(). If CloneNotSupportedException is thrown, null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The user id, both type codes and the count are always emitted. Position, msg and the child
     * list are emitted only when non-null. Children go out as one list at tag 6, so a whole tree
     * is written by this single call.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.ubdUserId, 0);
        _os.a(this.moduleType, 1);
        _os.a(this.iconType, 2);
        if (this.position != null) {
            _os.c(this.position, 3);
        }
        if (this.msg != null) {
            _os.c(this.msg, 4);
        }
        _os.a(this.newMsgCount, 5);
        if (this.subModuleList != null) {
            _os.a(this.subModuleList, 6);
        }
    }

    /**
     * Reads tags 0 to 6 in order and replaces every field with the stream's result, the child list
     * included.
     */
    public void readFrom(JceInputStream _is) {
        setUbdUserId(_is.a(this.ubdUserId, 0, false));
        setModuleType(_is.a(this.moduleType, 1, false));
        setIconType(_is.a(this.iconType, 2, false));
        setPosition(_is.a(3, false));
        setMsg(_is.a(4, false));
        setNewMsgCount(_is.a(this.newMsgCount, 5, false));
        // Must run before the tag 6 read below, which needs a non-null prototype. It runs only on
        // the first decode by any instance.
        if (cache_subModuleList == null) {
            // a sample element tells the stream which element type to decode
            cache_subModuleList = new ArrayList();
            RedDotNoticeInfo redDotNoticeInfo = new RedDotNoticeInfo();
            cache_subModuleList.add(redDotNoticeInfo);
        }
        setSubModuleList((ArrayList) _is.a(cache_subModuleList, 6, false));
    }

    /**
     * Emits all seven fields under their names, the child list last, with _level handed to the
     * displayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.ubdUserId, "ubdUserId");
        _ds.a(this.moduleType, "moduleType");
        _ds.a(this.iconType, "iconType");
        _ds.a(this.position, "position");
        _ds.a(this.msg, "msg");
        _ds.a(this.newMsgCount, "newMsgCount");
        _ds.a(this.subModuleList, "subModuleList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, children included, into one byte array that CREATOR reads back with
     * createByteArray. flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Module-prefixed dotted name, which differs from the Java path in fullClassName.
     */
    public String className() {
        return "NimoBuss.RedDotNoticeInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RedDotNoticeInfo";
    }
}
