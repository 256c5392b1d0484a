package com.raldadex.caione.xhcqsscsj.fragment;

import butterknife.ButterKnife;

import com.raldadex.caione.xhcqsscsj.R;

/**
 * webview内容
 */
public class CPWebViewFragment$$ViewBinder<T extends CPWebViewFragment>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.iv_bg = finder.castView(
				finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'"),
				R.id.iv_bg, "field 'iv_bg'");

		// 加载界面
		target.lay_loading = finder.castView(
				finder.findRequiredView(source, R.id.loadingView, "field 'lay_loading'"),
				R.id.loadingView, "field 'lay_loading'");

		// 加载失败界面
		target.viewLoadFail = finder.findRequiredView(source, R.id.lay_load_fail, "field 'viewLoadFail'");
		// 重新加载
		target.mTvReload = finder.castView(
				finder.findRequiredView(source, R.id.layoutReload, "field 'mTvReload'"),
				R.id.layoutReload, "field 'mTvReload'");

		target.circularProgressView = finder.castView(
				finder.findRequiredView(source, R.id.circularProgressView, "field 'circularProgressView'"),
				R.id.circularProgressView, "field 'circularProgressView'");

		// WebView组件 承载加载的页面内容
		target.mWvContent = finder.castView(
				finder.findRequiredView(source, R.id.webview, "field 'mWvContent'"), R.id.webview,
				"field 'mWvContent'");
	}

	@Override
	public void unbind(T target) {
		target.iv_bg = null;

		target.lay_loading = null;

		target.viewLoadFail = null;

		target.mTvReload = null;

		target.circularProgressView = null;

		target.mWvContent = null;
	}
}
