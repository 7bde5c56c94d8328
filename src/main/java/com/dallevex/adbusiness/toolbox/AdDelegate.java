/*
 * Adapts a host-supplied IHyAdDelegate to the IAdDelegate interface. App and user values (thread
 * factory, app version, channel, user id, device id, IMEI, MAC address, extra params) are
 * forwarded to the wrapped delegate. OS, screen, network, locale and hardware values come from
 * AdDeviceUtil instead, with HyAdManagerInner.getApplication() passed in where a context is
 * needed.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.util.AdDeviceUtil;

import java.util.Map;
import java.util.concurrent.ThreadFactory;

public class AdDelegate implements IAdDelegate{

    /**
     * Set only by the constructor and never replaced. A null is accepted there, but each forwarded
     * getter would then throw NullPointerException when called.
     */
    private IHyAdDelegate delegate;


    public AdDelegate(IHyAdDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public ThreadFactory getThreadFactory() {
        return delegate.getThreadFactory();
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public String getUserId() {
        return delegate.getUserId();
    }

    @Override
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    /**
     * From here on, values come from AdDeviceUtil rather than the wrapped delegate, so the host
     * cannot change them through IHyAdDelegate.
     */
    @Override
    public String getOsVersion() {
        return AdDeviceUtil.getOsVersion();
    }

    /**
     * Each context-based lookup calls HyAdManagerInner.getApplication() again rather than keeping
     * a reference.
     */
    @Override
    public int getScreenWidth() {
        return AdDeviceUtil.getScreenWidth(HyAdManagerInner.getApplication());
    }

    @Override
    public int getScreenHeight() {
        return AdDeviceUtil.getScreenHeight(HyAdManagerInner.getApplication());
    }

    @Override
    public String getOpenUdid() {
        return AdDeviceUtil.getOpenUdid(HyAdManagerInner.getApplication());
    }

    @Override
    public int getNetworkType() {
        return AdDeviceUtil.getNetworkType(HyAdManagerInner.getApplication());
    }

    @Override
    public String getDisplayDensity() {
        return AdDeviceUtil.getDisplayDensity(HyAdManagerInner.getApplication());
    }

    @Override
    public int getOsApi() {
        return AdDeviceUtil.getOsApi();
    }

    @Override
    public int getRootState() {
        return AdDeviceUtil.getRootState();
    }

    @Override
    public String getManufacturer() {
        return AdDeviceUtil.getManufacturer();
    }

    @Override
    public String getDeviceModel() {
        return AdDeviceUtil.getDeviceModel();
    }

    @Override
    public String getLanguage() {
        return AdDeviceUtil.getLanguage();
    }

    @Override
    public String getBuildSerial() {
        return AdDeviceUtil.getBuildSerial();
    }

    @Override
    public String getSimOperator() {
        return AdDeviceUtil.getSimOperator(HyAdManagerInner.getApplication());
    }

    @Override
    public String getRom() {
        return AdDeviceUtil.getRom();
    }

    @Override
    public String getCpuAbi() {
        return AdDeviceUtil.getCpuAbi();
    }

    @Override
    public String getRomVersion() {
        return AdDeviceUtil.getRomVersion();
    }

    /**
     * IMEI and MAC go back to the wrapped delegate, so the host decides what value, if any, is
     * supplied.
     */
    @Override
    public String getImei() {
        return delegate.getImei();
    }

    @Override
    public String getMacAddress() {
        return delegate.getMacAddress();
    }

    @Override
    public Map<String, String> getExtraParams() {
        return delegate.getExtraParams();
    }
}
