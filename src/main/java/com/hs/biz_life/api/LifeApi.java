/*
 * Maps each remote endpoint to one method. The @JSON annotation holds the URL, and the type
 * argument of Call names the bean the response is read into. Every method takes its request
 * parameters as a single String, so callers must build that string before making the call. Most
 * endpoints share one host. The banner call goes to its own host, and the payment-parameter and
 * SKU-detail calls go to another, over https. Changing a URL or a return type here changes what
 * every caller receives, because nothing else in the interface ties a method to its endpoint.
 */
package com.hs.biz_life.api;

import com.hs.biz_life.bean.AccumulativeRankBean;
import com.hs.biz_life.bean.AddClockBean;
import com.hs.biz_life.bean.AllCourseBean;
import com.hs.biz_life.bean.ClockDetailBean;
import com.hs.biz_life.bean.ClockRecordBean;
import com.hs.biz_life.bean.ClockStatisticsBean;
import com.hs.biz_life.bean.CourseIndexBean;
import com.hs.biz_life.bean.CourseInfoBean;
import com.hs.biz_life.bean.ExpertAllCourseBean;
import com.hs.biz_life.bean.ExpertGoodsBean;
import com.hs.biz_life.bean.ExpertInforBean;
import com.hs.biz_life.bean.InforflowBannerDao;
import com.hs.biz_life.bean.MycourseBean;
import com.hs.biz_life.bean.NewClockBean;
import com.hs.biz_life.bean.OtherGoodBean;
import com.hs.biz_life.bean.PraiseBean;
import com.hs.biz_life.bean.RecordResponseBean;
import com.hs.biz_life.bean.ResponseBean;
import com.hs.biz_life.bean.SignIndexBean;
import com.hs.biz_life.bean.UpdateUserCourse;
import com.hs.biz_life.bean.VideoPayBean;

import java.util.List;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * Some response types are shared. setClockTime and getClockRecord both yield ClockRecordBean, and
 * addClock and addNewClock both yield AddClockBean, so editing either bean affects both calls of
 * its pair. getNewClocklist and getExpertAllCourse are the only methods whose response is a bare
 * List, so each is read as a list of beans rather than as one wrapper object. deleteClock returns
 * the generic ResponseBean instead of a dedicated type.
 */
public interface LifeApi {

    /***
     * 获取资讯页轮播
     */
    @JSON("http://banner.example/banner/findBannersByTypeId")
    Call<InforflowBannerDao> newBanner(String params);

    /***
     * 获取签点首页信息接口
     */
    @JSON("http://life.example/v1/clock/getClockIndex")
    Call<SignIndexBean> getSignIndex(String params);
    /***
     * 签点接口
     */
    @JSON("http://life.example/v1/record/addClockRecord")
    Call<RecordResponseBean> toRecord(String params);
    /***
     * 签点设置时间接口
     */
    @JSON("http://life.example/v1/clock/setClockTime")
    Call<ClockRecordBean> setClockTime (String params);

    /***
     * 签点记录
     */
    @JSON("http://life.example/v1/record/getClockRecordList")
    Call<ClockRecordBean> getClockRecord (String params);

    /***
     * 删除闹钟
     */
    @JSON("http://life.example/v1/clock/deleteClockById")
    Call<ResponseBean> deleteClock(String params);

    /***
     * 添加闹钟
     */
    @JSON("http://life.example/v1/clock/addClock")
    Call<AddClockBean> addClock(String params);
    /***
     * 添加用户闹钟
     */
    @JSON("http://life.example/v1/clock/addUserClock")
    Call<AddClockBean> addNewClock(String params);

    /***
     * 查看闹钟详情
     */
    @JSON("http://life.example/v1/clock/getClockInfo")
    Call<ClockDetailBean> getClockDetail (String params);

    /***
     * 查看闹钟详情列表
     */
    @JSON("http://life.example/v1/clock/getClockInfoList")
    Call<List<NewClockBean>> getNewClocklist (String params);

    /***
     * 查看闹钟数据
     */
    @JSON("http://life.example/v1/clock/sumClock")
    Call<ClockStatisticsBean> clockStatistics (String params);
    /***
     * 查看历史累计排名
     */
    @JSON("http://life.example/v1/clock/selectSourClock")
    Call<AccumulativeRankBean> getAccuRank (String params);
    /***
     * 查询所有课程
     */
    @JSON("http://life.example/v1/home/course/getCoursePage")
    Call<AllCourseBean> getAllCourse (String params);
    /***
     * 查询个人课程
     */
    @JSON("http://life.example/v1/home/course/my.course")
    Call<MycourseBean> getMyCourse (String params);
    /***
     * 查询课程详情
     */
    @JSON("http://life.example/v1/home/course/getCourseInfo")
    Call<CourseInfoBean> getCourseInfo (String params);
    /***
     * 查询达人全部课程
     */
    @JSON("http://life.example/v1/connoisseur/all.course")
    Call<List<ExpertAllCourseBean>> getExpertAllCourse(String params);
    /***
     * 获取课程首页数据
     */
    @JSON("http://life.example/v1/home/course/getCourseIndex")
    Call<CourseIndexBean> getCourseIndex(String params);
    /***
     * 查询达人信息
     */
    @JSON("http://life.example/v1/connoisseur/info")
    Call<ExpertInforBean> getExpertInfor(String params);
    /***
     * 课程点赞
     */
    @JSON("http://life.example/v1/home/course/course.praise")
    Call<PraiseBean> getCoursePraise(String params);
    /***
     * 更新用户课程
     */
    @JSON("http://life.example/v1/home/course/updateUserCourse")
    Call<UpdateUserCourse> getupdateUserCourse(String params);
    /***
     * 获取课程支付参数
     */
    @JSON("https://shop.example/v1/shjOrder/shjOrder.create")
    Call<VideoPayBean> getPayParameter(String params);
    /***
     * 获取达人所推荐的商品
     */
    @JSON("http://life.example/v1/mixshop/connoisseur.list.hw")
    Call<ExpertGoodsBean> getExpertGoods(String params);
    /***
     * 获取商品SKU详情列表
     */
    @JSON("https://shop.example/v1/goods/sku.list.detail.get")
    Call<OtherGoodBean> getOtherGood(String params);
}
