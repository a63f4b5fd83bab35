/*
 * Serializable payload carrying food content together with a device mac and a type string. The
 * empty constructor leaves all three fields null for filling one by one, while the other sets all
 * three at once.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

/**
 * @ClassName: HttpUploadFoodDomain
 * @Description: 上传食物info
 */
public class HttpUploadFoodDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public String content;
	public String mac;
	public String type;

	public HttpUploadFoodDomain() {
		super();
	}

	public HttpUploadFoodDomain(String content, String mac, String type) {
		super();
		this.content = content;
		this.mac = mac;
		this.type = type;
	}

	@Override
	public String toString() {
		return "HttpUploadFoodDomain [content=" + content + ", mac=" + mac
				+ ", type=" + type + "]";
	}

}
