package com.example.dev.zhangzhong.Commen;

/**
 * 请求的结果；只有 CallbackLifecycle 用到 Result.Error 这个类型
 */
public class Result {

    public static class Error {
    }
}
