/*
 * Scene list reply: HttpBase supplies the retCode that DataService.loadScenes checks, and getData
 * returns the Sections payload.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.health.Sections;

public class HttpSceneListDomain extends HttpBase {

	private Sections data;

	public Sections getData() {
		return data;
	}

	public void setData(Sections data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HttpSceneListDomain [data=" + data + "]";
	}

}
