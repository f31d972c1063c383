/*
 * Retrofit endpoint definitions: login posts a caller-built body, and getAIResponse posts a
 * request object with fixed JSON and Authorization headers. Both paths start with a slash, so
 * Retrofit resolves them from the host root of its base URL.
 */
package com.quaranex.basemodule.config;

import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.util.GPTUtil;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIService {
    @POST("/jeecg-boot/sys/mLogin")
    Call<HttpResult<LoginBean>> login(@Body RequestBody body);



    @Headers({
            "Content-Type: application/json",
            "Authorization: Bearer YOUR_API_KEY"
    })
    @POST("/chat/completions")
    Call<AIResponseBean> getAIResponse(@Body GPTUtil.AIRequest aiRequest);



}
