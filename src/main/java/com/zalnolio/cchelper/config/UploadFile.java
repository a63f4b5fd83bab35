/*
 * Pairs a form field name with the File to send under it, both fixed at construction, as stored by
 * MultipartForm.addFile.
 */
package com.zalnolio.cchelper.config;

import java.io.File;

public class UploadFile {
	private String name;
	private File file;
	public String getName() {
		return name;
	}
	public File getFile() {
		return file;
	}
	public UploadFile(String name, File file) {
		super();
		this.name = name;
		this.file = file;
	}
}
