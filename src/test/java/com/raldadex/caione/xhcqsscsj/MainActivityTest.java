package com.raldadex.caione.xhcqsscsj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raldadex.caione.xhcqsscsj.h5qinggeng.NoNetworkActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String HOME = "http://localhost:8080/";
	private final Map<String, byte[]> mFiles = new HashMap<>();
	private HttpServer mServer;

	@Before
	public void startServer() throws Exception {
		mServer = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		mServer.createContext("/", exchange -> {
			byte[] body = mFiles.getOrDefault(exchange.getRequestURI().getPath(), new byte[0]);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		mServer.start();
	}

	@After
	public void stopServer() {
		mServer.stop(0);
	}

	/** 等开关检查走完：返回 WebView 加载的地址或启动的 Intent */
	static Object route(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			Intent started = shadowOf(activity).getNextStartedActivity();
			WebView web = activity.findViewById(R.id.webview);
			if (started != null || web != null) {
				return started != null ? started : shadowOf(web).getLastLoadedUrl();
			}
		}
		return null;
	}

	private Activity start(String success, String showWeb, String url) {
		String json = "{\"success\":\"" + success + "\",\"showWeb\":\"" + showWeb + "\",\"url\":\"" + url + "\"}";
		mFiles.put("/kaiguan.json", json.getBytes());
		return Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void webRouteLoadsPageAndShowsItsStates() throws Exception {
		Activity activity = start("true", "1", HOME + "page\\r\\n");
		assertEquals(HOME + "page", route(activity));
		assertEquals(1, ShadowLooper.getAllLoopers().size());
		WebView web = activity.findViewById(R.id.webview);
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageFinished(web, HOME + "page");
		for (int id : new int[] {R.id.loadingView, R.id.circularProgressView, R.id.iv_bg}) {
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		}
		View fail = activity.findViewById(R.id.lay_load_fail);
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "error", HOME + "page");
		assertEquals(View.VISIBLE, fail.getVisibility());
		activity.findViewById(R.id.layoutReload).performClick();
		assertEquals(View.GONE, fail.getVisibility());
		assertEquals(1, shadowOf(web).getReloadInvocations());
	}

	@Test
	public void apkUrlIsDownloadedAndHandedToInstaller() throws Exception {
		byte[] apk = {1, 2, 3, 4};
		mFiles.put("/app.apk", apk);
		Intent intent = (Intent) route(start("true", "1", HOME + "app.apk"));
		assertEquals("application/vnd.android.package-archive", intent.getType());
		assertArrayEquals(apk, RuntimeEnvironment.getApplication().getContentResolver()
				.openInputStream(intent.getData()).readAllBytes());
	}

	@Test
	public void otherAnswersOpenHomePage() throws Exception {
		assertEquals(HOME, route(start("false", "1", HOME + "page")));
		assertEquals(HOME, route(start("true", "0", HOME + "page")));
		assertEquals(HOME, route(start("true", "1", "")));
		mFiles.put("/kaiguan.json", "not json".getBytes());
		assertEquals(HOME, route(Robolectric.setupActivity(MainActivity.class)));
	}

	@Test
	public void noNetworkOpensNoNetworkScreen() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Intent intent = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
		assertEquals(NoNetworkActivity.class.getName(), intent.getComponent().getClassName());
		Activity screen = Robolectric.setupActivity(NoNetworkActivity.class);
		TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(screen.getString(R.string.no_network), text.getText().toString());
	}
}
