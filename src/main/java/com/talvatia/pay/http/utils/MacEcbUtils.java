/*
 * Computes a MAC over a string: the encoded bytes are zero-padded to 8-byte blocks and folded
 * together by XOR, the 8-byte result is turned into 16 hex characters, and those characters are
 * split into two halves that pass through two rounds of Triple DES via DesUtils.trides_crypt with
 * an XOR between them. The two getMac overloads differ only in the charset used to encode the
 * data. The XOR and hex helpers are public and also serve this chain.
 */
package com.talvatia.pay.http.utils;

import java.io.UnsupportedEncodingException;

/**
 *
 *         desc : 迈策算法
 */
public class MacEcbUtils {
    private final static String TAG = "MacEcbUtils";

    /**
     * Prints the MAC of a sample request string as a manual check.
     */
    public static void main(String[] args) {
        String data123="term_version=BZ4.6_BCM&mchnt_cd=0002230F0561752&reserved_fy_term_id=00000012&masterKeySsn=00849476I6QV80174235";
        String mac = getMac("YOUR_MAC_KEY_HEX", data123);
        System.out.println(mac);
    }
    /**
     *MAC
     *
     */
    public static String getMac(String key, String data) {
        // The key string goes through BytesUtil.hexString2Bytes and becomes the triple-DES key,
        // which trides_crypt needs as 16 bytes or at least 24.
        byte[] setKey = BytesUtil.hexString2Bytes(key);
        byte[] dataBytes = null;
        try {
            dataBytes = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        int len = dataBytes.length;
        // Pads up to the next multiple of 8; e.g. 20 bytes gives mod 4, so 4 zero bytes and a
        // 24-byte buffer. Empty data gives a zero-length buffer, and copying the first block below
        // throws.
        int mod = len % 8;
        int mochange = 0;;
        if(mod!=0)
            mochange = 8-mod;
        int newlen = len+mochange;//做变换后的数据长度

        byte[] change = new byte[newlen];//newlen为最后的数据变换的长度
        System.arraycopy(dataBytes, 0, change, 0, dataBytes.length);

        byte[] xan = new byte[8];
        System.arraycopy(change, 0, xan, 0, 8);

        int k=8;
        // XORs every later block into the first; with 24 bytes the loop runs for i = 1 and 2,
        // folding in offsets 8 and 16.
        for(int i=1;i<newlen/8;i++){
            byte[] temp = new byte[8];
            System.arraycopy(change, k, temp, 0, 8);
            xan = bytesXOR(xan,temp);
            k = k+8;
        }
        String s = bytesToHexString(xan);
        // The hex text, not the raw bytes, feeds the next step: 8 bytes become 16 ASCII
        // characters, split into M1 and M2 of 8 bytes each.
        byte[] middleMac = s.getBytes();
        byte[] mac1 = new byte[8];
        System.arraycopy(middleMac, 0, mac1, 0, 8);

        byte[] mac2 = new byte[8];
        System.arraycopy(middleMac, 8, mac2, 0, 8);

        byte[] enc8 = DesUtils.trides_crypt(mac1, setKey);// D（key，M1）
        byte[] xor2 = bytesXOR(enc8, mac2);// Xor（D（key，M1），M2）
        // If either encryption fails it returns null, bytesXOR then returns null, and the chain
        // ends with bytesToHexString giving an empty string.
        byte[] yueding= DesUtils.trides_crypt(xor2, setKey);//D（key，Xor（）Xor（），M2））

        return new String(bytesToHexString(yueding));
    }

    public static String getMac(String key, String data, String charactertype) {
        byte[] setKey = BytesUtil.hexString2Bytes(key);
        byte[] dataBytes = null;
        try {
            // An unknown charset name is printed and leaves dataBytes null, so reading its length
            // next throws.
            dataBytes = data.getBytes(charactertype);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int len = dataBytes.length;
        int mod = len % 8;
        int mochange = 0;;
        if(mod!=0)
            mochange = 8-mod;
        int newlen = len+mochange;//做变换后的数据长度

        byte[] change = new byte[newlen];//newlen为最后的数据变换的长度
        System.arraycopy(dataBytes, 0, change, 0, dataBytes.length);

        byte[] xan = new byte[8];
        System.arraycopy(change, 0, xan, 0, 8);

        int k=8;
        for(int i=1;i<newlen/8;i++){
            byte[] temp = new byte[8];
            System.arraycopy(change, k, temp, 0, 8);
            xan = bytesXOR(xan,temp);
            k = k+8;
        }
        String s = bytesToHexString(xan);
        byte[] middleMac = s.getBytes();
        byte[] mac1 = new byte[8];
        System.arraycopy(middleMac, 0, mac1, 0, 8);

        byte[] mac2 = new byte[8];
        System.arraycopy(middleMac, 8, mac2, 0, 8);

        byte[] enc8 = DesUtils.trides_crypt(mac1, setKey);// D（key，M1）
        byte[] xor2 = bytesXOR(enc8, mac2);// Xor（D（key，M1），M2）
        byte[] yueding= DesUtils.trides_crypt(xor2, setKey);//D（key，Xor（）Xor（），M2））

        return new String(bytesToHexString(yueding));
    }
    
    /**
     * 两个byte数组异或
     *
     * @param bytes1
     * @param bytes2
     * @return
     */
    public static byte[] bytesXOR(byte[] bytes1, byte[] bytes2) {
        // Null or unequal-length inputs give null rather than a partial result.
        if ((bytes1 == null) || (bytes2 == null) || (bytes1.length != bytes2.length)) {
            return null;
        }

        byte[] bytesXOR = new byte[bytes1.length];

        for (int i = 0; i < bytesXOR.length; i++) {
            bytesXOR[i] = byteXOR(bytes1[i], bytes2[i]);
        }

        return bytesXOR;
    }

    /**
     * @param bytes
     * @return
     */
    public static final String bytesToHexString(byte[] bytes) {
        if(bytes==null){
            return "";
        }
        // The initial capacity is only a hint; the buffer grows to two characters per byte.
        StringBuffer buf = new StringBuffer(bytes.length);

        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            // Single-digit values get a leading zero, so 0x0A becomes "0A" and every byte yields
            // exactly two uppercase hex digits.
            if (hex.length() < 2) {
                buf.append(0);
            }
            buf.append(hex.toUpperCase());
        }

        return buf.toString();
    }
    /**
     * 两个byte异或
     *
     * @param byte1
     * @param byte2
     * @return
     */
    public static byte byteXOR(byte byte1, byte byte2) {
        // Masking with 0xFF works on unsigned values before the cast back to byte.
        byte xor = (byte) ((byte1 & 0xFF) ^ (byte2 & 0xFF));

        return xor;
    }

}
