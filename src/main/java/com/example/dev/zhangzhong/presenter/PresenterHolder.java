/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.dev.zhangzhong.presenter;

public class PresenterHolder {
}
