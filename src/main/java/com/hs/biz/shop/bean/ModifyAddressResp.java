/*
 * Declares no fields or methods, so an instance holds no data from a reply.
 */
package com.hs.biz.shop.bean;

public class ModifyAddressResp {

}
