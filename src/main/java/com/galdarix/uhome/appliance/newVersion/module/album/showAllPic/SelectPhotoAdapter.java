package com.galdarix.uhome.appliance.newVersion.module.album.showAllPic;

/**
 * The photos of the album picker. Each entry is one local picture.
 */
public class SelectPhotoAdapter {

    /**
     * One picture of the picker; url is its local file path.
     */
    public static class SelectPhotoEntity {
        public String url;
    }
}
