/*
 * Holds the parsed top-level configuration reply: the constructor parses a JSON string and, only
 * when its result field is 1, fills each section that is present. Section values are read with
 * getString and passed as strings to ImConfig, OpenfireInfo, ServerInfo, FileInfo and
 * ShortVoiceInfo, each of which parses its own JSON, while plain values are copied across. Absent
 * keys leave fields null, and a JSONException is printed, keeping whatever was set before it.
 */
package com.zalnolio.cchelper.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigInfo {
    /**
     * Read from the "result" key; only 1 lets the sections below be filled.
     */
    public int result;
    public ImConfig imConfig;
    public OpenfireInfo openfireInfo;
    public ServerInfo serverInfo;
    public FileInfo fileInfo;
    //上传接口url
    public String uploadUrl;
    public ShortVoiceInfo shortVoice;
    public String chatLen;
    public String welcomeMessage;
    public String note;
    
    public ConfigInfo() {
    }
    
    public ConfigInfo(String config) {
        parse(config);
    }
    
    private void parse(String config) {
        try {
            JSONObject configJson = new JSONObject(config);
            // getInt throws JSONException when "result" is missing or not a number, which skips
            // every section.
            result = configJson.getInt("result");
            
            if (result == 1) {
                if (configJson.has("im_setting")) {
                    imConfig = new ImConfig(configJson.getString("im_setting"));
                }
                if (configJson.has("openfire")) {
                    openfireInfo = new OpenfireInfo(configJson.getString("openfire"));
                }
                if (configJson.has("desktop")) {
                    serverInfo = new ServerInfo(configJson.getString("desktop"));
                }
                if (configJson.has("file")) {
                	fileInfo = new FileInfo(configJson.getString("file"));
                }
                if(configJson.has("upload_url")){
                	uploadUrl = configJson.getString("upload_url");
                }
                if(configJson.has("short_voice")){
                	shortVoice = new ShortVoiceInfo(configJson.getString("short_voice"));
                }
                if(configJson.has("chat_len")){
                	chatLen = configJson.getString("chat_len");
                }
                if(configJson.has("welcome_message")){
                	welcomeMessage = configJson.getString("welcome_message");
                }
                
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public String toString() {
        // Lists only the imConfig, openfireInfo and serverInfo sections.
        return "ConfigInfo [imConfig=" + imConfig + ", openfireInfo="
                + openfireInfo + ", serverInfo=" + serverInfo + "]";
    }
    
}
