/*
 * Checks WebviewActivity2's appPostData bridge. A page's request, given as action, path, method
 * and data in JSON, is sent to the server, and the reply returns to the page through a
 * callbackData script that awaitCallback decodes. An accepted request and a refused one show that
 * both the success body and the server's error code and message pass through unchanged.
 */
package com.cybevio.zhuandian.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cybevio.zhuandian.WebviewActivity2;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest extends WebTestBase {

    @Test
    public void pageRequestReachesTheServerWithItsParametersAndTheAnswerComesBackWrapped() {
        signedIn();
        // A home banner with a page (MainFragment.toActivity → WebviewActivity2).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity2.class);
        intent.putExtra(ConstantUtil.PARAM_URL, api.baseUrl() + "/banner/1");
        intent.putExtra(ConstantUtil.PARAM_DATA, "活动");
        WebviewActivity2 activity = Robolectric.buildActivity(WebviewActivity2.class, intent).setup().get();
        WebviewActivity2.JSBOOK page = activity.new JSBOOK();

        // The method is lowercase here and uppercase below; the server's calls log must hold a GET
        // to this path.
        page.appPostData("{\"action\":\"policy\",\"url\":\"/v1/oss/policy-screen\",\"method\":\"get\",\"data\":{\"screen\":\"3\"}}");
        JsonObject ok = awaitCallback(activity, "callbackData");
        assertEquals("policy", ok.get("action").getAsString());
        assertEquals(200, ok.getAsJsonObject("response").get("code").getAsInt());
        // The policy data from the server comes back nested under response.data.
        assertEquals("record/", ok.getAsJsonObject("response").getAsJsonObject("data").get("dir").getAsString());

        // Empties the last-evaluated script, so awaitCallback waits for the second reply instead
        // of returning the first.
        clearScripts(activity);
        page.appPostData("{\"action\":\"policy\",\"url\":\"/v1/oss/policy-screen\",\"method\":\"GET\",\"data\":{\"screen\":\"9\"}}");
        JsonObject refused = awaitCallback(activity, "callbackData").getAsJsonObject("response");
        // The refusal arrives as a normal callback, with the server's code and message inside
        // response.
        assertEquals(4003, refused.get("code").getAsInt());
        assertEquals("上传场景不存在", refused.get("msg").getAsString());
        assertTrue(api.calls.contains("GET /v1/oss/policy-screen"));
    }
}
