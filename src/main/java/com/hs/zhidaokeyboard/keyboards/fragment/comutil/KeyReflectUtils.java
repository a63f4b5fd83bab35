/*
 * Process-wide singleton that calls methods on classes loaded by name and carries a shared boolean
 * flag, which the fragment reads to decide whether a received broadcast should send a comment.
 * Each invoke helper builds its parameter type list from the arguments' runtime classes, so target
 * methods must declare exactly those classes, with wrapper types rather than primitives.
 */
package com.hs.zhidaokeyboard.keyboards.fragment.comutil;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class  KeyReflectUtils {
    /**
     * Created lazily by getInstance; the synchronized getter makes the first creation happen once
     * across threads.
     */
    private static KeyReflectUtils aMapUtils = null;
    public  boolean settag = false;
    private KeyReflectUtils() {
    }

    public synchronized static KeyReflectUtils getInstance() {
        if (aMapUtils == null) {
            aMapUtils = new KeyReflectUtils();
        }
        return aMapUtils;
    }
    public boolean isSettag() {
        return settag;
    }

    public void setSettag(boolean settag) {
        this.settag = settag;
    }
    public Object invokeStatic(String mClassName, String mMethodName,
                                      Object[] oParams) {
        Object listener=null;
        // Each argument must be non-null, since its class decides which static method is found;
        // reflection errors are printed and the result is null.
        Class<?>[] types = new Class<?>[oParams.length];
        for (int i = 0; i < oParams.length; i++) {
            types[i] = oParams[i].getClass();
        }
        try {
            Class<?> class1 = ((Class<?>) Class.forName(mClassName));
            class1.getDeclaredMethods();
            listener= class1.getMethod(mMethodName, types).invoke(
                    null, oParams);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return listener;
    }
    /**
     * Static no-argument variant, callable without the instance.
     */
    public static Object invokeStatic(String mClassName, String mMethodName) {
        Object listener=null;
        try {
            Class<?> class1 = ((Class<?>) Class.forName(mClassName));
            listener= class1.getMethod(mMethodName).invoke(
                    null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return listener;
    }
    public Object invokeMethod(String strClassName, String methodName, Object[] args) throws Exception {
        Class<?> obj_class = Class.forName(strClassName);
        Method method = null;
        Class[] types = new Class<?>[args.length];
        // A new object is made on each call through the class's no-argument constructor, so the
        // target cannot keep state in it between calls.
        Object obj = obj_class.newInstance();
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }
        try {
            // Looks only at methods declared on that class itself, not inherited ones; a failed
            // lookup is logged and rethrown to the caller.
            method = obj_class.getDeclaredMethod(methodName, types);
        } catch (Exception e) {
            Log.d("myinvokeMethod",e.toString());
            throw e;
        }
        return method.invoke(obj, args);
    }
}
