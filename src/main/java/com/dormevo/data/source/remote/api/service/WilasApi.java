/*
 * Declares the form-encoded POST calls that Retrofit turns into requests against the base URL set
 * in WilasServiceClient. Each call sends an integer tokenid, an ou string and a q string as form
 * fields, and getOTP also sends an integer type. Every call returns an rx Observable that emits
 * the response's JSON array parsed into a list of models.
 */
package com.dormevo.data.source.remote.api.service;

import com.dormevo.data.model.IPMac;
import com.dormevo.data.model.MacSession;
import com.dormevo.data.model.OTP;
import com.dormevo.data.model.SessionUpdate;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WilasApi {

    @FormUrlEncoded
    @POST("macsession.wilas")
    Observable<List<MacSession>> getMacSession(
            @Field("tokenid") int id,
            @Field("ou") String ou,
            @Field("q") String q
    );

    @FormUrlEncoded
    @POST("ipmac.wilas")
    Observable<List<IPMac>> getMacFromIP(
            @Field("tokenid") int id,
            @Field("ou") String ou,
            @Field("q") String q
    );

    @FormUrlEncoded
    @POST("generateotp.wilas")
    Observable<List<OTP>> getOTP(
            @Field("tokenid") int id,
            @Field("ou") String ou,
            @Field("type") int type,
            @Field("q") String q
    );

    @FormUrlEncoded
    @POST("sessionupdate.wilas")
    Observable<List<SessionUpdate>> updateSession(
            @Field("tokenid") int id,
            @Field("ou") String ou,
            @Field("q") String q
    );
}
