package com.dallevex.wrapper.constant;

/**
 * The media types of an interactive session; the voice types (several voices, one-to-one voice)
 * are told apart from the rest by StreamController.
 */
public enum EMediaType {
    EMedia_MultiVoice,
    EMedia_OVOVoice
}
