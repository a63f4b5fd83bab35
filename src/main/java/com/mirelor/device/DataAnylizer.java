/*
 * Declares native methods implemented in the DataAnylizer library, which the static block loads
 * when the class is first initialized; if that load fails it throws UnsatisfiedLinkError and none
 * of the methods can be called.
 */
package com.mirelor.device;

import android.content.Context;

public class DataAnylizer {
    /**
     * 传入一个16位的采样点数组，和点的个数，返回一个最终的点
     */
	public native short caluPoint(short[] p_sour_point_array, int p_point_count);
	public native void initContext(Context appcontext);

    /**
     * 调整点的结果
     */
	public native short  adjustPoint(boolean v0 , boolean p_sour_point_array, boolean p_point_count , short reserve );
	public native short  setState(Context context,int  state );
	static {          
	      
	        System.loadLibrary("DataAnylizer");          
	}
}
