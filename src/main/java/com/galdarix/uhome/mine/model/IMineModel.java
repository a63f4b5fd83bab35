/*
 * Empty interface with no members; it declares no model operations.
 */
package com.galdarix.uhome.mine.model;

public interface IMineModel {
}
