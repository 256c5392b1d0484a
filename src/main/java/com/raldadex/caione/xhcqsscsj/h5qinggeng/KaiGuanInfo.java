package com.raldadex.caione.xhcqsscsj.h5qinggeng;

/**
 * 开关接口返回的数据
 */
public class KaiGuanInfo {
	private String success;
	private String showWeb;
	private String url;

	public String getSuccess() {
		return success;
	}

	public String getShowWeb() {
		return showWeb;
	}

	public String getUrl() {
		return url;
	}
}
