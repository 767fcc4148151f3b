package com.example.dev.zhangzhong.Commen;

/**
 * Result holder; only Result.Error is used, by CallbackLifecycle.
 */
public class Result {

    public static class Error {

        private int code;
        private String message;

        public Error() {
        }

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
