package huya.com.image.util;

import java.lang.reflect.Method;

/**
 * Reflection helpers of the image library: load a class and call a method by name, hidden ones
 * included.
 */
public class ImageReflectUtil {

    private ImageReflectUtil() {
    }

    public static Class<?> forName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /** Calls the static no-argument or argument method {@code name} of {@code cls}. */
    public static Object invokeStatic(Class<?> cls, String name, Object[] args) throws Exception {
        Method m = findMethod(cls, name, args);
        return m.invoke(null, args);
    }

    /** Calls the method {@code name} of {@code target}. */
    public static Object invoke(Object target, String name, Object[] args) throws Exception {
        Method m = findMethod(target.getClass(), name, args);
        return m.invoke(target, args);
    }

    private static Method findMethod(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
        int count = args == null ? 0 : args.length;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == count) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }
}
