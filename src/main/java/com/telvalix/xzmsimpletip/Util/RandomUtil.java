/*
 * Random values, each call creating its own java.util.Random.
 */
package com.telvalix.xzmsimpletip.Util;

import java.util.Random;

public class RandomUtil {
    public static int getRandomNum(int start, int end) {
        Random rand = new Random();
        // Both ends are inclusive. For start 3 and end 5, nextInt(3) gives 0..2, and adding 3
        // gives 3..5. end below start makes nextInt throw IllegalArgumentException.
        return rand.nextInt(end - start + 1) + start;
    }

    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 62 is the length of str: 26 lowercase, 26 uppercase and 10 digits.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
