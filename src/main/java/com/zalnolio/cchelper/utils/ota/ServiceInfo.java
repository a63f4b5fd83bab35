/*
 * Parses an update server's JSON reply into result, url, md5, message and sdPath, and writes these
 * fields to a Parcel.
 */
package com.zalnolio.cchelper.utils.ota;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class ServiceInfo implements Parcelable {
	private String md5;
	private String message;
	private int result;
	private int sdPath;
	private String url;
	
	public int getSdPath() {
		return sdPath;
	}
	
	public void setSdPath(int value){
		sdPath = value;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		result = value;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String value) {
		url = value;
	}

	public void setMd5(String value) {
		this.md5 = value;
	}

	public String getMd5() {
		return md5;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}
	
	/**
	 * Parses a JSON response with the fields sd_path, md5, url, msg and result.
	 */
	public static ServiceInfo parse(String message) {
		// Returns null for a null or empty string, or for text that is not a JSON object. Missing
		// keys do not fail: they become 0 for ints and the empty string for strings, so a reply
		// without result reads as result 0.
		ServiceInfo info = null;
		if (!TextUtils.isEmpty(message)) {
			JSONObject object;
			try {
				object = new JSONObject(message);
				info = new ServiceInfo();
				info.setResult(object.optInt("result"));
				info.setMd5(object.optString("md5"));
				info.setUrl(object.optString("url"));
				info.setMessage(object.optString("msg"));
				info.setSdPath(object.optInt("sd_path"));
			} catch (Exception e) {
				e.printStackTrace();
				info = null;
			}
		}
		return info;
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is result, url, md5, message, sdPath, and anything that reads the parcel
		// must use the same order.
		dest.writeInt(result);
		dest.writeString(url);
		dest.writeString(md5);
		dest.writeString(message);
		dest.writeInt(sdPath);
	}

	public static Parcelable.Creator<ServiceInfo> CREATOR = new Parcelable.Creator<ServiceInfo>() {
		@Override
		public ServiceInfo createFromParcel(Parcel parcel) {
			ServiceInfo info = createServiceInfo(parcel);
			return info;
		}

		public ServiceInfo[] newServiceInfoArray(int size) {
			return new ServiceInfo[size];
		}

		@Override
		public ServiceInfo[] newArray(int size) {
			// Returns an array of the requested size with every slot null.
			ServiceInfo[] infos = newServiceInfoArray(size);
			return infos;
		}

		public ServiceInfo createServiceInfo(Parcel source) {
			return null;
		}
	};

}
