/*
 * Holds one shared catalogue of FoodDomain records, loaded through CommDBDAO.getFoodBankFoodList.
 * It keeps the records both as the loaded list and as a map keyed by id. The static methods create
 * and fill the shared instance, and the instance methods read its fields without locking.
 */
package com.welrerio.haier.refrigerator.domain.food;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodBank {
    private static FoodBank mFoodBank = null;
    private HashMap<Integer, FoodDomain> mFoodBankMap = null;
    private List<FoodDomain> mFoodBankList = null;

    /**
     * Reuses the instance and map when they already exist. A null DAO loads nothing, so the list
     * stays null on first use. Otherwise the list is replaced, with a null result becoming an
     * empty list. Each record is then put by id, so a later duplicate id overwrites an earlier
     * one, and ids from earlier loads stay in the map.
     */
    public static void initFoodBank(CommDBDAO commonDBDAO) {
        if (mFoodBank == null) {
            mFoodBank = new FoodBank();
        }

        if (mFoodBank.mFoodBankMap == null) {
            mFoodBank.mFoodBankMap = new HashMap<Integer, FoodDomain>();
        }
        if (commonDBDAO != null) {
            mFoodBank.mFoodBankList = commonDBDAO.getFoodBankFoodList();
            if (mFoodBank.mFoodBankList == null) {
                mFoodBank.mFoodBankList = new ArrayList<FoodDomain>();
            }
            for (FoodDomain foodDomain : mFoodBank.mFoodBankList) {
                mFoodBank.mFoodBankMap.put(foodDomain.id, foodDomain);
            }
        }
    }

    public static FoodBank getInstance() {
        if (mFoodBank == null) {
            initFoodBank(null);
        }

        return mFoodBank;
    }

    /**
     * A non-null DAO reloads on every call. A null DAO only creates the instance when it is
     * absent.
     */
    public static FoodBank getInstance(CommDBDAO commonDBDAO) {
        if (commonDBDAO != null)
            initFoodBank(commonDBDAO);
        else if (mFoodBank == null)
            initFoodBank(null);
        return mFoodBank;
    }

    public List<FoodDomain> getFoodList() {
        return mFoodBankList;
    }

    public HashMap<Integer, FoodDomain> getFoodMap() {
        return mFoodBankMap;
    }

    /**
     * Returns null for an id that was never loaded.
     */
    public FoodDomain getFoodInfoByID(int ID) {
        return mFoodBankMap.get(ID);
    }
}
