/*
 * Holds the texts for a dialog opened from a web page: title, message, and cancel and confirm
 * button labels. Only the default constructor exists, so each field is null until its setter runs.
 */
package com.dallevex.nimo.event;

/***
 * H5开启Dialog
 */
public class H5OpenDialogBean {

    private String title;
    private String message;
    private String cancelText;
    private String confirmText;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

}
