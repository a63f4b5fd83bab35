package com.smart.haier.zhenwei.utils;

import java.security.MessageDigest;

public class MD5Util {

  /**
   * Takes the raw bytes from the digest and formats them correct.
   *  byte[] to hex string.
   * @param bytes
   *          the raw bytes from the digest.
   * @return the formatted bytes.
   */
  private static String byteArrayToHexString(byte[] bytes) {
    StringBuffer result_string=new StringBuffer();
    for (int i=0; i<bytes.length; i++)
      result_string.append(byteToHexString(bytes[i]));
    return result_string.toString();
  }

  private static final String hexDigits[] = {"0", "1", "2", "3", "4", "5",
          "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

  /**
   * 把byte 转为字符串的bit
   *   byte to hex string.
   */
  private static String byteToHexString(byte b){
    int n = b;
    if (n<0)
      n = b + 256;
    int d1 = n / 16;
    int d2 = n % 16;
    return hexDigits[d1] + hexDigits[d2];
  }

  /**
   * MD5加密
   *   MD5 Encode.
   * @param ce
   *          the String to be encoded
   * @param charSetName
   *          the encode char set name
   * @return the encoded String.
   */
  public static String MD5Encode(String ce, String charSetName) {
    String resultString = null;
    try {
      resultString = new String(ce);
      MessageDigest md = MessageDigest.getInstance("MD5");
      if (null != charSetName && !"".equals(charSetName))
        resultString = byteArrayToHexString(md.digest(resultString.getBytes(charSetName)));
      else
        resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
    }
    catch (Exception exception) {
    }
    return resultString;
  }
}
