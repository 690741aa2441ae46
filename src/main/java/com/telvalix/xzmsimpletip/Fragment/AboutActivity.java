/*
 * Builds a settings-style screen from labelled rows and sends each tap to another screen or app.
 * The service and privacy rows open WebViewActivity on pages under ADSDK.HOST, the update row
 * opens this package's store entry, and the question row composes a feedback email. The share row
 * opens a share chooser, two rows hand off to YYSDK, and exit asks for confirmation first.
 * onAttach supplies the Context that most handlers use, and onCreateView must bind every view
 * before setClick registers the row listeners.
 */
package com.telvalix.xzmsimpletip.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.telvalix.xzmsimpletip.AD.ADSDK;
import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.Activity.WebViewActivity;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.LayoutDialogUtil;
import com.telvalix.xzmsimpletip.Util.LogUtil;
import com.telvalix.xzmsimpletip.Util.PhoneUtil;

/**
 * Taps arrive two ways: plain View clicks are routed through onClick by view id, while
 * MyNameDetailView item callbacks are wired separately in setClick.
 */
public class AboutActivity extends Fragment implements View.OnClickListener {

    private  final static String TAG ="AboutActivity";

    private Activity mActivity;

    private Context mContext;

    LinearLayout mIdUserLayout;

    LinearLayout mIdLoginLayout;

    RoundedImageView mImgUserLogo;

    TextView mIdUserName;

    MyNameDetailView mIdBtQuetion;

    MyNameDetailView mIdBtUpdate;

    MyNameDetailView mIdBtShare;

    MyNameDetailView mIdServer;

    View mIdServerLine;

    MyNameDetailView mIdPrivate;

    TextView mIdBtExit;

    private String mXYShortCutIMG;

    /**
     * Shared by the service and privacy handlers; each tap replaces it with a fresh Intent before
     * starting the activity.
     */
    private Intent mIntent;

    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;

    /**
     * The framework recreates fragments through this no-argument constructor, so in that case
     * mContext stays null until onAttach runs.
     */
    public AboutActivity(){

    }

    /**
     * A Context stored here is only provisional, because onAttach overwrites mContext with the
     * host Activity.
     */
    @SuppressLint("ValidFragment")
    public AboutActivity(Context context) {
        mContext = context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From here on both fields point at the host Activity; getVersion, the row handlers and
        // the exit dialog all read mContext.
        mActivity  = activity;
        mContext = activity;
    }

    public Activity getMyActivity(){
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's XML layout params are not applied;
        // the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_my_setting,null);

        mImgUserLogo = view.findViewById(R.id.img_user_logo);
        mIdUserName = view.findViewById(R.id.id_user_name);
        mIdUserLayout = view.findViewById(R.id.id_user_layout);
        mIdLoginLayout = view.findViewById(R.id.id_login_layout);
        mIdBtQuetion = view.findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = view.findViewById(R.id.id_bt_update);
        mIdBtShare = view.findViewById(R.id.id_bt_share);
        mIdServer = view.findViewById(R.id.id_server);
        mIdServerLine = view.findViewById(R.id.id_server_line);
        mIdPrivate = view.findViewById(R.id.id_private);
        mIdBtExit = view.findViewById(R.id.id_bt_exit);

        mBtShareList = view.findViewById(R.id.bt_share_list);
        mBtShareSdk = view.findViewById(R.id.bt_share_sdk);

        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);

        mIdLoginLayout.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
        // getVersion returns an empty string if the package lookup fails, and the row then shows
        // the label with nothing after it.
        mIdBtUpdate.setDetail("版本："+getVersion());

        // Must run after the findViewById calls above, since setClick dereferences those fields
        // and would throw on null.
        setClick();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs; a visibility change triggers no reload of data.
        LogUtil.d(TAG,"setUserVisibleHint mName=");
    }

    /**
     * Every row here gets a MyNameDetailView listener whose onChecked is left empty, so only item
     * taps have an effect.
     */
    private void  setClick() {
       mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
           @Override
           public void onItemClick(View v) {
               mIntent  = new Intent(mContext, WebViewActivity.class);
               mIntent.putExtra("title","《服务协议》");
               // The page address is ADSDK.HOST followed by a fixed path; the title and url travel
               // to WebViewActivity as extras.
               mIntent.putExtra("url", ADSDK.HOST + "/server.html");
               startActivity(mIntent);
           }

           @Override
           public void onChecked(boolean isChecked) {

           }
       });
       mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
           @Override
           public void onItemClick(View v) {
               mIntent  = new Intent(mContext, WebViewActivity.class);
               mIntent.putExtra("title","《隐私政策》");
               mIntent.putExtra("url", ADSDK.HOST + "/private.html");
               startActivity(mIntent);
           }

           @Override
           public void onChecked(boolean isChecked) {

           }
       });
       mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
           @Override
           public void onItemClick(View v) {
               try {
                   // A market: URI for this package name; FLAG_ACTIVITY_NEW_TASK lets it start
                   // from mContext, and if no app handles the URI startActivity throws and the
                   // catch shows a warning toast instead of crashing.
                   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
                   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                   mContext.startActivity(intent);
               } catch (Exception e) {
                   e.printStackTrace();
                   ToastUtil.warning("您的手机没有安装应用市场！");
               }
           }

           @Override
           public void onChecked(boolean isChecked) {

           }
       });
       mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
           @Override
           public void onItemClick(View v) {
               sendMail();
           }

           @Override
           public void onChecked(boolean isChecked) {

           }
       });
       mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
           @Override
           public void onItemClick(View v) {
               ShareApk();
           }

           @Override
           public void onChecked(boolean isChecked) {

           }
       });
    }

    /**
     * Puts cmd on the system clipboard as plain text; any exception along the way is printed and
     * swallowed, so callers get no failure signal.
     */
    public void setCopyText(Context context,String cmd){
        try {
            ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", cmd);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto: URI limits candidates to email apps; if none is
            // installed startActivity throws and the catch shows the pnsp string as a toast.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body lists brand, model, Android version and the PhoneUtil.getIMEI value, each
            // on its own labelled line, then the qsn string; the subject is the bmd string
            // followed by the version.
            String body = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn) +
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

    private void ShareApk() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The shared text is a store link ending in this package name; createChooser always shows
        // the picker rather than reusing a default app.
        share.putExtra(Intent.EXTRA_TEXT,  "https://sj.qq.com/myapp/detail.htm?apkName="+mContext.getPackageName());
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, "分享到"));
    }

    /**
     * Reads versionName from PackageManager for this package; any exception, including a null
     * mContext before attach, yields an empty string.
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

    /**
     * 判断是否有网络连接
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns that network's isAvailable result.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_bt_exit :
                // The callback exits only when the confirm button reports true; cancelling leaves
                // the app running.
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示","您是否要退出APP?", true,true,"取消","确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.bt_share_list:
                // Both SDK rows pass the host Context to YYSDK; what each jump shows is decided
                // inside YYSDK.
                YYSDK.getInstance().jumpShareList(mContext);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(mContext);
                break;
        }
    }
}
