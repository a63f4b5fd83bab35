// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem): one picked image, told apart by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path != null ? path.equalsIgnoreCase(item.path) : item.path == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path != null ? path.toLowerCase().hashCode() : 0;
    }
}
