package com.cybevio.zhuandian.ui.main;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.ui.exchange.PrizeDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

/** Job 4: the QuZhuan tab's page and the bridge calls that open app screens. */
@RunWith(RobolectricTestRunner.class)
public class QuZhuanTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        MainTestSupport.clearState();
    }

    private static WebView systemWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tabLoadsTheTalkPageAndItsBridgeOpensAppScreens() throws Exception {
        signIn(api, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTestSupport.idle();
        main.findViewById(R.id.layout_bottom_quzhuan).performClick();
        MainTestSupport.idle();
        WebView web = systemWebView(main.findViewById(R.id.layout_bottom_quzhuan).getRootView());
        assertEquals("/talk", shadowOf(web).getLastLoadedUrl().substring(shadowOf(web).getLastLoadedUrl().length() - 5));

        Object bridge = shadowOf(web).getJavascriptInterface("APP");
        java.lang.reflect.Method jsToApp = bridge.getClass().getMethod("JsToApp", String.class);
        jsToApp.invoke(bridge, "{\"action\":\"openExchangeDetailPage\",\"data\":\"{\\\"id\\\":7}\"}");
        MainTestSupport.idle();
        Intent prize = shadowOf(main).getNextStartedActivity();
        assertEquals(PrizeDetailActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals("7", prize.getStringExtra(ConstantUtil.PARAM_DATA));

        jsToApp.invoke(bridge, "{\"action\":\"openKnowledgeClassroom\",\"data\":\"{\\\"url\\\":\\\"https://h5.example/class\\\"}\"}");
        MainTestSupport.idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/class", page.getStringExtra(ConstantUtil.PARAM_URL));
    }
}
