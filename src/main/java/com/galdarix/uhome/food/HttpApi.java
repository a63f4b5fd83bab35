/*
 * Endpoint constants for the food service. Each endpoint has a short tag string paired with a full
 * URL, built by appending a service path to the base address in url. The purchase batch, delete,
 * clean, delete-single and batch-single URLs all resolve to the same batchPurchase path, so only
 * their tags differ.
 */
package com.galdarix.uhome.food;

public class HttpApi {
    /**
     * Shared, mutable token that starts empty; any class that reads it sees whatever value was
     * last assigned.
     */
    public static String Token="";
    public static final String url = "http://api.example:8100";

    public static final String ACCESS="access";

    /**
     * The access URL carries grant_type=client_credentials as its only query parameter.
     */
    public static final String URL_ACCESS = url + "/service/access?&grant_type=client_credentials";

    public static final String ADD_FOOD="add_food";

    public static final String URL_ADD_FOOD = url + "/service/v1/food/add";

    public static final String GET_FOOD="get_food";

    public static final String URL_GET_FOOD = url + "/service/v1/food/getPublicFood";

     public static final String  GET_PUBLIC_FOOD = "get_public_food";

    public static final String URL_GET_PUBLIC_FOOD = url + "/service/v1/food/getPublicFoodCatalog";

    public static final String THROW_FOOD ="throw_food";

    public static final String URL_THROW_FOOD = url +"/service/v1/food/eat";

    public static final String PURCHASE_LIST = "purchase_list";

    public static final String URL_PURCHASE_LIST = url + "/service/v1/purchase/purchaselist";

    public static final String BATCH_PURCHASE = "batch_purchase";

    public static final String URL_BATCH_PURCHASE = url +"/service/v1/purchase/batchPurchase";

    public static final String DELETE_PURCHASE = "delete_purchase";

    public static final String URL_DELETE_PURCHASE = url + "/service/v1/purchase/batchPurchase";

    public static final String CLEAN_PURCHASE = "clean_purchase";

    public static final String URL_CLEAN_PURCHASE = url + "/service/v1/purchase/batchPurchase";

    public static final String DELETE_SINGEL_PURCHASE = "delete_single_purchase";

    public static final String URL_DELETE_SINGEL_PURCHASE = url + "/service/v1/purchase/batchPurchase";

    public static final String BATCH_SINGLE_PURCHASE = "batch_single_purchase";

    public static final String URL_BATCH_SINGLE_PURCHASE = url + "/service/v1/purchase/batchPurchase";

    public static final String BATCH_FRIDGE_FOODS = "batch_fridge_foods";

    public static final String URL_BATCH_FRIDGE_FOODS = url + "/service/v1/food/batchFridgeFoods";

}
