// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. The identifiers kept from the last read.
package com.bun.miitmdid.provider.model;

public class DeviceCache {

    public String oaid;
    public String vaid;
    public String aaid;
    public long time;
}
