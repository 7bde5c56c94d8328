/*
 * This code resolves an interface class to an implementation. A registered service wins first;
 * next comes an api already built and cached; otherwise the api is built once by the protocol
 * named in its NSApi annotation. All three maps are static and concurrent, so the results are
 * shared process-wide. Each protocol class is made once, by reflection.
 */
package com.dallevex.mtp.hyns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network service. {@link #get(Class)} gives an {@link NSApi} interface built by its
 * protocol, or a service (long link, launch info, ...) registered with
 * {@link #registerService(Class, Object)}.
 */
public final class NS {

    private static final Map<Class<?>, NSProtocol> PROTOCOLS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> APIS = new ConcurrentHashMap<>();

    private NS() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        // Services are checked first, so registering one for an NSApi interface shadows the
        // protocol-built api, even one already cached.
        Object service = SERVICES.get(api);
        if (service != null) {
            return (T) service;
        }
        Object cached = APIS.get(api);
        if (cached != null) {
            return (T) cached;
        }
        NSApi annotation = api.getAnnotation(NSApi.class);
        if (annotation == null) {
            throw new IllegalArgumentException(api.getName() + " is no NSApi and no registered service");
        }
        T created = getProtocol(annotation.protocol()).create(api);
        // Two threads may both build the api. putIfAbsent keeps the first one stored, both callers
        // get that one, and the other is discarded.
        Object previous = ((Map<Class<?>, Object>) APIS).putIfAbsent(api, created);
        return previous != null ? (T) previous : created;
    }

    /**
     * The one instance of a protocol class, made with its no-argument constructor on first use.
     */
    @SuppressWarnings("unchecked")
    public static <P extends NSProtocol> P getProtocol(Class<P> protocolClass) {
        NSProtocol protocol = PROTOCOLS.get(protocolClass);
        if (protocol == null) {
            // The lock is taken only on a miss; the second lookup inside it keeps a race from
            // making two instances.
            synchronized (PROTOCOLS) {
                protocol = PROTOCOLS.get(protocolClass);
                if (protocol == null) {
                    try {
                        // This needs a no-argument constructor that can be called here; any
                        // reflection failure is rethrown unchecked.
                        protocol = protocolClass.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create " + protocolClass.getName(), e);
                    }
                    PROTOCOLS.put(protocolClass, protocol);
                }
            }
        }
        return (P) protocol;
    }

    public static <T> void registerService(Class<T> api, T service) {
        // This replaces any earlier service for the same class.
        SERVICES.put(api, service);
    }

    public static void unregisterService(Class<?> api) {
        // Afterwards get falls back to the api path, which throws for a class without NSApi.
        SERVICES.remove(api);
    }
}
