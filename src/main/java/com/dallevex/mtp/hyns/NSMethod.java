package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataListener;

import java.lang.reflect.Method;

/**
 * One method of the network service as an {@link NSFunction} runs it: it makes the request to send
 * and reads the answer into the response the caller gets. The api interface, its method, the
 * call's arguments and the protocol are those of a method declared on an {@link NSApi} interface;
 * they are null for a request made by hand.
 */
public abstract class NSMethod {

    private final Class<?> service;
    private final Method method;
    private final Object[] args;
    private final NSProtocol protocol;

    public NSMethod(Class<?> service, Method method, Object[] args, NSProtocol protocol) {
        this.service = service;
        this.method = method;
        this.args = args;
        this.protocol = protocol;
    }

    public Class<?> getService() {
        return service;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }

    public NSProtocol getProtocol() {
        return protocol;
    }

    /** The request to send; made again for each attempt. */
    public abstract NSRequest createRequest();

    /** The response for what the transporter got back; an NSException fails the call. */
    public abstract NSResponse<?> parseResponse(NSResult result, DataListener listener) throws NSException;

    /** What the caller attached to the call. */
    public Object getContext() {
        return null;
    }
}
