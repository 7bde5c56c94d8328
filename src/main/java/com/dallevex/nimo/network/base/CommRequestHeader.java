/*
 * JCE-serializable request header with four string fields under tags 0 to 3. readFrom requires the
 * first three and treats context as optional, and equals compares all four.
 */
package com.dallevex.nimo.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommRequestHeader extends JceStruct implements Cloneable {

    public String appSign;
    public String appVer;
    public String appid;
    public String context;

    /**
     * Every field starts as an empty string, so a default instance writes all four tags.
     */
    public CommRequestHeader() {
        this.appSign = "";
        this.appVer = "";
        this.appid = "";
        this.context = "";
    }

    public CommRequestHeader(String appSign, String appVer, String appid, String context) {
        this.appSign = appSign;
        this.appVer = appVer;
        this.appid = appid;
        this.context = context;
    }


    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        CommRequestHeader t = (CommRequestHeader) o;
        return (JceUtil.equals(appSign, t.appSign)
                && JceUtil.equals(appVer, t.appVer)
                && JceUtil.equals(appid, t.appid)
                && JceUtil.equals(context, t.context)
        );
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance; equal objects still get
     * equal hashes, but all instances share one hash bucket.
     */
    public int hashCode() {

        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone gives a shallow copy; the fields are immutable strings, so nothing mutable is
     * shared. Returns null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tags 0 to 2 are written even when null; only context is skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(appSign, 0);
        _os.write(appVer, 1);
        _os.write(appid, 2);
        if (null != this.context) {
            _os.write(context, 3);
        }
    }

    public void readFrom(JceInputStream _is) {

        setAppSign(_is.readString(0, true));
        setAppVer(_is.readString(1, true));
        setAppid(_is.readString(2, true));
        setContext(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(appSign, "appSign");
        _ds.display(appVer, "appVer");
        _ds.display(appid, "appid");
        _ds.display(context, "context");
    }

    public String className() {
        return "HYUDB.CommRequestHeader";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.CommRequestHeader";
    }
}
