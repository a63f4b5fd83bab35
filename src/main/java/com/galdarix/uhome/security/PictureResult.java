/*
 * Mutable holder for one page of picture results: page metadata plus a list of
 * DownloadPicturesDto, reachable both as public fields and through getters and setters.
 */
package com.galdarix.uhome.security;

import java.util.List;

public class PictureResult {
    public PageInfo pageInfo;
    public List<DownloadPicturesDto> pictures;

    public List<DownloadPicturesDto> getPictures() {
        return pictures;
    }

    public void setPictures(List<DownloadPicturesDto> pictures) {
        this.pictures = pictures;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
