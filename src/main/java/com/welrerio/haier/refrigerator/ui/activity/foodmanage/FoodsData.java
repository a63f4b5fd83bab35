/*
 * Singleton cache of the fridge's food list, backed by CommDBDAO, with static fields shared by all
 * callers. The list is loaded by initFoodsData or reloaded by getInstance, which also recomputes
 * each food's remaining shelf time and reapplies the last chosen sort. Callers select foods by
 * position in mFoodList, through getFoodListByTypeID, shouldRemove, cancelRemove and
 * getShouldDeleteList, and those positions are turned into foodIds kept in a pending-delete set.
 * remove applies the set to the database, and removeVMData previews the result by deleting and
 * then reinserting. Positions are valid only until the next reload or sort.
 */
package com.welrerio.haier.refrigerator.ui.activity.foodmanage;

import android.content.Context;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.util.FileHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.food.FoodDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodTypeDomain;
import com.welrerio.haier.refrigerator.domain.food.MyFoodDomain;
import com.welrerio.haier.refrigerator.domain.food.TimeDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * @Description: 冰箱食物数据单例，保存食物列表和待删除列表
 */
public class FoodsData {

    /**
     * Instance getter for a static field, so every caller sees the same live list object, not a
     * copy.
     */
    public List<MyFoodDomain> getmFoodList() {
        return mFoodList;
    }

    /**
     * Replaced wholesale on each reload from the database, so references taken earlier keep
     * pointing at the old list.
     */
    static List<MyFoodDomain> mFoodList;


    /**
     * Loaded once from the food-bank type table, with an extra id-0 "全部" entry at position 0 that
     * getFoodListByTypeID treats as "all types".
     */
    static List<FoodTypeDomain> list_foodTypeDomains;
    /**
     * Set only by initFoodsData; every instance method that touches the database depends on it.
     */
    static CommDBDAO mcommDBDAO;

    private static FoodsData mFoodsData;
    /**
     * Holds foodIds (database ids), not list positions, so pending deletions survive a re-sort of
     * mFoodList; the TreeSet keeps them ascending and ignores duplicates.
     */
    private static Set<Integer> shouldDeletelistId = new TreeSet<Integer>();//删除列表
    /**
     * Filled from list_foodTypeDomains in initFoodsData; id 0 maps to the empty string.
     */
    private static HashMap<Integer, String> mapTypeLife = new HashMap<Integer, String>();//<TypeID,shelfTime>
    private final static int SELF_COMPARE = 0;//不排序
    private final static int SORT_BY_SHELF_TIME = 1;// 按剩余时间排序
    private final static int SORT_BY_RECORD_TIME = 2;// 按记录时间排序
    /**
     * Remembered by sort so getInstance can reapply the same order after every reload.
     */
    private static int sortIndex = SELF_COMPARE;


    /**
     * Resets the pending-delete set, creates the singleton if absent, loads the food list, and
     * builds the type list and type-to-shelf-life map on first use only.
     */
    public static void initFoodsData(CommDBDAO commDBDAO) {
        mcommDBDAO = commDBDAO;
        // Any foods marked for deletion before re-initialisation are dropped.
        shouldDeletelistId.clear();//初始化删除列表id


        if (mFoodsData == null)
            mFoodsData = new FoodsData();

        if (commDBDAO != null) {
            mFoodList = commDBDAO.getMyFoodList();
        }

        // The type list is fetched only when empty, so later calls reuse it and only refresh
        // mapTypeLife.
        if (list_foodTypeDomains == null || list_foodTypeDomains.size() == 0) {
            list_foodTypeDomains = commDBDAO.getFoodBankTypeList();
            FoodTypeDomain foodTypeDomain = new FoodTypeDomain();
            foodTypeDomain.id = 0;
            foodTypeDomain.name = "全部";
            foodTypeDomain.shelfLife = "";//无保鲜期
            // Inserted before the map is filled, so mapTypeLife also gets an entry for id 0.
            list_foodTypeDomains.add(0, foodTypeDomain);
            for (final FoodTypeDomain element : list_foodTypeDomains) {
                mapTypeLife.put(element.id,
                        element.shelfLife);
            }
        } else {
            //类别列表已初始化过，这里只重新赋值mapTypeLife，覆盖以前的值
            for (FoodTypeDomain element : list_foodTypeDomains) {
                mapTypeLife.put(element.id,
                        element.shelfLife);
            }
        }

        // Guarantees a non-null list even when no DAO was given or the DAO returned null.
        if (mFoodList == null)
            mFoodList = new ArrayList<MyFoodDomain>();
    }

    /**
     * 添加即将删除的元素
     *
     * @param index list的下标index
     */
    public void shouldRemove(int index) {

        //先找出该元素唯一的foodid，也是数据库id
        int foodId = mFoodsData.getFoodByIndex(index).foodId;
        // An out-of-range index yields the sentinel food from getFoodByIndex, so foodId -1 is
        // added in that case.
        shouldDeletelistId.add(foodId);
    }

    /**
     * 取消删除元素
     *
     * @param index list的下标index
     */
    public void cancelRemove(int index) {

        //先找出该元素唯一的foodid，也是数据库id
        int foodId = mFoodsData.getFoodByIndex(
                index).foodId;
        // The int is boxed to Integer, so Set.remove(Object) matches by value.
        if (shouldDeletelistId.contains(foodId)) {
            shouldDeletelistId.remove(foodId);
        }
    }


    /**
     * 返回删除的List
     *
     * @return 待删除的foodid集合
     */
    public Set<Integer> getShouldDeleteListId() {
        // Returns the live set, so changes made by the caller alter what remove will delete.
        return shouldDeletelistId;
    }

    /**
     * 删除食物
     */
    public void remove() {
        // Copies the ids first, because the shared set is cleared before the DAO call.
        Set<Integer> deleteList = new TreeSet<>();
        for (Integer index : shouldDeletelistId) {
            deleteList.add(index);
        }
        //list删除数据清掉
        shouldDeletelistId.clear();
        // The refreshed list is not passed through updateLastTime or sort here; getInstance does
        // that on its next call.
        mcommDBDAO.deleteMyFoodByIdList(deleteList);
        //从数据库重新读取本地list
        mFoodList = mcommDBDAO.getMyFoodList();

    }


    /**
     * 删除食物后取得数据库的状态，再将删除的数据重新插入数据库
     *
     * @param context
     * @return 删除后数据库里的食物列表
     */
    public List<MyFoodDomain> removeVMData(final Context context) {
        //刷新mFoodList
        mFoodList.clear();
        // Rebinds mFoodList to a fresh database read and recomputes remaining times before the
        // pending ids are processed.
        mFoodList = mcommDBDAO.getMyFoodList();
        // Needs mFoodsData to be non-null, because updateLastTime calls its instance method
        // getFoodLastHour.
        updateLastTime(context);


        //删除list食物
        List<MyFoodDomain> insertMyFoodDomains =
                new ArrayList<MyFoodDomain>();
        List<Integer> deleteIndex = new ArrayList<Integer>();
        Set<Integer> deleteList = new TreeSet<>();
        // Each pending row is read before it is deleted so it can be reinserted afterwards; the
        // pending set is not cleared here.
        for (Integer index : shouldDeletelistId) {
            deleteList.add(index);
            insertMyFoodDomains.add(mcommDBDAO.getMyfoodDomainById(index));
        }
        // Example: rows 1, 2, 3 with pending {2}: after this call and the next read the snapshot
        // is [1, 3], then row 2 is written back.
        mcommDBDAO.deleteMyFoodByIdList(deleteList);
        List<MyFoodDomain> deleteVMMyFoodDomains =
                mcommDBDAO.getMyFoodList();//获得删除后数据库的状态

        //把删除的食物重新插入数据库
        mcommDBDAO.insertMyFoodList(insertMyFoodDomains);

        // The returned list reflects the deletion, while the database and mFoodList still hold all
        // foods.
        return deleteVMMyFoodDomains;

    }

    /**
     * Drops all pending deletions without touching the database.
     */
    public void clearDeleteList() {
        shouldDeletelistId.clear();
    }


    /**
     * The first call initialises everything; later calls only reload the food list. Either way
     * remaining times are recomputed and the stored sort order is reapplied before returning.
     */
    public static FoodsData getInstance(CommDBDAO commDBDAO, Context context) {
        if (mFoodsData == null) {
            initFoodsData(commDBDAO);
        } else {
            //刷新foodlist数据
            if (commDBDAO != null) {
                mFoodList = commDBDAO.getMyFoodList();
            }
        }
        // Covers a later call made with a null DAO while the list is still null.
        if (mFoodList == null)
            mFoodList = new ArrayList<MyFoodDomain>();
        // Runs before the sort, so SORT_BY_SHELF_TIME compares freshly computed t_lastTime values.
        updateLastTime(context);


        mFoodsData.sort(sortIndex);
        return mFoodsData;
    }


    /**
     * 更新mFoodList的剩余时间
     */
    private static void updateLastTime(Context context) {
        // Sets t_lastTime on every cached food to the milliseconds left before expiry, negative
        // once expired; this is the key used by the shelf-time sort.
        for (MyFoodDomain element : mFoodList) {
            String typeTime;
            // A food's own shelfLife overrides its type's; the type value comes from a DAO
            // obtained through context, not from mcommDBDAO.
            if (element.shelfLife == null || "".equals(element.shelfLife))
                typeTime = CommDBDAO.getInstance(context).getFoodBankTypeShelfLife(element.typeId);
            else
                typeTime = element.shelfLife;
            TimeDomain timeDomain = mFoodsData.getFoodLastHour("", element, typeTime, context);
            // Only the raw millisecond value is kept; the display type and unit count of the
            // TimeDomain are discarded.
            element.t_lastTime = timeDomain.t_lastLongTime;
        }
    }


    /**
     * @param ID 0 代表全部类别 否则为生鲜类型id
     *
     * @return 某一类food mFoodList列表的下标
     */
    List<Integer> getFoodListByTypeID(final int ID) {

        // Returns positions in mFoodList in list order, not foodIds; ID 0 matches every food.
        List<Integer> dataList = new ArrayList<Integer>();


        for (int i = 0; i < mFoodList.size(); i++) {
            if (mFoodList.get(i).typeId == ID
                    || ID == 0)
                //ID为0时表示全部类别
                dataList.add(i);
        }
        return dataList;
    }

    /**
     * 取剩余天
     *
     * @param index        mFoodList的index下标
     * @param typeShelfLife mFoodBankType的保鲜期(天数)
     * @return 剩余天数
     */
    public int getFoodLastTime(int index, String typeShelfLife, Context context) {
        // Remaining whole days: the shelf life in days minus the days stored, where days stored
        // are truncated by integer division.
        MyFoodDomain f = mFoodList.get(index);
        Long currentTime = Long.parseLong(AppInfoCache.getSystemTime(context));
        Long startTime = Long.parseLong(f.createTime.trim());
        int shelfTime;
        if (f.shelfLife != null && !"".equals(f.shelfLife))
            shelfTime = Integer.parseInt(f.shelfLife.trim());
        else if (typeShelfLife != null && !"".equals(typeShelfLife))
            shelfTime = Integer.parseInt(typeShelfLife.trim());
        else {
            // With no shelf life at all the result stays near Integer.MAX_VALUE, so such foods
            // look practically unexpiring.
            shelfTime = Integer.MAX_VALUE;
        }
        Long subLong = currentTime - startTime;
        // Example: shelf life 7 days, stored 2.5 days → subTime 2, result 5.
        int subTime = Integer.valueOf((int) (subLong / 86400000));//1000*60*60*24ms = 1天
        return (shelfTime - subTime);
    }

    /**
     * 取剩余时间
     *
     * @param typeShelfLife mFoodBankType的保鲜期(天数)
     * @return 剩余时间及显示类型
     */
    public TimeDomain getFoodLastHour(
            String name,
            int index, String typeShelfLife, Context context) {

        // Classifies the time left into a display type with a count in hours or days, and stores
        // the raw milliseconds in t_lastLongTime.
        MyFoodDomain f = mFoodList.get(index);

        Long currentTime = Long.parseLong(AppInfoCache.getSystemTime(context));
        Long startTime = Long.parseLong(f.createTime.trim());
        TimeDomain timeDomain = new TimeDomain();
        int shelfTime;

        if (f.shelfLife != null && !"".equals(f.shelfLife)) {
            shelfTime = Integer.parseInt(f.shelfLife.trim());
        } else if (typeShelfLife != null && !"".equals(typeShelfLife)) {
            shelfTime = Integer.parseInt(typeShelfLife.trim());
        } else {
            // With no shelf life anywhere, 10000 days is used, unlike the Integer.MAX_VALUE
            // fallback in getFoodLastTime.
            shelfTime = 10000;
        }
        //已存放的毫秒数
        Long subLong = currentTime - startTime;
        // The long literal makes the product long; 10000 days is 864,000,000,000 ms, which would
        // overflow an int.
        Long shelfLong = shelfTime * (24 * 60 * 60 * 1000L);//1000*60*60*24ms = 1天

        Long subLast = shelfLong - subLong;
        // Example: 3-day shelf life stored 2 days 6 h → 18 h left → type 2, value 18; stored 2
        // days 20 h → 4 h left → type 3, value 4.
        if (subLast > (long) (0.5 * 24 * 60 * 60 * 1000)
                && subLast <= 24 * 60 * 60 * 1000)//0.5天 -  1天 显示有n小时
        {
            timeDomain.type = 2;
            timeDomain.t_lasttime = (int) (subLast / (60 * 60 * 1000));
        } else if (subLast > 24 * 60 * 60 * 1000)//>1天 显示n天
        {
            timeDomain.type = 1;
            timeDomain.t_lasttime = (int) (subLast / (24 * 60 * 60 * 1000));
        } else if (subLast < 60 * 60 * 1000)//< 1h 显示小时0 不显示小时 显示已过期
        {
            timeDomain.type = 0;
            // Below one hour the division by a day gives 0 for any non-negative remainder.
            timeDomain.t_lasttime = (int) (subLast / (24 * 60 * 60 * 1000));
        } else {//< 0.5天 < 12 h
            timeDomain.type = 3;
            timeDomain.t_lasttime = (int) (subLast / (60 * 60 * 1000));
        }

        int i = (int) (subLong / (60 * 60 * 1000));
        // Keeps the unrounded remainder, which can be negative.
        timeDomain.t_lastLongTime = subLast;
        return timeDomain;
    }


    /**
     * 取剩余时间
     *
     * @param typeShelfLife mFoodBankType的保鲜期(天数)
     * @return 剩余时间及显示类型
     */
    public TimeDomain getFoodLastHour(
            String name,
            MyFoodDomain f, String typeShelfLife, Context context) {


        // Same inputs as the index overload but takes the food directly and uses three bands: more
        // than 0 and under a day in hours, at least a day in days, otherwise expired.
        Long currentTime = Long.parseLong(AppInfoCache.getSystemTime(context));
        Long startTime = Long.parseLong(f.createTime.trim());
        TimeDomain timeDomain = new TimeDomain();

        int shelfTime;//天

        if (f.shelfLife != null && !"".equals(f.shelfLife)) {
            shelfTime = Integer.parseInt(f.shelfLife.trim());
        } else if (typeShelfLife != null && !"".equals(typeShelfLife)) {
            shelfTime = Integer.parseInt(typeShelfLife.trim());
        } else {
            // Here a missing shelf life also falls back to 10000 days.
            shelfTime = 10000;
        }
        //已存放的毫秒数
        Long subLong = currentTime - startTime;
        // The long literal again keeps the millisecond product from overflowing int.
        Long shelfLong = shelfTime * (24 * 60 * 60 * 1000L);//1000*60*60*24ms = 1天

        Long subLast = shelfLong - subLong;
        // Example: 18 h left → type 2, value 18; exactly 24 h left → type 1, value 1.
        if (subLast > 0 && subLast < 24 * 60 * 60 * 1000)// 小于1天 显示有n小时
        {
            timeDomain.type = 2;
            timeDomain.t_lasttime = (int) (subLast / (60 * 60 * 1000));
        } else if (subLast >= 24 * 60 * 60 * 1000)//>1天 显示n天
        {
            timeDomain.type = 1;
            timeDomain.t_lasttime = (int) (subLast / (24 * 60 * 60 * 1000));
        } else//<= 0 过期了
        {
            // For expired food t_lasttime is not assigned and keeps whatever TimeDomain starts
            // with.
            timeDomain.type = 0;
        }

        int i = (int) (subLong / (60 * 60 * 1000));
        timeDomain.t_lastLongTime = subLast;
        return timeDomain;
    }


    /**
     * 通过index取出某个食物元素
     *
     * @param index 下标
     * @return MyFoodDomain，下标越界时返回foodId为-1的空元素
     */

    public MyFoodDomain getFoodByIndex(int index) {
        // Creates an empty list if none exists, so the size check below never hits null.
        if (mFoodList == null)
            mFoodList = new ArrayList<MyFoodDomain>();
        MyFoodDomain domain;
        // Only the upper bound is checked here.
        if (index < mFoodList.size())
            domain = mFoodList.get(index);
        else {
            domain = new MyFoodDomain();
            // foodId -1 marks "no such food" for callers, including shouldRemove.
            domain.foodId = -1;
        }
        return domain;
    }

    /**
     * 构建Group相对于List（datalist）是否应该删除的boolean List
     *
     * @param datalist
     * @return
     */
    public List<Boolean> getShouldDeleteList(List<Integer> datalist) {

        // The result parallels datalist: entry i is true when the food at mFoodList position
        // datalist.get(i) is pending deletion; a null datalist gives an empty list.
        List<Boolean> checkList = new ArrayList<Boolean>();
        if (datalist != null) {
            for (int i = 0; i < datalist.size(); i++) {
                //查找在shouldDelete里的foodid
                int foodId = mFoodList.get(datalist.get(i)).foodId;
                //找到了，表示删除ing，
                if (shouldDeletelistId.contains(foodId)) {
                    checkList.add(true);
                } else//没找到，表示无需删除，正正常常
                    checkList.add(false);
            }
        }
        return checkList;
    }

    /**
     * 排序
     *
     * @param isSortByLastTime 1: 按剩余时间从小到大排序
     *                         ,2: 按记录时间从早到晚排序，其他值不排序
     */

    public void sort(int isSortByLastTime) {
        // Other values leave the list and sortIndex unchanged.
        if (isSortByLastTime == SORT_BY_RECORD_TIME || isSortByLastTime == SORT_BY_SHELF_TIME) {
            switch (isSortByLastTime) {
                case SORT_BY_SHELF_TIME:

                    //使用旧的归并排序，避免比较结果不一致时抛出异常
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    try {


                        // Foods without t_lastTime go last; equal or both-null times fall back to
                        // ascending foodId.
                        Collections.sort(mFoodList, new Comparator<MyFoodDomain>() {
                            @Override
                            public int compare(MyFoodDomain food1, MyFoodDomain food2) {
                                int result = 1;//1(为>) ,-1(为<)
                                FileHelper.writeFileData("food1.t_lastTime:" + food1.t_lastTime + " food2.t_lastTime:" + food2.t_lastTime);
                                FileHelper.writeFileData("food1.foodId:" + food1.foodId + " food2.foodId:" + food2.foodId);

                                // Each comparison also writes two lines through
                                // FileHelper.writeFileData, so sorting a large list writes many
                                // lines.
                                if (food1.t_lastTime == null && food2.t_lastTime != null) {
                                    result = 1;
                                } else if (food1.t_lastTime != null && food2.t_lastTime == null) {
                                    result = -1;
                                } else if (food1.t_lastTime == null || food1.t_lastTime.equals(food2.t_lastTime)) {
                                    FileHelper.writeFileData("----Sort SORT_BY_SHELF_TIME----");
                                    FileHelper.writeFileData("food1.foodId:" + food1.foodId + " food2.foodId:" + food2.foodId);
                                    FileHelper.writeFileData("----Sort SORT_BY_RECORD_TIME END----");
                                    // The foodId tie-break gives a fixed order for foods with the
                                    // same time.
                                    if (food1.foodId <= food2.foodId) {
                                        result = -1;
                                    } else {
                                        result = 1;
                                    }
                                } else if (food1.t_lastTime <= food2.t_lastTime) {
                                    result = -1;
                                } else {
                                    result = 1;
                                }
                                return result;
                            }
                        });

                    } catch (Exception ex) {
                        // Exceptions from the sort are only written to the file and not rethrown,
                        // so the list order after a failure is not guaranteed.
                        FileHelper.writeFileData(ex.getMessage());
                    }
                    break;
                case SORT_BY_RECORD_TIME:

                    //使用旧的归并排序，避免比较结果不一致时抛出异常
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    try {


                        Collections.sort(mFoodList, new Comparator<MyFoodDomain>() {
                            @Override
                            public int compare(MyFoodDomain food1, MyFoodDomain food2) {
                                int result = 1;//1(为>) ,-1(为<)
                                FileHelper.writeFileData("food1.createTime:" + food1.createTime + " food2.createTime:" + food2.createTime);
                                FileHelper.writeFileData("food1.foodId:" + food1.foodId + " food2.foodId:" + food2.foodId);

                                // createTime is parsed as a long on every comparison; equal times
                                // fall back to ascending foodId, giving oldest records first.
                                if (Long.parseLong(food1.createTime) == Long.parseLong(food2.createTime)) {
                                    FileHelper.writeFileData("----Sort SORT_BY_RECORD_TIME----");
                                    FileHelper.writeFileData("food1.foodId:" + food1.foodId + " food2.foodId:" + food2.foodId);
                                    FileHelper.writeFileData("----Sort SORT_BY_RECORD_TIME END----");
                                    if (food1.foodId <= food2.foodId) {
                                        result = -1;
                                    } else {
                                        result = 1;
                                    }
                                } else if (Long.parseLong(food1.createTime) <= Long.parseLong(food2.createTime)) {
                                    result = -1;
                                } else {
                                    result = 1;
                                }
                                return result;
                            }
                        });

                    } catch (Exception ex) {
                        FileHelper.writeFileData(ex.getMessage());
                    }
                    break;
            }
            // Stored even when the sort threw, since the exception is caught inside the switch.
            sortIndex = isSortByLastTime;
        }
    }


    /**
     * @param food1
     * @param food2
     * @param sort_type
     * @return false 是小于 true为大于
     */
    private boolean compare(MyFoodDomain food1, MyFoodDomain food2, int sort_type) {
        // Returns true only when food1 is strictly greater on the chosen key; a null food, a null
        // time or an unknown sort type gives false.
        boolean result = false;
        if (food1 != null && food2 != null)
            switch (sort_type) {
                case SORT_BY_SHELF_TIME:
                    // A missing t_lastTime on either side counts as "not greater".
                    if (food1.t_lastTime != null && food2.t_lastTime != null) {
                        if (food1.t_lastTime > food2.t_lastTime)
                            result = true;
                    }

                    break;
                case SORT_BY_RECORD_TIME:
                    // Plain numeric comparison of the creation timestamps.
                    if (Long.parseLong(food1.createTime) > Long.parseLong(food2.createTime))
                        result = true;
                    break;

            }
        return result;
    }

    /**
     * 获取剩余保鲜毫秒数
     *
     * @param food
     */
    private long getExistingLife(MyFoodDomain food) {

        // Returned unchanged when no shelf life can be found, so such foods count as never
        // expiring.
        long exist = Long.MAX_VALUE;
        // Looks up the food-bank record by foodId to get its type id for mapTypeLife.
        FoodDomain foodDomain =
                mcommDBDAO.getFoodBankFood(String.valueOf(food.foodId));

        // Relies on mapTypeLife having been filled by initFoodsData.
        String typeShelfLife = mapTypeLife.get(foodDomain.typeId);
        String shelfLife = food.shelfLife;
        // As elsewhere, the food's own shelf life takes precedence over its type's.
        if (TextUtils.isEmpty(shelfLife)) {
            shelfLife = typeShelfLife;
        }

        // Example: 3-day shelf life created 1 day ago → 2 × 86,400,000 = 172,800,000 ms left.
        if (food != null && !TextUtils.isEmpty(shelfLife)) {
            //天
            long shiftLife =
                    Long.parseLong(shelfLife.trim());
            //毫秒
            exist = 24L * shiftLife * 60 * 60 * 1000 + Long.parseLong(food.createTime.trim()) - System.currentTimeMillis();
        }
        // Uses the device clock directly, unlike the other methods, which read time through
        // AppInfoCache.
        return exist;
    }


    /**********************对某一个冰箱食物的修改****************************/


    /**
     * 修改food保质期天数
     *
     * @param shelfLifeStr 保质期天数
     */
    public void updataMyFoodDataShelfLife(final int foodId, String shelfLifeStr) {
        // Writes only to the database; the cached mFoodList is updated separately by
        // getChangeShelfMyFoodList.
        mcommDBDAO.setMyFoodShelfLife(String.valueOf(foodId), shelfLifeStr);
    }

    /**
     * 改变后刷新本地list保鲜期
     *
     * @param foodId
     * @param selfLifeStr
     */
    public List<MyFoodDomain> getChangeShelfMyFoodList(int foodId, String selfLifeStr) {
        // Updates every cached entry with this foodId in place; t_lastTime is not recomputed until
        // the next updateLastTime.
        for (int i = 0; i < mFoodList.size(); i++)
            if (mFoodList.get(i).foodId == foodId)
                mFoodList.get(i).shelfLife = selfLifeStr;
        // Returns the live shared list, not a copy.
        return mFoodList;
    }


}
