/*
 * Holds global switches for server, XML configuration and test-data paths, plus three methods that
 * each raise a deliberate exception in a different place: a task posted to the current thread's
 * Looper, a new worker thread, and the calling thread itself.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.os.Handler;
import android.util.Log;

public class TestManager {

    private static String TAG = "TestManager";

    public static final boolean TOP_SERVER = true;
    public static final boolean XML_TEST = true;
    public static final boolean FORCE_LOCAL_XML_CONFIG = true; //强制走本地xml 文件

    public static final boolean POBIJI_JSON_TEST = false; //测试破壁机功能
    public static final boolean ADD_POBIJI_JSON = false; //添加破壁机Json数据

    public static final boolean XN_TEST = false;

    /*
      Log 主线程异常
     */
    public static void exception1(){
        // new Handler() binds to the calling thread's Looper, so the caller must be on a Looper
        // thread; the Runnable runs later, after exception1 returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG,null);
            }
        });
    }


    /**
     * 子线程 异常
     */
    public static void exception2(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Thrown on the new thread, so it goes to that thread's uncaught-exception
                // handling and never reaches exception2's caller.
                throw new RuntimeException("new thread exception...");
            }
        }.start();
    }

    /**
     * 算法上异常
     */
    public static void exception3(){
        // Integer division by zero throws ArithmeticException on the caller's thread before
        // anything is printed.
        System.out.print(1/0);
    }


}
