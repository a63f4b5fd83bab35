/*
 * Calls methods looked up by class name and method name through Java reflection. The two static
 * variants return the invoked method's result; on lookup or invocation errors they print the stack
 * trace and return null. The instance variant builds an object with its no-argument constructor,
 * calls a method on it, and lets exceptions reach the caller.
 */
package com.smart.haier.zhenwei.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 类描述：反射工具类
 */
public class ReflectUtils {

    /**
     * 通过反射执行静态方法，有参数
     */
    public static Object invokeStatic(String objectName, String method, Object[] parameter) {
        Class[] tc;
        Object result = null;
        tc = new Class[parameter.length];
        for (int i = 0; i < parameter.length; i++) {
            // Parameter types come from the arguments' runtime classes, so a method declared with
            // primitive types such as int is not found when called with Integer values, and a null
            // argument throws NullPointerException.
            tc[i] = parameter[i].getClass();
        }
        try {
            Class.forName(objectName).getDeclaredMethods();
            Class cc = Class.forName(objectName);
            // getMethod finds only public methods, inherited ones included.
            Method mm = cc.getMethod(method, tc);
            result = mm.invoke(null, parameter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过反射执行静态方法，无参数
     */
    public static Object invokeStatic(String objectName, String method) {
        Object result = null;
        try {
            Class cc = Class.forName(objectName);
            Method mm = cc.getMethod(method);
            // A void method also yields null, so a null result alone does not tell success from
            // failure.
            result = mm.invoke(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过反射执行类的方法
     */
    public static Object invokeMethod(String name, String method, Object[] o) throws Exception {

        Class tc = Class.forName(name);
        Class[] parameterTypes = new Class[o.length];
        Object o1 = tc.newInstance();
        for (int i = 0; i < o.length; i++) {
            parameterTypes[i] = o[i].getClass();
        }
        Method m = null;
        try {
            // getDeclaredMethod searches only methods declared in this class itself, not inherited
            // ones.
            m = tc.getDeclaredMethod(method, parameterTypes);
        } catch (Exception e) {
            LogUtil.d("myinvokeMethod", e.toString());
            throw e;
        }
        // The invoked method's return value is discarded; on success the caller always receives 0.
        m.invoke(o1, o);
        return 0;
    }

}
