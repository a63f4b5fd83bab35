// Stand-in for the remote-assistance vendor's JNI library (libNativeRSAUtils, not in the tree and
// served by no registry). It encrypts with the server's RSA public key that RSAUtils_php loaded
// from the downloaded certificate; the key number the callers pass selects nothing here.
package com.zalnolio.cloudcc.utils;

import android.util.Base64;

import com.zalnolio.cchelper.utils.RSAUtils_php;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

public class NativeRSAUtils {

    /**
     * RSA/PKCS#1 encryption of the UTF-8 text in as many blocks as needed, Base64 encoded.
     * Throws IllegalStateException while no server key is loaded.
     */
    public static String native_encrypt(String text, int keyIndex) {
        PublicKey key = RSAUtils_php.getPublicKey();
        if (key == null) {
            throw new IllegalStateException("RSA public key not loaded");
        }
        try {
            byte[] plain = text.getBytes("UTF-8");
            int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8 - 11;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < plain.length; offset += blockSize) {
                out.write(cipher.doFinal(plain, offset, Math.min(blockSize, plain.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
