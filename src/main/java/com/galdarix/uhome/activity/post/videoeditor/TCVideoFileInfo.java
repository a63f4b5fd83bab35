package com.galdarix.uhome.activity.post.videoeditor;

import java.io.Serializable;

/**
 * A video chosen for a post: its file and its length in milliseconds (0 when not yet known).
 */
public class TCVideoFileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String filePath;
    private long duration;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDuration() {
        return duration;
    }
}
