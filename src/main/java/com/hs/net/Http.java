/*
 * Holds three Glin clients, one per server kind, built together by init from three
 * HttpConfiguration objects. Callers pick a client with select or def, and cancel drops a tagged
 * request on all three clients. init must run before select, def or cancel, because those read
 * sHttp without checking it.
 */
package com.hs.net;

import android.util.Log;

import com.hs.net.cache.LinkcookCacheProvider;
import com.hs.net.cache.XCookCacheProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.loader.glin.log.LogInterceptor;
import org.loader.glin.log.LogHelper;
import org.loader.glin.interceptor.IResultInterceptor;
import org.loader.okclient.OkClient;

public class Http {

    /**
     * Accepted values for select's which argument; any other value makes select throw.
     */
    public static final int XCOOK = 0;
    public static final int LINKCOOK = 1;
    public static final int GENERAL = 2;

    /**
     * Kept only in source and listing no allowed values, so the range check is done by select at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Server {
    }

    /**
     * Sends Glin log output to Logcat at debug level, with the key as the tag.
     */
    private static final LogHelper.LogPrinter printer = new LogHelper.LogPrinter() {

        @Override
        public void print(String key, String message) {
            Log.d(key, message);
        }
    };

    /**
     * Set only by init; a second init replaces it, and later cancel calls reach only the new
     * clients.
     */
    private static Http sHttp;

    private org.loader.glin.Glin mGlin4Xcook;
    private org.loader.glin.Glin mGlin4Linkcook;
    private org.loader.glin.Glin mGlin4General;

    private Http() {
    }

    public static void init(HttpConfiguration xcookConfig, HttpConfiguration linkcookConfig,
            HttpConfiguration generalConfig) {

        // Only the first two configurations' debug flags build loggers; generalConfig.debug is not
        // read.
        LogInterceptor log4Xcook = new LogInterceptor(new org.loader.glin.log.Logger(xcookConfig.debug, printer));
        LogInterceptor log4Linkcook = new LogInterceptor(new org.loader.glin.log.Logger(linkcookConfig.debug, printer));

        // Each client has its own OkClient, base URL, timeout, parser, result interceptor and
        // cache provider from its configuration.
        sHttp = new Http();
        // The same two LogInterceptor instances are shared by all three clients.
        sHttp.mGlin4Xcook = new org.loader.glin.Glin.Builder()
                .client(new OkClient())
                .baseUrl(xcookConfig.baseUrl)
                .timeout(xcookConfig.timeoutMs)
                .logInterceptors(log4Xcook, log4Linkcook)
                .parserFactory(xcookConfig.parserFactory)
                .resultInterceptor(xcookConfig.resultInterceptor)
                .cacheProvider(new XCookCacheProvider(xcookConfig.cacheDir, xcookConfig.cacheSize))
                .build();
        sHttp.mGlin4Linkcook = new org.loader.glin.Glin.Builder()
                .client(new OkClient())
                .baseUrl(linkcookConfig.baseUrl)
                .timeout(linkcookConfig.timeoutMs)
                .logInterceptors(log4Xcook, log4Linkcook)
                .parserFactory(linkcookConfig.parserFactory)
                .resultInterceptor(linkcookConfig.resultInterceptor)
                .cacheProvider(new LinkcookCacheProvider(linkcookConfig.cacheDir, linkcookConfig.cacheSize))
                .build();

        sHttp.mGlin4General = new org.loader.glin.Glin.Builder()
                .client(new OkClient())
                .baseUrl(generalConfig.baseUrl)
                .timeout(generalConfig.timeoutMs)
                .logInterceptors(log4Xcook, log4Linkcook)
                .parserFactory(generalConfig.parserFactory)
                .resultInterceptor(generalConfig.resultInterceptor)
                .cacheProvider(new LinkcookCacheProvider(generalConfig.cacheDir, generalConfig.cacheSize))
                .build();

    }

    /**
     * Example: select(LINKCOOK) returns mGlin4Linkcook, and select(3) throws
     * IllegalArgumentException.
     */
    public static org.loader.glin.Glin select(@Server int which) {

        final org.loader.glin.Glin glin;

        switch (which) {
            case XCOOK:
                glin = sHttp.mGlin4Xcook;
                break;
            case LINKCOOK:
                glin = sHttp.mGlin4Linkcook;
                break;
            case GENERAL:
                glin = sHttp.mGlin4General;
                break;
            default:
                throw new IllegalArgumentException("unsupport configuration with " + which);
        }

        return glin;

    }

    /**
     * Shortcut for the XCOOK client.
     */
    public static org.loader.glin.Glin def() {
        return select(XCOOK);
    }

    /**
     * The key is sent to all three clients because the caller is not required to know which server
     * the request went to.
     */
    public static void cancel(String key) {
        sHttp.mGlin4Xcook.cancel(key);
        sHttp.mGlin4Linkcook.cancel(key);
        sHttp.mGlin4General.cancel(key);
    }

    /**
     * Fluent settings read directly by init; unset fields keep Java defaults such as null or 0.
     */
    public static final class HttpConfiguration {

        private String baseUrl;
        private long timeoutMs;
        private boolean debug;
        private String cacheDir;
        private long cacheSize;
        private org.loader.glin.factory.ParserFactory parserFactory;
        private IResultInterceptor resultInterceptor;

        public HttpConfiguration baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public HttpConfiguration timeout(long milloseconds) {
            this.timeoutMs = milloseconds;
            return this;
        }

        public HttpConfiguration debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public HttpConfiguration cacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public HttpConfiguration cacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public HttpConfiguration parser(org.loader.glin.factory.ParserFactory factory) {
            this.parserFactory = factory;
            return this;
        }

        public HttpConfiguration resultInterceptor(IResultInterceptor ri) {
            this.resultInterceptor = ri;
            return this;
        }

        /**
         * The copy has its own fields, but parserFactory and resultInterceptor still point to the
         * same objects as the original.
         */
        public HttpConfiguration copy() {
            return new HttpConfiguration()
                    .baseUrl(baseUrl)
                    .timeout(timeoutMs)
                    .debug(debug)
                    .cacheDir(cacheDir)
                    .cacheSize(cacheSize)
                    .parser(parserFactory)
                    .resultInterceptor(resultInterceptor);
        }

    }

}
