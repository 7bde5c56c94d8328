/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.jce.wup;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A WUP packet: a request/response envelope carrying named JCE values.
 *
 * <p>On the wire it is a 4-byte big-endian total length (counting those 4 bytes) followed by a
 * packet struct written by tag: 1 version (short), 2 packet type (byte), 3 message type (int),
 * 4 request id (int), 5 servant name, 6 function name, 7 buffer (bytes), 8 timeout (int),
 * 9 context (map&lt;string, string&gt;), 10 status (map&lt;string, string&gt;).
 *
 * <p>The buffer holds the named values encoded at tag 0 as one JCE map at tag 0: version 3
 * map&lt;string, bytes&gt;, version 2 (the default) map&lt;string, map&lt;type name, bytes&gt;&gt;.
 * Decoding takes the version from the packet.
 *
 * <p>Short names: p() switches to version 3, f(String)/g(String) set the servant/function
 * name, a(String, value) puts a value, f() encodes, a(byte[]) and c(byte[]) decode,
 * c(name, default) / d(name, prototype) / b(name, prototype, default) get a value.
 * initialize() resets to an empty packet.
 */
public class UniPacket {

    private static final int VERSION2 = 2;
    private static final int VERSION3 = 3;

    private short version = VERSION2;
    private byte packetType;
    private int messageType;
    private int requestId;
    private String servantName = "";
    private String funcName = "";
    private int timeout;
    private Map<String, String> context = new HashMap<String, String>();
    private Map<String, String> status = new HashMap<String, String>();

    /** Encoded values by name (each value written at tag 0), in insertion order. */
    private final Map<String, byte[]> values = new LinkedHashMap<String, byte[]>();
    /** Type names used by the version 2 buffer. */
    private final Map<String, String> typeNames = new HashMap<String, String>();

    public UniPacket() {
    }

    /** With true the packet uses version 3, as after {@link #p()}. */
    public UniPacket(boolean useVersion3) {
        if (useVersion3) {
            p();
        }
    }

    /**
     * Resets the packet to a fresh, empty one: header fields to their defaults, no values. The
     * version is kept.
     */
    public void initialize() {
        packetType = 0;
        messageType = 0;
        requestId = 0;
        servantName = "";
        funcName = "";
        timeout = 0;
        context = new HashMap<String, String>();
        status = new HashMap<String, String>();
        values.clear();
        typeNames.clear();
    }

    /** Uses version 3 (buffer as map&lt;string, bytes&gt;). */
    public void p() {
        version = VERSION3;
    }

    // ------------------------------------------------------------------ header fields

    /** Sets the servant name. */
    public void f(String servantName) {
        this.servantName = servantName;
    }

    /** Sets the function name. */
    public void g(String funcName) {
        this.funcName = funcName;
    }

    public String getServantName() {
        return servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /** The status map of the last decoded packet (empty for a new packet). */
    protected Map<String, String> status() {
        return status;
    }

    // ------------------------------------------------------------------ values

    /** Encodes the value at tag 0 and stores it under the name, replacing an earlier one. */
    public <T> void put(String name, T value) {
        if (name == null) {
            throw new IllegalArgumentException("put: name is null");
        }
        if (value == null) {
            throw new IllegalArgumentException("put: value is null for " + name);
        }
        JceOutputStream os = new JceOutputStream();
        os.a((Object) value, 0);
        values.put(name, os.b());
        typeNames.put(name, typeName(value));
    }

    /** Same as {@link #put(String, Object)}. */
    public <T> void a(String name, T value) {
        put(name, value);
    }

    /**
     * Decodes the value stored under the name, typed like the prototype (a new object is
     * returned; the prototype is untouched). Returns null when the name is absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T d(String name, T proto) {
        byte[] data = values.get(name);
        if (data == null) {
            return null;
        }
        return (T) decodeValue(data, proto);
    }

    /** Like {@link #d(String, Object)}, but returns the default value when the name is absent. */
    public <T> T c(String name, T defaultValue) {
        if (!values.containsKey(name)) {
            return defaultValue;
        }
        return d(name, defaultValue);
    }

    /**
     * Decodes the value stored under the name, typed like the prototype; returns the default
     * value when the name is absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T b(String name, T proto, Object defaultValue) {
        if (!values.containsKey(name)) {
            return (T) defaultValue;
        }
        return d(name, proto);
    }

    private static Object decodeValue(byte[] data, Object proto) {
        if (proto == null) {
            throw new IllegalArgumentException("null prototype");
        }
        JceInputStream is = new JceInputStream(data);
        if (proto instanceof JceStruct) {
            return is.b((JceStruct) proto, 0, true);
        }
        return is.a(proto, 0, true);
    }

    // ------------------------------------------------------------------ encode

    /** Encodes the packet, with the 4-byte length in front. */
    public byte[] encode() {
        JceOutputStream body = new JceOutputStream();
        if (version == VERSION3) {
            body.a(values, 0);
        } else {
            Map<String, Map<String, byte[]>> old = new LinkedHashMap<String, Map<String, byte[]>>();
            for (Map.Entry<String, byte[]> e : values.entrySet()) {
                Map<String, byte[]> inner = new HashMap<String, byte[]>();
                inner.put(typeNames.get(e.getKey()), e.getValue());
                old.put(e.getKey(), inner);
            }
            body.a(old, 0);
        }
        JceOutputStream os = new JceOutputStream();
        os.a(version, 1);
        os.a(packetType, 2);
        os.a(messageType, 3);
        os.a(requestId, 4);
        os.c(servantName == null ? "" : servantName, 5);
        os.c(funcName == null ? "" : funcName, 6);
        os.a(body.b(), 7);
        os.a(timeout, 8);
        os.a(context, 9);
        os.a(status, 10);
        byte[] packet = os.b();
        byte[] out = new byte[packet.length + 4];
        int len = out.length;
        out[0] = (byte) (len >>> 24);
        out[1] = (byte) (len >>> 16);
        out[2] = (byte) (len >>> 8);
        out[3] = (byte) len;
        System.arraycopy(packet, 0, out, 4, packet.length);
        return out;
    }

    /** Same as {@link #encode()}. */
    public byte[] f() {
        return encode();
    }

    // ------------------------------------------------------------------ decode

    /**
     * Decodes a packet, replacing this packet's header fields and values. The 4-byte length in
     * front is expected; bytes whose first four do not hold their own length are read as a bare
     * packet struct.
     */
    @SuppressWarnings("unchecked")
    public void decode(byte[] data) {
        if (data == null) {
            throw new JceDecodeException("decode: null data");
        }
        byte[] packet = data;
        if (data.length >= 4) {
            int len = ((data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16)
                    | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
            if (len == data.length) {
                packet = new byte[data.length - 4];
                System.arraycopy(data, 4, packet, 0, packet.length);
            }
        }
        JceInputStream is = new JceInputStream(packet);
        version = is.a((short) 0, 1, true);
        packetType = is.a((byte) 0, 2, true);
        messageType = is.a(0, 3, true);
        requestId = is.a(0, 4, true);
        servantName = is.a(5, true);
        funcName = is.a(6, true);
        byte[] buffer = is.a(new byte[0], 7, true);
        timeout = is.a(0, 8, false);
        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("", "");
        Map<String, String> ctx = (Map<String, String>) is.a(stringMap, 9, false);
        context = ctx == null ? new HashMap<String, String>() : ctx;
        Map<String, String> st = (Map<String, String>) is.a(stringMap, 10, false);
        status = st == null ? new HashMap<String, String>() : st;

        values.clear();
        typeNames.clear();
        JceInputStream bis = new JceInputStream(buffer);
        if (version == VERSION3) {
            Map<String, byte[]> proto = new HashMap<String, byte[]>();
            proto.put("", new byte[0]);
            Map<String, byte[]> m = (Map<String, byte[]>) bis.a(proto, 0, false);
            if (m != null) {
                values.putAll(m);
            }
        } else {
            Map<String, byte[]> innerProto = new HashMap<String, byte[]>();
            innerProto.put("", new byte[0]);
            Map<String, Map<String, byte[]>> proto = new HashMap<String, Map<String, byte[]>>();
            proto.put("", innerProto);
            Map<String, Map<String, byte[]>> m =
                    (Map<String, Map<String, byte[]>>) bis.a(proto, 0, false);
            if (m != null) {
                for (Map.Entry<String, Map<String, byte[]>> e : m.entrySet()) {
                    Iterator<Map.Entry<String, byte[]>> it = e.getValue().entrySet().iterator();
                    if (it.hasNext()) {
                        Map.Entry<String, byte[]> typed = it.next();
                        values.put(e.getKey(), typed.getValue());
                        typeNames.put(e.getKey(), typed.getKey());
                    }
                }
            }
        }
    }

    /** Same as {@link #decode(byte[])}. */
    public void a(byte[] data) {
        decode(data);
    }

    /** Same as {@link #decode(byte[])}. */
    public void c(byte[] data) {
        decode(data);
    }

    // ------------------------------------------------------------------ version 2 type names

    private static String typeName(Object o) {
        if (o instanceof Boolean) {
            return "bool";
        } else if (o instanceof Byte) {
            return "char";
        } else if (o instanceof Short) {
            return "short";
        } else if (o instanceof Integer) {
            return "int32";
        } else if (o instanceof Long) {
            return "int64";
        } else if (o instanceof Float) {
            return "float";
        } else if (o instanceof Double) {
            return "double";
        } else if (o instanceof String) {
            return "string";
        } else if (o instanceof byte[]) {
            return "list<char>";
        } else if (o instanceof Collection) {
            Collection<?> c = (Collection<?>) o;
            return "list<" + (c.isEmpty() ? "?" : typeName(c.iterator().next())) + ">";
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.isEmpty()) {
                return "map<?,?>";
            }
            Map.Entry<?, ?> e = m.entrySet().iterator().next();
            return "map<" + typeName(e.getKey()) + "," + typeName(e.getValue()) + ">";
        } else if (o instanceof JceStruct) {
            try {
                Method m = o.getClass().getMethod("className");
                Object name = m.invoke(o);
                if (name != null) {
                    return name.toString();
                }
            } catch (Exception ignored) {
                // fall through to the Java class name
            }
            return o.getClass().getName();
        }
        return o == null ? "?" : o.getClass().getName();
    }
}
