/*
 * Opens the detail for server videos whose watch counts sit in different ranges and compares the
 * tag line, which ends with " • " after each part, including the single-part case.
 */
package com.ralrovik.playertv.tv;

import static com.ralrovik.playertv.tv.SearchJobsTest.text;
import static com.ralrovik.playertv.tv.VideoDetailJobsTest.open;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VideoInfoVM's "hot • VIP •" tag: watches in plain digits, in 万 ("w") or in 亿, rounded up. */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoRulesTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void underTenThousandInDigits() {
        assertEquals("9999 • ", text(open(23), R.id.tv_tag));
    }

    @Test
    public void tenThousandsRoundedUpWithVip() {
        // "5.44w" comes from rounding the count up to two decimals in 万, and the VIP part follows
        // it.
        assertEquals("5.44w • VIP • ", text(open(17), R.id.tv_tag));
    }

    @Test
    public void hundredMillionsRoundedUp() {
        assertEquals("1.24亿 • ", text(open(22), R.id.tv_tag));
    }
}
