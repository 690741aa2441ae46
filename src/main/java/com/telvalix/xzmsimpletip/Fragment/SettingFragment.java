/*
 * Builds a settings screen from plain LinearLayout rows, all routed through one onClick switch on
 * view id. The question row composes a feedback email with device details, and the update row only
 * shows a toast. The service and privacy rows open WebViewActivity on pages under ADSDK.HOST, and
 * exit confirms before calling MyApp's exit. onAttach sets the Context used by getVersion and the
 * intents, onCreateView binds views and listeners, and onResume refreshes the version label
 * whenever the fragment returns to the front.
 */
package com.telvalix.xzmsimpletip.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.telvalix.xzmsimpletip.AD.ADSDK;
import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.Activity.WebViewActivity;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.LayoutDialogUtil;
import com.telvalix.xzmsimpletip.Util.PhoneUtil;

import java.io.FileInputStream;

public class SettingFragment extends Fragment implements View.OnClickListener {

    private  final static String TAG ="SettingFragment";

    private Activity mActivity;

    private RoundedImageView mImg;

    private Context mContext;

    private FileInputStream mInputStream;

    LinearLayout mIdBtQuetion;

    TextView  mIdVersion;

    LinearLayout mIdBtUpdate;

    TextView mIdServerText;

    LinearLayout mIdServer;

    View mIdServerLine;

    LinearLayout mIdPrivate;

    TextView mIdBtExit;

    private String mFilePath;

    private Dialog mDialog;

    private String mMouseAPPIMG;

    private Intent mIntent;


    public SettingFragment(){

    }

    /**
     * A Context passed here is replaced in onAttach; when the framework recreates the fragment
     * through the no-argument constructor, only onAttach sets it.
     */
    @SuppressLint("ValidFragment")
    public SettingFragment(Context context) {
        mContext = context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity  = activity;
        mContext = activity;
    }

    public Activity getMyActivity(){
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root's XML layout params are ignored; the fragment machinery
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_setting,null);

       mImg = view.findViewById(R.id.img);
       mIdBtQuetion = view.findViewById(R.id.id_bt_quetion);
       mIdVersion = view.findViewById(R.id.id_version);
       mIdBtUpdate = view.findViewById(R.id.id_bt_update);
       mIdServerText = view.findViewById(R.id.id_server_text);
       mIdServer = view.findViewById(R.id.id_server);
       mIdServerLine = view.findViewById(R.id.id_server_line);
       mIdPrivate = view.findViewById(R.id.id_private);
       mIdBtExit = view.findViewById(R.id.id_bt_exit);

        // All five rows share this fragment as listener, so a new row also needs its id added to
        // the switch in onClick.
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so mIdVersion is already bound; an empty getVersion
        // result leaves only the label.
        mIdVersion.setText("当前版本："+getVersion());
    }

    /**
     * ACTION_SENDTO with a mailto: URI restricts candidates to email apps, and a missing mail app
     * ends in the pnsp toast rather than a crash.
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String body = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn)+
                                    PhoneUtil.getModel() +
                                    "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() +
                                    "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) +
                                    "\n" + getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@app.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            data.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * The share text embeds the app_name string and a store link built from the package name; the
     * chooser lets the user pick the target app.
     */
    private void shareapk() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "发现了个好玩应用，名称叫做《"+mContext.getString(R.string.app_name)+"》,您也来下载体验体验吧：\n"+"https://sj.qq.com/myapp/detail.htm?apkName="+mContext.getPackageName());
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, "分享到"));
    }

    /**
     * Returns versionName, or an empty string if the lookup throws, for example while mContext is
     * still null.
     */
    private String getVersion() {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onClick(View view) {
        // Ids not listed in this switch fall through with no action.
        switch (view.getId()){
            case R.id.id_bt_exit :
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示","您是否要退出APP?", true,true,"取消","确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.id_bt_quetion:
                sendMail();
                break;
            case R.id.id_bt_update:
                // No version check happens here; the same toast is shown on every tap.
                ToastUtil.warning("已经是最新版本！");
                break;
            case R.id.id_server:
                // mIntent is overwritten on each tap and carries the title plus ADSDK.HOST with
                // the page path appended.
                mIntent  = new Intent(mContext,WebViewActivity.class);
                mIntent.putExtra("title","《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent  = new Intent(mContext,WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
        }
    }
}
