package io.garvimex.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class TimeUtilsTest {

    // 2023-02-14 21:05:09 UTC
    private static final Date DATE = new Date(1676408709000L);

    @Test
    public void formatsFollowTheGivenTimeZone() {
        TimeZone paris = TimeZone.getTimeZone("Europe/Paris");
        assertEquals("14/02/2023", TimeUtils.formatDate(DATE, TimeZone.getTimeZone("UTC")));
        assertEquals("15/02/2023", TimeUtils.formatDate(new Date(DATE.getTime() + 3 * 3600_000L), paris));
        assertEquals("22:05", TimeUtils.formatTime(DATE, paris));
        assertEquals("14/02/2023 22:05:09", TimeUtils.formatTimeReadable(DATE, paris));
        assertEquals("14/02/2023 21:05:09", TimeUtils.formatReadableInUTC(DATE));
    }

    @Test
    public void readableFormatLosesOnlyTheSecondsWhenTicketsCutThreeCharacters() {
        String readable = TimeUtils.formatTimeReadable(DATE, TimeZone.getTimeZone("UTC"));
        assertEquals("14/02/2023 21:05", readable.substring(0, readable.length() - 3));
    }
}
