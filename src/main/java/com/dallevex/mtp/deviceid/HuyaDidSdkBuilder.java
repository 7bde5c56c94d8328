/*
 * Builds the shared HuyaDidSdk with a chosen device id and client, only when no instance exists
 * yet.
 */
package com.dallevex.mtp.deviceid;

public class HuyaDidSdkBuilder {
    String did;

    HuyaDidClient client;

    public HuyaDidSdk build() {
        // If an instance already exists these settings are ignored; an unset did stays null, so
        // init loads the persisted OAID.
        if (HuyaDidSdk.instance == null) {
            HuyaDidSdk sdk = new HuyaDidSdk();

            sdk.cachedDid = did;
            sdk.client = client;

            HuyaDidSdk.instance = sdk;
        }

        return HuyaDidSdk.instance;
    }

    public HuyaDidSdkBuilder setClient(HuyaDidClient client) {
        this.client = client;
        return this;
    }

    public HuyaDidSdkBuilder setDid(String did) {
        this.did = did;
        return this;
    }
}
