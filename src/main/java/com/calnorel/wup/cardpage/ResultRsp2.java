/*
 * Carries a response made of a numeric code, a message string and a nested FindRecommendedView2,
 * and moves it through two encodings. writeTo and readFrom pair the three fields with the numbers
 * 0, 1 and 2 on a JceOutputStream and JceInputStream. The Parcelable side reuses that same
 * encoding by putting the written bytes into a Parcel. equals, hashCode and display all walk the
 * same three fields in the same order.
 */
package com.calnorel.wup.cardpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 接口返回
 */

public class ResultRsp2 extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel by reading back the byte array that writeToParcel stored
     * and running readFrom on a new object, so the two sides must stay symmetric.
     */
    public static final Parcelable.Creator<ResultRsp2> CREATOR = new Parcelable.Creator() {
        @Override
        public ResultRsp2 createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ResultRsp2 result = new ResultRsp2();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ResultRsp2[] newArray(int size) {
            return new ResultRsp2[size];
        }
    };
    //返回码
    public int code = 0;
    //描述信息
    public String msg = "";
    public FindRecommendedView2 findRecommendedView2 = null;

    /**
     * Each setter is handed the field's own initial value, so a new instance keeps code 0, msg ""
     * and a null view.
     */
    public ResultRsp2() {
        this.setCode(code);
        this.setMsg(msg);
        this.setFindRecommendedView2(findRecommendedView2);
    }

    public ResultRsp2(int code, String msg, FindRecommendedView2 findRecommendedView2) {
        this.setCode(code);
        this.setMsg(msg);
        this.setFindRecommendedView2(findRecommendedView2);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FindRecommendedView2 getFindRecommendedView2() {
        return findRecommendedView2;
    }

    public void setFindRecommendedView2(FindRecommendedView2 findRecommendedView) {
        this.findRecommendedView2 = findRecommendedView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of the getClass comparison, an instance of a subclass never equals a ResultRsp2,
        // even when its fields match.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        ResultRsp2 that = (ResultRsp2) obj;
        if (!JceUtil.a(code, that.code) ||
                !JceUtil.a(msg, that.msg) ||
                !JceUtil.a(findRecommendedView2, that.findRecommendedView2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(code), JceUtil.a(msg), JceUtil.a(findRecommendedView2)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // code is always written, while msg and the view are skipped when null; the numbers 0, 1
        // and 2 must match those used in readFrom.
        jos.a(code, 0);
        if (null != msg) {
            jos.c(msg, 1);
        }
        if (null != findRecommendedView2) {
            jos.a(findRecommendedView2, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.setCode(jis.a(code, 0, false));
        this.setMsg(jis.a(1, false));
        // The static cache is created on the first readFrom of any instance and then reused by
        // every later call.
        if (null == cacheFindRecommendedView2) {
            cacheFindRecommendedView2 = new FindRecommendedView2();
        }
        this.setFindRecommendedView2((FindRecommendedView2) jis.b(cacheFindRecommendedView2, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(code, "code");
        jd.a(msg, "msg");
        jd.a(findRecommendedView2, "findRecommendedView2");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds only the byte array from the stream, not separate fields.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoCardPage.ResultRsp2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.cardpage.ResultRsp2";
    }

    static FindRecommendedView2 cacheFindRecommendedView2;

}
