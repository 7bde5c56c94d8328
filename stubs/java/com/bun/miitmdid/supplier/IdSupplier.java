// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. The identifiers a device gives.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    boolean isSupported();

    String getUDID();

    String getOAID();

    String getVAID();

    String getAAID();
}
