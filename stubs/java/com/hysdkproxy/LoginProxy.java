// Stand-in for the sign-in SDK's proxy (com.hysdkproxy.LoginProxy), a vendor SDK that no registry
// serves: it keeps the device info it is given and signs in nowhere.
package com.hysdkproxy;

public class LoginProxy {

    private static final LoginProxy INSTANCE = new LoginProxy();

    private volatile String lcid;
    private volatile String country;

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void setDeviceInfo(String lcid, String country) {
        this.lcid = lcid;
        this.country = country;
    }
}
