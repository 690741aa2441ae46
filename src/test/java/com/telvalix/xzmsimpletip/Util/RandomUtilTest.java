/*
 * Checks RandomUtil.getRandomNum over an inclusive range: 300 draws from 0 to 2 must stay in range
 * and hit all three values, and the range 0 to 0 gives 0.
 */
package com.telvalix.xzmsimpletip.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class RandomUtilTest {

    @Test
    public void everyNumberFromStartToEndCanCome() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            int number = RandomUtil.getRandomNum(0, 2);
            assertTrue(String.valueOf(number), number >= 0 && number <= 2);
            seen.add(number);
        }
        assertEquals(3, seen.size());
        assertEquals(0, RandomUtil.getRandomNum(0, 0));
    }
}
