// Part of the backend stand-in server (stubs/backend), written because the app's backend is not served here.
// Read-only catalogue: listings (data/listings.json) filtered, sorted by distance and paged as the list requests
// ask, and banners and articles (data/records.json), each shaped as the app's beans read them.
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
    private final List<JsonObject> newHouses, secondHouses, banners, articles;

    Catalog(JsonObject listings, JsonObject records) {
        newHouses = list(listings, "newHouses");
        secondHouses = list(listings, "secondHouses");
        banners = list(records, "banners");
        articles = list(records, "articles");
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

    // transaction/transaction/listRecommend -> TJBean [TJBeanItem]
    List<Map<String, Object>> recommendItems(int pageNum, int pageSize, String lng, String lat) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject h : select(newHouses, new Query(2, 1, lng, lat), true)) {
            Map<String, Object> m = tjBeanItem(h, s(h, "id"), s(h, "name"), "0", s(h, "address"), s(h, "regionName"), s(h, "regionCode"), s(h, "price"));
            m.put("houseMaxArea", d(h, "maxArea"));
            m.put("houseMinArea", d(h, "minArea"));
            m.put("floorArea", null);
            m.put("qrCode", null);
            m.put("publishUserType", "2");
            all.add(m);
        }
        for (JsonObject h : select(secondHouses, new Query(2, 1, lng, lat), true)) {
            Map<String, Object> m = tjBeanItem(h, s(h, "id"), s(h, "houseName"), "1", "", s(h, "region"), s(h, "regionCode"), s(h, "realPrice"));
            m.put("houseMaxArea", d(h, "forecastArea"));
            m.put("houseMinArea", d(h, "forecastArea"));
            m.put("floorArea", s(h, "forecastArea"));
            m.put("qrCode", s(h, "qrc"));
            m.put("publishUserType", s(h, "publishRole"));
            all.add(m);
        }
        sortByDistance(all, lng, lat);
        all.forEach(m -> { m.remove("lng"); m.remove("lat"); });
        return page(all, pageNum, pageSize);
    }

    // transaction/commercialProject/pageByKeyWord -> XFBean [XFBeanItem]; an optional keyWord matches name or address
    List<Map<String, Object>> projects(int pageNum, int pageSize, String keyWord, String lng, String lat) {
        List<JsonObject> found = select(newHouses, new Query(2, 1, lng, lat), false).stream()
            .filter(h -> keyWord.isEmpty() || s(h, "name").contains(keyWord) || s(h, "address").contains(keyWord))
            .collect(Collectors.toList());
        return page(found, pageNum, pageSize).stream().map(h -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("address", s(h, "address"));
            m.put("areaCode", s(h, "regionCode"));
            m.put("areaName", s(h, "regionName"));
            m.put("averagePrice", d(h, "price"));
            m.put("commercialProjectCode", s(h, "identificationId"));
            m.put("commercialProjectId", s(h, "id"));
            m.put("commercialProjectName", s(h, "name"));
            m.put("communityCode", null);
            m.put("communityId", null);
            m.put("communityName", null);
            m.put("fileSite", first(s(h, "thumbnail")));
            m.put("fileThumbnailSite", first(s(h, "thumbnail")));
            m.put("hotState", s(h, "hotState"));
            m.put("houseMaxArea", d(h, "maxArea"));
            m.put("houseMinArea", d(h, "minArea"));
            m.put("isFavorite", false);
            m.put("propertyType", s(h, "propertyType"));
            m.put("purpose", s(h, "propertyType"));
            m.put("roomNumbers", s(h, "roomNumbers"));
            m.put("salesStatus", "1");
            m.put("tags", s(h, "tags"));
            m.put("zoneCode", s(h, "regionCode"));
            m.put("zoneId", null);
            m.put("zoneName", null);
            return m;
        }).collect(Collectors.toList());
    }

    // transaction/secondHouse/pageSecondHouseInfoVo -> ESFBean [ESFBeanItem]
    List<Map<String, Object>> secondHouseItems(int pageNum, int pageSize, Query q) {
        return page(select(secondHouses, q, false), pageNum, pageSize).stream().map(h -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("downForceFlag", "0");
            m.put("downReason", null);
            m.put("floorArea", d(h, "forecastArea"));
            m.put("hallNumber", s(h, "hallNumber"));
            m.put("isBargain", "0");
            m.put("isFavorite", false);
            m.put("price", d(h, "realPrice"));
            m.put("publishTime", s(h, "publishTime"));
            m.put("publishUserType", s(h, "publishRole"));
            m.put("qrCode", s(h, "qrc"));
            m.put("regionCode", s(h, "regionCode"));
            m.put("regionName", s(h, "region"));
            m.put("reviewState", s(h, "reviewState"));
            m.put("roomNumber", s(h, "roomNumbers"));
            m.put("secondFavoriteId", "");
            m.put("secondHouseId", s(h, "id"));
            m.put("secondHouseName", s(h, "houseName"));
            m.put("shelfState", s(h, "shelfState"));
            m.put("thumbnailUrl", first(s(h, "thumbnail")));
            m.put("imageUrl", s(h, "imageUrl"));
            return m;
        }).collect(Collectors.toList());
    }

    // system/banner/page -> BannerBean [BannerItem]: banners of one type (blank = all) in display order
    List<Map<String, Object>> banners(String bannerType) {
        return banners.stream()
            .filter(b -> bannerType.isEmpty() || bannerType.equals(s(b, "bannerType")))
            .sorted(Comparator.comparingInt(b -> (int) d(b, "orderNumber")))
            .map(b -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("approveState", "2");
                m.put("bannerId", s(b, "bannerId"));
                m.put("bannerType", s(b, "bannerType"));
                m.put("bizState", "1");
                m.put("createUser", "admin");
                m.put("deptId", "1");
                m.put("linkUrl", opt(b, "linkUrl"));
                m.put("name", s(b, "name"));
                m.put("orderNumber", s(b, "orderNumber"));
                m.put("pictureUrl", s(b, "pictureUrl"));
                m.put("platformTenantId", null);
                m.put("recordTime", null);
                m.put("recordUser", null);
                m.put("theState", s(b, "theState"));
                m.put("updateUser", null);
                m.put("jumpConfiguration", opt(b, "jumpConfiguration"));
                return m;
            }).collect(Collectors.toList());
    }

    // article/richText/page -> ArticleBean [ArticleBeanItem]: filtered by each non-blank parameter, pinned first, newest first
    List<Map<String, Object>> articles(String type, String publishState, String bizState) {
        return articles.stream()
            .filter(a -> type.isEmpty() || type.equals(s(a, "type")))
            .filter(a -> publishState.isEmpty() || publishState.equals(s(a, "publishState")))
            .filter(a -> bizState.isEmpty() || bizState.equals(s(a, "bizState")))
            .sorted(Comparator.comparing((JsonObject a) -> s(a, "topFlag")).thenComparing(a -> s(a, "publishTime")).reversed())
            .map(a -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("approveState", "2");
                m.put("attachmentName", null);
                m.put("attachmentSite", null);
                m.put("bizState", s(a, "bizState"));
                m.put("createTime", s(a, "publishTime"));
                m.put("createUser", "admin");
                m.put("deptId", "1");
                m.put("platformTenantId", null);
                m.put("previewSite", s(a, "previewSite"));
                m.put("publishState", s(a, "publishState"));
                m.put("publishTime", s(a, "publishTime"));
                m.put("publishUser", "admin");
                m.put("recordTime", s(a, "publishTime"));
                m.put("recordUser", "admin");
                m.put("richTextId", s(a, "richTextId"));
                m.put("serviceType", s(a, "serviceType"));
                m.put("source", s(a, "source"));
                m.put("theState", "1");
                m.put("title", s(a, "title"));
                m.put("topFlag", s(a, "topFlag"));
                m.put("type", s(a, "type"));
                m.put("updateUser", null);
                return m;
            }).collect(Collectors.toList());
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

    private static Map<String, Object> tjBeanItem(JsonObject h, String id, String name, String type, String address,
                                                  String regionName, String regionCode, String price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", address);
        m.put("hotState", s(h, "hotState").isEmpty() ? "0" : s(h, "hotState"));
        m.put("id", id);
        m.put("imageUrl", s(h, "imageUrl").isEmpty() ? first(s(h, "thumbnail")) : first(s(h, "imageUrl")));
        m.put("name", name);
        m.put("price", price);
        m.put("regionCode", regionCode);
        m.put("regionName", regionName);
        m.put("roomNumbers", s(h, "roomNumbers"));
        m.put("thumbnailUrl", first(s(h, "thumbnail")));
        m.put("type", type);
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

    private static String opt(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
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

    private static String first(String commaList) {
        int i = commaList.indexOf(',');
        return i < 0 ? commaList : commaList.substring(0, i);
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }
}
