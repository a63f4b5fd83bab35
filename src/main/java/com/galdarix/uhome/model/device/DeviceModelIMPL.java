/*
 * Fetches the devices bound to a user over HTTP, parses the reply with Gson and mirrors the first
 * device into the local database. getUserDevice builds the request URL and sends it through
 * VolleyIMPL. A successful reply goes to handleDeviceJson, which turns it into an
 * HttpUserGetDeviceDomain and passes it to saveDevice. saveDevice writes or deletes the stored
 * device for the current real name and then reports to the listener. Transport errors, parse
 * errors and a non-success return code are all reported through listener.onFailure.
 */
package com.galdarix.uhome.model.device;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.callback.IHaierResponseListener;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpUserGetDeviceDomain;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.html.ServiceAddr;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;

import java.util.Map;

import org.json.JSONObject;

/**
 * device data handler
 *
 */
public class DeviceModelIMPL implements IDeviceModel {

    /**
     * Holds the full class name and is used as a prefix in log lines.
     */
    private String TAG = getClass().getName();
    /**
     * Used only to get the CommDBDAO instance when saving or deleting a device.
     */
    private Context mContext;

    public DeviceModelIMPL(Context _mContext) {
        mContext = _mContext;
    }

    /**
     * get device
     *
     * @param listener         loading device data listener
     */
    @Override
    public void getUserDevice(final String userId, final IHaierResponseListener listener) {

        LogUtil.i("DeviceModelIMPL - getDevice");
        // Replaces the literal token "{userId}" in the binding template. If the template holds no
        // such token, the URL is left unchanged.
        String url = ServiceAddr.UHOME_SERVICE_BINDING.replace("{userId}", userId);
        StringBuilder urlSb = new StringBuilder(url);
        urlSb.append("?");
        // The current time in milliseconds gives each request its own sequenceId. The final URL
        // has the form "<binding url>?sequenceId=<millis>&type=1".
        urlSb.append("sequenceId=").append(System.currentTimeMillis());
        urlSb.append("&");
        urlSb.append("type=").append("1");
        LogUtil.i("DeviceModelIMPL - getDevice - url: " + urlSb.toString());
        Map<String, String> headers = InitHeader.getHeader(true);
        VolleyIMPL.getNoHeaderResponse(urlSb.toString(), headers, new IResponseListener() {

            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i("DeviceModelIMPL - getDevice - onResponse: " + response);
                handleDeviceJson(response, listener);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i("DeviceModelIMPL - getDevice - onErrorResponse: "
                        + error.getMessage());
                // The Volley error message is passed on as is, and it may be null.
                listener.onFailure(error.getMessage());
            }
        }, TAGVolleyConstant.TAG_VOLLEY_GET_USER_DEVICE);
    }

    /**
     * to json data entity
     *
     * @param jsonObject response data
     */
    private void handleDeviceJson(JSONObject jsonObject, IHaierResponseListener listener) {

        // The JSONObject is converted back to text so that Gson can map it onto
        // HttpUserGetDeviceDomain.
        Gson gson = new Gson();
        try {
            HttpUserGetDeviceDomain httpUserGetDeviceDomain = gson.fromJson(
                    jsonObject.toString(), HttpUserGetDeviceDomain.class);
            saveDevice(httpUserGetDeviceDomain, listener);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogUtil.i(TAG + " - handleDeviceJson -" + e.getMessage());
            listener.onFailure(e.getMessage());
        } catch (Exception e) {
            LogUtil.i(TAG + " - handleDeviceJson -" + e.getMessage());
            e.printStackTrace();
            listener.onFailure(e.getMessage());
        }
    }

    /**
     * save device
     *
     * @param httpUserGetDeviceDomain device response data
     */
    private void saveDevice(HttpUserGetDeviceDomain httpUserGetDeviceDomain,
                            IHaierResponseListener listener) {
        // "00000" is the only return code treated as success. A null domain or any other code ends
        // in the fixed failure message.
        if (httpUserGetDeviceDomain != null
                && "00000".equals(httpUserGetDeviceDomain.getRetCode())) {
            if (httpUserGetDeviceDomain.getDevices() != null &&
                    !httpUserGetDeviceDomain.getDevices().isEmpty()) {
                LogUtil.e(TAG, "接口设备数量：" + httpUserGetDeviceDomain.getDevices().size());
                // Only the first device is stored. With three devices in the reply, only the one
                // at index 0 is saved and the other two are ignored.
                Device device = httpUserGetDeviceDomain.getDevices().get(0);
                DeviceDomain deviceDomain = new DeviceDomain();
                deviceDomain.mac = device.getMac();
                deviceDomain.name = device.getName();
                // The type and version objects are optional. A field whose source object is
                // missing keeps the default value set by DeviceDomain.
                if(device.getType() != null){
                    deviceDomain.wifitype = device.getType().typeIdentifier;
                }
                if (device.getVersion() != null) {
                    deviceDomain.eprotocolver = device.getVersion().eProtocolVer;
                    if (device.getVersion().smartlink != null) {
                        deviceDomain.smartLinkSoftwareVersion = device.getVersion().smartlink
                                .smartLinkSoftwareVersion;
                        deviceDomain.smartLinkPlatform = device.getVersion().smartlink
                                .smartLinkPlatform;
                    }
                }
                // The stored row is keyed by the logged-in user's real name. The delete in the
                // else branch uses the same key.
                CommDBDAO.getInstance(mContext).setDeviceInfo(deviceDomain,
                        UserLoginConstant.getRealName());
            }else{
                // A null or empty device list removes the stored device, so the local copy matches
                // a server that reports no devices.
                CommDBDAO.getInstance(mContext).deleteDevice(
                        UserLoginConstant.getRealName());
            }
            // Success is reported both when a device was saved and when the stored one was
            // deleted.
            listener.onSuccess("onSuccess");
        } else {
            listener.onFailure("加载设备信息失败");
        }
    }
}
