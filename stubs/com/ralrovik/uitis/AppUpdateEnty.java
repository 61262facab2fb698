/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): the app update answer. */
package com.ralrovik.uitis;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The data of the version call: {"versionCode":int,"versionName":str,"downloadUrl":str,
 * "content":str,"forceUpdate":bool}.
 */
public class AppUpdateEnty {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String content;
    private boolean forceUpdate;

    /** data is the parsed response data (a map) or its JSON text; null when it holds no update. */
    public static AppUpdateEnty parseJson(Object data) {
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        String json = data instanceof String ? (String) data : gson.toJson(data);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, AppUpdateEnty.class);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
