package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static com.cybevio.zhuandian.ui.exchange.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.my.exchange.AddressActivity;
import com.cybevio.zhuandian.ui.my.exchange.AlipayInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.FollowActivity;
import com.cybevio.zhuandian.view.city.AddressSelector;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeInfoTest {
    private ApiServer api;
    private ActivityController<ExchangeInfoActivity> controller;
    private ExchangeInfoActivity info;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.fresh();
        Screens.signIn(api, 1);
        controller = Robolectric.buildActivity(ExchangeInfoActivity.class).setup();
        info = controller.get();
        await(() -> "未设置".equals(label(R.id.tv_zfb_bd)) && label(R.id.tv_weixin).length() > 0);
    }

    private JsonObject profile() {
        return api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1");
    }

    private String label(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /** Back from a child screen: the overview reloads in onResume. */
    private void back() {
        controller.pause().resume();
    }

    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id).findViewById(R.id.et_content_name);
    }

    @Test
    public void overviewShowsTheStateAndBindsAndUnbindsWeChat() {
        assertEquals("未关注", label(R.id.tv_gzh_gz));
        assertEquals("未绑定", label(R.id.tv_gzh_bd));
        assertEquals("未设置", label(R.id.tv_address));
        assertEquals("未认证", label(R.id.tv_verfity));
        assertEquals("绑定", label(R.id.tv_weixin));

        info.findViewById(R.id.ly_gzh_gz).performClick();
        FollowActivity follow = Screens.follow(info, FollowActivity.class);
        assertEquals("关注We赚调研", ((TextView) follow.findViewById(R.id.tv_title)).getText().toString());

        info.findViewById(R.id.ly_weixin).performClick();
        await(() -> "已绑定".equals(label(R.id.tv_weixin)));
        assertEquals("绑定成功", Screens.toast());
        assertEquals("openid-weixin", profile().getAsJsonArray("sns").get(0).getAsJsonObject().get("appUserId").getAsString());

        info.findViewById(R.id.ly_weixin).performClick();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定取消微信绑定？"));
        Screens.dialog().findViewById(R.id.dialog_confirm).performClick();
        await(() -> "绑定".equals(label(R.id.tv_weixin)));
        assertEquals("解绑成功", Screens.toast());
        assertEquals(0, profile().getAsJsonArray("sns").size());
    }

    @Test
    public void alipayAccountIsCheckedSavedAndShownAgain() {
        info.findViewById(R.id.ly_zfb_bd).performClick();
        AlipayInfoActivity alipay = Screens.follow(info, AlipayInfoActivity.class);
        field(alipay, R.id.fe_title).setText("张三");
        field(alipay, R.id.fe_content).setText("zhangsan");
        alipay.findViewById(R.id.btn_commit).performClick();
        await(() -> "支付宝账号应为手机号或邮箱".equals(Screens.toast()));
        assertFalse(alipay.isFinishing());

        field(alipay, R.id.fe_content).setText("zs@example.com");
        alipay.findViewById(R.id.btn_commit).performClick();
        await(alipay::isFinishing);
        back();
        await(() -> "已设置".equals(label(R.id.tv_zfb_bd)));

        info.findViewById(R.id.ly_zfb_bd).performClick();
        AlipayInfoActivity again = Screens.follow(info, AlipayInfoActivity.class);
        await(() -> "zs@example.com".equals(field(again, R.id.fe_content).getText().toString()));
        assertEquals("张三", field(again, R.id.fe_title).getText().toString());
    }

    @Test
    public void addressIsPickedFromTheRegionTreeAndSaved() {
        info.findViewById(R.id.ly_address).performClick();
        AddressActivity address = Screens.follow(info, AddressActivity.class);
        field(address, R.id.fe_name).setText("王五");
        field(address, R.id.fe_phone).setText("1390000");
        field(address, R.id.fe_address).setText("中山门大街1号");
        address.findViewById(R.id.btn_commit).performClick();
        assertEquals("手机号格式不正确", Screens.toast());
        field(address, R.id.fe_phone).setText("13900000003");
        address.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择所在地区", Screens.toast());

        tap(field(address, R.id.fe_city));
        for (String area : new String[]{"江苏", "南京市", "玄武区", "孝陵卫街道"}) {
            ListView list = Screens.dialog().findViewById(R.id.listView);
            await(() -> indexOf(list, area) >= 0);
            list.performItemClick(null, indexOf(list, area), 0);
        }
        await(() -> Screens.dialog() == null);
        assertEquals("江苏 南京市 玄武区 孝陵卫街道", field(address, R.id.fe_city).getText().toString());
        address.findViewById(R.id.btn_commit).performClick();
        await(address::isFinishing);
        JsonObject saved = profile().getAsJsonObject("consignee");
        assertEquals(50001, saved.get("street").getAsInt());
        assertEquals("13900000003", saved.get("mobile").getAsString());
        back();
        await(() -> "已设置".equals(label(R.id.tv_address)));

        info.findViewById(R.id.ly_address).performClick();
        AddressActivity again = Screens.follow(info, AddressActivity.class);
        await(() -> "江苏 南京市 玄武区 孝陵卫街道".equals(field(again, R.id.fe_city).getText().toString()));
        assertEquals("中山门大街1号", field(again, R.id.fe_address).getText().toString());
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((AddressSelector.Area) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }
}
