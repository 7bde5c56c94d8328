/*
 * Carries one user's UidNickName in a public, mutable field.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.UidNickName;

public class LivingPublicAtEvent {

    public UidNickName user;

    public LivingPublicAtEvent(UidNickName user) {
        this.user = user;
    }

}
