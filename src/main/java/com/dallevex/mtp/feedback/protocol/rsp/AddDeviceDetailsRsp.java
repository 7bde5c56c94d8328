package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * JSON answer of addDeviceDetails: result "1" when the server took the device details, with its
 * description otherwise.
 */
public class AddDeviceDetailsRsp {
    private String result;
    private String description;

    public boolean isAddSucceed() {
        return "1".equals(result);
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AddDeviceDetailsRsp{result=" + result + ", description=" + description + "}";
    }
}
