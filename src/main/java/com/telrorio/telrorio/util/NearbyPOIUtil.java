/*
 * Gets one high-accuracy location fix through the AMap location client and, on success,
 * automatically searches points of interest within a radius of 1000 around it. Each result page is
 * turned into MarkerOptions and handed to a registered listener on the main thread, with an error
 * callback when the search fails. The stored fix then serves later keyword searches by page and
 * the distance calculation. Expected order: construct with an Activity, set the listener, call
 * startLocation, and call stopLocation when done.
 */
package com.telrorio.telrorio.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telrorio.telrorio.config.MainConfig;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NearbyPOIUtil implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    private Context mContext;
    private Activity mActivity;

    /**
     * Stays null if creation fails in initLocation; startLocation and stopLocation both check for
     * that.
     */
    public AMapLocationClient mLocationClient;
    private PoiSearch mPoiSearch;

    /**
     * Shared across searches: each success clears and refills it, and the same list object is
     * handed to the listener every time.
     */
    private List<MarkerOptions> mMarkerOptionsList;

    private OnPOIResultListener mOnPOIResultListener;

    /**
     * Last successful fix; null until one arrives, which makes the paged search a no-op and
     * calculateDistance return 0.
     */
    private AMapLocation mLocation;

    public AMapLocation getLocation() {
        return mLocation;
    }


    public NearbyPOIUtil(Activity context) {
        this.mContext = context;
        this.mActivity = context;
        // Privacy consent flags are set before initLocation creates the client.
        AMapLocationClient.updatePrivacyShow(mContext,true,true);
        AMapLocationClient.updatePrivacyAgree(mActivity,true);

        mMarkerOptionsList = new ArrayList<>();

        initLocation();
    }

    private void initLocation() {
        // Any exception during setup is swallowed, leaving mLocationClient null.
        try {
            mLocationClient = new AMapLocationClient(mActivity);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode: each startLocation call delivers one fix, which triggers one
            // automatic search.
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        } catch (Exception e) {
        }
    }

    private void initPoiSearch(PoiSearch.Query query) {
        try {
            // A new PoiSearch is built for every query, replacing the previous one; results come
            // back through onPoiSearched on this object.
            mPoiSearch = new PoiSearch(mContext, query);
            mPoiSearch.setOnPoiSearchListener(this);
        } catch (Exception e) {
        }
    }

    public void startLocation() {
        // The permission request is made on every call and the check reads the current grant, so
        // until the user has granted it this shows the toast instead of locating.
        if(checkLocationPermission()) {
            // 开始定位
            if(mLocationClient != null) {
                mLocationClient.startLocation();
            }
        } else {
            Toast.makeText(mContext,"没有定位权限",Toast.LENGTH_SHORT).show();
        }
    }

    public void stopLocation() {
        if(mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void searchNearbyPOI(double lat, double lon, int radius, String name, String citycode) {
        // Empty type filter; 30 results per page, first page only, bounded to the circle around
        // the given centre.
        PoiSearch.Query query = new PoiSearch.Query(name, "", citycode);
        query.setPageSize(30);
        query.setPageNum(1);
        initPoiSearch(query);
        LatLonPoint centerPoint = new LatLonPoint(lat, lon);
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(centerPoint, radius);
        mPoiSearch.setBound(searchBound);
        mPoiSearch.searchPOIAsyn();
    }

    /**
     * Keyword search by page around the stored fix within a radius of 1000; it does nothing until
     * a fix exists.
     */
    public void searchNearbyPOI(String name, int page) {
        if(mLocation != null) {
            String citycode = mLocation.getCityCode();
            PoiSearch.Query query = new PoiSearch.Query(name, "", citycode);
            query.setPageSize(30);
            query.setPageNum(page);
            initPoiSearch(query);
            LatLonPoint centerPoint = new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude());
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(centerPoint, 1000);
            mPoiSearch.setBound(searchBound);
            mPoiSearch.searchPOIAsyn();
        }
    }

    public void setOnPOIResultListener(OnPOIResultListener listener) {
        this.mOnPOIResultListener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) { // 定位成功
                searchNearbyPOI(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude(),
                        1000,
                        "",
                        aMapLocation.getCityCode());
                // The fix is stored after the search starts; the search runs asynchronously, so
                // its results come back through onPoiSearched.
                mLocation = aMapLocation;
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 with a non-null result is treated as success; anything else goes to the
        // error callback.
        if (i == 1000 && poiResult != null) { // 搜索成功
            List<PoiItem> poiItems = poiResult.getPois();
            mMarkerOptionsList.clear();
            for (PoiItem poiItem : poiItems) {
                LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                        poiItem.getLatLonPoint().getLongitude());
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(poiItem.getTitle())
                        .snippet(poiItem.getSnippet());
                mMarkerOptionsList.add(markerOptions);
            }

            if (mOnPOIResultListener != null) {
                // The callback is posted to the main looper so listeners can update views
                // directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mOnPOIResultListener.onPOIResult(mMarkerOptionsList);
                    }
                });
            }
        } else {
            if (mOnPOIResultListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mOnPOIResultListener.onPOIError();
                    }
                });
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private boolean checkLocationPermission() {
        String msg = "App应用需要请求位置权限获取位置信息。";
        // The cast holds because the constructor stores an Activity in mContext.
        EasyPermissions.requestPermissions((Activity) mContext,
                msg,
                MainConfig.CODE_PERMISSION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public interface OnPOIResultListener {
        void onPOIResult(List<MarkerOptions> markerOptionsList);

        void onPOIError();
    }

    /**
     * Great-circle distance in metres from point to the stored fix by the haversine formula, or 0
     * with no fix; for example, two points 0.01 degrees of latitude apart give about 1112 m.
     */
    public double calculateDistance(LatLng point) {
        if(NullUtil.isNull(mLocation)) {
            return 0;
        }
        double latitude1 = point.latitude;
        double longitude1 = point.longitude;
        double latitude2 = mLocation.getLatitude();
        double longitude2 = mLocation.getLongitude();
        // 地球半径，单位米
        int earthRadius = 6371000;
        // 角度转换为弧度（radian）
        double lat1 = Math.toRadians(latitude1);
        double lon1 = Math.toRadians(longitude1);
        double lat2 = Math.toRadians(latitude2);
        double lon2 = Math.toRadians(longitude2);
        // 纬度和经度的差值
        double latDiff = lat2 - lat1;
        double lonDiff = lon2 - lon1;
        // Haversine公式
        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2)
                + Math.cos(lat1) * Math.cos(lat2)
                * Math.sin(lonDiff / 2) * Math.sin(lonDiff / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = earthRadius * c;
        return distance;
    }
}
