/*
 * Builds a request that holds a BaseParam, a list of Long ids and a language string, and converts
 * it to and from JCE streams and Android Parcels. writeTo emits each non-null field with the
 * numbers 0, 1 and 2, and readFrom reads them back with the same numbers, so the two methods must
 * stay aligned. writeToParcel wraps writeTo's output in one byte array, and CREATOR unwraps it
 * through readFrom. readFrom relies on two static samples, cacheBaseParam and cacheIdList, which
 * are created lazily and shared across all instances.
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

/**
 *  批量获取视频

 */
public class BatchVideoReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * A shared sample that readFrom passes to the stream for number 0. It is created on the first
     * read and kept for the life of the class.
     */
    static BaseParam cacheBaseParam;
    /**
     * A shared sample list that readFrom passes for number 1. Once built, it holds a single Long
     * with the value 0.
     */
    static ArrayList<Long> cacheIdList;
    public static final Creator<BatchVideoReq> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }
        
        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }
        
        public BatchVideoReq[] newTypedArray(int size)
        {
            return new BatchVideoReq[size];
        }
        
        // Decodes the byte array from writeToParcel into a new request through readFrom.
        public BatchVideoReq readFromParcel(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            BatchVideoReq batchVideoReq = new BatchVideoReq();
            batchVideoReq.readFrom(jceInputStream);
            return batchVideoReq;
        }
    };
    
    //常用参数
    public BaseParam baseParam = null;
    
    //视频id
    public ArrayList<Long> idList = null;
    
    //语言
    public String language = "";
    
    /**
     * Each setter receives the field's own initial value, so baseParam and idList stay null and
     * language keeps its initializer.
     */
    public BatchVideoReq()
    {
        this.setBaseParam(this.baseParam);
        this.setIdList(this.idList);
        this.setLanguage(this.language);
    }
    
    /**
     * The BaseParam and list are kept by reference and are not copied.
     */
    public BatchVideoReq(BaseParam baseParam, ArrayList<Long> idList, String language)
    {
        this.setBaseParam(baseParam);
        this.setIdList(idList);
        this.setLanguage(language);
    }
    
    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }
    
    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }
    
    public ArrayList<Long> getIdList()
    {
        return this.idList;
    }
    
    public void setIdList(ArrayList<Long> idList)
    {
        this.idList = idList;
    }
    
    public String getLanguage()
    {
        return this.language;
    }
    
    public void setLanguage(String language)
    {
        this.language = language;
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (this.getClass() != obj.getClass())) {
            return false;
        }
        BatchVideoReq batchVideoReq = (BatchVideoReq)obj;
        // All three fields must match, checked in the order baseParam, idList, language, and both
        // objects must have the same runtime class.
        return (JceUtil.a(this.baseParam, batchVideoReq.baseParam)) && (JceUtil.a(this.idList, batchVideoReq.idList)) && (JceUtil.a(this.language, batchVideoReq.language));
    }
    
    public String className()
    {
        return "NimoBuss.BatchVideoReq";
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, this returns null rather than propagating
     * the exception.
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
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.idList, "idList");
        jceDisplayer.a(this.language, "language");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BatchVideoReq";
    }
    
    public int hashCode()
    {
        // Arrays.hashCode over three ints yields 29791+961*h0+31*h1+h2. When all three per-field
        // hashes are 0, the result is 29791.
        return Arrays.hashCode(new int[] {JceUtil.a(this.baseParam), JceUtil.a(this.idList), JceUtil.a(this.language) });
    }
    
    public void readFrom(JceInputStream jceInputStream)
    {
        if (cacheBaseParam == null) {
            cacheBaseParam = new BaseParam();
        }
        // The value read under number 0 replaces baseParam. The shared sample itself is never
        // stored in the field.
        this.setBaseParam((BaseParam)jceInputStream.b(cacheBaseParam, 0, false));
        // The list is built only once, with one Long of value 0, and every instance's readFrom
        // reuses it.
        if (cacheIdList == null)
        {
            cacheIdList = new ArrayList();
            Long localLong = Long.valueOf(0L);
            cacheIdList.add(localLong);
        }
        this.setIdList((ArrayList)jceInputStream.a(cacheIdList, 1, false));
        // Unlike the other two fields, language is read with only its number and the flag, with no
        // sample value passed.
        this.setLanguage(jceInputStream.a(2, false));
    }
    
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Each field is written only when non-null. A request made with the no-argument
        // constructor therefore writes language alone, because baseParam and idList start out
        // null.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        if (this.idList != null) {
            jceOutputStream.a(this.idList, 1);
        }
        if (this.language != null) {
            jceOutputStream.c(this.language, 2);
        }
    }
    
    /**
     * flags is not used. Only writeTo's byte array goes into the Parcel, and CREATOR reads it
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
