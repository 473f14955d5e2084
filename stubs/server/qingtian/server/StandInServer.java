/*
 * Backend stand-in: a small working replacement for the app's REST hosts, which can't be reached
 * here. Plain JDK HTTP server and Gson; state is loaded from stubs/server/data.json and kept in
 * memory. A request arrives as /<original host>/<original path>; the host is dropped and the
 * path picks the endpoint, so every host is served from one place.
 */
package qingtian.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests run one at a time, because handle is synchronized on this server. So when the maps
 * below and the data tree are reached through HTTP, they are only changed under that one lock.
 */
public class StandInServer {
    /**
     * Parsed once from the data file and then changed in place by several routes: tips are
     * prepended, users are appended, and tokens, passwords and points are written into user
     * objects. Nothing here writes it back to the file, so changes last only as long as this
     * object.
     */
    public final JsonObject data;
    /** Registered devices by hash id. */
    public final Map<String, Map<String, String>> clients = new LinkedHashMap<>();
    /** Comments per content id, newest first; favourites and likes as "uid/content id" and "token/comment id"; complaints as sent. */
    public final Map<String, JsonArray> commentsByContent = new HashMap<>();
    /**
     * Keys are "uid/content id". The same set serves news and lives, because both look up the
     * content id alone.
     */
    public final Set<String> favorites = new HashSet<>();
    /**
     * This one set holds two key shapes: "uid/media/id" for media likes and "token/comment id" (or
     * "guest/comment id") for comment likes. The shapes differ, so the two kinds do not collide.
     */
    public final Set<String> likes = new HashSet<>();
    /**
     * Each entry is a copy of one complaint request's params, kept in the order the complaints
     * arrived.
     */
    public final List<Map<String, String>> complaints = new ArrayList<>();

    /**
     * Loads a content id's comment list lazily. On first use, the seeded list under data's
     * "comments" is deep-copied into the cache, so later changes never touch data. An id with no
     * seeded list gets an empty array, and that array is cached too.
     */
    JsonArray comments(String contentId) {
        JsonArray list = commentsByContent.get(contentId);
        if (list == null) {
            JsonElement given = data.has("comments") ? data.getAsJsonObject("comments").get(contentId) : null;
            list = given == null ? new JsonArray() : given.getAsJsonArray().deepCopy();
            commentsByContent.put(contentId, list);
        }
        return list;
    }

    /** The place in data.json nearest to the request's lat and lon; the first one when they are missing. */
    JsonObject nearestPlace(Request r) {
        // Compares squared differences in degrees; without a square root the order stays the same.
        // For example, asking 28.1/120.0 against a place at 28.0/120.2 gives 0.01 + 0.04 = 0.05.
        // An empty places array gives null.
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            // Set before the parse, so the catch below has a place to return when lat or lon is
            // missing.
            if (best == null) best = p;
            try {
                // A missing param makes Double.parseDouble(null) throw NullPointerException on the
                // first place. A non-numeric one throws NumberFormatException. Either way the
                // first place is returned.
                double dLat = Double.parseDouble(r.params.get("lat")) - p.get("lat").getAsDouble();
                double dLon = Double.parseDouble(r.params.get("lon")) - p.get("lon").getAsDouble();
                if (dLat * dLat + dLon * dLon < bestDistance) {
                    bestDistance = dLat * dLat + dLon * dLon;
                    best = p;
                }
            } catch (NullPointerException | NumberFormatException noFix) {
                return best;
            }
        }
        return best;
    }

    /** Sign-ups as "uid/event id". */
    public final Set<String> signups = new HashSet<>();
    /** Followed columns as "uid/column id". */
    public final Set<String> subscriptions = new HashSet<>();
    /** Home tab orders that readers saved, by user id ("" for readers not signed in). */
    public final Map<String, JsonArray> homeMenus = new HashMap<>();
    /** Uploaded files by the name in their address (see store). */
    public final Map<String, byte[]> stored = new HashMap<>();
    /** Views counted per content id. */
    public final Map<String, Integer> views = new HashMap<>();
    /**
     * Keys are "METHOD path", where the path has lost its host segment and any trailing slashes.
     * handle tries an exact key first, then scans these keys in insertion order as patterns. In a
     * pattern, {name} matches one segment and * matches the rest of the path.
     */
    private final Map<String, Function<Request, Object>> routes = new LinkedHashMap<>();
    private final HttpServer http;

    /**
     * Reads the whole data file as UTF-8 and binds to the loopback interface only. Port 0 lets the
     * system pick a free port, which url() then reports.
     */
    public StandInServer(String dataFile, int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Routes that answer straight from data return the stored element as it is, under the ok
        // envelope.
        routes.put("GET advert", r -> ok(data.get("adverts")));
        routes.put("GET advert/top", r -> ok(data.get("advert_top")));
        routes.put("POST client", this::client);
        routes.put("GET app", this::app);
        routes.put("GET privacy", this::privacy);
        routes.put("GET apk/*", this::apk);
        routes.put("GET events", this::events);
        routes.put("POST events/signup", this::signup);
        routes.put("GET events/{id}", this::event);
        routes.put("GET columns_new/{id}", this::column);
        // A home order saved through columns_new/sort wins over the seeded one. Every reader who
        // is not signed in shares the "" entry. An unknown type gives an empty array rather than
        // an error.
        routes.put("GET menu", r -> {
            String type = r.params.get("type");
            JsonArray saved = "home".equals(type) ? homeMenus.get(reader(r)) : null;
            if (saved != null) return ok(saved);
            return data.getAsJsonObject("menus").has(type) ? ok(data.getAsJsonObject("menus").get(type)) : ok(new JsonArray());
        });
        routes.put("POST columns_new/sort", this::sort);
        // The submenu is looked up by the path id in data's "submenus".
        routes.put("GET menu/{id}", r -> data.getAsJsonObject("submenus").has(r.vars.get(0)) ? ok(data.getAsJsonObject("submenus").get(r.vars.get(0))) : reply(404, "栏目不存在", null));
        routes.put("GET columns_new/subscribe/{id}", r -> subscribe(r, true));
        routes.put("GET columns_new/unsubscribe/{id}", r -> subscribe(r, false));
        // Toggles the like. If add succeeds, the result is true (now liked). If the key was
        // already there, add fails, remove succeeds, and !true gives false (now unliked).
        routes.put("POST media_assets/{id}/like", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            String key = u.get("uid").getAsString() + "/media/" + r.vars.get(0);
            boolean liked = likes.add(key) || !likes.remove(key);
            return ok(new com.google.gson.JsonPrimitive(liked));
        });
        routes.put("POST gov/list", r -> {
            // The catalogue the id names, less the entries whose own region, service, attribute or grade differs from the one asked.
            JsonArray listed = new JsonArray();
            // An id with no catalogue leaves the list empty, but the reply is still ok.
            JsonElement catalogue = data.getAsJsonObject("gov").get(r.params.getOrDefault("id", ""));
            if (catalogue != null) for (JsonElement e : catalogue.getAsJsonArray()) {
                boolean fits = true;
                // A filter applies only when both the request and the entry carry that field.
                // Values are compared as strings, so a region param "3" matches an entry region of
                // 3. An entry without region passes any region filter.
                for (String f : new String[]{"service_cid", "region", "attribute", "is_grade"})
                    fits &= !r.params.containsKey(f) || !e.getAsJsonObject().has(f) || e.getAsJsonObject().get(f).getAsString().equals(r.params.get(f));
                if (fits) listed.add(e);
            }
            JsonObject d = new JsonObject();
            d.add("categoryinfo", listed);
            return ok(d);
        });
        routes.put("GET news/{id}", r -> {
            JsonElement n = data.getAsJsonObject("news").get(r.vars.get(0));
            if (n == null) return reply(404, "内容不存在", null);
            // Works on a deep copy, so the comment count and flags added below never enter data.
            JsonObject d = n.getAsJsonObject().deepCopy(), u = user(r);
            // Counting through comments() also caches the list, so new comments are counted from
            // then on.
            d.addProperty("comments", comments(r.vars.get(0)).size());
            // A can_comment value from data is kept; 1 is only filled in when the field is absent.
            if (!d.has("can_comment")) d.addProperty("can_comment", 1);
            d.addProperty("is_favourite", u != null && favorites.contains(u.get("uid").getAsString() + "/" + r.vars.get(0)) ? 1 : 0);
            return ok(d);
        });
        routes.put("GET weather/now", r -> {
            // Always a one-element lives array, built from the nearest place in data.
            JsonObject place = nearestPlace(r), live = new JsonObject(), d = new JsonObject();
            live.add("city", place.get("name"));
            live.add("weather", place.get("weather"));
            live.add("temperature", place.get("temperature"));
            JsonArray lives = new JsonArray();
            lives.add(live);
            d.add("lives", lives);
            return ok(d);
        });
        routes.put("GET weather/place", r -> {
            JsonObject d = new JsonObject();
            d.add("district", nearestPlace(r).get("name"));
            return ok(d);
        });
        // A stored file is answered as raw bytes, which handle sends as octet-stream. An unknown
        // name gets the JSON 404 envelope, still with HTTP 200, because a route did match.
        routes.put("GET files/{name}", r -> stored.containsKey(r.vars.get(0)) ? stored.get(r.vars.get(0)) : reply(404, "文件不存在", null));
        routes.put("GET tips", r -> ok(page(data.getAsJsonArray("tips"), r)));
        routes.put("GET tips/my", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            JsonArray mine = new JsonArray();
            // Matches the tip's uid against the signed-in user's uid as strings, then pages the
            // result like the full list.
            for (JsonElement t : data.getAsJsonArray("tips")) if (t.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) mine.add(t);
            return ok(page(mine, r));
        });
        // A request for tips/my never reaches here: handle finds the exact key "GET tips/my"
        // before it tries patterns.
        routes.put("GET tips/{id}", r -> {
            for (JsonElement t : data.getAsJsonArray("tips")) if (t.getAsJsonObject().get("id").getAsString().equals(r.vars.get(0))) return ok(t);
            return reply(404, "爆料不存在", null);
        });
        routes.put("POST tips", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            // Both fields are trimmed, so whitespace-only input counts as empty.
            String title = r.params.getOrDefault("title", "").trim(), content = r.params.getOrDefault("content", "").trim();
            if (title.isEmpty() || content.isEmpty()) return reply(400, "标题和内容不能为空", null);
            JsonObject tip = new JsonObject();
            int id = 0;
            // The new id is one above the largest existing id. For example, ids 3 and 7 give 8,
            // and an empty list gives 1.
            for (JsonElement t : data.getAsJsonArray("tips")) id = Math.max(id, t.getAsJsonObject().get("id").getAsInt());
            tip.addProperty("id", id + 1);
            tip.add("uid", u.get("uid"));
            tip.addProperty("title", title);
            tip.addProperty("content", content);
            tip.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            JsonArray media = new JsonArray();
            // Files are stored first, so the tip holds the addresses they are served at.
            for (Request.Upload f : r.files) media.add(store(f));
            tip.add("media", media);
            JsonArray all = data.getAsJsonArray("tips"), newest = new JsonArray();
            newest.add(tip);
            newest.addAll(all);
            // Replaces the tips array with a new one that starts with this tip, so every tip list
            // reads newest first.
            data.add("tips", newest);
            return reply(200, "爆料已提交，感谢您的线索", null);
        });
        routes.put("GET lives/detail", r -> {
            // The live stream id comes from the query, not from the path.
            JsonElement live = data.getAsJsonObject("lives").get(r.params.get("id"));
            if (live == null) return reply(404, "直播不存在", null);
            JsonObject d = live.getAsJsonObject().deepCopy(), u = user(r);
            d.addProperty("is_favourite", u != null && favorites.contains(u.get("uid").getAsString() + "/" + r.params.get("id")) ? 1 : 0);
            return ok(d);
        });
        routes.put("GET comments/{id}", r -> {
            JsonArray all = comments(r.vars.get(0)), out = new JsonArray();
            // Pages of 20. Page 1 covers indexes 0 to 19 and page 2 covers 20 to 39. Page 0 gives
            // from = -20 and an end of 0, so it returns nothing.
            int from = (Integer.parseInt(r.params.getOrDefault("page", "1")) - 1) * 20;
            for (int i = Math.max(from, 0); i < Math.min(from + 20, all.size()); i++) out.add(all.get(i));
            return ok(out);
        });
        routes.put("POST comments", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            String content = r.params.getOrDefault("content", "").trim();
            if (content.isEmpty()) return reply(400, "评论内容不能为空", null);
            JsonObject c = new JsonObject();
            // issued is shared with SMS codes, tokens and file names, so comment ids rise but skip
            // numbers. For example, issued at 4 gives 100005.
            c.addProperty("id", 100000 + ++issued);
            c.add("nickname", u.get("nickname"));
            c.addProperty("content", content);
            c.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            c.addProperty("likes", 0);
            // The content id is taken from the form's id field. The cached list is replaced by a
            // new array with this comment first, so it stays newest first.
            JsonArray list = comments(r.params.get("id"));
            JsonArray newest = new JsonArray();
            newest.add(c);
            newest.addAll(list);
            commentsByContent.put(r.params.get("id"), newest);
            return reply(200, "评论成功", null);
        });
        routes.put("POST comments/{comment_id}", r -> {
            // Only lists already loaded into commentsByContent are searched. That happens through
            // comments(), when a list was read or counted, or when a comment was posted to it.
            for (JsonArray list : commentsByContent.values())
                for (JsonElement e : list) {
                    JsonObject c = e.getAsJsonObject();
                    if (!c.get("id").getAsString().equals(r.vars.get(0))) continue;
                    // Likes are keyed by the raw token rather than the uid. Everyone without a
                    // token shares "guest", so only one anonymous like per comment is counted.
                    String who = r.token == null ? "guest" : r.token;
                    if (!likes.add(who + "/" + r.vars.get(0))) return reply(400, "已经点过赞了", null);
                    // The count is raised on the cached comment object itself, so later listings
                    // show it.
                    c.addProperty("likes", c.get("likes").getAsInt() + 1);
                    return reply(200, "点赞成功", null);
                }
            return reply(404, "评论不存在", null);
        });
        routes.put("POST user/favorites", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            // Set.add returns false when the pair is already stored, which picks the 400 reply.
            // Removing a favourite below works the same way.
            return favorites.add(u.get("uid").getAsString() + "/" + r.params.get("id")) ? reply(200, "收藏成功", null) : reply(400, "已收藏", null);
        });
        routes.put("DELETE user/favorites", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            return favorites.remove(u.get("uid").getAsString() + "/" + r.params.get("id")) ? reply(200, "已取消收藏", null) : reply(400, "未收藏", null);
        });
        routes.put("GET report/list", r -> ok(data.get("complain_reasons")));
        routes.put("POST report/add", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            // A copy, so later changes to the request's map do not reach the stored complaint.
            complaints.add(new LinkedHashMap<>(r.params));
            return reply(200, "投诉已提交", null);
        });
        routes.put("GET tv/programs", r -> {
            // The stored day's schedule, moved to the date asked (today when none is).
            JsonElement stored = data.getAsJsonObject("programs").get(r.params.get("type"));
            if (stored == null) return reply(404, "节目单不存在", null);
            JsonObject d = stored.getAsJsonObject().deepCopy();
            // The date must be in yyyy-MM-dd form for LocalDate.parse; today() produces that same
            // form.
            String asked = r.params.getOrDefault("date", today());
            for (JsonElement e : d.getAsJsonArray("program")) {
                JsonObject day = e.getAsJsonObject();
                // The shift is the whole number of days between the stored date and the asked one,
                // in milliseconds. For example, a stored day two days before the asked one adds
                // 172800000 to each play_time.
                long shift = (java.time.LocalDate.parse(asked).toEpochDay() - java.time.LocalDate.parse(day.get("date").getAsString()).toEpochDay()) * 86400000L;
                // Every day in the program array is moved to the asked date, each by its own
                // shift.
                day.addProperty("date", asked);
                for (JsonElement p : day.getAsJsonArray("list")) p.getAsJsonObject().addProperty("play_time", p.getAsJsonObject().get("play_time").getAsLong() + shift);
            }
            return ok(d);
        });
        routes.put("GET user/authorize_token", r -> {
            JsonObject user = user(r), d = new JsonObject();
            if (user == null) return needLogin();
            // r.token is not null here, since user() found a match. The value changes whenever the
            // user signs in again and gets a new token.
            d.addProperty("authorize_token", "auth-" + user.get("uid").getAsString() + "-" + Integer.toHexString(r.token.hashCode()));
            return ok(d);
        });
        routes.put("GET user/store_authorize", r -> {
            JsonObject user = user(r), d = new JsonObject();
            if (user == null) return needLogin();
            // 1 only when the user object carries store_authorized set to true; an absent field
            // gives 0.
            d.addProperty("is_authorize", user.has("store_authorized") && user.get("store_authorized").getAsBoolean() ? 1 : 0);
            return ok(d);
        });
        routes.put("POST api/uc/sms/code", this::smsCode);
        routes.put("POST api/uc/register", this::register);
        routes.put("POST api/uc/password/reset", this::resetPassword);
        routes.put("POST api/uc/login", r -> {
            // userBy treats a null or empty mobile as no match, so the password is never checked
            // for such a request.
            JsonObject u = userBy("mobile", r.params.get("mobile"));
            if (u == null || !u.get("password").getAsString().equals(r.params.get("passwd"))) return reply(400, "手机号或密码错误", null);
            return signedIn(u);
        });
        routes.put("POST api/uc/login/wechat", r -> {
            String code = r.params.get("code");
            if (code == null || code.isEmpty()) return reply(400, "微信授权失败", null);
            JsonObject u = userBy("wechat", code);
            // The WeChat code itself is the stored wechat key. The first sign-in with a code
            // creates a user with an empty mobile, and userBy never matches an empty value, so
            // that user cannot sign in by mobile.
            return signedIn(u != null ? u : newUser("", "", "微信用户", code));
        });
        routes.put("GET api/uc/user/info", r -> user(r) == null ? needLogin() : ok(profile(user(r))));
        routes.put("POST api/uc/user/update", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            // The request field nickName is written to the stored nickname; fields not sent stay
            // as they are.
            if (r.params.containsKey("nickName")) u.addProperty("nickname", r.params.get("nickName"));
            if (r.params.containsKey("avatar")) u.addProperty("avatar", r.params.get("avatar"));
            return reply(200, "修改成功", null);
        });
        routes.put("POST api/uc/user/avatar", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            if (r.files.isEmpty()) return reply(400, "请选择图片", null);
            // Only the first file is kept, and its address is returned. The user's avatar field is
            // only set through user/update.
            return reply(200, "上传成功", new com.google.gson.JsonPrimitive(store(r.files.get(0))));
        });
        routes.put("POST api/uc/user/invitation", this::invitation);
        routes.put("POST api/uc/countries", r -> {
            JsonArray all = data.getAsJsonArray("countries"), page = new JsonArray();
            // Default page size is 20, and the limit param can change it. A page below 1 gives an
            // empty list.
            int limit = Integer.parseInt(r.params.getOrDefault("limit", "20")), from = (Integer.parseInt(r.params.getOrDefault("page", "1")) - 1) * limit;
            for (int i = Math.max(from, 0); i < Math.min(from + limit, all.size()); i++) page.add(all.get(i));
            JsonObject d = new JsonObject();
            d.add("list", page);
            return ok(d);
        });
        routes.put("POST api/points/track", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            // award gives null both for an action with no rule and for one at its daily cap, and
            // both get the same 400 reply.
            String got = award(u, r.params.get("action"));
            return got == null ? reply(400, "今日已达上限", null) : reply(200, got, null);
        });
        routes.put("GET api/points/mine", r -> {
            JsonObject u = user(r), d = new JsonObject();
            if (u == null) return needLogin();
            d.addProperty("integration", u.has("points") ? u.get("points").getAsInt() : 0);
            return ok(d);
        });
        routes.put("GET api/points/rules/today", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("point_rules")) {
                JsonObject rule = e.getAsJsonObject(), row = new JsonObject();
                for (String f : new String[]{"ruleName", "ruleRemark", "onePoints", "maxPoints"}) row.addProperty(f, rule.get(f).getAsString());
                // points is what this user earned today under the rule, sent as a string like the
                // other fields.
                row.addProperty("points", String.valueOf(earnedToday(u, rule.get("ruleName").getAsString())));
                out.add(row);
            }
            return ok(out);
        });
        routes.put("GET api/points/remark", r -> ok(data.get("point_remark")));
        routes.put("POST api/points/history", r -> {
            JsonObject u = user(r), d = new JsonObject();
            if (u == null) return needLogin();
            String type = r.params.getOrDefault("type", "0");
            JsonArray all = new JsonArray(), page = new JsonArray();
            // Type "0" keeps every entry. Any other type is compared with the entry's type as a
            // string; award writes 2.
            for (JsonElement h : history(u)) if ("0".equals(type) || type.equals(h.getAsJsonObject().get("type").getAsString())) all.add(h);
            int from = (Integer.parseInt(r.params.getOrDefault("page", "1")) - 1) * 10;
            // Walks backwards, so pages read newest first. With 25 entries, page 1 takes indexes
            // 24 down to 15. Page 3 has from = 20 and takes 4 down to 0, which is five entries.
            for (int i = all.size() - 1 - Math.max(from, 0); i >= Math.max(all.size() - from - 10, 0); i--) page.add(all.get(i));
            d.add("list", page);
            return ok(d);
        });
        routes.put("GET api/uc/invitation", r -> {
            JsonObject u = user(r), d = new JsonObject();
            if (u == null) return needLogin();
            d.addProperty("invitationCode", u.get("invitation_code").getAsString());
            // Reads the Invite rule's onePoints.
            d.addProperty("invitationPoint", rule("Invite").get("onePoints").getAsString());
            d.addProperty("userCount", String.valueOf(invitees(u).size()));
            return ok(d);
        });
        routes.put("POST api/uc/invitation/list", r -> {
            JsonObject u = user(r);
            if (u == null) return needLogin();
            JsonArray all = invitees(u), page = new JsonArray();
            int from = (Integer.parseInt(r.params.getOrDefault("page", "1")) - 1) * 10;
            for (int i = Math.max(from, 0); i < Math.min(from + 10, all.size()); i++) page.add(all.get(i));
            return ok(page);
        });
        routes.put("POST news/{id}/views", r -> {
            // merge starts an unseen id at 1 and adds 1 after that.
            views.merge(r.vars.get(0), 1, Integer::sum);
            return ok(null);
        });
    }

    /**
     * Returns this so that construction and start can be chained, as main does.
     */
    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        // Uses the bound port, which is the real one even when the server was created with port 0.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        // The optional first argument is the port (default 8123) and the optional second is the
        // data file path.
        StandInServer s = new StandInServer(args.length > 1 ? args[1] : "stubs/server/data.json", args.length > 0 ? Integer.parseInt(args[0]) : 8123).start();
        System.out.println("serving on " + s.url());
    }

    /** Keeps an uploaded file and gives the address this server serves it at. */
    String store(Request.Upload f) {
        // The name is the next counter value plus the extension after the last dot. For example,
        // with issued at 6, "photo.v2.jpg" becomes "7.jpg" and "photo" becomes "7".
        String name = ++issued + (f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : "");
        stored.put(name, f.bytes);
        // The first segment after the base address is dropped by handle as the host. What remains,
        // files/<name>, is served by the GET files/{name} route.
        return url() + "files.example/files/" + name;
    }

    /** One page of a column: each block with its items of that page; blocks with none are left out. */
    private Object column(Request r) {
        // Looks the path id up among the column ids first.
        JsonObject column = data.getAsJsonObject("columns").getAsJsonObject(r.vars.get(0));
        // A block's id also names a column holding that block alone, as load-more asks for it.
        if (column == null) for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("columns").entrySet())
            for (JsonElement b : c.getValue().getAsJsonObject().getAsJsonArray("block"))
                if (column == null && b.getAsJsonObject().get("id").getAsString().equals(r.vars.get(0))) {
                    // The loops do not break. The column == null check makes the first matching
                    // block win, and later matches leave it alone.
                    column = new JsonObject();
                    column.add("block", new JsonArray());
                    column.getAsJsonArray("block").add(b);
                }
        if (column == null) return reply(404, "栏目不存在", null);
        // The block list of this copy is replaced below, so filtered blocks never enter data.
        JsonObject out = column.deepCopy();
        JsonArray blocks = new JsonArray();
        for (JsonElement b : column.getAsJsonArray("block")) {
            // A page holds per_page items, or the block's show_num, or ten.
            int showNum = b.getAsJsonObject().has("show_num") ? b.getAsJsonObject().get("show_num").getAsInt() : 10;
            // The per_page param, when sent, applies to every block of the column. For example,
            // show_num 6 with no per_page at page 2 gives from = 6, so items 6 to 11 are shown.
            int perPage = Integer.parseInt(r.params.getOrDefault("per_page", String.valueOf(showNum))), from = (Integer.parseInt(r.params.getOrDefault("page", "1")) - 1) * perPage;
            if (!b.getAsJsonObject().has("items")) {
                // A block without items is shown on the first page only.
                if (from == 0) blocks.add(b.deepCopy());
                continue;
            }
            JsonArray items = b.getAsJsonObject().getAsJsonArray("items"), page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + perPage, items.size()); i++) page.add(items.get(i));
            // A block whose items run out before this page is dropped, so later pages hold only
            // the longer blocks.
            if (page.size() == 0) continue;
            JsonObject block = b.getAsJsonObject().deepCopy();
            block.add("items", page);
            blocks.add(block);
        }
        out.add("block", blocks);
        // The column and each listed one say whether the requesting user follows them.
        JsonObject u = user(r);
        // The column's own id when it has one, else the path id. That covers a single block served
        // on its own.
        String id = out.has("id") ? out.get("id").getAsString() : r.vars.get(0);
        out.addProperty("issubscribe", u != null && subscriptions.contains(u.get("uid").getAsString() + "/" + id) ? 1 : 0);
        int followers = out.has("subscribe_count") ? out.get("subscribe_count").getAsInt() : 0;
        // Adds one for each follow whose key ends in "/" plus the id. For example, a seeded count
        // of 10 and two followers give 12. "1001/15" does not end in "/5", so ids do not match by
        // suffix.
        for (String s : subscriptions) if (s.endsWith("/" + id)) followers++;
        out.addProperty("subscribe_count", followers);
        for (JsonElement b : blocks) {
            if (b.getAsJsonObject().has("items"))
                for (JsonElement item : b.getAsJsonObject().getAsJsonArray("items"))
                    item.getAsJsonObject().addProperty("is_like", u != null && likes.contains(u.get("uid").getAsString() + "/media/" + item.getAsJsonObject().get("id").getAsString()) ? 1 : 0);
            // Each listed sub-column gets its own follow flag, checked against the "uid/column id"
            // keys.
            if (b.getAsJsonObject().has("sub_category")) {
                JsonArray listed = new JsonArray();
                for (JsonElement c : b.getAsJsonObject().getAsJsonArray("sub_category")) {
                    boolean followed = u != null && subscriptions.contains(u.get("uid").getAsString() + "/" + c.getAsJsonObject().get("id").getAsString());
                    c.getAsJsonObject().addProperty("issubscribe", followed ? 1 : 0);
                    // show_subscribe=1 asks for the followed ones only.
                    if (followed || !"1".equals(r.params.get("show_subscribe"))) listed.add(c);
                }
                b.getAsJsonObject().add("sub_category", listed);
            }
        }
        return ok(out);
    }

    /** Follows or unfollows a column for the signed-in user. */
    private Object subscribe(Request r, boolean on) {
        JsonObject u = user(r);
        if (u == null) return needLogin();
        String key = u.get("uid").getAsString() + "/" + r.vars.get(0);
        if (on) subscriptions.add(key);
        else subscriptions.remove(key);
        return ok(null);
    }

    /**
     * Everyone without a valid token maps to the same "" key.
     */
    String reader(Request r) {
        JsonObject u = user(r);
        return u == null ? "" : u.get("uid").getAsString();
    }

    /** Saves the reader's home tab order: the given channels in the given order, the deleted ones back among the others. */
    private Object sort(Request r) {
        String who = reader(r);
        // The first save starts from a deep copy of the seeded home menu. Later saves edit this
        // reader's stored copy.
        JsonArray saved = homeMenus.containsKey(who) ? homeMenus.get(who) : data.getAsJsonObject("menus").getAsJsonArray("home").deepCopy();
        JsonObject menu = saved.get(0).getAsJsonObject();
        Map<String, JsonObject> channels = new HashMap<>();
        for (String list : new String[]{"sub", "other"})
            for (JsonElement e : menu.getAsJsonArray(list)) channels.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        JsonArray sub = new JsonArray();
        // data must be a JSON array of objects with id and sort. A JSON body gives it as the
        // array's text, which parses the same way.
        for (JsonElement e : new JsonParser().parse(r.params.get("data")).getAsJsonArray()) {
            // Removing from the pool means an id listed twice fails on its second appearance with
            // 400, just as an unknown id does.
            JsonObject channel = channels.remove(e.getAsJsonObject().get("id").getAsString());
            if (channel == null) return reply(400, "栏目不存在", null);
            channel.add("sort", e.getAsJsonObject().get("sort"));
            sub.add(channel);
        }
        JsonArray other = new JsonArray();
        // Channels left in the pool go to other in HashMap order, which is not the order they had
        // before.
        for (JsonObject rest : channels.values()) other.add(rest);
        menu.add("sub", sub);
        menu.add("other", other);
        homeMenus.put(who, saved);
        return ok(null);
    }

    /**
     * The first rule whose action matches, or null when none does.
     */
    JsonObject rule(String action) {
        for (JsonElement e : data.getAsJsonArray("point_rules"))
            if (e.getAsJsonObject().get("action").getAsString().equals(action)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray history(JsonObject u) {
        // Attaches an empty array on first use, so that entries added later are stored in the user
        // object.
        if (!u.has("history")) u.add("history", new JsonArray());
        return u.getAsJsonArray("history");
    }

    static String today() {
        // The date in the JVM's default time zone. Both earnedToday and the tv/programs default
        // depend on it.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    int earnedToday(JsonObject u, String ruleName) {
        int sum = 0;
        for (JsonElement e : history(u)) {
            JsonObject h = e.getAsJsonObject();
            // A prefix test against today's date. It works because award writes createdTime as
            // "yyyy-MM-dd HH:mm:ss".
            if (h.get("ruleName").getAsString().equals(ruleName) && h.get("createdTime").getAsString().startsWith(today())) sum += h.get("integration").getAsInt();
        }
        return sum;
    }

    /** Awards the points of an action by its rule, within the daily cap (0 = none); null when nothing was awarded. */
    public String award(JsonObject u, String action) {
        JsonObject rule = rule(action);
        if (rule == null) return null;
        int one = rule.get("onePoints").getAsInt(), max = rule.get("maxPoints").getAsInt();
        String name = rule.get("ruleName").getAsString();
        // For example, with onePoints 5 and maxPoints 20, having earned 15 today gives 15 + 5 =
        // 20, which is not above 20, so the points are awarded. Having earned 20 gives 25 and
        // returns null.
        if (max > 0 && earnedToday(u, name) + one > max) return null;
        JsonObject h = new JsonObject();
        h.addProperty("createdTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        h.addProperty("ruleName", name);
        h.addProperty("remark", rule.get("ruleRemark").getAsString());
        h.addProperty("integration", one);
        h.addProperty("type", 2);
        history(u).add(h);
        // The running total is kept beside the history, so points/mine does not have to add up the
        // history.
        u.addProperty("points", (u.has("points") ? u.get("points").getAsInt() : 0) + one);
        return "获得" + one + "积分";
    }

    JsonArray invitees(JsonObject inviter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            // uids are compared as strings on both sides.
            if (u.has("inviter") && u.get("inviter").getAsString().equals(inviter.get("uid").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("nickname", u.get("nickname"));
                row.addProperty("createdTime", u.has("invited_at") ? u.get("invited_at").getAsString() : today());
                out.add(row);
            }
        }
        return out;
    }

    /** SMS codes issued, by mobile; the code is also in the answer, as this stand-in sends no SMS. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /**
     * One counter for comment ids, SMS codes, tokens and file names. It only ever rises, and is
     * only changed from route code that runs under handle's lock.
     */
    private int issued;

    private Object smsCode(Request r) {
        String mobile = r.params.get("mobile");
        // Exactly eleven digits, nothing else.
        if (mobile == null || !mobile.matches("\\d{11}")) return reply(400, "手机号填写不正确", null);
        // Adds the counter before hashing, so asking again for the same mobile gives a new code,
        // which replaces the old one. The remainder is zero-padded to six digits; a remainder of
        // 4321 becomes "004321".
        String code = String.format("%06d", Math.abs((mobile + ++issued).hashCode()) % 1000000);
        smsCodes.put(mobile, code);
        JsonObject d = new JsonObject();
        d.addProperty("verifyCode", code);
        return reply(200, "验证码已发送", d);
    }

    private JsonObject checkCode(Request r) {
        String mobile = r.params.get("mobile");
        // With no code issued for the mobile, smsCodes gives null, and no verifyCode string equals
        // null, so the request is refused. Returning null from this method means the checks
        // passed.
        if (mobile == null || !r.params.getOrDefault("verifyCode", "").equals(smsCodes.get(mobile))) return reply(400, "验证码错误", null);
        if (r.params.getOrDefault("passwd", "").isEmpty()) return reply(400, "请输入密码", null);
        return null;
    }

    private Object register(Request r) {
        JsonObject refused = checkCode(r);
        if (refused != null) return refused;
        String mobile = r.params.get("mobile");
        // Checked after the code, so an already registered mobile keeps its unused code.
        if (userBy("mobile", mobile) != null) return reply(400, "该手机号已注册", null);
        smsCodes.remove(mobile);
        // checkCode has passed, so the mobile is eleven digits and substring(7) gives its last
        // four.
        JsonObject u = newUser(mobile, r.params.get("passwd"), "青田用户" + mobile.substring(7), null);
        // The invitation code is optional. An unknown or empty one just leaves the user without an
        // inviter.
        JsonObject inviter = userBy("invitation_code", r.params.get("invitationCode"));
        if (inviter != null) {
            u.addProperty("inviter", inviter.get("uid").getAsString());
            award(inviter, "Invite");
        }
        return signedIn(u);
    }

    private Object resetPassword(Request r) {
        JsonObject refused = checkCode(r);
        if (refused != null) return refused;
        JsonObject u = userBy("mobile", r.params.get("mobile"));
        if (u == null) return reply(404, "该手机号未注册", null);
        // The code is used up only once the user is known, so it cannot be used a second time.
        smsCodes.remove(r.params.get("mobile"));
        u.addProperty("password", r.params.get("passwd"));
        return reply(200, "密码已重置", null);
    }

    private Object invitation(Request r) {
        JsonObject u = user(r);
        if (u == null) return needLogin();
        // A user can record an inviter only once; a user created with one through register is
        // refused here too.
        if (u.has("inviter")) return reply(400, "已填写过邀请码", null);
        JsonObject inviter = userBy("invitation_code", r.params.get("invitationCode"));
        // Compared by identity: a user's own code names the same user object, which makes it
        // invalid.
        if (inviter == null || inviter == u) return reply(400, "邀请码无效", null);
        u.addProperty("inviter", inviter.get("uid").getAsString());
        award(inviter, "Invite");
        return reply(200, "邀请码填写成功", null);
    }

    public JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement u : data.getAsJsonArray("users"))
            if (((JsonObject) u).has(field) && value.equals(((JsonObject) u).get(field).getAsString())) return (JsonObject) u;
        return null;
    }

    private JsonObject newUser(String mobile, String password, String nickname, String wechat) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject u = new JsonObject();
        // uids follow the size of the users array. For example, three users give 1004 and the
        // invitation code "QT1004". No shown code removes users, so the uids stay distinct.
        int uid = 1001 + users.size();
        u.addProperty("uid", uid);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("nickname", nickname);
        u.addProperty("invitation_code", "QT" + uid);
        if (wechat != null) u.addProperty("wechat", wechat);
        users.add(u);
        return u;
    }

    /** A new token for the user; the one before stops working. */
    private JsonObject signedIn(JsonObject u) {
        // Stored on the user, replacing the last one. user() needs an exact match, so the earlier
        // token stops working. The counter makes every sign-in's token different.
        String token = "token-" + u.get("uid").getAsString() + "-" + ++issued;
        u.addProperty("token", token);
        JsonObject d = profile(u);
        d.addProperty("token", token);
        // sessionid carries the same value as token.
        d.addProperty("sessionid", token);
        return reply(200, "登录成功", d);
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject user = new JsonObject(), d = new JsonObject();
        // Copies only these fields, and only those the user has, so password and token never
        // appear in a profile.
        for (String f : new String[]{"uid", "nickname", "mobile", "avatar", "invitation_code"}) if (u.has(f)) user.add(f, u.get(f));
        d.add("user", user);
        return d;
    }

    /** Ten of a list per page, by the request's page. */
    static JsonArray page(JsonArray all, Request r) {
        JsonArray out = new JsonArray();
        // per_page defaults to 10. Page 1 starts at index 0, and a page past the end gives an
        // empty array.
        int per = Integer.parseInt(r.params.getOrDefault("per_page", "10")), from = (Integer.parseInt(r.params.getOrDefault("page", "1")) - 1) * per;
        for (int i = Math.max(from, 0); i < Math.min(from + per, all.size()); i++) out.add(all.get(i));
        return out;
    }

    /** The signed-in user the request's token names, or null. */
    JsonObject user(Request r) {
        // Scans every user for an exact match of the token header; there is no index.
        if (r.token == null) return null;
        for (JsonElement u : data.getAsJsonArray("users"))
            if (r.token.equals(((JsonObject) u).get("token").getAsString())) return (JsonObject) u;
        return null;
    }

    static JsonObject needLogin() {
        // The login prompt travels as envelope code 201, while the HTTP status stays 200.
        return reply(201, "请先登录", null);
    }

    /** The events of one page, each marked signed up or not for the requesting user. */
    private Object events(Request r) {
        JsonArray all = data.getAsJsonArray("events"), out = new JsonArray();
        int perPage = Integer.parseInt(r.params.getOrDefault("per_page", "10")), from = (Integer.parseInt(r.params.getOrDefault("page", "1")) - 1) * perPage;
        // Each event is a copy carrying is_signup for the requester, so the flag never enters
        // data.
        for (int i = Math.max(from, 0); i < Math.min(from + perPage, all.size()); i++) out.add(withSignup(all.get(i).getAsJsonObject(), user(r)));
        return ok(out);
    }

    private Object event(Request r) {
        for (JsonElement e : data.getAsJsonArray("events"))
            if (e.getAsJsonObject().get("id").getAsString().equals(r.vars.get(0))) return ok(withSignup(e.getAsJsonObject(), user(r)));
        return reply(404, "活动不存在", null);
    }

    private JsonObject withSignup(JsonObject event, JsonObject user) {
        JsonObject e = event.deepCopy();
        // 1 only when the signed-in user has a "uid/event id" sign-up key.
        e.addProperty("is_signup", user != null && signups.contains(user.get("uid").getAsString() + "/" + e.get("id").getAsString()) ? 1 : 0);
        return e;
    }

    private Object signup(Request r) {
        JsonObject user = user(r);
        if (user == null) return needLogin();
        String mobile = r.params.get("mobile"), name = r.params.get("user_name"), id = r.params.get("event_id");
        if (mobile == null || !mobile.matches("\\d{11}") || name == null || name.isEmpty()) return reply(400, "报名信息不完整", null);
        // Reuses the detail lookup by making event_id the path variable. Both results from event()
        // are JsonObject envelopes, so the cast holds, and a 404 for an unknown event is passed on
        // unchanged.
        JsonObject found = (JsonObject) event(r.withVar(id));
        if (found.get("code").getAsInt() != 200) return found;
        // The key is added only after the event check, so a failed request leaves no sign-up
        // behind.
        if (!signups.add(user.get("uid").getAsString() + "/" + id)) return reply(400, "您已报名", null);
        return reply(200, "报名成功", null);
    }

    /** Registers the device and answers its hash id, the same for the same device and push id. */
    private Object client(Request r) {
        String uuid = r.params.get("uuid");
        if (uuid == null || uuid.isEmpty()) return reply(400, "uuid is required", null);
        // Concatenation writes a missing push_client as "null". The same uuid and push id always
        // give the same hex id, and registering again replaces the stored params.
        String hash = Integer.toHexString((uuid + "|" + r.params.get("push_client")).hashCode());
        clients.put(hash, r.params);
        JsonObject d = new JsonObject();
        d.addProperty("hash_id", hash);
        return ok(d);
    }

    /** Status 1 with the newest release when it is newer than the version asked about. */
    private Object app(Request r) {
        JsonObject latest = data.getAsJsonObject("versions").getAsJsonObject(r.params.get("sku"));
        JsonObject d = new JsonObject();
        // compareVersions treats a missing asked version as 0. So when a release is stored for the
        // sku and asks with no version, status is 1, unless every part of the stored version is 0.
        if (latest != null && compareVersions(latest.get("version").getAsString(), r.params.get("version")) > 0) {
            d = latest.deepCopy();
            d.addProperty("status", 1);
        } else d.addProperty("status", 0);
        return ok(d);
    }

    /** Status 1 with the current text when the version the app agreed to is another one. */
    private Object privacy(Request r) {
        JsonObject current = data.getAsJsonObject("privacy").getAsJsonObject(r.params.get("sku"));
        JsonObject d = new JsonObject();
        // Any difference between the stored and the asked version string, including a missing
        // version param, gives status 1.
        if (current != null && !current.get("version").getAsString().equals(r.params.get("version"))) {
            d = current.deepCopy();
            d.addProperty("status", 1);
        } else d.addProperty("status", 0);
        return ok(d);
    }

    /** The release file named by the path: 64 KiB of its own bytes, the same on every call. */
    private Object apk(Request r) {
        byte[] name = r.path.getBytes(StandardCharsets.UTF_8);
        byte[] file = new byte[64 * 1024];
        // Repeats the path's bytes to fill the array. The route only matches paths starting with
        // apk/, so the path is never empty. For example, "apk/a" gives its five bytes over and
        // over.
        for (int i = 0; i < file.length; i++) file[i] = name[i % name.length];
        return file;
    }

    static int compareVersions(String a, String b) {
        // A null version splits to one empty part, which num reads as 0.
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "1.0" equals "1.0.0". "2.10.0" against "2.9" compares
            // 10 with 9 and is the newer.
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Non-numeric parts such as "beta" count as 0.
            return 0;
        }
    }

    static JsonObject ok(JsonElement d) {
        return reply(200, "ok", d);
    }

    /**
     * Every JSON answer uses this envelope; data is left out entirely when it is null.
     */
    static JsonObject reply(int code, String msg, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (d != null) o.add("data", d);
        return o;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        // Drops the first segment, which is the host, then any trailing slashes. For example,
        // "/some.host/news/12/" becomes "news/12". The raw path keeps percent-escapes, so captured
        // vars stay encoded.
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/[^/]*/?", "").replaceAll("/+$", "");
        Request r = new Request(ex);
        r.path = path;
        Function<Request, Object> route = routes.get(ex.getRequestMethod() + " " + path);
        for (Map.Entry<String, Function<Request, Object>> e : routes.entrySet()) {
            if (route != null) break;
            // Turns a route key into a regex: each {name} becomes a one-segment group, and *
            // matches anything, slashes included. The rest of the key is used as written.
            Matcher m = Pattern.compile(e.getKey().replaceAll("\\{[^/]*}", "([^/]+)").replace("*", ".*")).matcher(ex.getRequestMethod() + " " + path);
            if (!m.matches()) continue;
            route = e.getValue();
            // The groups are kept in order as vars.
            for (int i = 1; i <= m.groupCount(); i++) r.vars.add(m.group(i));
        }
        Object answer = route == null ? reply(404, "no such endpoint: " + path, null) : route.apply(r);
        // byte[] answers go out unchanged as octet-stream; everything else is serialized with Gson
        // as UTF-8 JSON.
        byte[] body = answer instanceof byte[] ? (byte[]) answer : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        // HTTP 404 only when no route matched. A matched route always gives 200, and the envelope
        // code carries its outcome.
        ex.sendResponseHeaders(route == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request's query and form fields, and its token header. */
    public static class Request {
        /**
         * Query fields are read first and body fields after, so a body field overwrites a query
         * field of the same name.
         */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String token;
        public String path;
        /** Files of a multipart request, in order. */
        public final List<Upload> files = new ArrayList<>();
        /** The values of the route's {name} segments, in order. */
        public final List<String> vars = new ArrayList<>();

        Request withVar(String value) {
            // Clears first, so the single value becomes vars.get(0) whatever the route captured.
            vars.clear();
            vars.add(value);
            return this;
        }

        Request(HttpExchange ex) throws IOException {
            // The token comes from a header named token; when there is none it stays null, and
            // user() treats that as signed out.
            token = ex.getRequestHeaders().getFirst("token");
            parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reads the whole body before parsing, so each content type below sees all of it.
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(b.toString("UTF-8"));
                if (type != null && type.startsWith("multipart/form-data")) multipart(b.toByteArray(), type.substring(type.indexOf("boundary=") + 9));
                if (type != null && type.startsWith("application/json"))
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(b.toString("UTF-8")).getAsJsonObject().entrySet())
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }

        public static class Upload {
            public final String name;
            public final byte[] bytes;

            Upload(String name, byte[] bytes) {
                this.name = name;
                this.bytes = bytes;
            }
        }

        /** Text parts become params; file parts are kept with their file names. */
        private void multipart(byte[] body, String boundary) {
            // ISO-8859-1 maps each byte to one char, so file bytes come back unchanged. Text
            // values are decoded again as UTF-8 below.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                // The preamble and the closing "--" piece have no blank line and are skipped.
                if (split < 0) continue;
                // Removes the CRLF that comes before the next boundary, so it does not end up in
                // the value.
                String head = part.substring(0, split), value = part.substring(split + 4).replaceAll("\r\n$", "");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                // A part with a filename becomes a file even if its name field is not used. Files
                // keep the order of the body.
                if (file.find()) files.add(new Upload(file.group(1), value.getBytes(StandardCharsets.ISO_8859_1)));
                else params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private void parse(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                // A field without '=' maps to "". URLDecoder also turns '+' into a space, and a
                // later duplicate replaces an earlier one.
                params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }
}
