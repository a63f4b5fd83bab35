package com.example.biz_inforflow.api;

import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.biz_inforflow.bean.InformationFlow;
import com.example.biz_inforflow.bean.InformationFlowTag;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * The information flow: banners, the columns, the posts of a column, and likes of a post.
 */
public interface InforflowApi {

    @JSON("http://content-service.example/column/getColumnList")
    Call<InformationFlowTag> newCategory(String params);

    @JSON("http://banner.example/banner/findBannersByTypeId")
    Call<InforflowBannerDao> newBanner(String params);

    @JSON("http://content-service.example/content/findContent")
    Call<InformationFlow> newContent(String params);

    @JSON("http://content-service.example/content/addPraise")
    Call<String> praise(String params);

    @JSON("http://content-service.example/collect/collectSubject")
    Call<String> collectSubject(String params);

    @JSON("http://content-service.example/collect/deleteCollectSubject")
    Call<String> deleteCollectSubject(String params);
}
