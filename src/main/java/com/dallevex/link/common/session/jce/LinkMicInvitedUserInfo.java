/*
 * Carries a long and an int. writeTo always writes both, with numbers 0 and 1, and readFrom reads
 * them back with the same numbers. writeToParcel stores the bytes from writeTo as one array, and
 * CREATOR passes that array to readFrom on a new instance.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LinkMicInvitedUserInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Primitive fields default to 0 and have no null case, so writeTo writes them every time.
     */
    public long lOpUid = 0;
    public int iPos = 0;

    public LinkMicInvitedUserInfo() {
    }

    public LinkMicInvitedUserInfo(long lOpUid, int iPos) {
        this.lOpUid = lOpUid;
        this.iPos = iPos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Because getClass is compared, a subclass instance is never equal to this class, even
        // when both fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LinkMicInvitedUserInfo other = (LinkMicInvitedUserInfo) o;
        return (JceUtil.a(lOpUid, other.lOpUid) && JceUtil.a(iPos, other.iPos));
    }

    @Override
    public int hashCode() {
        // With two entries x and y, Arrays.hashCode gives 31*(31+x)+y. For x=1 and y=2 that is
        // 31*32+2 = 994, and swapping the entries gives 31*33+1 = 1024, so field order changes the
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.a(lOpUid), JceUtil.a(iPos)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws CloneNotSupportedException, the result is null rather than an
            // exception.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(lOpUid, 0);
        os.a(iPos, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read gets the field's current value along with its number. The numbers 0 and 1 must
        // match the ones used in writeTo.
        this.lOpUid = is.a(lOpUid, 0, false);
        this.iPos = is.a(iPos, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(lOpUid, "lOpUid");
        displayer.a(iPos, "iPos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream js = new JceOutputStream();
        writeTo(js);
        // The flags argument is unused. The parcel holds only this one byte array, which
        // createFromParcel expects to read back.
        parcel.writeByteArray(js.b());
    }

    public static final Creator<LinkMicInvitedUserInfo> CREATOR = new Creator<LinkMicInvitedUserInfo>() {
        @Override
        public LinkMicInvitedUserInfo createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicInvitedUserInfo rsp = new LinkMicInvitedUserInfo();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public LinkMicInvitedUserInfo[] newArray(int size) {
            return new LinkMicInvitedUserInfo[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInvitedUserInfo";
    }

    public String className() {
        return "HYCOMM.LinkMicInvitedUserInfo";
    }
}
