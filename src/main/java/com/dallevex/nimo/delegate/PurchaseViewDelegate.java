/*
 * View operations for purchase UI: progress visibility, errors per business type, status messages.
 */
package com.dallevex.nimo.delegate;

public interface PurchaseViewDelegate {
    void setProgressVisible(boolean visible, int bizType);

    void showError(String message, int bizType);

    void showMessage(int status, String message);
}
