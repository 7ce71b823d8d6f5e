// Stand-in for the money helpers of the maker's common library (com.ray.common): an amount in fen
// shown in yuan.
package com.ray.common.util;

import java.math.BigDecimal;

public class NumberUtils {

    /** 1990 -> "19.9", 2000 -> "20". */
    public static String fenToYuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /** 1990 -> "19.90", 33 -> "0.33". */
    public static String fenToYuanDecimal2(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
