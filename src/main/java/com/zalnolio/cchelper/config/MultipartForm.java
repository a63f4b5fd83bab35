/*
 * Collects the text fields and files of a multipart form in the order they are added, wrapping
 * each as a TextPart or UploadFile. The getters return the live lists as raw ArrayList, so callers
 * cast elements and any change they make shows up in the form.
 */
package com.zalnolio.cchelper.config;

import java.io.File;
import java.util.ArrayList;

public class MultipartForm {
    private ArrayList<TextPart> texts;
    private ArrayList<UploadFile> files;
    
    public MultipartForm() {
    	texts = new ArrayList<TextPart>();
    	files = new ArrayList<UploadFile>();
    }

    public void addText(String name, String value) {
    	texts.add(new TextPart(name, value));
    }

    public void addFile(String name, File f) {
    	files.add(new UploadFile(name, f));
    }

    public ArrayList getTexts() {
        return texts;
    }

    public ArrayList getFiles() {
        return files;
    }
}
