package com.galdarix.uhome.common.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for the password kept on the device: the cipher text is stored as Base64. The key's first
 * eight bytes are used. Decrypting with another key than the one used to encrypt throws.
 */
public class DES {

	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	private static SecretKey key(String key) throws Exception {
		return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
	}

	public static String encryptDES(String encryptString, String encryptKey) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key(encryptKey));
		byte[] encryptedData = cipher.doFinal(encryptString.getBytes("UTF-8"));
		return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
	}

	public static String decryptDES(String decryptString, String decryptKey) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key(decryptKey));
		byte[] decryptedData = cipher.doFinal(Base64.decode(decryptString, Base64.NO_WRAP));
		return new String(decryptedData, "UTF-8");
	}
}
