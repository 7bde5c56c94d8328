// Stand-in for a JCE struct of the monitoring SDK's protocol (com.duowan.monitor.jce): one
// numeric field (name and value) of a detail metric, coded with the JCE codec.
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class Field extends JceStruct implements Cloneable {

    public String sName = "";
    public double fValue = 0;

    public Field() {
    }

    public Field(String sName, double fValue) {
        this.sName = sName;
        this.fValue = fValue;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sName != null) {
            os.write(sName, 0);
        }
        os.write(fValue, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sName = is.readString(0, false);
        fValue = is.read(fValue, 1, false);
    }

    @Override
    public String toString() {
        return sName + "=" + fValue;
    }
}
