// 启动应用并打印去向：先开 stubs/kaiguan 的服务器，再 mvn test -Dtest=Start
package com.raldadex.caione.xhcqsscsj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		System.out.println("去向: " + MainActivityTest.route(Robolectric.setupActivity(MainActivity.class)));
	}
}
