/*
 * Hashes a string's bytes with MD5 and returns the 16-byte digest as 32 lowercase hex characters,
 * or null if any exception occurs.
 */
package cn.com.oblenex.star.cloudtalk.general.utils;

import java.security.MessageDigest;

/**
 * MD5加密工具
 */

public class Md5Util {
    protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String md5(String s) {
        try {
            // Uses the platform default charset, so non-ASCII text hashes according to that
            // charset.
            byte[] strTemp = s.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, and the mask removes the sign extension of a negative
                // byte; byte 0xAB gives 'a' then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
        }

        return null;
    }

}
