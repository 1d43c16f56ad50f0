// Part of the backend stand-in server (stubs/backend), written because the app's backend is not served here.
// Read-only catalogue: listings (data/listings.json) filtered, sorted by distance and paged as the list requests
// ask, each shaped as the app's beans read them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Catalog {
    private final List<JsonObject> newHouses, secondHouses;

    Catalog(JsonObject listings) {
        newHouses = list(listings, "newHouses");
        secondHouses = list(listings, "secondHouses");
    }

    /** Filter for the list requests: reviewState / shelfState (null = any) and the caller's position (blank = none). */
    record Query(Integer reviewState, Integer shelfState, String lng, String lat) {}

    // transaction/ProjectType/listRecommend -> HomeTJBean {records: [TJItem]}: recommended new and second-hand houses
    Map<String, Object> recommend(int pageNo, int pageSize, String lng, String lat) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject h : select(newHouses, new Query(2, 1, lng, lat), true)) all.add(tjItem(h, true));
        for (JsonObject h : select(secondHouses, new Query(2, 1, lng, lat), true)) all.add(tjItem(h, false));
        sortByDistance(all, lng, lat);
        all.forEach(m -> { m.remove("lng"); m.remove("lat"); });
        return map("records", page(all, pageNo, pageSize));
    }

    // transaction/ProjectType/listRecommendProject -> HomeXFBean: a page of new houses, size = records in the page
    Map<String, Object> newHousePage(int pageNo, int pageSize, Query q) {
        List<JsonObject> found = select(newHouses, q, false);
        List<Map<String, Object>> records = page(found, pageNo, pageSize).stream().map(h -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("area", null);
            r.put("id", s(h, "id"));
            r.put("identificationId", s(h, "identificationId"));
            r.put("maxArea", s(h, "maxArea"));
            r.put("minArea", s(h, "minArea"));
            r.put("name", s(h, "name"));
            r.put("price", s(h, "price"));
            r.put("qrCode", null);
            r.put("regionName", s(h, "regionName"));
            r.put("thumbnail", s(h, "thumbnail"));
            r.put("roomNumbers", s(h, "roomNumbers"));
            r.put("type", "0");
            return r;
        }).collect(Collectors.toList());
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("records", records);
        p.put("total", found.size());
        p.put("size", records.size());
        p.put("current", pageNo);
        p.put("pages", pageSize <= 0 ? 0 : (found.size() + pageSize - 1) / pageSize);
        p.put("orders", List.of());
        p.put("hitCount", false);
        p.put("searchCount", true);
        p.put("optimizeCountSql", true);
        p.put("countId", null);
        p.put("maxLimit", null);
        return p;
    }

    // transaction/house/szfHQuery -> HomeESFBean {records: [RecordESF]}
    Map<String, Object> secondHousePage(int pageNo, int pageSize, Query q) {
        List<JsonObject> found = select(secondHouses, q, false);
        List<Map<String, Object>> records = page(found, pageNo, pageSize).stream().map(h -> {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : List.of("id", "agent", "forecastArea", "houseName")) r.put(k, s(h, k));
            r.put("houseUrl", null);
            for (String k : List.of("imageUrl", "orgName")) r.put(k, s(h, k));
            r.put("propertyOwnerName", null);
            for (String k : List.of("publishRole", "publishTime", "purpose", "qrc", "realPrice", "regionCode", "region", "telno", "thumbnail"))
                r.put(k, s(h, k));
            r.put("tjyOtherHouseVoList", List.of());
            r.put("uniqueName", s(h, "uniqueName"));
            return r;
        }).collect(Collectors.toList());
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("records", records);
        p.put("total", found.size());
        p.put("size", records.size());
        p.put("current", pageNo);
        return p;
    }

    // ---- helpers ----

    private static Map<String, Object> tjItem(JsonObject h, boolean isNew) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("area", isNew ? null : s(h, "forecastArea"));
        m.put("id", s(h, "id"));
        m.put("identificationId", isNew ? s(h, "identificationId") : null);
        m.put("maxArea", isNew ? s(h, "maxArea") : null);
        m.put("minArea", isNew ? s(h, "minArea") : null);
        m.put("name", s(h, isNew ? "name" : "houseName"));
        m.put("price", s(h, isNew ? "price" : "realPrice"));
        m.put("qrCode", isNew ? null : s(h, "qrc"));
        m.put("regionName", s(h, isNew ? "regionName" : "region"));
        m.put("thumbnail", isNew ? s(h, "thumbnail") : (s(h, "thumbnail").isEmpty() ? s(h, "imageUrl") : s(h, "thumbnail")));
        m.put("roomNumbers", s(h, "roomNumbers"));
        m.put("type", isNew ? "0" : "1");
        m.put("publishRole", isNew ? "2" : s(h, "publishRole"));
        m.put("forecastArea", isNew ? null : s(h, "forecastArea"));
        m.put("uniqueName", isNew ? null : s(h, "uniqueName"));
        m.put("lng", d(h, "lng"));
        m.put("lat", d(h, "lat"));
        return m;
    }

    /** Entries matching the states (and the recommend flag when asked), nearest to the given position first. */
    private static List<JsonObject> select(List<JsonObject> from, Query q, boolean recommendedOnly) {
        List<JsonObject> out = from.stream()
            .filter(h -> q.reviewState() == null || q.reviewState() == (int) d(h, "reviewState"))
            .filter(h -> q.shelfState() == null || q.shelfState() == (int) d(h, "shelfState"))
            .filter(h -> !recommendedOnly || (h.has("recommend") && h.get("recommend").getAsBoolean()))
            .collect(Collectors.toCollection(ArrayList::new));
        Double lng = num(q.lng()), lat = num(q.lat());
        if (lng != null && lat != null) out.sort(Comparator.comparingDouble(h -> distance(d(h, "lng"), d(h, "lat"), lng, lat)));
        return out;
    }

    private static void sortByDistance(List<Map<String, Object>> items, String lngText, String latText) {
        Double lng = num(lngText), lat = num(latText);
        if (lng == null || lat == null) return;
        Function<Map<String, Object>, Double> dist = m -> distance((Double) m.get("lng"), (Double) m.get("lat"), lng, lat);
        items.sort(Comparator.comparing(dist));
    }

    /** Squared equirectangular distance; enough to order places in one city. */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dx = (lng1 - lng2) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), dy = lat1 - lat2;
        return dx * dx + dy * dy;
    }

    /** Page pageNo (1-based) of pageSize items; out of range gives an empty page. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageNo < 1 || pageSize < 1) return new ArrayList<>();
        long from = (long) (pageNo - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    private static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray arr = root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String key) {
        Double v = num(s(o, key));
        return v == null ? 0 : v;
    }

    private static Double num(String text) {
        try {
            return text == null || text.isBlank() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }
}
