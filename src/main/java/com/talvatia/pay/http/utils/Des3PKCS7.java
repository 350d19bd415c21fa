/*
 * Encrypts and decrypts strings with Triple DES in ECB mode and PKCS7 padding, carrying the
 * ciphertext as Base64 text; the bytes of the key string form the key.
 */
package com.talvatia.pay.http.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des3PKCS7 {

    /**
     * Builds a cipher for the given mode; any failure, such as an unsupported algorithm or a wrong
     * key length, is printed and gives null.
     */
    private final static  Cipher  initCipher(int statue,String key) {
    	try {
    		SecretKeySpec mDesKeySpec = new SecretKeySpec(key.getBytes(), "DESede/ECB/PKCS7Padding");
    		Cipher mCipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
    		mCipher.init(statue, mDesKeySpec);
    		return mCipher;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    	
    }

    public static String encrypt(String  text,String key ) {
    	// Base64 output is stripped of carriage returns and line feeds so the result is one
    	// unbroken line.
    	return Base64.encodeToString(encrypt(initCipher(Cipher.ENCRYPT_MODE, key), text.getBytes()),Base64.DEFAULT).replaceAll("\r", "").replaceAll("\n", "");
    }

    private static  byte[] decrypt( byte[] encryptText ,String key ) throws Exception {
    	return initCipher(Cipher.DECRYPT_MODE,key).doFinal(encryptText);
    }

    public static String decrypt(String message,String key) throws Exception {
		// Reverses encrypt: Base64 is decoded first, then the bytes are decrypted and turned into
		// a string with the platform charset.
		byte[] bytesrc =decrypt(Base64.decode(message,Base64.DEFAULT), key);
		return new String(bytesrc);
    }
    /**
     * 加密input byte[]
     * 
     * @param cipherhandle
     * @param sourceBytes
     * @return 加密后的byte[]
     */

    public static byte[] encrypt(Cipher cipherhandle, byte[] sourceBytes){
    	try {
    		return cipherhandle.doFinal(sourceBytes);
		} catch (Exception e) {
			e.printStackTrace();
			return null;}
    }
    
    public static void test(){
    	try {
			main(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    /**
     * 测试主方法
     * 
     * @param args
     *            main方法的输入参数
     * @throws Exception 
     */

    public static void main(String[] args) throws Exception {
    }

}
