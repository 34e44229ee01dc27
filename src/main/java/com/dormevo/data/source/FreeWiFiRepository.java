/*
 * Repository contract for the same four free Wi-Fi calls as the remote source, with identical
 * parameters and return types, so an implementation can forward each one directly.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.IPMac;
import com.dormevo.data.model.MacSession;
import com.dormevo.data.model.OTP;
import com.dormevo.data.model.SessionUpdate;

import java.util.List;

import rx.Observable;

public interface FreeWiFiRepository {
    Observable<List<OTP>> getOTP(int siteId, String mac, int type, String code);

    Observable<List<IPMac>> getMacFromIP(int siteId, String ip, String code);

    Observable<List<MacSession>> getMacSession(int siteId, String ip, String code);

    Observable<List<SessionUpdate>> updateSession(int siteId, String mac, String sesstion);
}
