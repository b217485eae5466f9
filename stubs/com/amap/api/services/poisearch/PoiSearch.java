/** Stand-in for the AMap search SDK (com.amap.api:search, not served here): place search.
 *
 * It answers from PLACES, a small list of well-known places shipped with the stand-in (no
 * search server is reachable). A place matches when the keyword (if any) is in its name, address,
 * district or city, when it lies in the query's city (if the city is limited) and within the
 * bound (if one is set; then nearest first). Results are paged by the query's page size and number
 * (numbers 0 and 1 both give the first page) and come to the listener on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    /** id, name, province, city, district, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"B000A60DA1", "天安门广场", "北京市", "北京市", "东城区", "东长安街", "39.903740", "116.397827"},
            {"B000A83M61", "北京西站", "北京市", "北京市", "丰台区", "莲花池东路118号", "39.894910", "116.321570"},
            {"B000A7BM4H", "中关村广场", "北京市", "北京市", "海淀区", "中关村大街", "39.983920", "116.316250"},
            {"B000A9KNUG", "三里屯太古里", "北京市", "北京市", "朝阳区", "三里屯路19号", "39.933460", "116.454420"},
            {"B00155L3CL", "外滩", "上海市", "上海市", "黄浦区", "中山东一路", "31.240020", "121.490310"},
            {"B00155FE3S", "上海虹桥站", "上海市", "上海市", "闵行区", "申贵路1500号", "31.194120", "121.320470"},
            {"B00155JP56", "陆家嘴中心绿地", "上海市", "上海市", "浦东新区", "陆家嘴环路", "31.238500", "121.500500"},
            {"B00140TBB0", "广州塔", "广东省", "广州市", "海珠区", "阅江西路222号", "23.106430", "113.324520"},
            {"B0FFFAB6J2", "深圳北站", "广东省", "深圳市", "龙华区", "致远中路28号", "22.609660", "114.029120"},
            {"B023B1BQ8A", "西湖风景名胜区", "浙江省", "杭州市", "西湖区", "龙井路1号", "30.242890", "120.148990"},
            {"B001C7VQ5Q", "春熙路", "四川省", "成都市", "锦江区", "春熙路", "30.656480", "104.080990"},
            {"B001B0KU07", "武汉站", "湖北省", "武汉市", "洪山区", "白云路", "30.607320", "114.424750"},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to look for: keyword, type and city ("" = the whole country). */
    public static class Query {
        private final String keyword;
        /**
         * The category takes no part in the search here, whereas AMap narrows results by POI type.
         */
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** Only places in the query's city. */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** Two queries for the same places are equal, so a reply matches the query asked again. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return java.util.Objects.equals(keyword, q.keyword) && java.util.Objects.equals(category, q.category)
                    && java.util.Objects.equals(city, q.city) && pageSize == q.pageSize && pageNum == q.pageNum
                    && cityLimit == q.cityLimit;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(keyword, category, city, pageSize, pageNum, cityLimit);
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        // The search itself runs on the main thread here, whereas AMap queries its server off the
        // main thread and only delivers the result there.
        handler.post(() -> {
            PoiResult result = search(q, b);
            if (listener != null) {
                // The result code is always success here, whereas AMap passes an error code when a
                // search fails.
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static boolean has(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static PoiResult search(Query q, SearchBound b) {
        List<PoiItem> matches = new ArrayList<>();
        final List<Float> distances = new ArrayList<>();
        String keyword = q.keyword == null ? "" : q.keyword.trim();
        String city = q.city == null ? "" : q.city.trim();
        for (String[] p : PLACES) {
            if (!keyword.isEmpty() && !(has(p[1], keyword) || has(p[5], keyword) || has(p[4], keyword) || has(p[3], keyword))) {
                continue;
            }
            if (q.cityLimit && !city.isEmpty() && !(p[3].startsWith(city) || city.startsWith(p[3])
                    || p[2].startsWith(city) || p[4].startsWith(city))) {
                continue;
            }
            double lat = Double.parseDouble(p[6]);
            double lng = Double.parseDouble(p[7]);
            float distance = 0f;
            if (b != null && b.center != null) {
                distance = distanceMeters(b.center.getLatitude(), b.center.getLongitude(), lat, lng);
                if (distance > b.radiusInMeters) {
                    continue;
                }
            }
            PoiItem item = new PoiItem(p[0], new LatLonPoint(lat, lng), p[1], p[5]);
            item.setProvinceName(p[2]);
            item.setCityName(p[3]);
            item.setAdName(p[4]);
            matches.add(item);
            distances.add(distance);
        }
        if (b != null) {
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < matches.size(); i++) {
                order.add(i);
            }
            Collections.sort(order, Comparator.comparing(distances::get));
            List<PoiItem> sorted = new ArrayList<>();
            for (int i : order) {
                sorted.add(matches.get(i));
            }
            matches = sorted;
        }
        int size = Math.max(1, q.pageSize);
        int page = Math.max(1, q.pageNum) - 1;
        ArrayList<PoiItem> pageItems = new ArrayList<>();
        for (int i = page * size; i < matches.size() && i < (page + 1) * size; i++) {
            pageItems.add(matches.get(i));
        }
        return new PoiResult(q, pageItems);
    }

    private static float distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r1 = Math.toRadians(lat1);
        double r2 = Math.toRadians(lat2);
        double dLat = r2 - r1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(r1) * Math.cos(r2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
