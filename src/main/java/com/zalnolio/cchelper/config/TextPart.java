package com.zalnolio.cchelper.config;

/**
 * One text field of a MultipartForm.
 */
public class TextPart {

	private final String name;
	private final String value;

	public TextPart(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
