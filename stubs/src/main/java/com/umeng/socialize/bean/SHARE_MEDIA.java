// Stand-in for Umeng share's platform names (SHARE_MEDIA), which no registry serves.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
