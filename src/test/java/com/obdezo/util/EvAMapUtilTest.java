/*
 * Checks both formatters on each side of their one-hour and one-kilometre thresholds.
 */
package com.obdezo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EvAMapUtilTest {

    @Test
    public void shortAndLongRoutesReadAsMinutesOrHoursAndMetresOrKilometres() {
        assertEquals("59分钟", EvAMapUtil.getFriendlyTime(3599));
        assertEquals("1小时5分钟", EvAMapUtil.getFriendlyTime(3900));
        assertEquals("800米", EvAMapUtil.getFriendlyLength(800));
        // 12345 m is 12 km with 345 m left, and 345 / 100 gives 3.
        assertEquals("12.3公里", EvAMapUtil.getFriendlyLength(12345));
    }
}
