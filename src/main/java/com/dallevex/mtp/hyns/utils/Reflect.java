package com.dallevex.mtp.hyns.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Post-processing of an object that a JSON parser made: a parser that skips constructors leaves
 * the fields that the JSON lacked null, even where the class gives them a value. {@link #process()}
 * puts back the value that a new instance (made with the class's no-argument constructor) has in
 * each such field, through the class's superclasses.
 */
public final class Reflect<T> {

    private final T object;

    private Reflect(T object) {
        this.object = object;
    }

    /** The object as parsed for the type; the fields filled are those of its own class. */
    public static <T> Reflect<T> of(Type type, T object) {
        return new Reflect<>(object);
    }

    /**
     * Fills the null fields from a new instance; an object of a class without a no-argument
     * constructor (or a null object) stays as it is.
     */
    public Reflect<T> process() throws ReflectiveOperationException {
        if (object == null) {
            return this;
        }
        Class<?> cls = object.getClass();
        Object defaults;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            defaults = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            return this;
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                if (field.get(object) == null) {
                    Object value = field.get(defaults);
                    if (value != null) {
                        field.set(object, value);
                    }
                }
            }
        }
        return this;
    }

    public T get() {
        return object;
    }
}
