/*
 * Builds the parameters for looking up a WhatsApp address. It sends the caller-set languageId
 * together with the region country read at send time, in a fresh map, and uses key type 1.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.RegionProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class WhatsAppUrlRequest extends BaseRequest {

    private int languageId;
    private String language;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String, Object> params = new HashMap<>();
        // An unset languageId is sent as 0.
        params.put("languageId",languageId);
        // The country comes from RegionProvider each time toMap runs, not from a field, so a
        // change of region is picked up on the next send.
        params.put("country", RegionProvider.getCountry());
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
