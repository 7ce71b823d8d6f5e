// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: with no address data here, the address of a
// coordinate is the coordinate itself ("lat,lng" with six decimals) and there is no semantic description.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng location;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        error = ERRORNO.NO_ERROR;
    }

    public String getAddress() {
        return String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
    }

    public String getSematicDescription() {
        return "";
    }
}
