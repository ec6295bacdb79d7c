/*
 * Decimal arithmetic through BigDecimal with half-up rounding: round(2.345, 2) gives 2.35 and
 * div(1, 3, 2) gives 0.33.
 */
package com.nortaro.commonlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic rounded half up.
 */
public class ArithUtil {

    public static double div(double v1, double v2, int scale) {
        // A zero v2 makes divide throw ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
