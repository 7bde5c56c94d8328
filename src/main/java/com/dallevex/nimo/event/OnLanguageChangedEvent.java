/*
 * Holds a language id and its name, set together by the only constructor and changeable one at a
 * time through setters.
 */
package com.dallevex.nimo.event;

public class OnLanguageChangedEvent {
    private int languageId;
    private String languageName;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * There is no default constructor, so every instance starts with both values supplied by the
     * caller.
     */
    public OnLanguageChangedEvent(int id, String languageName) {
        this.languageId = id;
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
