/*
 * Holds an icon value with two text colours as ints. The no-argument constructor leaves all three
 * at 0.
 */
package com.welrerio.haier.refrigerator.domain.control;

import java.io.Serializable;

public class IconDomain implements Serializable {

    public int icon;
    public int textColor_f;  // first color
    public int textColor_s;  // second color

    public IconDomain(int icon, int textColor_f, int textColor_s) {
        super();
        this.icon = icon;
        this.textColor_f = textColor_f;
        this.textColor_s = textColor_s;
    }

    public IconDomain() {
        super();
    }

}
