/*
 * Serializable holder of an icon value and two text colour ints, set by the constructor or left at
 * zero.
 */
package com.galdarix.uhome.domain.control;

import java.io.Serializable;

public class IconDomain implements Serializable{
	public int icon;
	public int textColor_f;
	public int textColor_s;
	public IconDomain(int icon,int textColor_f,int textColor_s){
		this.icon = icon;
		this.textColor_f = textColor_f;
		this.textColor_s = textColor_s;
	}
	/**
	 * Leaves all three ints at zero until they are assigned directly.
	 */
	public IconDomain(){}
}
