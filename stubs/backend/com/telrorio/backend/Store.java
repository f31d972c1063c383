// Part of the stand-in backend for the app's tests and start command (the in-memory store).
package com.telrorio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Everything the server holds, in memory: named tables of JSON rows (each row has an int "id",
 * unique per table), the issued tokens and SMS codes, uploaded file bytes, and the seed data.
 *
 * <p>Tables written by the app's jobs: users (with their service tags and shop fields), demands,
 * demandDrafts, bids, phoneUnlocks, comments (scope demand/circle), collects (type 0 demand,
 * 1 person, 2 tender, 3 lead), invitations, solutions, solutionDrafts, payOrders, files, photos,
 * projects, certs, brands, pointsLog, signIns, shares, levelAwards, memberships, guesses,
 * messages (kind market/sys), adClicks, circlePosts, circleLikes, circleMsgs, products,
 * productLinks, tenderUnlocks, leadUnlocks, groupBuyRecs, groupBuyQuotes, groupBuyDeals, contactUs.
 * Seed tables (from seed.json): news, tenders, leads, groupBuys, hotGoods, copperPrices; the
 * other catalogues (ads, service types, dictionaries, regions, VIP products, …) are read from
 * {@link #seed()} directly, so a test may change them there.
 *
 * <p>All public methods lock the store, as does every request while it runs. Rows handed out by
 * the public methods are copies; change rows with {@link #update}.
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> blobs = new HashMap<>();
    private final JsonObject seed;

    Store(JsonObject seed) {
        this.seed = seed;
        for (String t : new String[]{"news", "tenders", "leads", "groupBuys", "hotGoods"})
            for (JsonElement e : Api.J.a(seed, t)) add(t, relativeDates(e.getAsJsonObject().deepCopy()));
        // copper prices: the seed lists the last days oldest first; the last one is today
        JsonArray hist = Api.J.a(Api.J.obj(seed, "copper"), "history");
        LocalDate d = LocalDate.now().minusDays(hist.size() - 1);
        for (JsonElement e : hist) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!p.has("date")) p.addProperty("date", d.toString());
            d = d.plusDays(1);
            add("copperPrices", p);
        }
    }

    /** "startInDays"/"endInDays" (days from now) become startTime/phaseEndTime, so seeded plans stay current. */
    private static JsonObject relativeDates(JsonObject row) {
        if (row.has("startInDays"))
            row.addProperty("startTime", java.time.LocalDateTime.now().plusDays(row.get("startInDays").getAsInt()).withHour(9).withMinute(0).withSecond(0).format(Api.TS));
        if (row.has("endInDays"))
            row.addProperty("phaseEndTime", java.time.LocalDateTime.now().plusDays(row.get("endInDays").getAsInt()).withHour(18).withMinute(0).withSecond(0).format(Api.TS));
        return row;
    }

    /** Loads seed.json from the classpath ("/seed.json"), else from stubs/backend/seed.json. */
    static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ignored) { }
        for (String p : new String[]{"stubs/backend/seed.json", "seed.json", "../stubs/backend/seed.json"}) {
            Path f = Path.of(p);
            if (Files.isRegularFile(f)) {
                try { return JsonParser.parseString(Files.readString(f)).getAsJsonObject(); }
                catch (IOException e) { throw new IllegalStateException("cannot read " + f, e); }
            }
        }
        throw new IllegalStateException("seed.json not found on the classpath nor at stubs/backend/seed.json");
    }

    // ---------------------------------------------------------------- public API (tests)

    /** Copies of all rows of a table, in insertion order (empty for an unknown table). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) out.add(r.deepCopy());
        return out;
    }

    /** A copy of one row, or null. */
    public synchronized JsonObject row(String table, int id) { return Api.J.copy(get(table, id)); }

    /** Adds a row (an id is assigned unless given) and returns a copy of it. */
    public synchronized JsonObject insert(String table, JsonObject row) { return add(table, row.deepCopy()).deepCopy(); }

    /** Changes one row in place; false if there is no such row. */
    public synchronized boolean update(String table, int id, Consumer<JsonObject> change) {
        JsonObject r = get(table, id);
        if (r == null) return false;
        change.accept(r);
        return true;
    }

    public synchronized int count(String table) { return t(table).size(); }

    public synchronized Set<String> tables() { return new TreeSet<>(tables.keySet()); }

    /** The user row with that phone number (a copy), or null. */
    public synchronized JsonObject userByPhone(String phone) { return Api.J.copy(first("users", u -> Api.J.eq(u, "phoneNumber", phone))); }

    /** The last SMS code issued for a phone, or null. */
    public synchronized String smsCode(String phone) { return sms.get(phone); }

    /** The live seed object (e.g. seed().getAsJsonObject("version").addProperty("versionCode", "47")). */
    public synchronized JsonObject seed() { return seed; }

    // ---------------------------------------------------------------- internal (caller holds the lock)

    List<JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    JsonObject add(String name, JsonObject row) {
        int id;
        if (row.has("id") && Api.J.i(row, "id") != null) {
            id = Api.J.i(row, "id");
            seq.merge(name, id, Math::max);
        } else {
            id = seq.merge(name, 1, Integer::sum);
            row.addProperty("id", id);
        }
        if (!row.has("createTime")) row.addProperty("createTime", Api.now());
        t(name).add(row);
        return row;
    }

    JsonObject get(String name, Integer id) {
        if (id == null) return null;
        for (JsonObject r : t(name)) if (Api.J.i(r, "id", Integer.MIN_VALUE) == id) return r;
        return null;
    }

    List<JsonObject> find(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(name)) if (p.test(r)) out.add(r);
        return out;
    }

    JsonObject first(String name, Predicate<JsonObject> p) {
        for (JsonObject r : t(name)) if (p.test(r)) return r;
        return null;
    }

    int countWhere(String name, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject r : t(name)) if (p.test(r)) n++;
        return n;
    }

    int remove(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = t(name);
        int before = l.size();
        l.removeIf(p);
        return before - l.size();
    }
}
