/*
 * Full-screen preview that scrolls a saved text in the one marquee style named by
 * DataUtil.mMarquee and hides the other seven styles. On every resume it reloads the text, speed,
 * size, background color and text color from DataUtil and applies them to all eight styles. The
 * title bar menu opens a bottom settings dialog. Its controls write new values to DataUtil and
 * reapply only the setting that changed, so the preview updates live. Touching the background
 * shows the title bar, and lifting the finger hides it again three seconds later unless another
 * touch comes first.
 */
package com.telvalix.xzmsimpletip.MarqueeView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.marqueeviewsdklibrary.Core.ChangeColorText;
import com.brabevel.marqueeviewsdklibrary.Core.LED.LEDTextView;
import com.brabevel.marqueeviewsdklibrary.Core.SuperMarqueeView;
import com.brabevel.marqueeviewsdklibrary.Core.shimmer.ShimmerTextView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.Activity.BaseActivity;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;
import com.telvalix.xzmsimpletip.Util.LayoutDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MarqueeActivity extends BaseActivity {

  /**
   * Each style pairs a text view with a SuperMarqueeView. Visibility and speed are set on the
   * SuperMarqueeView, while text, size and color are set on the text view.
   */
  TitleBarView mIdTitleBar;
  TextView mIdNormal01;
  SuperMarqueeView mIdSuperViewNormal01;
  TextView mIdNormal02;
  SuperMarqueeView mIdSuperViewNormal02;
  LEDTextView mIdLed01;
  SuperMarqueeView mIdSuperViewLed01;
  LEDTextView mIdLed02;
  SuperMarqueeView mIdSuperViewLed02;
  ChangeColorText mIdChangecolor01;
  SuperMarqueeView mIdSuperViewChangecolor01;
  ChangeColorText mIdChangecolor02;
  SuperMarqueeView mIdSuperViewChangecolor02;
  ShimmerTextView mIdSubmitextcolor01;
  SuperMarqueeView mIdSuperViewSimmer01;
  ShimmerTextView mIdSubmitextcolor02;
  SuperMarqueeView mIdSuperViewSimmer02;
  RelativeLayout mContainer;
  /**
   * Created in onCreate before the touch listener is registered, and used only to post and cancel
   * the delayed title bar hide.
   */
  private Handler mHandler;
  /**
   * Loaded in onResume and pushed to all eight text views by showData.
   */
  private String mTanTextVluae;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView, because the platform rejects window feature requests once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_marquee);

    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    // Must run before the listeners below, since they dereference mContainer and mIdTitleBar,
    // which initView assigns.
    initView();
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    mHandler = new Handler();

    mContainer.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Drops every pending callback on this handler, so a hide queued by an earlier release
            // cannot fire while the finger is down.
            mHandler.removeCallbacksAndMessages(null);
            mIdTitleBar.setVisibility(View.VISIBLE);
            break;
          case MotionEvent.ACTION_UP:
            // For example, a release at time t hides the bar at t + 3000 ms, unless an ACTION_DOWN
            // in between cancels it.
            mHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                mIdTitleBar.setVisibility(View.GONE);
              }
            }, 3000);
            break;
        }
        // Consuming the touch is needed for the listener to receive the ACTION_UP that schedules
        // the hide.
        return true;
      }
    });
    mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
      @Override
      public void onTitleClick(View v) {
      }

      @Override
      public void onBackClick(View v) {
        finish();
      }

      @Override
      public void onMenuClick(View v) {
        shwoMenu();
      }
    });
  }

  /**
   * Builds a new settings dialog on each menu click and seeds its two seek bars and two color
   * swatches from DataUtil. Each control writes back to DataUtil and then reapplies only its own
   * setting to the preview.
   */
  private void shwoMenu() {
    final Dialog dialog = LayoutDialogUtil.createBottomDailog00(this, R.layout.dialog_tan_setting);
    dialog.setCancelable(true);
    SeekBar sizeBar = dialog.findViewById(R.id.seekbar_text);
    SeekBar seedBar = dialog.findViewById(R.id.seekbar_seed);
    TextView sureView = dialog.findViewById(R.id.id_sure);
    final View bgColor = dialog.findViewById(R.id.id_bg_color);
    final View textColor = dialog.findViewById(R.id.id_text_color);

    // Progress is set before the listener is attached, so seeding the bar neither writes back nor
    // calls showSpeed.
    seedBar.setProgress(DataUtil.getTanSeed(MyApp.getContext()));
    seedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Saves every progress change, including those during a drag, so the marquee speed follows
        // the thumb.
        DataUtil.setTanSeed(MyApp.getContext(), progress);
        showSpeed();
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so stored
    // colors must use a form it accepts, such as "#RRGGBB".
    bgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(this)));
    textColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(this)));
    // Seeded before its listener is attached, like the speed bar.
    sizeBar.setProgress(DataUtil.getTanSize(MyApp.getContext()));
    sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The stored progress is treated as an sp value, which settextSize converts to pixels
        // through sp2px.
        DataUtil.setTanSize(MyApp.getContext(), progress);
        settextSize();
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
    bgColor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Builds a palette of 26 hex color strings and passes it to the picker together with the
        // currently stored background color.
        List<String> list = new ArrayList<>();
        list.add("#FFFFFF");
        list.add("#000000");
        list.add("#EE82EE");
        list.add("#4169E1");
        list.add("#00BFFF");
        list.add("#2E8B57");
        list.add("#F08080");
        list.add("#FFA07A");
        list.add("#AFEEEE");
        list.add("#BC8F8F");

        list.add("#BA55D3");
        list.add("#5F9EA0");
        list.add("#483D8B");
        list.add("#D2691E");
        list.add("#3CB371");
        list.add("#87CEFA");
        list.add("#666666");
        list.add("#ff9700");
        list.add("#ff0000");
        list.add("#009f64");

        list.add("#2dc2ea");
        list.add("#4bebc9");
        list.add("#72a3ff");
        list.add("#8b73ff");
        list.add("#3af1c5");
        list.add("#6c7dff");
        YYSDK.getInstance().choseColor(MarqueeActivity.this, DataUtil.getTanBgColor(MarqueeActivity.this), list, new YYSDK.OnColorListener() {
          @Override
          public void result(boolean isOk, String result) {
            // Only a confirmed pick is stored. The swatch is then refreshed from the stored value
            // before the preview background is updated.
            if (isOk) {
              DataUtil.setTanBgColor(MarqueeActivity.this, result);
              bgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(MarqueeActivity.this)));
              showBgColor();
            }
          }
        });
      }
    });
    textColor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The same 26 entries as the background palette, passed with the currently stored text
        // color.
        List<String> list = new ArrayList<>();
        list.add("#FFFFFF");
        list.add("#000000");
        list.add("#EE82EE");
        list.add("#4169E1");
        list.add("#00BFFF");
        list.add("#2E8B57");
        list.add("#F08080");
        list.add("#FFA07A");
        list.add("#AFEEEE");
        list.add("#BC8F8F");

        list.add("#BA55D3");
        list.add("#5F9EA0");
        list.add("#483D8B");
        list.add("#D2691E");
        list.add("#3CB371");
        list.add("#87CEFA");
        list.add("#666666");
        list.add("#ff9700");
        list.add("#ff0000");
        list.add("#009f64");

        list.add("#2dc2ea");
        list.add("#4bebc9");
        list.add("#72a3ff");
        list.add("#8b73ff");
        list.add("#3af1c5");
        list.add("#6c7dff");
        YYSDK.getInstance().choseColor(MarqueeActivity.this, DataUtil.getTanTextColor(MarqueeActivity.this), list, new YYSDK.OnColorListener() {
          @Override
          public void result(boolean isOk, String result) {
            // Stores the confirmed text color, refreshes the swatch from storage and recolors all
            // eight text views.
            if (isOk) {
              DataUtil.setTanTextColor(MarqueeActivity.this, result);
              textColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
              showTextColor();
            }
          }
        });
      }
    });
    sureView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only closes the dialog, because each setting was already saved and applied when it
        // changed.
        dialog.dismiss();
      }
    });
  }

  /**
   * Colors the whole touch container, which sits behind every marquee style.
   */
  private void showBgColor() {
    mContainer.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(MarqueeActivity.this)));
  }

  /**
   * Converts the stored sp size to pixels for each view. LED views take the pixel value through
   * setLedTextSize, and the others use COMPLEX_UNIT_PX so the value is not scaled a second time.
   */
  private void settextSize() {
    mIdNormal01.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
    mIdNormal02.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
    mIdLed01.setLedTextSize(sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
    mIdLed02.setLedTextSize(sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
    mIdChangecolor01.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
    mIdChangecolor02.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
    mIdSubmitextcolor01.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
    mIdSubmitextcolor02.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MarqueeActivity.this, DataUtil.getTanSize(MarqueeActivity.this)));
  }

  /**
   * Applies the stored value unchanged to all eight containers, including hidden ones, so
   * switching styles keeps the same speed.
   */
  private void showSpeed() {
    mIdSuperViewNormal01.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
    mIdSuperViewNormal02.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
    mIdSuperViewLed01.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
    mIdSuperViewLed02.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
    mIdSuperViewChangecolor01.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
    mIdSuperViewChangecolor02.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
    mIdSuperViewSimmer01.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
    mIdSuperViewSimmer02.setSpeed(DataUtil.getTanSeed(MarqueeActivity.this));
  }

  /**
   * Multiplies by scaledDensity, which includes the user's font scale, then adds 0.5 before
   * truncating so the result rounds to the nearest pixel. For example, 18 sp at 2.75 gives 49.5,
   * plus 0.5 is 50.
   */
  public static int sp2px(Context context, float spValue) {
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int) (spValue * fontScale + 0.5f);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloaded on every resume rather than once in onCreate, so a value saved while this screen
    // was paused is shown on return.
    mTanTextVluae = DataUtil.getTanTextVluae(MyApp.getContext());
    // All five settings are reapplied from storage on each resume, and the dialog later updates
    // them one at a time.
    showData();
    showSpeed();
    settextSize();
    showBgColor();
    showTextColor();
  }

  /**
   * LED views are colored through setLedColor, and the others through setTextColor, all with the
   * same parsed stored color.
   */
  private void showTextColor() {
    mIdNormal01.setTextColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
    mIdNormal02.setTextColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
    mIdLed01.setLedColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
    mIdLed02.setLedColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
    mIdChangecolor01.setTextColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
    mIdChangecolor02.setTextColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
    mIdSubmitextcolor01.setTextColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
    mIdSubmitextcolor02.setTextColor(Color.parseColor(DataUtil.getTanTextColor(MarqueeActivity.this)));
  }

  /**
   * Sets the text on all eight views, hidden ones included, then makes exactly one container
   * visible. DataUtil.mMarquee must be non-null, since a switch on a null enum throws
   * NullPointerException.
   */
  private void showData() {
    mIdNormal01.setText(mTanTextVluae);
    mIdNormal02.setText(mTanTextVluae);
    mIdLed01.setText(mTanTextVluae);
    mIdLed02.setText(mTanTextVluae);
    mIdChangecolor01.setText(mTanTextVluae);
    mIdChangecolor02.setText(mTanTextVluae);
    mIdSubmitextcolor01.setText(mTanTextVluae);
    mIdSubmitextcolor02.setText(mTanTextVluae);
    // Each case sets all eight visibilities explicitly, so a container left visible by an earlier
    // selection is hidden again when the style changes.
    switch (DataUtil.mMarquee) {
      case Normal01:
        mIdSuperViewNormal01.setVisibility(View.VISIBLE);
        mIdSuperViewNormal02.setVisibility(View.GONE);
        mIdSuperViewLed01.setVisibility(View.GONE);
        mIdSuperViewLed02.setVisibility(View.GONE);
        mIdSuperViewChangecolor01.setVisibility(View.GONE);
        mIdSuperViewChangecolor02.setVisibility(View.GONE);
        mIdSuperViewSimmer01.setVisibility(View.GONE);
        mIdSuperViewSimmer02.setVisibility(View.GONE);
        break;
      case Normal02:
        mIdSuperViewNormal01.setVisibility(View.GONE);
        mIdSuperViewNormal02.setVisibility(View.VISIBLE);
        mIdSuperViewLed01.setVisibility(View.GONE);
        mIdSuperViewLed02.setVisibility(View.GONE);
        mIdSuperViewChangecolor01.setVisibility(View.GONE);
        mIdSuperViewChangecolor02.setVisibility(View.GONE);
        mIdSuperViewSimmer01.setVisibility(View.GONE);
        mIdSuperViewSimmer02.setVisibility(View.GONE);
        break;
      case LED01:
        mIdSuperViewNormal01.setVisibility(View.GONE);
        mIdSuperViewNormal02.setVisibility(View.GONE);
        mIdSuperViewLed01.setVisibility(View.VISIBLE);
        mIdSuperViewLed02.setVisibility(View.GONE);
        mIdSuperViewChangecolor01.setVisibility(View.GONE);
        mIdSuperViewChangecolor02.setVisibility(View.GONE);
        mIdSuperViewSimmer01.setVisibility(View.GONE);
        mIdSuperViewSimmer02.setVisibility(View.GONE);
        break;
      case LED02:
        mIdSuperViewNormal01.setVisibility(View.GONE);
        mIdSuperViewNormal02.setVisibility(View.GONE);
        mIdSuperViewLed01.setVisibility(View.GONE);
        mIdSuperViewLed02.setVisibility(View.VISIBLE);
        mIdSuperViewChangecolor01.setVisibility(View.GONE);
        mIdSuperViewChangecolor02.setVisibility(View.GONE);
        mIdSuperViewSimmer01.setVisibility(View.GONE);
        mIdSuperViewSimmer02.setVisibility(View.GONE);
        break;
      case ChangeColor01:
        mIdSuperViewNormal01.setVisibility(View.GONE);
        mIdSuperViewNormal02.setVisibility(View.GONE);
        mIdSuperViewLed01.setVisibility(View.GONE);
        mIdSuperViewLed02.setVisibility(View.GONE);
        mIdSuperViewChangecolor01.setVisibility(View.VISIBLE);
        mIdSuperViewChangecolor02.setVisibility(View.GONE);
        mIdSuperViewSimmer01.setVisibility(View.GONE);
        mIdSuperViewSimmer02.setVisibility(View.GONE);
        break;
      case ChangeColor02:
        mIdSuperViewNormal01.setVisibility(View.GONE);
        mIdSuperViewNormal02.setVisibility(View.GONE);
        mIdSuperViewLed01.setVisibility(View.GONE);
        mIdSuperViewLed02.setVisibility(View.GONE);
        mIdSuperViewChangecolor01.setVisibility(View.GONE);
        mIdSuperViewChangecolor02.setVisibility(View.VISIBLE);
        mIdSuperViewSimmer01.setVisibility(View.GONE);
        mIdSuperViewSimmer02.setVisibility(View.GONE);
        break;
      case Simmer01:
        mIdSuperViewNormal01.setVisibility(View.GONE);
        mIdSuperViewNormal02.setVisibility(View.GONE);
        mIdSuperViewLed01.setVisibility(View.GONE);
        mIdSuperViewLed02.setVisibility(View.GONE);
        mIdSuperViewChangecolor01.setVisibility(View.GONE);
        mIdSuperViewChangecolor02.setVisibility(View.GONE);
        mIdSuperViewSimmer01.setVisibility(View.VISIBLE);
        mIdSuperViewSimmer02.setVisibility(View.GONE);
        break;
      case Simmer02:
        mIdSuperViewNormal01.setVisibility(View.GONE);
        mIdSuperViewNormal02.setVisibility(View.GONE);
        mIdSuperViewLed01.setVisibility(View.GONE);
        mIdSuperViewLed02.setVisibility(View.GONE);
        mIdSuperViewChangecolor01.setVisibility(View.GONE);
        mIdSuperViewChangecolor02.setVisibility(View.GONE);
        mIdSuperViewSimmer01.setVisibility(View.GONE);
        mIdSuperViewSimmer02.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * Binds every field from activity_marquee. findViewById returns null for an id that is not in
   * the layout, so a missing id shows up as a NullPointerException at the first use of that field.
   */
  private void initView() {
    mIdNormal01 = findViewById(R.id.id_normal01);
    mIdSuperViewNormal01 = findViewById(R.id.id_super_view_normal01);
    mIdNormal02 = findViewById(R.id.id_normal02);
    mIdSuperViewNormal02 = findViewById(R.id.id_super_view_normal02);
    mIdLed01 = findViewById(R.id.id_led01);
    mIdSuperViewLed01 = findViewById(R.id.id_super_view_led01);
    mIdLed02 = findViewById(R.id.id_led02);
    mIdSuperViewLed02 = findViewById(R.id.id_super_view_led02);
    mIdChangecolor01 = findViewById(R.id.id_changecolor01);
    mIdSuperViewChangecolor01 = findViewById(R.id.id_super_view_changecolor01);
    mIdChangecolor02 = findViewById(R.id.id_changecolor02);
    mIdSuperViewChangecolor02 = findViewById(R.id.id_super_view_changecolor02);
    mIdSubmitextcolor01 = findViewById(R.id.id_submitextcolor01);
    mIdSuperViewSimmer01 = findViewById(R.id.id_super_view_simmer01);
    mIdSubmitextcolor02 = findViewById(R.id.id_submitextcolor02);
    mIdSuperViewSimmer02 = findViewById(R.id.id_super_view_simmer02);
    mIdTitleBar = findViewById(R.id.id_title_bar);
    mContainer = findViewById(R.id.container);
  }
}
