/*
 * Carries a user id and a list of PhotoInfo entries through JCE streams and Android Parcels.
 * writeTo hands each field to a JceOutputStream with the numbers 0 and 1, and readFrom reads them
 * back with the same numbers, so the two methods must change together. A Parcel round trip reuses
 * that pair: writeToParcel stores writeTo's output as one byte array, and CREATOR passes that
 * array to readFrom on a fresh instance. readFrom also depends on cachePhotoAlbumList, a static
 * sample list that is built once and shared by every instance.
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

public class BatchUpdateBackGroundWallAlbumRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Static and shared by all instances. readFrom builds it on first use with one new PhotoInfo
     * and passes the same list on every later call.
     */
    static ArrayList<PhotoInfo> cachePhotoAlbumList;
    public static final Creator<BatchUpdateBackGroundWallAlbumRsp> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }
        
        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }
        
        public BatchUpdateBackGroundWallAlbumRsp[] newTypedArray(int size)
        {
            return new BatchUpdateBackGroundWallAlbumRsp[size];
        }
        
        // Expects the byte array that writeToParcel wrote and decodes it with readFrom into a new
        // instance, so the two Parcel directions stay symmetric.
        public BatchUpdateBackGroundWallAlbumRsp readFromParcel(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            BatchUpdateBackGroundWallAlbumRsp batchUpdateBackGroundWallAlbumRsp = new BatchUpdateBackGroundWallAlbumRsp();
            batchUpdateBackGroundWallAlbumRsp.readFrom(jceInputStream);
            return batchUpdateBackGroundWallAlbumRsp;
        }
    };
    
    public long udbUserId = 0L;
    
    public ArrayList<PhotoInfo> photoAlbumList = null;
    
    /**
     * The explicit 0L matches the field initializer, and the list setter receives the field's own
     * initial null, so both fields end at 0 and null.
     */
    public BatchUpdateBackGroundWallAlbumRsp()
    {
        this.setUdbUserId(0L);
        this.setPhotoAlbumList(this.photoAlbumList);
    }
    
    /**
     * The list is stored by reference, so later changes to the caller's list also show in this
     * object.
     */
    public BatchUpdateBackGroundWallAlbumRsp(long udbUserId, ArrayList<PhotoInfo> photoAlbumList)
    {
        this.setUdbUserId(udbUserId);
        this.setPhotoAlbumList(photoAlbumList);
    }
    
    public long getUdbUserId()
    {
        return this.udbUserId;
    }
    
    public void setUdbUserId(long udbUserId)
    {
        this.udbUserId = udbUserId;
    }
    
    public ArrayList<PhotoInfo> getPhotoAlbumList()
    {
        return this.photoAlbumList;
    }
    
    public void setPhotoAlbumList(ArrayList<PhotoInfo> photoAlbumList)
    {
        this.photoAlbumList = photoAlbumList;
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (this.getClass() != obj.getClass())) {
            return false;
        }
        BatchUpdateBackGroundWallAlbumRsp batchUpdateBackGroundWallAlbumRsp = (BatchUpdateBackGroundWallAlbumRsp)obj;
        // Equality requires the identical runtime class plus matching udbUserId and
        // photoAlbumList, so an instance of a subclass never equals an instance of this class.
        return (JceUtil.a(this.udbUserId, batchUpdateBackGroundWallAlbumRsp.udbUserId)) && (JceUtil.a(this.photoAlbumList, batchUpdateBackGroundWallAlbumRsp.photoAlbumList));
    }
    
    public String className()
    {
        return "NimoBuss.BatchUpdateBackGroundWallAlbumRsp";
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, this method returns null instead of
     * throwing, so callers must check the result.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return null;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.photoAlbumList, "photoAlbumList");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp";
    }
    
    public int hashCode()
    {
        // Arrays.hashCode folds the two per-field hashes as 31*(31+h0)+h1. For h0 = 2 and h1 = 5
        // the result is 31*33+5 = 1028.
        return Arrays.hashCode(new int[] {JceUtil.a(this.udbUserId), JceUtil.a(this.photoAlbumList) });
    }
    
    public void readFrom(JceInputStream jceInputStream)
    {
        this.setUdbUserId(jceInputStream.a(this.udbUserId, 0, false));
        // The null check runs on every read, but the list is created only the first time and is
        // reused afterwards.
        if (cachePhotoAlbumList == null)
        {
            cachePhotoAlbumList = new ArrayList();
            PhotoInfo photoInfo = new PhotoInfo();
            cachePhotoAlbumList.add(photoInfo);
        }
        // The value read under number 1 replaces photoAlbumList outright through an unchecked
        // cast.
        this.setPhotoAlbumList((ArrayList)jceInputStream.a(cachePhotoAlbumList, 1, false));
    }
    
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // udbUserId is written on every call, even when it is 0.
        jceOutputStream.a(this.udbUserId, 0);
        // A null list is skipped, so nothing is written under number 1 for it.
        if (this.photoAlbumList != null) {
            jceOutputStream.a(this.photoAlbumList, 1);
        }
    }
    
    /**
     * flags is not used. The Parcel receives only the byte array produced by writeTo, which
     * CREATOR later decodes.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
