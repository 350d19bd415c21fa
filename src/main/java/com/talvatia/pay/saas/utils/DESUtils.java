/*
 * Encrypts and decrypts strings with single DES under the fixed KEY, carrying the ciphertext as
 * upper-case hexadecimal text. The public String methods turn text into bytes in the platform
 * default charset and run the private byte[] cipher methods. They then convert the result through
 * byte2hex or hex2byte. Decryption therefore round-trips only hex produced by encryptDB under the
 * same key and charset. Null or empty input short-circuits to an empty string.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
    /**
     * 密钥
     */
    private static final String KEY = "DES_KEY_PLACEHOLDER";
    private static final String ALGORITHM = "DES";

    /**
     * 解密
     *
     * @param data
     * @return
     * @throws Exception
     */
    public static final String decryptDB(String data) throws Exception {
        if (null == data || data.length() < 1) {
            return "";
        }
        // Odd-length or non-hex input fails in hex2byte before any cipher work. The decrypted
        // bytes are decoded with the platform default charset, matching the getBytes call in
        // encryptDB.
        return new String(decryptDB(hex2byte(data.getBytes()), KEY.getBytes()));
    }


    /**
     * 加密
     *
     * @param data
     * @return
     * @throws Exception
     */
    public static final String encryptDB(String data) throws Exception {
        if (null == data || data.length() < 1) {
            return "";
        }
        return byte2hex(encryptDB(data.getBytes(), KEY.getBytes()));
    }


    /**
     * 加密
     *
     * @param datasource 明文
     * @param key
     * @return
     * @throws Exception
     */
    private static byte[] encryptDB(byte[] datasource, byte[] key) throws Exception {
        // DES算法要求有一个可信任的随机数源
        SecureRandom random = new SecureRandom();

        // 从原始密匙数据创建一个SecretKey对象
        DESKeySpec desKey = new DESKeySpec(key);

        // 创建一个密匙工程，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if fewer are
        // given.
        SecretKey securekey = keyFactory.generateSecret(desKey);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, random);

        // 现在，获取数据并加密
        return cipher.doFinal(datasource);
    }

    /**
     * 解密
     *
     * @param src 密文
     * @param key
     * @return
     * @throws Exception
     */
    private static byte[] decryptDB(byte[] src, byte[] key) throws Exception {
        // DES算法要求有一个可信任的随机数源
        SecureRandom random = new SecureRandom();

        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(key);

        // 创建一个密匙工程，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(desKey);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);

        // 真正开始解密操作
        return cipher.doFinal(src);
    }


    /**
     * Reads pairs of ASCII hex digits in either case; for example, the bytes of "0AFF" give {0x0A,
     * (byte) 0xFF = -1}. Odd length throws IllegalArgumentException with a localised message, and
     * a non-hex pair throws NumberFormatException.
     */
    public static byte[] hex2byte(byte[] b) {
        if ((b.length % 2) != 0)
            throw new IllegalArgumentException(I18nUtils.getString(R.string.zhang_du_bu_shi_ou_shu));

        byte[] b2 = new byte[b.length / 2];

        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }

        return b2;
    }

    /**
     * Masks each byte with 0xFF so negative values print as two digits, pads single digits with a
     * leading zero, and upper-cases the result. For example, {10, -1} gives "0AFF".
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";

        for (int n = 0; n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0XFF));

            if (stmp.length() == 1) hs = hs + "0" + stmp;
            else hs = hs + stmp;
        }
        return hs.toUpperCase();
    }

    private static String getStr(String str) {
        int len = str.length();
        if (len < 8) {
            while (len < 8) {
                str += "?";
                len = str.length();
            }
        }
        if (len > 8) {
            while (len > 8) {
                str = str.substring(0, 8);
                len = str.length();
            }
        }
        return str;
    }

}
