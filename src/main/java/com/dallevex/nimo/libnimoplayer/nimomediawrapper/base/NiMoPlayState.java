package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * A player state change: code is the state (100 loading, 101 playing, 102 and 103 stalls and
 * errors, 104 buffering, 112 stopped, 113 first frame, 114 rendering, ...), extra a value that
 * goes with it (a duration or an error value).
 */
public class NiMoPlayState {

    public int code;

    public int extra;

    public NiMoPlayState(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "NiMoPlayState{code=" + code + ", extra=" + extra + '}';
    }
}
