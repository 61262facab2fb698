/*
 * Starts ApiServer on a free local port with its state kept in a file, points the app's api, sms
 * and wechat URLs at it through system properties, and launches MainActivity. It waits until the
 * channel menu has rows, gives background replies about a second to land, then prints the server
 * URL, the header nickname and the menu texts. Finally it draws the decor view into a PNG; NATIVE
 * graphics mode is what makes that drawing produce real pixels.
 */
package com.ralrovik.playertv.tv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.ralrovik.playertv.tv.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the API stand-in server on 127.0.0.1 (state kept in
 * target/app-state.json), points the app at it, launches BaseApplication + MainActivity, prints
 * what the home screen shows and writes target/home.png. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port; server.url() reports the address it took.
        ApiServer server = ApiServer.start(0, new File("target/app-state.json"));
        // The properties are set before MainActivity is built, so the app's requests reach this
        // server.
        for (String key : new String[]{"api", "sms", "wechat"}) {
            System.setProperty("playertv.url." + key, server.url());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup menu = activity.findViewById(R.id.recycler_view);
        View root = activity.getWindow().getDecorView();
        AppTestSupport.waitFor("channels", () -> {
            // Laying out inside the predicate lets the RecyclerView create its rows; without
            // layout its child count stays 0.
            AppTestSupport.layout(root);
            return menu.getChildCount() > 0;
        });
        // Twenty rounds of a 50 ms sleep plus a main-looper idle let replies from other threads
        // post their results before the screen is captured.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppTestSupport.layout(root);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(texts(menu.getChildAt(i)));
        }
        System.out.println("API stand-in server: " + server.url());
        System.out.println("Header: " + ((TextView) activity.findViewById(R.id.nick_name)).getText());
        System.out.println("Channel menu: " + names);
        // 1280 by 720 pixels matches the configured 1280dp by 720dp window at mdpi, where one dp
        // is one pixel.
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/home.png");
        server.stop();
    }


    /**
     * Joins the texts of all TextViews under the view, depth first and with no separator; a view
     * that is neither a TextView nor a ViewGroup adds an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
