/*
 * Declares an empty class with no fields or methods.
 */
package com.hs.biz_life.bean;

public class ResponseBean {
}
