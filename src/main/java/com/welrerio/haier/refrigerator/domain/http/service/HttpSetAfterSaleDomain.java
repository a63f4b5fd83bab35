/*
 * Serializable request body pairing a user ID with after-sale service information. The
 * two-argument constructor is the only way to create one, since no no-argument constructor is
 * declared.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.device.AfterSaleDomain;

import java.io.Serializable;

/**
 * @ClassName: HttpSetAfterSaleDomain
 * @Description: 服务信息传输类
 */
public class HttpSetAfterSaleDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userId;
	public AfterSaleDomain serviceInfo;

	public HttpSetAfterSaleDomain(String userId, AfterSaleDomain serviceInfo) {
		super();
		this.userId = userId;
		this.serviceInfo = serviceInfo;
	}

}
