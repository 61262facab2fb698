package com.ralrovik.playertv.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import apiserver.ApiServer;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovik.playertv.tv.entry.LoginEntry;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.http.RetrofitManager;
import com.ralrovik.playertv.tv.utils.LoginUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the API stand-in server once, points the app's URL settings at it, and waits for
 * replies while running the main looper.
 */
public final class AppTestSupport {

    /** Key of the server in the system properties, shared by every Robolectric sandbox. */
    private static final String SERVER = "playertv.test.server";

    /**
     * The stand-in server, one per JVM. Robolectric loads this class once per sandbox (e.g. per
     * graphics mode), so the instance is kept in the system properties, not in a static field.
     */
    public static synchronized Object server() {
        Object server = System.getProperties().get(SERVER);
        if (server == null) {
            File state = new File("target/test-state-" + System.nanoTime() + ".json");
            ApiServer started = ApiServer.start(0, state);
            for (String key : new String[]{"api", "sms", "wechat"}) {
                System.setProperty("playertv.url." + key, started.url());
            }
            System.getProperties().put(SERVER, started);
            server = started;
        }
        return server;
    }

    public static String url() {
        server();
        return System.getProperty("playertv.url.api");
    }

    /** The SMS code the server last sent to the phone. */
    public static String sentCode(String phone) {
        return call("sentCode", phone);
    }

    private static String call(String method, String phone) {
        try {
            return (String) server().getClass().getMethod(method, String.class).invoke(server(), phone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Measures and lays out a view tree on a 1280x720 TV screen. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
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

    /**
     * Waits until the app has no HTTP call in flight, so that no reply of this test reaches the
     * next one (Robolectric clears the main looper when a test ends). Call it from @After.
     */
    public static void settle() {
        OkHttpClient client = ReflectionHelpers.getField(RetrofitManager.getInstall(), "mOkHttpClient");
        long end = System.currentTimeMillis() + 10000;
        while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** POSTs a form to the stand-in server (token may be null) and returns the parsed reply. */
    public static JsonObject post(String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                return JsonParser.parseString(sc.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers the phone (password "secret1") if new, logs in, saves the login info in the app. */
    public static String loginAs(String phone) {
        String form = "account=" + phone + "&password=secret1";
        post("api/register", null, form + "&confirmPassword=secret1&code=" + call("sendCode", phone));
        JsonObject reply = post("api/login", null, form);
        LoginEntry entry = GsonParse.parseJsonWithGson(reply.get("data"), LoginEntry.class);
        LoginUtil.saveLoginInfo(entry, RuntimeEnvironment.getApplication());
        return entry.getToken();
    }
}
