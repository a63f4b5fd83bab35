package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Reads the server's RSA public key (files/cc_rsa_public.cert, fetched by RsaCertInitThread) and
 * decrypts what the server encrypted with its private key.
 */
public class RSAUtils_php {

	private static final String CERT_FILE = "cc_rsa_public.cert";

	private static volatile PublicKey publicKey;

	/** Loads the key file: a PEM public key or a PEM/DER certificate. */
	public static void initRSAPublicKey(Context context) {
		try {
			byte[] content = readFile(new File(context.getFilesDir(), CERT_FILE));
			String text = new String(content, "UTF-8");
			if (text.contains("BEGIN PUBLIC KEY")) {
				String base64 = text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
				publicKey = KeyFactory.getInstance("RSA")
						.generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
			} else {
				publicKey = CertificateFactory.getInstance("X.509")
						.generateCertificate(new ByteArrayInputStream(content)).getPublicKey();
			}
		} catch (IOException e) {
			Logger.e("initRSAPublicKey " + e.getMessage());
		} catch (GeneralSecurityException e) {
			Logger.e("initRSAPublicKey " + e.getMessage());
		}
	}

	/** The loaded server key, null before initRSAPublicKey succeeded. */
	public static PublicKey getPublicKey() {
		return publicKey;
	}

	/** Base64 text in, decrypted UTF-8 text out; the cipher text may span several RSA blocks. */
	public static String decryptDataUsePublicKey(String data) throws Exception {
		PublicKey key = publicKey;
		if (key == null) {
			throw new IllegalStateException("RSA public key not loaded");
		}
		byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
		int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int offset = 0; offset < encrypted.length; offset += blockSize) {
			out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
		}
		return out.toString("UTF-8");
	}

	private static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
