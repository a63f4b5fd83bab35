package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean;

import java.util.List;

/**
 * Answer of the inner-camera file list query: the files with their ids and creation times.
 */
public class ImageDownloadBean {
    private FileListBean fileList;

    public FileListBean getFileList() {
        return fileList;
    }

    public static class FileListBean {
        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean {
            private long fileId;
            private String createTime;

            public long getFileId() {
                return fileId;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
