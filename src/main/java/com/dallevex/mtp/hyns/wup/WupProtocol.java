/*
 * Turns api interfaces into dynamic proxies whose methods become WUP calls. Each invocation parses
 * its method into a WupMethod (servant, function, packet names, answer type) and wraps it with the
 * arguments in a WupCall. An NSCall return type gets that call as is; any other return type goes
 * to the Rx adapter. Sending builds or takes a UniPacket, posts it through the transporter to the
 * UrlGetter's url, and decodes the answer. A non-zero code becomes an NSException with a WupError
 * cause unless OnWupCodeParse keeps it. Setters may run at any time, since each call reads the
 * current values when it sends.
 */
package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import com.duowan.jce.wup.TafUniPacket;
import com.duowan.jce.wup.UniPacket;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Carries the methods of an api interface as WUP functions: the request argument is put under
 * "tReq" (or its {@link WupReq} name) in a UniPacket for the servant and function, posted to the
 * servant's url, and the answer is read back from "tRsp" (or the {@link WupRsp} name) with the
 * type the method declares. The return code stands under "" (else in the packet's status): 0 is
 * success, any other code fails
 * the call with a {@link WupError} as cause, unless {@link OnWupCodeParse} keeps it a response.
 */
public class WupProtocol implements NSProtocol {

    /**
     * Used when the UrlGetter is unset or gives null or an empty url.
     */
    public static final String DEFAULT_URL = "https://wup.streamhost.example";
    static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";
    /**
     * Name the return code is read under in the answer packet, both in send and for a
     * TafNoReturnRsp answer.
     */
    static final String KEY_CODE = "";
    /**
     * Default name for every request argument; a WupReq on the parameter replaces it.
     */
    static final String KEY_REQUEST = "tReq";
    static final String KEY_RESPONSE = "tRsp";

    /** The url that a servant's function is posted to. */
    public interface UrlGetter {
        String getUrl(String module, String function);
    }

    /** Whether a non-zero return code of a function still counts as a response. */
    public interface OnWupCodeParse {
        /**
         * Asked only for a non-zero code; true hands back a response carrying that code instead of
         * failing the call.
         */
        boolean isReturnOnResponse(String module, String function, int code);
    }

    /**
     * Shared by all instances and used only by enqueue; cached threads grow with concurrent calls,
     * and being daemons they do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ns-wup");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Volatile so that values set from any thread are seen by calls that send later; a call reads
     * them at send time, not at create time.
     */
    private volatile UrlGetter urlGetter;
    private volatile NSTransporter transporter;
    /**
     * Serves every return type other than NSCall; when adapt gives null, the proxy throws
     * IllegalArgumentException.
     */
    private volatile NSRxCallAdapterFactory callAdapterFactory = new NSRxCallAdapterFactory();
    private volatile OnWupCodeParse onWupCodeParse;

    public void setUrlGetter(UrlGetter urlGetter) {
        this.urlGetter = urlGetter;
    }

    public void setTransporter(NSTransporter transporter) {
        this.transporter = transporter;
    }

    public void setCallAdapterFactory(NSRxCallAdapterFactory callAdapterFactory) {
        this.callAdapterFactory = callAdapterFactory;
    }

    public void setOnWupCodeParse(OnWupCodeParse onWupCodeParse) {
        this.onWupCodeParse = onWupCodeParse;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> api) {
        // Read once per create; a method without its own WupFunc servant uses this value, or an
        // empty servant when the interface lacks the annotation.
        final WupServant servant = api.getAnnotation(WupServant.class);
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // toString, equals and hashCode run on the handler itself instead of going to the
                // server.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // The method is parsed again on each invocation, and each invocation gets its own
                // call object.
                WupCall<Object> call = new WupCall<>(WupMethod.parse(servant, method), args);
                Type returnType = method.getGenericReturnType();
                // A method declared as NSCall<T> hands the caller the call, to execute or enqueue
                // itself.
                if (rawType(returnType) == NSCall.class) {
                    return call;
                }
                // Example: Observable<Foo> becomes an Observable that sends on subscribe, while a
                // return type such as String gets null here and fails below.
                Object adapted = callAdapterFactory.adapt(call, returnType);
                if (adapted == null) {
                    throw new IllegalArgumentException("unsupported return type " + returnType
                            + " of " + api.getName() + "." + method.getName());
                }
                return adapted;
            }
        };
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, handler);
    }

    /**
     * Class of a plain or parameterized type; any other Type falls back to Object.class, which
     * parse treats as reading no answer.
     */
    static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    /** What a method of an api interface calls: servant, function, packet names, answer type. */
    static final class WupMethod {
        final String servant;
        final String function;
        final String[] requestKeys;
        final String responseKey;
        final Class<?> responseType;

        private WupMethod(String servant, String function, String[] requestKeys, String responseKey,
                          Class<?> responseType) {
            this.servant = servant;
            this.function = function;
            this.requestKeys = requestKeys;
            this.responseKey = responseKey;
            this.responseType = responseType;
        }

        /**
         * Servant order: a non-empty WupFunc.servant, then the interface's WupServant, else empty.
         * The function is WupFunc.value, or the method name without WupFunc.
         */
        static WupMethod parse(WupServant servantAnnotation, Method method) {
            WupFunc func = method.getAnnotation(WupFunc.class);
            String servant = func != null && !func.servant().isEmpty() ? func.servant()
                    : servantAnnotation != null ? servantAnnotation.value() : "";
            String function = func != null ? func.value() : method.getName();

            // One key per parameter, tReq unless the parameter has a WupReq; the index matches the
            // args that send packs.
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            String[] requestKeys = new String[parameterAnnotations.length];
            for (int i = 0; i < parameterAnnotations.length; i++) {
                requestKeys[i] = KEY_REQUEST;
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof WupReq) {
                        requestKeys[i] = ((WupReq) annotation).value();
                    }
                }
            }

            WupRsp rsp = method.getAnnotation(WupRsp.class);
            String responseKey = rsp != null ? rsp.value() : KEY_RESPONSE;
            // A WupRsp type other than Void wins over the type taken from the return type.
            Class<?> responseType = rsp != null && rsp.type() != Void.class ? rsp.type() : null;
            if (responseType == null) {
                Type returnType = method.getGenericReturnType();
                // Example: Observable<GetInfoRsp> and Observable<NSResponse<GetInfoRsp>> both give
                // GetInfoRsp as the answer type.
                if (returnType instanceof ParameterizedType) {
                    Type answerType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
                    // Observable<NSResponse<T>>: the answer read is T, handed on in its response
                    if (rawType(answerType) == NSResponse.class && answerType instanceof ParameterizedType) {
                        answerType = ((ParameterizedType) answerType).getActualTypeArguments()[0];
                    }
                    responseType = rawType(answerType);
                } else {
                    // A raw return type such as plain Observable reads no answer, because Object
                    // makes decodeResponse return null.
                    responseType = Object.class;
                }
            }
            return new WupMethod(servant, function, requestKeys, responseKey, responseType);
        }
    }

    /** One call of a WUP function; it is enqueued at most once. */
    final class WupCall<T> implements NSCall<T> {
        private final WupMethod method;
        private final Object[] args;
        /**
         * cancel sets canceled and the enqueued task checks it; executed guards only enqueue, so
         * execute may run any number of times.
         */
        private volatile boolean canceled;
        private volatile boolean executed;
        /**
         * Set after submit returns, so a cancel racing the submit may miss the future, but it
         * still sets canceled, which the task checks.
         */
        private volatile Future<?> future;

        WupCall(WupMethod method, Object[] args) {
            this.method = method;
            // Null args, as for a method without parameters, become an empty array so send can
            // measure and index it.
            this.args = args == null ? new Object[0] : args;
        }

        /**
         * Sends the request now and waits for the answer. Each Rx subscription (a retry too)
         * sends it again; {@link #cancel()} only stops an enqueued call.
         */
        @Override
        public NSResponse<T> execute() throws NSException {
            return send();
        }

        @Override
        public void enqueue(final NSCallback<T> callback) {
            // Synchronized check-and-set, so a second enqueue from any thread throws
            // IllegalStateException.
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("already executed");
                }
                executed = true;
            }
            // Canceled is checked before sending, after a failure and after the answer, so a
            // cancel at any of those points reports onCancelled instead; every callback runs on an
            // executor thread.
            future = EXECUTOR.submit(() -> {
                if (canceled) {
                    callback.onCancelled();
                    return;
                }
                NSResponse<T> response;
                try {
                    response = send();
                } catch (NSException e) {
                    if (canceled) {
                        callback.onCancelled();
                    } else {
                        callback.onError(e);
                    }
                    return;
                }
                if (canceled) {
                    callback.onCancelled();
                } else {
                    callback.onResponse(response);
                }
            });
        }

        @Override
        public void cancel() {
            canceled = true;
            Future<?> running = future;
            if (running != null) {
                // Passing true interrupts the worker thread if the task runs; the task still
                // reports onCancelled through its canceled checks.
                running.cancel(true);
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @SuppressWarnings("unchecked")
        private NSResponse<T> send() throws NSException {
            final UniPacket request;
            // A single UniPacket argument is sent unchanged; any other argument list is packed
            // into a new packet, and null arguments are skipped so their key is absent.
            if (args.length == 1 && args[0] instanceof UniPacket) {
                // A whole packet (UnipacketProtocol) goes out as the caller built it.
                request = (UniPacket) args[0];
            } else {
                request = new UniPacket();
                request.p();
                request.f(method.servant);
                request.g(method.function);
                for (int i = 0; i < args.length; i++) {
                    if (args[i] != null) {
                        request.put(method.requestKeys[i], args[i]);
                    }
                }
            }
            // Read from the packet rather than from method, so a caller-built packet's own servant
            // and function decide the url, the tag and the error text.
            String servant = request.getServantName();
            String function = request.getFuncName();
            String name = servant + "." + function;
            UrlGetter getter = urlGetter;
            String url = getter != null ? getter.getUrl(servant, function) : null;
            NSTransporter sender = transporter;
            // Without a set transporter, a default one is made on the first send and kept for
            // later calls.
            if (sender == null) {
                sender = new NSTransporter();
                transporter = sender;
            }
            NSResult result;
            try {
                // Any exception from building or sending becomes an NSException naming
                // servant.function, with the original as its cause.
                result = sender.send(NSRequest.newBuilder()
                        .setUrl(url == null || url.isEmpty() ? DEFAULT_URL : url)
                        .setParamEncoder(request::encode)
                        .setContentType(CONTENT_TYPE)
                        .setTag(name)
                        .build());
            } catch (Exception e) {
                throw new NSException(name + " failed: " + e.getMessage(), e);
            }

            // Decoding, reading the code and reading the answer share one try, so a malformed
            // packet or an answer class that cannot be built gives one "not readable" NSException.
            TafUniPacket answer = new TafUniPacket();
            Object data;
            int code;
            try {
                answer.decode(result.data);
                code = answer.c(KEY_CODE, answer.n());
                data = decodeResponse(answer);
            } catch (Exception e) {
                throw new NSException(name + " answer not readable: " + e.getMessage(), e);
            }
            // Example: code -2 with no OnWupCodeParse throws an NSException whose WupError carries
            // -2 and the decoded answer; if the listener returns true, the response carries the
            // data and -2 instead.
            if (code != 0) {
                OnWupCodeParse parse = onWupCodeParse;
                if (parse == null || !parse.isReturnOnResponse(servant, function, code)) {
                    WupError error = new WupError(servant, function, code,
                            answer.o(), data);
                    throw new NSException(error.getMessage(), error);
                }
            }
            // Keeps the decoded data, the whole answer packet, the return code and the transport's
            // status code.
            return new NSResponse<>((T) data, answer, code, result.statusCode);
        }

        private Object decodeResponse(UniPacket answer) throws ReflectiveOperationException {
            Class<?> type = method.responseType;
            // UniPacket as the answer type returns the decoded packet itself, while Object or Void
            // reads nothing and gives null data.
            if (type == UniPacket.class) {
                return answer;
            }
            if (type == Object.class || type == Void.class) {
                return null;
            }
            if (type == TafNoReturnRsp.class) {
                // a function without an answer struct: its result is the packet's code
                TafNoReturnRsp rsp = new TafNoReturnRsp();
                rsp.code = answer.c(KEY_CODE, ((TafUniPacket) answer).n());
                return rsp;
            }
            // Other types are read under the response key with an empty prototype of that type, so
            // a class without a no-argument constructor ends the call as "not readable".
            Object proto = prototype(type);
            return answer.d(method.responseKey, proto);
        }
    }

    /** An empty value of a type, used to read a value of that type from a packet. */
    static Object prototype(Class<?> type) throws ReflectiveOperationException {
        // Boxed types and byte[] have no no-argument constructor, so each gets a fixed zero or
        // empty value here, String included; for example, Integer gives 0.
        if (type == Integer.class) {
            return 0;
        } else if (type == Long.class) {
            return 0L;
        } else if (type == Boolean.class) {
            return false;
        } else if (type == String.class) {
            return "";
        } else if (type == Short.class) {
            return (short) 0;
        } else if (type == Byte.class) {
            return (byte) 0;
        } else if (type == Float.class) {
            return 0f;
        } else if (type == Double.class) {
            return 0d;
        } else if (type == byte[].class) {
            return new byte[0];
        }
        // Any other class is built through its declared no-argument constructor; since
        // accessibility is not set, a private one throws IllegalAccessException.
        return type.getDeclaredConstructor().newInstance();
    }
}
