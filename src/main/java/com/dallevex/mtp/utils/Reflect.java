package com.dallevex.mtp.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches members of an object that its class does not expose: calls a method or reads a field by
 * name, looking through the class and its superclasses, private members included; wrapping a
 * Class reaches its static methods.
 */
public final class Reflect {

    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    /**
     * Calls the method of that name whose parameters take the arguments; wraps its result.
     *
     * @throws ReflectException when there is no such method or it throws
     */
    public Reflect call(String name, Object... args) {
        Object[] arguments = args == null ? new Object[0] : args;
        // On a Class, its static methods are called.
        Object target = object instanceof Class ? null : object;
        Class<?> start = object instanceof Class ? (Class<?>) object : object.getClass();
        for (Class<?> type = start; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), arguments)) {
                    try {
                        method.setAccessible(true);
                        return on(method.invoke(target, arguments));
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new ReflectException(e);
                    }
                }
            }
        }
        throw new ReflectException(new NoSuchMethodException(object.getClass().getName() + "." + name));
    }

    /**
     * The value of the field of that name.
     *
     * @throws ReflectException when there is no such field
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new ReflectException(e);
            }
        }
        throw new ReflectException(new NoSuchFieldException(object.getClass().getName() + "." + name));
    }

    /**
     * The wrapped object.
     */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    /**
     * A reflective call or read that failed; carries the cause.
     */
    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
