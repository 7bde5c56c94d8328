/*
 * EventCenter event with a Boolean payload; when only a code is given, the payload is null.
 */
package com.dallevex.nimo.event;

public class LivingSettingVisibleEvent extends EventCenter<Boolean> {

    public LivingSettingVisibleEvent(int eventCode) {
        super(eventCode);
    }

    public LivingSettingVisibleEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }

}
