/*
 * Holds a request made of a BaseParam and a target user id, and carries it through JCE encoding
 * and Android parcels. writeToParcel runs writeTo and stores the result as one byte array. CREATOR
 * reads that array back, builds an empty instance and fills it with readFrom, so the tags in
 * writeTo and readFrom must stay paired: 0 for baseParam and 1 for targetUserUdbId. equals and
 * hashCode cover the same two fields, and readFrom shares one static BaseParam template across all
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

import java.util.Arrays;

public class BackGroundWallAlbumReq extends JceStruct implements Parcelable, Cloneable{
    public BaseParam baseParam = null;
    public long targetUserUdbId = 0L;

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getTargetUserUdbId() {
        return targetUserUdbId;
    }

    public void setTargetUserUdbId(long targetUserUdbId) {
        this.targetUserUdbId = targetUserUdbId;
    }

    /**
     * Field initializers have already run, so this leaves baseParam null and targetUserUdbId at 0;
     * decodeFromParcel builds with this constructor and then lets readFrom overwrite both fields.
     */
    public BackGroundWallAlbumReq(){
        setBaseParam(null);
        setTargetUserUdbId(targetUserUdbId);
    }

    public BackGroundWallAlbumReq(BaseParam baseParam, long targetUserUdbId){
        setBaseParam(baseParam);
        setTargetUserUdbId(targetUserUdbId);
    }

    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        // Comparing getClass() instead of using instanceof means an instance of a subclass never
        // equals a BackGroundWallAlbumReq.
        if(null == obj || getClass() != obj.getClass()){
            return false;
        }

        BackGroundWallAlbumReq other = (BackGroundWallAlbumReq) obj;
        if(!JceUtil.a(baseParam, other.baseParam)){
            return false;
        }
        if(!JceUtil.a(targetUserUdbId, other.targetUserUdbId)){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode(){
        // Hashes the same two fields that equals compares, in the same order, so equal objects get
        // equal hashes; Arrays.hashCode folds them as 31 * (31 + h0) + h1, so for example h0 = 0
        // and h1 = 5 give 966.
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(targetUserUdbId)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try{
            // If super.clone throws CloneNotSupportedException, the exception is dropped and the
            // method returns null rather than throwing.
            o = super.clone();
        }catch (CloneNotSupportedException e){

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null baseParam is skipped, so tag 0 is absent from the output; targetUserUdbId is a
        // primitive and is written under tag 1 every time.
        if(null != baseParam){
            outputStream.a(baseParam, 0);
        }
        outputStream.a(targetUserUdbId, 1);
    }

    // Template instance used when decoding the struct field
    static BaseParam cache_baseParam;
    @Override
    public void readFrom(JceInputStream inputStream) {
        // The template is created on the first readFrom and then reused by every later call on any
        // instance, because the field is static.
        if(null == cache_baseParam){
            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) inputStream.b(cache_baseParam, 0, false));
        setTargetUserUdbId(inputStream.a(targetUserUdbId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.a(baseParam, "baseParam");
        displayer.a(targetUserUdbId, "targetUserUdbId");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The encoded struct goes into the parcel as a single byte array, which decodeFromParcel
        // reads back with createByteArray.
        dest.writeByteArray(outputStream.b());
    }

    public String className() {
        return "NimoBuss.BackGroundWallAlbumReq";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }
    public static final Creator<BackGroundWallAlbumReq> CREATOR = new Creator(){
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public BackGroundWallAlbumReq decodeFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(temp);
            BackGroundWallAlbumReq result = new BackGroundWallAlbumReq();
            result.readFrom(inputStream);
            return result;
        }

        public BackGroundWallAlbumReq[] createArray(int size) {
            return new BackGroundWallAlbumReq[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq";
    }
}
