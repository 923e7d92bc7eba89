package com.ixrovel.themelibrary;

/**
 * App-wide constants of the theme library.
 */
public class Constants {
    /**
     * Launch counts at which the rate-us prompt may show, when Remote Config gives no list.
     * Sorted: RateUs looks a count up with Arrays.binarySearch.
     */
    public static final Integer[] RATE_US_SHOWING_INDEXS = {2, 5, 10, 15, 20};
}
