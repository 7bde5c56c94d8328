package com.dallevex.litecard.discover;

/**
 * The way the list scrolls: towards its start (left or top) or its end.
 */
public enum DiscoveryDirection {

    START(-1),
    END(1);

    private final int sign;

    DiscoveryDirection(int sign) {
        this.sign = sign;
    }

    /**
     * The distance signed for this direction.
     */
    public int applyTo(int delta) {
        return delta * sign;
    }
}
