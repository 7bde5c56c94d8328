/*
 * Callback carrying an area code and language code on region change.
 */
package com.dallevex.nimo.homepage.util;

public interface RegionInfoListener {
    void onRegionUpdated(String areaCode, String lanCode);
    void onRegionSelected(String areaCode, String lanCode);
}
