/*
 * Reads device and app details, returning "" when a read throws. It also clears the stored account
 * fields through DataUtil and turns strings or bytes into 32-character lowercase MD5 hex. getIMEI
 * gives back a random 16-character string, not a value read from the device.
 */
package com.telvalix.xzmsimpletip.Util;

import android.content.Context;
import android.os.Build;

import com.telvalix.xzmsimpletip.AD.MyApp;

import java.security.MessageDigest;

public class PhoneUtil {

    public static String getModel() {
        try {
            // The Build fields are static constants; the catch only ensures a String comes back.
            return Build.MODEL;
        } catch (Exception t) {
            t.printStackTrace();
            return "";
        }
    }

    public static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Exception t) {
            t.printStackTrace();
            return "";
        }
    }

    public static String getSystemVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception t) {
            t.printStackTrace();
            return "";
        }
    }

    public static String getAPPVersion() {
        try {
            String packName = MyApp.getContext().getPackageName();
            // versionName comes from the app's own PackageInfo; a lookup failure yields "".
            return MyApp.getContext().getPackageManager().getPackageInfo(packName, 0).versionName;
        } catch (Exception t) {
            t.printStackTrace();
            return "";
        }
    }


    /**
     * context is not used; each call returns a new RandomUtil 16-character letters-and-digits
     * string.
     */
    public static String getIMEI(Context context) {
        return RandomUtil.getRandomString(16);
    }

    /**
     * 注销账号后，清除手机上保存的账号信息
     */
    public static void DelIMEIOld(Context context) {
        // Sets user id, name and password to null and the registered and auto-login flags to
        // false. An exception part way leaves the earlier fields cleared.
        try {
            DataUtil.setUserID(context, null);
            DataUtil.setUserName(context, null);
            DataUtil.setPassword(context, null);
            DataUtil.setUserHasRegist(context, false);
            DataUtil.setAutoLogin(context, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MD5转换
     *
     * @param str
     * @return
     */
    public static String encryptionMD5(byte[] str) {
        MessageDigest md5 = null;
        StringBuffer mm = new StringBuffer();
        try {
            // 得到一个MD5转换器
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            // 开始转换
            md5.update(str);
            // 得到b[]
            byte[] b = md5.digest();
            // b[]转换为十六进制字符串
            for (int i = 0; i < b.length; i++) {
                // 0xFF & widens the signed byte to 0..255, so -1 becomes ff rather than ffffffff.
                if (Integer.toHexString(0xFF & b[i]).length() == 1) {
                    mm.append("0").append(Integer.toHexString(0xFF & b[i]));
                } else {
                    mm.append(Integer.toHexString(0xFF & b[i]));
                }
            }
            return mm.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mm.toString();
    }


    /**
     * Same 32-character lowercase hex MD5 as encryptionMD5, but of strs.getBytes() in the platform
     * default charset. Worked bytes: -3 gives 253, then "fd"; 5 gives "05". A null strs throws
     * inside the try, so the result is "".
     */
    public static String strToMD5_32(String strs) {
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


    /**
     * 截取32位MD5中间16位
     *
     * @param strs
     * @return
     */
    private static String strToMD5_16(String strs) {
        // Keeps hex characters 8 through 23, which are digest bytes 4 through 11.
        String str = strToMD5_32(strs);
        return str.substring(8, 24);
    }
}
