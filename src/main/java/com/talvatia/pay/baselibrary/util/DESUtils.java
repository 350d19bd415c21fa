/*
 * Encrypts and decrypts strings with DES under one fixed key, storing ciphertext as uppercase hex.
 * encryptDB turns the string into bytes with the platform default charset, encrypts them and
 * hex-encodes the result with byte2hex. decryptDB reverses this through hex2byte, decryption and a
 * default-charset String.
 */
package com.talvatia.pay.baselibrary.util;

import com.talvatia.pay.baselibrary.R;
import com.talvatia.pay.translate.I18nUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {

	// 密钥
	private final static String DB_KEY = "YOUR_DB_KEY_HERE";

	private final static String ALGORITHM = "DES";

	/**
	 * Null or empty input returns an empty string without decrypting; malformed hex or ciphertext
	 * surfaces as an exception to the caller.
	 */
	public final static String decryptDB(String value) throws Exception {
		if (value == null || value.length() < 1) {
			return "";
		}
		return new String(decryptDB(hex2byte(value.getBytes()), DB_KEY.getBytes()));
	}

	public final static String encryptDB(String value) throws Exception {
		if (value == null || value.length() < 1) {
			return "";
		}
		return byte2hex(encryptDB(value.getBytes(), DB_KEY.getBytes()));
	}

	private static byte[] encryptDB(byte[] src, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		// DESKeySpec uses only the first 8 bytes of the key and throws InvalidKeyException if
		// fewer are given.
		DESKeySpec dks = new DESKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
		return cipher.doFinal(src);
	}

	/**
	 * 内部解密方法
	 * 
	 * @param src 数据源
	 * @param key 密钥，长度至少8字节
	 * @return 返回解密后的原始数据
	 */
	private static byte[] decryptDB(byte[] src, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
		return cipher.doFinal(src);
	}


	public static byte[] hex2byte(byte[] b) {
		// Each byte needs two hex digits, so odd-length input is rejected with an
		// IllegalArgumentException carrying a localized message.
		if ((b.length % 2) != 0)
			throw new IllegalArgumentException(I18nUtils.getString(R.string.zhang_du_bu_shi_ou_shu));

		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			String item = new String(b, n, 2);
			// Integer.parseInt accepts upper or lower case, so "0A" and "0a" both give 10; a
			// non-hex pair throws NumberFormatException.
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}

	public static String byte2hex(byte[] b) {
		String hs = "";
		String stmp;
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF turns byte -1 into "ff" rather than a sign-extended value.
			// toHexString drops leading zeros, so byte 10 gives "a", which is padded to "0a"
			// below.
			stmp = (Integer.toHexString(b[n] & 0xFF));
			if (stmp.length() == 1)
				hs = hs + "0" + stmp;
			else
				hs = hs + stmp;
		}
		return hs.toUpperCase();
	}

	private static String getStr(String tempData) {
		String tempStr = tempData;
		int tempDataLen = tempData.length();
		if (tempDataLen < 8) {
			while (tempDataLen < 8) {
				tempStr = tempStr + "?";
				tempDataLen = tempStr.length();
			}
		}

		if (tempDataLen > 8) {
			while (tempDataLen > 8) {
				tempStr = tempStr.substring(0, 8);
				tempDataLen = tempStr.length();
			}
		}
		return tempStr;
	}
}
