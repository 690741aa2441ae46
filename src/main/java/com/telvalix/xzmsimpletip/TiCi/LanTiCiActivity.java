/*
 * Shows a title and body text full screen and scrolls the text one pixel per tick as a
 * teleprompter, with an elapsed-time clock, a play/pause toggle and a bottom settings dialog for
 * speed, text size, colours and mirroring. Two java.util.Timer tasks run off the main thread and
 * only post ClickBean and FreshView events through EventBus. The MAIN-thread subscribers then
 * touch the views. Settings are persisted through DataUtil and reapplied from there, so the
 * dialog, onResume and the subscribers all read the same stored values. startMove always stops any
 * running timers first, and resetData returns everything to the paused start position.
 */
package com.telvalix.xzmsimpletip.TiCi;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.Activity.BaseActivity;
import com.telvalix.xzmsimpletip.Bean.ClickBean;
import com.telvalix.xzmsimpletip.Bean.FreshView;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;
import com.telvalix.xzmsimpletip.Util.LayoutDialogUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanTiCiActivity extends BaseActivity implements View.OnClickListener {
    TextView mTTitle;
    TextView mIdText;
    LinearLayout mIdScroll;
    ScrollView mIdScrollLayout;
    ImageView mIdBack;
    TextView mIdTime;
    ImageView mIdPlay;
    ImageView mIdSetting;
    /**
     * Play state toggled by playMethod and cleared by resetData; the scroll timer task reads it on
     * its own thread and posts nothing while it is false.
     */
    private boolean mIsRunning = false;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Elapsed seconds shown by the clock; it keeps counting across pause and resume and only
     * resetData sets it back to zero.
     */
    private int mSecond;
    private Timer mTimerMove;
    private TimerTask mTimerTaskMove;
    private Dialog mDialog;
    LinearLayout mIdMainssLayout;
    private MyOrientoinListener mMyOrientoinListener;
    RelativeLayout mContainer;
    private static final String TAG = "LanTiCiActivity";

    /**
     * The no-title feature is requested before setContentView because Android rejects that request
     * once content has been set. EventBus is registered before resetData, and resetData leaves the
     * screen paused at the start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_lan);
        initView();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mTTitle.setText(DataUtil.nowTitle + "");
        mIdText.setText(DataUtil.nowDetail + "");
        EventBus.getDefault().register(this);
//========自动旋转=====
        mMyOrientoinListener = new MyOrientoinListener(LanTiCiActivity.this);
        // The rotation listener is enabled only when the system auto-rotate setting reads 1, so a
        // user who has locked rotation keeps the current orientation.
        if (Settings.System.getInt(getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            mMyOrientoinListener.enable();
        }
//======end========

        resetData();
        mIdScrollLayout.setSmoothScrollingEnabled(true);
    }

    /**
     * Maps the sensor angle to a requested screen orientation. Only the 226–314 range (landscape)
     * and the 46–134 range (reverse landscape) change anything; the portrait and reverse-portrait
     * ranges only log. The exact values 45, 135, 225 and 315, and -1 when the device lies flat,
     * match no branch.
     */
    class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }


        public MyOrientoinListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            Log.d(TAG, "orention" + orientation);
            int screenOri = getResources().getConfiguration().orientation;
            if (((orientation >= 0) && (orientation < 45)) || (orientation > 315)) {
                if ((screenOri != Configuration.ORIENTATION_PORTRAIT && orientation != 9)) {
                    Log.d(TAG, "设置竖屏");
                }
            } else if (orientation > 225 && orientation < 315) {
                //设置横屏
                Log.d(TAG, "设置横屏");
                // The check avoids requesting the same orientation again on every sensor callback,
                // which fire many times a second.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    LanTiCiActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else if (orientation > 45 && orientation < 135) {
                //反向横屏
                Log.d(TAG, "反向横屏");

                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            } else if (orientation > 135 && orientation < 225) {
                //反向竖屏
                Log.d(TAG, "反向竖屏");
            }
        }
    }

    /**
     * Runs on the main thread for every scroll tick and moves the text by one pixel. In mirror
     * mode the content is flipped vertically, so reading starts at the bottom and the view scrolls
     * upward until scrollY reaches 0. Otherwise it scrolls down until the viewport bottom (height
     * plus scrollY) reaches the child's height. Either end calls resetData, which stops playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickBean clickBean) {
        if (DataUtil.getMirrorShow(MyApp.getContext())) {
            if (mIdScrollLayout.getScrollY() == 0) {
                Log.d(TAG, "clickBean:已经滑动到顶部");
                resetData();
            } else {
                mIdScrollLayout.smoothScrollBy(0, -1);
            }
        } else {
            View view = mIdScrollLayout.getChildAt(0);
            if (mIdScrollLayout.getHeight() + mIdScrollLayout.getScrollY() >= view.getHeight()) { // 判断滚动到底部
                Log.d(TAG, "clickBean:已经滑动到底部");
                resetData();
            } else {
                mIdScrollLayout.smoothScrollBy(0, 1);
            }
        }
    }

    /**
     * stopMove is called first so that a restart, for example after a speed change, never leaves
     * two scroll timers or two clocks running. It then starts a fresh clock and a scroll timer
     * whose delay and period both come from getSpeed.
     */
    private void startMove() {
        stopMove();
        startTime();
        mTimerMove = new Timer();
        mTimerTaskMove = new TimerTask() {
            @Override
            public void run() {
                if (mIsRunning == true) {
                    EventBus.getDefault().post(new ClickBean(""));
                }
            }
        };
        mTimerMove.schedule(mTimerTaskMove, getSpeed(), getSpeed());
    }

    /**
     * Converts the stored speed setting into the scroll period in milliseconds, because
     * Timer.schedule takes milliseconds. Higher settings give shorter periods: 9 gives 2 ms per
     * pixel, 1 gives 15 ms, and 0 gives 200 ms. Any value outside 0–9 gives 1 ms.
     */
    private long getSpeed() {
        int speed = DataUtil.getReadSeed(MyApp.getContext());
        Log.d(TAG, "getSpeed：" + speed);
        long num;
        switch (speed) {
            case 9:
                num = 2;
                break;
            case 8:
                num = 3;
                break;
            case 7:
                num = 4;
                break;
            case 6:
                num = 5;
                break;
            case 5:
                num = 6;
                break;
            case 4:
                num = 7;
                break;
            case 3:
                num = 8;
                break;
            case 2:
                num = 9;
                break;
            case 1:
                num = 15;
                break;
            case 0:
                num = 200;
                break;

            default:
                num = 1;
                break;
        }
        return num;
    }

    /**
     * Main-thread handler for the events posted by the clock timer and by the settings dialog. A
     * time event carries the formatted clock string in its value. The other event types carry an
     * empty value and make the activity reread the stored setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshView updateView) {
        switch (updateView.getUpdateType()) {
            case time:
                mIdTime.setText(updateView.getValue());
                break;
            case size:
                updateSize();
                break;
            case speed:
                updateSpeed();
                break;
            case color:
                updateColor();
                break;
            case mirror:
                updateMirror();
                break;
            default:
                break;
        }
    }


    /**
     * A new speed matters only while playing, so it restarts the timers with the new period. When
     * paused, the next startMove reads the stored speed anyway.
     */
    private void updateSpeed() {
        if (mIsRunning) {
            startMove();
        }
    }

    /**
     * Also stops the clock, so pausing freezes the elapsed time. Nulling the fields lets a later
     * startMove or stopMove run without cancelling an already cancelled timer.
     */
    private void stopMove() {
        stopTime();
        try {
            if (mTimerTaskMove != null) {
                mTimerTaskMove.cancel();
                mTimerTaskMove = null;
            }

            if (mTimerMove != null) {
                mTimerMove.cancel();
                mTimerMove = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips between playing and paused and swaps the button icon to match. Resuming does not reset
     * mSecond, so the clock carries on from where it stopped.
     */
    private void playMethod() {
        if (!mIsRunning) {
            mIsRunning = true;
            Glide.with(this).load(R.drawable.scene_pause).into(mIdPlay);
            startMove();
        } else {
            mIsRunning = false;
            Glide.with(this).load(R.drawable.scene_play).into(mIdPlay);
            stopMove();
        }
    }

    /**
     * The task runs on the Timer thread and posts the formatted time rather than setting mIdTime
     * directly. Views may only be changed on the main thread, where the FreshView subscriber runs.
     * The first tick comes one second after start.
     */
    private void startTime() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mSecond++;
                // For example, 3725 seconds gives hour 1, minute 125/60 = 2 and second 125%60 = 5,
                // which pads to 01:02:05. Hours of 100 or more simply show three digits.
                String hour = mSecond / 3600 + "";
                String min = mSecond % 3600 / 60 + "";
                String second = mSecond % 3600 % 60 + "";
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                if (min.length() == 1) {
                    min = "0" + min;
                }
                if (second.length() == 1) {
                    second = "0" + second;
                }
                String value = hour + ":" + min + ":" + second;
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.time, value));
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000); // 1s

    }

    private void stopTime() {
        try {
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }

            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving the screen while the play button is visible stops the timers and rewinds the text.
     * Playback therefore never continues in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mIdPlay.getVisibility() == View.VISIBLE) {
                resetData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the screen in its initial state: scroll at the reading start, timers stopped, not
     * running, clock at zero and the play icon shown. The mirror case posts fullScroll so it runs
     * after layout, when the content height is known. Any exception is printed and swallowed.
     */
    private void resetData() {
        try {
            if (DataUtil.getMirrorShow(MyApp.getContext())) {
                mIdScrollLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdScrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            } else {
                mIdScrollLayout.scrollTo(0, 0);
            }
            stopMove();
            mIsRunning = false;
            mSecond = 0;
            mIdTime.setText("00:00:00");
            Glide.with(this).load(R.drawable.scene_play).into(mIdPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reapplies size, colour and mirror settings each time the screen becomes visible, so values
     * changed elsewhere take effect.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateSize();
        updateColor();
        updateMirror();
    }

    private void updateMirror() {
        setMirrorMode(DataUtil.getMirrorShow(MyApp.getContext()));
    }

    /**
     * Stored colour indexes 0–4 each select a background colour and a matching text colour for
     * both title and body. Any other value leaves the current colours unchanged.
     */
    private void updateColor() {
        int color = DataUtil.getReadColor(MyApp.getContext());
        switch (color) {
            case 0:
                mIdMainssLayout.setBackgroundResource(R.color.read1);
                mTTitle.setTextColor(getResources().getColor(R.color.tt1));
                mIdText.setTextColor(getResources().getColor(R.color.tt1));
                break;
            case 1:
                mIdMainssLayout.setBackgroundResource(R.color.read2);
                mTTitle.setTextColor(getResources().getColor(R.color.tt2));
                mIdText.setTextColor(getResources().getColor(R.color.tt2));
                break;
            case 2:
                mIdMainssLayout.setBackgroundResource(R.color.read3);
                mTTitle.setTextColor(getResources().getColor(R.color.tt3));
                mIdText.setTextColor(getResources().getColor(R.color.tt3));
                break;
            case 3:
                mIdMainssLayout.setBackgroundResource(R.color.read4);
                mTTitle.setTextColor(getResources().getColor(R.color.tt4));
                mIdText.setTextColor(getResources().getColor(R.color.tt4));
                break;
            case 4:
                mIdMainssLayout.setBackgroundResource(R.color.read5);
                mTTitle.setTextColor(getResources().getColor(R.color.tt5));
                mIdText.setTextColor(getResources().getColor(R.color.tt5));
                break;
            default:

                break;
        }
    }

    /**
     * The stored size is divided by 5 using integer division, and the body is 5 sp smaller than
     * the title. For example, a size of 50 gives 10, so the title is 25 sp and the body is 20 sp,
     * converted to pixels by sp2px.
     */
    private void updateSize() {
        int size = DataUtil.getReadSize(MyApp.getContext());
        int newsize = size / 5;
        mTTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MyApp.getContext(), newsize + 15));
        mIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MyApp.getContext(), newsize + 10));
    }


    /**
     * Mirroring flips the text container vertically by setting scaleY to -1 and leaves scaleX at
     * 1. It does nothing until initView has assigned mIdText.
     */
    public void setMirrorMode(boolean isMirror) {
        if (mIdText != null) {
            if (isMirror) {
                mIdScroll.setScaleY(-1);
                mIdScroll.setScaleX(1);
            } else {
                mIdScroll.setScaleY(1);
                mIdScroll.setScaleX(1);
            }
        }
    }

    /**
     * A new dialog is built on each call, and any dialog still showing is dismissed first. Each
     * control writes its value through DataUtil and then posts a FreshView event, which this
     * activity handles to apply the change at once.
     */
    private void showReadSetting() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createBottomDailogLan(this, R.layout.dialog_read_setting_lan);
        mDialog.setCancelable(true);
        mDialog.findViewById(R.id.id_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        RadioButton color1 = mDialog.findViewById(R.id.id_color1);
        RadioButton color2 = mDialog.findViewById(R.id.id_color2);
        RadioButton color3 = mDialog.findViewById(R.id.id_color3);
        RadioButton color4 = mDialog.findViewById(R.id.id_color4);
        RadioButton color5 = mDialog.findViewById(R.id.id_color5);
        SwitchCompat mirror = mDialog.findViewById(R.id.id_mirror_switch);
        SeekBar seekBarText = mDialog.findViewById(R.id.seekbar_text);
        SeekBar seekBarSeed = mDialog.findViewById(R.id.seekbar_seed);
        TextView cancel = mDialog.findViewById(R.id.id_cancel);

        // The stored progress is set before the listener is attached, so filling in the initial
        // value does not write it back or post an event.
        seekBarSeed.setProgress(DataUtil.getReadSeed(MyApp.getContext()));
        seekBarSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                DataUtil.setReadSeed(MyApp.getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.speed, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBarText.setProgress(DataUtil.getReadSize(MyApp.getContext()));
        seekBarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                DataUtil.setReadSize(MyApp.getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.size, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The saved colour is checked before the check listeners are attached, so restoring the
        // selection does not post a colour event. An out-of-range stored value leaves no button
        // checked.
        int color = DataUtil.getReadColor(MyApp.getContext());
        switch (color) {
            case 0:
                color1.setChecked(true);
                break;
            case 1:
                color2.setChecked(true);
                break;
            case 2:
                color3.setChecked(true);
                break;
            case 3:
                color4.setChecked(true);
                break;
            case 4:
                color5.setChecked(true);
                break;
        }

        color1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 0);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });
        color2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 1);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });

        color3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 2);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });
        color4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 3);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });
        color5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 4);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });

        // The click listener runs after the switch has already toggled, so isChecked is the new
        // state. That state is stored and then announced with a mirror event.
        mirror.setChecked(DataUtil.getMirrorShow(MyApp.getContext()));
        mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mirror.isChecked()) {
                    mirror.setChecked(true);
                    DataUtil.setMirrorShow(MyApp.getContext(), true);
                } else {
                    mirror.setChecked(false);
                    DataUtil.setMirrorShow(MyApp.getContext(), false);
                }
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.mirror, ""));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }

    /**
     * Converts sp to pixels using the display's scaledDensity, adding 0.5 before truncating so the
     * result rounds to the nearest pixel. For example, 20 sp at a scaledDensity of 2.0 gives 40.5,
     * which becomes 40 px.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Both volume keys act as a play/pause remote. Returning true consumes the key, so the system
     * volume does not change.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("LanActivity22", "keyCode:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playMethod();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            playMethod();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        mTTitle = findViewById(R.id.t_title);
        mIdText = findViewById(R.id.id_text);
        mIdScroll = findViewById(R.id.id_scroll);
        mIdScrollLayout = findViewById(R.id.id_scroll_layout);
        mIdBack = findViewById(R.id.id_back);
        mIdTime = findViewById(R.id.id_time);
        mIdPlay = findViewById(R.id.id_play);
        mIdSetting = findViewById(R.id.id_setting);
        mIdMainssLayout = findViewById(R.id.id_mainss_layout);
        mContainer = findViewById(R.id.container);

        mIdScroll.setOnClickListener(this);
        mIdBack.setOnClickListener(this);
        mIdPlay.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
        mIdMainssLayout.setOnClickListener(this);
    }

    /**
     * Tapping the text, the background layout or the play button all toggle playback. Back stops
     * the timers before finishing so no task keeps posting events.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_scroll:
                playMethod();
                break;
            case R.id.id_back:
                stopMove();
                finish();
                break;
            case R.id.id_play:
                playMethod();
                break;
            case R.id.id_setting:
                showReadSetting();
                break;
            case R.id.id_mainss_layout:
                playMethod();
                break;
            default:
                break;
        }
    }


    /**
     * Disables the orientation listener and stops both timers. It also unregisters from EventBus
     * so late events are not delivered to the finished activity, and dismisses any open settings
     * dialog along with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mMyOrientoinListener.disable();
            stopMove();
            EventBus.getDefault().unregister(this);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
