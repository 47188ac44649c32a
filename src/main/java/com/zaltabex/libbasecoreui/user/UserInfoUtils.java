package com.zaltabex.libbasecoreui.user;

import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The logged-in user, kept in MmkvUtils so it holds across restarts. */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "USER_INFO_ENTITY";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(KEY_USER_INFO, "");
        return json.isEmpty() ? null : new Gson().fromJson(json, UserInfoEntity.class);
    }

    public void setUserInfoEntity(UserInfoEntity entity) {
        MmkvUtils.save(KEY_USER_INFO, entity == null ? "" : new Gson().toJson(entity));
    }

    /** A VIP whose membership has not ended (a lifetime VIP has no end time). */
    public boolean isVip() {
        UserInfoEntity entity = getUserInfoEntity();
        UserInfoEntity.UserInfoBean.VipInfoBean vip = entity == null || entity.getUserInfo() == null
                ? null : entity.getUserInfo().getVip_info();
        if (vip == null || vip.getVip_type() <= 0) {
            return false;
        }
        String end = vip.getVip_end_time();
        if (end == null || end.isEmpty()) {
            return true;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(end).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
