/*
 * Carries a response made of a user id and a list of PhotoInfo entries, encoded through JCE and
 * passed between Android components as a parcel. writeToParcel serializes through writeTo into one
 * byte array. CREATOR's decodeFromParcel builds an empty instance and runs readFrom on that array,
 * so tag 0 (udbUserId) and tag 1 (photoInfos) must match on both sides. A static one-element
 * template list, built on the first decode, is shared by all instances.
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

public class BackGroundWallAlbumRsp extends JceStruct implements Parcelable, Cloneable {

    public long udbUserId = 0L;
    public ArrayList<PhotoInfo> photoInfos = null; // 图片list

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public ArrayList<PhotoInfo> getPhotoInfos() {
        return photoInfos;
    }

    public void setPhotoInfos(ArrayList<PhotoInfo> photoInfos) {
        this.photoInfos = photoInfos;
    }

    /**
     * Initializers have already left udbUserId at 0 and photoInfos null, and these setter calls
     * assign those same values again.
     */
    public BackGroundWallAlbumRsp() {
        setUdbUserId(udbUserId);
        setPhotoInfos(photoInfos);
    }

    public BackGroundWallAlbumRsp(long udbUserId, ArrayList<PhotoInfo> photoInfos){
        setUdbUserId(udbUserId);
        setPhotoInfos(photoInfos);
    }

    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        // Using getClass() means a subclass instance is never equal to this class, even when both
        // fields match.
        if(null == obj || getClass() != obj.getClass()){
            return false;
        }

        BackGroundWallAlbumRsp other = (BackGroundWallAlbumRsp) obj;
        if(!JceUtil.a(udbUserId, other.udbUserId)){
            return false;
        }
        if(!JceUtil.a(photoInfos, other.photoInfos)){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode(){
        // Uses the same two fields as equals, in the same order, so two equal responses hash
        // alike; changing either field list on its own would break that pairing.
        return Arrays.hashCode(new int[]{
                JceUtil.a(udbUserId),
                JceUtil.a(photoInfos)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try{
            // If super.clone throws CloneNotSupportedException, null is returned instead of an
            // exception.
            o = super.clone();
        }catch (CloneNotSupportedException e){

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(udbUserId, 0);
        // Only a null list leaves tag 1 out; an empty list is not null, so it is still written.
        if(null != photoInfos){
            outputStream.a(photoInfos, 1);
        }
    }

    // Template list whose single element tells the decoder the element type
    static ArrayList<PhotoInfo> cache_photoInfos;
    @Override
    public void readFrom(JceInputStream inputStream) {
        // udbUserId is read first, following the same tag order (0, then 1) that writeTo uses.
        setUdbUserId(inputStream.a(udbUserId, 0, false));

        // The template is built once, on the first readFrom, holding exactly one PhotoInfo; later
        // calls from any instance reuse it.
        if(null == cache_photoInfos){
            cache_photoInfos = new ArrayList<>();
            PhotoInfo tmp = new PhotoInfo();
            cache_photoInfos.add(tmp);
        }

        // The decoded value replaces photoInfos through the setter, so any list set before
        // readFrom is discarded.
        setPhotoInfos((ArrayList<PhotoInfo>)
                inputStream.a(cache_photoInfos, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.a(udbUserId, "udbUserId");
        displayer.a(photoInfos, "photoInfos");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The whole struct is stored as one byte array, the form that decodeFromParcel expects to
        // read back.
        dest.writeByteArray(outputStream.b());

    }

    public String className() {
        return "NimoBuss.BackGroundWallAlbumRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<BackGroundWallAlbumRsp> CREATOR = new Creator(){
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public BackGroundWallAlbumRsp decodeFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(temp);
            BackGroundWallAlbumRsp result = new BackGroundWallAlbumRsp();
            result.readFrom(inputStream);
            return result;
        }

        public BackGroundWallAlbumRsp[] createArray(int size) {
            return new BackGroundWallAlbumRsp[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp";
    }
}
