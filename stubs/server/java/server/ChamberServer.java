// Stand-in for the chamber's server: the app's REST API (oauth/token and api/v2/...) answered from seed.json, on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members log in with the password grant and get a random bearer token; every api/v2 call needs
 * a valid one and sees only its member's data. Lists are filtered, sorted and paged from the query.
 * Changes live in memory only: each start reads the seed again.
 */
public class ChamberServer {
    private static final Pattern FILTER = Pattern.compile("filter\\[(.+)\\]\\[(eq|like|gte|lte)\\]");
    private static final Pattern FIELDS = Pattern.compile("fields\\[(.+?)\\](\\[\\])?");
    // Name relations of a posted record: key, code list giving the name for key + "_id".
    private static final Map<String, String[]> NAMES = Map.of(
            "addresses", new String[]{"address_type", "addresstypes", "city", "cities", "country", "countries"},
            "emails", new String[]{"email_type", "emailtypes"},
            "phones", new String[]{"phone_type", "phonetypes"});

    private final HttpServer http;
    private final JSONObject seed;
    private final Map<String, Object[]> tokens = new HashMap<>(); // token -> {member, expires at ms}
    private final SecureRandom random = new SecureRandom();
    // Set for the request being handled (requests are handled one at a time).
    private Set<String> include;
    private Map<String, Set<String>> fields;

    private ChamberServer(HttpServer http, JSONObject seed) {
        this.http = http;
        this.seed = seed;
    }

    public static ChamberServer start(int port, String seedPath) {
        try {
            JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ChamberServer server = new ChamberServer(http, seed);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Chybný súbor " + seedPath, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The stored member (with what the app sent: notification_tokens, sent), or null. */
    public synchronized JSONObject getMember(String userName) {
        JSONArray members = seed.optJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.optJSONObject(i).optString("username").equalsIgnoreCase(userName)) return members.optJSONObject(i);
        }
        return null;
    }

    public static void main(String[] args) {
        ChamberServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("ChamberServer: http://127.0.0.1:" + server.getPort() + "/");
    }

    private static class Fail extends RuntimeException {
        final int code;
        final JSONObject body;

        Fail(int code, String error, String message) {
            super(message);
            this.code = code;
            try {
                body = new JSONObject().put("error", error).put("message", message);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            List<String[]> query = new ArrayList<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                int i = part.indexOf('=');
                if (!part.isEmpty()) query.add(new String[]{decode(i < 0 ? part : part.substring(0, i)), i < 0 ? "" : decode(part.substring(i + 1))});
            }
            include = new HashSet<>();
            fields = new HashMap<>();
            for (String[] kv : query) {
                Matcher m = FIELDS.matcher(kv[0]);
                if (m.matches()) fields.put(m.group(1), new HashSet<>(List.of(kv[1].split(","))));
                if (kv[0].equals("include")) include.addAll(List.of(kv[1].split(",")));
            }
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            out = route(ex.getRequestMethod(), path, query, body, ex.getRequestHeaders().getFirst("Authorization")).toString();
        } catch (Fail e) {
            code = e.code;
            out = e.body.toString();
        } catch (JSONException | NumberFormatException e) {
            code = 400;
            out = "{\"error\":\"bad_request\",\"message\":\"Chybná požiadavka.\"}";
        } catch (RuntimeException e) {
            code = 500;
            out = "{\"error\":\"server_error\",\"message\":\"Chyba servera.\"}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a raw, unencoded value
        }
    }

    private JSONObject route(String method, String path, List<String[]> query, String body, String auth) throws JSONException {
        if (method.equals("POST") && path.equals("oauth/token")) return token(new JSONObject(body));
        JSONObject member = member(auth);
        JSONObject person = member.getJSONObject("person");
        String[] p = path.split("/");
        String get = method.equals("GET") ? path : "", post = method.equals("POST") ? path : "";
        String[] g;
        if (get.equals("api/v2/check-user-allowed")) {
            if (!member.optBoolean("allowed", true)) throw new Fail(403, "user_not_allowed", member.optString("message"));
            return new JSONObject().put("data", new JSONObject().put("allowed", true));
        } else if (get.equals("api/v2/me")) {
            JSONObject user = new JSONObject().put("id", person.getLong("id")).put("username", member.getString("username"))
                    .put("person", new JSONObject().put("data", person));
            return new JSONObject().put("data", render(user, "", null));
        } else if ((g = match(post, "api/v2/(addresses|emails|phones)")) != null) {
            return new JSONObject().put("data", save(person, g[0], new JSONObject(body)));
        } else if ((g = match(method.equals("DELETE") ? path : "", "api/v2/(addresses|emails|phones)/(\\d+)")) != null) {
            JSONArray own = person.getJSONObject(g[0]).getJSONArray("data");
            own.remove(indexOf(own, Long.parseLong(g[1])));
            return new JSONObject().put("data", new JSONObject().put("id", Long.parseLong(g[1])));
        } else if ((g = match(get, "api/v2/cycles/(\\d+)/education")) != null) {
            indexOf(person.getJSONObject("cycles").getJSONArray("data"), Long.parseLong(g[0]));
            JSONObject education = member.optJSONObject("education");
            JSONArray records = education == null ? null : education.optJSONArray(g[0]);
            return list(records == null ? new JSONArray() : records, query);
        } else if ((g = match(post, "api/v2/send-certificate/(\\d+)/(Activity|AdTest)")) != null) {
            long id = Long.parseLong(g[0]);
            boolean owned = find(person.getJSONObject("cycles").getJSONArray("data"), id) >= 0;
            JSONObject education = member.optJSONObject("education");
            for (Iterator<String> it = education == null ? Collections.emptyIterator() : education.keys(); it.hasNext(); ) {
                owned |= find(education.getJSONArray(it.next()), id) >= 0;
            }
            if (!owned) throw notFound();
            return sent(member, new JSONObject().put("certificate", g[1]).put("id", id));
        } else if ((g = match(post, "api/v2/cycles/(\\d+)/certificate/(cycle-negative-certificate|cycle-positive-certificate)/(\\d+)")) != null) {
            JSONArray cycles = person.getJSONObject("cycles").getJSONArray("data");
            JSONObject cycle = cycles.getJSONObject(indexOf(cycles, Long.parseLong(g[0])));
            JSONObject results = cycle.optJSONObject("control_result");
            indexOf(results == null ? new JSONArray() : results.getJSONArray("data"), Long.parseLong(g[2]));
            return sent(member, new JSONObject().put("certificate", g[1]).put("cycle_id", Long.parseLong(g[0])).put("id", Long.parseLong(g[2])));
        } else if (post.equals("api/v2/notification-token")) {
            JSONObject in = new JSONObject(body), entry = new JSONObject()
                    .put("value", in.getInt("value")).put("device_type", in.getInt("device_type")).put("token", in.getString("token"));
            JSONArray stored = array(member, "notification_tokens");
            for (int i = stored.length() - 1; i >= 0; i--) {
                if (stored.getJSONObject(i).getString("token").equals(entry.getString("token"))) stored.remove(i);
            }
            stored.put(entry);
            return new JSONObject().put("data", entry);
        } else if ((g = match(get, "api/v2/(activities|ad-tests)/published")) != null) {
            return list(seed.getJSONArray(g[0]), query);
        } else if ((g = match(get, "api/v2/people/(\\d+)/notifications")) != null) {
            if (Long.parseLong(g[0]) != person.getLong("id")) throw new Fail(403, "forbidden", "Prístup zamietnutý.");
            return list(array(member, "notifications"), query);
        } else if (p.length == 3 && get.startsWith("api/v2/") && seed.getJSONObject("codelists").has(p[2])) {
            return list(seed.getJSONObject("codelists").getJSONArray(p[2]), query);
        }
        throw notFound();
    }

    private static String[] match(String path, String regex) {
        Matcher m = Pattern.compile(regex).matcher(path);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    private static Fail notFound() {
        return new Fail(404, "not_found", "Záznam sa nenašiel.");
    }

    private JSONObject token(JSONObject in) throws JSONException {
        JSONObject client = seed.getJSONObject("client");
        if (!in.optString("grant_type").equals("password") || !in.optString("client_id").equals(client.getString("id"))
                || !in.optString("client_secret").equals(client.getString("secret"))) {
            throw new Fail(401, "invalid_client", "Neplatný klient aplikácie.");
        }
        JSONObject member = getMember(in.optString("username"));
        if (member == null || !member.getString("password").equals(in.optString("password"))) {
            throw new Fail(401, "invalid_grant", "Nesprávne používateľské meno alebo heslo.");
        }
        byte[] bytes = new byte[30];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        int expiresIn = client.optInt("expires_in", 3600);
        tokens.put(token, new Object[]{member, System.currentTimeMillis() + expiresIn * 1000L});
        return new JSONObject().put("token_type", "Bearer").put("access_token", token).put("expires_in", expiresIn);
    }

    private JSONObject member(String auth) {
        Object[] entry = auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7) ? null : tokens.get(auth.substring(7).trim());
        if (entry == null || (Long) entry[1] < System.currentTimeMillis()) {
            throw new Fail(401, "unauthenticated", "Neplatné alebo expirované prihlásenie.");
        }
        return (JSONObject) entry[0];
    }

    /** Adds (no id) or replaces (own id) an address, e-mail or phone; names come as plain text or by *_id. */
    private JSONObject save(JSONObject person, String kind, JSONObject in) throws JSONException {
        JSONArray own = person.getJSONObject(kind).getJSONArray("data");
        long id = in.optLong("id");
        int index = id == 0 ? -1 : indexOf(own, id);
        if (id == 0) {
            JSONArray members = seed.getJSONArray("members");
            for (int m = 0; m < members.length(); m++) {
                JSONArray records = members.getJSONObject(m).getJSONObject("person").getJSONObject(kind).getJSONArray("data");
                for (int r = 0; r < records.length(); r++) id = Math.max(id, records.getJSONObject(r).getLong("id"));
            }
            id++;
        }
        String[] names = NAMES.get(kind);
        for (int i = 0; i < names.length; i += 2) {
            JSONArray list = seed.getJSONObject("codelists").getJSONArray(names[i + 1]);
            int c = find(list, in.optLong(names[i] + "_id"));
            JSONObject code = c < 0 ? null : list.getJSONObject(c);
            String name = code != null ? code.getString("name") : in.optString(names[i]);
            in.remove(names[i]);
            if (!name.isEmpty()) in.put(names[i], new JSONObject().put("data", code != null ? code : new JSONObject().put("name", name)));
        }
        if (kind.equals("addresses")) { // the street line shown in the profile, as the chamber composes it
            String numbers = (in.optString("cadastral_number") + "/" + in.optString("street_number")).replaceAll("^/|/$", "");
            in.put("street_name", (in.optString("street") + " " + numbers).trim());
        } else {
            String primary = kind.substring(0, kind.length() - 1) + "_primary"; // sent as 1, read as a boolean
            in.put(primary, in.optInt(primary) == 1 || in.optBoolean(primary));
        }
        in.put("id", id).put("person_id", person.getLong("id"))
                .put("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        if (index < 0) own.put(in); else own.put(index, in);
        return in;
    }

    private static int find(JSONArray list, long id) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong("id") == id) return i;
        }
        return -1;
    }

    /** Index of the record with that id; 404 when the list (the member's own) has none. */
    private static int indexOf(JSONArray list, long id) throws JSONException {
        int i = find(list, id);
        if (i < 0) throw notFound();
        return i;
    }

    private static JSONArray array(JSONObject o, String key) throws JSONException {
        if (!o.has(key)) o.put(key, new JSONArray());
        return o.getJSONArray(key);
    }

    private static JSONObject sent(JSONObject member, JSONObject what) throws JSONException {
        what.put("sent_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        array(member, "sent").put(what);
        return new JSONObject().put("message", "Potvrdenie bolo odoslané na Váš e-mail.");
    }

    /** Filters, sorts and pages the items; answers {"data":[…],"meta":{"pagination":…}}. */
    private JSONObject list(JSONArray all, List<String[]> query) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        String sort = "", perPage = "50", page = "1";
        for (String[] kv : query) {
            if (kv[0].equals("sort")) sort = kv[1];
            if (kv[0].equals("per_page")) perPage = kv[1];
            if (kv[0].equals("page")) page = kv[1];
        }
        next:
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            for (String[] kv : query) {
                Matcher m = FILTER.matcher(kv[0]);
                if (!m.matches() || !item.has(m.group(1))) continue;
                String a = item.optString(m.group(1)), b = kv[1];
                String head = a.length() > b.length() ? a.substring(0, b.length()) : a; // dates compare by the filter's length
                boolean ok = switch (m.group(2)) {
                    case "eq" -> a.equals(b);
                    case "like" -> Pattern.compile(String.join(".*", List.of(b.split("%", -1)).stream().map(Pattern::quote).toList()),
                            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL).matcher(a).matches();
                    case "gte" -> head.compareTo(b) >= 0;
                    default -> head.compareTo(b) <= 0;
                };
                if (!ok) continue next;
            }
            items.add(item);
        }
        String[] keys = sort.split(",");
        for (int i = keys.length - 1; i >= 0; i--) {
            String key = keys[i].replaceFirst("^[-+]", "");
            Comparator<JSONObject> by = Comparator.comparing(o -> o.optString(key));
            if (!key.isEmpty()) items.sort(keys[i].startsWith("-") ? by.reversed() : by);
        }
        int per = Math.max(1, Integer.parseInt(perPage)), current = Math.max(1, Integer.parseInt(page));
        JSONArray data = new JSONArray();
        for (int i = (current - 1) * per; i < Math.min(items.size(), current * per); i++) {
            JSONObject item = items.get(i);
            Set<String> own = null; // fields[<type>] names no key of the item
            for (Map.Entry<String, Set<String>> f : fields.entrySet()) if (!item.has(f.getKey())) own = f.getValue();
            data.put(render(item, "", own));
        }
        JSONObject pagination = new JSONObject().put("count", data.length()).put("per_page", per).put("total", items.size())
                .put("total_pages", Math.max(1, (items.size() + per - 1) / per)).put("current_page", current);
        return new JSONObject().put("data", data).put("meta", new JSONObject().put("pagination", pagination));
    }

    /**
     * Copies an item: a relation ({"data":…}) only when "include" names its path, other keys only
     * when keep (the fields asked for) is null or names them; id always.
     */
    private JSONObject render(JSONObject item, String prefix, Set<String> keep) throws JSONException {
        JSONObject out = new JSONObject();
        for (Iterator<String> it = item.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = item.get(key);
            boolean relation = value instanceof JSONObject && ((JSONObject) value).has("data");
            if (relation ? !include.contains(prefix + key) : keep != null && !keep.contains(key) && !key.equals("id")) continue;
            if (relation) {
                Object data = ((JSONObject) value).get("data");
                if (data instanceof JSONArray) {
                    JSONArray list = new JSONArray();
                    for (int i = 0; i < ((JSONArray) data).length(); i++) {
                        list.put(render(((JSONArray) data).getJSONObject(i), prefix + key + ".", fields.get(key)));
                    }
                    data = list;
                } else {
                    data = render((JSONObject) data, prefix + key + ".", fields.get(key));
                }
                value = new JSONObject().put("data", data);
            }
            out.put(key, value);
        }
        return out;
    }
}
