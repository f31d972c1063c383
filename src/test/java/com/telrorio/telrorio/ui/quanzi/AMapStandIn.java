package com.telrorio.telrorio.ui.quanzi;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-ins for the two parts of the AMap SDK that cannot run on this host: the location client
 * (it positions through AMap's servers and the device's radios) and the POI search (an HTTP call to
 * AMap's web service with the app's key). The location client reports the fix a test gives
 * ({@link #here}); the search looks through the places a test gives ({@link #places}) the way the
 * web service does: keyword in the name, within the bound's radius of its centre, one page at a time,
 * answered off the calling thread with code 1000.
 */
final class AMapStandIn {
    private AMapStandIn() { }

    static AMapLocation here;
    static final List<PoiItem> places = new ArrayList<>();

    static AMapLocation fix(double lat, double lon, String city, String cityCode) {
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setCity(city);
        l.setCityCode(cityCode);
        l.setErrorCode(0);
        return l;
    }

    static PoiItem place(String name, String address, double lat, double lon) {
        return new PoiItem(name, new LatLonPoint(lat, lon), name, address);
    }

    @Implements(AMapLocationClient.class)
    public static class LocationClient {
        private AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) { }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) { }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

        @Implementation
        protected void startLocation() {
            if (listener != null && here != null) listener.onLocationChanged(here);
        }

        @Implementation
        protected void stopLocation() { }
    }

    @Implements(PoiSearch.class)
    public static class Search {
        private PoiSearch.Query query;
        private PoiSearch.SearchBound bound;
        private PoiSearch.OnPoiSearchListener listener;

        @Implementation
        protected void __constructor__(Context context, PoiSearch.Query query) { this.query = query; }

        @Implementation
        protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) { this.listener = listener; }

        @Implementation
        protected void setBound(PoiSearch.SearchBound bound) { this.bound = bound; }

        @Implementation
        protected void searchPOIAsyn() {
            String word = query.getQueryString() == null ? "" : query.getQueryString();
            List<PoiItem> hits = new ArrayList<>();
            for (PoiItem p : places) {
                if (!p.getTitle().contains(word)) continue;
                if (bound != null && metres(bound.getCenter(), p.getLatLonPoint()) > bound.getRange()) continue;
                hits.add(p);
            }
            int size = query.getPageSize(), from = (Math.max(1, query.getPageNum()) - 1) * size;
            ArrayList<PoiItem> page = new ArrayList<>(hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size())));
            PoiResult result = PoiResult.createPagedResult(query, bound, new ArrayList<>(), new ArrayList<>(), size, (hits.size() + size - 1) / size, page);
            PoiSearch.OnPoiSearchListener l = listener;
            new Thread(() -> l.onPoiSearched(result, 1000), "poi-search").start();
        }

        static double metres(LatLonPoint a, LatLonPoint b) {
            double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
            double dLa = la2 - la1, dLo = Math.toRadians(b.getLongitude() - a.getLongitude());
            double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
            return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        }
    }
}
