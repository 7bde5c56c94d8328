/*
 * Draws random floats, ints and booleans from one Random shared by all instances; range methods
 * shift a zero-based draw by the lower bound.
 */
package com.dallevex.nimo.common.utils;

import java.util.Random;

public class RandomGenerator {
    private static final Random random = new Random();

    public float randomFloatInRange(float rangeFrom, float rangeTo) {
        if (rangeFrom >= rangeTo) {
            return rangeFrom;
        }

        float offset = Math.min(rangeFrom, rangeTo);

        return randomFloatUpTo(Math.max(rangeFrom, rangeTo) - offset) + offset;
    }

    public int randomIntInRange(int rangeFrom, int rangeTo) {
        if (rangeFrom >= rangeTo) {
            return rangeFrom;
        }

        int offset = Math.min(rangeFrom, rangeTo);
        // For example, (3, 7) gives offset 3 and nextInt(4) yields 0..3, so the result is 3..6 and
        // the upper bound is excluded. If from >= to, from is returned.
        return randomIntBelow(Math.max(rangeFrom, rangeTo) - offset) + offset;
    }

    public float randomFloatUpTo(float rangeTo) {
        return random.nextFloat() * rangeTo;
    }

    public int randomIntBelow(int rangeTo) {
        return random.nextInt(rangeTo);
    }

    public boolean randomBoolean() {
        return random.nextBoolean();
    }

}
