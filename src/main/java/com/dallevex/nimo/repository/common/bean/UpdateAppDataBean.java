package com.dallevex.nimo.repository.common.bean;

public class UpdateAppDataBean {
    private String homePageUrl;
    private String marketPackageName;
    private int operationCode;
    private String protocolUrl;
    private String remark;
    private String upgradeDesc;
    private int versionCode;
    private String versionName;

    public String getHomePageUrl() {
        return homePageUrl;
    }

    public String getMarketPackageName() {
        return marketPackageName;
    }

    public int getOperationCode() {
        return operationCode;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setHomePageUrl(String homePageUrl) {
        this.homePageUrl = homePageUrl;
    }

    public void setMarketPackageName(String marketPackageName) {
        this.marketPackageName = marketPackageName;
    }

    public void setOperationCode(int operationCode) {
        this.operationCode = operationCode;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
