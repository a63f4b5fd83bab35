/*
 * Fetches recipe data through mDataManager and passes the results to the RecipesView given at
 * construction. getAllCookBook streams RecipeListData to showAllCookBook, or to showCookFailure on
 * error. getHomeCate reduces a CateData to a map of three named categories for getHomeCateSuccess.
 * Both methods keep their Rx subscriptions in mCompositeSubscription, which comes from
 * BasePresenter along with mDataManager.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TagCate;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TasteBean;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract.FoodRecipesContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.RecipesView;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class FoodRecipesPresenter extends BasePresenter<RecipesView> implements FoodRecipesContract.IFoodRecipesPresenter {

    /**
     * The view that every callback in this presenter reports to. It is set once, in the
     * constructor.
     */
    private RecipesView recipesView;
    private Context mContext;

    public FoodRecipesPresenter(RecipesView recipesView,Context mContext){
        this.recipesView=recipesView;
        this.mContext=mContext;
    }

    @Override
    public void getAllCookBook(String type, BjDataBody body) {
        // A completed or failed stream removes its subscriber from the composite. An error reports
        // showCookFailure to the view.
        Subscriber<RecipeListData> subscriber=new Subscriber<RecipeListData>() {
            @Override
            public void onCompleted() {
                Logger.d("GetAllCookBook onCompleted!");
                if(mCompositeSubscription!=null)
                    mCompositeSubscription.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                if(mCompositeSubscription!=null)
                    mCompositeSubscription.remove(this);
                recipesView.showCookFailure();
            }

            @Override
            public void onNext(RecipeListData list) {
                Logger.d("GetAllCookBook onNext!");
                recipesView.showAllCookBook(list);
            }
        };
        // The subscriber is added before subscribing, so a stream that completes inside
        // subscribe() still finds it in the composite when onCompleted removes it. In the reverse
        // order, the removal would run first and the finished subscriber would stay in the
        // composite.
        mCompositeSubscription.add(subscriber);
        mDataManager.getAllCookBook(type, body).subscribe(subscriber);
    }


    /**
     * No-op; nothing is fetched here.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void getHomeCate(String type,BjDataBody body) {
        // Unlike in getAllCookBook, this subscription is added to the composite only after
        // subscribe() returns, and it is not removed when the stream ends. Errors go to the view's
        // onFailure with the throwable.
        Subscription subscription = mDataManager.getCate(type,body)
                .subscribe(new Subscriber<CateData>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("getHomeCate onCompleted!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        recipesView.onFailure(e);
                    }

                    @Override
                    public void onNext(CateData cateData) {
                        Logger.d("getHomeCate onNext!");
                        // Collects at most three entries, each keyed by the exact name it matched,
                        // with the matching bean as the value: one TasteBean and two TagCate. A
                        // name that appears twice keeps its last match. Names missing from the
                        // response are absent from the map, and an empty map is still delivered.
                        HashMap<String, Object> map = new HashMap<>();

                        List<TasteBean> taste_list = cateData.getCookbook_taste_list();
                        for (int i = 0; i < taste_list.size(); i++) {
                            if (taste_list.get(i).getCookbook_taste_name().equals("家常")) {
                                map.put("家常", taste_list.get(i));
                            }
                        }

                        List<TagCate> tag_list = cateData.getCookbook_tag_list();
                        for (int i = 0; i < tag_list.size(); i++) {
                            if (tag_list.get(i).getCookbook_tag_name().equals("健脾开胃")) {
                                map.put("健脾开胃", tag_list.get(i));
                            }

                            if (tag_list.get(i).getCookbook_tag_name().equals("补虚养身")) {
                                map.put("补虚养身", tag_list.get(i));
                            }

                            if (map.size() == 3) {
                            }
                        }
                        
                        recipesView.getHomeCateSuccess(map);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
