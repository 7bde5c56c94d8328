// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. The one who asks for an identifier.
package com.bun.miitmdid.task;

public class IdRequester {
}
