/*
 * Holds a request made of a header, optional proto and device info, a mobile string, a new
 * password, an SMS code and session data, and moves it to and from a Jce stream under tags 0 to 6.
 * writeTo always passes header and mobile, and skips each of the other five fields when it is
 * null. readFrom matches this by passing true only for tags 0 and 3. The three nested structs are
 * read through static template objects created on first use. equals covers all seven fields, and
 * hashCode returns 0 for every instance.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.dallevex.nimo.network.base.DeviceInfo;
import huya.com.network.base.ProtoInfo;
import com.dallevex.nimo.network.base.RequestHeader;

// <Struct>
public final class FindPasswordBySmsReq extends JceStruct implements Cloneable 
{
    public FindPasswordBySmsReq()
    {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        mobile = "";
        newPassword = "";
        smsCode = "";
        sessionData = "";
    }

    /**
     * References are stored as given. Neither this constructor nor writeTo null-checks header or
     * mobile, so a null passed here reaches the stream unchanged.
     */
    public FindPasswordBySmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String newPassword, String smsCode, String sessionData) 
    {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.newPassword = newPassword;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }
    
    @Override
    public boolean equals(Object o) {
        if ( this == o)
        {
            return true;
        }
        if ( o == null)
        {
            return false;
        }
        if (getClass() != o.getClass()) 
        {
            return false;
        }
        FindPasswordBySmsReq t = (FindPasswordBySmsReq) o;
        return (JceUtil.a(this.header, t.header) &&
                JceUtil.a(this.protoInfo, t.protoInfo) && 
                JceUtil.a(this.deviceInfo, t.deviceInfo) && 
                JceUtil.a(this.mobile, t.mobile) &&
                JceUtil.a(this.newPassword, t.newPassword) && 
                JceUtil.a(this.smsCode, t.smsCode) && 
                JceUtil.a(this.sessionData, t.sessionData));
    }
    
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Every call prints a stack trace and then returns 0, so all instances share one hash
        // value even when equals says they differ.
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } 
        catch (CloneNotSupportedException ex) {
        }
        // The result is null if super.clone throws CloneNotSupportedException, since the catch
        // block swallows it.
        return o;
    }
    
    public RequestHeader header = null;
    
    public ProtoInfo protoInfo = null;
    
    public DeviceInfo deviceInfo = null;
    
    public String mobile = "";
    
    public String newPassword = "";
    
    public String smsCode = "";
    
    public String sessionData = "";

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Tag 0 is handed over even when header is null, and readFrom passes true for this same
        // tag.
        os.a(header, 0);
        if (protoInfo != null)
        {
            os.a(protoInfo, 1);
        }
        if (deviceInfo != null
                )
        {
            os.a(deviceInfo, 2);
        }
        // mobile at tag 3 is also passed without a null check, which matches the true flag
        // readFrom uses for tag 3.
        os.c(mobile, 3);
        // Tags 4 to 6 are skipped when null, and readFrom reads them with a false flag. Their
        // numbers must stay aligned with those reads.
        if (newPassword != null)
        {
            os.c(newPassword, 4);
        }
        if (smsCode != null)
        {
            os.c(smsCode, 5);
        }
        if (sessionData != null)
        {
            os.c(sessionData, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) 
    {
        // The templates are static, so the first readFrom on any instance creates them. Every
        // later read of this class then reuses the same three objects as arguments.
        if (cache_header == null) 
        {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader)is.b(cache_header, 0, true);
        if (cache_protoInfo == null) 
        {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo)is.b(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) 
        {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo)is.b(cache_deviceInfo, 2, false);
        this.mobile = is.a(3, true);
        this.newPassword = is.a(4, false);
        this.smsCode = is.a(5, false);
        this.sessionData = is.a(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) 
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.header, "header");
        _ds.a(this.protoInfo, "protoInfo");
        _ds.a(this.deviceInfo, "deviceInfo");
        _ds.a(this.mobile, "mobile");
        _ds.a(this.newPassword, "newPassword");
        _ds.a(this.smsCode, "smsCode");
        _ds.a(this.sessionData, "sessionData");
    }

    /**
     * These are filled lazily by readFrom and never reset. One template of each type serves all
     * instances.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
}
