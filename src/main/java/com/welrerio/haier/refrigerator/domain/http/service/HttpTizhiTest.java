/*
 * Reply type adding a TizhiTests payload to HttpBase's fields, read and written through getData
 * and setData; toString prints only that payload.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.health.TizhiTests;

/**
 * 体质检测
 *
 */
public class HttpTizhiTest extends HttpBase {

	private TizhiTests data;

	public TizhiTests getData() {
		return data;
	}

	public void setData(TizhiTests data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HttpTizhiTest [data=" + data + "]";
	}

}
