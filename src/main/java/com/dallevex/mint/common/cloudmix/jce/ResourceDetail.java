/*
 * One text or image resource for a mix layout, made of a type code, a name, text content and a
 * CloudMixPosInfo position, in the same Jce struct form as CloudMixPosInfo.
 * CloudMixHelper.toResourceJson reads iType to choose a builder. It then uses sName for images or
 * sContent for text, and tPos for placement. writeTo writes field numbers 0 to 3 and skips null
 * fields. readFrom reads the same numbers back in the same order.
 */
package com.dallevex.mint.common.cloudmix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 资源信息
 */
public class ResourceDetail extends JceStruct implements Cloneable
{
    /**
     * The codes come from ResourceType: VALUE_TEXT is 1 and VALUE_IMAGE is 2. The default 0
     * matches neither, and toResourceJson treats it as text.
     */
    public int iType;  //资源类型：文字：ERT_TEXT，图片ERT_IMG

    public String sName = "";//资源名称

    public String sContent = "";//文字内容

    /**
     * Defaults to null, but CloudMixHelper needs it non-null to build put_rect.
     */
    public CloudMixPosInfo tPos;//坐标配置

    /**
     * The setters only write back the defaults, so the type is 0, both strings are empty and tPos
     * stays null.
     */
    public ResourceDetail()
    {
        this.iType = 0;
        this.setIType(this.iType);
        this.setSName(this.sName);
        this.setSContent(this.sContent);
        this.setTPos(this.tPos);
    }

    public ResourceDetail(int iType, String sName, String sContent, CloudMixPosInfo tPos)
    {
        this.setIType(iType);
        this.setSName(sName);
        this.setSContent(sContent);
        this.setTPos(tPos);
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }


    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }


    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }


    public CloudMixPosInfo getTPos() {
        return tPos;
    }

    public void setTPos(CloudMixPosInfo tPos) {
        this.tPos = tPos;
    }


    /**
     * Requires the exact same runtime class, then compares all four fields, the nested position
     * included, with the same helper.
     */
    public boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        ResourceDetail t = (ResourceDetail) o;

        return (
                JceUtil.a(iType, t.iType) &&
                JceUtil.a(sName, t.sName) &&
                JceUtil.a(sContent, t.sContent) &&
                JceUtil.a(tPos, t.tPos)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.a(iType),
                        JceUtil.a(sName),
                        JceUtil.a(sContent),
                        JceUtil.a(tPos)
                });
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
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
     * The type is always written, while null strings and a null position are skipped, so the
     * output can hold fewer than four fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(iType, 0);
        if (null != sName) {
            _os.c(sName, 1);
        }
        if (null != sContent) {
            _os.c(sContent, 2);
        }
        if (null != tPos) {
            _os.a(tPos, 3);
        }
    }


    /**
     * Static, so it is created on the first readFrom of any instance and that same object is
     * passed to every later readFrom.
     */
    static CloudMixPosInfo cache_tPos;

    public void readFrom(JceInputStream _is)
    {
        // The reads run in field-number order 0 to 3, matching writeTo, and each result goes
        // through its setter.
        this.setIType(_is.a(this.iType, 0, false));
        this.setSName(_is.a(1, false));
        this.setSContent(_is.a(2, false));
        if (cache_tPos == null) {
            cache_tPos = new CloudMixPosInfo();
        }
        this.setTPos((CloudMixPosInfo) _is.b(cache_tPos, 3, false));
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iType, "iType");
        _ds.a(sName, "sName");
        _ds.a(sContent, "sContent");
        _ds.a(tPos, "tPos");
    }

    public String className()
    {
        return "HUYA.ResourceDetail";
    }

    public String fullClassName()
    {
        return "ResourceDetail";
    }
}
