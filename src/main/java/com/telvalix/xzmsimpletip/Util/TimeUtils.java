package com.telvalix.xzmsimpletip.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 生成唯一ID：毫秒时间戳加随机字符
     */
    public static String createID() {
        return System.currentTimeMillis() + RandomUtil.getRandomString(8);
    }

    /**
     * 当前日期，格式 yyyyMMdd
     */
    public static int getCurrentDateInt() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }
}
