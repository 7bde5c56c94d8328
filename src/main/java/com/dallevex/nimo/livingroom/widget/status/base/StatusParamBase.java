package com.dallevex.nimo.livingroom.widget.status.base;

/**
 * What a status view is given to show (its text, buttons and listeners); each view kind has its
 * own param class.
 */
public interface StatusParamBase {
}
