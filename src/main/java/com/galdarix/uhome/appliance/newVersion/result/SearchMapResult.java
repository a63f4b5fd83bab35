package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 售点查询的返回
 */
public class SearchMapResult<T> {
}
