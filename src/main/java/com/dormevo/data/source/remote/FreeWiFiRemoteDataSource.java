/*
 * Fetches free WiFi data (OTPs, IP-to-MAC lookups, session updates and MAC sessions) through the
 * WilasApi client given at construction. Each method forwards its arguments unchanged to the
 * same-named API call and passes the emitted list through a flatMap that turns a null result into
 * a NullPointerException error. Upstream errors pass through untouched, and subscribing to the
 * returned Observable is what starts the call.
 */
package com.dormevo.data.source.remote;

import com.dormevo.data.model.IPMac;
import com.dormevo.data.model.MacSession;
import com.dormevo.data.model.OTP;
import com.dormevo.data.model.SessionUpdate;
import com.dormevo.data.source.FreeWiFiDataSource;
import com.dormevo.data.source.remote.api.service.WilasApi;

import java.util.List;

import rx.Observable;

/**
 * @Description For defining a Remote Data source for further controls (Create, Read, Update,
 * Delete) remote data for Free WiFi.
 */
public class FreeWiFiRemoteDataSource extends BaseRemoteDataSource
        implements FreeWiFiDataSource.RemoteDataSource {
    /**
     * Goes through the WilasApi constructor of the base class, so only mWilasApi is set.
     */
    public FreeWiFiRemoteDataSource( WilasApi shoptimaShopperApi) {
        super(shoptimaShopperApi);
    }

    /**
     * The pointSpotWiFi, apiKey, timeout and path values are sent as given; no range check is made
     * on timeout here.
     */
    @Override
    public Observable<List<OTP>> getOTP(int pointSpotWiFi, String apiKey, int timeout, String path) {
        return mWilasApi
                .getOTP(pointSpotWiFi, apiKey, timeout,path)
                .flatMap(otp -> {
                    // A non-null list, even an empty one, is re-emitted as is; only null becomes
                    // an error.
                    if (otp != null)
                        return Observable.just(otp);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    @Override
    public Observable<List<IPMac>> getMacFromIP(int pointSpotWiFi, String apiKey, String path) {
        return mWilasApi
                .getMacFromIP(pointSpotWiFi, apiKey, path)
                .flatMap(ipMac -> {
                    if (ipMac != null)
                        return Observable.just(ipMac);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    @Override
    public Observable<List<SessionUpdate>> updateSession(int pointSpotWiFi, String apiKey, String path) {
        return mWilasApi
                .updateSession(pointSpotWiFi, apiKey, path)
                .flatMap(sessionUpdate -> {
                    if (sessionUpdate != null)
                        return Observable.just(sessionUpdate);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    @Override
    public Observable<List<MacSession>> getMacSession(int pointSpotWiFi, String apiKey, String path) {
        return mWilasApi
                .getMacSession(pointSpotWiFi, apiKey, path)
                .flatMap(macSession -> {
                    if (macSession != null) {
                        return Observable.just(macSession);
                    } else
                        return Observable.error(new NullPointerException());
                });
    }
}
