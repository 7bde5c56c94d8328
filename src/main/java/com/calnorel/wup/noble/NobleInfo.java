/*
 * Holds eight numeric fields, three long and five int, with no strings or nested structs, and
 * converts them to and from a tagged JCE encoding. writeTo passes every field to the stream under
 * tags 0 through 7 in declaration order, and readFrom reads the same tags back. The Parcelable
 * methods carry the encoded bytes as one Parcel byte array. Since no field can be null, writeTo
 * has no conditional branches, unlike the string-bearing structs in this package.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NobleInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Longs sit at tags 0, 2 and 3 and ints at 1, 4, 5, 6 and 7; Java picks the long or int
     * overload of each stream call from these declared types, so changing a field's type also
     * changes which overload encodes and decodes it.
     */
    public long lUid = 0;
    public int iNobleLevel = 0;
    public long lJoinTime = 0;
    public long lEndTime = 0;
    public int iNobleType = 0;
    public int iRecallRemainS = 0;
    public int iIsExpiredSoon = 0;
    public int iValidDayRemain = 0;
    /**
     * Android rebuilds instances from a Parcel through CREATOR; both overrides delegate to the
     * helpers below.
     */
    public static final Parcelable.Creator<NobleInfo> CREATOR = new Parcelable.Creator<NobleInfo>() {
        @Override // android.os.Parcelable.Creator
        public NobleInfo createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NobleInfo[] newArray(int size) {
            return allocArray(size);
        }

        public NobleInfo fromParcel(Parcel parcel) {
            // Reads back the one byte array written by writeToParcel, then lets readFrom fill a
            // default instance from it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            NobleInfo nobleInfo = new NobleInfo();
            nobleInfo.readFrom(jceInputStream);
            return nobleInfo;
        }

        public NobleInfo[] allocArray(int size) {
            return new NobleInfo[size];
        }
    };

    /**
     * lUid receives the literal 0L and every other setter receives its field initializer, so all
     * eight fields start at zero.
     */
    public NobleInfo() {
        setLUid(0L);
        setINobleLevel(this.iNobleLevel);
        setLJoinTime(this.lJoinTime);
        setLEndTime(this.lEndTime);
        setINobleType(this.iNobleType);
        setIRecallRemainS(this.iRecallRemainS);
        setIIsExpiredSoon(this.iIsExpiredSoon);
        setIValidDayRemain(this.iValidDayRemain);
    }

    /**
     * Argument order matches tag order 0 to 7; swapping lJoinTime and lEndTime, both long, or any
     * two of the trailing ints, still compiles, so call sites need care.
     */
    public NobleInfo(long lUid, int iNobleLevel, long lJoinTime, long lEndTime, int iNobleType, int iRecallRemainS, int iIsExpiredSoon, int iValidDayRemain) {
        setLUid(lUid);
        setINobleLevel(iNobleLevel);
        setLJoinTime(lJoinTime);
        setLEndTime(lEndTime);
        setINobleType(iNobleType);
        setIRecallRemainS(iRecallRemainS);
        setIIsExpiredSoon(iIsExpiredSoon);
        setIValidDayRemain(iValidDayRemain);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getINobleLevel() {
        return this.iNobleLevel;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    public long getLJoinTime() {
        return this.lJoinTime;
    }

    public void setLJoinTime(long lJoinTime) {
        this.lJoinTime = lJoinTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getINobleType() {
        return this.iNobleType;
    }

    public void setINobleType(int iNobleType) {
        this.iNobleType = iNobleType;
    }

    public int getIRecallRemainS() {
        return this.iRecallRemainS;
    }

    public void setIRecallRemainS(int iRecallRemainS) {
        this.iRecallRemainS = iRecallRemainS;
    }

    public int getIIsExpiredSoon() {
        return this.iIsExpiredSoon;
    }

    public void setIIsExpiredSoon(int iIsExpiredSoon) {
        this.iIsExpiredSoon = iIsExpiredSoon;
    }

    public int getIValidDayRemain() {
        return this.iValidDayRemain;
    }

    public void setIValidDayRemain(int iValidDayRemain) {
        this.iValidDayRemain = iValidDayRemain;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NobleInfo nobleInfo = (NobleInfo) obj;
        return JceUtil.a(this.lUid, nobleInfo.lUid) && JceUtil.a(this.iNobleLevel, nobleInfo.iNobleLevel) && JceUtil.a(this.lJoinTime, nobleInfo.lJoinTime) && JceUtil.a(this.lEndTime, nobleInfo.lEndTime) && JceUtil.a(this.iNobleType, nobleInfo.iNobleType) && JceUtil.a(this.iRecallRemainS, nobleInfo.iRecallRemainS) && JceUtil.a(this.iIsExpiredSoon, nobleInfo.iIsExpiredSoon) && JceUtil.a(this.iValidDayRemain, nobleInfo.iValidDayRemain);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.iNobleLevel), JceUtil.a(this.lJoinTime), JceUtil.a(this.lEndTime), JceUtil.a(this.iNobleType), JceUtil.a(this.iRecallRemainS), JceUtil.a(this.iIsExpiredSoon), JceUtil.a(this.iValidDayRemain)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (NobleInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.iNobleLevel, 1);
        jceOutputStream.a(this.lJoinTime, 2);
        jceOutputStream.a(this.lEndTime, 3);
        jceOutputStream.a(this.iNobleType, 4);
        jceOutputStream.a(this.iRecallRemainS, 5);
        jceOutputStream.a(this.iIsExpiredSoon, 6);
        jceOutputStream.a(this.iValidDayRemain, 7);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setINobleLevel(jceInputStream.a(this.iNobleLevel, 1, false));
        setLJoinTime(jceInputStream.a(this.lJoinTime, 2, false));
        setLEndTime(jceInputStream.a(this.lEndTime, 3, false));
        setINobleType(jceInputStream.a(this.iNobleType, 4, false));
        setIRecallRemainS(jceInputStream.a(this.iRecallRemainS, 5, false));
        setIIsExpiredSoon(jceInputStream.a(this.iIsExpiredSoon, 6, false));
        setIValidDayRemain(jceInputStream.a(this.iValidDayRemain, 7, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.a(this.lJoinTime, "lJoinTime");
        jceDisplayer.a(this.lEndTime, "lEndTime");
        jceDisplayer.a(this.iNobleType, "iNobleType");
        jceDisplayer.a(this.iRecallRemainS, "iRecallRemainS");
        jceDisplayer.a(this.iIsExpiredSoon, "iIsExpiredSoon");
        jceDisplayer.a(this.iValidDayRemain, "iValidDayRemain");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Fixed type name string, distinct from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Nimo.NobleInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.NobleInfo";
    }
}
