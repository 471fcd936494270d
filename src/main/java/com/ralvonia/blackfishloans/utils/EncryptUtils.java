/*
 * Computes MD5 digests and returns them as uppercase hex text. Every string or byte overload
 * funnels into hashTemplate, whose digest bytes are turned into hex by bytes2HexString. Null or
 * empty input yields null rather than a hash.
 */
package com.ralvonia.blackfishloans.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 使用Md5生成摘要
 */
public class EncryptUtils {

  /**
   * Uppercase hex digit table indexed by a 4-bit value from 0 to 15.
   */
  private static final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

  /*--- md5加密 ---*/

  public static String encryptMD5ToString(final String data) {
    // The string is turned into bytes with the platform's default charset before hashing.
    return encryptMD5ToString(data.getBytes());
  }

  public static String encryptMD5ToString(final String data, final String salt) {
    // The salt is appended after the data, and the joined string is hashed.
    return bytes2HexString(encryptMD5((data + salt).getBytes()));
  }

  public static String encryptMD5ToString(final byte[] data) {
    return bytes2HexString(encryptMD5(data));
  }

  public static byte[] encryptMD5(final byte[] data) {
    return hashTemplate(data, "MD5");
  }


  /*--- byte[] 与 十六进制字符串的转换 ---*/
  private static String bytes2HexString(final byte[] bytes) {
    if (bytes == null) return null;
    int len = bytes.length;
    if (len <= 0) return null;
    // Two hex characters per byte: a 16-byte MD5 digest becomes 32 characters.
    char[] ret = new char[len << 1];
    for (int i = 0, j = 0; i < len; i++) {
      // The byte is sign-extended to int, and masking with 0x0f keeps only its high nibble: byte
      // 0xAB yields 'A' here and 'B' next.
      ret[j++] = hexDigits[bytes[i] >>> 4 & 0x0f];
      ret[j++] = hexDigits[bytes[i] & 0x0f];
    }
    return new String(ret);
  }

  private static byte[] hashTemplate(final byte[] data, final String algorithm) {
    // Empty or null data returns null, and bytes2HexString then returns null too, so hashing ""
    // gives null.
    if (data == null || data.length <= 0) return null;
    try {
      MessageDigest md = MessageDigest.getInstance(algorithm);
      md.update(data);
      return md.digest();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return null;
  }

  //将十六进制字符解码成十进制
  private static int hex2Dec(char hex) {
    // Only '0'-'9' and uppercase 'A'-'F' map to 0..15; lowercase or any other character throws
    // IllegalArgumentException.
    if (hex >= '0' && hex <= '9') {
      return hex - '0';
    } else if (hex >= 'A' && hex <= 'F') {
      return hex - 'A' + 10;
    }else {
      throw new IllegalArgumentException();
    }
  }
}
