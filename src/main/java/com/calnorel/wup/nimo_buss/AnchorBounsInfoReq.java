/*
 * Carries a request made of a BaseParam and an int flag, and moves it between objects, a JCE
 * stream and an Android Parcel. writeTo pairs baseParam with 0 and the flag with 1, and readFrom
 * reads the same integers back. writeToParcel and CREATOR wrap that stream in a single byte array.
 * A static BaseParam prototype is built on the first read and shared by all instances.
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

public class AnchorBounsInfoReq extends JceStruct implements Parcelable, Cloneable
{
    public BaseParam baseParam = null;

    /**
     * 是否需要配置列表
     */
    public int isNeedConfigList = 0;


    /**
     * Leaves baseParam null and the flag at 0. CREATOR starts from this state and then overwrites
     * both fields through readFrom.
     */
    public AnchorBounsInfoReq()
    {
        setBaseParam(baseParam);
        setIsNeedConfigList(isNeedConfigList);
    }

    /**
     * Takes both values as given; a null baseParam is accepted here and simply omitted by writeTo.
     */
    public AnchorBounsInfoReq(BaseParam baseParam, int isNeedConfigList)
    {
        setBaseParam(baseParam);
        setIsNeedConfigList(isNeedConfigList);
    }

    public BaseParam getBaseParam()
    {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public int getIsNeedConfigList()
    {
        return isNeedConfigList;
    }

    public void setIsNeedConfigList(int isNeedConfigList)
    {
        this.isNeedConfigList = isNeedConfigList;
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        AnchorBounsInfoReq _t = (AnchorBounsInfoReq) _o;
        // Returns false as soon as the baseParam pair fails the helper check, without looking at
        // the flag.
        return JceUtil.a(baseParam, _t.baseParam)
               && JceUtil.a(isNeedConfigList, _t.isNeedConfigList)
               ;
    }

    @Override
    public int hashCode()
    {
        // For two entries Arrays.hashCode gives 31*(31*1 + e0) + e1 = 961 + 31*e0 + e1, where e0
        // and e1 are the helper values for baseParam and the flag.
        return Arrays.hashCode(new int[] {
                   JceUtil.a(baseParam),
                   JceUtil.a(isNeedConfigList)
               });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, so this method
            // returns null in that case.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    // Parcelable interface
    public static final Creator<AnchorBounsInfoReq> CREATOR = new Creator<AnchorBounsInfoReq>() {
        public AnchorBounsInfoReq createFromParcel(Parcel _in) {
            return createFromParcelBytes(_in);
        }

        public AnchorBounsInfoReq[] newArray(int size) {
            return createArray(size);
        }

        public AnchorBounsInfoReq createFromParcelBytes(Parcel _in) {
            // Reads the single byte array written by writeToParcel, then lets a default instance's
            // readFrom overwrite both fields.
            byte[] _content = _in.createByteArray();
            final JceInputStream _ios = new JceInputStream();
            _ios.a(_content);
            final AnchorBounsInfoReq _ret = new AnchorBounsInfoReq();
            _ret.readFrom(_ios);
            return _ret;
        }

        public AnchorBounsInfoReq[] createArray(int size) {
            return new AnchorBounsInfoReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _out, int _flag) {
        final JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        // The whole request becomes one byte array, so the parcel layout depends only on writeTo.
        _out.writeByteArray(_oos.b());
    }

    public String className() {
        return "NimoBuss.AnchorBounsInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorBounsInfoReq";
    }

    // writeable interface
    public void writeTo(JceOutputStream _os) {
        // A null baseParam is left out of the stream, while the flag is always written with 1.
        if (null != baseParam)
            _os.a(baseParam, 0);
        _os.a(isNeedConfigList, 1);
    }

    // readable interface
    static BaseParam cache_baseParam;
    public void readFrom(JceInputStream _is) {
        // Created once, lazily, and shared by every instance as the argument used when reading
        // field 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam( (BaseParam) _is.b(cache_baseParam, 0, false));
        // Passes the current flag value as the first argument, which is 0 on a freshly built
        // instance.
        setIsNeedConfigList( (int) _is.a(isNeedConfigList, 1, false));
    }

    // displayable interface
    public void display(StringBuilder _os, int _level) {
        // Output order follows declaration order, baseParam first.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(isNeedConfigList, "isNeedConfigList");
    }

}
