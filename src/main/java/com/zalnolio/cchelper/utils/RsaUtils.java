/*
 * Creates RSA key pairs, exports a public key's modulus and exponent as Base64, and encrypts text
 * with a public key rebuilt from those two Base64 strings. encryptSegmented splits the UTF-8 bytes
 * into blocks small enough for PKCS#1 v1.5 padding, encrypts each one and joins the ciphertexts,
 * so the output length is a multiple of the key size in bytes.
 */
package com.zalnolio.cchelper.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;

public final class RsaUtils {
	
	/**
     * 生成密钥对
     * 
     * @throws NoSuchAlgorithmException
     */
    public static HashMap<String, Object> generateKeyPairMap(int keySize) throws NoSuchAlgorithmException {
        // The map keys are "public" and "private"; the values are typed Object, so callers must
        // cast to RSAPublicKey or RSAPrivateKey.
        HashMap<String, Object> keyMap = new HashMap<String, Object>();
        KeyPairGenerator pairgen = KeyPairGenerator.getInstance("RSA");
        pairgen.initialize(keySize);
        KeyPair keyPair = pairgen.generateKeyPair();
        RSAPublicKey rsaPublicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) keyPair.getPrivate();
        keyMap.put("public", rsaPublicKey);
        keyMap.put("private", rsaPrivateKey);
        return keyMap;
    }
    
    public static String getModulusBase64(RSAPublicKey publicKey) {
        // toByteArray is two's complement, so a modulus with its top bit set gets a leading zero
        // byte; encryptSegmented decodes with signum 1 and accepts either form.
        return Base64.encodeToString(publicKey.getModulus().toByteArray(), Base64.DEFAULT);
    }

    public static String getPublicExponentBase64(RSAPublicKey publicKey) {
        return Base64.encodeToString(publicKey.getPublicExponent().toByteArray(), Base64.DEFAULT);
    }
    
    /**
     * 用公钥分段加密
     * 
     * @param modulusBase64
     * @param publicExponentBase64
     * @param str
     * @return 密文，出错时为null
     */
    public static byte[] encryptSegmented(String modulusBase64, String publicExponentBase64, String str) {
        byte temp[] = null;
        try {
        	byte modulusbyte[] = null;
        	byte publicExponentbyte[] = null;
			modulusbyte = Base64.decode(modulusBase64, Base64.DEFAULT);
			publicExponentbyte = Base64.decode(publicExponentBase64, Base64.DEFAULT);
            // Signum 1 makes both values positive whatever their first byte is.
            BigInteger b1 = new BigInteger(1, modulusbyte);
            BigInteger b2 = new BigInteger(1, publicExponentbyte);
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(b1, b2);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding takes 11 bytes per block, so a 1024-bit key allows 128 - 11 =
            // 117 plaintext bytes per block.
            int blockSize = publicKey.getModulus().bitLength() / 8 - 11;

            byte[] data = str.getBytes("UTF-8");
            // Ceiling division: 250 bytes in 117-byte blocks is 2 full blocks plus a remainder, so
            // 3 blocks.
            int hostSize = data.length / blockSize;
            if (data.length % blockSize > 0) {
                hostSize++;
            }

            for (int i = 0; i < hostSize; i++) {
                int start = i * blockSize;
                // The last block stops at data.length; in the 250-byte example it covers bytes 234
                // to 250.
                int end = (i + 1) * blockSize > data.length ? data.length : (i + 1) * blockSize;
                byte[] buffer = Arrays.copyOfRange(data, start, end);
                byte[] doFinal = cipher.doFinal(buffer);
                // Each block's ciphertext is modulus-sized, so with a 1024-bit key the 3 blocks
                // join into 384 bytes.
                if (temp != null) {
                    byte[] bytes = new byte[temp.length + doFinal.length];
                    System.arraycopy(temp, 0, bytes, 0, temp.length);
                    System.arraycopy(doFinal, 0, bytes, temp.length, doFinal.length);
                    temp = bytes;
                } else {
                    temp = doFinal;
                }
            }
            // Empty input runs no blocks and returns null, the same value returned on failure.
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
