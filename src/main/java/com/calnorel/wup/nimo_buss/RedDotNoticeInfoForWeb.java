/*
 * Carries a record of seven fields (user id, module type, icon type, position, message,
 * new-message count and a list of RedDotNoticeInfoSubModule entries) through JCE streams and
 * Android Parcels. writeTo and readFrom pair each field with a fixed tag from 0 to 6 in the same
 * order. The Parcel path reuses that encoding: writeToParcel stores it as one byte array, and
 * CREATOR rebuilds an instance by feeding that array to readFrom. The sub-module prototype list
 * used when reading lives in a static field that all instances share, and it is built on first
 * read.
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

public class RedDotNoticeInfoForWeb
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Raw-typed creator: createFromParcel and newArray delegate to the typed helpers below, so
     * each parcel read yields a fresh instance filled by readFrom.
     */
    public static final Parcelable.Creator<RedDotNoticeInfoForWeb> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public RedDotNoticeInfoForWeb readFromParcel(Parcel parcel) {
            // createByteArray reads back the single array written by writeToParcel, so both sides
            // must keep the same one-array layout.
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            RedDotNoticeInfoForWeb redDotNoticeInfoForWeb = new RedDotNoticeInfoForWeb();
            redDotNoticeInfoForWeb.readFrom(jceInputStream);
            return redDotNoticeInfoForWeb;
        }

        // Returns an array of size null slots; for example, size 3 gives three empty entries for
        // the caller to fill.
        public RedDotNoticeInfoForWeb[] createArray(int size) {
            return new RedDotNoticeInfoForWeb[size];
        }
    };
    static int cache_iconType;
    static int cache_moduleType;
    /**
     * Prototype list created lazily by readFrom and shared by every instance; it is never written
     * to the stream.
     */
    static ArrayList<RedDotNoticeInfoSubModule> cache_subModuleList;
    /**
     * Defaults are an empty message, position "0", zero counts and types, and a null sub-module
     * list, which writeTo leaves out.
     */
    public String msg = "";
    public int newMsgCount = 0;
    public int iconType = 0;
    public int moduleType = 0;
    public String position = "0";
    public ArrayList<RedDotNoticeInfoSubModule> subModuleList = null;

    public long ubdUserId = 0L;

    /**
     * Passes each field's initializer value back through its setter, so a new instance keeps the
     * defaults declared above.
     */
    public RedDotNoticeInfoForWeb() {
        setUbdUserId(ubdUserId);
        setModuleType(moduleType);
        setIconType(iconType);
        setPosition(position);
        setMsg(msg);
        setNewMsgCount(newMsgCount);
        setSubModuleList(subModuleList);
    }

    /**
     * Stores every argument through its setter as given; the list is kept by reference, so later
     * changes to alrdt show up in this record.
     */
    public RedDotNoticeInfoForWeb(long ubdUserId1, int mt, int icnt, String ps, String msg1, int nmsgcnt, ArrayList<RedDotNoticeInfoSubModule> alrdt) {
        setUbdUserId(ubdUserId1);
        setModuleType(mt);
        setIconType(icnt);
        setPosition(ps);
        setMsg(msg1);
        setNewMsgCount(nmsgcnt);
        setSubModuleList(alrdt);
    }

    public void setIconType(int icnt) {
        iconType = icnt;
    }

    public void setModuleType(int mt) {
        moduleType = mt;
    }

    public void setMsg(String msg1) {
        msg = msg1;
    }

    public void setNewMsgCount(int nmsgcnt) {
        newMsgCount = nmsgcnt;
    }

    public void setPosition(String ps) {
        position = ps;
    }

    public void setSubModuleList(ArrayList<RedDotNoticeInfoSubModule> alrdt) {
        subModuleList = alrdt;
    }

    public void setUbdUserId(long ubdUserId1) {
        ubdUserId = ubdUserId1;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one. It then
     * passes all seven field pairs to JceUtil.a and returns false on the first pair rejected.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        RedDotNoticeInfoForWeb other = (RedDotNoticeInfoForWeb) obj;
        if (!JceUtil.a(ubdUserId, other.ubdUserId) ||
                !JceUtil.a(moduleType, other.moduleType) ||
                !JceUtil.a(iconType, other.iconType) ||
                !JceUtil.a(position, other.position) ||
                !JceUtil.a(msg, other.msg) ||
                !JceUtil.a(newMsgCount, other.newMsgCount) ||
                !JceUtil.a(subModuleList, other.subModuleList)

                ) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same seven fields that equals checks, each reduced by JceUtil.a to an int, with
     * Arrays.hashCode, which starts at 1 and folds each value as 31 * result + value.
     */
    public int hashCode() {
        int i = Arrays.hashCode(
                new int[]{
                        JceUtil.a(ubdUserId), JceUtil.a(moduleType), JceUtil.a(iconType),
                        JceUtil.a(position), JceUtil.a(msg), JceUtil.a(newMsgCount),
                        JceUtil.a(subModuleList)
                }
        );
        return i;
    }

    /**
     * Returns the dotted NimoBuss name, which differs from the Java package name returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.RedDotNoticeInfoForWeb";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RedDotNoticeInfoForWeb";
    }

    /**
     * Tags 0 to 6 must stay in step with writeTo, or round-tripping breaks. The numeric reads are
     * handed the current field values along with their tags, while position and msg take only a
     * tag and the flag.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream) {
        setUbdUserId(jceinputstream.a(ubdUserId, 0, false));
        setModuleType(jceinputstream.a(moduleType, 1, false));
        setIconType(jceinputstream.a(iconType, 2, false));
        setPosition(jceinputstream.a(3, false));
        setMsg(jceinputstream.a(4, false));
        setNewMsgCount(jceinputstream.a(newMsgCount, 5, false));
        // the cached list holds one prototype element that tells the stream the element type
        if (cache_subModuleList == null) {
            cache_subModuleList = new ArrayList<>();
            RedDotNoticeInfoSubModule reddotnoticeinfosubmodule = new RedDotNoticeInfoSubModule();
            cache_subModuleList.add(reddotnoticeinfosubmodule);
        }
        // The stream result is cast to a raw ArrayList before being stored, so the element type is
        // not checked here.
        setSubModuleList((ArrayList) jceinputstream.a(cache_subModuleList, 6, false));
    }

    /**
     * Fields go out in ascending tag order; position, msg and subModuleList are skipped when null,
     * so those tags are left out of the output.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(ubdUserId, 0);
        jceoutputstream.a(moduleType, 1);
        jceoutputstream.a(iconType, 2);
        if (null != position) {
            jceoutputstream.c(position, 3);
        }
        if (null != msg) {
            jceoutputstream.c(msg, 4);
        }
        jceoutputstream.a(newMsgCount, 5);
        if (null != subModuleList) {
            jceoutputstream.a(subModuleList, 6);
        }
    }

    /**
     * Passes each field in tag order, with its name as the label, to a JceDisplayer built on the
     * caller's builder and the int argument.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(ubdUserId, "ubdUserId");
        jcedisplayer.a(moduleType, "moduleType");
        jcedisplayer.a(iconType, "iconType");
        jcedisplayer.a(position, "position");
        jcedisplayer.a(msg, "msg");
        jcedisplayer.a(newMsgCount, "newMsgCount");
        jcedisplayer.a(subModuleList, "subModuleList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo first, then stores the whole encoding as one byte array; the flags
     * in i are not consulted.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException, so
     * callers must be ready for a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String getPosition() {
        return position;
    }

    public String getMsg() {
        return msg;
    }

    public int getIconType() {
        return iconType;
    }

    public int getModuleType() {
        return moduleType;
    }

    public long getUbdUserId() {
        return ubdUserId;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this record.
     */
    public ArrayList<RedDotNoticeInfoSubModule> getSubModuleList() {
        return subModuleList;
    }

}
