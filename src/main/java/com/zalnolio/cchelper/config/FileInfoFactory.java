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
}
