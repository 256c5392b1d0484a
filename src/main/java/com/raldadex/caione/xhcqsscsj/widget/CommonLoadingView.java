package com.raldadex.caione.xhcqsscsj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldadex.caione.xhcqsscsj.R;

/**
 * 加载界面，显示加载中文字
 */
public class CommonLoadingView extends TextView {

	public CommonLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText(R.string.loading);
	}
}
