package com.zalnolio.cchelper.config;

public class RoleConfig {

	/** The side this SDK plays in a session. */
	public enum Role {
		CONTROLLED
	}
}
