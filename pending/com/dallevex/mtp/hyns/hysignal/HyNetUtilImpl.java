/*
 * Bridges link status queries and listeners to the HySignalClient singleton, and IP reachability
 * queries to NSDetectNetMgr. The object registers itself with the client as a LinkStatusListener.
 * onLinkStatusChanged fans each change out to two local registries: listeners keyed by integer
 * link type and info listeners keyed by LinkType. Registration, removal and fan-out each lock the
 * registry map they touch, so a set is never changed by those methods while a change is being
 * delivered from it.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HyNetUtilImpl implements NSNetUtilApi, NSNetUtilApi.LinkStatusListener {

    private static final String TAG = "HyNetUtilImpl";

    /**
     * The sets are plain HashSets, so every read or write of them happens inside
     * synchronized(intListenerMap). The ConcurrentHashMap by itself does not guard the sets.
     */
    private final Map<Integer, Set<LinkStatusListener>> intListenerMap = new ConcurrentHashMap<>();
    /**
     * Guarded by synchronized(typeListenerMap) in the same way as the integer-keyed registry.
     */
    private final Map<LinkType, Set<LinkStatusInfoListener>> typeListenerMap = new ConcurrentHashMap<>();

    @Override
    public boolean isLinkConnected(int type) {
        // The integer is converted with LinkType.getType, so the int and LinkType overloads reach
        // the same client query.
        return HySignalClient.getInstance().isLinkConnected(LinkType.getType(type));
    }

    @Override
    public boolean isLongLinkConnected(LinkType type) {
        return HySignalClient.getInstance().isLinkConnected(type);
    }

    @Override
    public int getLinkStatus(int type) {
        return HySignalClient.getInstance().getLinkStatus(LinkType.getType(type));
    }

    @Override
    public SignalLinkInfo getSignalLinkInfo(LinkType type) {
        return HySignalClient.getInstance().getSignalLinkInfo(type);
    }

    @Override
    public boolean addLinkStatusListener(int type, LinkStatusListener listener) {
        synchronized (intListenerMap) {
            // This object is registered with the client on every call, even when the type already
            // has listeners. Returns false when the same listener is already in the set for that
            // type.
            HySignalClient.getInstance().addLinkStatusListener(LinkType.getType(type), this);
            Set<LinkStatusListener> listeners = intListenerMap.get(type);
            if (listeners == null) {
                listeners = new HashSet<>();
                intListenerMap.put(type, listeners);
            }
            return listeners.add(listener);
        }
    }

    @Override
    public boolean removeLinkStatusListener(int type, LinkStatusListener listener) {
        synchronized (intListenerMap) {
            Set<LinkStatusListener> listeners = intListenerMap.get(type);
            // Removing from a type that never had listeners reports false without creating a set.
            // The client registration of this object is left as it is.
            if (listeners == null) {
                return false;
            }
            return listeners.remove(listener);
        }
    }

    @Override
    public boolean addLinkStatusInfoListener(LinkType type, LinkStatusInfoListener listener) {
        // Unlike the integer variant, the client registration here happens before the lock is
        // taken.
        HySignalClient.getInstance().addLinkStatusListener(type, this);
        synchronized (typeListenerMap) {
            Set<LinkStatusInfoListener> listeners = typeListenerMap.get(type);
            if (listeners == null) {
                listeners = new HashSet<>();
                typeListenerMap.put(type, listeners);
            }
            return listeners.add(listener);
        }
    }

    @Override
    public boolean removeLinkStatusInfoListener(LinkType type, LinkStatusInfoListener listener) {
        synchronized (typeListenerMap) {
            Set<LinkStatusInfoListener> listeners = typeListenerMap.get(type);
            if (listeners == null) {
                return false;
            }
            return listeners.remove(listener);
        }
    }

    @Override
    public HySignalIPStack getLocalIPStack() {
        int stack = HySignalClient.getInstance().getLocalIPStack();
        HySignalLog.info(TAG, "getLocalIPStack: %d", stack);
        // The client's integer is used as an ordinal into HySignalIPStack, so it must lie between
        // 0 and values().length - 1. Any other value throws ArrayIndexOutOfBoundsException after
        // it has been logged.
        return HySignalIPStack.values()[stack];
    }

    @Override
    public Boolean isIPv4Reachable() {
        return NSDetectNetMgr.getInstance().isIPv4Reachable();
    }

    @Override
    public Boolean isIPv6Reachable() {
        return  NSDetectNetMgr.getInstance().isIPv6Reachable();
    }

    @Override
    public String getNetDetectInfo() {
        return  NSDetectNetMgr.getInstance().getNetDetectInfo();
    }

    @Override
    public void onLinkStatusChanged(int type, boolean isConnected) {
        synchronized (intListenerMap) {
            Set<LinkStatusListener> listeners = intListenerMap.get(type);
            if (listeners != null) {
                for (LinkStatusListener listener : listeners) {
                    // Null entries are skipped, because a HashSet can hold one null element and
                    // the add methods do not reject null.
                    if (listener != null) {
                        listener.onLinkStatusChanged(type, isConnected);
                    }
                }
            }
        }
        synchronized (typeListenerMap) {
            Set<LinkStatusInfoListener> listeners = typeListenerMap.get(LinkType.getType(type));
            if (listeners != null) {
                for (LinkStatusInfoListener listener : listeners) {
                    if (listener != null) {
                        listener.onLinkStatusInfoChanged(LinkType.getType(type), isConnected,
                                getSignalLinkInfo(LinkType.getType(type)));
                    }
                }
            }
        }
    }
}
