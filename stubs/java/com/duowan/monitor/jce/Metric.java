// Stand-in for a JCE struct of the monitoring SDK's protocol (com.duowan.monitor.jce): one value
// of a named metric with its unit, time, dimensions and result, coded with the JCE codec.
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class Metric extends JceStruct implements Cloneable {

    static ArrayList<Dimension> cache_vDimension = new ArrayList<>();

    static {
        cache_vDimension.add(new Dimension());
    }

    public String sMetricName = "";
    public double fValue = 0;
    public int eUnit = EUnit.DEFAULT;
    public long iTS = 0;
    public ArrayList<Dimension> vDimension = null;
    public int iSuccess = 0;
    public int iRetCode = 0;

    public Metric() {
    }

    public Metric(String sMetricName, double fValue, int eUnit, long iTS) {
        this.sMetricName = sMetricName;
        this.fValue = fValue;
        this.eUnit = eUnit;
        this.iTS = iTS;
    }

    public void setVDimension(ArrayList<Dimension> vDimension) {
        this.vDimension = vDimension;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sMetricName != null) {
            os.write(sMetricName, 0);
        }
        os.write(fValue, 1);
        os.write(eUnit, 2);
        os.write(iTS, 3);
        if (vDimension != null) {
            os.write(vDimension, 4);
        }
        os.write(iSuccess, 5);
        os.write(iRetCode, 6);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        sMetricName = is.readString(0, false);
        fValue = is.read(fValue, 1, false);
        eUnit = is.read(eUnit, 2, false);
        iTS = is.read(iTS, 3, false);
        vDimension = (ArrayList<Dimension>) is.read(cache_vDimension, 4, false);
        iSuccess = is.read(iSuccess, 5, false);
        iRetCode = is.read(iRetCode, 6, false);
    }
}
