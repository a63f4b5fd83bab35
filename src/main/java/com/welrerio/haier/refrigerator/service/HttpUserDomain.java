/*
 * Reply type adding a private Users payload to HttpBaseDomain's retCode and retInfo fields.
 */
package com.welrerio.haier.refrigerator.service;

import com.welrerio.haier.refrigerator.domain.health.Users;

public class HttpUserDomain extends HttpBaseDomain {
	private Users data;

}
