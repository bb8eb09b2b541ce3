/*
 * Shipping-address screen built on the shared form base. loadView inflates the layout, wires
 * AddressFields to the name, phone, region and address fields, and starts the GET whose answer
 * reaches fill. commit lets AddressFields validate, reads the three text fields and the four
 * region values from it, and posts them with the base class's saving listener. The region selector
 * held by AddressFields is dismissed when the screen is destroyed.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.view.View;

import com.cybevio.zhuandian.databinding.ActivityAddressBinding;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.view.AddressFields;

/**
 * The user's shipping address for physical prizes: receiver name, mobile, region and street
 * address. The saved address comes from GET /v1/users/consignee (data: name, mobile, province,
 * city, district, street ids with provinceName, cityName, districtName, streetName, address); the
 * region is picked with AddressSelector; saving posts all seven fields and closes the screen with
 * RESULT_OK.
 */
public class AddressActivity extends ExchangeInfoFormActivity {
    private ActivityAddressBinding binding;
    private ISubjectService subjectService;
    private AddressFields fields;

    @Override
    public void loadView() {
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        subjectService = SubjectServiceImpl.getInstance();

        initTitle("收货地址");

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
        // The class-name tag matches the tag the base class cancels in onDestroy.
        subjectService.usersConsigneeGet(getClass().getSimpleName(), fillResult());
    }

    @Override
    void fill(IExchangesCheckBean.ParamBean consignee) {
        fields.setValue(consignee);
    }

    private void commit() {
        // A failed check() stops the save before the dialog is shown or any request is made.
        if (!fields.check()) {
            return;
        }
        String name = fields.etName.getText().toString().trim();
        String mobile = fields.etPhone.getText().toString().trim();
        String address = fields.etAddress.getText().toString().trim();
        // startSaving is evaluated as an argument, so the dialog shows and the button is disabled
        // before the request is sent.
        subjectService.usersConsigneePost(name, mobile, fields.getProvince(), fields.getCity(),
                fields.getDistrict(), fields.getStreet(), address, startSaving(binding.btnCommit));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy(), so a selector left open does not outlive the
        // activity.
        fields.dismissSelector();
        super.onDestroy();
    }
}
