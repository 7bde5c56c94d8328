// Stand-in for a JCE struct of the monitoring SDK's protocol (com.duowan.monitor.jce): one
// dimension (name and value) of a metric, coded with the JCE codec.
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class Dimension extends JceStruct implements Cloneable {

    public String sName = "";
    public String sValue = "";

    public Dimension() {
    }

    public Dimension(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sName != null) {
            os.write(sName, 0);
        }
        if (sValue != null) {
            os.write(sValue, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        sName = is.readString(0, false);
        sValue = is.readString(1, false);
    }

    @Override
    public String toString() {
        return sName + "=" + sValue;
    }
}
