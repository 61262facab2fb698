package com.ralrovik.playertv.tv.http;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One tile of the desk screen: icon, label, package and the intent that starts it.
 */
public class AppInfo {
    Drawable ico;
    String name;
    String packageName;
    Intent intent;

    public Drawable getIco() {
        return ico;
    }

    public void setIco(Drawable ico) {
        this.ico = ico;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
