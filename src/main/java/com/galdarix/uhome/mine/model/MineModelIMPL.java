/*
 * Empty class with no fields or methods of its own.
 */
package com.galdarix.uhome.mine.model;

public class MineModelIMPL {
}
