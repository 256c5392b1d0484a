package com.raldadex.caione.xhcqsscsj.h5qinggeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaiGuanTask {
	private String checkUrl;
	private KaiGuanInfo mInfo;

	private static final String SKEY = "abcdefgh";
	private static final Charset CHARSET = Charset.forName("gb2312");
	private CheckCallback mCheckCallback;

	public KaiGuanTask(final Activity activity, final String url, CheckCallback callback) {
		mCheckCallback = callback;
		new Thread(new Runnable() {

			@Override
			public void run() {
				Looper.prepare();

				String str = getPageSource(url);

				if (!TextUtils.isEmpty(str)) {
					try {
						// 获取json数据
						Gson gson = new Gson();
						mInfo = gson.fromJson(str, KaiGuanInfo.class);

					} catch (Exception ex) {
						mInfo = null;
					}
				}
				handler.sendEmptyMessage(0);
				Looper.myLooper().quit();
				Looper.loop();
			}
		}).start();
	}

	// 从网络获取开关及有流量下载的url
	private void getCheckInfo(Activity activity) {
		Looper.prepare();
		Message message = new Message();
		Bundle bundle = new Bundle();
		try {
			String link = String.format("http://%s/jeesite/f/guestbook/androidAPI?", "");
			URL url = new URL(link);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			// 连接，在getOutputStream中隐含的就是connect。
			conn.connect();
			OutputStream dos = conn.getOutputStream();
			dos.flush();
			dos.close();

			// 检验请求是否成功
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");// 解决乱码
				BufferedReader br = new BufferedReader(isr);
				StringBuffer buffer = new StringBuffer();
				String line;
				while ((line = br.readLine()) != null) {
					buffer.append(line);
				}
				br.close();
				isr.close();
				is.close();
				if (!TextUtils.isEmpty(buffer.toString())) {
					JSONObject json_response = new JSONObject(buffer.toString());
					if (json_response.getInt("httpCode") == HttpURLConnection.HTTP_OK) {
						JSONArray json_array = json_response.getJSONArray("response");
						JSONArray json_list = json_array.getJSONObject(0).getJSONArray("list");
						JSONObject json = json_list.getJSONObject(0);
						message.arg1 = json.getInt("off");// 0代表开 1代表关
						bundle.putInt("versionNumber", json.getInt("versionNumber"));// 版本号
						bundle.putString("httpData", json.getString("wangzhi"));// 访问网址
						bundle.putString("yinliuUrl", json.getString("drainage"));// 访问网址
					} else {
						message.arg1 = 1;
					}
				}
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			message.arg1 = 1;
		} catch (IOException e) {
			e.printStackTrace();
			message.arg1 = 1;
		} catch (JSONException e) {
			e.printStackTrace();
			message.arg1 = 1;
		} catch (Exception e) {
			e.printStackTrace();
			message.arg1 = 1;
		}
		message.setData(bundle);
		handler.sendMessage(message);
		Looper.myLooper().quit();
		Looper.loop();
	}

	public String getPageSource(String urlStr) {
		StringBuffer sb = new StringBuffer();
		BufferedReader br = null;
		try {
			URL url = new URL(urlStr);
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			urlConn.setRequestMethod("GET");
			urlConn.setDoInput(true);
			urlConn.setUseCaches(false);
			urlConn.setConnectTimeout(3000);
			urlConn.setReadTimeout(3000);
			InputStream is = urlConn.getInputStream();

			br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
		} catch (Exception e) {
			System.err.println(e);
			return null;
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
		}
		return sb.toString();
	}

	private synchronized String getPackageName(Context context) {
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pInfo.packageName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private void doOtherResponse(int flag, String status, String fullYiliuUrl) {
		if (mCheckCallback != null) {
			mCheckCallback.otherResponse(flag, status, fullYiliuUrl);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String status = "";
				if (mInfo == null) {
					handler.sendEmptyMessageDelayed(1, 500);
				} else {
					// 获取服务器返回文件所有信息
					if ("true".equals(mInfo.getSuccess())) {
						if ("1".equals(mInfo.getShowWeb())) {
							String qinggengUrl = mInfo.getUrl();
							if (TextUtils.isEmpty(qinggengUrl)) {
								status = "0";
							} else {
								if (qinggengUrl.endsWith(".apk")) {
									status = "1";
								} else {
									status = "2";
								}
							}
						} else {
							status = "0";
						}
					} else {
						status = "0";
					}
				}

				if (status.equals("0")) {// 网络默认值
                    handler.sendEmptyMessageDelayed(1, 100);
				} else if (status.equals("2")) {// 跳转web
                    handler.sendEmptyMessageDelayed(2, 100);
				} else if (status.equals("1")) {// 跳转下载
                    handler.sendEmptyMessageDelayed(3, 100);
				}
				break;
			default:// 不是0，不是2，不是3，默认值
                doOtherResponse(0, "", "");
				break;
			case 2:// 跳转web
				if (mCheckCallback != null) {
                    mCheckCallback.goToWeb(mInfo.getUrl().replaceAll("\r|\n", ""));
				}
				break;
			case 3:
				if (mCheckCallback != null) {
					mCheckCallback.downLoad(mInfo.getUrl().replaceAll("\r|\n", ""));
				}
				break;
			}
		}
	};
}
