package com.raldadex.caione.xhcqsscsj.h5qinggeng;

public interface SplashLietener {
    void startMySplash(int flag,String fullYiliuUrl);
}
