/*
 * A notice with an icon flag, an icon, a jump page, a language value and a title. Every field has
 * a getter and none has a setter. The boolean flag is read through isHasIcon.
 */
package com.dallevex.nimo.repository.payments.bean;

public class AccountNoticeBean {
    private boolean hasIcon;
    private String icon;
    private String jumpPage;
    private String langValue;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public String getLangValue() {
        return langValue;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }

}
