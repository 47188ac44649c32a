/*
 * Gson model of the login response: the top-level token plus a nested UserInfoBean, which in turn
 * holds VipInfoBean and the list of third-party logins. Only userInfo has a setter, so the user
 * data can be replaced with fresher data while the token stays as issued.
 */
package com.zaltabex.libbasecoreui.data.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The logged-in user as the back end sends it: the token and the user's data. */
public class UserInfoEntity {
    private String token;
    /**
     * The JSON key is user_info but the field is camelCase, so this annotation links the two.
     */
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean {
        /**
         * user_id is a long, so large back-end ids fit without overflow.
         */
        private long user_id;
        private String user_name;
        private String phone;
        private String share_id;
        /** "yyyy-MM-dd HH:mm:ss" */
        private String create_time;
        private VipInfoBean vip_info;
        /** The third-party (WeChat) accounts this user signs in with. */
        private List<ThirdLoginInfoEntity> login_list;

        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getShare_id() {
            return share_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ThirdLoginInfoEntity> getLogin_list() {
            return login_list;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        /** vip_type 0: none; vip_end_time "yyyy-MM-dd HH:mm:ss", empty for a lifetime VIP. */
        public static class VipInfoBean {
            /**
             * vip_type reads as 0 (no VIP) when vip_info is sent without it.
             */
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
