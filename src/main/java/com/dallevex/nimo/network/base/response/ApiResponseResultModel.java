/*
 * Holds the data part of a server envelope: the result string and the keyType that
 * GsonResponseBodyConverter reads to decide whether result must be decrypted.
 */
package com.dallevex.nimo.network.base.response;

public class ApiResponseResultModel {
    private String result;
    private int keyType;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
}
