/*
 * Static helpers for a floating window. It inflates views, reads the current screen size, checks
 * whether a view is on screen, gives a short vibration, and stores settings. State comes in two
 * kinds. The static flags and the red-point coordinates live only in memory and start over as
 * false or 0 in a new process. The other values are persisted in two SharedPreferences files:
 * "DataUtil_1" holds the per-window position and the front/first-show flags, and "VoiceData_1"
 * holds the rest. Each set/get pair shares one key, and each getter falls back to a fixed default
 * until its setter has committed a value.
 */
package com.yhao.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class FloatUtil {
    /**
     * In-memory edit flag, reached only through setEdit/getEdit here and false in every new
     * process.
     */
    private static boolean isEdit = false;
    /**
     * One Point shared by getScreenWidth and getScreenHeight; each call overwrites both fields, so
     * read x or y right after the call that filled it.
     */
    private static Point sPoint;
    /**
     * Public and written directly by callers; no accessor exists for it.
     */
    public static boolean isRepeat = false;
    private static int Num = 0;
    private static boolean isTip = false;
    private static boolean isSwipe = false;
    private static boolean isShowRecord = false;
    private static boolean isShowPause = false;
    /**
     * Cached on the first LongClick from that call's context; later calls reuse it and ignore
     * their own context for this lookup.
     */
    private static Vibrator vibrator;
    /**
     * Not persisted: reads before setRedX return 0, and the value is lost when the process ends.
     */
    private static int redX;//用于临时记录存储红色点位的x轴
    private static int redY;//用于临时记录存储红色点位的y轴

    /**
     * With a null root the inflated view is not attached anywhere and its root layout_ attributes
     * are not resolved against a parent, so the caller must supply layout params when adding it to
     * a window.
     */
    static View inflate(Context context, int layoutId) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, null);
    }

    // 获取Window的宽度
    static int getScreenWidth(Context context) {
        // Created lazily once; both size getters then refill the same object instead of allocating
        // per call.
        if (sPoint == null) {
            sPoint = new Point();
        }
        //每次都取当前尺寸，旋转后宽高会变
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(sPoint);
        // Width in pixels for the current orientation, e.g. 1080 in portrait on a 1080x2340
        // display and 2340 after rotating to landscape.
        return sPoint.x;
    }

    // 获取Window的高度
    static int getScreenHeight(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
        }
        //每次都取当前尺寸，旋转后宽高会变
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(sPoint);
        // Same refresh as the width getter, returning the y component, e.g. 2340 in portrait and
        // 1080 in landscape on that display.
        return sPoint.y;
    }

    // View是否在屏幕（Window）内
    static boolean isViewVisible(View view) {
        // The rect is filled by the call below but thrown away; only the boolean result is used.
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view shows in its window, such as
        // when it is fully clipped or off screen; a partly visible view still returns true.
        return view.getGlobalVisibleRect(rect);
    }

    /**
     * Gives a 30 ms vibration as touch feedback. Any exception from fetching the service or
     * vibrating, such as a SecurityException without vibrate permission, is printed and swallowed,
     * so the caller's gesture handling goes on.
     */
    public static void LongClick(Context context) {
        try {
            // Lazy cache; if the service lookup returned null, the vibrate call throws and the
            // catch below absorbs it.
            if (vibrator == null){
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(30);
        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Swipe flag kept in memory only, false after process start.
     */
    public static void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }

    public static boolean getSwipe() {
        return isSwipe;
    }



    /**
     * The key is "floatX" plus the given suffix, so each window keeps its own slot; e.g. suffix
     * "2" writes "floatX2". commit writes synchronously, so an immediate getFloatX sees the value.
     */
    public static void setFloatX(Context context,float floatX,String nuber) {
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putFloat("floatX"+nuber, floatX).commit();
    }

    /**
     * Falls back to half the display width when nothing is stored. Integer division happens first,
     * e.g. width 1081 gives 540, which getFloat widens to 540.0f.
     */
    public static float getFloatX(Context context,String nuber) {
        // The width is fetched on every call, before the stored value is checked, because the
        // default depends on the current orientation.
        int centerX = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()/2;
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mySp.getFloat("floatX"+nuber, centerX);
    }
    /**
     * Y counterpart of setFloatX, keyed "floatY" plus the same suffix, so a window's x and y must
     * be saved with matching suffixes.
     */
    public static void setFloatY(Context context,float floatY,String nuber) {
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putFloat("floatY"+nuber, floatY).commit();
    }

    /**
     * The default is half the display height plus 200 px, e.g. height 2340 gives 1170 + 200 =
     * 1370, so an unsaved window starts below centre.
     */
    public static float getFloatY(Context context,String nuber) {
        int centerY = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() / 2;
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mySp.getFloat("floatY"+nuber, centerY+200);
    }



    /**
     * One global key with no suffix, so this flag applies to all windows alike.
     */
    public static void setFront(Context context, boolean front) {
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setFront", front).commit();
    }

    /**
     * Returns false until setFront(true) has been committed.
     */
    public static boolean getFront(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setFront", false);
    }
    /**
     * Stored in the same "DataUtil_1" file as the window positions.
     */
    public static void setFirstShow(Context context, boolean firstShow) {
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setFirstShow", firstShow).commit();
    }

    /**
     * Defaults to true, so the first read on a fresh install is true until setFirstShow(false) is
     * committed.
     */
    public static boolean getFirstShow(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setFirstShow", true);
    }


    /**
     * This pair and the pause, record and tip pairs below are in-memory only: every new process
     * starts all four at false.
     */
    public static void setEdit(boolean edit) {
        isEdit = edit;
    }

    public static boolean getEdit() {
        return isEdit;
    }

    public static void setShowPause(boolean showPause) {
        isShowPause = showPause;
    }

    public static boolean getShowPause() {
        return isShowPause;
    }

    public static void setShowRecord(boolean showRecord) {
        isShowRecord = showRecord;
    }

    public static boolean getShowRecord() {
        return isShowRecord;
    }

    public static void setIsTip(boolean Tip) {
        isTip = Tip;
    }

    public static boolean getIsTip() {
        return isTip;
    }

    /**
     * From here on, settings go to the separate "VoiceData_1" file; clearing one file leaves the
     * other's keys intact.
     */
    public static void setShowFlow(Context context, boolean showFlow) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setShowFlow", showFlow).commit();
    }

    public static boolean getShowFlow(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        // Defaults to false when the key is absent.
        return mySp.getBoolean("setShowFlow", false);
    }
    public static void setShowFlowClick(Context context, boolean showFlowClick) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setShowFlowClick", showFlowClick).commit();
    }

    public static boolean getShowFlowClick(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setShowFlowClick", false);
    }
    /**
     * The key gets the index appended, e.g. index 3 writes "setShowFlowClickPlus3"; a negative
     * index such as -3 gives "setShowFlowClickPlus-3", still a separate key.
     */
    public static void setShowFlowClickPlus(Context context,int index,boolean showFlowClickPlus) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setShowFlowClickPlus"+index, showFlowClickPlus).commit();
    }
    /**
     * Each index is read independently, with false for any index never written.
     */
    public static boolean getShowFlowClickPlus(Context context, int index) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setShowFlowClickPlus"+index,false);
    }
    public static void setShowTrackClick(Context context, boolean showTrackClick) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setShowTrackClick", showTrackClick).commit();
    }

    public static boolean getShowTrackClick(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setShowTrackClick", false);
    }
    /**
     * The stored key, "setFloatJumpNew00", differs from the method name; changing it makes earlier
     * saved values unreachable, and reads fall back to false.
     */
    public static void setFloatJump(Context context, boolean floatJump) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setFloatJumpNew00", floatJump).commit();
    }

    public static boolean getFloatJump(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setFloatJumpNew00", false);
    }
    /**
     * The key is "setFloatPeople00" and the default is true, so the flag counts as on until
     * explicitly turned off.
     */
    public static void setFloatPeople(Context context, boolean floatPeople) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setFloatPeople00", floatPeople).commit();
    }

    public static boolean getFloatPeople(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setFloatPeople00", true);
    }

    /**
     * Boolean key "setAutoMs", read back as false until set.
     */
    public static void setAutoMs(Context context, boolean autoMs) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setAutoMs", autoMs).commit();
    }

    public static boolean getAutoMs(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setAutoMs", false);
    }
    /**
     * Defaults to true on read.
     */
    public static void setViewXY(Context context, boolean viewXY) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setViewXY", viewXY).commit();
    }

    public static boolean getViewXY(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setViewXY", true);
    }
    /**
     * Persisted under "setTrackImgNewClose", default false; the setter and getter must keep that
     * exact spelling.
     */
    public static void setTrackImg(Context context, boolean trackImg) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setTrackImgNewClose", trackImg).commit();
    }

    public static boolean getTrackImg(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setTrackImgNewClose", false);
    }
    /**
     * Default true, so auto vibration counts as enabled before any choice is saved.
     */
    public static void setAutoVibrate(Context context, boolean autoVibrate) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setAutoVibrate", autoVibrate).commit();
    }

    public static boolean getAutoVibrate(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setAutoVibrate", true);
    }
    /**
     * The getter below defaults to true.
     */
    public static void setHideFloat(Context context, boolean hideFloat) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setHideFloat", hideFloat).commit();
    }

    public static boolean getHideFloat(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setHideFloat", true);
    }
    /**
     * Key "setHideRanDon", default true.
     */
    public static void setHideRanDon(Context context, boolean hideRanDon) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setHideRanDon", hideRanDon).commit();
    }

    public static boolean getHideRanDon(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setHideRanDon", true);
    }
    /**
     * Stored as an int under "setTopTipIntFinal"; getInt throws ClassCastException if that key
     * ever holds another type, so the key must stay int-only.
     */
    public static void setTopTip(Context context, int topTip) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putInt("setTopTipIntFinal", topTip).commit();
    }

    /**
     * Returns 4 when nothing is stored.
     */
    public static int getTopTip(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getInt("setTopTipIntFinal", 4);
    }
    /**
     * Default false on read.
     */
    public static void setAutoShare(Context context, boolean autoShare) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setAutoShare", autoShare).commit();
    }

    public static boolean getAutoShare(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setAutoShare", false);
    }
    /**
     * Default false on read.
     */
    public static void setLockStop(Context context, boolean lockStop) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setLockStop", lockStop).commit();
    }

    public static boolean getLockStop(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setLockStop", false);
    }
    /**
     * Default true on read.
     */
    public static void setNoitcStopAuto(Context context, boolean noitcStopAuto) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setNoitcStopAuto", noitcStopAuto).commit();
    }

    public static boolean getNoitcStopAuto(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setNoitcStopAuto", true);
    }
    /**
     * Default true on read.
     */
    public static void setClearAPP(Context context, boolean clearAPP) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setClearAPP", clearAPP).commit();
    }

    public static boolean getClearAPP(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setClearAPP", true);
    }
    /**
     * Default true on read.
     */
    public static void setPauseCall(Context context, boolean pauseCall) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setPauseCall", pauseCall).commit();
    }

    public static boolean getPauseCall(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setPauseCall", true);
    }

    /**
     * This and the two remote-related pairs below each use their own key, and all three default to
     * true.
     */
    public static void setRemote(Context context, boolean remote) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setRemote", remote).commit();
    }
    public static boolean getRemote(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setRemote", true);
    }
    public static void setRemoteDoAuto(Context context, boolean remoteDoAuto) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setRemoteDoAuto", remoteDoAuto).commit();
    }
    public static boolean getRemoteDoAuto(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setRemoteDoAuto", true);
    }
    public static void setRemoteDoLocal(Context context, boolean remoteDoLocal) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setRemoteDoLocal", remoteDoLocal).commit();
    }
    public static boolean getRemoteDoLocal(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setRemoteDoLocal", true);
    }

    /**
     * Default true on read.
     */
    public static void setClickView(Context context, boolean clickView) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setClickView", clickView).commit();
    }


    public static boolean getClickView(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setClickView", true);
    }
    /**
     * Default true on read.
     */
    public static void setChangeData(Context context, boolean changeData) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setChangeData", changeData).commit();
    }


    public static boolean getChangeData(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setChangeData", true);
    }
    /**
     * Stored under "setKeepNew", not "setKeep"; the default is false.
     */
    public static void setKeep(Context context, boolean keep) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putBoolean("setKeepNew", keep).commit();
    }


    public static boolean getKeep(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getBoolean("setKeepNew", false);
    }

    /**
     * The string is stored as given with no format check; putString with null removes the key, so
     * the next getTextLib returns its default.
     */
    public static void setTextLib(Context context, String textLib) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putString("setTextLib", textLib).commit();
    }
    /**
     * The default is a JSON array holding one object with a "text" field, so callers parsing it
     * get one entry on a fresh install; this method returns the raw string and parses nothing.
     */
    public static String getTextLib(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getString("setTextLib", "[{\"text\":\"示范文本\"}]");
    }

    /**
     * Any string is accepted, including empty; null removes the key, and the next read then
     * returns the empty default.
     */
    public static void setNoticEditValue(Context context, String noticEditValue) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putString("setNoticEditValue", noticEditValue).commit();
    }


    /**
     * An empty string is returned when unset, so callers can't tell an unset value from one
     * explicitly set to empty.
     */
    public static String getNoticEditValue(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getString("setNoticEditValue", "");
    }

    /**
     * Int setting with a default of 800 on read.
     */
    public static void setSlip(Context context, int slip) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putInt("setSlip", slip).commit();
    }


    /**
     * 800 when no value has been committed.
     */
    public static int getSlip(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getInt("setSlip", 800);
    }
    /**
     * Int setting with a default of 10 on read.
     */
    public static void setClickTime(Context context, int clickTime) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putInt("setClickTime", clickTime).commit();
    }


    public static int getClickTime(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getInt("setClickTime", 10);
    }
    /**
     * Int setting with a default of 50 on read.
     */
    public static void setFloatPoint(Context context, int floatPoint) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySp.edit();
        myEditor.putInt("setFloatPoint", floatPoint).commit();
    }
    public static int getFloatPoint(Context context) {
        SharedPreferences mySp = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mySp.getInt("setFloatPoint", 50);
    }
    /**
     * Plain static read, returning 0 before setRedY has been called in this process.
     */
    public static int getRedY(){
        return redY;
    }
    /**
     * Assigned through the class name because the parameter name differs only in case from the
     * field.
     */
    public static void setRedY(int RedY){
        FloatUtil.redY = RedY;
    }

    /**
     * Plain static read, returning 0 before setRedX has been called in this process.
     */
    public static int getRedX(){
        return redX;
    }

    /**
     * Overwrites the last stored x; only one red point is kept at a time.
     */
    public static void setRedX(int RedX){
        FloatUtil.redX = RedX;
    }
}
