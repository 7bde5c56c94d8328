package com.dallevex.nimo.entity;

public final class R {
    private R() {
    }
}
