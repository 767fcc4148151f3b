/*
 * Declares an empty class that has no fields or methods.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class changeavatorBean {}
