// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. A source of the device identifier.
package com.bun.miitmdid.provider;

public interface IdentifierSource {

    String a();
}
