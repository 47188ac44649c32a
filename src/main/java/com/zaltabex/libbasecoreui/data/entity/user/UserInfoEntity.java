package com.zaltabex.libbasecoreui.data.entity.user;

import com.google.gson.annotations.SerializedName;

/** The logged-in user as the back end sends it: the token and the user's data. */
public class UserInfoEntity {
    private String token;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private long user_id;
        private String user_name;
        private VipInfoBean vip_info;

        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        /** vip_type 0: none; vip_end_time "yyyy-MM-dd HH:mm:ss", empty for a lifetime VIP. */
        public static class VipInfoBean {
            private int vip_type;
            private String vip_end_time;

            public int getVip_type() {
                return vip_type;
            }

            public String getVip_end_time() {
                return vip_end_time;
            }
        }
    }
}
