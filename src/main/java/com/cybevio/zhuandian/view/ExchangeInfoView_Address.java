/*
 * Wraps an AddressFields and turns its changes into the two callbacks of OnCityChangeListener.
 * Typing in the name, mobile or street field and picking a region both go through notifyComplete,
 * which compares isFilled() with the last reported state and calls IsCompeleteListener only when
 * that state flips. A region pick also reports the new ids through CityChangeListener before the
 * completeness check. check() and getResult() read the same AddressFields, so they see exactly
 * what is on screen.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cybevio.zhuandian.databinding.ViewExchangeAddressBinding;
import com.cybevio.zhuandian.model.IExchangesCheckBean;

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
    private AddressFields fields;
    private OnCityChangeListener mOnCityChangeListener;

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
        // The Runnable reads fields only when a region is picked, by which time the constructor
        // has assigned it.
        fields = new AddressFields(getContext(), binding.feName, binding.fePhone, binding.feCity,
                binding.feAddress, new Runnable() {
            @Override
            public void run() {
                if (mOnCityChangeListener != null) {
                    mOnCityChangeListener.CityChangeListener(fields.getProvince(), fields.getCity(),
                            fields.getDistrict(), fields.getStreet());
                }
                notifyComplete();
            }
        });

        // The region field gets no watcher; its changes arrive through the Runnable above or
        // through setValue, and both call notifyComplete.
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
        fields.etName.addTextChangedListener(watcher);
        fields.etPhone.addTextChangedListener(watcher);
        fields.etAddress.addTextChangedListener(watcher);
    }

    /**
     * Fills the form with the saved consignee; a null param leaves the form as it is.
     */
    public void setValue(IExchangesCheckBean.ParamBean param) {
        if (param == null) {
            return;
        }
        fields.setValue(param);
        // The text watchers have already run while the fields were filled; this reports the final
        // state and changes nothing if they already did.
        notifyComplete();
    }

    private boolean isFilled() {
        // The same fields as check() but without the mobile format test, so the form can be
        // reported complete while check() still rejects the number. Street is not needed.
        return !TextUtils.isEmpty(fields.etName.getText().toString().trim())
                && !TextUtils.isEmpty(fields.etPhone.getText().toString().trim())
                && fields.getProvince() != null && fields.getCity() != null && fields.getDistrict() != null
                && !TextUtils.isEmpty(fields.etAddress.getText().toString().trim());
    }

    private void notifyComplete() {
        boolean complete = isFilled();
        // isComplete starts false, so an empty form is never reported. Example: filling the last
        // empty field reports true once, and deleting the whole name afterwards reports false.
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
        return fields.check();
    }

    /**
     * name, mobile and address as Strings, province, city and district as Integers, and street
     * only when the region has one.
     */
    public Map<String, Object> getResult() {
        // A new map on each call. Province, city and district are stored even when null, and
        // nothing here validates them.
        Map<String, Object> result = new HashMap<>();
        result.put("name", fields.etName.getText().toString().trim());
        result.put("mobile", fields.etPhone.getText().toString().trim());
        result.put("address", fields.etAddress.getText().toString().trim());
        result.put("province", fields.getProvince());
        result.put("city", fields.getCity());
        result.put("district", fields.getDistrict());
        if (fields.getStreet() != null) {
            result.put("street", fields.getStreet());
        }
        return result;
    }

    public void setOnCityChangeListener(OnCityChangeListener listener) {
        this.mOnCityChangeListener = listener;
    }
}
