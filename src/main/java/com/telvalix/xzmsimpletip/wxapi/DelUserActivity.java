/*
 * Account deletion screen. Once the checkbox is ticked, the button shows a loading dialog and
 * calls HttpUtilXYPro.findUserBean. Its callback clears the stored account through PhoneUtil, logs
 * out of YYPaySDK and asks whether to exit the app or go to the app's system settings.
 */
package com.telvalix.xzmsimpletip.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.AD.OnBasicListener;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.PhoneUtil;

public class DelUserActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound in initView.
     */
    TitleBarView mIdTitleBar;
    CheckBox mIdCheckbox;
    TextView mBtStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.http_del_user);
        // Must run before the title bar listener is set, because it assigns mIdTitleBar.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
                DelUserActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdCheckbox = findViewById(R.id.id_checkbox);
        mBtStart = findViewById(R.id.bt_start);
        mBtStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_start) {
            // The request is sent only after the user ticks the consent checkbox.
            if (!mIdCheckbox.isChecked()) {
                ToastUtil.err("请先阅读并同意以上注销内容");
                return;
            }
            LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, false, "注销中……");
            // The first callback handles the request result. The OnOffLine callback below has an
            // empty body.
            HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
                @Override
                public void result(boolean isOK, String msg) {
                    // Runs the same steps whatever isOK and msg hold: hide the loading dialog,
                    // show a success toast, clear the stored account fields and log out of
                    // YYPaySDK.
                    LoadingDialog.hidden();
                    ToastUtil.success("账号已注销,请卸载APP即可！");
                    PhoneUtil.DelIMEIOld(MyApp.getContext());
                    YYPaySDK.getInstance().loginOut();
                    YYPaySDK.getInstance().showSureDialog(DelUserActivity.this, false, "温馨提示", "账号已注销，请选择一个操作", true, true, "卸载应用", "退出APP", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            // true calls MyApp.getInstance().exit(). false finishes this screen,
                            // then calls YYPerUtils.gotoSettingByPackName with this app's package
                            // name.
                            if (isSure) {
                                MyApp.getInstance().exit();
                            } else {
                                DelUserActivity.this.finish();
                                YYPerUtils.gotoSettingByPackName(DelUserActivity.this, DelUserActivity.this.getPackageName());
                            }
                        }
                    });
                }
            }, new HttpUtilXYPro.OnOffLine() {
                @Override
                public void result(boolean isOffLine) {
                }
            });
        }
    }
}
