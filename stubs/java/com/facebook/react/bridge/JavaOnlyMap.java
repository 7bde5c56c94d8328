// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyMap: a ReadableMap/WritableMap
// held in Java (numbers kept as Double, as JavaScript has them).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {

    private final Map<String, Object> backingMap = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String name) {
        return backingMap.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return backingMap.get(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) backingMap.get(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) backingMap.get(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) backingMap.get(name)).intValue();
    }

    @Override
    public String getString(String name) {
        return (String) backingMap.get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) backingMap.get(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) backingMap.get(name);
    }

    @Override
    public ReadableType getType(String name) {
        return typeOf(backingMap.get(name));
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        } else if (value instanceof ReadableArray) {
            return ReadableType.Array;
        }
        throw new IllegalArgumentException("Invalid value " + value + " for key");
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> iterator = backingMap.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return iterator.hasNext();
            }

            @Override
            public String nextKey() {
                return iterator.next();
            }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        // Nested maps and arrays become HashMaps and ArrayLists in this stub. React Native's
        // JavaOnlyMap.toHashMap returns a plain copy of its map and leaves nested values as they
        // are.
        for (Map.Entry<String, Object> entry : backingMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ReadableMap) {
                value = ((ReadableMap) value).toHashMap();
            } else if (value instanceof ReadableArray) {
                value = ((ReadableArray) value).toArrayList();
            }
            result.put(entry.getKey(), value);
        }
        return result;
    }

    @Override
    public void putNull(String key) {
        backingMap.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        backingMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        backingMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        backingMap.put(key, (double) value);
    }

    @Override
    public void putString(String key, String value) {
        backingMap.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        backingMap.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        backingMap.put(key, value);
    }

    @Override
    public void merge(ReadableMap source) {
        ReadableMapKeySetIterator iterator = source.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            if (source instanceof JavaOnlyMap) {
                backingMap.put(key, ((JavaOnlyMap) source).backingMap.get(key));
            } else {
                backingMap.put(key, source.toHashMap().get(key));
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JavaOnlyMap && backingMap.equals(((JavaOnlyMap) o).backingMap);
    }

    @Override
    public int hashCode() {
        return backingMap.hashCode();
    }

    @Override
    public String toString() {
        return backingMap.toString();
    }
}
