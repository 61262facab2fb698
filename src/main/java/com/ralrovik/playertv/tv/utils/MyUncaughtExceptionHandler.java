/*
 * Logs crashes to a file before letting the normal crash handling run. init installs the handler
 * as the process-wide default and remembers the one it replaced. On a crash, uncaughtException
 * builds a text report in stringBuilder through addMessage (time, app version, every non-null
 * static field of Build, then the stack trace), writes it under the app's external "log" folder,
 * and passes the exception on to the remembered handler. getInstance keeps one lazily created
 * instance, but nothing is installed until init is called.
 */
package com.ralrovik.playertv.tv.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 本类的功能就是在程序奔溃时做日志记录。
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Context context;

    private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;
    private static MyUncaughtExceptionHandler myUncaughtExceptionHandler;

    public MyUncaughtExceptionHandler(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; the context of the
     * first call is kept and later contexts are ignored.
     */
    public synchronized static MyUncaughtExceptionHandler getInstance(Context context) {
        if (myUncaughtExceptionHandler == null) {
            myUncaughtExceptionHandler = new MyUncaughtExceptionHandler(context);
        }
        return myUncaughtExceptionHandler;
    }

    public void init() {
        // The previous default handler is kept so each crash is passed on to it once logged.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex == null) {
            this.defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        }

        // A fresh builder per crash, so addMessage never appends to an earlier report.
        stringBuilder = new StringBuilder();
        // The same timestamp heads the report and names the file, giving one file per crash time
        // to the millisecond.
        String format = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        addMessage("崩溃时间", format);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            addMessage("版本名", packageInfo.versionName);
            // versionCode is an int, boxed and written as key=value like the strings.
            addMessage("版本号", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            addMessage("error", "记录版本信息失败！" + e.getMessage());
        }

        // Every static field of Build is read by reflection; fields whose value is null are
        // skipped, and so are instance fields (get(null) throws for them; Robolectric adds one).
        Field[] declaredFields = Build.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if (!Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                Object o = field.get(null);
                if (o != null) {
                    addMessage(field.getName(), o);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                addMessage("error", "记录设备信息失败！" + e.getMessage());
            }
        }

        // A null key makes addMessage write the value alone, so these are bare separator lines.
        addMessage(null, "==============================================================");
        addMessage(null, "========================   崩溃日志   =========================");
        addMessage(null, "==============================================================");

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        // printStackTrace already includes the cause chain; each cause is then printed again with
        // its own full trace.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = stringWriter.toString();
        addMessage(null, result);
        FileOutputStream fileOutputStream;
        try {
            // The log goes to app-specific external storage under "log"; written or not, the
            // exception is then handed to the previous default handler, which ends the process.
            File folder = context.getExternalFilesDir("log");
            String fileName = format + ".log";
            File file = new File(folder, fileName);
            fileOutputStream = new FileOutputStream(file);
            // getBytes uses the platform default charset, which on Android is UTF-8, so the
            // Chinese labels are kept.
            fileOutputStream.write(stringBuilder.toString().getBytes());
            fileOutputStream.close();
            this.defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        } catch (IOException e) {
            e.printStackTrace();
            this.defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Holds the report being built; it is only valid during uncaughtException, which creates it
     * before any addMessage call.
     */
    private StringBuilder stringBuilder;

    private void addMessage(String key, Object val) {
        // String arrays such as Build.SUPPORTED_ABIS would print as a type and hash, so they are
        // copied into a list whose toString gives "[a, b]".
        if (val instanceof String[]) {
            String[] value = (String[]) val;
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(value));
            stringBuilder.append(key).append("=").append(strings.toString()).append("\n");
        } else if (key == null) {
            stringBuilder.append(val).append("\n");
        } else {
            stringBuilder.append(key).append("=").append(val).append("\n");
        }
    }
}
