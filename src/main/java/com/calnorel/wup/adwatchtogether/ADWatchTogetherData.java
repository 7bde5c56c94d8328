/*
 * Holds one record of eight fields (version, slot code, image and video URLs, broadcast text and
 * title, video length in milliseconds and anchor id) and converts it between JCE byte form and
 * Android Parcels. writeTo and readFrom walk the fields in the same order with the same position
 * numbers 0 to 7. writeToParcel and CREATOR reuse them by wrapping the whole encoded record in a
 * single byte array. equals, hashCode and display cover the same eight fields, so a new field has
 * to be added to all of them together.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherData
extends JceStruct
implements Parcelable, Cloneable {

    public int iVersion = 0;
    public String sSlotCode = "";
    public String sImageURL = "";
    public String sVideoURL = "";
    public String sBroadcastText = "";
    /**
     * An int of milliseconds tops out at 2,147,483,647, roughly 24.8 days of video.
     */
    public int iVideoDurationMs = 0;
    public long lAnchorUID = 0L;
    public String sBroadcastTitle = "";
    
    /**
     * Android finds this public static field by name to rebuild objects, and it expects exactly
     * the one byte array that writeToParcel writes.
     */
    public static final Parcelable.Creator<ADWatchTogetherData> CREATOR = new Parcelable.Creator<ADWatchTogetherData>() {
        @Override
        public ADWatchTogetherData createFromParcel(final Parcel p) {
            return unpackParcel(p);
        }

        @Override
        public ADWatchTogetherData[] newArray(final int n) {
            return createArray(n);
        }

        // Takes the array back with createByteArray, gives it to a fresh input stream and fills a
        // new object through readFrom, so the field layout here is whatever readFrom and writeTo
        // agree on.
        public ADWatchTogetherData unpackParcel(final Parcel source) {
            final byte[] array = source.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(array);
            final ADWatchTogetherData struct = new ADWatchTogetherData();
            struct.readFrom(jceInputStream);
            return struct;
        }

        // Java fills the new array with nulls; callers fill the slots themselves.
        public ADWatchTogetherData[] createArray(final int size) {
            return new ADWatchTogetherData[size];
        }
    };
    
    /**
     * Feeds each field's initializer back through its setter, so a new object holds 0 for the
     * numbers and empty strings for the text; the literal 0 for iVersion equals its initializer.
     */
    public ADWatchTogetherData() {
        this.setIVersion(0);
        this.setSSlotCode(this.sSlotCode);
        this.setSImageURL(this.sImageURL);
        this.setSVideoURL(this.sVideoURL);
        this.setSBroadcastText(this.sBroadcastText);
        this.setIVideoDurationMs(this.iVideoDurationMs);
        this.setLAnchorUID(this.lAnchorUID);
        this.setSBroadcastTitle(this.sBroadcastTitle);
    }
    
    /**
     * Stores the arguments as given with no checks; null strings are accepted, and writeTo later
     * leaves them out.
     */
    public ADWatchTogetherData(final int iVersion, final String sSlotCode, final String sImageURL, final String sVideoURL, final String sBroadcastText, final int iVideoDurationMs, final long lAnchorUID, final String sBroadcastTitle) {
        this.setIVersion(iVersion);
        this.setSSlotCode(sSlotCode);
        this.setSImageURL(sImageURL);
        this.setSVideoURL(sVideoURL);
        this.setSBroadcastText(sBroadcastText);
        this.setIVideoDurationMs(iVideoDurationMs);
        this.setLAnchorUID(lAnchorUID);
        this.setSBroadcastTitle(sBroadcastTitle);
    }

    public int getIVersion() {
        return iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public String getSSlotCode() {
        return sSlotCode;
    }

    public void setSSlotCode(String sSlotCode) {
        this.sSlotCode = sSlotCode;
    }

    public String getSImageURL() {
        return sImageURL;
    }

    public void setSImageURL(String sImageURL) {
        this.sImageURL = sImageURL;
    }

    public String getSVideoURL() {
        return sVideoURL;
    }

    public void setSVideoURL(String sVideoURL) {
        this.sVideoURL = sVideoURL;
    }

    public String getSBroadcastText() {
        return sBroadcastText;
    }

    public void setSBroadcastText(String sBroadcastText) {
        this.sBroadcastText = sBroadcastText;
    }

    public int getIVideoDurationMs() {
        return iVideoDurationMs;
    }

    public void setIVideoDurationMs(int iVideoDurationMs) {
        this.iVideoDurationMs = iVideoDurationMs;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public String getSBroadcastTitle() {
        return sBroadcastTitle;
    }

    public void setSBroadcastTitle(String sBroadcastTitle) {
        this.sBroadcastTitle = sBroadcastTitle;
    }
    
    /**
     * Needs exactly the same runtime class, so an instance of a subclass never equals an instance
     * of this class, even with identical fields.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        final boolean b2 = true;
        if (this == o) {
            return b2;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ADWatchTogetherData other = (ADWatchTogetherData)o;
        // The pairs are checked in writeTo order and the && chain stops at the first call that
        // returns false.
        final boolean b3 = JceUtil.a(this.iVersion, other.iVersion) && JceUtil.a(this.sSlotCode, other.sSlotCode) && JceUtil.a(this.sImageURL, other.sImageURL) && JceUtil.a(this.sVideoURL, other.sVideoURL) && JceUtil.a(this.sBroadcastText, other.sBroadcastText) && JceUtil.a(this.iVideoDurationMs, other.iVideoDurationMs) && JceUtil.a(this.lAnchorUID, other.lAnchorUID) && JceUtil.a(this.sBroadcastTitle, other.sBroadcastTitle);
        // b4 stays false unless every check in b3 held; b and b2 are only constant true values.
        boolean b4 = false;
        if (b3) {
            b4 = b;
        }
        return b4;
    }
    
    /**
     * Arrays.hashCode depends on element order, so this array keeps the equals order; a field
     * added to equals must also go here, or two equal objects could get different hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iVersion), JceUtil.a(this.sSlotCode), JceUtil.a(this.sImageURL), JceUtil.a(this.sVideoURL), JceUtil.a(this.sBroadcastText), JceUtil.a(this.iVideoDurationMs), JceUtil.a(this.lAnchorUID), JceUtil.a(this.sBroadcastTitle)});
    }
    
    /**
     * Returns null rather than throwing if CloneNotSupportedException occurs, so a caller must
     * check the result before using it.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    /**
     * Fields go out in rising numbers 0 to 7. The three number fields are always written, while
     * each string is written only when it is not null, so a null string leaves its number absent
     * from the bytes.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iVersion, 0);
        if (this.sSlotCode != null) {
            jceOutputStream.c(this.sSlotCode, 1);
        }
        if (this.sImageURL != null) {
            jceOutputStream.c(this.sImageURL, 2);
        }
        if (this.sVideoURL != null) {
            jceOutputStream.c(this.sVideoURL, 3);
        }
        if (this.sBroadcastText != null) {
            jceOutputStream.c(this.sBroadcastText, 4);
        }
        jceOutputStream.a(this.iVideoDurationMs, 5);
        jceOutputStream.a(this.lAnchorUID, 6);
        if (this.sBroadcastTitle != null) {
            jceOutputStream.c(this.sBroadcastTitle, 7);
        }
    }
    
    /**
     * Reads each field back under the number writeTo used for it, and every read passes false. The
     * number fields also hand over their current value, while the string reads take only the
     * number.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setIVersion(jceInputStream.a(this.iVersion, 0, false));
        this.setSSlotCode(jceInputStream.a(1, false));
        this.setSImageURL(jceInputStream.a(2, false));
        this.setSVideoURL(jceInputStream.a(3, false));
        this.setSBroadcastText(jceInputStream.a(4, false));
        this.setIVideoDurationMs(jceInputStream.a(this.iVideoDurationMs, 5, false));
        this.setLAnchorUID(jceInputStream.a(this.lAnchorUID, 6, false));
        this.setSBroadcastTitle(jceInputStream.a(7, false));
    }
    
    /**
     * Hands each field, paired with its own name, to one JceDisplayer built over sb and n, in the
     * same order as writeTo.
     */
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iVersion, "iVersion");
        jceDisplayer.a(this.sSlotCode, "sSlotCode");
        jceDisplayer.a(this.sImageURL, "sImageURL");
        jceDisplayer.a(this.sVideoURL, "sVideoURL");
        jceDisplayer.a(this.sBroadcastText, "sBroadcastText");
        jceDisplayer.a(this.iVideoDurationMs, "iVideoDurationMs");
        jceDisplayer.a(this.lAnchorUID, "lAnchorUID");
        jceDisplayer.a(this.sBroadcastTitle, "sBroadcastTitle");
    }
    
    /**
     * Zero means the parcel carries no file descriptors or other special objects, only the plain
     * byte array.
     */
    public int describeContents() {
        return 0;
    }
    
    /**
     * Encodes the whole record and writes it as a single byte array; the flags n are ignored, and
     * createFromParcel must read back exactly one array.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    /**
     * A short dotted name, unlike fullClassName below, which gives the Java package path.
     */
    public String className() {
        return "Nimo.ADWatchTogetherData";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherData";
    }
}
