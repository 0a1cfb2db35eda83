/*
 * Checks the FormatUtils string helpers under Robolectric: prices stored in cents, countdowns to
 * an end time given in epoch seconds, dates and relative release times, hours from minutes, image
 * URLs and APK file names. Each test calls the static helpers directly with fixed inputs or inputs
 * relative to now. The URL check swaps ApiConfig.baseUrl, which is shared static state, and
 * restores it in finally so later tests still see the original value.
 */
package com.jalrolia.gamepower.utils;

import static org.junit.Assert.assertEquals;

import com.jalrolia.gamepower.game.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void pricesAreCentsShownAsYuan() {
        // 6800 cents prints as ¥68 with no decimals and 4950 as ¥49.5, so trailing zeros are
        // dropped; a null symbol with 0 cents prints just "0".
        assertEquals("¥68", FormatUtils.formatPrice("¥", 6800));
        assertEquals("¥49.5", FormatUtils.formatPrice("¥", 4950));
        assertEquals("HK$19.99", FormatUtils.formatOriginalPrice("HK$", 1999));
        assertEquals("0", FormatUtils.formatPrice(null, 0));
        assertEquals(49.5f, FormatUtils.toPriceValue(4950), 0.001f);
    }

    @Test
    public void discountEndCountsDownAndVanishesWhenOver() {
        long now = System.currentTimeMillis() / 1000;
        // The extra 600 seconds keep "now plus 3 days" from sitting on an exact day boundary while
        // the clock moves on.
        assertEquals("剩余3天", FormatUtils.formatEndTime("", now + 3 * 86400 + 600));
        // 4 hours and 60 seconds shows as 5 hours, so a part hour counts as a whole one, and the
        // prefix is put in front.
        assertEquals(" · 剩余5小时", FormatUtils.formatDiscountEnd(" · ", now + 4 * 3600 + 60));
        // An end time in the past, or 0, gives an empty string rather than a countdown.
        assertEquals("", FormatUtils.formatEndTime("", now - 10));
        assertEquals("", FormatUtils.formatEndTime("", 0));
    }

    @Test
    public void timesHoursUrlsAndFileNames() {
        long millis = 1600000000000L;
        // The expected text uses the same pattern, locale and default time zone as the helper, so
        // the check holds on any machine.
        String expected = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
        assertEquals(expected, FormatUtils.formatTime("1600000000000", "yyyy-MM-dd"));
        assertEquals("", FormatUtils.formatDate("abc", "yyyy"));
        int now = (int) (System.currentTimeMillis() / 1000);
        assertEquals("刚刚", FormatUtils.formatReleaseTime(now));
        assertEquals("5分钟前", FormatUtils.formatReleaseTime(now - 300));
        // Two days and five seconds ago reads as 2 days ago, so the remainder under a day is
        // dropped.
        assertEquals("2天前", FormatUtils.formatReleaseTime(now - 2 * 86400 - 5));
        // 90 minutes gives "1.5" and 120 gives "2", with no ".0" on whole hours.
        assertEquals("1.5", FormatUtils.formatHours(90));
        assertEquals("2", FormatUtils.formatHours(120));

        String base = ApiConfig.baseUrl;
        ApiConfig.baseUrl = "http://127.0.0.1:8080/";
        try {
            assertEquals("http://127.0.0.1:8080/img/a.png", FormatUtils.formatImageUrl("img/a.png"));
        } finally {
            ApiConfig.baseUrl = base;
        }
        // A protocol-relative URL is given an https: scheme, and a full http URL comes back
        // unchanged.
        assertEquals("https://cdn.x/a.png", FormatUtils.getImageUrl("//cdn.x/a.png"));
        assertEquals("http://a/b.png", FormatUtils.imageUrl("http://a/b.png"));
        assertEquals("", FormatUtils.getCoverUrl(null));
        // The path, the query and the .apk extension are removed, and the dot inside "2.1" is
        // kept.
        assertEquals("gp-2.1", FormatUtils.getFileName("https://x.com/d/gp-2.1.apk?t=1"));
    }
}
