package com.raldadex.caione.xhcqsscsj.h5qinggeng;

import android.support.v4.content.FileProvider;

public class YQCFileProvider extends FileProvider {
}
