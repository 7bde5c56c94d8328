/*
 * Holds a response pairing a room id with a list of strings, and moves it between the JCE wire
 * format and Android Parcels. writeTo emits lRoomId under tag 0 and emits the list under tag 1
 * only when it is non-null. readFrom reads the same tags back through the setters. The Parcel path
 * stores the serialized bytes as one byte array and rebuilds a default instance from them. The
 * static list template is shared by all instances and is created on the first readFrom.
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

public class GetSensitiveWordListRsp extends JceStruct
    implements Parcelable, Cloneable
{

    public long lRoomId;
    public ArrayList<String> vSensitiveWord;
    /**
     * Template list for tag 1. It stays null until the first readFrom and is reused after that.
     */
    static ArrayList<String> cache_vSensitiveWord;

    public GetSensitiveWordListRsp()
    {
        lRoomId = 0L;
        vSensitiveWord = null;
        setLRoomId(lRoomId);
        setVSensitiveWord(vSensitiveWord);
    }

    /**
     * A null list argument leaves vSensitiveWord null, and writeTo then omits tag 1.
     */
    public GetSensitiveWordListRsp(long roomId, ArrayList<String> sensitiveWords)
    {
        lRoomId = 0L;
        vSensitiveWord = null;
        setLRoomId(roomId);
        setVSensitiveWord(sensitiveWords);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public ArrayList<String> getVSensitiveWord()
    {
        return vSensitiveWord;
    }

    public void setVSensitiveWord(ArrayList<String> vSensitiveWord)
    {
        this.vSensitiveWord = vSensitiveWord;
    }

    /**
     * Equal only to an object of exactly this class for which JceUtil.a holds on both the room id
     * and the list.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetSensitiveWordListRsp rsp = (GetSensitiveWordListRsp)obj;
            return JceUtil.a(lRoomId, rsp.lRoomId) && JceUtil.a(vSensitiveWord, rsp.vSensitiveWord);
        }
    }

    /**
     * Hashes the two fields in the order equals compares them, so equal objects give equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(lRoomId), JceUtil.a(vSensitiveWord)
        });
    }

    /**
     * Returns super.clone()'s result, or null on CloneNotSupportedException. The word list is not
     * copied here.
     */
    public Object clone()
    {
        Object obj = null;
        Object cloned;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return obj;
        }
        return cloned;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.a(lRoomId, 0);
        // Only a null list is skipped. An empty but non-null list still goes to the stream under
        // tag 1.
        if (vSensitiveWord != null)
        {
            stream.a(vSensitiveWord, 1);
        }
    }

    public void readFrom(JceInputStream stream)
    {
        setLRoomId(stream.a(lRoomId, 0, false));
        // Built once and seeded with one empty string as its single element. Later reads reuse the
        // same list object.
        if (cache_vSensitiveWord == null)
        {
            cache_vSensitiveWord = new ArrayList<>();
            cache_vSensitiveWord.add("");
        }
        // The raw cast drops the String element type, so the list stored is whatever the stream
        // call returns.
        setVSensitiveWord((ArrayList)stream.a(cache_vSensitiveWord, 1, false));
    }

    /**
     * Writes both fields with their names as labels, in tag order.
     */
    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(lRoomId, "lRoomId");
        displayer.a(vSensitiveWord, "vSensitiveWord");
    }

    /**
     * createFromParcel and newArray delegate to the two named helpers. Each parse starts from a
     * default instance, so the room id begins at 0 and the list begins null before readFrom runs.
     */
    public static final android.os.Parcelable.Creator<GetSensitiveWordListRsp> CREATOR = new android.os.Parcelable.Creator() {

        public GetSensitiveWordListRsp parseSensitiveWordListRsp(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetSensitiveWordListRsp rsp = new GetSensitiveWordListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetSensitiveWordListRsp[] createSensitiveWordListRspArray(int i)
        {
            return new GetSensitiveWordListRsp[i];
        }

        public GetSensitiveWordListRsp createFromParcel(Parcel parcel)
        {
            return parseSensitiveWordListRsp(parcel);
        }

        public Object[] newArray(int i)
        {
            return createSensitiveWordListRspArray(i);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Stores the whole serialized struct as one byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className()
    {
        return "Nimo.GetSensitiveWordListRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetSensitiveWordListRsp";
    }

}
