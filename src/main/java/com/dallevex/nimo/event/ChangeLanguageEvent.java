package com.dallevex.nimo.event;

/**
 * The app language was changed.
 */
public class ChangeLanguageEvent {
}
