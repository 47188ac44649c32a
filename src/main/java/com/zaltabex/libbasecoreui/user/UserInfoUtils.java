/*
 * Every getter reads and parses the stored JSON afresh, so each call returns a new entity. Editing
 * a returned entity changes nothing until it is passed to setUserInfoEntity. The VIP answers build
 * on isVip, which the other VIP methods call first.
 */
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
        // The empty string stands for "no user", and clearLoginInfo writes it.
        String json = MmkvUtils.get(KEY_USER_INFO, "");
        return json.isEmpty() ? null : new Gson().fromJson(json, UserInfoEntity.class);
    }

    public void setUserInfoEntity(UserInfoEntity entity) {
        MmkvUtils.save(KEY_USER_INFO, entity == null ? "" : new Gson().toJson(entity));
    }

    /** A user is logged in while a token is stored. */
    public boolean isLogin() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && entity.getToken() != null && !entity.getToken().isEmpty();
    }

    public void clearLoginInfo() {
        setUserInfoEntity(null);
    }

    /** The logged-in account has a phone number (phone sign-up or bound), so it is deleted by SMS code. */
    public boolean isPhoneNum() {
        UserInfoEntity entity = getUserInfoEntity();
        // When isLogin() is true the entity is not null, so getUserInfo() is reached only with an
        // entity.
        String phone = !isLogin() || entity.getUserInfo() == null ? null : entity.getUserInfo().getPhone();
        return phone != null && !phone.isEmpty();
    }

    /** A VIP with no end time: a lifetime membership. */
    public boolean isForeverVip() {
        UserInfoEntity.UserInfoBean.VipInfoBean vip = vipInfo();
        // isVip() runs first and is false when vip is null, so vip is only read when present.
        return isVip() && (vip.getVip_end_time() == null || vip.getVip_end_time().isEmpty());
    }

    public String getVipNameByType() {
        if (!isVip()) {
            return "普通用户";
        }
        return isForeverVip() ? "永久会员" : "VIP会员";
    }

    /** Days left of the membership, counted up to a whole day; "永久" for a lifetime VIP. */
    public String getShowVipDaysByType() {
        if (!isVip()) {
            return "0天";
        }
        if (isForeverVip()) {
            return "永久";
        }
        try {
            // The end time is read as yyyy-MM-dd HH:mm:ss in the device's time zone. Adding one
            // day less 1 ms before dividing rounds up. For example, 1.5 days (129,600,000 ms)
            // gives 2天, exactly 2 days gives 2天, and an end time just passed gives 0天.
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(vipInfo().getVip_end_time()).getTime()
                    - System.currentTimeMillis();
            return ((left + 86_399_999L) / 86_400_000L) + "天";
        } catch (ParseException e) {
            return "0天";
        }
    }

    private UserInfoEntity.UserInfoBean.VipInfoBean vipInfo() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity == null || entity.getUserInfo() == null ? null : entity.getUserInfo().getVip_info();
    }

    /** A VIP whose membership has not ended (a lifetime VIP has no end time). */
    public boolean isVip() {
        UserInfoEntity.UserInfoBean.VipInfoBean vip = vipInfo();
        // A vip_type of zero or below means no membership, whatever the end time.
        if (vip == null || vip.getVip_type() <= 0) {
            return false;
        }
        String end = vip.getVip_end_time();
        if (end == null || end.isEmpty()) {
            return true;
        }
        try {
            // The user is a VIP until the parsed end instant, and an end time that fails to parse
            // counts as not VIP.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(end).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
