package com.dallevex.mtp.hyns;

/**
 * A way of carrying the calls of an {@link NSApi} interface (WUP, UniPacket, Retrofit). One
 * instance per protocol class is kept by {@link NS}.
 */
public interface NSProtocol {

    /**
     * Returns an implementation of the api interface whose methods are sent with this protocol.
     */
    <T> T create(Class<T> api);
}
