package com.dallevex.mtp.hyns.stat;

public final class R {
    private R() {}
}
