/*
 * Event carrying a code and an optional Boolean payload; callers must always pass a code.
 */
package com.dallevex.nimo.event;

public class ResourceLanguageChangeEvent extends EventCenter<Boolean> {

    public ResourceLanguageChangeEvent(int code) {
        super(code);
    }

    public ResourceLanguageChangeEvent(int code, Boolean data) {
        super(code, data);
    }
}
