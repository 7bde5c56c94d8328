/*
 * JCE-serializable response header with two int fields and two strings under tags 0 to 3. readFrom
 * requires signResult, returnCode and message and treats context as optional. equals compares all
 * four fields, and hashCode and clone behave as in CommRequestHeader.
 */
package com.dallevex.nimo.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommResponseHeader extends JceStruct implements Cloneable {

    public int signResult;
    public int returnCode;
    public String message;
    public String context;

    /**
     * Zero codes and empty strings, so a default instance writes all four tags.
     */
    public CommResponseHeader() {
        this.signResult = 0;
        this.returnCode = 0;
        this.message = "";
        this.context = "";
    }

    public CommResponseHeader(int signResult, int returnCode, String message, String context) {
        this.signResult = signResult;
        this.returnCode = returnCode;
        this.message = message;
        this.context = context;
    }


    public int getSignResult() {
        return signResult;
    }

    public void setSignResult(int signResult) {
        this.signResult = signResult;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        CommResponseHeader t = (CommResponseHeader) o;
        // The ints also go through JceUtil.equals, so all four fields must match.
        return (JceUtil.equals(signResult, t.signResult)
                && JceUtil.equals(returnCode, t.returnCode)
                && JceUtil.equals(message, t.message)
                && JceUtil.equals(context, t.context)
        );
    }

    @Override
    public int hashCode() {

        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Every instance hashes to 0 after a stack trace is printed.
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Only context is skipped when null; message is passed to the stream at tag 2 whatever its
     * value.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(signResult, 0);
        _os.write(returnCode, 1);
        _os.write(message, 2);
        if (null != context) {
            _os.write(context, 3);
        }
    }

    public void readFrom(JceInputStream _is) {

        // The int reads pass the current field value as the default argument of the stream call.
        setSignResult(_is.read(signResult, 0, true));
        setReturnCode(_is.read(returnCode, 1, true));
        setMessage(_is.readString(2, true));
        setContext(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(signResult, "signResult");
        _ds.display(returnCode, "returnCode");
        _ds.display(message, "message");
        _ds.display(context, "context");
    }

    public String className() {
        return "HYUDB.CommResponseHeader";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.CommResponseHeader";
    }
}
