/*
 * Forwards push-control settings to two business objects fetched from Hal: updateParams goes to
 * the base business object and every other method goes to the push-control one. No argument is
 * checked here, so null handling is whatever those objects do.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.wrapper.business.BaseBiz;
import com.dallevex.hysignal.wrapper.business.PushControlBiz;
import com.dallevex.mtp.hyns.api.NSPushControlApi;

import java.util.Map;
import java.util.Set;

public class HyPushControlImpl implements NSPushControlApi {

    private BaseBiz baseBiz;
    private PushControlBiz pushControlBiz;

    public HyPushControlImpl() {
        // Both objects are fetched once, in the constructor, and kept for the life of this
        // instance.
        baseBiz = Hal.getBaseBiz();
        pushControlBiz = Hal.getPushControlBiz();
    }

    @Override
    public void setPushExtras(Map<String, String> map) {
        pushControlBiz.setPushExtras(map);
    }

    @Override
    public void updateParams(Map<String, String> map) {
        baseBiz.updateParams(map);
    }

    @Override
    public void setPushUid(long uid) {
        pushControlBiz.setPushUid(uid);
    }

    @Override
    public void removePushUid(long uid) {
        pushControlBiz.removePushUid(uid);
    }

    @Override
    public void setPushEnabled(boolean pushEnabled) {
        pushControlBiz.setPushEnabled(pushEnabled);
    }

    @Override
    public void setTargetUids(Set<Long> pushUids) {
        pushControlBiz.setTargetUids(pushUids);
    }

    @Override
    public void setPushSwitches(Map<String, Boolean> extraParams) {
        pushControlBiz.setPushSwitches(extraParams);
    }

}
