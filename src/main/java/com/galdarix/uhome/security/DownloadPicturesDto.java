package com.galdarix.uhome.security;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.Serializable;

/**
 * One camera picture; pictureData holds the picture as Base64 text.
 */
public class DownloadPicturesDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cameraId;
	private String pictureName;
	private String createTime;
	private String pictureData;

	public String getCameraId() {
		return cameraId;
	}

	public void setCameraId(String cameraId) {
		this.cameraId = cameraId;
	}

	public String getPictureName() {
		return pictureName;
	}

	public void setPictureName(String pictureName) {
		this.pictureName = pictureName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPictureData() {
		return pictureData;
	}

	public void setPictureData(String pictureData) {
		this.pictureData = pictureData;
	}

	/** The picture decoded from pictureData, or null when there is none or it is no picture. */
	public Bitmap getPicture() {
		if (pictureData == null) {
			return null;
		}
		try {
			byte[] bytes = Base64.decode(pictureData, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
