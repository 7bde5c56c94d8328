/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads values by tag from JCE bytes. Fields are expected in rising tag order; a read skips any
 * field with a smaller tag (unknown fields, nested structs included), returns the given default
 * when the tag is absent and the field optional, and throws {@link JceDecodeException} when it is
 * absent and required.
 *
 * <p>Short names: {@code a(byte[])} wraps bytes; {@code a(default, tag, required)} reads a
 * primitive, a byte array, or (with an {@code Object} prototype) any list, map, struct or boxed
 * value; {@code a(tag, required)} reads a string; {@code b(prototype, tag, required)} reads a
 * nested struct. The long names (wrap, read, readString) do the same.
 */
public class JceInputStream {

    private byte[] buf;
    private int pos;

    /** Head of one field: its wire type and tag. */
    private static final class Head {
        int type;
        int tag;
    }

    public JceInputStream() {
        this(new byte[0]);
    }

    public JceInputStream(byte[] bytes) {
        a(bytes);
    }

    /** Starts reading the given bytes from their first byte. */
    public void a(byte[] bytes) {
        buf = bytes == null ? new byte[0] : bytes;
        pos = 0;
    }

    /** Same as {@link #a(byte[])}. */
    public void wrap(byte[] bytes) {
        a(bytes);
    }

    // ------------------------------------------------------------------ raw input

    private void need(int n) {
        if (n < 0 || pos + n > buf.length) {
            throw new JceDecodeException("unexpected end of data at " + pos + " (need " + n + ")");
        }
    }

    private int getU8() {
        need(1);
        return buf[pos++] & 0xFF;
    }

    private short getShort() {
        need(2);
        int v = ((buf[pos] & 0xFF) << 8) | (buf[pos + 1] & 0xFF);
        pos += 2;
        return (short) v;
    }

    private int getInt() {
        need(4);
        int v = ((buf[pos] & 0xFF) << 24) | ((buf[pos + 1] & 0xFF) << 16)
                | ((buf[pos + 2] & 0xFF) << 8) | (buf[pos + 3] & 0xFF);
        pos += 4;
        return v;
    }

    private long getLong() {
        long hi = getInt() & 0xFFFFFFFFL;
        long lo = getInt() & 0xFFFFFFFFL;
        return (hi << 32) | lo;
    }

    private byte[] getBytes(int n) {
        need(n);
        byte[] out = new byte[n];
        System.arraycopy(buf, pos, out, 0, n);
        pos += n;
        return out;
    }

    /** Reads a head and returns how many bytes it took. */
    private int readHead(Head h) {
        int b = getU8();
        h.type = b & 0x0F;
        h.tag = b >> 4;
        if (h.tag == 15) {
            h.tag = getU8();
            return 2;
        }
        return 1;
    }

    /** Reads a head without moving past it. */
    private int peekHead(Head h) {
        int start = pos;
        int n = readHead(h);
        pos = start;
        return n;
    }

    /**
     * Moves to the head of the given tag and returns true, leaving the head unread. Returns false
     * (without consuming) at the end of data, at a STRUCT_END, or at a larger tag.
     */
    private boolean skipToTag(int tag) {
        Head h = new Head();
        while (pos < buf.length) {
            int len = peekHead(h);
            if (h.type == JceStruct.STRUCT_END || h.tag > tag) {
                return false;
            }
            if (h.tag == tag) {
                return true;
            }
            pos += len;
            skipField(h.type);
        }
        return false;
    }

    /** Skips the value of a field whose head has already been read. */
    private void skipField(int type) {
        switch (type) {
            case JceStruct.BYTE:
                skip(1);
                break;
            case JceStruct.SHORT:
                skip(2);
                break;
            case JceStruct.INT:
            case JceStruct.FLOAT:
                skip(4);
                break;
            case JceStruct.LONG:
            case JceStruct.DOUBLE:
                skip(8);
                break;
            case JceStruct.STRING1:
                skip(getU8());
                break;
            case JceStruct.STRING4:
                skip(getInt());
                break;
            case JceStruct.MAP: {
                int size = readInt(0, 0, true);
                for (int i = 0; i < size * 2; i++) {
                    skipOneField();
                }
                break;
            }
            case JceStruct.LIST: {
                int size = readInt(0, 0, true);
                for (int i = 0; i < size; i++) {
                    skipOneField();
                }
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                Head h = new Head();
                readHead(h);
                if (h.type != JceStruct.BYTE) {
                    throw new JceDecodeException("simple list with element type " + h.type);
                }
                skip(readInt(0, 0, true));
                break;
            }
            case JceStruct.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceStruct.STRUCT_END:
            case JceStruct.ZERO_TAG:
                break;
            default:
                throw new JceDecodeException("invalid type " + type + " at " + pos);
        }
    }

    private void skip(int n) {
        need(n);
        pos += n;
    }

    private void skipOneField() {
        Head h = new Head();
        readHead(h);
        skipField(h.type);
    }

    /** Skips the rest of a nested struct, including its STRUCT_END head. */
    private void skipToStructEnd() {
        Head h = new Head();
        do {
            readHead(h);
            skipField(h.type);
        } while (h.type != JceStruct.STRUCT_END);
    }

    /** Finds the tag and reads its head; false when absent and optional. */
    private boolean find(int tag, boolean isRequire, Head h) {
        if (skipToTag(tag)) {
            readHead(h);
            return true;
        }
        if (isRequire) {
            throw new JceDecodeException("required field absent, tag " + tag);
        }
        return false;
    }

    private static JceDecodeException mismatch(String what, int type, int tag) {
        return new JceDecodeException("type mismatch reading " + what + " at tag " + tag
                + ": wire type " + type);
    }

    /** Reads an integer value of any width whose head has been read. */
    private long integerValue(Head h, String what) {
        switch (h.type) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                need(1);
                return buf[pos++];
            case JceStruct.SHORT:
                return getShort();
            case JceStruct.INT:
                return getInt();
            case JceStruct.LONG:
                return getLong();
            default:
                throw mismatch(what, h.type, h.tag);
        }
    }

    private int readInt(int n, int tag, boolean isRequire) {
        Head h = new Head();
        return find(tag, isRequire, h) ? (int) integerValue(h, "int") : n;
    }

    // ------------------------------------------------------------------ short names

    public boolean a(boolean b, int tag, boolean isRequire) {
        // Any integer width is taken here and tested against zero, whereas the JCE library reads a
        // boolean through its byte read and so accepts only a ZERO_TAG or BYTE field.
        Head h = new Head();
        return find(tag, isRequire, h) ? integerValue(h, "boolean") != 0 : b;
    }

    public byte a(byte b, int tag, boolean isRequire) {
        // A SHORT, INT or LONG field is accepted here and cut to its low 8 bits, whereas the JCE
        // library's byte read takes only ZERO_TAG and BYTE and throws a decode exception on any
        // wider type.
        Head h = new Head();
        return find(tag, isRequire, h) ? (byte) integerValue(h, "byte") : b;
    }

    public short a(short n, int tag, boolean isRequire) {
        // A field of any width, INT and LONG included, is accepted here and cut to 16 bits,
        // whereas the JCE library's short read takes only ZERO_TAG, BYTE and SHORT and throws on
        // wider types.
        Head h = new Head();
        return find(tag, isRequire, h) ? (short) integerValue(h, "short") : n;
    }

    public int a(int n, int tag, boolean isRequire) {
        // Through readInt a LONG field is accepted here and cut to its low 32 bits, whereas the
        // JCE library's int read takes only ZERO_TAG, BYTE, SHORT and INT and throws a decode
        // exception on LONG.
        return readInt(n, tag, isRequire);
    }

    public long a(long n, int tag, boolean isRequire) {
        Head h = new Head();
        return find(tag, isRequire, h) ? integerValue(h, "long") : n;
    }

    public float a(float n, int tag, boolean isRequire) {
        // A DOUBLE field is accepted here and narrowed to float, whereas the JCE library's float
        // read takes only ZERO_TAG and FLOAT and throws a decode exception on DOUBLE.
        Head h = new Head();
        if (!find(tag, isRequire, h)) {
            return n;
        }
        switch (h.type) {
            case JceStruct.ZERO_TAG:
                return 0f;
            case JceStruct.FLOAT:
                return Float.intBitsToFloat(getInt());
            case JceStruct.DOUBLE:
                return (float) Double.longBitsToDouble(getLong());
            default:
                throw mismatch("float", h.type, tag);
        }
    }

    public double a(double n, int tag, boolean isRequire) {
        Head h = new Head();
        if (!find(tag, isRequire, h)) {
            return n;
        }
        switch (h.type) {
            case JceStruct.ZERO_TAG:
                return 0d;
            case JceStruct.FLOAT:
                return Float.intBitsToFloat(getInt());
            case JceStruct.DOUBLE:
                return Double.longBitsToDouble(getLong());
            default:
                throw mismatch("double", h.type, tag);
        }
    }

    /** Reads a string; null when the tag is absent and optional. */
    public String a(int tag, boolean isRequire) {
        Head h = new Head();
        if (!find(tag, isRequire, h)) {
            return null;
        }
        return stringValue(h);
    }

    private String stringValue(Head h) {
        int len;
        if (h.type == JceStruct.STRING1) {
            len = getU8();
        } else if (h.type == JceStruct.STRING4) {
            len = getInt();
        } else {
            throw mismatch("string", h.type, h.tag);
        }
        need(len);
        String s = new String(buf, pos, len, JceOutputStream.UTF8);
        pos += len;
        return s;
    }

    /** Reads a byte array (SIMPLE_LIST, or a LIST of bytes); null when absent and optional. */
    public byte[] a(byte[] proto, int tag, boolean isRequire) {
        Head h = new Head();
        if (!find(tag, isRequire, h)) {
            return null;
        }
        return bytesValue(h);
    }

    private byte[] bytesValue(Head h) {
        if (h.type == JceStruct.SIMPLE_LIST) {
            Head inner = new Head();
            readHead(inner);
            if (inner.type != JceStruct.BYTE) {
                throw new JceDecodeException("simple list with element type " + inner.type);
            }
            int len = readInt(0, 0, true);
            if (len < 0) {
                throw new JceDecodeException("negative length " + len);
            }
            return getBytes(len);
        }
        if (h.type == JceStruct.LIST) {
            int size = readInt(0, 0, true);
            if (size < 0) {
                throw new JceDecodeException("negative size " + size);
            }
            byte[] out = new byte[size];
            for (int i = 0; i < size; i++) {
                out[i] = a((byte) 0, 0, true);
            }
            return out;
        }
        throw mismatch("byte[]", h.type, h.tag);
    }

    /**
     * Reads a nested struct into a new instance of the prototype's class; null when absent and
     * optional. The prototype itself is left untouched.
     */
    public JceStruct b(JceStruct proto, int tag, boolean isRequire) {
        Head h = new Head();
        if (!find(tag, isRequire, h)) {
            return null;
        }
        return structValue(proto, h);
    }

    private JceStruct structValue(JceStruct proto, Head h) {
        if (h.type != JceStruct.STRUCT_BEGIN) {
            throw mismatch("struct", h.type, h.tag);
        }
        JceStruct ref = newInstance(proto);
        ref.readFrom(this);
        skipToStructEnd();
        return ref;
    }

    private static JceStruct newInstance(JceStruct proto) {
        try {
            return proto.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("cannot create " + proto.getClass().getName(), e);
        }
    }

    /**
     * Reads any value using the prototype for its type: boxed primitives and strings return the
     * prototype when absent; lists (the first element gives the element type), maps (the first
     * entry gives key and value types), structs and arrays return null when absent.
     */
    public Object a(Object proto, int tag, boolean isRequire) {
        if (proto == null) {
            throw new JceDecodeException("null prototype at tag " + tag);
        }
        if (proto instanceof Byte) {
            return a(((Byte) proto).byteValue(), tag, isRequire);
        } else if (proto instanceof Boolean) {
            return a(((Boolean) proto).booleanValue(), tag, isRequire);
        } else if (proto instanceof Short) {
            return a(((Short) proto).shortValue(), tag, isRequire);
        } else if (proto instanceof Integer) {
            return a(((Integer) proto).intValue(), tag, isRequire);
        } else if (proto instanceof Long) {
            return a(((Long) proto).longValue(), tag, isRequire);
        } else if (proto instanceof Float) {
            return a(((Float) proto).floatValue(), tag, isRequire);
        } else if (proto instanceof Double) {
            return a(((Double) proto).doubleValue(), tag, isRequire);
        } else if (proto instanceof Character) {
            return (char) a((short) ((Character) proto).charValue(), tag, isRequire);
        } else if (proto instanceof String) {
            String s = a(tag, isRequire);
            return s == null ? proto : s;
        }
        Head h = new Head();
        if (!find(tag, isRequire, h)) {
            return null;
        }
        return value(proto, h);
    }

    /** Decodes the value of a field whose head has been read, typed by the prototype. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object value(Object proto, Head h) {
        if (proto == null) {
            return anyValue(h);
        }
        if (proto instanceof Byte) {
            return (byte) integerValue(h, "byte");
        } else if (proto instanceof Boolean) {
            return integerValue(h, "boolean") != 0;
        } else if (proto instanceof Short) {
            return (short) integerValue(h, "short");
        } else if (proto instanceof Integer) {
            return (int) integerValue(h, "int");
        } else if (proto instanceof Long) {
            return integerValue(h, "long");
        } else if (proto instanceof Character) {
            return (char) integerValue(h, "char");
        } else if (proto instanceof Float || proto instanceof Double) {
            double d;
            if (h.type == JceStruct.ZERO_TAG) {
                d = 0;
            } else if (h.type == JceStruct.FLOAT) {
                d = Float.intBitsToFloat(getInt());
            } else if (h.type == JceStruct.DOUBLE) {
                d = Double.longBitsToDouble(getLong());
            } else {
                throw mismatch("floating point", h.type, h.tag);
            }
            return proto instanceof Float ? (Object) (float) d : (Object) d;
        } else if (proto instanceof String) {
            return stringValue(h);
        } else if (proto instanceof JceStruct) {
            return structValue((JceStruct) proto, h);
        } else if (proto instanceof byte[]) {
            return bytesValue(h);
        } else if (proto instanceof Map) {
            Map src = (Map) proto;
            Object kProto = null;
            Object vProto = null;
            Iterator<Map.Entry> it = src.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry e = it.next();
                kProto = e.getKey();
                vProto = e.getValue();
            }
            Map out = newMap(src);
            readMapEntries(out, kProto, vProto, h);
            return out;
        } else if (proto instanceof Collection) {
            Collection src = (Collection) proto;
            Object eProto = src.isEmpty() ? null : src.iterator().next();
            Collection out = newCollection(src);
            readListElements(out, eProto, h);
            return out;
        } else if (proto.getClass().isArray()) {
            Class<?> comp = proto.getClass().getComponentType();
            Object eProto = Array.getLength(proto) > 0 ? Array.get(proto, 0) : null;
            List<Object> items = new ArrayList<Object>();
            readListElements(items, eProto, h);
            Object out = Array.newInstance(comp, items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(out, i, items.get(i));
            }
            return out;
        }
        throw new JceDecodeException("unsupported prototype " + proto.getClass().getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void readMapEntries(Map out, Object kProto, Object vProto, Head h) {
        if (h.type != JceStruct.MAP) {
            throw mismatch("map", h.type, h.tag);
        }
        int size = readInt(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("negative size " + size);
        }
        Head eh = new Head();
        for (int i = 0; i < size; i++) {
            find(0, true, eh);
            Object k = value(kProto, eh);
            find(1, true, eh);
            Object v = value(vProto, eh);
            out.put(k, v);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void readListElements(Collection out, Object eProto, Head h) {
        if (h.type == JceStruct.SIMPLE_LIST) {
            for (byte b : bytesValue(h)) {
                out.add(b);
            }
            return;
        }
        if (h.type != JceStruct.LIST) {
            throw mismatch("list", h.type, h.tag);
        }
        int size = readInt(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("negative size " + size);
        }
        Head eh = new Head();
        for (int i = 0; i < size; i++) {
            find(0, true, eh);
            out.add(value(eProto, eh));
        }
    }

    /** Decodes a value with no prototype, typed only by the wire (structs are skipped as null). */
    private Object anyValue(Head h) {
        switch (h.type) {
            case JceStruct.ZERO_TAG:
            case JceStruct.BYTE:
            case JceStruct.SHORT:
            case JceStruct.INT:
            case JceStruct.LONG:
                return integerValue(h, "number");
            case JceStruct.FLOAT:
                return Float.intBitsToFloat(getInt());
            case JceStruct.DOUBLE:
                return Double.longBitsToDouble(getLong());
            case JceStruct.STRING1:
            case JceStruct.STRING4:
                return stringValue(h);
            case JceStruct.SIMPLE_LIST:
                return bytesValue(h);
            case JceStruct.MAP: {
                Map<Object, Object> m = new HashMap<Object, Object>();
                readMapEntries(m, null, null, h);
                return m;
            }
            case JceStruct.LIST: {
                List<Object> l = new ArrayList<Object>();
                readListElements(l, null, h);
                return l;
            }
            case JceStruct.STRUCT_BEGIN:
                skipToStructEnd();
                return null;
            default:
                throw new JceDecodeException("invalid type " + h.type + " at tag " + h.tag);
        }
    }

    @SuppressWarnings("rawtypes")
    private static Map newMap(Map proto) {
        try {
            return proto.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return new HashMap();
        }
    }

    @SuppressWarnings("rawtypes")
    private static Collection newCollection(Collection proto) {
        try {
            return proto.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    // ------------------------------------------------------------------ long names

    public boolean read(boolean b, int tag, boolean isRequire) {
        return a(b, tag, isRequire);
    }

    public byte read(byte b, int tag, boolean isRequire) {
        return a(b, tag, isRequire);
    }

    public short read(short n, int tag, boolean isRequire) {
        return a(n, tag, isRequire);
    }

    public int read(int n, int tag, boolean isRequire) {
        return a(n, tag, isRequire);
    }

    public long read(long n, int tag, boolean isRequire) {
        return a(n, tag, isRequire);
    }

    public float read(float n, int tag, boolean isRequire) {
        return a(n, tag, isRequire);
    }

    public double read(double n, int tag, boolean isRequire) {
        return a(n, tag, isRequire);
    }

    public String readString(int tag, boolean isRequire) {
        return a(tag, isRequire);
    }

    public byte[] read(byte[] proto, int tag, boolean isRequire) {
        return a(proto, tag, isRequire);
    }

    public JceStruct read(JceStruct proto, int tag, boolean isRequire) {
        return b(proto, tag, isRequire);
    }

    public Object read(Object proto, int tag, boolean isRequire) {
        return a(proto, tag, isRequire);
    }
}
