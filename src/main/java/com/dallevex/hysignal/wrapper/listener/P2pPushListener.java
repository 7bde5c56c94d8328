/*
 * Callbacks for point-to-point pushes, single or batched with byte payloads.
 */
package com.dallevex.hysignal.wrapper.listener;

import java.util.Vector;

public interface P2pPushListener {
    void onP2pMessage(String tag, long id, int type);

    void onP2pBatchMessage(String tag, long id, Vector<byte[]> payloads, int type);
}
