package com.dallevex.nimo.event;

public final class R {
    private R() {
    }
}
