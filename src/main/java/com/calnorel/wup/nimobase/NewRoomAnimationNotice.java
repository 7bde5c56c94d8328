/*
 * Carries a room animation notice made of three animation contents, a type number, a data string,
 * a room id, a background text color and rich text. It is encoded to and from a JCE stream and
 * sent through Android Parcels as that encoded byte array. writeTo assigns numbers 0 to 7 in field
 * order and readFrom reads the same numbers back, so a new field needs a matching number in both
 * and a label in display. readFrom depends on four static cache instances, created when first
 * found null, which it hands to the stream for each nested field.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NewRoomAnimationNotice extends JceStruct implements Parcelable, Cloneable {
    public AnimationContent tAdrAnimContent;
    public AnimationContent tIosAnimContent;
    public AnimationContent tWebAnimContent;
    public int iType;
    public String sData;
    public long lRoomId;
    public String sTextBgColor;
    public RichText tRichText;

    /**
     * The nested contents and the rich text start null, the type and room id start at zero and the
     * strings start empty; the setter calls then store those same values again.
     */
    public NewRoomAnimationNotice() {
        this.tAdrAnimContent = null;
        this.tIosAnimContent = null;
        this.tWebAnimContent = null;
        this.iType = 0;
        this.sData = "";
        this.lRoomId = 0L;
        this.sTextBgColor = "";
        this.tRichText = null;
        this.setTAdrAnimContent(this.tAdrAnimContent);
        this.setTIosAnimContent(this.tIosAnimContent);
        this.setTWebAnimContent(this.tWebAnimContent);
        this.setIType(this.iType);
        this.setSData(this.sData);
        this.setLRoomId(this.lRoomId);
        this.setSTextBgColor(this.sTextBgColor);
        this.setTRichText(this.tRichText);
    }

    /**
     * Every field is first given its default and then overwritten through its setter with the
     * argument as given, so null struct arguments stay null.
     */
    public NewRoomAnimationNotice(final AnimationContent tAdrAnimContent, final AnimationContent tIosAnimContent, final AnimationContent tWebAnimContent, final int iType, final String sData, final long lRoomId, final String sTextBgColor, final RichText tRichText) {
        this.tAdrAnimContent = null;
        this.tIosAnimContent = null;
        this.tWebAnimContent = null;
        this.iType = 0;
        this.sData = "";
        this.lRoomId = 0L;
        this.sTextBgColor = "";
        this.tRichText = null;
        this.setTAdrAnimContent(tAdrAnimContent);
        this.setTIosAnimContent(tIosAnimContent);
        this.setTWebAnimContent(tWebAnimContent);
        this.setIType(iType);
        this.setSData(sData);
        this.setLRoomId(lRoomId);
        this.setSTextBgColor(sTextBgColor);
        this.setTRichText(tRichText);
    }

    public AnimationContent getTAdrAnimContent() {
        return this.tAdrAnimContent;
    }

    public void setTAdrAnimContent(final AnimationContent tAdrAnimContent) {
        this.tAdrAnimContent = tAdrAnimContent;
    }

    public AnimationContent getTIosAnimContent() {
        return this.tIosAnimContent;
    }

    public void setTIosAnimContent(final AnimationContent tIosAnimContent) {
        this.tIosAnimContent = tIosAnimContent;
    }

    public AnimationContent getTWebAnimContent() {
        return this.tWebAnimContent;
    }

    public void setTWebAnimContent(final AnimationContent tWebAnimContent) {
        this.tWebAnimContent = tWebAnimContent;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(final int iType) {
        this.iType = iType;
    }

    public String getSData() {
        return this.sData;
    }

    public void setSData(final String sData) {
        this.sData = sData;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSTextBgColor() {
        return this.sTextBgColor;
    }

    public void setSTextBgColor(final String sTextBgColor) {
        this.sTextBgColor = sTextBgColor;
    }

    public RichText getTRichText() {
        return this.tRichText;
    }

    public void setTRichText(final RichText tRichText) {
        this.tRichText = tRichText;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact same runtime class can be equal, and equality needs every one of the
        // eight JceUtil checks below to pass, nested structs included.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final NewRoomAnimationNotice newRoomAnimationNotice = (NewRoomAnimationNotice)o;
        return JceUtil.a(this.tAdrAnimContent, newRoomAnimationNotice.tAdrAnimContent) && JceUtil.a(this.tIosAnimContent, newRoomAnimationNotice.tIosAnimContent) && JceUtil.a(this.tWebAnimContent, newRoomAnimationNotice.tWebAnimContent) && JceUtil.a(this.iType, newRoomAnimationNotice.iType) && JceUtil.a(this.sData, newRoomAnimationNotice.sData) && JceUtil.a(this.lRoomId, newRoomAnimationNotice.lRoomId) && JceUtil.a(this.sTextBgColor, newRoomAnimationNotice.sTextBgColor) && JceUtil.a(this.tRichText, newRoomAnimationNotice.tRichText);
    }

    public int hashCode() {
        // One JceUtil value per field, in the same order as equals, is combined through
        // Arrays.hashCode.
        return Arrays.hashCode(new int[] { JceUtil.a(this.tAdrAnimContent), JceUtil.a(this.tIosAnimContent), JceUtil.a(this.tWebAnimContent), JceUtil.a(this.iType), JceUtil.a(this.sData), JceUtil.a(this.lRoomId), JceUtil.a(this.sTextBgColor), JceUtil.a(this.tRichText) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    /**
     * Nested structs and strings are written only when non-null, while iType and lRoomId are
     * primitives with no null check, so numbers 3 and 5 are written on every call.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.tAdrAnimContent != null) {
            jceOutputStream.a(this.tAdrAnimContent, 0);
        }
        if (this.tIosAnimContent != null) {
            jceOutputStream.a(this.tIosAnimContent, 1);
        }
        if (this.tWebAnimContent != null) {
            jceOutputStream.a(this.tWebAnimContent, 2);
        }
        jceOutputStream.a(this.iType, 3);
        if (this.sData != null) {
            jceOutputStream.c(this.sData, 4);
        }
        jceOutputStream.a(this.lRoomId, 5);
        if (this.sTextBgColor != null) {
            jceOutputStream.c(this.sTextBgColor, 6);
        }
        if (this.tRichText != null) {
            jceOutputStream.a(this.tRichText, 7);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // The cache is created on the first read that finds it null and is then reused by later
        // reads on any instance, because it is static.
        if (NewRoomAnimationNotice.cache_tAdrAnimContent == null) {
            NewRoomAnimationNotice.cache_tAdrAnimContent = new AnimationContent();
        }
        this.setTAdrAnimContent((AnimationContent)jceInputStream.b(NewRoomAnimationNotice.cache_tAdrAnimContent, 0, false));
        if (NewRoomAnimationNotice.cache_tIosAnimContent == null) {
            NewRoomAnimationNotice.cache_tIosAnimContent = new AnimationContent();
        }
        this.setTIosAnimContent((AnimationContent)jceInputStream.b(NewRoomAnimationNotice.cache_tIosAnimContent, 1, false));
        if (NewRoomAnimationNotice.cache_tWebAnimContent == null) {
            NewRoomAnimationNotice.cache_tWebAnimContent = new AnimationContent();
        }
        this.setTWebAnimContent((AnimationContent)jceInputStream.b(NewRoomAnimationNotice.cache_tWebAnimContent, 2, false));
        // The current iType and lRoomId are passed along with their numbers; for an instance built
        // by decodeParcel, both are 0 at this point.
        this.setIType(jceInputStream.a(this.iType, 3, false));
        // Strings use numbers 4 and 6, matching writeTo, and each result goes through its setter.
        this.setSData(jceInputStream.a(4, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 5, false));
        this.setSTextBgColor(jceInputStream.a(6, false));
        // Rich text follows the same lazy cache pattern as the animation contents, with number 7.
        if (NewRoomAnimationNotice.cache_tRichText == null) {
            NewRoomAnimationNotice.cache_tRichText = new RichText();
        }
        this.setTRichText((RichText)jceInputStream.b(NewRoomAnimationNotice.cache_tRichText, 7, false));
    }

    public void display(final StringBuilder sb, final int n) {
        // Labels follow the field names in the same order as numbers 0 to 7.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.tAdrAnimContent, "tAdrAnimContent");
        jceDisplayer.a(this.tIosAnimContent, "tIosAnimContent");
        jceDisplayer.a(this.tWebAnimContent, "tWebAnimContent");
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a(this.sData, "sData");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sTextBgColor, "sTextBgColor");
        jceDisplayer.a(this.tRichText, "tRichText");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the parcel receives only the writeTo encoding, as one byte array.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.NewRoomAnimationNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NewRoomAnimationNotice";
    }
    /**
     * The raw Creator cast lets this untyped anonymous class serve as
     * Creator<NewRoomAnimationNotice>. createFromParcel and newArray forward to the typed helpers
     * below.
     */
    public static final Creator<NewRoomAnimationNotice> CREATOR = (Creator)new Creator() {
        public Object createFromParcel(final Parcel parcel) {
            return this.decodeParcel(parcel);
        }

        public Object[] newArray(final int n) {
            return this.createArray(n);
        }

        // Decoding starts from a no-argument instance, so its defaults are the current iType and
        // lRoomId values that readFrom passes to the stream.
        public NewRoomAnimationNotice decodeParcel(final Parcel parcel) {
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            final NewRoomAnimationNotice newRoomAnimationNotice = new NewRoomAnimationNotice();
            newRoomAnimationNotice.readFrom(jceInputStream);
            return newRoomAnimationNotice;
        }

        public NewRoomAnimationNotice[] createArray(final int n) {
            return new NewRoomAnimationNotice[n];
        }
    };
    /**
     * Static caches, one for each nested field, are shared by all instances, filled only in
     * readFrom and never used by writeTo.
     */
    static AnimationContent cache_tAdrAnimContent = null;
    static AnimationContent cache_tIosAnimContent = null;
    static AnimationContent cache_tWebAnimContent = null;
    static RichText cache_tRichText = null;
}
