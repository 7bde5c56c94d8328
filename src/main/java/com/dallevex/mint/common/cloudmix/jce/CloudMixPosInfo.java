/*
 * A rectangle of four int edges, left, top, right and bottom, stored in Jce struct form. writeTo
 * hands each edge to the output stream with a field number from 0 to 3. readFrom reads back the
 * same numbers in the same order through the setters, passing the current value along with each.
 * The two methods must keep their numbers in step for a written rectangle to read back into the
 * right edges. equals, hashCode and display cover the same four fields.
 */
package com.dallevex.mint.common.cloudmix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 位置信息
 */
public class CloudMixPosInfo extends JceStruct implements Cloneable
{
    public int iLeft;

    public int iTop;

    public int iRight;

    public int iBottom;

    /**
     * Every edge starts at 0; the setter calls only write back the current values.
     */
    public CloudMixPosInfo()
    {
        this.iLeft = 0;
        this.setILeft(this.iLeft);
        this.setITop(this.iTop);
        this.setIRight(this.iRight);
        this.setIBottom(this.iBottom);
    }

    public CloudMixPosInfo(int iLeft, int iTop, int iRight, int iBottom)
    {
        this.setILeft(iLeft);
        this.setITop(iTop);
        this.setIRight(iRight);
        this.setIBottom(iBottom);
    }

    public int getILeft() {
        return iLeft;
    }

    public void setILeft(int iLeft) {
        this.iLeft = iLeft;
    }


    public int getITop() {
        return iTop;
    }

    public void setITop(int iTop) {
        this.iTop = iTop;
    }


    public int getIRight() {
        return iRight;
    }

    public void setIRight(int iRight) {
        this.iRight = iRight;
    }


    public int getIBottom() {
        return iBottom;
    }

    public void setIBottom(int iBottom) {
        this.iBottom = iBottom;
    }


    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals a plain
     * one, and all four edges are compared pairwise.
     */
    public boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        CloudMixPosInfo t = (CloudMixPosInfo) o;

        return (
                JceUtil.a(iLeft, t.iLeft) &&
                JceUtil.a(iTop, t.iTop) &&
                JceUtil.a(iRight, t.iRight) &&
                JceUtil.a(iBottom, t.iBottom)
        );
    }

    /**
     * Combines one value per edge with Arrays.hashCode, in the same field order that equals uses.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.a(iLeft),
                        JceUtil.a(iTop),
                        JceUtil.a(iRight),
                        JceUtil.a(iBottom)
                });
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, so callers must handle a null
     * result.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    /**
     * The field numbers 0 to 3 here must match those in readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(iLeft, 0);
        _os.a(iTop, 1);
        _os.a(iRight, 2);
        _os.a(iBottom, 3);
    }


    /**
     * Each read passes the edge's current value and false along with its field number, and the
     * result goes through the setter.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setILeft(_is.a(this.iLeft, 0, false));
        this.setITop(_is.a(this.iTop, 1, false));
        this.setIRight(_is.a(this.iRight, 2, false));
        this.setIBottom(_is.a(this.iBottom, 3, false));
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iLeft, "iLeft");
        _ds.a(iTop, "iTop");
        _ds.a(iRight, "iRight");
        _ds.a(iBottom, "iBottom");
    }

    /**
     * className returns the name with a namespace prefix, while fullClassName returns the bare
     * name.
     */
    public String className()
    {
        return "HUYA.CloudMixPosInfo";
    }

    public String fullClassName()
    {
        return "CloudMixPosInfo";
    }
}
