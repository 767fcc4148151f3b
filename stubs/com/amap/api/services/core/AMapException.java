// Stand-in for AMap's search SDK exception (the SDK's services need AMap's servers).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
