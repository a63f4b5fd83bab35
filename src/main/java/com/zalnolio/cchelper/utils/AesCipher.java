/*
 * Encrypts and decrypts byte arrays with AES in CBC mode without padding, using the bytes of a
 * settable key string. encrypt fills the input with zero bytes up to a whole number of blocks.
 * decrypt returns that padded length unchanged, so callers receive any trailing zero bytes.
 */
package com.zalnolio.cchelper.utils;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("TrulyRandom")
public class AesCipher {
	private String key = "YOUR_AES_KEY_16B";

	private byte[] iv = null;

	public void resetKey() {
		this.key = "YOUR_AES_KEY_16B";
	}

	public void setKey(String key) {
		this.key = key;
	}

	@SuppressLint("TrulyRandom")		
	public byte[] encrypt(byte[] x) {

		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

			byte[] xBytes = x;
			int blocksize = cipher.getBlockSize();
			// A fresh block-sized array is built on each call, and decrypt builds it the same way,
			// so decrypt uses the same IV that encrypt used.
			iv = new byte[blocksize];
			int offset = xBytes.length;

			// NoPadding: zero-pad the input up to a whole number of blocks
			if (xBytes.length % blocksize != 0) {
				// Example: 20 bytes with 16-byte blocks gives 20 % 16 = 4, so offset becomes 20 +
				// 12 = 32.
				offset = offset + (blocksize - (xBytes.length % blocksize));
			}

			byte[] buf = new byte[offset];
			System.arraycopy(xBytes, 0, buf, 0, xBytes.length);
			xBytes = buf;

			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(),
					"AES"), new IvParameterSpec(iv));

			return cipher.doFinal(xBytes);

		} catch (Exception e) {

			System.out.println(e.toString());
		}
		// Any exception is printed and turns into a null result, including one for a key whose
		// byte length AES does not accept.
		return null;
	}

	public byte[] decrypt(byte[] x) {
		try {

			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

			int blocksize = cipher.getBlockSize();
			iv = new byte[blocksize];

			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(),
					"AES"), new IvParameterSpec(iv));
			return cipher.doFinal(x);

		} catch (Exception e) {

			System.out.println(e.toString());
		}
		return null;
	}

}
