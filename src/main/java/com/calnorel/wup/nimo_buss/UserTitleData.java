package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Title data for one user, holding one long and five strings. The default constructor sets every
 * string to the empty string, not null.
 */
public class UserTitleData extends JceStruct implements Parcelable, Cloneable {
    public long lUid;
    public String iBgColor;
    public String iTextColor;
    public String sIcon;
    public String sTitleDesc;
    public String sBusinessCardIcon;

    public UserTitleData() {
        this.lUid = 0L;
        this.iBgColor = "";
        this.iTextColor = "";
        this.sIcon = "";
        this.sTitleDesc = "";
        this.sBusinessCardIcon = "";
        setLUid(this.lUid);
        setIBgColor(this.iBgColor);
        setITextColor(this.iTextColor);
        setSIcon(this.sIcon);
        setSTitleDesc(this.sTitleDesc);
        setSBusinessCardIcon(this.sBusinessCardIcon);
    }

    /**
     * Arguments are stored in declaration order: lUid, iBgColor, iTextColor, sIcon, sTitleDesc,
     * sBusinessCardIcon. Null strings are kept as given, and writeTo then leaves those fields out.
     */
    public UserTitleData(long j, String str, String str2, String str3, String str4, String str5) {
        this.lUid = 0L;
        this.iBgColor = "";
        this.iTextColor = "";
        this.sIcon = "";
        this.sTitleDesc = "";
        this.sBusinessCardIcon = "";
        setLUid(j);
        setIBgColor(str);
        setITextColor(str2);
        setSIcon(str3);
        setSTitleDesc(str4);
        setSBusinessCardIcon(str5);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public String getIBgColor() {
        return this.iBgColor;
    }

    public void setIBgColor(String str) {
        this.iBgColor = str;
    }

    public String getITextColor() {
        return this.iTextColor;
    }

    public void setITextColor(String str) {
        this.iTextColor = str;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String str) {
        this.sIcon = str;
    }

    public String getSTitleDesc() {
        return this.sTitleDesc;
    }

    public void setSTitleDesc(String str) {
        this.sTitleDesc = str;
    }

    public String getSBusinessCardIcon() {
        return this.sBusinessCardIcon;
    }

    public void setSBusinessCardIcon(String str) {
        this.sBusinessCardIcon = str;
    }

    /**
     * All six fields take part. hashCode hashes the same six, so a field added to one method must
     * be added to the other to keep equal objects at equal hashes.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserTitleData userTitleData = (UserTitleData) obj;
        return JceUtil.a(this.lUid, userTitleData.lUid) && JceUtil.a((Object) this.iBgColor, (Object) userTitleData.iBgColor) && JceUtil.a((Object) this.iTextColor, (Object) userTitleData.iTextColor) && JceUtil.a((Object) this.sIcon, (Object) userTitleData.sIcon) && JceUtil.a((Object) this.sTitleDesc, (Object) userTitleData.sTitleDesc) && JceUtil.a((Object) this.sBusinessCardIcon, (Object) userTitleData.sBusinessCardIcon);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a((Object) this.iBgColor), JceUtil.a((Object) this.iTextColor), JceUtil.a((Object) this.sIcon), JceUtil.a((Object) this.sTitleDesc), JceUtil.a((Object) this.sBusinessCardIcon)});
    }

    /**
     * This is a shallow copy, so the clone shares the same String objects, which cannot change. It
     * returns null if super.clone throws.
     */
    @Override
    public Object clone() {
        try {
            return (UserTitleData) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * lUid is always written under 0. Each string is written under 1 to 5 only when it is not
     * null. These numbers must match readFrom one for one, for example sIcon under 3 on both
     * sides.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        String str = this.iBgColor;
        if (str != null) {
            jceOutputStream.c(str, 1);
        }
        String str2 = this.iTextColor;
        if (str2 != null) {
            jceOutputStream.c(str2, 2);
        }
        String str3 = this.sIcon;
        if (str3 != null) {
            jceOutputStream.c(str3, 3);
        }
        String str4 = this.sTitleDesc;
        if (str4 != null) {
            jceOutputStream.c(str4, 4);
        }
        String str5 = this.sBusinessCardIcon;
        if (str5 != null) {
            jceOutputStream.c(str5, 5);
        }
    }

    /**
     * Only lUid passes its current value to the read call. The string reads take just the number
     * and the false flag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setIBgColor(jceInputStream.a(1, false));
        setITextColor(jceInputStream.a(2, false));
        setSIcon(jceInputStream.a(3, false));
        setSTitleDesc(jceInputStream.a(4, false));
        setSBusinessCardIcon(jceInputStream.a(5, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iBgColor, "iBgColor");
        jceDisplayer.a(this.iTextColor, "iTextColor");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.sTitleDesc, "sTitleDesc");
        jceDisplayer.a(this.sBusinessCardIcon, "sBusinessCardIcon");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. All six fields travel as one byte array built by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<UserTitleData> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // The result always starts from the no-argument constructor, whose strings are empty,
        // before readFrom sets each field.
        public UserTitleData readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UserTitleData userTitleData = new UserTitleData();
            userTitleData.readFrom(jceInputStream);
            return userTitleData;
        }

        public UserTitleData[] createArray(int i) {
            return new UserTitleData[i];
        }
    };

    /**
     * The prefix here is Nimo, unlike the NimoBuss prefix returned by the other structs in this
     * package.
     */
    public String className() {
        return "Nimo.UserTitleData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserTitleData";
    }
}
