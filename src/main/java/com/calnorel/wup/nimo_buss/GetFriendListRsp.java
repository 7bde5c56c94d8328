/*
 * Holds a list of FollowInfo, a long and an int, and converts them to and from the TAF JCE byte
 * encoding with the numbers 0 to 2. writeTo and readFrom use matching numbers and order, and the
 * Parcel methods wrap them so the object travels as one byte array. readFrom uses a static
 * one-element FollowInfo list, shared across instances, as the argument for reading the list.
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

public class GetFriendListRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetFriendListRsp> CREATOR;
    /**
     * Filled on the first readFrom call with one FollowInfo, then reused unchanged for every later
     * read.
     */
    static ArrayList<FollowInfo> cache_friendList;
    public ArrayList<FollowInfo> friendList;
    public long pos;
    public int totalSize;

    static {
        CREATOR = new Creator<GetFriendListRsp>() {
            @Override
            public GetFriendListRsp[] newArray(int size) {
                return new GetFriendListRsp[size];
            }

            @Override
            public GetFriendListRsp createFromParcel(Parcel source) {
                // Reads the single byte array that writeToParcel produced and decodes it into a
                // new instance through readFrom.
                byte[] buffer = source.createByteArray();
                JceInputStream istream = new JceInputStream();
                istream.a(buffer);
                GetFriendListRsp result = new GetFriendListRsp();
                result.readFrom(istream);
                return result;
            }
        };
    }

    /**
     * friendList starts null, so writeTo omits field 0 until a list is set; pos and totalSize
     * start at zero.
     */
    public GetFriendListRsp() {
        friendList = null;
        pos = 0L;
        totalSize = 0;
        setFriendList(null);
        setPos(pos);
        setTotalSize(totalSize);
    }

    /**
     * Fields are reset to defaults, then the arguments are applied through the setters; the list
     * reference is stored as given.
     */
    public GetFriendListRsp(ArrayList<FollowInfo> friendList, long pos, int totalSize) {
        this.friendList = null;
        this.pos = 0L;
        this.totalSize = 0;
        setFriendList(friendList);
        setPos(pos);
        setTotalSize(totalSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<FollowInfo> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<FollowInfo> friendList) {
        this.friendList = friendList;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Requires the exact same runtime class, then compares friendList, pos and totalSize pairwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFriendListRsp that = (GetFriendListRsp) o;
        return JceUtil.a(friendList, that.friendList) && JceUtil.a(pos, that.pos) && JceUtil.a(totalSize, that.totalSize);
    }

    /**
     * Hashes the same three fields equals compares, in the same order, through Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(friendList), JceUtil.a(pos), JceUtil.a(totalSize)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * pos and totalSize are always written, friendList only when non-null; numbers 0 to 2 must
     * stay paired with readFrom.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != friendList) {
            os.a(friendList, 0);
        }
        os.a(pos, 1);
        os.a(totalSize, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Runs only while the static list is null, giving it exactly one FollowInfo element.
        if (cache_friendList == null) {
            cache_friendList = new ArrayList<>();
            FollowInfo tmp = new FollowInfo();
            cache_friendList.add(tmp);
        }
        // The shared cache_friendList goes in as the first argument and the result is cast
        // unchecked to ArrayList of FollowInfo.
        setFriendList((ArrayList<FollowInfo>) is.a(cache_friendList, 0, false));
        setPos(is.a(pos, 1, false));
        setTotalSize(is.a(totalSize, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends friendList, pos and totalSize under their names to sb at the given level.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(friendList, "friendList");
        _os.a(pos, "pos");
        _os.a(totalSize, "totalSize");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream ostream = new JceOutputStream();
        writeTo(ostream);
        byte[] buffer = ostream.b();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "NimoBuss.GetFriendListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFriendListRsp";
    }
}
