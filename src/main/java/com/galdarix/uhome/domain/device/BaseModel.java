/*
 * Base for device models: each is Serializable, and toJson writes the runtime subclass's fields as
 * JSON with a fresh Gson.
 */
package com.galdarix.uhome.domain.device;

import com.google.gson.Gson;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

	private static final long serialVersionUID = 893815873172516926L;

	public String toJson() {
		return (new Gson()).toJson(this);

	}

}
