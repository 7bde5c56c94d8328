// Stand-in for a JCE struct of the monitoring SDK's protocol (com.duowan.monitor.jce): a named
// event with its time, dimensions, numeric fields and value dimensions, coded with the JCE codec.
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class MetricDetail extends JceStruct implements Cloneable {

    static ArrayList<Dimension> cache_vDimension = new ArrayList<>();
    static ArrayList<Field> cache_vFiled = new ArrayList<>();

    static {
        cache_vDimension.add(new Dimension());
        cache_vFiled.add(new Field());
    }

    public String sMetricName = "";
    public long iTS = 0;
    public ArrayList<Dimension> vDimension = null;
    public ArrayList<Field> vFiled = null;
    public ArrayList<Dimension> vValueDimension = null;

    public MetricDetail() {
    }

    public MetricDetail(String sMetricName, long iTS, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled,
                        ArrayList<Dimension> vValueDimension) {
        this.sMetricName = sMetricName;
        this.iTS = iTS;
        this.vDimension = vDimension;
        this.vFiled = vFiled;
        this.vValueDimension = vValueDimension;
    }

    public ArrayList<Dimension> getVDimension() {
        return vDimension;
    }

    public void setVDimension(ArrayList<Dimension> vDimension) {
        this.vDimension = vDimension;
    }

    public void setVFiled(ArrayList<Field> vFiled) {
        this.vFiled = vFiled;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sMetricName != null) {
            os.write(sMetricName, 0);
        }
        os.write(iTS, 1);
        if (vDimension != null) {
            os.write(vDimension, 2);
        }
        if (vFiled != null) {
            os.write(vFiled, 3);
        }
        if (vValueDimension != null) {
            os.write(vValueDimension, 4);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        sMetricName = is.readString(0, false);
        iTS = is.read(iTS, 1, false);
        vDimension = (ArrayList<Dimension>) is.read(cache_vDimension, 2, false);
        vFiled = (ArrayList<Field>) is.read(cache_vFiled, 3, false);
        vValueDimension = (ArrayList<Dimension>) is.read(cache_vDimension, 4, false);
    }
}
