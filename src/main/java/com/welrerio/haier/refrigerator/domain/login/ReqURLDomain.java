/*
 * Serializable request body that wraps one inner Data object carrying a user id, fixed type and
 * name strings, and a file extension.
 */
package com.welrerio.haier.refrigerator.domain.login;

import java.io.Serializable;

public class ReqURLDomain implements Serializable {
	Data data = null;

	public ReqURLDomain(String userId, String ext) {
		data = new Data(userId, ext);
	}

	class Data implements Serializable {
		String userId = "";
		String type = "头像";
		String ext = ".jpg";
		String name = "请求";

		public Data(String userId, String ext) {
			this.userId = userId;
			// A null ext keeps the default ".jpg", so callers may pass null for the usual case.
			if (ext != null)
				this.ext = ext;
		}
	}

}
