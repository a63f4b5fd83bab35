package com.galdarix.fridge.utils;

/**
 * The F app's picture helpers (thumbnails, round corners); the main version's Util does the work.
 */
public class Util extends com.galdarix.uhome.common.util.Util {
}
