package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.ViewExchangeAddressBinding;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.city.AddressSelector;

import java.util.HashMap;
import java.util.Map;

/**
 * Shipping address form of a physical prize exchange (layout view_exchange_address): receiver
 * name, mobile, region (picked with AddressSelector) and street address. ExchangeInfoView fills
 * it from the consignee item of the exchange check and hands check() and getResult() on to the
 * exchange screen; a new region is reported through OnCityChangeListener so the freight can be
 * queried again. The context must be an Activity, since the region picker is a dialog.
 */
public class ExchangeInfoView_Address extends LinearLayout {
    private ViewExchangeAddressBinding binding;
    private EditText etName;
    private EditText etPhone;
    private EditText etCity;
    private EditText etAddress;
    private AddressSelector mAddressSelector;
    private OnCityChangeListener mOnCityChangeListener;

    private Integer province;
    private Integer city;
    private Integer district;
    private Integer street;
    /** Completeness last reported through IsCompeleteListener. */
    private boolean isComplete;

    public interface OnCityChangeListener {
        /**
         * A region was picked; street is null when the district has no streets.
         */
        void CityChangeListener(Integer province, Integer city, Integer district, Integer street);

        /**
         * The form turned complete (every field filled) or incomplete.
         */
        void IsCompeleteListener(boolean isComplete);
    }

    public ExchangeInfoView_Address(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        binding = ViewExchangeAddressBinding.inflate(LayoutInflater.from(getContext()), this, true);
        etName = binding.feName.findViewById(R.id.et_content_name);
        etPhone = binding.fePhone.findViewById(R.id.et_content_name);
        etCity = binding.feCity.findViewById(R.id.et_content_name);
        etAddress = binding.feAddress.findViewById(R.id.et_content_name);
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);

        // The region is only picked, never typed.
        etCity.setFocusable(false);
        etCity.setCursorVisible(false);
        etCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressSelector();
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyComplete();
            }
        };
        etName.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);
        etAddress.addTextChangedListener(watcher);
    }

    private void showAddressSelector() {
        if (mAddressSelector == null) {
            mAddressSelector = new AddressSelector((Activity) getContext());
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
                    if (mOnCityChangeListener != null) {
                        mOnCityChangeListener.CityChangeListener(province, city, district, street);
                    }
                    notifyComplete();
                }
            });
        }
        mAddressSelector.show();
    }

    /**
     * Fills the form with the saved consignee; a null param leaves the form as it is.
     */
    public void setValue(IExchangesCheckBean.ParamBean param) {
        if (param == null) {
            return;
        }
        province = param.getProvince();
        city = param.getCity();
        district = param.getDistrict();
        street = param.getStreet();
        etName.setText(param.getName());
        etPhone.setText(param.getMobile());
        etCity.setText(AddressSelector.getAreaText(param.getProvinceName(), param.getCityName(),
                param.getDistrictName(), param.getStreetName()));
        etAddress.setText(param.getAddress());
        notifyComplete();
    }

    private boolean isFilled() {
        return !TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                && province != null && city != null && district != null
                && !TextUtils.isEmpty(etAddress.getText().toString().trim());
    }

    private void notifyComplete() {
        boolean complete = isFilled();
        if (complete != isComplete) {
            isComplete = complete;
            if (mOnCityChangeListener != null) {
                mOnCityChangeListener.IsCompeleteListener(complete);
            }
        }
    }

    /**
     * Whether the address can be sent; the first missing or wrong field is told in a toast.
     */
    public boolean check() {
        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入收货人姓名");
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortToast("请输入手机号");
            return false;
        }
        if (!ConfigUtil.checkMobile(mobile)) {
            ToastUtil.showShortToast("手机号格式不正确");
            return false;
        }
        if (province == null || city == null || district == null) {
            ToastUtil.showShortToast("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * name, mobile and address as Strings, province, city and district as Integers, and street
     * only when the region has one.
     */
    public Map<String, Object> getResult() {
        Map<String, Object> result = new HashMap<>();
        result.put("name", etName.getText().toString().trim());
        result.put("mobile", etPhone.getText().toString().trim());
        result.put("address", etAddress.getText().toString().trim());
        result.put("province", province);
        result.put("city", city);
        result.put("district", district);
        if (street != null) {
            result.put("street", street);
        }
        return result;
    }

    public void setOnCityChangeListener(OnCityChangeListener listener) {
        this.mOnCityChangeListener = listener;
    }
}
