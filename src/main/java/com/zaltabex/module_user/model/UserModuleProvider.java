/*
 * Implements IUserModuleProvider so other modules can refresh the signed-in user without a screen:
 * updateUserInfoByToken fetches the user through RequestInfoModel's lifecycle-free call, stores
 * the result with UserViewModel.storeUserInfo and posts UPDATE_USER_INFO with the fresh data.
 */
package com.zaltabex.module_user.model;

import com.zaltabex.lib_provider.IUserModuleProvider;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;

import org.greenrobot.eventbus.EventBus;

/** The user module's offer to the other modules. */
public class UserModuleProvider implements IUserModuleProvider {

    @Override
    public void updateUserInfoByToken() {
        RequestInfoModel.getUserInfoNoLifecycle(new TokenErrorBackListener<UserInfoEntity.UserInfoBean>() {
            // Nothing to show or hide here: there is no page, so start and failure stay silent.
            @Override
            public void onHandlerStart() {
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean data) {
                UserViewModel.storeUserInfo(data);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, data));
            }

            @Override
            public void onFailed(String error) {
            }

            // An expired token logs the user out through the same path the screens use.
            @Override
            public void tokenError(int code, String msg) {
                UserViewModel.tokenError(msg);
            }
        });
    }
}
