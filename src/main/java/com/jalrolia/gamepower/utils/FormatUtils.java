/*
 * Turns raw backend values into display text: cent amounts into yuan strings, second timestamps
 * into countdowns, end dates and relative ages, millisecond strings into formatted dates, minutes
 * into hours, and image paths into absolute URLs. Every method is static and holds no state. The
 * many one-line variants delegate to a single implementation each, so they always give the same
 * output. Time arithmetic works in seconds through MINUTE, HOUR and DAY and compares against the
 * device clock.
 */
package com.jalrolia.gamepower.utils;

import android.text.TextUtils;

import com.jalrolia.gamepower.game.ApiConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文本格式化：价格（接口金额单位为分）、时间（秒或毫秒字符串）、图片地址与文件名。
 */
public class FormatUtils {
    /**
     * Durations in seconds, to match the second-based timestamps handled below.
     */
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static boolean isEmpty(String s) {
        // Unlike isBlank, this treats " " as not empty.
        return s == null || s.length() == 0;
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    // ---------------------------------------------------------------- prices

    /**
     * A price in cents as the symbol plus yuan, with at most two decimals and no trailing zeros:
     * ("¥", 6800) gives "¥68", 4950 gives "¥49.5", 1999 gives "¥19.99". A null symbol counts as "".
     */
    public static String formatPrice(String symbol, double cents) {
        return (symbol == null ? "" : symbol) + yuan(cents);
    }

    /** The original (struck-through) price: the same text as formatPrice. */
    public static String formatOriginalPrice(String symbol, double cents) {
        return formatPrice(symbol, cents);
    }

    /** A price in cents as yuan for the chart, e.g. 4950 gives 49.5f. */
    public static float toPriceValue(double cents) {
        // Plain float division with no rounding, so 1999 gives about 19.99f, which is enough for
        // plotting.
        return (float) (cents / 100d);
    }

    private static String yuan(double cents) {
        // Dividing by 100 is exact in decimal. Scale 2 then rounds half-up: 1999.5 cents gives
        // 19.995, then 20.00, then "20". stripTrailingZeros can leave a negative scale, such as
        // 2E+1 for 20, and toPlainString still prints that as "20".
        BigDecimal value = BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(100))
                .setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // Any zero result is printed as "0", for example 0.4 cents, which rounds to 0.00.
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    // ---------------------------------------------------------------- discount end (seconds)

    /**
     * What is left of a discount that ends at endSeconds: the prefix plus "剩余N天" while a day or
     * more is left (whole days), else "剩余N小时" (rounded up). "" when there is no end (0 or
     * less) or it has passed.
     */
    public static String formatEndTime(String prefix, long endSeconds) {
        // An end of 0 or less means the discount has no end date.
        if (endSeconds <= 0) {
            return "";
        }
        // Seconds left by the device clock, so a wrong device clock shifts the result.
        long left = endSeconds - System.currentTimeMillis() / 1000;
        if (left <= 0) {
            return "";
        }
        String p = prefix == null ? "" : prefix;
        // Days are floored: 164160 s left (1.9 days) gives "剩余1天".
        if (left >= DAY) {
            return p + "剩余" + (left / DAY) + "天";
        }
        // Ceiling division, so any remainder counts as a full hour: 3601 s gives (3601+3599)/3600
        // = 2, and 1 s still gives 1.
        return p + "剩余" + ((left + HOUR - 1) / HOUR) + "小时";
    }

    /** The same rule as formatEndTime. */
    public static String formatDiscountEnd(String prefix, long endSeconds) {
        return formatEndTime(prefix, endSeconds);
    }

    /** The day a discount ends: the prefix plus "MM月dd日结束"; "" when there is no end (0 or less). */
    public static String formatEndDate(String prefix, long endSeconds) {
        if (endSeconds <= 0) {
            return "";
        }
        // Seconds are multiplied by 1000 because Date takes milliseconds. The day is formatted in
        // the device's time zone.
        return (prefix == null ? "" : prefix)
                + new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(endSeconds * 1000)) + "结束";
    }

    // ---------------------------------------------------------------- dates

    /**
     * Formats a time given as a string of milliseconds with the pattern, e.g.
     * ("1600000000000", "yyyy-MM-dd"). Text that is not a number gives "".
     */
    public static String formatTime(String millis, String pattern) {
        try {
            // trim allows surrounding spaces. A null millis throws NullPointerException and a bad
            // pattern throws IllegalArgumentException; both are caught as RuntimeException and
            // give "".
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String formatDate(String millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatTimestamp(String millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /**
     * How long ago a time in seconds was: "刚刚" under a minute (or in the future), "N分钟前",
     * "N小时前", "N天前" under 30 days, then the date "yyyy-MM-dd".
     */
    public static String formatReleaseTime(int seconds) {
        // Age in seconds by the device clock. A future time gives a negative age, which falls into
        // "刚刚".
        long ago = System.currentTimeMillis() / 1000 - seconds;
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            // Each unit is floored: 3599 s ago is still "59分钟前", and 7199 s ago is "1小时前".
            return ago / MINUTE + "分钟前";
        }
        if (ago < DAY) {
            return ago / HOUR + "小时前";
        }
        if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        // seconds * 1000L widens to long before multiplying; an int product would overflow for any
        // current timestamp.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** Play time in minutes as hours with at most one decimal: 90 gives "1.5", 120 gives "2". */
    public static String formatHours(long minutes) {
        // Divides at scale 1 with half-up rounding: 95 minutes is 1.583 hours, rounded to 1.6. 120
        // minutes gives 2.0, which is stripped to "2".
        BigDecimal hours = BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 1, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros();
        // Anything under 3 minutes rounds to 0.0 and is printed as "0".
        return hours.signum() == 0 ? "0" : hours.toPlainString();
    }

    // ---------------------------------------------------------------- urls

    /**
     * The full address of an image: a null or empty path gives "", "http(s)://" stays as it is,
     * "//host/.." gets "https:", and a relative path is put under ApiConfig.baseUrl.
     */
    public static String formatImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // The path is trimmed first, so leading spaces cannot defeat the prefix checks below.
        String p = path.trim();
        if (p.startsWith("http://") || p.startsWith("https://")) {
            return p;
        }
        // Protocol-relative paths such as "//host/a.png" are always given https.
        if (p.startsWith("//")) {
            return "https:" + p;
        }
        String base = ApiConfig.baseUrl == null ? "" : ApiConfig.baseUrl;
        // One trailing slash is dropped from the base and exactly one leading slash is ensured on
        // the path, so "img/a.png" and "/img/a.png" both become base + "/img/a.png".
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (p.startsWith("/") ? p : "/" + p);
    }

    public static String getImageUrl(String path) {
        return formatImageUrl(path);
    }

    public static String imageUrl(String path) {
        return formatImageUrl(path);
    }

    public static String getCoverUrl(String path) {
        return formatImageUrl(path);
    }

    /**
     * The file name of a URL without query, fragment or extension:
     * "https://x.com/d/gp-2.1.apk?t=1" gives "gp-2.1". An empty URL gives "".
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String s = url;
        int cut = s.indexOf('?');
        // The query is cut at '?' and then the fragment at '#', so both are removed whichever of
        // them comes first.
        if (cut >= 0) s = s.substring(0, cut);
        cut = s.indexOf('#');
        if (cut >= 0) s = s.substring(0, cut);
        // lastIndexOf gives -1 when there is no slash, so the +1 keeps the whole string.
        s = s.substring(s.lastIndexOf('/') + 1);
        int dot = s.lastIndexOf('.');
        // Only the last dot counts, and dot > 0 keeps a name that starts with a dot, such as
        // ".apk", unchanged.
        return dot > 0 ? s.substring(0, dot) : s;
    }
}
