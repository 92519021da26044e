package com.galmevo.api.utils;

import java.util.concurrent.ThreadLocalRandom;

public class Utils {

    /**
     * @return a random int from 0 up to, but not including, bound
     */
    public static int random(int bound) {
        // bound must be positive; 0 or less throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(bound);
    }
}
