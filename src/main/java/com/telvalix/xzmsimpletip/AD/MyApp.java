/*
 * Application class that sets up the app's libraries when the process starts and builds an overlay
 * view that scrolls a text body slowly upward, with a running clock. getTipView inflates the
 * overlay and stores its child views in static fields. Tapping play starts two java.util.Timers:
 * one posts a ClickBean for each scroll step and the other posts a FreshView time update each
 * second. Both timer tasks run off the main thread, so they only post EventBus events. The
 * ThreadMode.MAIN subscribers here receive them and change the views, which relies on the EventBus
 * registration in onCreate and on getTipView having been called first.
 */
package com.telvalix.xzmsimpletip.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.telvalix.xzmsimpletip.App.YYDrapView;
import com.telvalix.xzmsimpletip.Bean.ClickBean;
import com.telvalix.xzmsimpletip.Bean.FreshView;
import com.telvalix.xzmsimpletip.Bean.TipBeanSqlUtil;
import com.telvalix.xzmsimpletip.MarqueeView.CoverViewSDK;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;
import com.telvalix.xzmsimpletip.Util.PhoneUtil;
import com.telvalix.xzmsimpletip.wxapi.YYPaySDK;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {

    private static final String TAG = "MyApp";
    /**
     * Set by init() and never cleared in this class.
     */
    public static boolean mHasInit = false;
    private boolean mHasSet = false;

    /**
     * Activities registered through addActivity; exit() finishes each of them. Duplicates are
     * kept, and remove drops only the first match.
     */
    private List<Activity> activityList = new LinkedList<>();

    // 单例模式中获取唯一的MyApp实例
    private static MyApp instance;
    /**
     * Null until onCreate runs; getContext() returns it.
     */
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        try{
            // The context is stored before the SDK calls below because YYPaySDK.init reads it back
            // through getContext(). An exception stops the remaining steps, and the later ones are
            // skipped.
            mContext = this;
            instance = this;
            YYSDK.getInstance().init(this);
            YYPerUtils.initContext(this);
            YYPaySDK.getInstance().init(getContext());
            // Registration lets the two onMessageEvent methods receive the ClickBean and FreshView
            // events posted by the timers and seek bars.
            EventBus.getDefault().register(this);
            TipBeanSqlUtil.getInstance().initDbHelp(this);
            setWidthAndHeight();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each call runs the HTTP SDK init again, passing the version value and the device IMEI.
     */
    public void init(){
        if(!mHasSet){
            mHasSet = true;
        }

        mHasInit = true;
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
    }

    // 初始化广告
    public void initAD(){
        try{
            ADSDK.getInstance().init(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Context getContext(){
        return mContext;
    }

    /**
     * If this is called before onCreate, it creates a MyApp with new that the system never
     * started, and that object stays cached.
     */
    public static MyApp getInstance() {
        if (null == instance) {
            instance = new MyApp();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    // 从容器中移除已关闭的Activity
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every tracked activity, then ends the process with System.exit(0), so the list is
     * never cleared.
     */
    public void exit() {
        try{
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * There is one static clock timer and one static scroll timer. startMove and stopMove replace
     * them together, so repeated calls never leave a second pair running.
     */
    private static Timer mTimer = null;
    private static Timer mTimerMove = null;
    private static TimerTask mTimerTask = null;
    private static TimerTask mTimerTaskMove = null;
    /**
     * Elapsed play seconds. The clock task increments it on its timer thread, and resetData sets
     * it back to 0.
     */
    private static int mSecond = 0;
    private static TextView mIdText;
    private static LinearLayout mIdScroll;
    private static ScrollView mIdScrollLayout;
    private static ImageView mIdBack;
    private static TextView mIdTime;
    private static ImageView mIdPlay;
    private static ImageView mIdSetting;
    private static LinearLayout mIdSettingLayout;
    /**
     * True while scrolling. The scroll task checks it so that a tick arriving after a pause posts
     * nothing.
     */
    private static boolean mIsRunning = false;
    private static TextView mTTitle;

    /**
     * Screen size in pixels, taken from the default display in onCreate.
     */
    public static int mWidth;
    public static int mHeight;

    private void setWidthAndHeight(){
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    private static LinearLayout mContainer;
    /**
     * Each call inflates a new view and overwrites the static view fields, so the handlers and
     * timers act on the view built most recently. At the end it wires the buttons, rewinds and
     * stops everything through resetData, and applies the stored text size.
     */
    public View getTipView(){
        // 对话框视图，现在写做展示发送的文字
        View dialog = View.inflate(getContext(), R.layout.dialog_tip_play, null);
        mIdText  = dialog.findViewById(R.id.id_text);
        mIdScroll = dialog.findViewById(R.id.id_scroll);
        mIdScrollLayout = dialog.findViewById(R.id.id_scroll_layout);
        mIdBack = dialog.findViewById(R.id.id_back);
        mIdTime = dialog.findViewById(R.id.id_time);
        mIdPlay = dialog.findViewById(R.id.id_play);
        mIdSetting = dialog.findViewById(R.id.id_setting);
        mIdSettingLayout = dialog.findViewById(R.id.id_setting_layout);
        mContainer = dialog.findViewById(R.id.container);

        mTTitle = dialog.findViewById(R.id.t_title);
        // The empty-string prefix turns any value into text, so a null title shows as the word
        // null.
        mTTitle.setText(""+ DataUtil.nowTitle);

        mIdText.setText(""+ DataUtil.nowDetail);

        android.util.Log.d(TAG,"mIdScrollLayout==null:"+ (mIdScrollLayout == null));

        // Lets each one-pixel smoothScrollBy step animate instead of jumping.
        mIdScrollLayout.setSmoothScrollingEnabled(true);

        // Tapping the text area toggles play and pause, the same as the play button.
        mIdScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playMethod();
            }
        });

        SeekBar seekText = dialog.findViewById(R.id.seekbar_text);
        SeekBar seekSeed = dialog.findViewById(R.id.seekbar_seed);

        // The bar starts at the stored speed level. Each change is saved and posted as a speed
        // event, and updateSpeed then restarts movement if it is running.
        seekSeed.setProgress(DataUtil.getReadSeed(getContext()));
        seekSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                DataUtil.setReadSeed(getContext(),i);

                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.speed,""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each change to the size bar is saved and posted as a size event, which makes updateSize
        // recompute both text sizes.
        seekText.setProgress(DataUtil.getReadSize(getContext()));
        seekText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                DataUtil.setReadSize(getContext(),i);

                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.size,""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        final ImageView mIdDrap = dialog.findViewById(R.id.id_drap);
        final YYDrapView mIdDrapView = dialog.findViewById(R.id.id_drap_view);

        // Down and move events on the handle are forwarded to the drag view with scaling enabled,
        // and scaling is turned off on up. Returning true consumes the gesture, so the handle
        // keeps getting its later move and up events.
        mIdDrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        mIdDrapView.enAbleScale(true);
                        mIdDrapView.onTouchEvent(motionEvent);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mIdDrapView.enAbleScale(true);
                        mIdDrapView.onTouchEvent(motionEvent);
                        break;
                    case MotionEvent.ACTION_UP:
                        mIdDrapView.enAbleScale(false);
                        break;
                }
                return true;
            }
        });

        mIdDrapView.setOnDrapListener(new YYDrapView.OnDrapListener() {
            @Override
            public void result(int x, int y, int width, int height) {
                android.util.Log.d(TAG,"监听位置和尺寸："+x + ":"+y+"："+width+":"+height);
            }
        });

        setClick();
        resetData();
        updateSize();

        return dialog;
    }


    /**
     * Runs on the main thread once for each scroll-timer tick. The end of the text is reached when
     * the viewport bottom, height plus scrollY, meets the content height. For example, height 800
     * plus scrollY 1200 equals content 2000, so resetData stops and rewinds; otherwise it scrolls
     * one pixel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickBean event) {
        View lastView= mIdScrollLayout.getChildAt(0);

        if((mIdScrollLayout.getHeight()+mIdScrollLayout.getScrollY()) >= lastView.getHeight()){//已经滑到底部。
            resetData();
        }else {
            mIdScrollLayout.smoothScrollBy(0,1);
        }
    }

    /**
     * Time events carry preformatted text; size and speed events are re-read from DataUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshView event) {
        switch (event.getUpdateType()){
            case time:
                mIdTime.setText(event.getValue());
                break;
            case size:
                updateSize();
                break;
            case speed:
                updateSpeed();
                break;
        }
    }

    /**
     * startMove reads the interval again, so a running scroll picks up the new speed. When paused,
     * the next play uses it.
     */
    private void updateSpeed(){
        if(mIsRunning){
            startMove();
        }
    }

    private void setClick(){
        mIdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopMove();
                CoverViewSDK.getInstance().hide();
            }
        });

        mIdPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMethod();
            }
        });

        // Toggles the settings panel between shown and gone.
        mIdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIdSettingLayout != null){
                    if(mIdSettingLayout.getVisibility() == View.VISIBLE){
                        mIdSettingLayout.setVisibility(View.GONE);
                    }else {
                        mIdSettingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Pausing stops both timers but keeps mSecond, so the clock continues from where it stopped on
     * the next play. Starting hides the play icon and the settings panel and loads the pause image
     * into it.
     */
    private void playMethod(){
        if(!mIsRunning){
            mIdPlay.setVisibility(View.GONE);
            mIdSettingLayout.setVisibility(View.GONE);
            mIsRunning = true;
            Glide.with(getContext()).load(R.drawable.scene_pause).into(mIdPlay);
            startMove();
        }else{
            mIdPlay.setVisibility(View.VISIBLE);
            mIsRunning = false;
            Glide.with(getContext()).load(R.drawable.scene_play).into(mIdPlay);
            stopMove();
        }
    }

    private void startMove(){
        // Cancels any running pair first. A cancelled java.util.Timer cannot be scheduled again,
        // so both timers are created anew.
        stopMove();
        startTime();
        /**  计时器  **/
        mTimerMove = new Timer();
        mTimerTaskMove = new TimerTask() {
            @Override
            public void run() {
                // A task that is already running finishes its current run even after cancel, so
                // this check keeps it from posting once play has stopped.
                if(mIsRunning){
                    android.util.Log.d(TAG,"mIdScrollLayout==null:"+ (mIdScrollLayout == null));
                    EventBus.getDefault().post(new ClickBean(""));
                }
            }
        };
        // The first delay and the period are both the tick interval in milliseconds, and each tick
        // moves the text one pixel.
        mTimerMove.schedule( mTimerTaskMove,  getSpeed(),  getSpeed());
    }

    private void startTime(){
        /**  计时器  **/
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Split into hours, minutes and seconds, each zero-padded to two digits. For
                // example, 3725 gives hour 1, remainder 125, minute 2 and second 5, shown as
                // "01:02:05".
                mSecond ++;
                int timeHour = mSecond /3600;
                String hour = ""+timeHour;

                int timeSecond = mSecond % 3600;

                int timeMinute = timeSecond / 60;
                String minute = ""+timeMinute ;

                String second = ""+timeSecond % 60 ;
                String newTime = (hour.length() == 1 ?  "0"+hour :  hour)+":"+
                        (minute.length() == 1 ?  "0"+minute :  minute)+":"+
                        (second.length() == 1 ?  "0"+second :  second)
                        ;

                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.time,newTime));
            }
        };
        mTimer.schedule( mTimerTask,  1000,  1000);
    }

    /**
     * Maps the stored speed level to the scroll interval in milliseconds. Level 0 is slowest at
     * 200 ms per pixel, and levels 1 to 9 fall from 15 to 2. Any other value, including a negative
     * one, gets 1 ms, so level 3 moves about 125 pixels per second.
     */
    private long getSpeed(){
        switch (DataUtil.getReadSeed(getContext())){
            case 0:
                return 200;
            case 1:
                return 15;
            case 2:
                return 9;
            case 3:
                return 8;
            case 4:
                return 7;
            case 5:
                return 6;
            case 6:
                return 5;
            case 7:
                return 4;
            case 8:
                return 3;
            case 9:
                return 2;
                default:
                    return 1;
        }
    }

    // 更新字体尺寸
    private void updateSize(){
        // Integer division gives 6 sp plus one sp per five levels, so level 50 gives 16 sp, and
        // levels 50 to 54 share that size.
        int textSize = 6+(DataUtil.getReadSize(getContext())/5);

        mTTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getContext(), textSize));
        mIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getContext(), textSize));
    }

    /**
     * Scales by scaledDensity and rounds to the nearest pixel by adding 0.5 before truncating. For
     * example, 15 sp at 1.5 gives 22.5 + 0.5 = 23.
     */
    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void resetData(){
        try {
            // In mirror mode the reading start is the bottom. The scroll is posted so that it runs
            // after layout, once the content has a height.
            if(DataUtil.getMirrorShow(getContext())){
                mIdScrollLayout.post(new Runnable() {
                    public void run() {
                        mIdScrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }else {
                mIdScrollLayout.scrollTo(0,0);
            }
            // Also returns the play button to its stopped state: not running, clock at zero and
            // the play image.
            stopMove();
            mIsRunning = false;
            mSecond = 0;
            if(mIdTime != null){
                mIdTime.setText("00:00:00");
            }
            if(mIdPlay != null){
                Glide.with(getContext()).load(R.drawable.scene_play).into(mIdPlay);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Also stops the clock. Each timer and task is cancelled and then nulled, so the next start
     * begins clean.
     */
    private void stopMove(){
        stopTime();
        try {
            if(mTimerTaskMove !=null){
                mTimerTaskMove.cancel();
                mTimerTaskMove = null;
            }
            if(mTimerMove !=null){
                mTimerMove.cancel();
                mTimerMove = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void stopTime(){
        try {
            if(mTimerTask != null){
                mTimerTask.cancel();
                mTimerTask = null;
            }

            if(mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the title and the detail joined by a newline, then rewinds and stops as a fresh text
     * does. The text view is null until getTipView has run.
     */
    public void updateDetail() {
        if(mIdText != null){
            mIdText.setText(DataUtil.nowTitle +"\n"+ DataUtil.nowDetail);
        }
        resetData();
    }

    public void restartService(){
    }
}
