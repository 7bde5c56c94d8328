/*
 * Wraps Java reflection: it reads and writes fields by name, calls methods by name, maps
 * primitives to wrappers, creates objects from a superclass type argument, loads classes, reads
 * annotations and reduces a Type to its raw class. A method is looked up from the runtime classes
 * of its arguments in two passes. findMethodInHierarchy first needs each argument to be directly
 * assignable, walking up the superclasses. If that finds nothing, findCompatibleMethod repeats the
 * search after boxing both sides, so primitive parameters accept wrapper arguments. Most failures
 * print a stack trace and return null, but getRequiredAnnotation and toRawClass throw instead.
 */
package com.dallevex.nimo.common_utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class ReflectUtil {

    public static void setFieldValue(Object instance, String fieldName, Object newValue) {
        // findField looks only at fields declared by the instance's own class, so an inherited
        // field is not found and the call does nothing; a null instance throws
        // NullPointerException.
        Field field = findField(instance.getClass(), fieldName);
        if (field != null) {
            setFieldValue(instance, field, newValue);
        }
    }

    public static void setFieldValue(Object instance, Field field, Object newValue) {
        try {
            // Only IllegalAccessException is caught; a value of the wrong type makes Field.set
            // throw the unchecked IllegalArgumentException to the caller.
            field.set(instance, newValue);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static Field findField(Class instanceClass, String fieldName) {
        try {
            // getDeclaredField searches this class only; the field is made accessible so that
            // private fields can be read and written later.
            Field field = instanceClass.getDeclaredField(fieldName);
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Object getFieldValue(Object instance, Field mField) {
        try {
            return mField.get(instance);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * @param clazz     需要获取的类
     * @param fieldName 属性名称
     * @param <T>       返回的值
     */
    public static <T> T getStaticFieldValue(Class clazz, String fieldName) {
        try {
            // The read uses a null receiver, as a static field needs; the cast to T is unchecked,
            // so a wrong T shows up as a ClassCastException at the caller.
            return (T) findField(clazz, fieldName).get(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getFieldValue(Object instance, String fieldName) {
        try {
            // Null is returned both when the field is missing and when its value is null.
            Field field = findField(instance.getClass(), fieldName);
            if (null != field) {
                return field.get(instance);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Object invokeStaticMethod(Class<?> clazz, String methodName, Object[] args) {
        try {
            // First pass with exact assignability, then the boxed pass. Example: for foo(int) with
            // args {Integer 5}, int.class is not assignable from Integer.class, so the first pass
            // fails and findCompatibleMethod matches it as Integer against Integer.
            Method method = findMethodInHierarchy(clazz, methodName, args);
            if (clazz != null && method == null) {
                method = findCompatibleMethod(clazz, methodName, args);
            }
            // If neither pass found a method, the NullPointerException here is caught below and
            // null is returned; setAccessible allows private methods.
            method.setAccessible(true);
            // Exceptions thrown by the target arrive wrapped in InvocationTargetException and are
            // also caught and answered with null.
            return method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeMethod(Object instance, String methodName, Object[] args) {
        try {
            // A null instance throws here and the catch answers null.
            Class<? extends Object> clazz = instance.getClass();
            Method method = findMethodInHierarchy(clazz, methodName, args);
            if (clazz != null && method == null) {
                method = findCompatibleMethod(clazz, methodName, args);
            }
            method.setAccessible(true);
            return method.invoke(instance, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Non-primitive classes come back unchanged, e.g. int.class gives Integer.class and
     * String.class gives String.class.
     */
    public static Class<?> toWrapperClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        } else {
            if (clazz.isPrimitive()) {
                if (Boolean.TYPE == clazz) {
                    return Boolean.class;
                }

                if (Integer.TYPE == clazz) {
                    return Integer.class;
                }

                if (Long.TYPE == clazz) {
                    return Long.class;
                }

                if (Short.TYPE == clazz) {
                    return Short.class;
                }

                if (Byte.TYPE == clazz) {
                    return Byte.class;
                }

                if (Double.TYPE == clazz) {
                    return Double.class;
                }

                if (Float.TYPE == clazz) {
                    return Float.class;
                }

                // char and void reach the final return by reassignment rather than an early
                // return, with the same result.
                if (Character.TYPE == clazz) {
                    clazz = Character.class;
                } else if (Void.TYPE == clazz) {
                    clazz = Void.class;
                }
            }

            return clazz;
        }
    }

    private static Method findCompatibleMethod(Class<? extends Object> clazz, String methodName, Object[] args) {
        // getDeclaredMethods returns methods in no fixed order, so when two overloads both fit,
        // the one picked is not predictable.
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && isCompatibleArgs(method.getParameterTypes(), args)) {
                return method;
            }
        }

        // Superclasses are searched with the same boxed matcher, up to Object.
        Class<?> superClazz = clazz.getSuperclass();
        // The superclass chain ends at Object, whose superclass is null.
        if (superClazz != null) {
            return findCompatibleMethod(superClazz, methodName, args);
        } else {
            return null;
        }
    }

    private static Method findMethodInHierarchy(Class<? extends Object> clazz, String methodName, Object[] args) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && isAssignableArgs(method.getParameterTypes(), args)) {
                return method;
            }
        }

        Class<?> superClazz = clazz.getSuperclass();
        if (superClazz != null) {
            return findMethodInHierarchy(superClazz, methodName, args);
        } else {
            return null;
        }
    }

    private static Class<?>[] getArgTypes(Object... args) {
        if (args == null) {
            return new Class<?>[0];
        } else {
            Class<?>[] argTypes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                argTypes[i] = args[i] == null ? NULL.class : args[i].getClass();
            }
            return argTypes;
        }
    }

    /**
     * Counts must match exactly; for example, parameters (int, String) with args {3, "a"} match,
     * while args {3} do not.
     */
    private static boolean isCompatibleArgs(Class<?>[] paramTypes, Object[] args) {
        if (paramTypes == null || paramTypes.length == 0) {
            if (args == null || args.length == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (args == null || paramTypes.length != args.length) {
                return false;
            }

            for (int i = 0; i < paramTypes.length; i++) {
                // A null argument matches any parameter. Both sides are boxed but not widened, so
                // a long parameter with an Integer argument fails because Long is not assignable
                // from Integer.
                if ((args[i] != null)
                        && (!toWrapperClass(paramTypes[i]).isAssignableFrom(toWrapperClass(args[i].getClass())))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Without boxing, a primitive parameter never matches a non-null argument, since runtime
     * argument classes are always wrapper or reference types.
     */
    private static boolean isAssignableArgs(Class<?>[] paramTypes, Object[] args) {
        if (paramTypes == null || paramTypes.length == 0) {
            if (args == null || args.length == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (args == null || paramTypes.length != args.length) {
                return false;
            }

            for (int i = 0; i < paramTypes.length; i++) {
                if ((args[i] != null)
                        && (!paramTypes[i].isAssignableFrom(args[i].getClass()))) {
                    return false;
                }
            }

            return true;
        }
    }

    private static class NULL {
        protected NULL() {
        }
    }


    /**
     * 查找类中定义的方法，包括非public的,获取不到父类的方法
     *
     * @param clazz          方法所在的类
     * @param methodName     方法名称
     * @param parameterTypes 方法参数
     */
    public static Method findDeclaredMethod(Class clazz, String methodName,
                                            Class<?>... parameterTypes) {
        Method method = null;
        try {
            // getDeclaredMethod searches only this class, not superclasses; a missing method is
            // logged and null is returned.
            method = clazz.getDeclaredMethod(methodName, parameterTypes);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return method;
    }


    /**
     * 通过类的泛型参数实例化泛型参数实例
     *
     * @param index  需要获取的泛型参数索引
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOfTypeArg(Object object, int index) {
        try {
            // Only the direct superclass is read. For example, class Foo extends Base<Bar> with
            // index 0 yields a new Bar from its no-argument constructor, while a non-generic
            // superclass fails this cast and the catch returns null.
            ParameterizedType parameterizedType = (ParameterizedType) object
                    .getClass()
                    .getGenericSuperclass();

            // A type argument that is itself parameterized, such as List<X>, is not a Class, so
            // this cast fails and is caught; an index past the last argument throws
            // ArrayIndexOutOfBoundsException uncaught.
            Class<T> clazz = (Class<T>) parameterizedType.getActualTypeArguments()[index];
            return clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // ParameterizedType型可能抛出ClassCastException异常
        return null;
    }

    /**
     * 通过类名加载类
     */
    public static Class<?> classForName(String className) {
        try {
            // Class.forName uses the caller's class loader and initializes the class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取类的必须包含的注解
     */
    public static <T extends Annotation> T getRequiredAnnotation(Class clazz, Class<T> type) {
        // A missing annotation throws a NullPointerException with a message instead of returning
        // null.
        if (clazz.isAnnotationPresent(type)) {
            return getAnnotationOf(clazz, type);
        } else {
            throw new NullPointerException(clazz.getName() + " hasn't " + type.getName() + " annotation");
        }
    }


    /**
     * 获取类的注解
     */
    public static <T extends Annotation> T getAnnotationOf(Class clazz, Class<T> type) {
        return (T) clazz.getAnnotation(type);
    }


    /**
     * 比较接口类型和接口类
     */
    public static boolean isAssignableFromType(Type type, Class clazz) {
        // Only a plain Class can match, so a parameterized type like List<String> gives false even
        // when its raw class would be assignable.
        if (!(type instanceof Class)) {
            return false;
        }

        Class<?> instanceClazz = (Class<?>) type;
        return clazz.isAssignableFrom(instanceClazz);
    }


    /**
     * 接口类型与Class类转换
     */
    public static Class<?> toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }

        if (type instanceof ParameterizedType) {
            // For example, List<String> gives List.class.
            Type ownerType = ((ParameterizedType) type).getRawType();
            if ((ownerType instanceof Class)) {
                return (Class) ownerType;
            } else {
                throw new IllegalArgumentException();
            }
        } else if ((type instanceof GenericArrayType)) {
            // The component type is reduced and a zero-length array of it gives the array class,
            // e.g. List<String>[] gives List[].class.
            return Array.newInstance(toRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if ((type instanceof TypeVariable)) {
            // Type variables become Object whatever their bounds are.
            return Object.class;
        } else if ((type instanceof WildcardType)) {
            // Only the first upper bound is used: ? extends Number gives Number, and ? super
            // Integer gives Object.
            return toRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else {
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
        }
    }
}
