package com.galdarix.uhome.bbs.adpter;

/**
 * The picture grid of the photo picker. The post editors only declare a field of this type; they
 * show chosen pictures through ImageAdpter.
 */
public class ImgsAdapter {
}
