/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the WUP side of the stand-in of the
 * app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Answers WUP packets as the app's TAF servants do. A packet names a servant and a function and
 * carries the request struct under "tReq"; the answer packet carries the return code under "" and
 * the response struct under "tRsp", both computed by the function registered for the servant and
 * function name.
 *
 * <p>Errors are given as a TAF server gives them: a function that throws {@link Failure} answers
 * its code under "" (with its response struct, when it has one); a packet for a servant or a
 * function that is not registered, or whose request can't be decoded, or whose function fails,
 * answers the TAF result code in the packet's status map ("STATUS_RESULT_CODE",
 * "STATUS_RESULT_DESC"): -4 no such servant, -3 no such function, -1 request not decodable, -99
 * the function failed.
 */
public final class WupServants {

    /** TAF result codes (the server side's status codes). */
    public static final int CODE_DECODE_ERROR = -1;
    public static final int CODE_NO_FUNCTION = -3;
    public static final int CODE_NO_SERVANT = -4;
    public static final int CODE_UNKNOWN_ERROR = -99;

    static final String KEY_CODE = "";
    static final String KEY_REQUEST = "tReq";
    static final String KEY_RESPONSE = "tRsp";

    /** Computes the response struct (or value: an Integer, ...) of one function from its request. */
    public interface Function<Q extends JceStruct> {
        Object answer(Q request) throws Failure;
    }

    /** A business error of a function: its code and, optionally, the response sent with it. */
    public static final class Failure extends Exception {
        final int code;
        final JceStruct response;

        public Failure(int code, String message, JceStruct response) {
            super(message);
            this.code = code;
            this.response = response;
        }
    }

    private static final class Entry<Q extends JceStruct> {
        final Class<Q> requestType;
        final Function<Q> function;

        Entry(Class<Q> requestType, Function<Q> function) {
            this.requestType = requestType;
            this.function = function;
        }

        /** The request struct of the packet (an empty one when the packet carries none). */
        Q request(UniPacket packet) throws ReflectiveOperationException {
            Q request = packet.d(KEY_REQUEST, requestType.getDeclaredConstructor().newInstance());
            return request != null ? request : requestType.getDeclaredConstructor().newInstance();
        }

        Object call(JceStruct request) throws Failure {
            return function.answer(requestType.cast(request));
        }
    }

    /** The answer packet: a UniPacket whose status map (the TAF result) can be written. */
    static final class Answer extends UniPacket {
        Answer(UniPacket request) {
            super(true);
            f(request.getServantName());
            g(request.getFuncName());
            setRequestId(request.getRequestId());
        }

        void result(int code, String desc) {
            status().put("STATUS_RESULT_CODE", Integer.toString(code));
            status().put("STATUS_RESULT_DESC", desc);
        }
    }

    private final Map<String, Map<String, Entry<?>>> servants = new ConcurrentHashMap<>();
    /** Where each answered call is noted (servant.function and the code), or null. */
    private volatile Consumer<String> log;

    /** Notes each answered call ("WUP servant.function -> code") to the log; null: no notes. */
    public void setLog(Consumer<String> log) {
        this.log = log;
    }

    private byte[] done(UniPacket request, Answer answer, int code) {
        Consumer<String> out = log;
        if (out != null) {
            out.accept("WUP " + request.getServantName() + "." + request.getFuncName() + " -> " + code);
        }
        return answer.encode();
    }

    /** Registers the function of a servant; a later registration of the same name replaces it. */
    public <Q extends JceStruct> void register(String servant, String function, Class<Q> requestType,
                                               Function<Q> answer) {
        servants.computeIfAbsent(servant, s -> new ConcurrentHashMap<>())
                .put(function, new Entry<>(requestType, answer));
    }

    /** Answers an encoded request packet with an encoded answer packet. */
    /** Takes a function away (a server that lacks it answers -3). */
    public void unregister(String servant, String function) {
        Map<String, Entry<?>> functions = servants.get(servant);
        if (functions != null) {
            functions.remove(function);
        }
    }

    public byte[] answer(byte[] body) {
        UniPacket request = new UniPacket();
        try {
            request.decode(body);
        } catch (RuntimeException e) {
            Answer answer = new Answer(request);
            answer.result(CODE_DECODE_ERROR, "packet not decodable: " + e.getMessage());
            return done(request, answer, CODE_DECODE_ERROR);
        }
        Answer answer = new Answer(request);
        Map<String, Entry<?>> functions = servants.get(request.getServantName());
        Entry<?> entry = functions == null ? null : functions.get(request.getFuncName());
        if (functions == null) {
            answer.result(CODE_NO_SERVANT, "no servant " + request.getServantName());
            return done(request, answer, CODE_NO_SERVANT);
        }
        if (entry == null) {
            answer.result(CODE_NO_FUNCTION, "no function " + request.getFuncName()
                    + " in servant " + request.getServantName());
            return done(request, answer, CODE_NO_FUNCTION);
        }
        JceStruct requestStruct;
        try {
            requestStruct = entry.request(request);
        } catch (ReflectiveOperationException | RuntimeException e) {
            answer.result(CODE_DECODE_ERROR, "request not decodable: " + e);
            return done(request, answer, CODE_DECODE_ERROR);
        }
        int code = 0;
        try {
            Object response = entry.call(requestStruct);
            answer.put(KEY_CODE, 0);
            if (response != null) {
                answer.put(KEY_RESPONSE, response);
            }
            answer.result(0, "");
        } catch (Failure failure) {
            code = failure.code;
            answer.put(KEY_CODE, failure.code);
            if (failure.response != null) {
                answer.put(KEY_RESPONSE, failure.response);
            }
            answer.result(0, failure.getMessage() == null ? "" : failure.getMessage());
        } catch (RuntimeException e) {
            answer = new Answer(request);
            answer.result(CODE_UNKNOWN_ERROR, request.getFuncName() + " failed: " + e);
            e.printStackTrace();
            code = CODE_UNKNOWN_ERROR;
        }
        return done(request, answer, code);
    }
}
