package com.example.dev.zhangzhong;

/**
 * Holds the permission string used to limit which receivers get the app's internal broadcasts.
 */
public final class Manifest {

  public static final class permission {
    /**
     * Only receivers holding this permission get broadcasts sent with it.
     */
    public static final String JPUSH_MESSAGE =
        "com.example.dev.zhangzhong.permission.JPUSH_MESSAGE";
  }
}
