/*
 * Carries a response made of a long user id and a list of OperatePhotoInfoVo entries, and moves it
 * between a JCE byte stream and an Android Parcel. writeToParcel encodes through writeTo, and
 * CREATOR rebuilds a fresh instance through readFrom. Both must therefore use number 0 for
 * udbUserId and 1 for the list. A static prototype list, built on the first read, is shared by all
 * instances.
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

public class DeleteBackGroundWallPhotoRsp extends JceStruct implements Parcelable, Cloneable {

    public long udbUserId = 0L;
    public ArrayList<OperatePhotoInfoVo> operatePhotoInfoVos = null;

    /**
     * udbUserId starts at 0 and the list at null, and the setters only reassign those values.
     */
    public DeleteBackGroundWallPhotoRsp() {
        setUdbUserId(this.udbUserId);
        setOperatePhotoInfoVos(this.operatePhotoInfoVos);
    }

    public DeleteBackGroundWallPhotoRsp(long udbUserId, ArrayList<OperatePhotoInfoVo> operatePhotoInfoVos) {
        setUdbUserId(udbUserId);
        setOperatePhotoInfoVos(operatePhotoInfoVos);
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public ArrayList<OperatePhotoInfoVo> getOperatePhotoInfoVos() {
        return this.operatePhotoInfoVos;
    }

    public void setOperatePhotoInfoVos(ArrayList<OperatePhotoInfoVo> operatePhotoInfoVos) {
        this.operatePhotoInfoVos = operatePhotoInfoVos;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        DeleteBackGroundWallPhotoRsp o = (DeleteBackGroundWallPhotoRsp) other;
        // The class must match exactly, so a subclass instance never equals this one. Both fields
        // are compared through JceUtil.
        return (JceUtil.a(this.udbUserId, o.udbUserId)) && (JceUtil.a(this.operatePhotoInfoVos, o.operatePhotoInfoVos));
    }

    public int hashCode() {
        // With field hashes h0 and h1 the result is 31*(31+h0)+h1; for example, h0=0 and h1=0 give
        // 961.
        return Arrays.hashCode(new int[]{JceUtil.a(this.udbUserId), JceUtil.a(this.operatePhotoInfoVos)});
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeTo(JceOutputStream ostream) {
        // udbUserId is always written because a long cannot be null. A null list is skipped, so a
        // default instance encodes only the id.
        ostream.a(this.udbUserId, 0);
        if (this.operatePhotoInfoVos != null) {
            ostream.a(this.operatePhotoInfoVos, 1);
        }
    }

    public void readFrom(JceInputStream istream) {
        // The current udbUserId is passed along with number 0. When CREATOR calls this, the
        // instance is fresh, so that value is 0.
        setUdbUserId(istream.a(this.udbUserId, 0, false));
        if (cache_operatePhotoInfoVos == null) {
            // The prototype list is created once with one new OperatePhotoInfoVo and kept in a
            // static field, so later reads from any instance reuse the same list object.
            cache_operatePhotoInfoVos = new ArrayList();
            OperatePhotoInfoVo vo = new OperatePhotoInfoVo();
            cache_operatePhotoInfoVos.add(vo);
        }
        setOperatePhotoInfoVos((ArrayList) istream.a(cache_operatePhotoInfoVos, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        // Fields go to the displayer in their write order, each under its field name.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.udbUserId, "udbUserId");
        displayer.a(this.operatePhotoInfoVos, "operatePhotoInfoVos");
    }

    static ArrayList<OperatePhotoInfoVo> cache_operatePhotoInfoVos;

    public String className() {
        return "NimoBuss.DeleteBackGroundWallPhotoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The encoded bytes travel as a single byte array, which CREATOR reads back with
        // createByteArray.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    public static final Creator<DeleteBackGroundWallPhotoRsp> CREATOR = new Creator<DeleteBackGroundWallPhotoRsp>() {

        public DeleteBackGroundWallPhotoRsp fromParcel(Parcel parcel) {
            JceInputStream inputStream = new JceInputStream();
            // The array is decoded into a newly constructed instance, so any field missing from it
            // keeps its constructor default.
            inputStream.a(parcel.createByteArray());
            DeleteBackGroundWallPhotoRsp structName = new DeleteBackGroundWallPhotoRsp();
            structName.readFrom(inputStream);
            return structName;
        }

        public DeleteBackGroundWallPhotoRsp[] createArray(int size) {
            return new DeleteBackGroundWallPhotoRsp[size];
        }

        public DeleteBackGroundWallPhotoRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public DeleteBackGroundWallPhotoRsp[] newArray(int size) {
            return createArray(size);
        }
    };
}
