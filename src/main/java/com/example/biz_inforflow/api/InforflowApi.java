package com.example.biz_inforflow.api;

import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.biz_inforflow.bean.InformationFlow;
import com.example.biz_inforflow.bean.InformationFlowTag;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * The information flow: banners, the columns, the posts of a column, and likes of a post.
 */
public interface InforflowApi {

    @JSON("http://content-service.example/column/getColumnList")
    a_2<InformationFlowTag> newCategory(String params);

    @JSON("http://banner.example/banner/findBannersByTypeId")
    a_2<InforflowBannerDao> newBanner(String params);

    @JSON("http://content-service.example/content/findContent")
    a_2<InformationFlow> newContent(String params);

    @JSON("http://content-service.example/content/addPraise")
    a_2<String> praise(String params);

    @JSON("http://content-service.example/collect/collectSubject")
    a_2<String> collectSubject(String params);

    @JSON("http://content-service.example/collect/deleteCollectSubject")
    a_2<String> deleteCollectSubject(String params);
}
