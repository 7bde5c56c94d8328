/*
 * JCE-serializable description of a device: an int terminal type and six strings. Unlike the two
 * header structs, every field is optional on read, and each string is skipped on write when null.
 * equals compares all seven fields, hashCode returns 0 for every instance, and clone is a shallow
 * copy that returns null if super.clone throws.
 */
package com.dallevex.nimo.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeviceInfo extends JceStruct implements Cloneable {

    static int cache_terminalType;

    public int terminalType;
    public String deviceName;
    public String deviceId;
    public String systemInfo;
    public String systemVer;
    public String widthPixels;
    public String heightPixels;

    /**
     * terminalType defaults to 1 and every string to empty, so a default instance writes all seven
     * fields.
     */
    public DeviceInfo() {
        this.terminalType = 1;
        this.deviceName = "";
        this.deviceId = "";
        this.systemInfo = "";
        this.systemVer = "";
        this.widthPixels = "";
        this.heightPixels = "";
    }

    public DeviceInfo(int terminalType, String deviceName, String deviceId, String systemInfo, String systemVer, String widthPixels, String heightPixels) {
        this.terminalType = terminalType;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.systemInfo = systemInfo;
        this.systemVer = systemVer;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        DeviceInfo t = (DeviceInfo) o;
        return (JceUtil.equals(terminalType, t.terminalType)
                && JceUtil.equals(deviceName, t.deviceName)
                && JceUtil.equals(deviceId, t.deviceId)
                && JceUtil.equals(systemInfo, t.systemInfo)
                && JceUtil.equals(systemVer, t.systemVer)
                && JceUtil.equals(widthPixels, t.widthPixels)
                && JceUtil.equals(heightPixels, t.heightPixels)
        );
    }

    @Override
    public int hashCode() {

        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Equal instances get equal hashes, but all instances share the value 0.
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
     * Only terminalType is always written. Tags run from 0 to 4 and then 6 and 7; tag 5 is used
     * neither here nor in readFrom, so the numbers must stay as they are to keep the same layout
     * on both sides.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(terminalType, 0);
        if (null != deviceName) {
            _os.write(deviceName, 1);
        }
        if (null != deviceId) {
            _os.write(deviceId, 2);
        }
        if (null != systemInfo) {
            _os.write(systemInfo, 3);
        }
        if (null != systemVer) {
            _os.write(systemVer, 4);
        }
        if (null != widthPixels) {
            _os.write(widthPixels, 6);
        }
        if (null != heightPixels) {
            _os.write(heightPixels, 7);
        }
    }

    public void readFrom(JceInputStream _is) {

        // terminalType passes its current value as the default argument of the stream call.
        terminalType = (_is.read(terminalType, 0, false));
        deviceName = (_is.readString(1, false));
        deviceId = (_is.readString(2, false));
        systemInfo = (_is.readString(3, false));
        systemVer = (_is.readString(4, false));
        widthPixels = (_is.readString(6, false));
        heightPixels = (_is.readString(7, false));
    }

    /**
     * Writes all seven fields in declaration order for debug output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(terminalType, "terminalType");
        _ds.display(deviceName, "deviceName");
        _ds.display(deviceId, "deviceId");
        _ds.display(systemInfo, "systemInfo");
        _ds.display(systemVer, "systemVer");
        _ds.display(widthPixels, "widthPixels");
        _ds.display(heightPixels, "heightPixels");
    }

}
