/*
 * Value object for one region record: region and location codes, three ranked language fields, a
 * final language value, bdRegionName and a mobile code. The no-argument constructor fills in a
 * complete default record, while the six-argument one leaves two fields unset.
 */
package huya.com.libdatabase.bean;

/**
 * 来自读取asset里面的region.db
 */
public class Region {
    private String regionCode;

    private String locationRegionCode;

    private String firstLan;

    private String secondLan;

    private String thirdLan;

    private String bdRegionName;

    private String mobileCode;

    private String finalLan;

    /**
     * The default fills both region codes with "ID", the first language with "id", the mobile code
     * with "62" and the final language with "1057"; the other languages and bdRegionName are empty
     * strings.
     */
    public Region() {
        this.regionCode = "ID";
        this.locationRegionCode = "ID";

        this.firstLan = "id";
        this.secondLan = "";
        this.thirdLan = "";

        this.bdRegionName = "";
        this.mobileCode = "62";

        this.finalLan = "1057";
    }

    /**
     * locationRegionCode and finalLan are not assigned here, so they stay null until their setters
     * run.
     */
    public Region(String regionCode, String firstLan, String secondLan, String thirdLan, String bdRegionName, String mobileCode) {
        this.regionCode = regionCode;
        this.firstLan = firstLan;
        this.secondLan = secondLan;
        this.thirdLan = thirdLan;
        this.bdRegionName = bdRegionName;
        this.mobileCode = mobileCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
    public String getLocationRegionCode() {
        return locationRegionCode;
    }

    public void setLocationRegionCode(String locationRegionCode) {
        this.locationRegionCode = locationRegionCode;
    }

    public String getFirstLan() {
        return firstLan;
    }

    public void setFirstLan(String firstLan) {
        this.firstLan = firstLan;
    }

    public String getSecondLan() {
        return secondLan;
    }

    public void setSecondLan(String secondLan) {
        this.secondLan = secondLan;
    }

    public String getThirdLan() {
        return thirdLan;
    }

    public void setThirdLan(String thirdLan) {
        this.thirdLan = thirdLan;
    }

    public String getBdRegionName() {
        return bdRegionName;
    }

    public void setBdRegionName(String bdRegionName) {
        this.bdRegionName = bdRegionName;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getFinalLan() {
        return finalLan;
    }

    public void setFinalLan(String finalLan) {
        this.finalLan = finalLan;
    }
}
