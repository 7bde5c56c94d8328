/*
 * Sends a request from a React page through the network service and passes the result back. The
 * map's optional base64 "unitPacket" is decoded into a UniPacket, which is sent through
 * JceService. The callback gets the encoded reply bytes, or a JceError carrying the WUP code if
 * the parser finds one and 0 otherwise.
 */
package com.dallevex.nimo.react.server;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.mtp.utils.Base64;

import java.util.Map;

public class JceRequestHandler implements IReactRequestHandler {

    @Override
    public void sendRequest(Map<String, Object> map, int timeout, JceCallback callback) {
        UniPacket jceRequest = new UniPacket();
        // "unitPacket" holds a base64 string. When it is absent, a freshly initialized packet with
        // nothing decoded into it is sent.
        Object unitPacket = map.get("unitPacket");
        jceRequest.initialize();
        if (unitPacket != null) {
            jceRequest.decode(Base64.decode(unitPacket.toString()));
        }
        // The page's cacheKey and timeout have no place here: this network service keeps no
        // cache and a call takes no settings of its own.
        NS.get(JceService.class).request(jceRequest)
                .enqueue(new NSCallback<UniPacket>() {
                    @Override
                    public void onResponse(NSResponse<UniPacket> response) {
                        // A response without data reaches the callback as null rather than as
                        // encoded bytes.
                        callback.onResponse(response.getData() != null ? response.getData().encode() : null);
                    }

                    @Override
                    public void onError(NSException e) {
                        // A one-element array lets the lambda record that the parser found a code,
                        // because a captured local must be effectively final.
                        boolean[] parsed = {false};
                        WupParser.parseWupCode(e, (code) -> {
                            parsed[0] = true;
                            sendError(callback, e, code);
                        });
                        // If the parser has not called the lambda by the time parseWupCode
                        // returns, the error is still reported, with code 0.
                        if (!parsed[0]) {
                            callback.onError(new JceError(0, e.getMessage(), e));
                        }
                    }

                    private void sendError(JceCallback callback, NSException e, int code) {
                        callback.onError(new JceError(code, e.getMessage(), e));
                    }

                    // A cancelled call sends the callback neither a response nor an error.
                    @Override
                    public void onCancelled() {
                    }
                });
    }

}
