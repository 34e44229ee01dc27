/*
 * Declares the remote calls for the free Wi-Fi flow: requesting an OTP, finding a MAC address from
 * an IP, reading a MAC session and updating a session. Each call is scoped by a site id and
 * returns an RxJava Observable of a list.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.IPMac;
import com.dormevo.data.model.MacSession;
import com.dormevo.data.model.OTP;
import com.dormevo.data.model.SessionUpdate;

import java.util.List;

import rx.Observable;

public interface FreeWiFiDataSource {

    interface RemoteDataSource {

        Observable<List<OTP>> getOTP(int siteId, String mac, int type, String code);

        Observable<List<IPMac>> getMacFromIP(int siteId, String ip, String code);

        Observable<List<MacSession>> getMacSession(int siteId, String ip, String code);

        Observable<List<SessionUpdate>> updateSession(int siteId, String mac, String sesstion);
    }
}
