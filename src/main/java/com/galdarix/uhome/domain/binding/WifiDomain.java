/*
 * Describes one Wi-Fi network: its SSID, password, frequency, capabilities, signal, whether a
 * password is needed, its ScanResult, and the isOther flag. It can be passed in a Parcel or
 * through Java serialization. The constructors fill different subsets of fields. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.galdarix.uhome.domain.binding;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WifiDomain implements Parcelable, Serializable {
	public String ssid;
	public String passwd;
	public String frequency;
	public String capabilities;
	public int signal;
	public boolean needPWD;
	public ScanResult scanResult;
	/**
	 * Starts true for every public constructor; only the Parcel constructor replaces it, with the
	 * value that was sent.
	 */
	public boolean isOther = true;

	/**
	 * Only this constructor sets ssid and passwd to empty strings; the other public constructors
	 * leave passwd null.
	 */
	public WifiDomain() {
		ssid = "";
		passwd = "";
	}

	public WifiDomain(String ssid, int signal, ScanResult result, boolean needPWD) {
		this.ssid = ssid;
		this.signal = signal;
		this.needPWD = needPWD;
		scanResult = result;
	}

	public WifiDomain(String ssid, String frequency, int signal, ScanResult result, boolean needPWD) {
		this.ssid = ssid;
		this.frequency = frequency;
		this.signal = signal;
		this.needPWD = needPWD;
		scanResult = result;
	}

	public WifiDomain(String ssid, String frequency, int signal, ScanResult result, boolean needPWD, String capabilities) {
		this.ssid = ssid;
		this.frequency = frequency;
		this.capabilities = capabilities;
		this.signal = signal;
		this.needPWD = needPWD;
		scanResult = result;
	}

	@Override
	public String toString() {
		// needPWD prints as 1 or 0, and frequency, capabilities, scanResult and isOther are left
		// out.
		return "WifiDomain [name=" + ssid + ", passwd=" + passwd + ", signal=" + signal + ", needPWD=" + (needPWD ? 1 : 0) + "]";
	}

	protected WifiDomain(Parcel in) {
		ssid = in.readString();
		passwd = in.readString();
		frequency = in.readString();
		capabilities = in.readString();
		signal = in.readInt();
		// Each boolean travels as one byte, and any nonzero byte reads back as true.
		needPWD = in.readByte() != 0;
		// ScanResult's class loader is needed to unmarshal the nested parcelable, and a null
		// written by writeToParcel reads back as null.
		scanResult = in.readParcelable(ScanResult.class.getClassLoader());
		isOther = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		// Returning 0 means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor field by field, so adding a field
		// means changing both.
		dest.writeString(ssid);
		dest.writeString(passwd);
		dest.writeString(frequency);
		dest.writeString(capabilities);
		dest.writeInt(signal);
		dest.writeByte((byte) (needPWD ? 1 : 0));
		dest.writeParcelable(scanResult, flags);
		dest.writeByte((byte) (isOther ? 1 : 0));
	}

	public static final Creator<WifiDomain> CREATOR = new Creator<WifiDomain>() {
		@Override
		public WifiDomain createFromParcel(Parcel in) {
			return new WifiDomain(in);
		}

		@Override
		public WifiDomain[] newArray(int size) {
			return new WifiDomain[size];
		}
	};
}
