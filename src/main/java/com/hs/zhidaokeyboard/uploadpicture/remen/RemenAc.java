/*
 * Declares an empty public class with no fields or methods.
 */
package com.hs.zhidaokeyboard.uploadpicture.remen;

public class RemenAc {
}
