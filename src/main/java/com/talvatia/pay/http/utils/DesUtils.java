/*
 * Holds single DES and Triple DES routines in ECB mode with no cipher padding, plus a DES key
 * generator. The triple-DES pair pads input with zero bytes to a multiple of 8 and takes a 16- or
 * 24-byte key; the single-DES pair leaves length checks to the cipher. Each routine returns null
 * instead of throwing when the cipher work fails.
 */
package com.talvatia.pay.http.utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils {
	private static final String DES = "DES";

	// 使用/CBC/模式需要添加参数IvParameterSpec
	// 不使用此模式不需要
	private static final String CIPHER_ALGORITHM = "DES/ECB/NoPadding";// 默认的加密算法

	/**
	 * 加密
	 * 
	 * 
	 * @param src
	 *            byte[] 数据源
	 * @param key
	 *            byte[] 8字节密钥
	 * @return byte[]
	 */
	public static byte[] encrypt(byte[] src, byte[] key) {
		// DES算法要求有一个可信任的随机数源
		SecureRandom sr = new SecureRandom();

		// With NoPadding the source length must be a multiple of 8 and the key at least 8 bytes;
		// otherwise the cipher throws and the method returns null.
		try {
			// 从原始密匙数据创建DESKeySpec对象
			DESKeySpec dks = new DESKeySpec(key);

			// 创建一个密匙工厂，然后用它把DESKeySpec转换成
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
			SecretKey securekey = keyFactory.generateSecret(dks);

			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

			// 用密匙初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

			// 现在，获取数据并加密
			// 正式执行加密操作

			return cipher.doFinal(src);
		} catch (Exception e) {
			return null;
		}

	}

	public static byte[] trides_decrypt(byte[] decodeStuff, byte[] bk) {
		byte[] data = null;
		byte[] paddedData = null;
		byte[] encodedBytes = null;
		byte[] bDest24 = new byte[24];

		try {
			int stuffLength = decodeStuff.length;
			// Rounds the length up to the next multiple of 8; e.g. 13 bytes gives 13 + 8 - 5 = 16,
			// leaving three trailing zeros. Empty input gives 0 and no buffer, so the copy below
			// throws and null is returned.
			int stuffPadSize = (stuffLength % 8 == 0) ? stuffLength : stuffLength + 8 - (stuffLength % 8);
			paddedData = (stuffPadSize != 0) ? new byte[stuffPadSize] : null;

			for (int i = 0; i < stuffPadSize; i++)
				paddedData[i] = 0x00;

			System.arraycopy(decodeStuff, 0, paddedData, 0, decodeStuff.length);
			// A 16-byte key K1K2 is expanded to K1K2K1 for the 24-byte triple-DES key; any other
			// length has its first 24 bytes used, and a shorter key makes the copy throw.
			if (bk.length == 16) {
				System.arraycopy(bk, 0, bDest24, 0, bk.length);// bk在前16字节至bDest24在前16字节
				System.arraycopy(bk, 0, bDest24, 16, 8);// 把bk在前8字节至Dest24在后8字节
			} else {
				System.arraycopy(bk, 0, bDest24, 0, 24);// 直接复制
			}

			DESedeKeySpec dks = new DESedeKeySpec(bDest24);
			SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
			SecretKey desKey = skf.generateSecret(dks);
			Cipher descipher = Cipher.getInstance("DESede/ECB/NOPadding");
			descipher.init(Cipher.DECRYPT_MODE, desKey);

			data = paddedData;
			// Plaintext that was zero-padded by trides_crypt comes back with those zeros still
			// attached; the caller has to strip them.
			encodedBytes = descipher.doFinal(data);

			return encodedBytes;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static byte[] trides_crypt(byte[] encodeStuff, byte[] bk) {
		byte[] data = null;
		byte[] paddedData = null;
		int stuffPadSize;
		byte[] encodedBytes = null;
		byte[] bDest24 = new byte[24];

		try {
			int stuffLength = encodeStuff.length;
			// Same rounding as trides_decrypt, so the output length equals the padded length, e.g.
			// 20 bytes in, 24 out.
			stuffPadSize = (stuffLength % 8 == 0) ? stuffLength : stuffLength + 8 - (stuffLength % 8);
			paddedData = (stuffPadSize != 0) ? new byte[stuffPadSize] : null;

			for (int i = 0; i < stuffPadSize; i++)
				paddedData[i] = 0x00;

			System.arraycopy(encodeStuff, 0, paddedData, 0, encodeStuff.length);// 复制数据，不足8字节倍数的部分补0x00
			if (bk.length == 16) {
				System.arraycopy(bk, 0, bDest24, 0, bk.length);// bk在前16字节至bDest24在前16字节
				System.arraycopy(bk, 0, bDest24, 16, 8);// 把bk在前8字节至Dest24在后8字节
			} else {
				System.arraycopy(bk, 0, bDest24, 0, 24);// 直接复制
			}

			// The 24 key bytes are wrapped directly, without the DESedeKeySpec factory step taken
			// in trides_decrypt.
			SecretKeySpec deskey = new SecretKeySpec(bDest24, "DESede");
			Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");
			c1.init(Cipher.ENCRYPT_MODE, deskey);

			data = paddedData;
			encodedBytes = c1.doFinal(data);

			return (encodedBytes);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 生成密钥
	 * 
	 * @throws NoSuchAlgorithmException
	 * 
	 */
	public static byte[] initKey() throws NoSuchAlgorithmException {

		KeyGenerator kg = KeyGenerator.getInstance(DES);
		kg.init(new SecureRandom());

		// The encoded result is an 8-byte DES key suited to encrypt and decrypt.
		return kg.generateKey().getEncoded();

	}

	/**
	 * 解密
	 * 
	 * @param src
	 *            byte[] 数据源
	 * @param key
	 *            byte[] 8字节密钥
	 * @return byte[]
	 */
	public static byte[] decrypt(byte[] src, byte[] key) {
		// DES算法要求有一个可信任的随机数源
		SecureRandom random = new SecureRandom();

		// Mirror of encrypt with the same mode and key rules, so the source must be a whole number
		// of 8-byte blocks or null comes back.
		try {
			// 创建一个DESKeySpec对象
			DESKeySpec desKey = new DESKeySpec(key);

			// 创建一个密匙工厂
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);

			// 将DESKeySpec对象转换成SecretKey对象
			SecretKey securekey = keyFactory.generateSecret(desKey);

			// Cipher对象实际完成解密操作
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

			// 用密匙初始化Cipher对象
			cipher.init(Cipher.DECRYPT_MODE, securekey, random);

			// 真正开始解密操作

			return cipher.doFinal(src);
		} catch (Exception e) {
			return null;
		}
	}

}
