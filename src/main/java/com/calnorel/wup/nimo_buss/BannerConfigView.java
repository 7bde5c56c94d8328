/*
 * Holds one banner's configuration as sixteen public fields and moves it between the tagged Jce
 * stream form and an Android Parcel. writeTo gives each field a fixed tag from 0 to 15 in
 * declaration order, and readFrom reads the same tags back through the setters, so the two methods
 * must stay in step. Parcelling wraps that stream: writeToParcel stores the encoded bytes as one
 * byte array, and CREATOR decodes that array into a fresh default instance. equals, hashCode and
 * display walk the same sixteen fields in the same order.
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

public class BannerConfigView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Every field starts at 0 or the empty string rather than null, so writeTo emits all sixteen
     * tags for a freshly built instance; passing null to a string setter makes that string's tag
     * drop out of the output.
     */
    public int id = 0;
    public int bannerType = 0;
    public String title = "";
    public String udbId = "";
    public String countryCode = "";
    public String appImg = "";
    public String pcImg = "";
    public String url = "";
    public int timeType = 0;
    public long beginTime = 0;
    public long endTime = 0;
    public String terminalType = "";
    public int templateType = 0;
    public String mStreamPkg = "";
    public int businessType = 0;
    public long roomId = 0;

    public int getId() {
        return this.id;
    }

    /**
     * Setters store the value as given, with no range or null check; both constructors and
     * readFrom set every field through them.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getBannerType() {
        return this.bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUdbId() {
        return this.udbId;
    }

    public void setUdbId(String udbId) {
        this.udbId = udbId;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAppImg() {
        return this.appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getPcImg() {
        return this.pcImg;
    }

    public void setPcImg(String pcImg) {
        this.pcImg = pcImg;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimeType() {
        return this.timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Each setter receives the field's own initializer value, so the default instance ends with
     * zeros and empty strings; CREATOR builds this instance before readFrom overwrites its fields.
     */
    public BannerConfigView() {
        setId(this.id);
        setBannerType(this.bannerType);
        setTitle(this.title);
        setUdbId(this.udbId);
        setCountryCode(this.countryCode);
        setAppImg(this.appImg);
        setPcImg(this.pcImg);
        setUrl(this.url);
        setTimeType(this.timeType);
        setBeginTime(this.beginTime);
        setEndTime(this.endTime);
        setTerminalType(this.terminalType);
        setTemplateType(this.templateType);
        setMStreamPkg(this.mStreamPkg);
        setBusinessType(this.businessType);
        setRoomId(this.roomId);
    }

    /**
     * Arguments follow tag order 0 to 15; null strings are stored as given and make writeTo leave
     * out those tags.
     */
    public BannerConfigView(int id, int bannerType, String title, String udbId, String countryCode, String appImg, String pcImg, String url, int timeType, long beginTime, long endTime, String terminalType, int templateType, String mStreamPkg, int businessType, long roomId) {
        setId(id);
        setBannerType(bannerType);
        setTitle(title);
        setUdbId(udbId);
        setCountryCode(countryCode);
        setAppImg(appImg);
        setPcImg(pcImg);
        setUrl(url);
        setTimeType(timeType);
        setBeginTime(beginTime);
        setEndTime(endTime);
        setTerminalType(terminalType);
        setTemplateType(templateType);
        setMStreamPkg(mStreamPkg);
        setBusinessType(businessType);
        setRoomId(roomId);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance is never equal to a BannerConfigView,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerConfigView bannerConfigView = (BannerConfigView) o;
        // Returns false at the first of the sixteen field pairs whose JceUtil check fails; a field
        // added to the class must be added here and in hashCode to keep the two consistent.
        if (!JceUtil.a(this.id, bannerConfigView.id) || !JceUtil.a(this.bannerType, bannerConfigView.bannerType) || !JceUtil.a(this.title, bannerConfigView.title) || !JceUtil.a(this.udbId, bannerConfigView.udbId) || !JceUtil.a(this.countryCode, bannerConfigView.countryCode) || !JceUtil.a(this.appImg, bannerConfigView.appImg) || !JceUtil.a(this.pcImg, bannerConfigView.pcImg) || !JceUtil.a(this.url, bannerConfigView.url) || !JceUtil.a(this.timeType, bannerConfigView.timeType) || !JceUtil.a(this.beginTime, bannerConfigView.beginTime) || !JceUtil.a(this.endTime, bannerConfigView.endTime) || !JceUtil.a(this.terminalType, bannerConfigView.terminalType) || !JceUtil.a(this.templateType, bannerConfigView.templateType) || !JceUtil.a(this.mStreamPkg, bannerConfigView.mStreamPkg) || !JceUtil.a(this.businessType, bannerConfigView.businessType) || !JceUtil.a(this.roomId, bannerConfigView.roomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Packs one int per field, in declaration order, into an array for Arrays.hashCode, which
        // weights by position: for example [1,2] hashes to 31*(31*1+1)+2 = 994 while [2,1] gives
        // 1024, so reordering the entries changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.bannerType), JceUtil.a(this.title), JceUtil.a(this.udbId), JceUtil.a(this.countryCode), JceUtil.a(this.appImg), JceUtil.a(this.pcImg), JceUtil.a(this.url), JceUtil.a(this.timeType), JceUtil.a(this.beginTime), JceUtil.a(this.endTime), JceUtil.a(this.terminalType), JceUtil.a(this.templateType), JceUtil.a(this.mStreamPkg), JceUtil.a(this.businessType), JceUtil.a(this.roomId)});
    }

    public Object clone() {
        try {
            // If cloning is refused, the caller gets null rather than an exception, so the result
            // must be checked before use.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags are fixed positions in the encoded form, with id at 0 and roomId at 15, and
        // readFrom must ask for the same numbers.
        jceOutputStream.a(this.id, 0);
        jceOutputStream.a(this.bannerType, 1);
        // String fields are written only when non-null, so a null title leaves tag 2 absent;
        // numeric fields at tags 0, 1, 8 to 10, 12, 14 and 15 are always written.
        if (this.title != null) {
            jceOutputStream.c(this.title, 2);
        }
        if (this.udbId != null) {
            jceOutputStream.c(this.udbId, 3);
        }
        if (this.countryCode != null) {
            jceOutputStream.c(this.countryCode, 4);
        }
        if (this.appImg != null) {
            jceOutputStream.c(this.appImg, 5);
        }
        if (this.pcImg != null) {
            jceOutputStream.c(this.pcImg, 6);
        }
        if (this.url != null) {
            jceOutputStream.c(this.url, 7);
        }
        jceOutputStream.a(this.timeType, 8);
        jceOutputStream.a(this.beginTime, 9);
        jceOutputStream.a(this.endTime, 10);
        if (this.terminalType != null) {
            jceOutputStream.c(this.terminalType, 11);
        }
        jceOutputStream.a(this.templateType, 12);
        if (this.mStreamPkg != null) {
            jceOutputStream.c(this.mStreamPkg, 13);
        }
        jceOutputStream.a(this.businessType, 14);
        jceOutputStream.a(this.roomId, 15);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass the field's current value along with the tag, while string reads pass
        // only the tag; every result goes through the matching setter.
        setId(jceInputStream.a(this.id, 0, false));
        setBannerType(jceInputStream.a(this.bannerType, 1, false));
        setTitle(jceInputStream.a(2, false));
        setUdbId(jceInputStream.a(3, false));
        setCountryCode(jceInputStream.a(4, false));
        setAppImg(jceInputStream.a(5, false));
        setPcImg(jceInputStream.a(6, false));
        setUrl(jceInputStream.a(7, false));
        setTimeType(jceInputStream.a(this.timeType, 8, false));
        setBeginTime(jceInputStream.a(this.beginTime, 9, false));
        setEndTime(jceInputStream.a(this.endTime, 10, false));
        setTerminalType(jceInputStream.a(11, false));
        setTemplateType(jceInputStream.a(this.templateType, 12, false));
        setMStreamPkg(jceInputStream.a(13, false));
        setBusinessType(jceInputStream.a(this.businessType, 14, false));
        setRoomId(jceInputStream.a(this.roomId, 15, false));
    }

    public void display(StringBuilder sb, int i) {
        // Hands sb and i to a new JceDisplayer, then adds each field under its own name in
        // declaration order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.id, "id");
        jceDisplayer.a(this.bannerType, "bannerType");
        jceDisplayer.a(this.title, "title");
        jceDisplayer.a(this.udbId, "udbId");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.appImg, "appImg");
        jceDisplayer.a(this.pcImg, "pcImg");
        jceDisplayer.a(this.url, "url");
        jceDisplayer.a(this.timeType, "timeType");
        jceDisplayer.a(this.beginTime, "beginTime");
        jceDisplayer.a(this.endTime, "endTime");
        jceDisplayer.a(this.terminalType, "terminalType");
        jceDisplayer.a(this.templateType, "templateType");
        jceDisplayer.a(this.mStreamPkg, "mStreamPkg");
        jceDisplayer.a(this.businessType, "businessType");
        jceDisplayer.a(this.roomId, "roomId");
    }

    public int describeContents() {
        // 0 means the parcel carries no file descriptors; the payload is only a byte array.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The whole struct is encoded through writeTo first and then written as one byte array;
        // the flags argument i is not read.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<BannerConfigView> CREATOR = new Parcelable.Creator<BannerConfigView>() {
        public BannerConfigView createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: reads the byte array, loads it into a new input stream and
            // fills a default instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            BannerConfigView bannerConfigView = new BannerConfigView();
            bannerConfigView.readFrom(jceInputStream);
            return bannerConfigView;
        }

        public BannerConfigView[] newArray(int i) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new BannerConfigView[i];
        }
    };

    public String fullClassName() {
        // fullClassName gives the Java package path, while className below gives a shorter dotted
        // name with a NimoBuss prefix.
        return "com.calnorel.wup.nimo_buss.BannerConfigView";
    }

    public String className() {
        return "NimoBuss.BannerConfigView";
    }
}
