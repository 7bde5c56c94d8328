// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. Told when a vendor's identifier provider changes.
package com.bun.miitmdid.supplier.content.provider;

public interface ProviderCallback {
}
