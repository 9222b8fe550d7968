/*
 * Formats seconds and metres as short Chinese texts, truncating by integer division.
 */
package com.obdezo.util;

/**
 * Readable Chinese texts of a route's time and length.
 */
public class EvAMapUtil {

    /**
     * 时间：不足一小时为"N分钟"，否则为"N小时M分钟"
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // 3900 s gives 1小时5分钟: 3900 / 3600 = 1, and the remaining 300 / 60 = 5.
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        return second / 60 + "分钟";
    }

    /**
     * 距离：不足一公里为"N米"，否则为保留一位小数的"N.N公里"
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 1000) {
            // 12345 m gives 12.3公里; 1050 m gives 1.0公里, since the tenth is cut, not rounded.
            return lenMeter / 1000 + "." + lenMeter % 1000 / 100 + "公里";
        }
        return lenMeter + "米";
    }
}
