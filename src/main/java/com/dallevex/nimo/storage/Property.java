/*
 * Holds a value together with its default and key. Updates report whether the stored value
 * changed. Equality is null-safe and uses equals(), and reads and writes of the value are
 * synchronized.
 */
package com.dallevex.nimo.storage;

public class Property<T> {
    private T value;
    private T defaultValue;
    protected String key;

    public Property(T value, String key){
        this.key = key;
        this.defaultValue = value;
        setValue(value);
    }

    public boolean isDefault(){
        return valuesEqual(value, defaultValue);
    }

    /**
     * Goes through updateIfChanged, so a subclass that overrides it also persists the restored
     * default.
     */
    public void reset(){
        updateIfChanged(this.defaultValue);
    }

    /**
     * force stores newValue and returns true even when it equals the current value.
     */
    public boolean updateValue(T newValue, boolean force){
        if(force){
            setValue(newValue);
            return true;
        }
        return updateIfChanged(newValue);
    }

    public boolean updateIfChanged(T newValue) {
        if(valuesEqual(this.value, newValue)) return false;
        setValue(newValue);
        return true;
    }

    public synchronized T getValue() {
        return this.value;
    }

    /**
     * Two nulls are equal, null and "a" are not, and two non-null values compare with equals(), so
     * "a" and new String("a") match.
     */
    protected boolean valuesEqual(T okd, T nkd) {
        return (okd == null && nkd == null) || (okd != null && okd.equals(nkd));
    }

    private synchronized void setValue(T value) {
        this.value = value;
    }
}
