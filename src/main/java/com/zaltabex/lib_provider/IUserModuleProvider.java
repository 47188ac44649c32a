package com.zaltabex.lib_provider;

/** What the user module offers the other modules. */
public interface IUserModuleProvider {

    /** Fetches the logged-in user's data again (VIP state included) with the stored token and stores it. */
    void updateUserInfoByToken();
}
