/*
 * Declares the kitchen-related HTTP endpoints as Glin calls. The two kitchen-info calls and the
 * advert list take a prepared JSON body string. The wallpaper list is a POST whose single
 * parameter is named arg.
 */
package com.hs.biz.kitcheninfo.api;

import com.hs.biz.kitcheninfo.bean.Ads;
import com.hs.biz.kitcheninfo.bean.KitchenInfo;
import com.hs.biz.kitcheninfo.bean.KitchenWallPaper;

import java.util.List;

import org.loader.glin.annotation.Arg;
import org.loader.glin.annotation.JSON;
import org.loader.glin.annotation.POST;
import org.loader.glin.call.Call;

public interface KitchenApi {

    @JSON("https://api.example/cookhouse/getCookhouseInfo")
    public Call<KitchenInfo> kitchen(String body);

    /**
     * Typed Void, so callers can only use the status of the result, not a parsed body.
     */
    @JSON("https://api.example/cookhouse/updateUserCookhouseInfo")
    public Call<Void> updKitchenInfo(String body);

    @POST("https://api.example/cookhouse/getCookhousePicList")
    public Call<List<KitchenWallPaper>> wallPapers(@Arg("arg") String arg);

    @JSON("https://shop.example/v1/advert/list")
    Call<Ads> ads(String body);
}
