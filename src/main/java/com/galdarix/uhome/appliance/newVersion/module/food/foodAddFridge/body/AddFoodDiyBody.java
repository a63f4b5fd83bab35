package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;

import java.util.List;

/**
 * Batch change of a device's own ("DIY") foods: the foods to add, to delete and to update.
 */
public class AddFoodDiyBody {
    private String deviceId;
    private List<FoodInfo> addFridgeFoodsRepo;
    private List<FoodInfo> delFridgeFoodsRepo;
    private List<FoodInfo> updateFridgeFoodsRepo;

    public AddFoodDiyBody(String deviceId, List<FoodInfo> addFridgeFoodsRepo, List<FoodInfo> delFridgeFoodsRepo, List<FoodInfo> updateFridgeFoodsRepo) {
        this.deviceId = deviceId;
        this.addFridgeFoodsRepo = addFridgeFoodsRepo;
        this.delFridgeFoodsRepo = delFridgeFoodsRepo;
        this.updateFridgeFoodsRepo = updateFridgeFoodsRepo;
    }

    @Override
    public String toString() {
        return "AddFoodDiyBody{" +
                "deviceId='" + deviceId + '\'' +
                ", addFridgeFoodsRepo=" + addFridgeFoodsRepo +
                ", delFridgeFoodsRepo=" + delFridgeFoodsRepo +
                ", updateFridgeFoodsRepo=" + updateFridgeFoodsRepo +
                '}';
    }

    /**
     * The shelf life chosen on the DIY form, in days.
     */
    public static class AddFridgeFoodsRepoBean {
        private int shelfLife;

        public int getShelfLife() {
            return shelfLife;
        }

        public void setShelfLife(int shelfLife) {
            this.shelfLife = shelfLife;
        }
    }
}
