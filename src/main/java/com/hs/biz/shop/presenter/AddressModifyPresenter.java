/*
 * Updates an existing address on the server and reports the result to an attached
 * IAddressModifyView. modifyAddress sends the same String fields as AddressAddPresenter.addAddress
 * plus address_id through IAddressApi modifyAddress, and it parses the reply as ModifyAddressResp.
 * onResponse ignores the reply when hasView() is false and otherwise calls one of three callbacks.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IAddressApi;
import com.hs.biz.shop.bean.ModifyAddressResp;
import com.hs.biz.shop.view.IAddressModifyView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AddressModifyPresenter extends Presenter<IAddressModifyView> {

    public void modifyAddress(String aid,String uid,String receiver,String province,String city,String area,String community,String detail,String phone,String isDefault,String latitude,String longitude){
        JSONObject object = new JSONObject();
        // address_id picks the record to change; the other keys match the add request one for one,
        // so the two presenters send the same field names.
        object.put("address_id",aid);
        object.put("user_id",uid);
        object.put("receiver",receiver);
        object.put("province",province);
        object.put("city",city);
        object.put("area",area);
        object.put("community",community);
        object.put("detail",detail);
        object.put("phone",phone);
        object.put("is_default",isDefault);
        object.put("latitude",latitude);
        object.put("longitude",longitude);
        Http.select(Http.XCOOK).create(IAddressApi.class,getIdentifier()).modifyAddress(ParamsUtils.just(object)).enqueue(new Callback<ModifyAddressResp>() {
            @Override
            public void onResponse(Result<ModifyAddressResp> res) {
                if(hasView()){
                    if(res == null){
                        getView().onModifyAddressNull();
                    }else {
                        // Looser than the other presenters: when res.isOK() holds, every res.getCode()
                        // value except 500 counts as success. For example, 404 still reaches
                        // onModifyAddressSuccess.
                        if(res.isOK()&&res.getCode()!=500){
                            getView().onModifyAddressSuccess(res.getResult());
                        }else {
                            // Reached both when res.isOK() fails and when it holds with code 500;
                            // the view sees only res.getMessage() and cannot tell the two cases
                            // apart.
                            getView().onMoidifyAddressError(res.getMessage());
                        }
                    }
                }
            }
        });
    }
}
