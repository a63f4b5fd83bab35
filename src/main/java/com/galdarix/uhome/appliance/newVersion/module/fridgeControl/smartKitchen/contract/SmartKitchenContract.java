/*
 * Declares the two food card requests a smart kitchen presenter must offer, plus a shared string
 * key constant.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.contract;

public class SmartKitchenContract {


    public interface ISmartKitchenPresenter {
        public void getTwoFoodCards(String url);

        void getFoodCardList(String url);
    }

    public static final String FOOD_CARD_INFO="food_card_info";
}
