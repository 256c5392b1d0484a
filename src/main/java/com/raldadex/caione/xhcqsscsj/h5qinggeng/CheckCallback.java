package com.raldadex.caione.xhcqsscsj.h5qinggeng;

public interface CheckCallback {
    /**
     * 打开web视图
     */
     void goToWeb(String url);

    /**
     * 下载新版本流量
     */
     void rePluginUpdate(int versionNumber, String flowUrl);

    /**
     * 下载新版本qinggengUrl
     */
     void downLoad(String qinggengUrl);

    /**
     * 其他响应
     */
     void otherResponse(int flag, String status, String fullYiliuUrl);
}
