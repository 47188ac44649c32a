/*
 * Holds one shared registry through which modules reach each other's services. A module stores its
 * provider through the setter at start, and callers fetch it through the singleton, checking for
 * null first.
 */
package com.zaltabex.lib_provider;

/** What one module offers the others without depending on it: each module registers its provider at start. */
public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();
    /**
     * Each setUserModuleProvider call replaces it, and a null argument clears it.
     */
    private IUserModuleProvider userModuleProvider;

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    /** null until the user module has started. */
    public IUserModuleProvider getUserModuleProvider() {
        return userModuleProvider;
    }

    public void setUserModuleProvider(IUserModuleProvider provider) {
        userModuleProvider = provider;
    }
}
