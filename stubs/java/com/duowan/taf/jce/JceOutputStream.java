/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values by tag in the JCE layout: a head byte (tag << 4 | type, or 0xF0 | type followed
 * by the tag for tags 15 to 255), then the value, big-endian. Integers take the smallest width
 * that holds them and zero is written as a bare ZERO_TAG head.
 *
 * <p>Short names: {@code a(value, tag)} writes a value, {@code b(byte, tag)} writes a byte,
 * {@code c(String, tag)} writes a string, {@code b()} returns the bytes written. The long
 * names (write, toByteArray) do the same.
 */
public class JceOutputStream {

    static final Charset UTF8 = Charset.forName("UTF-8");

    private byte[] buf;
    private int count;

    public JceOutputStream() {
        buf = new byte[128];
    }

    /** Returns a copy of the bytes written so far. */
    public byte[] b() {
        return Arrays.copyOf(buf, count);
    }

    /** Same as {@link #b()}. */
    public byte[] toByteArray() {
        return b();
    }

    // ------------------------------------------------------------------ raw output

    private void reserve(int n) {
        if (count + n > buf.length) {
            int size = Math.max(buf.length * 2, count + n);
            buf = Arrays.copyOf(buf, size);
        }
    }

    private void put(int v) {
        reserve(1);
        buf[count++] = (byte) v;
    }

    private void putShort(int v) {
        reserve(2);
        buf[count++] = (byte) (v >>> 8);
        buf[count++] = (byte) v;
    }

    private void putInt(int v) {
        reserve(4);
        buf[count++] = (byte) (v >>> 24);
        buf[count++] = (byte) (v >>> 16);
        buf[count++] = (byte) (v >>> 8);
        buf[count++] = (byte) v;
    }

    private void putLong(long v) {
        putInt((int) (v >>> 32));
        putInt((int) v);
    }

    private void putBytes(byte[] b) {
        reserve(b.length);
        System.arraycopy(b, 0, buf, count, b.length);
        count += b.length;
    }

    void writeHead(int type, int tag) {
        if (tag < 0 || tag > 255) {
            throw new JceEncodeException("tag out of range: " + tag);
        }
        if (tag < 15) {
            put((tag << 4) | type);
        } else {
            put(0xF0 | type);
            put(tag);
        }
    }

    // ------------------------------------------------------------------ short names

    public void a(boolean b, int tag) {
        b((byte) (b ? 1 : 0), tag);
    }

    /** Writes a byte: a bare ZERO_TAG head for 0, else a BYTE head and the byte. */
    public void b(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            put(b);
        }
    }

    public void a(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            b((byte) n, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            putShort(n);
        }
    }

    public void a(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            a((short) n, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            putInt(n);
        }
    }

    public void a(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            a((int) n, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            putLong(n);
        }
    }

    public void a(float n, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        putInt(Float.floatToIntBits(n));
    }

    public void a(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        putLong(Double.doubleToLongBits(n));
    }

    /** Writes a string: STRING1 with a one-byte length up to 255 bytes, else STRING4. */
    public void c(String s, int tag) {
        if (s == null) {
            throw new JceEncodeException("null string at tag " + tag);
        }
        byte[] bytes = s.getBytes(UTF8);
        if (bytes.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            putInt(bytes.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            put(bytes.length);
        }
        putBytes(bytes);
    }

    /** Writes a byte array as SIMPLE_LIST: head, a BYTE head of tag 0, the length, the bytes. */
    public void a(byte[] bytes, int tag) {
        if (bytes == null) {
            throw new JceEncodeException("null byte array at tag " + tag);
        }
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        a(bytes.length, 0);
        putBytes(bytes);
    }

    /** Writes a map: MAP head, the size at tag 0, then each key at tag 0 and value at tag 1. */
    public <K, V> void a(Map<K, V> map, int tag) {
        writeHead(JceStruct.MAP, tag);
        a(map == null ? 0 : map.size(), 0);
        if (map != null) {
            for (Map.Entry<K, V> e : map.entrySet()) {
                a((Object) e.getKey(), 0);
                a((Object) e.getValue(), 1);
            }
        }
    }

    /** Writes a list: LIST head, the size at tag 0, then each element at tag 0. */
    public <T> void a(Collection<T> list, int tag) {
        writeHead(JceStruct.LIST, tag);
        a(list == null ? 0 : list.size(), 0);
        if (list != null) {
            for (T o : list) {
                a((Object) o, 0);
            }
        }
    }

    /** Writes a nested struct between STRUCT_BEGIN and STRUCT_END heads. */
    public void a(JceStruct o, int tag) {
        if (o == null) {
            throw new JceEncodeException("null struct at tag " + tag);
        }
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    /** Writes any supported value, choosing the encoding from its runtime type. */
    public void a(Object o, int tag) {
        if (o == null) {
            throw new JceEncodeException("null value at tag " + tag);
        } else if (o instanceof Byte) {
            b(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            a(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            a(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            a(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            a(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            a(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            a(((Double) o).doubleValue(), tag);
        } else if (o instanceof Character) {
            a((short) ((Character) o).charValue(), tag);
        } else if (o instanceof String) {
            c((String) o, tag);
        } else if (o instanceof Map) {
            a((Map<?, ?>) o, tag);
        } else if (o instanceof Collection) {
            a((Collection<?>) o, tag);
        } else if (o instanceof JceStruct) {
            a((JceStruct) o, tag);
        } else if (o instanceof byte[]) {
            a((byte[]) o, tag);
        } else if (o.getClass().isArray()) {
            int n = Array.getLength(o);
            writeHead(JceStruct.LIST, tag);
            a(n, 0);
            for (int i = 0; i < n; i++) {
                a(Array.get(o, i), 0);
            }
        } else {
            throw new JceEncodeException("unsupported type " + o.getClass().getName()
                    + " at tag " + tag);
        }
    }

    // ------------------------------------------------------------------ long names

    public void write(boolean b, int tag) {
        a(b, tag);
    }

    public void write(byte b, int tag) {
        b(b, tag);
    }

    public void write(short n, int tag) {
        a(n, tag);
    }

    public void write(int n, int tag) {
        a(n, tag);
    }

    public void write(long n, int tag) {
        a(n, tag);
    }

    public void write(float n, int tag) {
        a(n, tag);
    }

    public void write(double n, int tag) {
        a(n, tag);
    }

    public void write(String s, int tag) {
        c(s, tag);
    }

    public void write(byte[] bytes, int tag) {
        a(bytes, tag);
    }

    public <K, V> void write(Map<K, V> map, int tag) {
        a(map, tag);
    }

    public <T> void write(Collection<T> list, int tag) {
        a(list, tag);
    }

    public void write(JceStruct o, int tag) {
        a(o, tag);
    }

    public void write(Object o, int tag) {
        a(o, tag);
    }
}
