/*
 * Binds four form fields to a region choice and checks them before sending. The constructor takes
 * the EditTexts out of the given views, gives the phone field a phone keyboard and turns the
 * region field into a button that opens the picker. Picking a region or calling setValue stores
 * the province, city, district and street ids in shared fields, which check() and the getters then
 * read. The picker callback also writes the region text and runs the caller's Runnable. Texts are
 * read from the EditTexts at call time, so check() always sees what is on screen.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.city.AddressSelector;

/**
 * The shipping address fields that AddressActivity and ExchangeInfoView_Address share: the
 * EditTexts inside four FloatEditText views (receiver name, mobile, region, street address), the
 * region picked with AddressSelector (never typed), filling from a saved consignee and the check
 * before sending. The context must be an Activity, since the region picker is a dialog.
 */
public class AddressFields {
    /**
     * Public so owners can add text watchers and read the typed values directly; each is the
     * et_content_name child of its view.
     */
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etCity;
    public final EditText etAddress;

    private final Context context;
    private final Runnable onRegionPicked;
    private AddressSelector mAddressSelector;

    /**
     * Region ids, null until a region is picked or a consignee is filled in; street may stay null
     * even after a pick.
     */
    private Integer province;
    private Integer city;
    private Integer district;
    private Integer street;

    /**
     * @param onRegionPicked run after a region is picked and shown, or null
     */
    public AddressFields(Context context, View feName, View fePhone, View feCity, View feAddress,
                         Runnable onRegionPicked) {
        this.context = context;
        this.onRegionPicked = onRegionPicked;
        // The text fields are the EditTexts inside the FloatEditText views.
        etName = feName.findViewById(R.id.et_content_name);
        etPhone = fePhone.findViewById(R.id.et_content_name);
        etCity = feCity.findViewById(R.id.et_content_name);
        etAddress = feAddress.findViewById(R.id.et_content_name);
        // Runs after the FloatEditText has applied its layout inputType during inflation, so the
        // phone type set here wins.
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
    }

    private void showAddressSelector() {
        // Built on first use and reused, so later opens keep the one listener set here.
        if (mAddressSelector == null) {
            mAddressSelector = new AddressSelector((Activity) context);
            mAddressSelector.setOnAddressSelectedListener(new AddressSelector.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(AddressSelector.Area p, AddressSelector.Area c, AddressSelector.Area d, AddressSelector.Area s) {
                    // The province is always taken from p; the lower levels may be null, and a
                    // null level clears any id kept from an earlier pick.
                    province = p.getId();
                    city = c == null ? null : c.getId();
                    district = d == null ? null : d.getId();
                    street = s == null ? null : s.getId();
                    etCity.setText(AddressSelector.getAreaText(p.getName(),
                            c == null ? null : c.getName(),
                            d == null ? null : d.getName(),
                            s == null ? null : s.getName()));
                    // Runs after the ids and the text are stored, so the Runnable reads the new
                    // region through the getters.
                    if (onRegionPicked != null) {
                        onRegionPicked.run();
                    }
                }
            });
        }
        mAddressSelector.show();
    }

    /**
     * Closes the region picker if it was ever opened.
     */
    public void dismissSelector() {
        if (mAddressSelector != null) {
            mAddressSelector.dismiss();
        }
    }

    /**
     * Fills the fields with a saved consignee (not null): the region ids first, then the texts.
     */
    public void setValue(IExchangesCheckBean.ParamBean param) {
        // Ids go first because setting the texts fires text watchers on the fields, and those may
        // read the region through the getters. onRegionPicked is not run here.
        province = param.getProvince();
        city = param.getCity();
        district = param.getDistrict();
        street = param.getStreet();
        etName.setText(param.getName());
        etPhone.setText(param.getMobile());
        etCity.setText(AddressSelector.getAreaText(param.getProvinceName(), param.getCityName(),
                param.getDistrictName(), param.getStreetName()));
        etAddress.setText(param.getAddress());
    }

    /**
     * Whether the address can be sent; the first missing or wrong field is told in a toast.
     */
    public boolean check() {
        // Checks run in this order and stop at the first failure, so only one toast shows: name,
        // mobile present, mobile format through ConfigUtil.checkMobile, region, street address.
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
        // Street is not required, so a region without streets passes with street null.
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

    public Integer getProvince() {
        return province;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getDistrict() {
        return district;
    }

    /**
     * Null when the picked region has no streets.
     */
    public Integer getStreet() {
        return street;
    }
}
