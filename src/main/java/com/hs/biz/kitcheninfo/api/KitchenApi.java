package com.hs.biz.kitcheninfo.api;

import com.hs.biz.kitcheninfo.bean.Ads;
import com.hs.biz.kitcheninfo.bean.KitchenInfo;
import com.hs.biz.kitcheninfo.bean.KitchenWallPaper;

import java.util.List;

import org.loader.glin.annotation.Arg;
import org.loader.glin.annotation.JSON;
import org.loader.glin.annotation.POST;
import org.loader.glin.b.a_2;

public interface KitchenApi {

    @JSON("https://api.example/cookhouse/getCookhouseInfo")
    public a_2<KitchenInfo> kitchen(String body);

    @JSON("https://api.example/cookhouse/updateUserCookhouseInfo")
    public a_2<Void> updKitchenInfo(String body);

    @POST("https://api.example/cookhouse/getCookhousePicList")
    public a_2<List<KitchenWallPaper>> wallPapers(@Arg("arg") String arg);

    @JSON("https://shop.example/v1/advert/list")
    a_2<Ads> ads(String body);
}
