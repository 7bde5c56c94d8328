/*
 * Serializable record linking a language code, an lcid string and a region code; it is built
 * either all at once or field by field through setters.
 */
package huya.com.libdatabase.bean;

import java.io.Serializable;

public class RegionMapping implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as later field
     * changes stay compatible.
     */
    private static final long serialVersionUID = -7937888151623893637L;
    private String languageCode;
    private String lcid;
    private String regionCode;

    public RegionMapping(String languageCode, String lcid, String regionCode) {
        this.languageCode = languageCode;
        this.lcid = lcid;
        this.regionCode = regionCode;
    }

    public RegionMapping(){

    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
