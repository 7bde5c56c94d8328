// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. Whether the device supports the identifiers and the
// user limits them.
package com.bun.miitmdid.provider.model;

public class DeviceState {

    public boolean supported;
    public boolean limited;
}
