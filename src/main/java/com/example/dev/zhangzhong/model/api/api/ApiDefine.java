/*
 * Holds the base address that API requests build on, and the private constructor blocks
 * instantiation.
 */
package com.example.dev.zhangzhong.model.api.api;

/**
 * API常量
 * 包含所有接口地址的前缀
 */
public class ApiDefine {
    private ApiDefine() {
    }

    public static final String HOST_BASE_URL = "http://api.taxi-service.example/api/";
    public static final String API_BASE_URL = HOST_BASE_URL;

}
