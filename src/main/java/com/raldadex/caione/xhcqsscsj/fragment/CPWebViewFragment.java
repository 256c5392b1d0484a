package com.raldadex.caione.xhcqsscsj.fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldadex.caione.xhcqsscsj.R;
import com.raldadex.caione.xhcqsscsj.widget.CommonLoadingView;

import org.quanqi.circularprogress.CircularProgressView;

/**
 * web视图界面
 */
public class CPWebViewFragment extends Fragment {
	ImageView iv_bg;
	CommonLoadingView lay_loading;
	View viewLoadFail;
	TextView mTvReload;
	CircularProgressView circularProgressView;
	WebView mWvContent;

	public static CPWebViewFragment newInstance(String url) {
		CPWebViewFragment fragment = new CPWebViewFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_webview, container, false);
		ButterKnife.bind(this, view);
		mWvContent.getSettings().setJavaScriptEnabled(true);
		mWvContent.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				showLoading(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				showLoading(View.GONE);
				iv_bg.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				viewLoadFail.setVisibility(View.VISIBLE);
			}
		});
		// 重新加载
		mTvReload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewLoadFail.setVisibility(View.GONE);
				mWvContent.reload();
			}
		});
		mWvContent.loadUrl(getArguments().getString("url"));
		return view;
	}

	private void showLoading(int visibility) {
		lay_loading.setVisibility(visibility);
		circularProgressView.setVisibility(visibility);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
