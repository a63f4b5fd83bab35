/*
 * Calls methods chosen by class and method name at run time through reflection. The static helpers
 * look up public methods, invoke them with no target, print checked reflection failures and return
 * null. The instance helper builds a new object and lets failures propagate.
 */
package helper;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionInvoker {
    /**
     * 	反射执行类方法
     */
    public static Object invokeStaticMethod(String class_name, String method_name, Object[] object){
        Object result = null;
    	// Parameter types come from each argument's runtime class, so lookup needs an exact match:
    	// an Integer argument finds m(Integer) but not m(int) or m(Number). A null element throws
    	// NullPointerException here, outside the try.
    	Class[] classes = new Class[object.length];
	    for (int i=0;i<object.length;i++){
	      classes[i] = object[i].getClass();
	    }
	    try {
                    Class.forName(class_name).getDeclaredMethods();
			Method method = Class.forName(class_name).getMethod(method_name,classes);
                    // A null target suits a static method; the result is null both on failure and
                    // when the method returns void.
                    result = method.invoke(null, object);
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

    public static Object invokeStaticMethodNoArgs(String class_name, String method_name){
        Object result = null;
	    try {
		    Method method = Class.forName(class_name).getMethod(method_name);
            result = method.invoke(null);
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

    public static Object invokeInstanceMethod(String className, String method_name, Object[] model) throws Exception {
        Class ownerClass =  Class.forName(className);
		Class[] parameterClasses = new Class[model.length];
		// The instance is built with the no-argument constructor before the lookup, so that
		// constructor runs even when the method is then not found.
		Object objectClass = ownerClass.newInstance();
        for (int i = 0, k = model.length; i < k; i++) {
            Class objClass = model[i].getClass();
            parameterClasses[i] = objClass;
        }
	    Method method = null;
	    try {
			// getDeclaredMethod sees only methods declared in this class itself, not inherited
			// ones, unlike getMethod in the static helpers.
			method = ownerClass.getDeclaredMethod(method_name,parameterClasses);
		} catch (Exception e) {
		    Log.e("=====", "myinvokeMethod");
		    throw e;
	    }
	    method.invoke(objectClass, model);
        // Returns 0 whatever the invoked method returned; failure is signalled only by the thrown
        // exception.
        return 0;
    }

}
