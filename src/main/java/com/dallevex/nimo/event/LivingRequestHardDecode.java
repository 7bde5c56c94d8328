/*
 * Carries a boxed Boolean flag, which can be null as well as true or false.
 */
package com.dallevex.nimo.event;

public class LivingRequestHardDecode {
    public LivingRequestHardDecode(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean enabled;
}
