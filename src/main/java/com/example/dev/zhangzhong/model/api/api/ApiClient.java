/*
 * Holds one Retrofit-created ApiService that the whole app shares, with JSON bodies converted by
 * Gson.
 */
package com.example.dev.zhangzhong.model.api.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口实例。系统属性 api.base.url 设置时用它（如本机的服务器），否则用 ApiDefine.API_BASE_URL
 */
public class ApiClient {
    /**
     * The service is built when the class is first loaded, so api.base.url must be set before the
     * first access for it to have any effect.
     */
    public static final ApiService service = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", ApiDefine.API_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);
}
