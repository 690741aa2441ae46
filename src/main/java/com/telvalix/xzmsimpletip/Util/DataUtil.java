/*
 * Keeps the app's settings and login data as named values in the private SharedPreferences file
 * DataUtil_1, through paired static setters and getters, plus a few static fields for what is
 * currently displayed. Each setter opens an editor, writes one key and commits synchronously, so
 * the value is on disk when the call returns. Each getter reads that key and returns a fixed
 * default when it was never written. Stored key strings do not always match method names, so a key
 * must stay unchanged for saved values to be read back.
 */
package com.telvalix.xzmsimpletip.Util;

import android.content.Context;

import com.brabevel.yyhttplibrary.Bean.AppInfoBean;
import com.telvalix.xzmsimpletip.MarqueeView.HandTipEnum;
import com.telvalix.xzmsimpletip.wxapi.AesUtilHttp;

import java.util.Locale;

/**
 * nowTitle, nowDetail, mMarquee and nowNoicBean are held only in memory and shared by all callers;
 * the strings start empty, the other two start null, and none is persisted.
 */
public class DataUtil {

    //当前显示内容
    public static String nowTitle = "";
    public static String nowDetail = "";
    //当前显示效果
    public static HandTipEnum mMarquee;
    //提醒内容
    public static AppInfoBean nowNoicBean;


    //是否第一次打开
    public static void setFisrt(Context context, boolean isfisrt) {
        // commit blocks the calling thread until the write finishes and returns a success flag
        // that this code does not check.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrt", isfisrt).commit();
    }
    public static boolean getFisrt(Context context) {
        // true until setFisrt(false) is written, so a fresh install counts as a first launch.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrt",true);
    }
   //文字颜色
    public static void setReadColor(Context context, int color) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadColor", color).commit();
    }
    public static int getReadColor(Context context) {
        // Returns 0 when no colour was ever saved.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadColor",0);
    }
    //文字数量
    public static void setReadSeed(Context context, int seed) {
        // Stored under setReadSeed00, not setReadSeed; the getter returns 5 until a value is
        // saved.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadSeed00", seed).commit();
    }
    public static int getReadSeed(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadSeed00",5);
    }
  //文字大小
    public static void setReadSize(Context context, int size) {
        // Stored under setReadSize00; getReadSize returns 15 until a value is saved.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadSize00", size).commit();
    }
    public static int getReadSize(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadSize00",15);
    }
    //用户是否注册
    public static void setUserHasRegist(Context context, boolean haveRegist) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setUserHasRegist", haveRegist).commit();
    }
    public static boolean getUserHasRegist(Context context) {
        // false until a registration is recorded.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setUserHasRegist", false);
    }
    //保存用户名
    public static void setUserName(Context context, String userName) {
        // Plain text, stored as given; only the password is transformed before storage.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("UserName", userName).commit();
    }
    public static String getUserName(Context context) {
        // null when no name was saved, so callers must check before use.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("UserName", null);
    }
    //保存密码（加密保存）
    public static void setPassword(Context context, String password) {
        // A null password is stored as null, which removes the key; otherwise the text passes
        // through AesUtilHttp.set3DesString before storage.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("PassWord", password == null ? null : AesUtilHttp.set3DesString(password)).commit();
    }
    public static String getPassword(Context context) {
        String password = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("PassWord", null);
        // Reverses set3DesString on the stored text; a missing key gives null without calling it.
        return password == null ? null : AesUtilHttp.get3DesString(password);
    }
    //按键声音
    public static void setKeySound(Context context, boolean keySound) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("KeySound", keySound).commit();
    }
    public static boolean getKeySound(Context context) {
        // Key sound and key vibration both default to on; ClickUtils reads them on each click.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("KeySound",true);
    }
    //按键震动
    public static void setKeyVibrate(Context context, boolean keyVibrate) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("KeyVibrate", keyVibrate).commit();
    }
    public static boolean getKeyVibrate(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("KeyVibrate",true);
    }
    //新跳转 类型
    public static void setJumpDev(Context context, String info) {
        // As with every string setter here, passing null removes the key, so the getter then
        // returns its default, here rgb.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setJumpDev", info).commit();
    }
    public static String getJumpDev(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setJumpDev", "rgb");
    }

    //自动登录
    public static void setAutoLogin(Context context, boolean hasLogin) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoLogin", hasLogin).commit();
    }
    public static boolean getAutoLogin(Context context) {
        // Auto login is off by default.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoLogin", false);
    }
    //保存文件备注
    public static void setFileNote(Context context, String fileNote) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setFileNote", fileNote).commit();
    }
    public static String getFileNote(Context context) {
        // Returns an empty string, not null, when no note was saved.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setFileNote", "");
    }
    //文本类型
    public static void setTanTextVluae(Context context,String name) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanTextVluae", name).commit();
    }
    public static String getTanTextVluae(Context context) {
        // Defaults to LED.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanTextVluae", "LED");
    }
    public static void setFisrtTip(Context context, boolean isfisrt) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtTip", isfisrt).commit();
    }
    public static boolean getFisrtTip(Context context) {
        // true until set, like getFisrt but under its own key.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtTip",true);
    }
    public static void setPermission(Context context, boolean permission) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setPermission", permission).commit();
    }
    public static boolean getPermission(Context context) {
        // The permission flag is false until stored.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setPermission",false);
    }
    //开启广告镜像点击
    public static void setMirrorShow(Context context, boolean mirrorShow) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setMirrorShow", mirrorShow).commit();
    }
    public static boolean getMirrorShow(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setMirrorShow", false);
    }

    //判断当前语言是否为中文
    public static boolean isZh(Context context) {
        // Reads the current configuration's locale, so the answer follows the system language at
        // call time.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Compares the language code: zh, as returned for Chinese locales such as zh_CN or zh_TW,
        // gives true, while en gives false.
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }
    //检测闪屏页面
    public static void setCheckSPlashActivity(Context context, boolean check) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setCheckSPlashActivity", check).commit();
    }
    public static boolean getCheckSPlashActivity(Context context) {
        // The splash check flag starts false.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setCheckSPlashActivity", false);
    }

    //userId
    public static void setUserID(Context context, String userID) {
        // Stored under the key getUserID, unlike the set-prefixed keys elsewhere; null when
        // absent.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("getUserID", userID).commit();
    }
    public static String getUserID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("getUserID", null);
    }
    //是否开启GDT广告
    public static void setShowGDT(Context context, boolean showGDT) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", showGDT).commit();
    }
    public static boolean getShowGDT(Context context) {
        // GDT ads are on unless turned off.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDT", true);
    }
    //GDT广告点击
    public static void setGDTRewardNum(Context context, int num) {
        // The counter setters store any int, including negatives; no range is checked.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", num).commit();
    }
    public static int getGDTRewardNum(Context context) {
        // The GDT reward, TT reward and TT full-screen counters each start at 1, not 0, when never
        // saved.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }
    //TT广告点击
    public static void setTTRewardNum(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", num).commit();
    }
    public static int getTTRewardNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);
    }
    //TT广告点击
    public static void setTTFullNum(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTFullNum", num).commit();
    }
    public static int getTTFullNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTFullNum", 1);
    }

    //最后是广告还是全屏
    public static void setLastFullOrReward(Context context, boolean lastFullOrReward) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLastFullOrReward", lastFullOrReward).commit();
    }
    public static boolean getLastFullOrReward(Context context) {
        // Defaults to true until the last kind is recorded.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLastFullOrReward", true);
    }

    //自动回档
    public static void setAutoMove(Context context, boolean   autoMove) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoMove", autoMove).commit();
    }
    public static boolean getAutoMove(Context context) {
        // Auto move starts off.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoMove", false);
    }

    //设置阅读方向
    public static void setReadDirect(Context context, String name) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setReadDirect", name).commit();
    }
    public static String getReadDirect(Context context) {
        // Defaults to down.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setReadDirect", "down");
    }
   //阅读时间
    public static void setReadTime(Context context, int time) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadTime", time).commit();
    }
    public static int getReadTime(Context context) {
        // Read time defaults to 5 and read count to 20 when unsaved.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadTime", 5);
    }
    //阅读数量
    public static void setReadNum(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadNum", num).commit();
    }
    public static int getReadNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadNum", 20);
    }
    //获取语音朗读
    public static void setShowVoice(Context context, String key, boolean show) {
        // The key is setShowVoice followed by key, giving one flag per key: key a1 uses
        // setShowVoicea1, and a null key becomes setShowVoicenull.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowVoice" + key, show).commit();
    }
    public static boolean getShowVoice(Context context, String key) {
        // Each per-key flag is false until set.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowVoice" + key , false);
    }
    //弹窗
    public static void setTanSeed(Context context, int seed) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSeed", seed).commit();
    }

    public static int getTanSeed(Context context) {
        // Popup defaults are seed 20 and size 40.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSeed", 20);

    }
    public static void setTanSize(Context context, int size) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSize", size).commit();
    }

    public static int getTanSize(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSize", 40);
    }

    /**
     * Expects colour text such as #000000; nothing here checks its format.
     */
    public static void setTanBgColor(Context context, String color) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanBgColor", color).commit();
    }

    public static String getTanBgColor(Context context) {
        // Colours are kept as text, defaulting to #000000 for the background and #FFFFFF for the
        // text.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanBgColor", "#000000");
    }

    public static void setTanTextColor(Context context, String color) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanTextColor", color).commit();
    }

    public static String getTanTextColor(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanTextColor", "#FFFFFF");

    }
    public static void setChoseTipEnum(Context context, HandTipEnum handTipEnum) {
        // Saves the enum's toString text; a null argument throws NullPointerException before
        // anything is written.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setChoseTipEnum", handTipEnum.toString()).commit();
    }

    public static HandTipEnum getChoseTipEnum(Context context) {
        // Falls back to the text of LED01 when nothing is stored.
        String value=context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setChoseTipEnum", HandTipEnum.LED01.toString());
        // valueOf throws IllegalArgumentException if the stored text is not a constant name of
        // HandTipEnum, so the saved value must match one exactly.
        return HandTipEnum.valueOf(value);
    }

}
