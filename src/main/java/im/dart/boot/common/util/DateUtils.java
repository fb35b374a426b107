/*
 * Reads the clock and turns epoch milliseconds into a yyyyMMdd number in the JVM's default time
 * zone.
 */
package im.dart.boot.common.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * 日期工具
 */
public final class DateUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒时间在系统默认时区的日期，形如 20230101
     */
    public static long fmtYYYYMMDD(long millis) {
        LocalDate day = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        // For 2023-01-01 this is 2023*10000 + 1*100 + 1 = 20230101.
        return day.getYear() * 10000L + day.getMonthValue() * 100 + day.getDayOfMonth();
    }
}
