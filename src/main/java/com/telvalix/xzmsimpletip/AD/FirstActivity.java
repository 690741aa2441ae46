/*
 * Runs the fullscreen splash screen. On first launch it shows a non-cancelable agreement dialog
 * that must be accepted before MyApp init and the ad refresh run; on later launches it does both
 * at once. The ADSDK.freshAD callback always leads to jumMain, which opens MainActivity and
 * finishes this activity whatever the result. The first-tip flag kept through DataUtil is cleared
 * only on acceptance, so declining shows the dialog again on the next launch.
 */
package com.telvalix.xzmsimpletip.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.telvalix.xzmsimpletip.Activity.MainActivity;
import com.telvalix.xzmsimpletip.Activity.WebViewActivity;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;
import com.telvalix.xzmsimpletip.Util.LayoutDialogUtil;

public class FirstActivity extends Activity {

    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;
    /**
     * Both link buttons use this field, and each click builds a fresh intent for the web page
     * activity with title and url extras.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        showTip();
    }

    /**
     * 显示提示
     */
    private void showTip() {
        if (DataUtil.getFisrtTip(this)) {
            // Any dialog still showing is dismissed before a new one replaces the reference.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_first_tip_agreement);
            // The back key cannot dismiss the dialog, so only its buttons can close it.
            mDialog.setCancelable(false);
            final TextView tvContent = mDialog.findViewById(R.id.id_content);
            TextView tvServer = mDialog.findViewById(R.id.tv_server);
            TextView tvPrivate = mDialog.findViewById(R.id.tv_private);
            TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
            TextView tvSure = mDialog.findViewById(R.id.tv_sure);
            final CheckBox checkBox = mDialog.findViewById(R.id.id_checkbox);

            tvContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            tvServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                }
            });
            tvPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    // Declining leaves the first-tip flag set and closes the activity without
                    // running init or the ad refresh.
                    finish();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The agreement checkbox must be ticked; otherwise a toast asks for it and the
                    // dialog stays open.
                    if (!checkBox.isChecked()) {
                        Toast.makeText(FirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flag is cleared before init, so later launches take the else branch
                    // straight to init and the ad refresh.
                    DataUtil.setFisrtTip(FirstActivity.this, false);

                    MyApp.getInstance().init();

                    mDialog.dismiss();
                    freshAD();
                }
            });
        } else {
            MyApp.getInstance().init();

            freshAD();
        }
    }

    /**
     * 刷新广告，结束后跳转主页面
     */
    private void freshAD() {
        ADSDK.getInstance().freshAD(new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean result) {
                // The boolean is ignored, so success and failure both continue to the main screen.
                jumMain();
            }
        });
    }

    /**
     * 跳转主页面
     */
    private void jumMain() {
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back does not close the splash while the dialog
        // or ad flow is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
