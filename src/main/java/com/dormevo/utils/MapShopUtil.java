/*
 * Stores the release info and map data responses as Gson JSON strings in preferences, reads them
 * back, and decides whether map data must be fetched again by comparing the stored map data with a
 * newer release.
 */
package com.dormevo.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;

import java.util.Date;

public class MapShopUtil {

    private MapShopUtil() {
    }

    public static void saveReleaseInfo(ReleaseResponse releaseResponse, SharePrefUtils sharePrefUtils) {
        Gson gson = new Gson();
        String data = gson.toJson(releaseResponse);
        sharePrefUtils.setReleaseInfo(data);
    }

    public static void saveMapData(MapDataResponse mapDataResponse, SharePrefUtils sharePrefUtils) {
        Gson gson = new Gson();
        String data = gson.toJson(mapDataResponse);
        sharePrefUtils.setDataMap(data);
    }

    /**
     * A missing stored string makes Gson return null, so an empty ReleaseResponse is returned
     * instead and callers never get null.
     */
    public static ReleaseResponse getReleaseData(SharePref sharePref) {
        Gson gson = new Gson();
        ReleaseResponse releaseResource = gson.fromJson(sharePref.releaseInfo(),
                new TypeToken<ReleaseResponse>() {}.getType());
        if (releaseResource == null) {
            releaseResource = new ReleaseResponse();
        }
        return releaseResource;
    }

    /**
     * Returns null when no map data has been saved.
     */
    public static MapDataResponse getMapData(SharePrefUtils sharePrefUtils) {
        Gson gson = new Gson();
        return gson.fromJson(sharePrefUtils.dataMap(), new TypeToken<MapDataResponse>() {}.getType());
    }

    /**
     * True when the new version number is higher, or when both release dates parse and the old one
     * is strictly earlier; a date that fails to parse leaves only the version check. Example:
     * versions 4 and 5 give true whatever the dates.
     */
    public static boolean isGetMapData(
            ReleaseResponse newReleaseResponse,
            MapDataResponse oldMapDataResponse) {
        boolean isChangeData = false;
        Date oldReleaseDate = DateTimeUtils.getDateFromString(oldMapDataResponse.getReleaseDate(),
                "yyyy-MM-dd'T'HH:mm:ss");
        Date newReleaseDate = DateTimeUtils.getDateFromString(newReleaseResponse.getReleaseDate(),
                "yyyy-MM-dd'T'HH:mm:ss");

        if (oldReleaseDate != null && newReleaseDate != null &&
                oldReleaseDate.before(newReleaseDate)) {
            isChangeData = true;
        }

        return newReleaseResponse.getVersion() > oldMapDataResponse.getVersion() ? true : isChangeData;
    }
}
