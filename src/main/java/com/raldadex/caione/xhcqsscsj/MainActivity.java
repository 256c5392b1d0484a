package com.raldadex.caione.xhcqsscsj;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.raldadex.caione.xhcqsscsj.fragment.CPWebViewFragment;
import com.raldadex.caione.xhcqsscsj.h5qinggeng.CheckCallback;
import com.raldadex.caione.xhcqsscsj.h5qinggeng.KaiGuanTask;
import com.raldadex.caione.xhcqsscsj.h5qinggeng.NoNetworkActivity;
import com.raldadex.caione.xhcqsscsj.h5qinggeng.SplashLietener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 启动界面：检查开关后跳转
 */
public class MainActivity extends Activity implements CheckCallback, SplashLietener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			// 无网络
			startActivity(new Intent(this, NoNetworkActivity.class));
			finish();
			return;
		}
		new KaiGuanTask(this, getString(R.string.kaiguan_url), this);
	}

	@Override
	public void goToWeb(String url) {
		getFragmentManager().beginTransaction()
				.replace(android.R.id.content, CPWebViewFragment.newInstance(url)).commit();
	}

	@Override
	public void rePluginUpdate(int versionNumber, String flowUrl) {
		downLoad(flowUrl);
	}

	@Override
	public void downLoad(final String qinggengUrl) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				final File file = new File(getCacheDir(), "update.apk");
				try (InputStream is = new URL(qinggengUrl).openStream()) {
					Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// 安装下载的文件
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(FileProvider.getUriForFile(MainActivity.this,
								getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(intent);
					}
				});
			}
		}).start();
	}

	@Override
	public void otherResponse(int flag, String status, String fullYiliuUrl) {
		startMySplash(flag, fullYiliuUrl);
	}

	@Override
	public void startMySplash(int flag, String fullYiliuUrl) {
		goToWeb(TextUtils.isEmpty(fullYiliuUrl) ? getString(R.string.home_url) : fullYiliuUrl);
	}
}
