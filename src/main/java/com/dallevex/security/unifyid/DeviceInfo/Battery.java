/*
 * Reads battery voltage and temperature from the sticky ACTION_BATTERY_CHANGED broadcast, captured
 * once when the class loads, so every call returns that snapshot and 99999 when an extra is
 * missing.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.dallevex.security.utils.AndroidUtils;

public class Battery {

    /**
     * registerReceiver with a null receiver registers nothing and returns the current sticky
     * intent, which can be null if none has been sent.
     */
    static Intent batteryIntent = AndroidUtils.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    static long getVoltage() {
        int voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 99999);
        return voltage;
    }

    static long getTemperature() {
        int temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 99999);
        return temperature;
    }

}
