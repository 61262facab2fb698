/*
 * Checks how Playbill.getShortDate turns the parsed date list into text. A missing or empty list
 * gives an empty string, and a single entry comes back unchanged. Several entries show the first
 * and last joined by the separator, and the ones between are dropped.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralrovik.playertv.tv.entry.index.Playbill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playbill.getShortDate: the programme's date span. */
@RunWith(RobolectricTestRunner.class)
public class PlaybillRulesTest {

    private static String shortDate(String json) {
        // Gson builds the Playbill from JSON, so a missing date field stays unset.
        return new Gson().fromJson(json, Playbill.class).getShortDate();
    }

    @Test
    public void noDatesGiveEmptyText() {
        assertEquals("", shortDate("{}"));
        assertEquals("", shortDate("{\"date\":[]}"));
    }

    @Test
    public void oneDateIsShownAsIs() {
        assertEquals("2023-11-11", shortDate("{\"date\":[\"2023-11-11\"]}"));
    }

    @Test
    public void severalDatesJoinFirstAndLast() {
        assertEquals("2023-11-06  至  2023-11-10",
                shortDate("{\"date\":[\"2023-11-06\",\"2023-11-08\",\"2023-11-10\"]}"));
    }
}
