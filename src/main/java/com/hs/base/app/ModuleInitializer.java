package com.hs.base.app;

import android.app.Application;
import android.provider.Settings;

import com.hs.image.GlideUtil;
import com.hs.net.Http;
import com.hs.net.parser.JsonParserFactory;
import com.hs.utils.App;
import com.hs.utils.data.DataProvider;
import com.hs.variants.NetConfig;

import java.io.File;

/**
 * Start-up of the feature modules, called once from the Application: the application context,
 * the three HTTP clients of Http (parser types 0, 1 and 2 of JsonParserFactory), the image
 * loader's loading drawable and the device block of the requests.
 */
public class ModuleInitializer {

    private static final long TIMEOUT_MS = 15 * 1000;
    /**
     * How long a cached response stays usable.
     */
    private static final long CACHE_EXPIRED_MS = 7L * 24 * 60 * 60 * 1000;

    public static void init(Application application, boolean debug, int loadingDrawable) {
        App.init(application);
        GlideUtil.setLoadingDrawable(loadingDrawable);

        String cacheRoot = application.getCacheDir().getAbsolutePath() + File.separator + "http";
        Http.HttpConfiguration xcook = new Http.HttpConfiguration()
                .baseUrl(NetConfig.SERVER_ECOMMERCE)
                .timeout(TIMEOUT_MS)
                .debug(debug)
                .cacheDir(cacheRoot + File.separator + "xcook")
                .cacheSize(CACHE_EXPIRED_MS)
                .parser(new JsonParserFactory(Http.XCOOK));
        Http.HttpConfiguration linkcook = xcook.copy()
                .baseUrl(NetConfig.URL_LINKCOOK)
                .cacheDir(cacheRoot + File.separator + "linkcook")
                .parser(new JsonParserFactory(Http.LINKCOOK));
        Http.HttpConfiguration general = xcook.copy()
                .baseUrl(NetConfig.URL_KITCHEN)
                .cacheDir(cacheRoot + File.separator + "general")
                .parser(new JsonParserFactory(Http.GENERAL));
        Http.init(xcook, linkcook, general);

        configDevice(new String[0], new int[0]);
    }

    /**
     * Called with every permission result of the modules' screens; fills the device block of the
     * requests.
     */
    public static void configDevice(String[] permissions, int[] grantResults) {
        if (App.get() == null) {
            return;
        }
        DataProvider.setDeviceId(Settings.Secure.getString(App.get().getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
