/*
 * Pairs a type code with a tab title; both are set once in the constructor and have no accessors.
 */
package com.galdarix.fridge.mine;

public class PortraitData {
	private String type;//类型  0：代表相机 1：代表相册
	private String title; //选项卡名字
	
	public PortraitData(String type,String title){
		this.type   = type;
		this.title = title;
		
	}
}
