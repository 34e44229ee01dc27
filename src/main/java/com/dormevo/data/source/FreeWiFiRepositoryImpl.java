/*
 * Implements the free Wi-Fi repository by forwarding each call to the remote data source with its
 * arguments unchanged. It adds no caching, mapping or scheduling, so callers get the remote
 * source's Observables as they are, and any threading or error handling must be applied by the
 * subscriber.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.IPMac;
import com.dormevo.data.model.MacSession;
import com.dormevo.data.model.OTP;
import com.dormevo.data.model.SessionUpdate;
import com.dormevo.data.source.remote.FreeWiFiRemoteDataSource;

import java.util.List;

import rx.Observable;

public class FreeWiFiRepositoryImpl implements FreeWiFiRepository{

    /**
     * Set once in the constructor and used by every method; a null source fails only when the
     * first call is made.
     */
    private FreeWiFiRemoteDataSource mRemoteDataSource;

    public FreeWiFiRepositoryImpl(FreeWiFiRemoteDataSource mRemoteDataSource) {
        this.mRemoteDataSource = mRemoteDataSource;
    }

    @Override
    public Observable<List<OTP>> getOTP(int siteId, String mac, int type, String code) {
        return mRemoteDataSource.getOTP(siteId, mac, type, code);
    }

    @Override
    public Observable<List<IPMac>> getMacFromIP(int siteId, String ip, String code) {
        return mRemoteDataSource.getMacFromIP(siteId, ip, code);
    }

    @Override
    public Observable<List<MacSession>> getMacSession(int siteId, String ip, String code) {
        return mRemoteDataSource.getMacSession(siteId, ip, code);
    }

    @Override
    public Observable<List<SessionUpdate>> updateSession(int siteId, String mac, String sesstion) {
        return mRemoteDataSource.updateSession(siteId, mac, sesstion);
    }
}
