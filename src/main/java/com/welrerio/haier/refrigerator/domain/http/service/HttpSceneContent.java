package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.health.SceneContent;

/**
 * The reply of one scene's content.
 */
public class HttpSceneContent extends HttpBase{

	public SceneContent data;

	public SceneContent getData() {
		return data;
	}
}
