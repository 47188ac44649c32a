/*
 * Runs the app's shared set-up. onCreate stores the instance for static access, applies the night
 * mode the subclass chooses, runs the consent-free set-up and, when the stored privacy flag is
 * true, the consent-bound set-up. Route registration follows ARouter.init inside initNormalSdk, so
 * pages can be opened by path from the first activity on. Subclasses supply the channel, the debug
 * flag, the night mode and the HTTP host.
 */
package com.zaltabex.libbasecoreui;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application base: initNormalSdk runs at every start, initThirdSdk only once the user has
 * accepted the privacy dialog (at start on later runs, from the launcher on the run that asks).
 */
public abstract class BaseApplication extends Application {

    /**
     * Set at the start of onCreate and null before then, so static callers must not run earlier.
     */
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the set-up steps, so code they call, such as UmEventUtils, can already
        // use getApplication.
        application = this;
        // Applied before any activity is created, so the first screen already uses the subclass's
        // mode.
        AppCompatDelegate.setDefaultNightMode(getDayNightMode());
        initNormalSdk();
        // The flag defaults to false, so on a run with nothing stored only the consent-free set-up
        // happens here.
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            initThirdSdk();
        }
    }

    /** Set-up that needs no consent. */
    public void initNormalSdk() {
        Utils.init(this);
        ARouter.init(this);
        // Must come after ARouter.init, because registerRoutes uses ARouter.getInstance, which
        // requires init to have run.
        registerRoutes();
    }

    /**
     * ARouter finds its route tables by scanning the dex files, which a JVM run does not have; the
     * app hands it the groups that arouter-compiler made for the @Route pages (module name "app")
     * and arouter-api's own (its interceptor service, which every navigation goes through), then
     * lets ARouter fetch that service as its init would have.
     */
    @SuppressWarnings("unchecked")
    private void registerRoutes() {
        // Maps group name to generated group class. The arouterapi root loads first, so an app
        // group with the same name would replace it in this map.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi")
                    .getDeclaredConstructor().newInstance()).loadInto(groups);
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app")
                    .getDeclaredConstructor().newInstance()).loadInto(groups);
        } catch (ReflectiveOperationException e) {
            // no @Route page in the build
        }
        // Any reflective failure here becomes an unchecked exception, so start-up stops instead of
        // going on with routes half registered.
        try {
            for (Class<? extends IRouteGroup> group : groups.values()) {
                IRouteGroup routeGroup = group.getDeclaredConstructor().newInstance();
                if (!ARouter.getInstance().addRouteGroup(routeGroup)) {
                    // addRouteGroup refuses a group named with capitals (/PermissionCenter/...), as the
                    // compiler writes the group in lower case: its routes go straight into the table.
                    Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
                    // Warehouse.routes is a static field that is not public, so it is opened and
                    // then read with a null receiver.
                    routes.setAccessible(true);
                    routeGroup.loadInto((Map<String, RouteMeta>) routes.get(null));
                }
            }
            // Runs only after every group is in place, so the interceptor service that afterInit
            // looks up by path is already routable.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route groups", e);
        }
    }

    /** Third-party SDKs, started only after consent. */
    public void initThirdSdk() {
    }

    public abstract String getChannel();

    public abstract boolean appIsDebug();

    /** One of AppCompatDelegate's MODE_NIGHT_* values. */
    public abstract int getDayNightMode();

    public abstract String getHttpHost();
}
