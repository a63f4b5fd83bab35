package com.zalnolio.cchelper.config;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;

/**
 * Builds the protocol sub-messages that the signalling code sends, and holds the product type of
 * this SDK build.
 */
public class FileInfoFactory {

	/** Version written into the messages built without an explicit version. */
	private static final int VERSION = 2;

	public enum ProductType {
		B2B(1),
		SMRAT_SDK(2);

		private final int value;

		ProductType(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}

	/** The product this SDK runs as; chooses the XMPP resource and the company name. */
	public static ProductType productType = ProductType.SMRAT_SDK;

	/** One entry of a file list. */
	public static CChelperB2BProtocolData.File create(String path, boolean isFolder, long modifiedMillis,
			long size, String md5) {
		return CChelperB2BProtocolData.File.newBuilder()
				.setVersion(VERSION)
				.setName(path)
				.setDir(isFolder)
				.setModified(modifiedMillis)
				.setSize(size)
				.setMd5(md5)
				.build();
	}

	/**
	 * One block of a file upload: data is the (encrypted) block at position of a file of
	 * expectedSize bytes; over marks the last block.
	 */
	public static CChelperB2BProtocolData.FileContent createFileContent(String fileName, boolean over,
			String md5, long position, long expectedSize, int sequence, byte[] data) {
		return CChelperB2BProtocolData.FileContent.newBuilder()
				.setVersion(VERSION)
				.setName(fileName)
				.setMd5(md5)
				.setTotalSize(expectedSize)
				.setRemaining(expectedSize - position)
				.setSequence(sequence)
				.setData(ByteString.copyFrom(data))
				.setOver(over)
				.build();
	}

	public static CChelperB2BProtocolData.DesktopInfo createDesktopInfo(int version, int width, int height,
			int color) {
		return CChelperB2BProtocolData.DesktopInfo.newBuilder()
				.setVersion(version)
				.setWidth(width)
				.setHeight(height)
				.setColor(color)
				.build();
	}

	public static CChelperB2BProtocolData.DsGraphic createGraphic(int version, int startX, int startY,
			int width, int height, byte[] data, int length, int crc, boolean compress, int mode, int count,
			int color, int type, byte[] key, int seq) {
		return CChelperB2BProtocolData.DsGraphic.newBuilder()
				.setVersion(version)
				.setStartX(startX)
				.setStartY(startY)
				.setWidth(width)
				.setHeight(height)
				.setData(ByteString.copyFrom(data))
				.setLength(length)
				.setCrc(crc)
				.setCompress(compress)
				.setMode(mode)
				.setCount(count)
				.setColor(color)
				.setType(type)
				.setKey(ByteString.copyFrom(key))
				.setSeq(seq)
				.build();
	}

	public static CChelperB2BProtocolData.RSA createRsa(int version, String exponent, String modulus) {
		return CChelperB2BProtocolData.RSA.newBuilder()
				.setVersion(version)
				.setExponent(exponent)
				.setModulus(modulus)
				.build();
	}

	public static CChelperB2BProtocolData.SystemInfo createSystemInfo(Context context, int version,
			String deviceId) {
		return CChelperB2BProtocolData.SystemInfo.newBuilder()
				.setVersion(version)
				.setDeviceId(deviceId)
				.build();
	}

	/** The company; the third text has no field in the message (the only caller passes ""). */
	public static CChelperB2BProtocolData.Company createCompany(int version, String name, String reserved) {
		return CChelperB2BProtocolData.Company.newBuilder()
				.setVersion(version)
				.setName(name)
				.build();
	}

	public static CChelperB2BProtocolData.DepartmentInfo createDepartmentInfo(int version, int id, String name) {
		return CChelperB2BProtocolData.DepartmentInfo.newBuilder()
				.setVersion(version)
				.setId(id)
				.setName(name)
				.build();
	}

	/**
	 * The customer-service account; the second and fourth texts have no field in the message (the
	 * only caller passes "").
	 */
	public static CChelperB2BProtocolData.CustomerServiceInfo createCustomerServiceInfo(int version,
			String reserved1, String token, String reserved2, CChelperB2BProtocolData.DepartmentInfo department,
			CChelperB2BProtocolData.Company company) {
		return CChelperB2BProtocolData.CustomerServiceInfo.newBuilder()
				.setVersion(version)
				.setToken(token)
				.setDepartment(department)
				.setCompany(company)
				.build();
	}

	public static CChelperB2BProtocolData.PhoneInfo createPhoneInfo(int version, Context context, String deviceId,
			int platform) {
		return CChelperB2BProtocolData.PhoneInfo.newBuilder()
				.setVersion(version)
				.setDeviceId(deviceId)
				.setPlatform(platform)
				.build();
	}

	/**
	 * The login of a user; the four texts between phoneInfo and networkInfo have no field in the
	 * message (the only caller passes "").
	 */
	public static CChelperB2BProtocolData.UserLogin createUserLogin(int version, int userType, String userName,
			int customerServiceId, CChelperB2BProtocolData.CustomerServiceInfo customerService,
			CChelperB2BProtocolData.PhoneInfo phoneInfo, String reserved1, String reserved2, String reserved3,
			String reserved4, CChelperB2BProtocolData.NetworkInfo networkInfo, String deviceId, String appName) {
		CChelperB2BProtocolData.UserLogin.Builder builder = CChelperB2BProtocolData.UserLogin.newBuilder()
				.setVersion(version)
				.setProductType(productType.value())
				.setUserType(userType)
				.setUserName(userName)
				.setCustomerServiceId(customerServiceId)
				.setCustomerService(customerService)
				.setPhoneInfo(phoneInfo)
				.setDeviceId(deviceId)
				.setAppName(appName);
		if (networkInfo != null) {
			builder.setNetworkInfo(networkInfo);
		}
		return builder.build();
	}
}
