/*
 * Sorts foods by how much of their shelf life has passed, fetches food lists from two back ends,
 * sends the results to a caller's Handler, and posts the matching expiry notification.
 * getBeiJingFood and getFood classify each item with getFoodType and send SUCCESS carrying the
 * near-expiry and expired lists, with arg1 set to 1 or 2 to tell the sources apart.
 * getBeiJingFoodByHome and getFoodbyHome instead count fresh items through getFreshCount, which
 * adds to the static field fresh, and send HOME_SUCCESS with a two-int array. Requests run on the
 * io scheduler, results arrive on the main thread, and errors are only logged. notification picks
 * the text and the sound and vibration defaults, then hands the builder to one of three methods
 * that attach a MainActivity PendingIntent and post under notification id 0.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.syvelio.tools.TimeUtils;
import com.galdarix.uhome.activity.main.MainActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodListBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.GetFridgeFoodBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 食材过期情况统计及通知栏提醒
 */
public class OutTime {
    /**
     * 获取过期食材成功
     */
    public static final int SUCCESS = 800;
    /**
     * 获取新鲜果蔬成功
     */
    public static final int HOME_SUCCESS = 802;
    private String TAG = OutTime.class.getSimpleName();
    /**
     * Running tallies that only getCount increments; nothing resets them, so they keep growing
     * across calls on the same instance.
     */
    int outTime = 0, nearTime = 0;
    int size[] = new int[2];

    /**
     * Slot 0 holds the near-expiry list and slot 1 the expired list. Each result message carries
     * a new array, and this field then refers to the latest one.
     */
    ArrayList[] foods = new ArrayList[2];

    /**
     * 计算当前新鲜果蔬的情况
     */
    private int[] getCount(Long startTime, int needDay) {
        //第一位 过期的vegetable
        //第二位 接近过期的vegitable
        int[] resultSize = new int[2];
        // Whole days from startTime to today's yyyyMMdd date as TimeUtils gives it in
        // milliseconds: the gap is divided by 86,400,000 and truncated toward zero. A start three
        // days before today's midnight gives 3, and one at 18:00 yesterday gives 0.
        int realDay = (int) ((TimeUtils.getMillionSeconds("yyyyMMdd", TimeUtils.systemTime("yyyyMMdd")) - startTime) / (1000 * 60 * 60 * 24));
        float percent = 0;
        // restDay is the number of days left. percent is the share of needDay already elapsed and
        // is only set while days remain: needDay 10 and realDay 7 give restDay 3 and percent 0.7.
        int restDay = needDay - realDay;
        if (restDay > 0) {
            percent = (float) realDay / (float) needDay;
        }
        //根据过期的比例来决定是否将食材放入集合中
        if (restDay <= 0) {
            //过期食材
            outTime++;
        } else {
            // A one-day shelf life with time left always counts as near expiry.
            if (needDay == 1) {
                nearTime++;
            } else if (needDay == 2) {
                int remindDay = needDay - realDay;
                if (remindDay != 1) {
                    //即将过期的食材
                    nearTime++;
                }
            } else {
                // For shelf lives over two days, near expiry starts once two thirds have elapsed:
                // with needDay 9, items count from realDay 6 on.
                if (percent >= 2f / 3f) {
                    nearTime++;
                }
            }
        }
        // The array holds this instance's totals after the current item, not a result for this
        // item alone.
        resultSize[0] = outTime;
        resultSize[1] = nearTime;
        return resultSize;
    }

    /**
     * 获取 食材类型
     */
    public int getFoodType(Long startTime, int needDay) {
        //0.新鲜果蔬 1.储存推荐  2.即将过期  3.已经过期
        int type = 2;

        // Same whole-day arithmetic as getCount: realDay is truncated days since startTime,
        // counted to today's date.
        int realDay = (int) ((TimeUtils.getMillionSeconds("yyyyMMdd", TimeUtils.systemTime("yyyyMMdd")) - startTime) / (1000 * 60 * 60 * 24));
        float percent = 0;
        int restDay = needDay - realDay;
        if (restDay > 0) {
            // A startTime after today gives a negative realDay and a negative percent, so any
            // needDay above 2 falls through to type 0.
            percent = (float) realDay / (float) needDay;
        }
        //根据过期的比例来决定是否将食材放入集合中
        if (restDay <= 0) {
            //过期食材
            type = 3;
        } else {
            // With a one-day shelf life and time left, the result is always type 2, never fresh.
            if (needDay == 1) {
                type = 2;
            } else if (needDay == 2) {
                int remindDay = needDay - realDay;
                // With a two-day shelf life, only the day the item starts (realDay 0, remindDay 2)
                // is fresh. One day left gives type 2.
                if (remindDay == 2) {
                    //新鲜果蔬
                    type = 0;
                } else {
                    //即将过期的食材
                    type = 2;
                }
            } else {
                // Longer shelf lives are split by elapsed fraction. With needDay 10: realDay 3
                // (0.3) gives type 0, 4 to 6 give type 1, 7 to 9 give type 2, and 10 gives type 3.
                // An exact two thirds lands in type 2 because that test comes first.
                if (percent >= 2f / 3f) {
                    //即将过期的食材
                    type = 2;
                } else if (percent >= 1f / 3f && percent <= 2f / 3f) {
                    //储存建议
                    type = 1;
                } else {
                    //新鲜果蔬
                    type = 0;
                }
            }
        }

        return type;
    }

    /**
     * 北京的接口  获取即将过期的食材和已经过期的食材
     */
    public void getBeiJingFood(final Handler handler) {
        // Fetches this user's fridge foods and sends the near-expiry and expired ones to handler.
        // Nothing is sent when the fridge is unknown or the request fails.
        LogUtil.d(TAG, "北京接口获取食材过期");
        //第一个存即将过期 第二个存已经过期
        ArrayList<FridgeFoodBean> foodInfos = new ArrayList<>();
        ArrayList<FridgeFoodBean> comeSoonfoodInfos = new ArrayList<>();

        // The fridge is looked up in the local device store by the logged-in user's real name.
        // Without a non-empty fridge id, no request is made and the handler gets no message.
        DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        if (deviceInfo == null || deviceInfo.getFridge_id() == null || "".equals(deviceInfo.getFridge_id())) {
            LogUtil.d(TAG, "deviceBean空，不处理");
            return;
        }

        // The body carries the fridge id, the user id and the fixed values 1 and 1000. It is
        // passed through BJServerBodyUtils.getBjDataBody before sending.
        GetFridgeFoodBody getFridgeFoodBody = new GetFridgeFoodBody(deviceInfo.getFridge_id(), UserLoginConstant.getNew_userid(), 1, 1000);
        // The network call runs on the io scheduler and everything after observeOn runs on the
        // Android main thread, so onNext, the field write and sendMessage all happen there.
        RetrofitFactory.getInstance().getCustomHaierAPi(HttpConstant.URL_BEIJING_FOOD)
                .getFridgeFood(BJServerBodyUtils.getBjDataBody(getFridgeFoodBody, false))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<FridgeFoodListBean>, Observable<FridgeFoodListBean>>() {
                    @Override
                    public Observable<FridgeFoodListBean> call(CookBookResult<FridgeFoodListBean> cookBookResult) {
                        // Only unwraps the payload from the response envelope; no filtering
                        // happens here.
                        return Observable.just(cookBookResult.getData());
                    }
                }).subscribe(new Subscriber<FridgeFoodListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged and produce no handler message.
                LogUtil.d(TAG, "Throwable" + e.toString() + " | " + e.getMessage() + " | cause : " + e.getCause());
            }

            @Override
            public void onNext(FridgeFoodListBean foodListBean) {
                LogUtil.d(TAG, "onNext:" + foodListBean.getFood_list().size());

                // Each item's shelf life in days comes from TimeUtils.dayBetween on its end and
                // start date strings. The start string is parsed with the pattern yyyy-MM-dd into
                // the millisecond value getFoodType compares with today.
                for (int i = 0; i < foodListBean.getFood_list().size(); i++) {
                    FridgeFoodBean foodBean = foodListBean.getFood_list().get(i);
                    Long startTime = TimeUtils.getMillionSeconds("yyyy-MM-dd", foodBean.getFood_start_time());
                    int needDay = (int) TimeUtils.dayBetween(foodBean.getFood_end_time(), foodBean.getFood_start_time());

                    // Types 0 and 1 are dropped; only near-expiry (2) and expired (3) items are
                    // kept.
                    int foodType = getFoodType(startTime, needDay);
                    if (foodType == 2) {
                        //即将过期
                        comeSoonfoodInfos.add(foodBean);
                    } else if (foodType == 3) {
                        //已经过期
                        foodInfos.add(foodBean);
                    }

                }

                Message message = new Message();
                message.what = SUCCESS;
                // arg1 1 marks this back end; getFood sends the same SUCCESS code with arg1 2.
                message.arg1 = 1;

                // A new array and new lists are made for each fetch, so an array the handler
                // received earlier is not altered by a later one. The field then points at the
                // newest result.
                foods = new ArrayList[2];
                foods[0] = comeSoonfoodInfos;
                foods[1] = foodInfos;
                message.obj = foods;
                // With a null handler the result is still stored in foods but no message is sent.
                if (null != handler) {
                    handler.sendMessage(message);
                }

            }
        });
    }

    /**
     * 绿联的接口 获取即将过期的食材和已经过期的食材
     */
    public void getFood(final Handler handler, String habitid, String userId) {

        //第一个存即将过期 第二个存已经过期
        ArrayList<FoodInfo> foodInfos = new ArrayList<>();
        ArrayList<FoodInfo> comeSoonfoodInfos = new ArrayList<>();
        LogUtil.d(TAG, "绿联接口获取食材过期");
        // Unlike the other back end, this one needs no local device record: habitid goes into the
        // call, and userId with -1 goes into FoodListBody.
        RetrofitFactory.getInstance().getCustomHaierAPi("http://food-api.example:8100/service/").getFoodList(habitid,
                new FoodListBody(userId,
                        -1)
        ).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UnilifeTotalResult<List<FoodInfo>>, Observable<List<FoodInfo>>>() {
                    @Override
                    public Observable<List<FoodInfo>> call(UnilifeTotalResult<List<FoodInfo>> listResult) {
                        return Observable.just(listResult.getData());
                    }
                }).subscribe(new Subscriber<List<FoodInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged through Logger and produce no handler message.
                Logger.d(
                        "Throwable" + e.toString() + " | " + e.getMessage() + " | cause : "
                                + e.getCause());
            }

            @Override
            public void onNext(List<FoodInfo> foodInfosResult) {

                for (int i = 0; i < foodInfosResult.size(); i++) {
                    FoodInfo foodBean = foodInfosResult.get(i);
                    // Here dateOfProduct is the start and shelfLife the day count, so age is
                    // measured from the production date. The home count in getFoodbyHome uses
                    // createTime instead.
                    int foodType = getFoodType(foodBean.getDateOfProduct(), foodBean.getShelfLife());
                    if (foodType == 2) {
                        //即将过期的
                        comeSoonfoodInfos.add(foodBean);
                    } else if (foodType == 3) {
                        //已经过期
                        foodInfos.add(foodBean);
                    }

                }

                Message message = new Message();
                message.what = OutTime.SUCCESS;
                foods = new ArrayList[2];
                foods[0] = comeSoonfoodInfos;
                foods[1] = foodInfos;

                // arg1 2 marks this back end; obj has the same two-slot layout as in
                // getBeiJingFood.
                message.arg1 = 2;
                message.obj = foods;
                // With a null handler the result stays only in foods.
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * 绿联接口 获取冰箱家族
     */
    public void getFoodbyHome(final Handler handler, String habitid, String mer_id) {
        ArrayList<FoodInfo> foodInfos = new ArrayList<>();
        ArrayList<FoodInfo> comeSoonfoodInfos = new ArrayList<>();
        //第一位 新鲜果蔬总数 第二位  总共占有的食材量
        final int[] totalSize = new int[2];

        // mer_id must not be null, since it is lowercased before being used as the FoodListBody
        // identifier.
        mer_id = mer_id.toLowerCase();
        FoodListBody body = new FoodListBody(mer_id, -1);
        // The logged body is built separately from the one sent, but with the same values.
        Log.e(TAG, "食材:=========================> " + body.toString());
        LogUtil.d(TAG, "绿联接口获取食材过期home");
        // Same endpoint and list call as getFood, but keyed by the lowercased mer_id rather than a
        // user id.
        RetrofitFactory.getInstance().getCustomHaierAPi("http://food-api.example:8100/service/").getFoodList(habitid,
                new FoodListBody(mer_id,
                        -1)
        ).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UnilifeTotalResult<List<FoodInfo>>, Observable<List<FoodInfo>>>() {
                    @Override
                    public Observable<List<FoodInfo>> call(UnilifeTotalResult<List<FoodInfo>> listResult) {
                        return Observable.just(listResult.getData());
                    }
                }).subscribe(new Subscriber<List<FoodInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(
                        "Throwable" + e.toString() + " | " + e.getMessage() + " | cause : "
                                + e.getCause());
            }

            @Override
            public void onNext(List<FoodInfo> foodInfosResult) {

                // fresh is static, so it is reset at the start of each list. Both home methods run
                // onNext on the main thread, so one list's counting loop cannot interleave with
                // another's.
                fresh = 0;
                for (int i = 0; i < foodInfosResult.size(); i++) {
                    FoodInfo foodBean = foodInfosResult.get(i);
                    // getFreshCount returns the running total, so each pass overwrites slot 0 with
                    // the count so far and the last pass leaves the list's total. Fresh, stale,
                    // fresh gives 1, 1, 2. An empty list leaves 0.
                    totalSize[0] = getFreshCount(foodBean.getCreateTime(), foodBean.getShelfLife());


                }
                // Slot 1 counts every item returned, whatever its freshness.
                totalSize[1] = foodInfosResult.size();

                Message message = new Message();

                // HOME_SUCCESS with arg1 2 marks a home count from this back end;
                // getBeiJingFoodByHome uses arg1 1.
                message.what = HOME_SUCCESS;

                message.arg1 = 2;
                message.obj = totalSize;

                // There is no null check here, so handler must be non-null when the response
                // arrives.
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 北京接口 获取冰箱家族
     */
    public void getBeiJingFoodByHome(final Handler handler) {
        LogUtil.d(TAG, "北京接口获取食材过期");
        ArrayList<FridgeFoodBean> foodInfos = new ArrayList<>();
        ArrayList<FridgeFoodBean> comeSoonfoodInfos = new ArrayList<>();

        //第一位 新鲜果蔬总数 第二位  总共占有的食材量
        final int[] totalSize = new int[2];
        // Same fridge lookup as getBeiJingFood: without a non-empty fridge id, nothing is
        // requested or sent.
        DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        if (deviceInfo == null || deviceInfo.getFridge_id() == null || "".equals(deviceInfo.getFridge_id())) {
            LogUtil.d(TAG, "deviceBean空，不处理");
            return;
        }

        GetFridgeFoodBody getFridgeFoodBody = new GetFridgeFoodBody(deviceInfo.getFridge_id(), UserLoginConstant.getNew_userid(), 1, 1000);
        RetrofitFactory.getInstance().getCustomHaierAPi(HttpConstant.URL_BEIJING_FOOD).getFridgeFood(BJServerBodyUtils.getBjDataBody(getFridgeFoodBody, false)).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<FridgeFoodListBean>, Observable<FridgeFoodListBean>>() {
                    @Override
                    public Observable<FridgeFoodListBean> call(CookBookResult<FridgeFoodListBean> cookBookResult) {
                        return Observable.just(cookBookResult.getData());
                    }
                }).subscribe(new Subscriber<FridgeFoodListBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "Throwable" + e.toString() + " | " + e.getMessage() + " | cause : " + e.getCause());
            }

            @Override
            public void onNext(FridgeFoodListBean foodListBean) {
                LogUtil.d(TAG, "onNext:" + foodListBean.getFood_list().size());

                // Resets the shared static counter before this list, as in getFoodbyHome.
                fresh = 0;
                for (int i = 0; i < foodListBean.getFood_list().size(); i++) {
                    FridgeFoodBean foodBean = foodListBean.getFood_list().get(i);
                    Long startTime = TimeUtils.getMillionSeconds("yyyy-MM-dd", foodBean.getFood_start_time());
                    int needDay = (int) TimeUtils.dayBetween(foodBean.getFood_end_time(), foodBean.getFood_start_time());
                    // This local array hides the field of the same name, and only its first slot
                    // is used.
                    int[] size = new int[2];
                    size[0] = getFreshCount(startTime, needDay);


                    // Overwritten on each pass; after the loop it holds the fresh total for the
                    // whole list.
                    totalSize[0] = size[0];

                }


                Message message = new Message();
                message.what = HOME_SUCCESS;

                // Slot 1 is the total number of listed foods, fresh or not.
                totalSize[1] = foodListBean.getFood_list().size();
                // arg1 1 marks this back end for the HOME_SUCCESS receiver.
                message.arg1 = 1;
                message.obj = totalSize;

                // There is no null check here, so handler must be non-null.
                handler.sendMessage(message);

            }
        });
    }

    /**
     * 显示通知栏
     */
    public void notification(NotificationCompat.Builder builder, int expire, int closed, Boolean isShock, Boolean isVoice, Activity activity, NotificationManager mNotificationManager) {

        // expire is the expired count and closed the near-expiry count. Both positive gives the
        // combined text and comeSoonAndPast, only expire gives pastFood, only closed gives
        // comeSoonFood, and neither positive posts nothing.
        if (expire > 0 && closed > 0) {

            // isShock and isVoice are unboxed, so null for either throws. isShock adds
            // DEFAULT_VIBRATE and isVoice adds DEFAULT_SOUND; both together combine the two flags.
            if (isShock && isVoice) {
                builder.setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期、" + expire + "种食材已过期，建议马上处理哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonAndPast(builder, activity, mNotificationManager);
            } else if (isShock && !isVoice) {
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期、" + expire + "种食材已过期，建议马上处理哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonAndPast(builder, activity, mNotificationManager);
            } else if (!isShock && isVoice) {
                builder.setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期、" + expire + "种食材已过期，建议马上处理哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonAndPast(builder, activity, mNotificationManager);
            } else {
                // No setDefaults call here, so this branch keeps whatever defaults the passed
                // builder already carries.
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期、" + expire + "种食材已过期，建议马上处理哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonAndPast(builder, activity, mNotificationManager);

            }
        } else if (expire > 0) {
            // Only expired items: the same four sound and vibration branches, all ending in
            // pastFood.
            if (isShock && isVoice) {
                builder.setContentTitle("食材")
                        .setContentText("近期您有" + expire + "种食材已经过期，请尽快处理哟！")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                pastFood(builder, activity, mNotificationManager);
            } else if (isShock && !isVoice) {
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + expire + "种食材已经过期，请尽快处理哟！")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                pastFood(builder, activity, mNotificationManager);
            } else if (!isShock && isVoice) {
                builder.setContentTitle("食材")
                        .setContentText("近期您有" + expire + "种食材已经过期，请尽快处理哟！")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                pastFood(builder, activity, mNotificationManager);
            } else {
                // As in the first group, no setDefaults here, so earlier defaults on the builder
                // stay in effect.
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + expire + "种食材已经过期，请尽快处理哟！")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                pastFood(builder, activity, mNotificationManager);
            }
        } else if (closed > 0) {
            // Only near-expiry items: the same four branches with the "eat soon" text, all ending
            // in comeSoonFood.
            if (isShock && isVoice) {
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期,建议马上吃掉哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonFood(builder, activity, mNotificationManager);
            } else if (isShock && !isVoice) {
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期,建议马上吃掉哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonFood(builder, activity, mNotificationManager);
            } else if (!isShock && isVoice) {
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期,建议马上吃掉哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonFood(builder, activity, mNotificationManager);
            } else {
                // Again no setDefaults, so the builder's existing defaults carry over.
                builder
                        .setContentTitle("食材")
                        .setContentText("近期您有" + closed + "种食材即将过期,建议马上吃掉哟!")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setTicker("您有新消息!")
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                comeSoonFood(builder, activity, mNotificationManager);
            }

        }
    }

    /**
     * 第二个参数为activity
     */
    public void comeSoonAndPast(NotificationCompat.Builder builder, Activity activity, NotificationManager mNotificationManager) {

        builder.build().flags = Notification.FLAG_AUTO_CANCEL;
        // Tapping opens MainActivity; CLEAR_TOP finishes any activities above an existing
        // MainActivity instance in the task.
        Intent pendingIntent = new Intent(activity, MainActivity.class);
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This extra key and value are the only difference between this method and pastFood and
        // comeSoonFood.
        pendingIntent.putExtra("and", "and");
        // All three methods use request code 0 and the same target component. Extras are ignored
        // when Android matches pending intents, so FLAG_CANCEL_CURRENT is what makes the newest
        // extra replace the previous one.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, pendingIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        // Id 0 is shared by all three methods, so a new post replaces any earlier food
        // notification instead of adding another.
        mNotificationManager.notify(0, builder.build());
    }

    /**
     * 已经过期的
     */
    public void pastFood(NotificationCompat.Builder builder, Activity activity, NotificationManager mNotificationManager) {

        builder.build().flags = Notification.FLAG_AUTO_CANCEL;
        Intent pendingIntent = new Intent(activity, MainActivity.class);
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses a "flags" extra where comeSoonAndPast uses "and"; otherwise the PendingIntent and
        // the notification id are the same.
        pendingIntent.putExtra("flags", "no");
        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, pendingIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(0, builder.build());
    }


    /**
     * 即将要过期的
     */
    public void comeSoonFood(NotificationCompat.Builder builder, Activity activity, NotificationManager mNotificationManager) {
        builder.build().flags = Notification.FLAG_AUTO_CANCEL;
        Intent pendingIntent = new Intent(activity, MainActivity.class);
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses a "flag" extra; the request code 0 and notification id 0 are the same as in the
        // other two methods.
        pendingIntent.putExtra("flag", "ok");
        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, pendingIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(0, builder.build());
    }


    /**
     * fresh is static and is reset at the start of each home food list, so getFreshCount returns
     * the running total for the list being counted.
     */
    public static  int fresh = 0;

    /**
     * 根据添加的天数  获取 新鲜果蔬的数量
     */
    public int getFreshCount(Long startTime, int needDay) {
        // Same whole-day arithmetic as getFoodType, so the fresh decision below matches its type 0
        // case.
        int realDay = (int) ((TimeUtils.getMillionSeconds("yyyyMMdd", TimeUtils.systemTime("yyyyMMdd")) - startTime) / (1000 * 60 * 60 * 24));
        float percent = 0;
        int restDay = needDay - realDay;
        if (restDay > 0) {
            percent = (float) realDay / (float) needDay;
        }
        // Only items with days left can count; expired items never change fresh.
        if (restDay > 0) {
            // A one-day shelf life never counts as fresh, in line with getFoodType giving it type
            // 2.
            if (needDay == 1) {
                //保质期为一天
            } else if (needDay == 2) {
                int remindDay = needDay - realDay;
                // With a two-day shelf life, only realDay 0 (remindDay 2) counts.
                if (remindDay == 2) {
                    //新鲜果蔬默认添加的食材都是在有效期内的 这样的逻辑不会将已经过期的食材算入新鲜果蔬
                    ++fresh;
                }
            } else {
                // With needDay 9, realDay 0 to 2 count (percent up to about 0.22), but realDay 3
                // does not, because 3f/9f equals 1f/3f.
                if (percent < 1f / 3f) {
                    ++fresh;
                }
            }
        }

        // Returns the static total so far, not a 0 or 1 for this item. Callers must reset fresh
        // first and keep the last value returned.
        return fresh;

    }

}
