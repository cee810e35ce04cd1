// Stand-in for the app server (https://app.service.example:8084): the JSON API that app.cymero.net.ApiService
// calls, answered from data.json, and the web pages the app's WebViews show (login, logout and plain pages).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.format;
import static server.StandInServer.matches;
import static server.StandInServer.num;
import static server.StandInServer.page;
import static server.StandInServer.reportTime;
import static server.StandInServer.str;

final class AppApi {
    private final StandInServer s;
    private final Gson gson = new Gson();

    AppApi(StandInServer s) {
        this.s = s;
    }

    StandInServer.Reply answer(String path, Map<String, String> q) {
        if (!path.startsWith("/api/")) return webPage(path, q);
        String user = q.getOrDefault("userId", "");
        String mmsi = q.getOrDefault("mmsi", "");
        switch (path.substring(5)) {
            case "version": {
                JsonObject v = s.data.getAsJsonObject("versions");
                String os = q.getOrDefault("osType", "0");
                return one(v.has(os) ? List.of(v.get(os).getAsString()) : List.of());
            }
            case "shipList": {
                // historyFlag 1: only the user's favourites
                Set<String> fav = s.favouritesOf(user);
                boolean onlyFav = "1".equals(q.get("historyFlag"));
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject ship : s.list("ships")) {
                    if (onlyFav && !fav.contains(str(ship, "mmsi"))) continue;
                    if (searched(ship, q.get("search"))) rows.add(shipRow(ship));
                }
                return rows(page(rows, q.get("idx"), q.get("cnt")));
            }
            case "favoriteShips": {
                List<List<String>> rows = new ArrayList<>();
                for (String m : s.favouritesOf(user)) {
                    JsonObject ship = s.ship(m);
                    if (ship != null && searched(ship, q.get("search"))) rows.add(shipRow(ship));
                }
                return rows(rows);
            }
            case "favoritesList": {
                List<List<String>> rows = new ArrayList<>();
                for (String m : s.favouritesOf(user)) rows.add(List.of(m));
                return rows(rows);
            }
            case "favorite/insert":
            case "favorite/delete": {
                String member = q.getOrDefault("memberId", "");
                String ship = q.getOrDefault("shipMmsiId", "");
                boolean done = false;
                if (s.user(member) != null && s.ship(ship) != null) {
                    synchronized (s.favourites) {
                        Set<String> set = s.favourites.computeIfAbsent(member, k -> new java.util.LinkedHashSet<>());
                        done = path.endsWith("insert") ? set.add(ship) : set.remove(ship);
                    }
                }
                return string(done ? "Success" : "Fail");
            }
            case "mmsiList": {
                JsonObject u = s.user(user);
                List<List<String>> rows = new ArrayList<>();
                if (u != null && u.has("fleet")) for (String m : StandInServer.strings(u.getAsJsonArray("fleet"))) rows.add(List.of(m));
                return rows(rows);
            }
            case "phoneDirectory": {
                Set<String> fav = s.favouritesOf(user);
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject entry : s.list("phoneDirectory")) {
                    JsonObject ship = s.ship(str(entry, "mmsi"));
                    if (ship == null) continue;
                    List<String> phones = StandInServer.strings(entry.getAsJsonArray("phones"));
                    if (!searched(ship, q.get("search")) && !matches(q.get("search"), phones.toArray(new String[0]))) continue;
                    List<String> row = new ArrayList<>(Arrays.asList(fav.contains(str(ship, "mmsi")) ? "Y" : "N",
                            str(ship, "mmsi"), str(ship, "callSign"), str(ship, "imo"), nameKr(ship), str(ship, "name"), str(ship, "shipType")));
                    for (int i = 0; i < 6; i++) row.add(i < phones.size() ? phones.get(i) : "");
                    rows.add(row);
                }
                return rows(page(rows, q.get("idx"), q.get("cnt")));
            }
            case "shipLocation":
            case "lostInfo": {
                JsonObject ship = s.ship(mmsi);
                if (ship == null) return one(List.of());
                return one(List.of(str(ship, "name"), str(ship, "callSign"), str(ship, "shipType"), str(ship, "imo"),
                        format(reportTime(ship), "yyyy-MM-dd HH:mm:ss"), str(ship, "nation"),
                        str(ship, "lon"), str(ship, "lat"), str(ship, "sog"), str(ship, "cog"), str(ship, "hdg")));
            }
            case "gnrTargetInfo": {
                // a normal user's map shows his favourite ships
                List<List<String>> rows = new ArrayList<>();
                if (s.user(user) != null) for (String m : s.favouritesOf(user)) {
                    JsonObject ship = s.ship(m);
                    if (ship == null) continue;
                    rows.add(List.of(m, str(ship, "name"), str(ship, "state"), str(ship, "callSign"),
                            format(reportTime(ship), "yyyyMMddHHmmss"), str(ship, "lon"), str(ship, "lat"),
                            str(ship, "sog"), str(ship, "cog"), str(ship, "hdg"), str(ship, "shipType"), str(ship, "imo")));
                }
                return rows(rows);
            }
            case "vpassInfo": {
                for (JsonObject v : s.list("vpass")) {
                    if (str(v, "mmsi").equals(mmsi)) return one(List.of(mmsi, str(v, "terminal"), str(v, "owner"),
                            str(v, "phone"), str(v, "port"), str(v, "departed"), str(v, "crew")));
                }
                return one(List.of());
            }
            case "targetInfo": {
                JsonObject ship = s.ship(mmsi);
                return one(ship == null ? List.of() : List.of(str(ship, "imo"), str(ship, "shipId")));
            }
            case "targetSpec": {
                // code 1: value is an IMO number, 0: a ship id
                String field = "1".equals(q.get("code")) ? "imo" : "shipId";
                for (JsonObject ship : s.list("ships")) {
                    if (!str(ship, field).isEmpty() && str(ship, field).equals(q.get("value"))) {
                        JsonObject spec = ship.getAsJsonObject("spec");
                        return one(List.of(str(ship, "name"), str(ship, "callSign"), str(ship, "mmsi"), str(ship, "imo"),
                                str(ship, "shipType"), str(spec, "nameKr"), str(spec, "grossTon"), str(spec, "owner"),
                                str(spec, "length"), str(spec, "breadth"), str(spec, "depth"), str(spec, "built"),
                                str(spec, "classSociety"), str(spec, "port"), str(ship, "nation"), str(ship, "shipId")));
                    }
                }
                return one(List.of());
            }
            case "typhoonList": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject t : s.list("typhoons")) {
                    JsonArray path0 = t.getAsJsonArray("path");
                    JsonArray last = path0.get(path0.size() - 1).getAsJsonArray();
                    String lon = String.format("%.2f", last.get(0).getAsDouble()), lat = String.format("%.2f", last.get(1).getAsDouble());
                    rows.add(List.of(str(t, "year"), str(t, "date"), str(t, "seq"), str(t, "hosu"),
                            str(t, "year") + "-" + str(t, "hosu") + " " + str(t, "name"), str(t, "name"), str(t, "currDate"),
                            lat + "N " + lon + "E", lon + ", " + lat, str(t, "dir"), str(t, "speed"), str(t, "cp"),
                            str(t, "maxSpeed"), str(t, "radius")));
                }
                return rows(rows);
            }
            case "areaDetailList": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject a : s.list("areas")) {
                    for (JsonElement e : a.getAsJsonArray("seq")) {
                        List<String> row = new ArrayList<>(List.of(str(a, "cd")));
                        row.addAll(StandInServer.strings(e.getAsJsonArray()));
                        rows.add(row);
                    }
                }
                return rows(rows);
            }
            case "krKstList": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject k : s.list("krKst")) {
                    if (sameShip(k, q.get("shipId"), q.get("imo"), null)) rows.add(List.of(str(k, "repNo"), str(k, "classNo"),
                            str(k, "date"), str(k, "agency"), str(k, "type"), str(k, "seDate")));
                }
                return rows(rows);
            }
            case "krKstDetail": {
                for (JsonObject k : s.list("krKst")) {
                    if (str(k, "repNo").equals(q.get("repNo")) && str(k, "classNo").equals(q.get("classNo"))
                            && str(k, "date").equals(q.get("date")) && str(k, "agency").equals(q.get("agency"))) {
                        return one(List.of(str(k, "note")));
                    }
                }
                return one(List.of());
            }
            case "accidentList": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject a : s.list("accidents")) {
                    if (sameShip(a, q.get("shipId"), q.get("imo"), q.get("mmsi"))) rows.add(List.of(str(a, "idx"), str(a, "shipId"),
                            str(a, "type"), str(a, "date"), str(a, "area"), "", str(a, "imo"), str(a, "mmsi"), str(a, "shipNo")));
                }
                return rows(rows);
            }
            case "accidentDetail": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject a : s.list("accidents")) {
                    if (str(a, "idx").equals(q.get("idx"))) rows.add(List.of(str(a, "idx"), str(a, "shipNo"), str(a, "imo"),
                            str(a, "mmsi"), "", "", str(a, "type"), str(a, "area"), str(a, "date"), str(a, "harmPerson"),
                            str(a, "shipDamage"), str(a, "detail"), str(a, "cause")));
                }
                return rows(rows);
            }
            case "ismList": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject i : s.list("ism")) if (sameShip(i, q.get("shipId"), null, null)) rows.add(certRow(i));
                return rows(rows);
            }
            case "ismInspect": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject i : s.list("ism")) {
                    if (str(i, "certCode").equals(q.get("certCode")) && matchesIfGiven(i, "shipId", q.get("shipId"))) {
                        rows.add(List.of(str(i, "certCode"), str(i, "certNo"), str(i, "shipId"), str(i, "port"), str(i, "agency"),
                                str(i, "inspector1"), str(i, "date"), str(i, "inspector2"), str(i, "type"), str(i, "issueDate"), "",
                                str(i, "seDate"), str(i, "miCnt"), str(i, "mnCnt")));
                    }
                }
                return rows(rows);
            }
            case "ismInvalid": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject i : s.list("ism")) {
                    if (!str(i, "certCode").equals(q.get("certCode"))) continue;
                    for (JsonElement e : i.getAsJsonArray("invalid")) {
                        JsonObject n = e.getAsJsonObject();
                        rows.add(List.of(str(n, "gubun"), str(n, "code"), str(n, "content")));
                    }
                }
                return rows(rows);
            }
            case "ispsList": {
                // type 1: key is an IMO number, 0: a ship id
                boolean byImo = "1".equals(q.get("type"));
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject i : s.list("isps")) {
                    if (byImo ? sameShip(i, null, q.get("key"), null) : sameShip(i, q.get("key"), null, null)) rows.add(certRow(i));
                }
                return rows(rows);
            }
            case "ispsInspect": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject i : s.list("isps")) {
                    if (str(i, "certNo").equals(q.get("certNo")) && matchesIfGiven(i, "shipId", q.get("shipId"))) {
                        rows.add(List.of(str(i, "certCode"), str(i, "certNo"), str(i, "shipId"), str(i, "port"), str(i, "agency"),
                                str(i, "inspector1"), str(i, "date"), "", str(i, "type"), str(i, "issueDate"), "", str(i, "seDate"),
                                str(i, "miCnt"), str(i, "mnCnt"), "", "", "", "", "", str(i, "ssaFlag"), str(i, "ssaDate")));
                    }
                }
                return rows(rows);
            }
            case "checkHistory": {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject c : s.list("checkHistory")) {
                    if (sameShip(c, q.get("shipId"), q.get("imo"), null)) rows.add(List.of(str(c, "shipId"), str(c, "followUp"),
                            str(c, "gb"), str(c, "date"), str(c, "place"), str(c, "nation"), str(c, "fault"), str(c, "delayOut"), str(c, "status")));
                }
                return rows(rows);
            }
            case "inspectDetails": {
                // type 0: PSC by IMO, 1: FSC by IMO, 2: FSCIN by ship id
                String type = q.getOrDefault("type", "");
                String gb = "0".equals(type) ? "PSC" : "1".equals(type) ? "FSC" : "2".equals(type) ? "FSCIN" : "";
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject c : s.list("checkHistory")) {
                    String key = str(c, "FSCIN".equals(gb) ? "shipId" : "imo");
                    if (!str(c, "gb").equals(gb) || key.isEmpty() || !key.equals(q.get("key")) || !str(c, "date").equals(q.get("date"))) continue;
                    for (JsonElement e : c.getAsJsonArray("details")) {
                        JsonObject d = e.getAsJsonObject();
                        rows.add(List.of(key, gb, str(c, "date"), str(d, "num"), str(d, "groupCode"), str(d, "code"),
                                str(d, "detail"), str(d, "law"), str(d, "measure"), str(d, "measureDetail")));
                    }
                }
                return rows(rows);
            }
            default:
                return StandInServer.Reply.notFound(path);
        }
    }

    private static String nameKr(JsonObject ship) {
        JsonObject spec = ship.getAsJsonObject("spec");
        return spec == null ? "" : str(spec, "nameKr");
    }

    private static boolean searched(JsonObject ship, String search) {
        return matches(search, str(ship, "mmsi"), str(ship, "name"), str(ship, "callSign"), str(ship, "imo"), nameKr(ship));
    }

    /** [mmsi, name, callSign, imo, state (the data's "0" is "Normal", others "Lost"), shipType, lon, lat] */
    private static List<String> shipRow(JsonObject ship) {
        return List.of(str(ship, "mmsi"), str(ship, "name"), str(ship, "callSign"), str(ship, "imo"),
                "0".equals(str(ship, "state")) ? "Normal" : "Lost",
                str(ship, "shipType"), String.valueOf(num(ship, "lon")), String.valueOf(num(ship, "lat")));
    }

    /** [InPort|OutPort, certNo, certCode, type, shipId, agency, date, issueDate, seDate] */
    private static List<String> certRow(JsonObject i) {
        return List.of(str(i, "port"), str(i, "certNo"), str(i, "certCode"), str(i, "type"), str(i, "shipId"),
                str(i, "agency"), str(i, "date"), str(i, "issueDate"), str(i, "seDate"));
    }

    /** True when one of the given, non-blank identifiers is the record's. */
    private static boolean sameShip(JsonObject o, String shipId, String imo, String mmsi) {
        return given(o, "shipId", shipId) || given(o, "imo", imo) || given(o, "mmsi", mmsi);
    }

    private static boolean given(JsonObject o, String field, String value) {
        return value != null && !value.isBlank() && value.equals(str(o, field));
    }

    private static boolean matchesIfGiven(JsonObject o, String field, String value) {
        return value == null || value.isBlank() || value.equals(str(o, field));
    }

    // ---- answers in the app server's shape: {result: [{Result, Data}], SystemGB} ----

    private StandInServer.Reply json(Object data) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("Result", true);
        model.put("Data", data);
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("result", List.of(model));
        root.put("SystemGB", "STANDIN");
        return StandInServer.Reply.text("application/json", gson.toJson(root));
    }

    private StandInServer.Reply rows(List<List<String>> rows) {
        return json(rows);
    }

    private StandInServer.Reply one(List<String> row) {
        return json(row);
    }

    private StandInServer.Reply string(String text) {
        return json(text);
    }

    // ---- web pages ----

    private StandInServer.Reply webPage(String path, Map<String, String> q) {
        switch (path) {
            case "/login": {
                // The page calls the app with jscall://callLogin?userId|password|userName|auth|pubUse|autoLogin,
                // the order in which JsWebViewClient reads its six values.
                String id = q.get("id");
                String message = "";
                if (id != null) {
                    JsonObject u = s.user(id);
                    if (u != null && str(u, "password").equals(q.get("pw"))) {
                        String call = "jscall://callLogin?" + String.join("|", str(u, "id"), str(u, "password"),
                                str(u, "name"), str(u, "auth"), str(u, "pubUse"), "1".equals(q.get("auto")) ? "1" : "0");
                        return html("Login", "<p>Signed in as " + esc(str(u, "name")) + "</p>"
                                + "<script>location.href = " + gson.toJson(call) + ";</script>");
                    }
                    message = "<p class=\"error\">Unknown user or wrong password</p>";
                }
                // The plain form asks the app on load (jscall://callAutoLogin); the app answers with
                // fn_actionLogin(id, pw), which submits only a saved id and password. A failed attempt does not ask again.
                return html("Login", message
                        + "<form id=\"loginForm\" method=\"get\" action=\"/login\">"
                        + "<input name=\"id\" placeholder=\"ID\"> <input name=\"pw\" type=\"password\" placeholder=\"Password\">"
                        + " <label><input name=\"auto\" type=\"checkbox\" value=\"1\"> auto login</label>"
                        + " <button type=\"submit\">Login</button></form>"
                        + "<script>function fn_actionLogin(id, pw) { if (!id || !pw) return 'none'; var f = document.getElementById('loginForm');"
                        + " f.id.value = id; f.pw.value = pw; f.auto.checked = true; f.submit(); return 'ok'; }"
                        + (id == null ? " window.onload = function () { location.href = 'jscall://callAutoLogin'; };" : "")
                        + "</script>");
            }
            case "/logout":
                // A logged-in user's page: logging out is the user's choice (one tap, one jscall://delAutoLogin).
                return html("My page", "<p>Signed in on this phone.</p><a id=\"logout\" href=\"jscall://delAutoLogin\">Logout</a>");
            default:
                return html(path.substring(path.lastIndexOf('/') + 1), "<p>Stand-in page for " + esc(path) + "</p>");
        }
    }

    private static StandInServer.Reply html(String title, String body) {
        return StandInServer.Reply.text("text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
