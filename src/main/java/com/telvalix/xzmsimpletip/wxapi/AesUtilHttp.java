/*
 * Encrypts and decrypts strings with Triple DES (DESede) and carries the ciphertext as Base64
 * text. It also makes an MD5 request signature. set3DesString takes UTF-8 bytes, encrypts them
 * with the 24-byte key from build3DesKey and Base64-encodes the result; get3DesString does the
 * reverse. Both return "" for empty input or on any failure. getSign hashes its inputs twice, with
 * signKey appended before the second hash.
 */
package com.telvalix.xzmsimpletip.wxapi;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Des加密解密
 */
public class AesUtilHttp {
    /**
     * Used both for the key spec and as the Cipher transformation. No mode or padding is named, so
     * the provider's defaults apply, and both ends must share them.
     */
    private final static String Algorithm = "DESede";//定义加密算法,可用DES,DESede,Blowfish
    private static final String signKey = "YOUR_SIGN_KEY";
    private static final String AesKey = "YOUR_3DES_KEY";

    /**
     * 对信息进行3DES加密
     *
     * @param desStr 待加密的内容
     * @return 返回加密后的结果
     */
    public static String set3DesString(final String desStr) {
        try {
            if (!TextUtils.isEmpty(desStr)) {
                // Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline,
                // so the text isn't a single line.
                return Base64.encodeToString(encryptMode(AesKey, desStr.getBytes("UTF-8")), Base64.DEFAULT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 对返回信息进行3DES解密
     *
     * @param desStr 待解密的内容
     * @return 返回解密后的结果
     */
    public static String get3DesString(final String desStr) {
        try {
            if (!TextUtils.isEmpty(desStr)) {
                // Base64.DEFAULT decoding accepts the line breaks that set3DesString writes.
                byte[] b = decryptMode(AesKey, Base64.decode(desStr, Base64.DEFAULT));
                return new String(b, "UTF-8");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 加密  DESede加密后的结果
     */
    private static byte[] encryptMode(String keyStr, byte[] src) {
        try {
            SecretKeySpec deskey = new SecretKeySpec(build3DesKey(keyStr), Algorithm);    //生成密钥
            Cipher c1 = Cipher.getInstance(Algorithm);  //创建加密对象
            c1.init(Cipher.ENCRYPT_MODE, deskey);         //初始化
            return c1.doFinal(src);                        //加密操作
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on failure. The callers then throw when given null and fall back to "".
        return null;
    }

    /**
     * 解密  DESede加密后的结果
     */
    private static byte[] decryptMode(String keyStr, byte[] src) {
        try {
            SecretKeySpec deskey = new SecretKeySpec(build3DesKey(keyStr), Algorithm);
            Cipher c1 = Cipher.getInstance(Algorithm);
            c1.init(Cipher.DECRYPT_MODE, deskey);
            return c1.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据字符串生成密钥字节数组
     *
     * @param keyStr 密钥字符串
     * @return
     * @throws UnsupportedEncodingException
     */
    private static byte[] build3DesKey(String keyStr)
            throws UnsupportedEncodingException {
        // DESede takes 24 bytes, three 8-byte DES keys. A shorter keyStr is zero-filled at the
        // end; for example, a 10-byte key leaves bytes 10 through 23 as 0. A longer one is cut to
        // its first 24 bytes.
        byte[] key = new byte[24];    //声明一个24位的字节数组，默认里面都是0
        byte[] temp = keyStr.getBytes("UTF-8");

        //执行数组拷贝
        if (key.length > temp.length) {
            //如果temp不够24位，则拷贝temp数组整个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            //如果temp大于24位，则拷贝temp数组24个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

    /**
     * 签名
     */
    public static String getSign(int packageId, String token, String encodestr) {
        // sign = MD5(MD5(packageId + token + encodestr) + signKey). For example, 7, "t" and "e"
        // hash "7te" first. A null token joins in as the text "null".
        String sign = packageId + token + encodestr;
        String signMd5 = strToMD5(sign);
        sign = signMd5 + signKey;
        return strToMD5(sign);
    }

    /**
     * string转md5
     */
    public static String strToMD5(String strs) {
        // Gives 32 lowercase hex characters; each byte is made 0..255, and values under 16 are
        // padded with a leading 0. A null strs yields "".
        String str = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strs.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            str = buf.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return str;
    }


}
