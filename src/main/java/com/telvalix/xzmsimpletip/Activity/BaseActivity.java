package com.telvalix.xzmsimpletip.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvalix.xzmsimpletip.AD.MyApp;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加入容器，退出APP时一起关闭
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addActivity in onCreate, so each screen leaves the container when it is
        // destroyed.
        MyApp.getInstance().removeActivity(this);
    }
}
