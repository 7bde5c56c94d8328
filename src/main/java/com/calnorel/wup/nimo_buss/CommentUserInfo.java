/*
 * Carries two long fields and two string fields, serialized through the JCE streams and sent
 * between Android components as a Parcelable. writeTo and readFrom use numbers 0 to 3 in field
 * order. The longs are always written, while the strings are written only when non-null.
 * Parcelling stores the writeTo bytes as one byte array, and CREATOR feeds them back through
 * readFrom into a new instance, while equals, hashCode and display each cover all four fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommentUserInfo extends JceStruct implements Parcelable, Cloneable
{
    public long roomId = 0L;

    /**
     * Empty by default and written under number 1 unless it is set to null; avatarUrl follows the
     * same rule under number 2.
     */
    public String nickname = "";

    public String avatarUrl = "";

    public long udbUserId = 0L;

    /**
     * Sends each initializer back through its setter, so a new instance starts with zeros and
     * empty strings rather than nulls.
     */
    public CommentUserInfo()
    {
        setRoomId(roomId);
        setNickname(nickname);
        setAvatarUrl(avatarUrl);
        setUdbUserId(udbUserId);
    }
    /**
     * Stores the arguments unchecked; passing null for either string later drops that string from
     * writeTo output.
     */
    public CommentUserInfo(long roomId, String nickname, String avatarUrl, long udbUserId)
    {
        setRoomId(roomId);
        setNickname(nickname);
        setAvatarUrl(avatarUrl);
        setUdbUserId(udbUserId);
    }
    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public long getUdbUserId()
    {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId)
    {
        this.udbUserId = udbUserId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The getClass test keeps subclasses from ever comparing equal to this class.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            CommentUserInfo other = (CommentUserInfo)obj;
            // All four fields must match through JceUtil.a; any new field must be added here and
            // to hashCode.
            return JceUtil.a(roomId, other.roomId) &&  JceUtil.a(nickname, other.nickname) &&  JceUtil.a(avatarUrl, other.avatarUrl) &&  JceUtil.a(udbUserId, other.udbUserId);
        }
    }
    @Override
    public int hashCode()
    {
        // Uses the same four fields in the same order as equals, combined with Arrays.hashCode.
        return Arrays.hashCode(new int[] { JceUtil.a(roomId), JceUtil.a(nickname), JceUtil.a(avatarUrl), JceUtil.a(udbUserId)});
    }

    @Override
    public Object clone()
    {
        Object result = null;
        try
        {
            // Returns whatever super.clone gives, or null if it throws CloneNotSupportedException.
            result = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }

        return result;
    }
    @Override
    public void writeTo(JceOutputStream out)
    {
        // The longs go out unconditionally; with roomId 5 and nickname null, numbers 0, 2 and 3
        // are written and number 1 is skipped.
        out.a(roomId, 0);
        if (null != nickname)
            out.c(nickname, 1);
        if (null != avatarUrl)
            out.c(avatarUrl, 2);
        out.a(udbUserId, 3);
    }
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // Uses the same numbers as writeTo; the long reads also pass the field's current value,
        // while the string reads pass only the number.
        setRoomId(inputStream.a(roomId, 0, false));
        setNickname(inputStream.a(1, false));
        setAvatarUrl(inputStream.a(2, false));
        setUdbUserId(inputStream.a(udbUserId, 3, false));
    }
    @Override
    public void display(StringBuilder output, int indent)
    {
        // Each field goes to the displayer under its own name, in the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(output, indent);
        jceDisplayer.a(roomId, "roomId");
        jceDisplayer.a(nickname, "nickname");
        jceDisplayer.a(avatarUrl, "avatarUrl");
        jceDisplayer.a(udbUserId, "udbUserId");
    }
    //////////////////android parcelable//////////////

    public static final Parcelable.Creator<CommentUserInfo> CREATOR = new Parcelable.Creator ()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readCommentUserInfoFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newCommentUserInfoArray(size);
        }

        public CommentUserInfo readCommentUserInfoFromParcel(Parcel parcel)
        {
            // Rebuilds an instance from the single byte array that writeToParcel stored, using
            // readFrom on a default instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            CommentUserInfo t = new CommentUserInfo();
            t.readFrom(jceInputStream);
            return t;
        }

        public CommentUserInfo[] newCommentUserInfoArray(int size)
        {
            return new CommentUserInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; the parcel holds only the writeTo bytes, so the parcel format follows
        // any change to writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.CommentUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommentUserInfo";
    }
}
