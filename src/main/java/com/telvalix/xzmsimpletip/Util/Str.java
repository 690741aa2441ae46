/*
 * Converts between byte arrays and hex strings, lowercase on output and either case on input.
 */
package com.telvalix.xzmsimpletip.Util;

/**
 * 函数
 */

public class Str {

    /**
     * 将字节数组转换为16进制字符串
     *
     * @param b 字节数组
     * @return 16进制字符串
     */
    public static String bytes2HexString(byte[] b) {
        StringBuilder ret = new StringBuilder("");
        // A null or empty array returns null, not "".
        if (b != null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                String hex = Integer.toHexString(b[i] & 0xFF);
                // Pads one-digit values; 0x0F gives "f", which becomes "0f".
                if (hex.length() < 2) {
                    ret.append(0);
                }
                ret.append(hex);
            }
            return ret.toString();
        }
        return null;
    }

    /**
     * 获取字节Hex数组
     */
    public static byte[] getHexBytes(String message) {
        if (message == null || message.equals("")) {
            return null;
        }
        // Upper-casing lets lowercase digits match the table in charToByte. len rounds down, so
        // "a1f" yields one byte and the trailing f is ignored.
        String upper = message.toUpperCase();
        int len = upper.length() / 2;
        char[] chars = upper.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // The first char gives the high nibble and the second the low one. For "A1": 10<<4 | 1
            // = 161, stored as byte -95.
            int c = charToByte(chars[pos]) << 4 | charToByte(chars[pos + 1]);
            bytes[i] = (byte) c;
        }
        return bytes;
    }


    /**
     * get byte
     */
    private static byte charToByte(char c) {
        // Returns the char's index in the table; a non-hex char gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

}
