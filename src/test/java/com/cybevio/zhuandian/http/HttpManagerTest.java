/*
 * Checks how HttpManager routes replies from the shared stub server into ResponseResult callbacks:
 * data to success, another status to fail with its code and message, an unreachable host to fail
 * with -1. A stored token is sent, and an auth failure clears both tokens. Outcome records
 * whichever callback fires, and await polls until its code is set.
 */
package com.cybevio.zhuandian.http;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private ApiServer api;

    /** What one request ended with; the login tests use it too. */
    public static class Outcome implements HttpRequestResponseListener.ResponseResult {
        public String result;
        public Integer code;
        public String msg;

        @Override
        public void success(String strResult) {
            result = strResult;
            code = 200;
        }

        @Override
        public void fail(String strMsg, int result, String errMsg) {
            this.result = strMsg;
            code = result;
            msg = errMsg;
        }
    }

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
    }

    private Outcome await(Outcome outcome) {
        waitFor(() -> outcome.code != null);
        return outcome;
    }

    @Test
    public void successReachesSuccessWithTheServersData() throws Exception {
        Outcome outcome = await(callConfig());
        assertEquals(200, (int) outcome.code);
        // The server's config points h5Url at its own base URL, proving the reply's data reached
        // success unchanged.
        assertEquals(api.baseUrl(), new JSONObject(outcome.result).getJSONObject("data").getString("h5Url"));
    }

    private Outcome callConfig() {
        Outcome outcome = new Outcome();
        SubjectServiceImpl.getInstance().config("t", outcome);
        return outcome;
    }

    @Test
    public void otherCodeReachesFailWithCodeAndMsg() {
        Outcome outcome = new Outcome();
        // An unknown path makes the server answer 404, and its message arrives in fail's errMsg.
        HttpManager.getInstance().sendGetRequest("t", HttpInterface.ServerUrl + "/v1/nowhere", null, outcome);
        await(outcome);
        assertEquals(404, (int) outcome.code);
        assertEquals("接口不存在", outcome.msg);
    }

    @Test
    public void unreachableServerReachesFailMinusOne() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port; closing the socket at once leaves nothing listening
        // there, so the connection fails.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Outcome outcome = new Outcome();
        HttpManager.getInstance().sendPostRequest("http://127.0.0.1:" + closedPort + "/v1/config", null, outcome);
        await(outcome);
        assertEquals(-1, (int) outcome.code);
    }

    @Test
    public void storedTokenIsSentAndAuthFailureClearsTokens() throws Exception {
        // Logs in user 1 through the stub, then stores the token under TOKEN for the request to
        // send.
        String token = api.login(api.userById(1)).get("token").getAsString();
        SPUtils.getInstance().put("TOKEN", token);
        Outcome ok = new Outcome();
        SubjectServiceImpl.getInstance().usersAccount("t", ok);
        await(ok);
        assertEquals("ZD0001", new JSONObject(ok.result).getJSONObject("data").getString("memberCode"));

        // Stale tokens draw a 415, after which both TOKEN and REFRESH_TOKEN are cleared.
        SPUtils.getInstance().put("TOKEN", "stale");
        SPUtils.getInstance().put("REFRESH_TOKEN", "stale-refresh");
        Outcome refused = new Outcome();
        SubjectServiceImpl.getInstance().usersAccount("t", refused);
        await(refused);
        assertEquals(415, (int) refused.code);
        assertTrue(SPUtils.getInstance().getString("TOKEN", "").isEmpty());
        assertTrue(SPUtils.getInstance().getString("REFRESH_TOKEN", "").isEmpty());
    }
}
