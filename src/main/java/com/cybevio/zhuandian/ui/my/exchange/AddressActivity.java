package com.cybevio.zhuandian.ui.my.exchange;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.city.AddressSelector;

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
    private EditText etName;
    private EditText etPhone;
    private EditText etCity;
    private EditText etAddress;
    private AddressSelector mAddressSelector;

    private Integer province;
    private Integer city;
    private Integer district;
    private Integer street;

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

        // The text fields are the EditTexts inside the FloatEditText views.
        etName = binding.feName.findViewById(R.id.et_content_name);
        etPhone = binding.fePhone.findViewById(R.id.et_content_name);
        etCity = binding.feCity.findViewById(R.id.et_content_name);
        etAddress = binding.feAddress.findViewById(R.id.et_content_name);
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);

        // The region is only picked, never typed.
        etCity.setFocusable(false);
        etCity.setCursorVisible(false);
        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressSelector();
            }
        });

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        search();
    }

    private void showAddressSelector() {
        if (mAddressSelector == null) {
            mAddressSelector = new AddressSelector(this);
            mAddressSelector.setOnAddressSelectedListener(new AddressSelector.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(AddressSelector.Area p, AddressSelector.Area c, AddressSelector.Area d, AddressSelector.Area s) {
                    province = p.getId();
                    city = c == null ? null : c.getId();
                    district = d == null ? null : d.getId();
                    street = s == null ? null : s.getId();
                    etCity.setText(AddressSelector.getAreaText(p.getName(),
                            c == null ? null : c.getName(),
                            d == null ? null : d.getName(),
                            s == null ? null : s.getName()));
                }
            });
        }
        mAddressSelector.show();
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
                province = consignee.getProvince();
                city = consignee.getCity();
                district = consignee.getDistrict();
                street = consignee.getStreet();
                etName.setText(consignee.getName());
                etPhone.setText(consignee.getMobile());
                etCity.setText(AddressSelector.getAreaText(consignee.getProvinceName(), consignee.getCityName(),
                        consignee.getDistrictName(), consignee.getStreetName()));
                etAddress.setText(consignee.getAddress());
            }

            @Override
            public void fail(String data, int code, String msg) {
                ToastUtil.showMsg(AddressActivity.this, code, msg, true);
            }
        });
    }

    private void commit() {
        String name = etName.getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortToast("请输入手机号");
            return;
        }
        if (!ConfigUtil.checkMobile(mobile)) {
            ToastUtil.showShortToast("手机号格式不正确");
            return;
        }
        if (province == null || city == null || district == null) {
            ToastUtil.showShortToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast("请输入详细地址");
            return;
        }
        mLoadDialog.show();
        binding.btnCommit.setEnabled(false);
        subjectService.usersConsigneePost(name, mobile, province, city, district, street, address,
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
        if (mAddressSelector != null) {
            mAddressSelector.dismiss();
        }
        super.onDestroy();
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
