package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertTrue;

import com.ralrovik.playertv.tv.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void mainStarts() {
        AppTestSupport.server();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor("channels", () -> a.findViewById(R.id.recycler_view) != null);
        assertTrue(AppTestSupport.loginAs("13800000001").length() > 0);
    }
}
