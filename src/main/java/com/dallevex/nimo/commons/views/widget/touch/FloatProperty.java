/*
 * Adapts android.util.Property to float values: the generic set casts its arguments to T and Float
 * and passes the unboxed value to the abstract setValue(T, float).
 */
package com.dallevex.nimo.commons.views.widget.touch;

import android.util.Property;

public abstract class FloatProperty<T> extends Property {

    /**
     * A type-specific variant of {@link #set(Object, Object)} for {@code float} values.
     */
    public abstract void setValue(T object, float value);

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public final void setValue(T object, Float value) {
        setValue(object, value.floatValue());
    }

    @Override
    public void set(Object object, Object value) {
        // A value that is not a Float throws ClassCastException, and a null Float throws at
        // unboxing.
        setValue((T) object, (Float) value);
    }
}
