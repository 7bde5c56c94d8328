/*
 * A data holder with ten public fields, each with a getter and setter, that writes itself to a
 * JceOutputStream in writeTo and rebuilds itself from a JceInputStream in readFrom. Android
 * parcelling is layered on that pair: writeToParcel runs writeTo and stores the result as one byte
 * array, and CREATOR reads that array back and runs readFrom on a new instance. equals and
 * hashCode both cover all ten fields. The only state shared between instances is the static
 * cache_vBoxList, which readFrom builds on its first call and reuses afterwards.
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

public class GetBoxTaskPrizeRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances that writeToParcel flattened; it depends on writeToParcel putting exactly
     * one byte array into the parcel.
     */
    public static final Parcelable.Creator<GetBoxTaskPrizeRsp> CREATOR = new Parcelable.Creator() {

        public GetBoxTaskPrizeRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetBoxTaskPrizeRsp[] newArray(int size) {
            return createArray(size);
        }

        // Takes the single byte array from the parcel, loads it into a fresh JceInputStream, and
        // runs readFrom on a new default instance, which reverses writeToParcel.
        public GetBoxTaskPrizeRsp readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(buffer);
            GetBoxTaskPrizeRsp rsp = new GetBoxTaskPrizeRsp();
            rsp.readFrom(jceis);
            return rsp;
        }

        // Returns an array of the requested size whose slots are all null; newArray delegates
        // here.
        public GetBoxTaskPrizeRsp[] createArray(int size) {
            return new GetBoxTaskPrizeRsp[size];
        }
    };
    /**
     * Static, so one list serves every instance; it is built lazily inside readFrom and then kept
     * for the life of the class.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;
    /**
     * Numeric fields start at 0, sItemCode at the empty string and vBoxList at null; writeTo only
     * leaves out the two reference fields, and only when they are null.
     */
    public int iBackpackGiftId = 0;
    public int iBoxListSize = 0;
    public int iCount = 0;
    public int iHaveReceiveDouble = 0;
    public int iItemType = 0;
    public int iStatus = 0;
    public int iTaskId = 0;
    public long lTotalCoin = 0;
    public String sItemCode = "";
    public ArrayList<BoxTaskUserInfo> vBoxList = null;

    /**
     * Field initializers run before this body, so each setter receives its own default, for
     * example setIStatus(0), setSItemCode("") and setVBoxList(null); the resulting object matches
     * the initializers.
     */
    public GetBoxTaskPrizeRsp() {
        setIStatus(this.iStatus);
        setITaskId(this.iTaskId);
        setIItemType(this.iItemType);
        setICount(this.iCount);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
        setSItemCode(this.sItemCode);
        setIBackpackGiftId(this.iBackpackGiftId);
        setLTotalCoin(this.lTotalCoin);
        setIHaveReceiveDouble(this.iHaveReceiveDouble);
    }

    /**
     * The list is stored by reference through setVBoxList, so later changes the caller makes to
     * that list show up in this object.
     */
    public GetBoxTaskPrizeRsp(int iStatus, int iTaskId, int iItemType, int iCount, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList, String sItemCode, int iBackpackGiftId, long lTotalCoin, int iHaveReceiveDouble) {
        setIStatus(iStatus);
        setITaskId(iTaskId);
        setIItemType(iItemType);
        setICount(iCount);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
        setSItemCode(sItemCode);
        setIBackpackGiftId(iBackpackGiftId);
        setLTotalCoin(lTotalCoin);
        setIHaveReceiveDouble(iHaveReceiveDouble);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and accepts null, in which case writeTo
     * leaves the list out.
     */
    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public String getSItemCode() {
        return this.sItemCode;
    }

    public void setSItemCode(String sItemCode) {
        this.sItemCode = sItemCode;
    }

    public int getIBackpackGiftId() {
        return this.iBackpackGiftId;
    }

    public void setIBackpackGiftId(int iBackpackGiftId) {
        this.iBackpackGiftId = iBackpackGiftId;
    }

    public long getLTotalCoin() {
        return this.lTotalCoin;
    }

    public void setLTotalCoin(long lTotalCoin) {
        this.lTotalCoin = lTotalCoin;
    }

    public int getIHaveReceiveDouble() {
        return this.iHaveReceiveDouble;
    }

    public void setIHaveReceiveDouble(int iHaveReceiveDouble) {
        this.iHaveReceiveDouble = iHaveReceiveDouble;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        // A reference to itself is equal without comparing any fields.
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBoxTaskPrizeRsp that = (GetBoxTaskPrizeRsp) o;
        // Each of the ten fields is checked in declaration-to-wire order, and the first mismatch
        // returns false. hashCode uses the same ten fields, so add or remove a field in both
        // places together.
        if (!JceUtil.a(this.iStatus, that.iStatus) || !JceUtil.a(this.iTaskId, that.iTaskId) || !JceUtil.a(this.iItemType, that.iItemType) || !JceUtil.a(this.iCount, that.iCount) || !JceUtil.a(this.iBoxListSize, that.iBoxListSize) || !JceUtil.a(this.vBoxList, that.vBoxList) || !JceUtil.a(this.sItemCode, that.sItemCode) || !JceUtil.a(this.iBackpackGiftId, that.iBackpackGiftId) || !JceUtil.a(this.lTotalCoin, that.lTotalCoin) || !JceUtil.a(this.iHaveReceiveDouble, that.iHaveReceiveDouble)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Builds one int per field in a fixed order and combines them with Arrays.hashCode, so the
        // position of each field in this array affects the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iStatus), JceUtil.a(this.iTaskId), JceUtil.a(this.iItemType), JceUtil.a(this.iCount), JceUtil.a(this.iBoxListSize), JceUtil.a(this.vBoxList), JceUtil.a(this.sItemCode), JceUtil.a(this.iBackpackGiftId), JceUtil.a(this.lTotalCoin), JceUtil.a(this.iHaveReceiveDouble)});
    }

    @Override
    public Object clone() {
        try {
            // If CloneNotSupportedException is raised, the method returns null instead of
            // propagating it, so callers must be ready for a null result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jce) {
        // Each field is paired with its own number, 0 through 9, and readFrom uses the same number
        // for the same field, so any renumbering has to be done on both sides.
        jce.a(this.iStatus, 0);
        jce.a(this.iTaskId, 1);
        jce.a(this.iItemType, 2);
        jce.a(this.iCount, 3);
        jce.a(this.iBoxListSize, 4);
        ArrayList<BoxTaskUserInfo> boxList = this.vBoxList;
        // A null list or a null sItemCode is left out entirely, while the numeric fields are
        // always written.
        if (boxList != null) {
            jce.a(boxList, 5);
        }
        String itemCode = this.sItemCode;
        if (itemCode != null) {
            jce.c(itemCode, 6);
        }
        jce.a(this.iBackpackGiftId, 7);
        jce.a(this.lTotalCoin, 8);
        jce.a(this.iHaveReceiveDouble, 9);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceis) {
        // Fields are read in the same order and with the same numbers that writeTo uses, and each
        // result is stored through its setter.
        setIStatus(jceis.a(this.iStatus, 0, false));
        setITaskId(jceis.a(this.iTaskId, 1, false));
        setIItemType(jceis.a(this.iItemType, 2, false));
        setICount(jceis.a(this.iCount, 3, false));
        setIBoxListSize(jceis.a(this.iBoxListSize, 4, false));
        // The sample element tells the stream which element type to read
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList<>();
            cache_vBoxList.add(new BoxTaskUserInfo());
        }
        // The raw ArrayList cast means the element type is not checked at this point.
        setVBoxList((ArrayList) jceis.a(cache_vBoxList, 5, false));
        // Unlike the numeric reads, this one passes only the number 6 and no current value.
        setSItemCode(jceis.a(6, false));
        setIBackpackGiftId(jceis.a(this.iBackpackGiftId, 7, false));
        setLTotalCoin(jceis.a(this.lTotalCoin, 8, false));
        setIHaveReceiveDouble(jceis.a(this.iHaveReceiveDouble, 9, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Writes every field under its own name into the caller's StringBuilder at the given
        // indentation level, in the same order as writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iTaskId, "iTaskId");
        _ds.a(this.iItemType, "iItemType");
        _ds.a(this.iCount, "iCount");
        _ds.a(this.iBoxListSize, "iBoxListSize");
        _ds.a(this.vBoxList, "vBoxList");
        _ds.a(this.sItemCode, "sItemCode");
        _ds.a(this.iBackpackGiftId, "iBackpackGiftId");
        _ds.a(this.lTotalCoin, "lTotalCoin");
        _ds.a(this.iHaveReceiveDouble, "iHaveReceiveDouble");
    }

    /**
     * Returns a short dotted name, whereas fullClassName returns this class's Java
     * package-qualified name.
     */
    public String className() {
        return "Nimo.GetBoxTaskPrizeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returning 0 tells Android that the parcel holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored; the whole object goes into the parcel as a single byte
        // array taken from the stream after writeTo has filled it.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
