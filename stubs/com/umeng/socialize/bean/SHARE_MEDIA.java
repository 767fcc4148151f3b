// Stand-in for the Umeng share SDK (its platforms' apps and servers can't be had): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, SMS, SINA, QQ
}
