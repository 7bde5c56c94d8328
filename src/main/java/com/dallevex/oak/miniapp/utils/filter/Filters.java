package com.dallevex.oak.miniapp.utils.filter;

/**
 * Combines filters.
 */
public final class Filters {

    private Filters() {
    }

    /**
     * Passes a value that at least one of the filters passes; none given passes nothing.
     */
    @SafeVarargs
    public static <T> Filter<T> anyOf(final Filter<T>... filters) {
        return new Filter<T>() {
            @Override
            public boolean accept(T value) {
                if (filters != null) {
                    for (Filter<T> filter : filters) {
                        if (filter != null && filter.accept(value)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };
    }
}
