package com.galdarix.food;

import java.io.Serializable;

/**
 * A season choice of the food list.
 */
public class SeasonDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean select;

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
