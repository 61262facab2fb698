package com.ralrovik.playertv.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Starts the API stand-in server once, points the app's URL settings at it, and waits for
 * replies while running the main looper.
 */
public final class AppTestSupport {

    private static ApiServer server;

    private AppTestSupport() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            File state = new File("target/test-state-" + System.nanoTime() + ".json");
            server = ApiServer.start(0, state);
            for (String key : new String[]{"api", "sms", "wechat"}) {
                System.setProperty("playertv.url." + key, server.url());
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
