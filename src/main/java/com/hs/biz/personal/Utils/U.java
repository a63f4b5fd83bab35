/*
 * Helpers for checking response codes and creating the PersonalApi client.
 */
package com.hs.biz.personal.Utils;

import com.hs.biz.base.BaseResult;
import com.hs.biz.personal.api.PersonalApi;
import com.hs.net.Http;

import org.loader.glin.Result;

public class U {

    public static boolean isOk(String code){
        // Success means exactly "00000"; a null code gives false.
        return "00000".equals(code);
    }

    private static boolean isOk(BaseResult base){
        return isOk(base.getRetCode());
    }

    /**
     * True when the result from request.getResult() carries the success code.
     */
    public static boolean isOk(Result<? extends BaseResult> request){
        return isOk(request.getResult());
    }

    public static PersonalApi getApi(String tag){
        // Builds the API from the GENERAL Http client, passing the tag through.
        return Http.select(Http.GENERAL).create(PersonalApi.class,tag);
    }


}
