/*
 * Holds eleven values (a room id, a map from integers to lists of CdnLineInfo, two lists of code
 * lines, a flag, four ints and a user id) and moves them between memory, a tagged stream and an
 * Android Parcel. writeTo passes each field to the output stream with tags 0 to 10, and readFrom
 * reads the same tags back in the same order. readFrom uses static sample collections for the map
 * and lists. The Parcel path wraps this: writeToParcel runs writeTo and stores the bytes as one
 * array, and CREATOR reads that array into a fresh instance through readFrom. equals and hashCode
 * cover the same eleven fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field is public and also reachable through a get/set pair. The setters store exactly what
 * they are given, so a map or list passed in is shared with the caller, not copied.
 */
public class RoomLineInfo extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0;
    /**
     * Stays null until set or read, and writeTo skips tag 1 while it is null.
     */
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo = null;
    public int iRecommendCode = 0;
    public ArrayList<CodeLine> vCodeLines = null;
    public ArrayList<CodeLine2> vCodeLines2 = null;
    /**
     * The only field whose initial value is true, so both the no-argument constructor and
     * readFromParcel's fresh instance start with it set.
     */
    public boolean bIfLiveInter = true;
    public int iBusinessType = 0;
    public int iWidth = 0;
    public int iHeight = 0;
    public long lUid = 0;
    public int iTemplateType = 0;

    /**
     * Passes each field's initial value back through its setter, so the result keeps the defaults:
     * zeros, null collections, and true for bIfLiveInter.
     */
    public RoomLineInfo() {
        setLRoomId(lRoomId);
        setMLineInfo(mLineInfo);
        setIRecommendCode(iRecommendCode);
        setVCodeLines(vCodeLines);
        setVCodeLines2(vCodeLines2);
        setBIfLiveInter(bIfLiveInter);
        setIBusinessType(iBusinessType);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setLUid(lUid);
        setITemplateType(iTemplateType);
    }

    /**
     * Stores the eleven arguments through their setters in declaration order, which is also tag
     * order. Null is accepted for any of the three collections.
     */
    public RoomLineInfo(
            long lRoomId,
            Map<Integer, ArrayList<CdnLineInfo>> mLineInfo,
            int iRecommendCode,
            ArrayList<CodeLine> vCodeLines,
            ArrayList<CodeLine2> vCodeLines2,
            boolean bIfLiveInter,
            int iBusinessType,
            int iWidth,
            int iHeight,
            long lUid,
            int iTemplateType
    ) {
        setLRoomId(lRoomId);
        setMLineInfo(mLineInfo);
        setIRecommendCode(iRecommendCode);
        setVCodeLines(vCodeLines);
        setVCodeLines2(vCodeLines2);
        setBIfLiveInter(bIfLiveInter);
        setIBusinessType(iBusinessType);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setLUid(lUid);
        setITemplateType(iTemplateType);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    public int getIRecommendCode() {
        return iRecommendCode;
    }

    public void setIRecommendCode(int iRecommendCode) {
        this.iRecommendCode = iRecommendCode;
    }

    public ArrayList<CodeLine> getVCodeLines() {
        return vCodeLines;
    }

    public void setVCodeLines(ArrayList<CodeLine> vCodeLines) {
        this.vCodeLines = vCodeLines;
    }

    public ArrayList<CodeLine2> getVCodeLines2() {
        return vCodeLines2;
    }

    public void setVCodeLines2(ArrayList<CodeLine2> vCodeLines2) {
        this.vCodeLines2 = vCodeLines2;
    }

    public boolean getBIfLiveInter() {
        return bIfLiveInter;
    }

    public void setBIfLiveInter(boolean bIfLiveInter) {
        this.bIfLiveInter = bIfLiveInter;
    }

    public int getIBusinessType() {
        return iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getITemplateType() {
        return iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // RoomLineInfo, even with identical field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomLineInfo other = (RoomLineInfo) obj;
        // The && chain stops at the first differing pair. It lists the same eleven fields as
        // hashCode, and both must change together so that equal objects keep equal hashes.
        return (JceUtil.a(lRoomId, other.lRoomId)
                && JceUtil.a(mLineInfo, other.mLineInfo)
                && JceUtil.a(iRecommendCode, other.iRecommendCode)
                && JceUtil.a(vCodeLines, other.vCodeLines)
                && JceUtil.a(vCodeLines2, other.vCodeLines2)
                && JceUtil.a(bIfLiveInter, other.bIfLiveInter)
                && JceUtil.a(iBusinessType, other.iBusinessType)
                && JceUtil.a(iWidth, other.iWidth)
                && JceUtil.a(iHeight, other.iHeight)
                && JceUtil.a(lUid, other.lUid)
                && JceUtil.a(iTemplateType, other.iTemplateType));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the values as 31 * result + value, starting from 1, so order
        // matters. For example, two values 2 and 5 give 31 * (31 + 2) + 5 = 1028.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lRoomId),
                JceUtil.a(mLineInfo),
                JceUtil.a(iRecommendCode),
                JceUtil.a(vCodeLines),
                JceUtil.a(vCodeLines2),
                JceUtil.a(bIfLiveInter),
                JceUtil.a(iBusinessType),
                JceUtil.a(iWidth),
                JceUtil.a(iHeight),
                JceUtil.a(lUid),
                JceUtil.a(iTemplateType)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned, so callers get an object or null, never that exception.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 to 10 follow declaration order and must match the tags in readFrom. Changing a
        // tag on only one side makes the two disagree.
        out.a(this.lRoomId, 0);
        // Each collection is null-checked, so no call is made for tags 1, 3 or 4 while it is null.
        // Primitive fields are always passed.
        if (this.mLineInfo != null) {
            out.a(this.mLineInfo, 1);
        }
        out.a(this.iRecommendCode, 2);
        if (this.vCodeLines != null) {
            out.a(this.vCodeLines, 3);
        }
        if (this.vCodeLines2 != null) {
            out.a(this.vCodeLines2, 4);
        }
        out.a(this.bIfLiveInter, 5);
        out.a(this.iBusinessType, 6);
        out.a(this.iWidth, 7);
        out.a(this.iHeight, 8);
        out.a(this.lUid, 9);
        out.a(this.iTemplateType, 10);
    }

    // Sample values that tell the input stream which element types to decode.
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo;
    static ArrayList<CodeLine> cache_vCodeLines;
    static ArrayList<CodeLine2> cache_vCodeLines2;

    @Override
    public void readFrom(JceInputStream in) {
        setLRoomId(in.a(this.lRoomId, 0, false));
        // Built on the first readFrom only, as key 0 mapped to a one-element list holding a
        // default CdnLineInfo. Because it is static, every later readFrom on any instance reuses
        // it.
        if (RoomLineInfo.cache_mLineInfo == null) {
            RoomLineInfo.cache_mLineInfo = new HashMap<>();
            Integer sampleKey = 0;
            ArrayList<CdnLineInfo> sampleLines = new ArrayList<>();
            CdnLineInfo sampleLine = new CdnLineInfo();
            sampleLines.add(sampleLine);
            RoomLineInfo.cache_mLineInfo.put(sampleKey, sampleLines);
        }
        // The returned Object is cast back to the map type. The generic cast is unchecked at run
        // time.
        setMLineInfo((Map<Integer, ArrayList<CdnLineInfo>>) in.a(RoomLineInfo.cache_mLineInfo, 1, false));
        setIRecommendCode(in.a(this.iRecommendCode, 2, false));
        // Same lazy pattern for both lists: each sample holds one default element and is created
        // once, then shared.
        if (RoomLineInfo.cache_vCodeLines == null) {
            RoomLineInfo.cache_vCodeLines = new ArrayList<>();
            CodeLine sampleCodeLine = new CodeLine();
            RoomLineInfo.cache_vCodeLines.add(sampleCodeLine);
        }
        setVCodeLines((ArrayList<CodeLine>) in.a(RoomLineInfo.cache_vCodeLines, 3, false));
        if (RoomLineInfo.cache_vCodeLines2 == null) {
            RoomLineInfo.cache_vCodeLines2 = new ArrayList<>();
            CodeLine2 sampleCodeLine2 = new CodeLine2();
            RoomLineInfo.cache_vCodeLines2.add(sampleCodeLine2);
        }
        setVCodeLines2((ArrayList<CodeLine2>) in.a(RoomLineInfo.cache_vCodeLines2, 4, false));
        // The primitive fields follow in tag order 5 to 10, the same order writeTo uses.
        setBIfLiveInter(in.a(this.bIfLiveInter, 5, false));
        setIBusinessType(in.a(this.iBusinessType, 6, false));
        setIWidth(in.a(this.iWidth, 7, false));
        setIHeight(in.a(this.iHeight, 8, false));
        setLUid(in.a(this.lUid, 9, false));
        setITemplateType(in.a(this.iTemplateType, 10, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.mLineInfo, "mLineInfo");
        displayer.a(this.iRecommendCode, "iRecommendCode");
        displayer.a(this.vCodeLines, "vCodeLines");
        displayer.a(this.vCodeLines2, "vCodeLines2");
        displayer.a(this.bIfLiveInter, "bIfLiveInter");
        displayer.a(this.iBusinessType, "iBusinessType");
        displayer.a(this.iWidth, "iWidth");
        displayer.a(this.iHeight, "iHeight");
        displayer.a(this.lUid, "lUid");
        displayer.a(this.iTemplateType, "iTemplateType");
    }

    public static final Parcelable.Creator<RoomLineInfo> CREATOR = new Parcelable.Creator<RoomLineInfo>() {
        @Override
        public RoomLineInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public RoomLineInfo[] newArray(int size) {
            return createArray(size);
        }

        public RoomLineInfo readFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel, so both sides must keep that
            // one-array layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            // Decoding starts from an instance built by the no-argument constructor, with its
            // defaults, before readFrom runs.
            RoomLineInfo obj = new RoomLineInfo();
            obj.readFrom(jis);
            return obj;
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public RoomLineInfo[] createArray(int size) {
            return new RoomLineInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a new output stream on each call. The whole struct goes through writeTo, and the
        // resulting bytes go into the parcel as one array for CREATOR to read back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String fullClassName() {
        // A fixed string that must be edited by hand if the class is renamed or moved.
        return "com.calnorel.wup.nimobase.RoomLineInfo";
    }

    public String className() {
        // A short dotted name that does not follow the Java package, so moving the class leaves it
        // unchanged.
        return "Nimo.RoomLineInfo";
    }
}
