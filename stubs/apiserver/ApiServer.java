/* Stand-in for the app's content API (http/RequestAPI under URLParse.getUrlPath), its SMS-code host
 * (URLParse.SendCodeUrl, /api/sendCode) and the WeChat token API (URLParse.getWeChatPath,
 * cgi-bin/token and cgi-bin/ticket/getticket), none of which is reachable here. One JDK HTTP server on
 * 127.0.0.1 answers all three. Content comes from data.json next to this class; users, tokens, watch
 * logs, chasing and collects are kept in a state file (JSON) written after every change.
 * Start: java -cp <classes>:gson.jar apiserver.ApiServer [port] [stateFile] */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class ApiServer {
    static class User {
        int id;
        String account, password, nick_name, create_time;
    }

    /** A chasing, collect or watch-log record of one user. */
    static class Rec {
        int id, user, video_id, video_list_id, type, watch_time;
        String create_time;
    }

    static class State {
        int seq;
        List<User> users = new ArrayList<>();
        Map<String, Integer> tokens = new HashMap<>();
        List<Rec> logs = new ArrayList<>(), chasing = new ArrayList<>(), collects = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final File stateFile;
    private final String url;
    private JsonObject data;
    private State st = new State();
    /**
     * Access tokens from /cgi-bin/token stay valid here until the server stops, unlike the WeChat
     * API, whose tokens expire after the expires_in seconds it reports.
     */
    private final Set<String> wxTokens = new HashSet<>();
    /** The last SMS code sent to each phone (what the phone received); register checks it. */
    private final Map<String, String> smsCodes = new HashMap<>();

    private ApiServer(int port, File stateFile) throws IOException {
        this.stateFile = stateFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            // "@/" in the data stands for this server's address (images, streams, the package file).
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("@/", url);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        if (stateFile != null && stateFile.exists()) {
            try (InputStreamReader r = new InputStreamReader(new FileInputStream(stateFile), StandardCharsets.UTF_8)) {
                State s = gson.fromJson(r, State.class);
                if (s != null) st = s;
            }
        }
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "application/json", err(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    public static ApiServer start(int port, File stateFile) {
        try {
            return new ApiServer(port, stateFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return url;
    }

    /** The SMS code last sent to the phone (null when none), as the phone's owner reads it. */
    public synchronized String sentCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sends a new 6-digit code to the phone (as /api/sendCode does) and returns it. */
    public synchronized String sendCode(String phone) {
        smsCodes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
        System.out.println("SMS " + phone + ": " + smsCodes.get(phone));
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File state = new File(args.length > 1 ? args[1] : "playertv-state.json");
        System.out.println(start(port, state).url());
    }

    // ------------------------------------------------------------------ dispatch

    private synchronized void handle(HttpExchange ex) throws IOException {
        // From the raw request target: a doubled slash ("host//api/..") must not read as an authority.
        String[] target = ex.getRequestURI().toString().split("\\?", 2);
        String path = target[0].replaceAll("/+", "/");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = form(target.length > 1 ? target[1] : null);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("json")) p.putAll(form(body));

        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", png(path));
            return;
        } else if (path.startsWith("/media/")) {
            send(ex, 200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.startsWith("/download/")) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
            return;
        }

        JsonElement out;
        User u = user(ex.getRequestHeaders().getFirst("token"));
        switch (path) {
            case "/cgi-bin/token": {
                // Sign-in stand-in: any app id and secret get a fresh access token.
                String t = UUID.randomUUID().toString().replace("-", "");
                wxTokens.add(t);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", t);
                o.addProperty("expires_in", 7200);
                out = o;
                break;
            }
            case "/cgi-bin/ticket/getticket": {
                JsonObject o = new JsonObject();
                boolean known = wxTokens.contains(p.get("access_token"));
                o.addProperty("errcode", known ? 0 : 40001);
                o.addProperty("errmsg", known ? "ok" : "invalid credential, access_token is invalid");
                if (known) {
                    o.addProperty("ticket", UUID.randomUUID().toString());
                    o.addProperty("expires_in", 7200);
                }
                out = o;
                break;
            }
            case "/api/sendCode": {
                // The app counts only a body equal to the string "1" as sent. The code sent to the
                // phone is kept (sentCode) and printed, as the phone would show it.
                boolean legal = str(p, "phone").matches("1[3-9]\\d{9}");
                if (legal) sendCode(str(p, "phone"));
                out = new JsonPrimitive(legal ? "1" : "0");
                break;
            }
            case "/api/login": {
                User f = find(str(p, "account"));
                out = f == null ? err(0, "\u8d26\u53f7\u4e0d\u5b58\u5728")
                        : !f.password.equals(str(p, "password")) ? err(0, "\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef")
                        : ok(loginEntry(f));
                break;
            }
            case "/api/register":
                out = register(p);
                break;
            case "/api/allchannel":
                out = ok(data.get("channels"));
                break;
            case "/api/banner": {
                JsonArray a = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("banners"))
                    if (str(b, "channel_id").equals(str(p, "channelId"))) a.add(b);
                out = ok(a);
                break;
            }
            case "/api/category": {
                JsonArray a = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories"))
                    if (str(c, "channel_id").equals(str(p, "channelId"))) a.add(c);
                out = ok(page(a, p));
                break;
            }
            case "/api/video-list": {
                JsonArray a = new JsonArray();
                for (JsonElement v : data.getAsJsonArray("videos"))
                    if (Arrays.asList(str(v, "category_id").split(",")).contains(str(p, "categoryId"))) a.add(brief(v));
                out = ok(page(a, p));
                break;
            }
            case "/api/videos": {
                JsonObject v = video(num(p, "videoId"));
                out = ok(v == null ? new JsonArray() : page(episodes(v, u), p));
                break;
            }
            case "/api/video-info": {
                JsonObject v = video(num(p, "videoId"));
                // An unknown id answers 200 with no data: the player shows "not found" for that.
                out = v == null ? err(200, "\u672a\u627e\u5230\u8d44\u6e90") : ok(info(v, u));
                break;
            }
            case "/api/program-list":
                out = ok(data.get("programs"));
                break;
            case "/api/versionTV":
            case "/api/version":
                out = ok(data.get("version"));
                break;
            case "/api/video-hot-list":
                out = ok(data.get("hot"));
                break;
            case "/api/video-box-list":
                out = ok(page(guess(str(p, "keyword")), p));
                break;
            case "/api/video-search-list":
                out = ok(search(str(p, "keyword"), p));
                break;
            default:
                out = u == null ? (path.startsWith("/api/") ? err(401, "\u8bf7\u5148\u767b\u5f55") : err(404, "not found " + path))
                        : userCall(path, p, body, u);
        }
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Calls that need the user of the "token" header (AddCookiesInterceptor sends it when logged in). */
    private JsonElement userCall(String path, Map<String, String> p, String body, User u) throws IOException {
        switch (path) {
            case "/api/watch": {
                JsonObject v = videoOfEpisode(num(p, "videoListId"));
                if (v == null) return err(0, "\u672a\u627e\u5230\u8d44\u6e90");
                Rec r = null;
                for (Rec x : st.logs)
                    if (x.user == u.id && x.video_list_id == num(p, "videoListId")) r = x;
                if (r == null) st.logs.add(r = rec(u, num(v, "id"), num(p, "videoListId"), 0));
                r.watch_time = num(p, "watchTime");
                r.create_time = now();
                save();
                return ok(logJson(r));
            }
            case "/api/user/watch-log": {
                // Newest first, one row per video (its latest episode).
                JsonArray a = new JsonArray();
                Set<Integer> seen = new HashSet<>();
                for (Rec r : sorted(st.logs, u))
                    if (seen.add(r.video_id) && video(r.video_id) != null) a.add(withVideo(logJson(r), r, u));
                return ok(a);
            }
            case "/api/user/add-chasing": {
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    int vid = num(e, "videoId");
                    if (video(vid) != null && find(st.chasing, u, vid, -1) == null) st.chasing.add(rec(u, vid, 0, 0));
                }
                save();
                return ok(JsonNull.INSTANCE);
            }
            case "/api/user/del-chasing": {
                Set<Integer> ids = new HashSet<>();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) ids.add(num(e, "id"));
                st.chasing.removeIf(r -> r.user == u.id && ids.contains(r.id));
                save();
                return ok(JsonNull.INSTANCE);
            }
            case "/api/user/box-del-chasing":
                st.chasing.removeIf(r -> r.user == u.id && r.video_id == num(p, "videoId"));
                save();
                return ok(JsonNull.INSTANCE);
            case "/api/user/chasing-videos": {
                JsonArray a = new JsonArray();
                for (Rec r : sorted(st.chasing, u)) {
                    JsonObject o = recJson(r);
                    o.addProperty("film_id", r.video_id);
                    if (video(r.video_id) != null) a.add(withVideo(o, r, u));
                }
                return ok(a);
            }
            case "/api/user/like-collect": {
                if (num(p, "isDel") == 1) {
                    // Delete by the comma-separated record ids of the list.
                    Set<String> ids = new HashSet<>(Arrays.asList(str(p, "likeAndCollectTd").split(",")));
                    st.collects.removeIf(r -> r.user == u.id && ids.contains("" + r.id));
                } else {
                    int vid = num(p, "videoId"), t = num(p, "likeCollectType");
                    if (video(vid) == null) return err(0, "\u672a\u627e\u5230\u8d44\u6e90");
                    if (find(st.collects, u, vid, t) == null) st.collects.add(rec(u, vid, num(p, "videoListId"), t));
                }
                save();
                return ok(JsonNull.INSTANCE);
            }
            case "/api/user/box-like-collect":
                st.collects.removeIf(r -> r.user == u.id && r.video_id == num(p, "videoId"));
                save();
                return ok(JsonNull.INSTANCE);
            case "/api/user/like-collect-list": {
                JsonArray a = new JsonArray();
                for (Rec r : sorted(st.collects, u))
                    if (r.type == num(p, "searchType") && video(r.video_id) != null) a.add(withVideo(recJson(r), r, u));
                return ok(page(a, p));
            }
        }
        return err(404, "not found " + path);
    }

    // ------------------------------------------------------------------ users

    private JsonObject register(Map<String, String> p) throws IOException {
        String account = str(p, "account"), pwd = str(p, "password");
        if (!account.matches("1[3-9]\\d{9}")) return err(0, "\u8bf7\u6b63\u786e\u624b\u673a\u53f7");
        // The code must be the one last sent to this phone (sendCode).
        if (!str(p, "code").equals(smsCodes.get(account))) return err(0, "\u9a8c\u8bc1\u7801\u9519\u8bef");
        if (pwd.length() < 6) return err(0, "\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4f4d");
        if (!pwd.equals(str(p, "confirmPassword"))) return err(0, "\u786e\u8ba4\u5bc6\u7801\u4e0d\u4e00\u81f4");
        if (find(account) != null) return err(0, "\u8be5\u624b\u673a\u53f7\u5df2\u6ce8\u518c");
        User n = new User();
        n.id = ++st.seq;
        n.account = account;
        n.password = pwd;
        n.nick_name = "\u7528\u6237" + account.substring(account.length() - 4);
        n.create_time = now();
        st.users.add(n);
        return ok(loginEntry(n)); // loginEntry saves
    }

    /** LoginEntry with a new token; the user stays signed in under every token given out. */
    private JsonObject loginEntry(User n) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, n.id);
        save();
        JsonObject o = new JsonObject();
        o.addProperty("nick_name", n.nick_name);
        o.addProperty("avatar", url + "img/head-" + n.id + ".png");
        o.addProperty("sex", 2);
        o.addProperty("is_vip", 0);
        o.addProperty("vip_end_time", 0);
        o.addProperty("user_name", n.account);
        o.addProperty("token", token);
        JsonObject level = new JsonObject();
        level.addProperty("id", 1);
        level.addProperty("level_name", "\u666e\u901a\u4f1a\u5458");
        o.add("level", level);
        return o;
    }

    private User find(String account) {
        for (User x : st.users) if (x.account.equals(account)) return x;
        return null;
    }

    private User user(String token) {
        Integer id = token == null ? null : st.tokens.get(token);
        for (User x : st.users) if (id != null && x.id == id) return x;
        return null;
    }

    // ------------------------------------------------------------------ content

    private JsonObject video(int id) {
        for (JsonElement v : data.getAsJsonArray("videos")) if (num(v, "id") == id) return v.getAsJsonObject();
        return null;
    }

    private JsonObject videoOfEpisode(int episodeId) {
        // Episode ids are video id * 1000 + episode number (see episodes()).
        JsonObject v = video(episodeId / 1000);
        return v != null && episodeId % 1000 >= 1 && episodeId % 1000 <= eps(v) ? v : null;
    }

    /** Episode count: a film has one. */
    private static int eps(JsonElement v) {
        return Math.max(1, num(v, "eps"));
    }

    /** A VideoInfo as the lists show it: the data fields without the server's own keys. */
    private JsonObject brief(JsonElement v) {
        JsonObject o = v.getAsJsonObject().deepCopy();
        for (String k : new String[]{"py", "eps", "m3u8", "cast"}) o.remove(k);
        o.addProperty("video_introduction", str(v, "video_desc"));
        o.addProperty("status", 1);
        o.addProperty("sort", num(v, "id"));
        o.addProperty("episode", "" + eps(v));
        o.addProperty("collect_num", count(st.collects, num(v, "id")));
        o.addProperty("like_num", 0);
        return o;
    }

    /** The detail: performers (task), episodes (videoList), the user's latest watch log and flags. */
    private JsonObject info(JsonObject v, User u) {
        int id = num(v, "id");
        JsonObject o = brief(v);
        JsonArray task = new JsonArray();
        String[] cast = str(v, "cast").isEmpty() ? new String[0] : str(v, "cast").split(",");
        for (int i = 0; i < cast.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("task_name", cast[i]);
            t.addProperty("task_tag", i == 0 ? "\u5bfc\u6f14" : "\u4e3b\u6f14");
            t.addProperty("task_image", url + "img/cast-" + id + "-" + i + ".png");
            task.add(t);
        }
        o.add("task", task);
        o.add("videoList", episodes(v, u));
        Rec last = null;
        if (u != null) for (Rec r : sorted(st.logs, u)) if (last == null && r.video_id == id) last = r;
        o.add("watchLog", last == null ? JsonNull.INSTANCE : logJson(last));
        o.addProperty("likecollect", u != null && find(st.collects, u, id, 1) != null ? 1 : 0);
        o.addProperty("chasingvideo", u != null && find(st.chasing, u, id, -1) != null ? 1 : 0);
        return o;
    }

    /** VideoDetail rows; the user's log of each episode goes in its watchLog. */
    private JsonArray episodes(JsonObject v, User u) {
        JsonArray a = new JsonArray();
        int id = num(v, "id"), n = eps(v);
        for (int i = 1; i <= n; i++) {
            JsonObject e = new JsonObject();
            String m3u8 = str(v, "m3u8").replace("{n}", "" + i);
            e.addProperty("id", id * 1000 + i);
            e.addProperty("video_id", id);
            e.addProperty("video_name", str(v, "video_name") + (n > 1 ? " " + i : ""));
            e.addProperty("video_url", m3u8);
            e.addProperty("video_m3u8_url", m3u8);
            e.addProperty("video_image", str(v, "video_image"));
            e.addProperty("file_name", id + "-" + i + ".m3u8");
            e.addProperty("episode", "" + i);
            e.addProperty("watch_num", num(v, "watch_num") / n);
            e.addProperty("status", 1);
            e.addProperty("sort", i);
            // VIP series lock their episodes after the second.
            e.addProperty("is_vip", num(v, "is_vip") == 1 && i > 2 ? 1 : 0);
            e.addProperty("create_time", str(v, "create_time"));
            Rec log = null;
            if (u != null) for (Rec r : st.logs) if (r.user == u.id && r.video_list_id == id * 1000 + i) log = r;
            e.add("watchLog", log == null ? JsonNull.INSTANCE : logJson(log));
            a.add(e);
        }
        return a;
    }

    /** A name matches a typed key when it contains it or its pinyin initials (py) start with it. */
    private boolean matches(JsonElement v, String key) {
        String k = key.trim().toUpperCase();
        return !k.isEmpty() && (str(v, "video_name").toUpperCase().contains(k) || str(v, "py").startsWith(k)
                || str(v, "cast").contains(key.trim()));
    }

    private JsonArray guess(String key) {
        JsonArray a = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("videos"))
            if (matches(v, key)) a.add(str(v, "video_name"));
        return a;
    }

    /** SearchResultEntry: one group per channel with matches; each group is paged on its own, total = most pages. */
    private JsonObject search(String key, Map<String, String> p) {
        JsonArray items = new JsonArray();
        int count = 0, pages = 0;
        for (JsonElement c : data.getAsJsonArray("channels")) {
            JsonArray all = new JsonArray();
            for (JsonElement v : data.getAsJsonArray("videos"))
                if (num(v, "channel_id") == num(c, "id") && matches(v, key)) all.add(brief(v));
            if (all.size() == 0) continue;
            JsonObject pg = page(all, p).getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("channel_name", str(c, "channel_name"));
            g.add("data", pg.get("items"));
            items.add(g);
            count += all.size();
            pages = Math.max(pages, num(pg, "total"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("limit", num(p, "limit"));
        o.addProperty("total", pages);
        o.add("items", items);
        return o;
    }

    /** limit > 0: {count (rows), limit, total (pages), items}; otherwise the plain list. */
    private JsonElement page(JsonArray all, Map<String, String> p) {
        int limit = num(p, "limit"), pg = Math.max(1, num(p, "page"));
        if (limit <= 0) return all;
        JsonArray items = new JsonArray();
        for (int i = (pg - 1) * limit; i < Math.min(all.size(), pg * limit); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.addProperty("limit", limit);
        o.addProperty("total", (all.size() + limit - 1) / limit);
        o.add("items", items);
        return o;
    }

    // ------------------------------------------------------------------ records

    private Rec rec(User u, int videoId, int listId, int type) {
        Rec r = new Rec();
        r.id = ++st.seq;
        r.user = u.id;
        r.video_id = videoId;
        r.video_list_id = listId;
        r.type = type;
        r.create_time = now();
        return r;
    }

    private Rec find(List<Rec> list, User u, int videoId, int type) {
        for (Rec r : list) if (r.user == u.id && r.video_id == videoId && (type < 0 || r.type == type)) return r;
        return null;
    }

    private int count(List<Rec> list, int videoId) {
        int n = 0;
        for (Rec r : list) if (r.video_id == videoId) n++;
        return n;
    }

    /** The user's records, newest first (later records have higher ids; logs by time). */
    private List<Rec> sorted(List<Rec> list, User u) {
        List<Rec> a = new ArrayList<>();
        for (Rec r : list) if (r.user == u.id) a.add(r);
        a.sort((x, y) -> x.create_time.equals(y.create_time) ? y.id - x.id : y.create_time.compareTo(x.create_time));
        return a;
    }

    private JsonObject recJson(Rec r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("video_id", r.video_id);
        o.addProperty("video_list_id", r.video_list_id);
        o.addProperty("type", r.type);
        o.addProperty("create_time", r.create_time);
        return o;
    }

    private JsonObject logJson(Rec r) {
        JsonObject o = new JsonObject();
        o.addProperty("log_id", r.id);
        o.addProperty("video_id", r.video_id);
        o.addProperty("video_list_id", r.video_list_id);
        o.addProperty("watch_time", r.watch_time);
        o.addProperty("create_time", r.create_time);
        return o;
    }

    private JsonObject withVideo(JsonObject o, Rec r, User u) {
        JsonObject v = info(video(r.video_id), u);
        o.add("videoList", v.remove("videoList"));
        o.add("video", v);
        return o;
    }

    private void save() throws IOException {
        if (stateFile == null) return;
        File tmp = new File(stateFile.getPath() + ".tmp");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            gson.toJson(st, w);
        }
        if (!tmp.renameTo(stateFile)) throw new IOException("cannot write " + stateFile);
    }

    // ------------------------------------------------------------------ helpers

    /** BaseResponseModel: code, msg, data. */
    private static JsonObject ok(JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", d == null ? JsonNull.INSTANCE : d);
        return o;
    }

    private static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static String str(Map<String, String> p, String k) {
        return p.getOrDefault(k, "");
    }

    private static String str(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(Map<String, String> p, String k) {
        try {
            return (int) Double.parseDouble(str(p, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonElement o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A small picture whose colour follows the path, so every image URL loads something. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        int c = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 18; y++) img.setRGB(x, y, c);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** The update package: a small zip (an APK's container) naming the version it carries. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            z.putNextEntry(new ZipEntry("version.json"));
            z.write(data.get("version").toString().getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return bo.toByteArray();
    }
}
