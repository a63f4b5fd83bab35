/*
 * Response body with a single is_ok flag, shared by two request types.
 */
package com.hs.biz_zhidao_home_3.bean;

public class GetResurgenceState {
	public boolean is_ok;
}
