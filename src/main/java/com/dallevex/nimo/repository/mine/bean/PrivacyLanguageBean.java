/*
 * Pairs a language lcid string with its display name. Both fields are public, set by the
 * constructor and still writable afterwards.
 */
package com.dallevex.nimo.repository.mine.bean;

/**
 * 隐私协议页选中的语言
 */
public class PrivacyLanguageBean {
    public String languageLcid;
    public String languageName;

    public PrivacyLanguageBean(String languageLcid, String languageName) {
        this.languageLcid = languageLcid;
        this.languageName = languageName;
    }
}
