/*
 * Retrofit service with one form-encoded POST that ends a consultation by its id and parses the
 * reply into VoiceFinishResposeBean; HOST holds the base address for it.
 */
package com.netease.nim.avchatkit.net;

import com.netease.nim.avchatkit.bean.VoiceFinishResposeBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BaseApis {

    public static final  String HOST = "http://app.consult-service.example";

    @FormUrlEncoded
    @POST("/zyy/client/endConsult")
    Call<VoiceFinishResposeBean> finishConsultId(@Field("consultId") String consultId);
}
