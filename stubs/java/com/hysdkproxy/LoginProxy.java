// Stand-in for the sign-in SDK's proxy (com.hysdkproxy.LoginProxy), a vendor SDK that no registry
// serves: it keeps the settings and device info it is given and signs in nowhere.
package com.hysdkproxy;

import android.content.Context;

public class LoginProxy {

    private static final LoginProxy INSTANCE = new LoginProxy();

    private volatile Context context;
    private volatile String appKey;
    private volatile String servantName;
    private volatile String lcid;
    private volatile String country;
    private volatile boolean developer;

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void init(Context context, String appKey) {
        this.context = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.appKey = appKey;
    }

    public void setDeviceInfo(String lcid, String country) {
        this.lcid = lcid;
        this.country = country;
    }

    public void setDeveloper(boolean developer) {
        this.developer = developer;
    }

    /**
     * Ends the SDK's own session; this stand-in holds none.
     */
    public void loginOut() {
    }
}
