/*
 * Holds two concurrent maps keyed by WebSocket URL, one for the shared event streams and one for
 * the sockets that have opened, so threads see the same entries. Getters return null for unknown
 * URLs, and removing an absent key does nothing.
 */
package com.dallevex.nimo.network.websocket;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;

public class WebSocketRecorder {
    /**
     * Keys are compared as exact strings, so two spellings of one address get separate entries.
     */
    private Map<String, Observable<WebSocketInfo>> observables = new ConcurrentHashMap<>();
    private Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    public void putObservable(String url, Observable<WebSocketInfo> observable) {
        observables.put(url, observable);
    }

    public void putSocket(String url, WebSocket socket) {
        sockets.put(url, socket);
    }

    public WebSocket getSocket(String url) {
        if (sockets.containsKey(url)) return sockets.get(url);
        return null;
    }

    public Observable<WebSocketInfo> getObservable(String url) {
        if (observables.containsKey(url)) return observables.get(url);
        return null;
    }

    public void removeObservable(String url) {
        if (observables.containsKey(url)) observables.remove(url);
    }

    /**
     * Empties both maps at once; streams already handed out keep running.
     */
    public void clearAll() {
        observables.clear();
        sockets.clear();
    }

    public void removeSocket(String url) {
        if (sockets.containsKey(url)) sockets.remove(url);
    }
}
