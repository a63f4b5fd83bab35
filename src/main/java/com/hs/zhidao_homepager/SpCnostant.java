/*
 * Holds the preference key for the homepage-display flag.
 */
package com.hs.zhidao_homepager;

public class SpCnostant {

    public final static String IS_SHOW_ZHIDAO_INDEX = "isshowzhidaoindex";
}
