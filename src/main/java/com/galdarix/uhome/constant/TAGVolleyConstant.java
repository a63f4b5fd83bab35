/*
 * Holds tag strings for requests; most values are the field name without its TAG_VOLLEY_ or TAG_
 * prefix. No field is final, so a tag can be reassigned and cannot be a switch case label.
 */
package com.galdarix.uhome.constant;

/**
 * 用于标识请求的tag
 *
 */
public class TAGVolleyConstant {
	
	/**
	 * Unlike the other tags, its value is DO_LOGIN, not LOGIN.
	 */
	public static String TAG_VOLLEY_LOGIN = "DO_LOGIN";
	/**获取优选列表*/
	public static String TAG_VOLLEY_GET_CHOICE_LIST = "GET_CHOICE_LIST";
	/**获取循环说列表*/
	public static String TAG_VOLLEY_GET_LOOP_LIST = "GET_LOOP_LIST";
	public static String TAG_VOLLEY_SEND_DEVICE = "SEND_DEVICE";
	/**获取点赞用户列表*/
	public static String TAG_VOLLEY_GET_LOOP_SUPPORT_USERS = "GET_LOOP_SUPPORT_USERS";
	/**搜索菜单列表*/
	public static String TAG_SEARCH_MENU = "SEARCH_MENU";
	/**添加消息*/
	public static String TAG_VOLLEY_ADD_MESSAGE = "ADD_MESSAGE";
	/**删除消息*/
	public static String TAG_VOLLEY_DEL_MESSAGE = "DEL_MESSAGE";
	/**查询消息列表*/
	public static String TAG_VOLLEY_QUERY_MESSAGE = "QUERY_MESSAGE";
	/**点赞*/
	public static String TAG_VOLLEY_SUPPORT_LOOP = "SUPPORT_LOOP";
	/**获取用户设备*/
	public static String TAG_VOLLEY_GET_USER_DEVICE = "GET_USER_DEVICE";
	/**取消关注*/
	public static String TAG_VOLLEY_CANCEL_ATTENTION = "CANCEL_ATTENTION";
}
