/*
 * Has no fields or behaviour; an instance carries nothing beyond its type.
 */
package com.dallevex.nimo.event;

/**
 * 当点击热词按钮
 */
public class OnHotWordsButtonClickEvent {

    public OnHotWordsButtonClickEvent() {
    }
}
