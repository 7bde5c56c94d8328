/*
 * Reflection helpers that find fields and methods by name and then read, write or invoke them.
 * Checked reflection errors are printed and turned into a null result. Method lookup runs in two
 * passes. findMethod first matches the runtime classes of the arguments against the declared
 * parameter types. If nothing fits, findBoxedMethod searches again after boxing primitive
 * parameter types through toBoxedClass. Both passes scan a class's declared methods, then recurse
 * up the superclass chain and return the first match on name and arguments. The other helpers turn
 * names, annotations and generic Type objects into plain Class values.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

@SuppressWarnings("unchecked")
public final class NiMoReflectUtil {
    /**
     * Marker type that toArgClasses uses in place of a null argument, since null has no
     * getClass().
     */
    private static class NULL {
    }

    /**
     * Only the fields declared on the object's own runtime class are searched, so a field from a
     * superclass isn't found and the call does nothing. A null obj throws NullPointerException.
     */
    public static void setFieldValue(Object obj, String fieldName, Object value) {
        java.lang.reflect.Field field = findField(obj.getClass(), fieldName);
        if (field != null)
            setFieldValue(obj, field, value);
    }

    public static void setFieldValue(Object object, java.lang.reflect.Field field, Object value) {
        try {
            // findField has already made the field accessible. If an IllegalAccessException still
            // occurs, it is printed and the field keeps its old value.
            field.set(object, value);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredField finds only fields declared directly on cls, of any visibility. A missing
     * field returns null instead of throwing. The field is made accessible so that later get and
     * set calls pass access checks.
     */
    public static java.lang.reflect.Field findField(Class cls, String fieldName) {
        try {
            java.lang.reflect.Field field = cls.getDeclaredField(fieldName);
            if (!field.isAccessible())
                field.setAccessible(true);

            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Object getFieldValue(Object object, java.lang.reflect.Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a static field by passing a null receiver. The cast to T is unchecked, so a wrong T
     * only fails where the caller uses the result. A missing field or an access failure gives
     * null.
     */
    public static <T> T getStaticFieldValue(Class cls, String fieldName) {
        try {
            java.lang.reflect.Field field = findField(cls, fieldName);
            if (field != null)
                return (T) field.get((Object) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup rule as the setter that takes a name: only fields of the runtime class itself,
     * and null when the field is absent.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            java.lang.reflect.Field field = findField(obj.getClass(), fieldName);
            if (field != null)
                return field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Object invokeStaticMethod(Class<?> cls, String method, Object[] args) {
        try {
            // If neither pass finds a method, m stays null and setAccessible throws. The catch
            // then returns null, as it does for any exception thrown by the invoked method itself.
            java.lang.reflect.Method m = findMethod(cls, method, args);
            if (cls != null && m == null) {
                m = findBoxedMethod(cls, method, args);
            }
            m.setAccessible(true);
            return m.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Instance version of invokeStaticMethod, searching from obj's runtime class upward. Example:
     * for a target setLevel(int) with args {5}, findMethod rejects it because int.class is not
     * assignable from Integer, and findBoxedMethod accepts it after boxing int to Integer. A null
     * return can mean a void or null result as well as a failure.
     */
    public static Object invokeMethod(Object obj, String method, Object[] args) {
        try {
            Class cls = obj.getClass();
            java.lang.reflect.Method m = findMethod(cls, method, args);
            if (cls != null && m == null) {
                m = findBoxedMethod(cls, method, args);
            }
            m.setAccessible(true);
            return m.invoke(obj, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps each primitive class, void included, to its wrapper class. Other classes and null are
     * returned unchanged.
     */
    public static Class<?> toBoxedClass(Class<?> clazz) {
        if (null == clazz)
            return null;
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz)
                return Boolean.class;
            else if (Integer.TYPE == clazz)
                return Integer.class;
            else if (Long.TYPE == clazz)
                return Long.class;
            else if (Short.TYPE == clazz)
                return Short.class;
            else if (Byte.TYPE == clazz)
                return Byte.class;
            else if (Double.TYPE == clazz)
                return Double.class;
            else if (Float.TYPE == clazz)
                return Float.class;
            else if (Character.TYPE == clazz)
                return Character.class;
            else if (Void.TYPE == clazz)
                return Void.class;
        }

        return clazz;
    }

    /**
     * Same walk as findMethod but compares boxed types. Only the superclass chain is searched, not
     * interfaces. The first hit in getDeclaredMethods order wins, and that order is not specified
     * by the platform.
     */
    private static java.lang.reflect.Method findBoxedMethod(Class<? extends Object> cls, String methodName, Object[] args) {
        for (java.lang.reflect.Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(methodName) && matchBoxedArgs(m.getParameterTypes(), args)) {
                return m;
            }
        }

        Class<?> superClass = cls.getSuperclass();
        if (superClass != null)
            return findBoxedMethod(superClass, methodName, args);

        return null;
    }

    private static java.lang.reflect.Method findMethod(Class<? extends Object> cls, String methodName, Object[] args) {
        for (java.lang.reflect.Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(methodName) && matchArgs(m.getParameterTypes(), args)) {
                return m;
            }
        }

        Class<?> superClass = cls.getSuperclass();
        if (superClass != null)
            return findMethod(superClass, methodName, args);

        return null;
    }

    /**
     * Builds the runtime class of each argument, using NULL.class for null entries. A null array
     * gives an empty array.
     */
    private static Class<?>[] toArgClasses(Object... args) {
        if (null == args) {
            return new Class[0];
        }

        Class<?>[] clas = new Class<?>[args.length];
        for (int i = 0; i < args.length; ++i) {
            Object arg = args[i];
            clas[i] = (null == arg) ? NULL.class : arg.getClass();
        }
        return clas;
    }

    /**
     * A null argument matches any parameter type, even a primitive one. No parameters match both a
     * null and an empty args array.
     */
    private static boolean matchBoxedArgs(Class<?>[] types, Object[] args) {
        if ((null == types || types.length == 0) && (null == args || args.length == 0)) {
            return true;
        }

        if (null == types || null == args || types.length != args.length)
            return false;

        for (int i = 0; i < types.length; ++i) {
            Object obj = args[i];
            if (null != obj) {
                // Boxing both sides lets an int parameter accept an Integer. A long parameter
                // still rejects an Integer, because Long is not a supertype of Integer.
                Class<?> boxedType = toBoxedClass(types[i]);
                Class<?> boxedArg = toBoxedClass(obj.getClass());
                if (!boxedType.isAssignableFrom(boxedArg)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Strict variant: isAssignableFrom is false for a primitive parameter given a non-null
     * wrapper, which is why the boxed pass follows.
     */
    private static boolean matchArgs(Class<?>[] types, Object[] args) {
        if ((null == types || types.length == 0) && (null == args || args.length == 0)) {
            return true;
        }

        if (null == types || null == args || types.length != args.length)
            return false;

        for (int i = 0; i < types.length; ++i) {
            Object obj = args[i];
            if (null != obj) {
                if (!types[i].isAssignableFrom(obj.getClass())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Looks only at methods declared on clazz itself with exactly these parameter types. When
     * there is none, the trace is printed and null is returned.
     */
    public static java.lang.reflect.Method findDeclaredMethod(Class clazz, String methodName, Class<?>... parameterTypes) {
        java.lang.reflect.Method method = null;
        try {
            method = clazz.getDeclaredMethod(methodName, parameterTypes);
            if (!method.isAccessible())
                method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return method;
    }

    /**
     * Creates an instance of the argIndex-th type argument of the object's direct generic
     * superclass, using its no-argument constructor. For class Foo extends Base<Bar>, index 0
     * gives a new Bar. A superclass that isn't parameterized, or an argument that isn't a plain
     * Class, raises a ClassCastException, which is caught and gives null. An index outside the
     * arguments is not caught.
     */
    public static <T> T newTypeArgInstance(Object object, int argIndex) {
        try {
            java.lang.reflect.Type type = ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments()[argIndex];
            return (T) ((Class) type).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Class.forName resolves the name with the loader of this class. An unknown name prints the
     * trace and returns null.
     */
    public static Class<?> classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike getAnnotation, a missing annotation is reported as a NullPointerException that names
     * both classes, not as a null return.
     */
    public static <T extends Annotation> T getRequiredAnnotation(Class clazz, Class<T> annotationClass) {
        if (!clazz.isAnnotationPresent(annotationClass))
            throw new NullPointerException(clazz.getName() + " hasn't " + annotationClass.getName() + " annotation");
        return (T) getAnnotation(clazz, annotationClass);
    }

    public static <T extends Annotation> T getAnnotation(Class clazz, Class<T> annotationClass) {
        return (T) clazz.getAnnotation(annotationClass);
    }

    /**
     * Only a raw Class is checked. A ParameterizedType such as List<String> returns false even
     * when List itself would be assignable.
     */
    public static boolean isTypeAssignable(Type type, Class compareClass) {
        if (!(type instanceof Class))
            return false;
        return compareClass.isAssignableFrom((Class) type);
    }

    /**
     * Reduces a generic Type to the Class it erases to, recursing for arrays and wildcards.
     */
    public static Class<?> toRawClass(Type type) {
        if (type instanceof Class)
            return (Class) type;
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class) rawType;
        }
        if (type instanceof GenericArrayType) {
            GenericArrayType genericArrayType = (GenericArrayType) type;
            // A zero-length array of the component class yields the array class. For example,
            // List<String>[] gives List[].class.
            return Array.newInstance(toRawClass(genericArrayType.getGenericComponentType()), 0).getClass();
        }
        // Bounds are ignored, so every type variable maps to Object.
        if (type instanceof TypeVariable)
            return Object.class;
        if (type instanceof WildcardType) {
            // Uses the first upper bound. ? extends Number gives Number, and ? super Integer,
            // whose upper bound is Object, gives Object.
            return toRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + type.getClass()
                .getName());
    }
}
