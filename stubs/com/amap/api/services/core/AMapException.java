// Stand-in for AMap's search SDK exception (the SDK's services need AMap's servers).
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The code a service answers with on success. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
