package com.velvator.android.mega.base;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.velvator.android.mega.annotations.GwtCompatible;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Static helpers only. The private constructor below prevents instances.
 */
@GwtCompatible
public final class MoreObjects {

    /**
     * Returns the first of two given parameters that is not {@code null}, if either is, or otherwise
     * throws a {@link NullPointerException}.
     */
    public static <T> T firstNonNull(@NullableDecl T first, @NullableDecl T second) {
        // Both arguments are evaluated by the caller even when first is non-null.
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }

    /**
     * Creates an instance of {@link ToStringHelper}.
     *
     * <p>The generated string starts with the simple name of the class, followed by the added
     * name-value pairs in braces.
     *
     * <p>To use it, simply chain calls to {@link ToStringHelper#add(String,Object)} then terminate
     * with a call to {@link ToStringHelper#toString()}, as in the following example.
     *
     * <pre>{@code
     * public String toString() {
     *   return MoreObjects.toStringHelper(this)
     *       .add("x", 1)
     *       .toString();
     * }
     * }</pre>
     *
     * @param self the object to generate the string for (typically {@code this}), used only for its
     * class name
     */
    public static ToStringHelper toStringHelper(Object self) {
        // self must be non-null, because getClass() is called on it.
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    /**
     * Creates an instance of {@link ToStringHelper} in the same manner as {@link
     * #toStringHelper(Object)}, but using the name of {@code clazz} instead of using an instance's
     * {@link Object#getClass()}.
     *
     * @param clazz the {@link Class} of the instance
     */
    public static ToStringHelper toStringHelper(Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName());
    }

    /**
     * Creates an instance of {@link ToStringHelper} in the same manner as {@link
     * #toStringHelper(Object)}, but using {@code className} instead of using an instance's {@link
     * Object#getClass()}.
     *
     * @param className the name of the instance type
     */
    public static ToStringHelper toStringHelper(String className) {
        return new ToStringHelper(className);
    }

    /**
     * Support class for {@link MoreObjects#toStringHelper}.
     */
    public static final class ToStringHelper {
        private final String className;
        /**
         * holderHead is an empty sentinel, and printed entries start at holderHead.next.
         * holderTail points at the last holder, so appending never walks the list.
         */
        private final ValueHolder holderHead = new ValueHolder();
        private ValueHolder holderTail = holderHead;
        /**
         * Read only inside toString, which is why the order of calls relative to add does not
         * matter.
         */
        private boolean omitNullValues = false;

        private ToStringHelper(String className) {
            this.className = Preconditions.checkNotNull(className);
        }

        /**
         * Configures the {@link ToStringHelper} so {@link #toString()} will ignore properties with null
         * value. The order of calling this method, relative to the {@code add}/{@code addValue} methods,
         * is not significant.
         */
        @CanIgnoreReturnValue
        public ToStringHelper omitNullValues() {
            omitNullValues = true;
            return this;
        }

        /**
         * Adds a name/value pair to the formatted output in {@code name=value} format. If {@code value}
         * is {@code null}, the string {@code "null"} is used, unless {@link #omitNullValues()} is
         * called, in which case this name/value pair will not be added.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name,@NullableDecl Object value) {
            return addNamed(name, value);
        }

        /**
         * Adds a name/value pair to the formatted output in {@code name=value} format.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name, boolean value) {
            // Primitives are stored as their String form, so they are never null and never
            // omitted. For example, add("x", 1) prints "x=1".
            return addNamed(name, String.valueOf(value));
        }

        /**
         * Adds a name/value pair to the formatted output in {@code name=value} format.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name, char value) {
            return addNamed(name, String.valueOf(value));
        }

        /**
         * Adds a name/value pair to the formatted output in {@code name=value} format.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name, double value) {
            return addNamed(name, String.valueOf(value));
        }

        /**
         * Adds a name/value pair to the formatted output in {@code name=value} format.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name, float value) {
            return addNamed(name, String.valueOf(value));
        }

        /**
         * Adds a name/value pair to the formatted output in {@code name=value} format.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name, int value) {
            return addNamed(name, String.valueOf(value));
        }

        /**
         * Adds a name/value pair to the formatted output in {@code name=value} format.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name, long value) {
            return addNamed(name, String.valueOf(value));
        }

        /**
         * Adds an unnamed value to the formatted output.
         *
         * <p>It is strongly encouraged to use {@link #add(String,Object)} instead and give value a
         * readable name.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addValue(@NullableDecl Object value) {
            // An unnamed value is printed without a "name=" prefix.
            return addUnnamed(value);
        }

        /**
         * Adds an unnamed value to the formatted output.
         *
         * <p>It is strongly encouraged to use {@link #add(String,boolean)} instead and give value a
         * readable name.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addValue(boolean value) {
            return addUnnamed(String.valueOf(value));
        }

        /**
         * Adds an unnamed value to the formatted output.
         *
         * <p>It is strongly encouraged to use {@link #add(String,char)} instead and give value a
         * readable name.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addValue(char value) {
            return addUnnamed(String.valueOf(value));
        }

        /**
         * Adds an unnamed value to the formatted output.
         *
         * <p>It is strongly encouraged to use {@link #add(String,double)} instead and give value a
         * readable name.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addValue(double value) {
            return addUnnamed(String.valueOf(value));
        }

        /**
         * Adds an unnamed value to the formatted output.
         *
         * <p>It is strongly encouraged to use {@link #add(String,float)} instead and give value a
         * readable name.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addValue(float value) {
            return addUnnamed(String.valueOf(value));
        }

        /**
         * Adds an unnamed value to the formatted output.
         *
         * <p>It is strongly encouraged to use {@link #add(String,int)} instead and give value a
         * readable name.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addValue(int value) {
            return addUnnamed(String.valueOf(value));
        }

        /**
         * Adds an unnamed value to the formatted output.
         *
         * <p>It is strongly encouraged to use {@link #add(String,long)} instead and give value a
         * readable name.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addValue(long value) {
            return addUnnamed(String.valueOf(value));
        }

        /**
         * Returns a string in the format specified by {@link MoreObjects#toStringHelper(Object)}.
         *
         * <p>After calling this method, you can keep adding more properties to later call toString()
         * again and get a more complete representation of the same object; but properties cannot be
         * removed, so this only allows limited reuse of the helper instance. The helper allows
         * duplication of properties (multiple name/value pairs with the same name can be added).
         */
        @Override
        public String toString() {
            // create a copy to keep it consistent in case value changes
            boolean omitNullValuesSnapshot = omitNullValues;
            // Empty before the first printed entry and ", " afterwards, so skipped nulls add no
            // separator. For example, add("a",1).add("b",null) prints "Foo{a=1, b=null}", or
            // "Foo{a=1}" after omitNullValues().
            String nextSeparator = "";
            StringBuilder builder = new StringBuilder(32).append(className).append('{');
            for (
                    ValueHolder valueHolder = holderHead.next;
                    valueHolder != null;
                    valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                if (!omitNullValuesSnapshot || value != null) {
                    builder.append(nextSeparator);
                    nextSeparator = ", ";

                    if (valueHolder.name != null) {
                        builder.append(valueHolder.name).append('=');
                    }
                    // The array is wrapped so deepToString also handles primitive arrays, and the
                    // outer brackets are then cut off. For example, int[]{1,2} gives "[[1, 2]]",
                    // which becomes "[1, 2]".
                    if (value != null && value.getClass().isArray()) {
                        Object[] objectArray = {value};
                        String arrayString = Arrays.deepToString(objectArray);
                        builder.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        // A null value is appended as "null".
                        builder.append(value);
                    }
                }
            }
            return builder.append('}').toString();
        }

        /**
         * Appends at the tail, which keeps insertion order and allows the same name more than
         * once.
         */
        private ValueHolder newHolder() {
            ValueHolder valueHolder = new ValueHolder();
            holderTail.next = valueHolder;
            holderTail = valueHolder;
            return valueHolder;
        }

        private ToStringHelper addUnnamed(@NullableDecl Object value) {
            ValueHolder valueHolder = newHolder();
            valueHolder.value = value;
            return this;
        }

        private ToStringHelper addNamed(String name,@NullableDecl Object value) {
            ValueHolder valueHolder = newHolder();
            valueHolder.value = value;
            valueHolder.name = Preconditions.checkNotNull(name);
            return this;
        }

        /**
         * A null name marks an entry added through addValue.
         */
        private static final class ValueHolder {
            @NullableDecl
            String name;
            @NullableDecl
            Object value;
            @NullableDecl
            ValueHolder next;
        }
    }

    private MoreObjects() {
    }
}
