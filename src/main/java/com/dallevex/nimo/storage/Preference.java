/*
 * Extends Property by writing every accepted change to storage through the abstract write(), and
 * by loading the stored value when constructed.
 */
package com.dallevex.nimo.storage;

public abstract class Preference<T> extends Property<T> {
    protected Class<T> valueClass;

    /**
     * loadValue runs inside this constructor, so a subclass's read() executes before the
     * subclass's own constructor body.
     */
    public Preference(T defaultValue, String key, Class<T> tClass) {
        super(defaultValue, key);
        this.valueClass = tClass;
        loadValue(defaultValue, key);
    }

    @Override
    public boolean updateIfChanged(T newValue) {
        if (super.updateIfChanged(newValue)) {
            write(key, newValue);
            return true;
        }
        return false;
    }

    @Override
    public boolean updateValue(T newValue, boolean direct) {
        // With direct true, the value is written even when it equals the current one.
        if (super.updateValue(newValue, direct)) {
            write(key, newValue);
            return true;
        }
        return false;
    }

    /**
     * Uses the parent's updateIfChanged, so loading a value never writes it back to storage.
     */
    protected void loadValue(T defaultValue, String strKey) {
        T value = this.read(strKey, defaultValue);
        super.updateIfChanged(value);
    }

    public synchronized void reload() {
        // Passing the current value as the fallback keeps it unchanged when the store is empty.
        this.loadValue(this.getValue(), key);
    }

    protected abstract T read(String key, T defaultValue);

    protected abstract void write(String key, T value);
}
