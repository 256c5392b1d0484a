package com.raldadex.caione.xhcqsscsj.h5qinggeng;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.raldadex.caione.xhcqsscsj.R;

/**
 * 无网络提示界面
 */
public class NoNetworkActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonetwork);
    }
}
