/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Prints struct fields as readable text, one field a line, indented by one tab a level:
 * {@code name: value}. Lists print as {@code name: size, [ ... ]}, maps as
 * {@code name: size, { ( key value ) ... }}, structs as {@code name: { ... }}, byte arrays in hex.
 *
 * <p>Short name: {@code a(value, fieldName)}; the long name display does the same. Each returns
 * this displayer so calls can be chained.
 */
public class JceDisplayer {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void prefix(String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    private JceDisplayer line(String fieldName, Object text) {
        prefix(fieldName);
        sb.append(text).append('\n');
        return this;
    }

    // ------------------------------------------------------------------ short names

    public JceDisplayer a(boolean b, String fieldName) {
        return line(fieldName, b);
    }

    public JceDisplayer a(byte n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer a(char n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer a(short n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer a(int n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer a(long n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer a(float n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer a(double n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer a(String s, String fieldName) {
        return line(fieldName, s == null ? "null" : s);
    }

    public JceDisplayer a(byte[] bytes, String fieldName) {
        if (bytes == null) {
            return line(fieldName, "null");
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2 + 8);
        hex.append(bytes.length).append(", ");
        for (byte b : bytes) {
            hex.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return line(fieldName, hex);
    }

    public <K, V> JceDisplayer a(Map<K, V> map, String fieldName) {
        if (map == null) {
            return line(fieldName, "null");
        }
        if (map.isEmpty()) {
            return line(fieldName, "0, {}");
        }
        line(fieldName, map.size() + ", {");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        JceDisplayer entry = new JceDisplayer(sb, level + 2);
        for (Map.Entry<K, V> e : map.entrySet()) {
            inner.line(null, "(");
            entry.a((Object) e.getKey(), null);
            entry.a((Object) e.getValue(), null);
            inner.line(null, ")");
        }
        return line(null, "}");
    }

    public <T> JceDisplayer a(Collection<T> list, String fieldName) {
        if (list == null) {
            return line(fieldName, "null");
        }
        if (list.isEmpty()) {
            return line(fieldName, "0, []");
        }
        line(fieldName, list.size() + ", [");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (T o : list) {
            inner.a((Object) o, null);
        }
        return line(null, "]");
    }

    public JceDisplayer a(JceStruct o, String fieldName) {
        if (o == null) {
            return line(fieldName, "null");
        }
        line(fieldName, "{");
        o.display(sb, level + 1);
        return line(null, "}");
    }

    /** Prints any value, choosing the form from its runtime type. */
    public JceDisplayer a(Object o, String fieldName) {
        if (o == null) {
            return line(fieldName, "null");
        } else if (o instanceof Boolean) {
            return a(((Boolean) o).booleanValue(), fieldName);
        } else if (o instanceof String) {
            return a((String) o, fieldName);
        } else if (o instanceof Map) {
            return a((Map<?, ?>) o, fieldName);
        } else if (o instanceof Collection) {
            return a((Collection<?>) o, fieldName);
        } else if (o instanceof JceStruct) {
            return a((JceStruct) o, fieldName);
        } else if (o instanceof byte[]) {
            return a((byte[]) o, fieldName);
        } else if (o.getClass().isArray()) {
            int n = Array.getLength(o);
            if (n == 0) {
                return line(fieldName, "0, []");
            }
            line(fieldName, n + ", [");
            JceDisplayer inner = new JceDisplayer(sb, level + 1);
            for (int i = 0; i < n; i++) {
                inner.a(Array.get(o, i), null);
            }
            return line(null, "]");
        }
        return line(fieldName, o);
    }

    // ------------------------------------------------------------------ long names

    public JceDisplayer display(boolean b, String fieldName) {
        return a(b, fieldName);
    }

    public JceDisplayer display(byte n, String fieldName) {
        return a(n, fieldName);
    }

    public JceDisplayer display(char n, String fieldName) {
        return a(n, fieldName);
    }

    public JceDisplayer display(short n, String fieldName) {
        return a(n, fieldName);
    }

    public JceDisplayer display(int n, String fieldName) {
        return a(n, fieldName);
    }

    public JceDisplayer display(long n, String fieldName) {
        return a(n, fieldName);
    }

    public JceDisplayer display(float n, String fieldName) {
        return a(n, fieldName);
    }

    public JceDisplayer display(double n, String fieldName) {
        return a(n, fieldName);
    }

    public JceDisplayer display(String s, String fieldName) {
        return a(s, fieldName);
    }

    public JceDisplayer display(byte[] bytes, String fieldName) {
        return a(bytes, fieldName);
    }

    public <K, V> JceDisplayer display(Map<K, V> map, String fieldName) {
        return a(map, fieldName);
    }

    public <T> JceDisplayer display(Collection<T> list, String fieldName) {
        return a(list, fieldName);
    }

    public JceDisplayer display(JceStruct o, String fieldName) {
        return a(o, fieldName);
    }

    public JceDisplayer display(Object o, String fieldName) {
        return a(o, fieldName);
    }
}
