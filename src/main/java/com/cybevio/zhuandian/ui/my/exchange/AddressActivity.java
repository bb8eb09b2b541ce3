package com.cybevio.zhuandian.ui.my.exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.ActivityAddressBinding;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.AddressFields;

/**
 * The user's shipping address for physical prizes: receiver name, mobile, region and street
 * address. The saved address comes from GET /v1/users/consignee (data: name, mobile, province,
 * city, district, street ids with provinceName, cityName, districtName, streetName, address); the
 * region is picked with AddressSelector; saving posts all seven fields and closes the screen with
 * RESULT_OK.
 */
public class AddressActivity extends BaseActivity {
    private ActivityAddressBinding binding;
    private ISubjectService subjectService;
    private AddressFields fields;

    @Override
    public void loadView() {
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        subjectService = SubjectServiceImpl.getInstance();

        LinearLayout titleBack = findViewById(R.id.title_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("收货地址");
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fields = new AddressFields(this, binding.feName, binding.fePhone, binding.feCity,
                binding.feAddress, null);

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        search();
    }

    /**
     * Fills the form with the address saved before; nothing is filled when none is saved yet.
     */
    private void search() {
        subjectService.usersConsigneeGet(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                BaseResponse<IExchangesCheckBean.ParamBean> bean = gson.fromJson(data,
                        new TypeToken<BaseResponse<IExchangesCheckBean.ParamBean>>() {
                        }.getType());
                IExchangesCheckBean.ParamBean consignee = bean.getData();
                if (consignee == null) {
                    return;
                }
                fields.setValue(consignee);
            }

            @Override
            public void fail(String data, int code, String msg) {
                ToastUtil.showMsg(AddressActivity.this, code, msg, true);
            }
        });
    }

    private void commit() {
        if (!fields.check()) {
            return;
        }
        String name = fields.etName.getText().toString().trim();
        String mobile = fields.etPhone.getText().toString().trim();
        String address = fields.etAddress.getText().toString().trim();
        mLoadDialog.show();
        binding.btnCommit.setEnabled(false);
        subjectService.usersConsigneePost(name, mobile, fields.getProvince(), fields.getCity(),
                fields.getDistrict(), fields.getStreet(), address,
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String data) {
                        mLoadDialog.dismiss();
                        ToastUtil.showShortToast("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void fail(String data, int code, String msg) {
                        mLoadDialog.dismiss();
                        binding.btnCommit.setEnabled(true);
                        ToastUtil.showMsg(AddressActivity.this, code, msg, true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        fields.dismissSelector();
        super.onDestroy();
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
