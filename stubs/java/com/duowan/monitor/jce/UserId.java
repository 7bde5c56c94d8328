// Stand-in for a JCE struct of the monitoring SDK's protocol (com.duowan.monitor.jce): the user
// that metrics are reported for, coded with the JCE codec.
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class UserId extends JceStruct implements Cloneable {

    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        if (sGuid != null) {
            os.write(sGuid, 1);
        }
        if (sToken != null) {
            os.write(sToken, 2);
        }
        if (sHuYaUA != null) {
            os.write(sHuYaUA, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        lUid = is.read(lUid, 0, false);
        sGuid = is.readString(1, false);
        sToken = is.readString(2, false);
        sHuYaUA = is.readString(3, false);
    }

    @Override
    public String toString() {
        return "UserId{lUid=" + lUid + ", sGuid=" + sGuid + ", sHuYaUA=" + sHuYaUA + "}";
    }
}
