/*
 * Hosts five tab pages in a view pager switched by a bottom navigation bar, and shows the cart
 * item count as a badge on tab 3. When logged in, the count comes from a server request; otherwise
 * it is the sum of locally stored TrolleyBean quantities, which the cart callbacks also trigger
 * after each database change. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy. Tapping the last tab while logged out opens LoginActivity, and the LoginSuccess event
 * then returns the pager to tab 2.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.login.LoginActivity;
import com.smart.haier.zhenwei.model.BaseModel;
import com.smart.haier.zhenwei.model.LoginSuccess;
import com.smart.haier.zhenwei.model.TrolleyBean;
import com.smart.haier.zhenwei.new_.ui.fragment.ShoppingCartFragment;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.fragment.MyFragment;
import com.smart.haier.zhenwei.ui.fragment.home.MallFragment;
import com.smart.haier.zhenwei.ui.fragment.home.NewHomePresenter;
import com.smart.haier.zhenwei.utils.AMapUtils;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.T;
import com.smart.haier.zhenwei.utils.TrolleyUtils;
import com.smart.haier.zhenwei.utils.login.LogInState;
import com.smart.haier.zhenwei.utils.login.LoginStateManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class XinXiaochuMainActivity extends BaseActivity {

    private MainViewPagerAdapter mPagerAdapter;
    AHBottomNavigationViewPager mViewPager;
    AHBottomNavigation mBottomNavigation;
    /**
     * Set only when tapping the last tab sends a logged-out user to LoginActivity. A later
     * successful login clears it and jumps back to tab 2.
     */
    private boolean islogin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_zhenwei);
        mViewPager = (AHBottomNavigationViewPager) findViewById(R.id.view_pager);
        mBottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation_main);
        // This registers before anything can post, so the LoginSuccess handler receives events for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
        mBottomNavigation.setForceTitlesDisplay(true);
        initViewPager();
        initBottomNavigation();
        // The badge source depends on login state: a logged-in user gets the server count, and
        // anyone else gets the local database sum.
        if (AppZhenWei.isLogin()) {
            getShoppingCartNum();
        } else {
            setCartNumByDatabase();
        }

    }

    private void initBottomNavigation() {

        mBottomNavigation.setDefaultBackgroundColor(Color.parseColor("#1d1d1d"));
        mBottomNavigation.setAccentColor(DensityUtil.getColor(this, R.color.colorAccentZhenWei));

        mBottomNavigation.addItems(createBottomNavigationItems());
        mBottomNavigation.setBehaviorTranslationEnabled(false);
        // This is read after addItems, so it equals 5, and itemsCount - 1 is index 4, the "my"
        // tab.
        final int itemsCount = mBottomNavigation.getItemsCount();
        mBottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // The redirect happens only on a fresh tap of the last tab while logged out. The
                // method then returns false, declining the selection and leaving the pager on its
                // current page.
                if (!wasSelected && position == itemsCount - 1 && !AppZhenWei.isLogin()) {
                    startActivity(new Intent(XinXiaochuMainActivity.this, LoginActivity.class));
                    islogin = true;
                } else {
                    // The pager jumps straight to the page without a smooth scroll. Item index i
                    // maps to fragment index i in MainViewPagerAdapter.
                    mViewPager.setCurrentItem(position, false);
                    return true;
                }
                return false;
            }
        });
        // The app starts on index 2, the mall tab, which MainViewPagerAdapter backs with
        // MallFragment.
        mBottomNavigation.setCurrentItem(2);

    }

    /**
     * The order here must match the fragment order in MainViewPagerAdapter. The cart item sits at
     * index 3, the index that setShoppingCartNumber badges.
     */
    private List<AHBottomNavigationItem> createBottomNavigationItems() {
        List<AHBottomNavigationItem> mBottomNavigationItems = new ArrayList<>();
        AHBottomNavigationItem haierHome = new AHBottomNavigationItem
                (getString(R.string.bottom_nav_title_home), R.drawable.haier_btn_home_zhenwei);
        AHBottomNavigationItem haierQuanQuan = new AHBottomNavigationItem
                ("圈圈", R.drawable.haier_btn_quanquan_zhenwei);
        AHBottomNavigationItem haierMine = new AHBottomNavigationItem
                ("商城", R.drawable.haier_btn_mine_zhenwei);

        AHBottomNavigationItem car = new AHBottomNavigationItem
                (getString(R.string.bottom_nav_title_me), R.drawable.shopping_cart_tab_selector_zhenwei);


        AHBottomNavigationItem my = new AHBottomNavigationItem
                (getResources().getString(R.string.my_fragment), R.drawable.my_tab_selector_zhenwei);

        mBottomNavigationItems.add(haierHome);
        mBottomNavigationItems.add(haierQuanQuan);
        mBottomNavigationItems.add(haierMine);
        mBottomNavigationItems.add(car);
        mBottomNavigationItems.add(my);

        return mBottomNavigationItems;
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        mPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager());
        // The limit equals the page count (5), so every fragment stays alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);

    }

    /**
     * Holds a fixed list of five fragments built once in the constructor. It also tracks the page
     * currently shown, which onKeyDown uses.
     */
    private class MainViewPagerAdapter extends FragmentPagerAdapter {
        private BaseFragment currentFragment;
        private ArrayList<BaseFragment> fragments = new ArrayList<>();

        public MainViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.clear();
            // The first two tabs are backed by plain BaseFragment instances.
            fragments.add(new BaseFragment());
            fragments.add(new BaseFragment());
            MallFragment mallFragment = new MallFragment();
            // The presenter instance is not stored here; only mallFragment is added to the list.
            new NewHomePresenter(-1, null, mallFragment);
            fragments.add(mallFragment);
            fragments.add(new ShoppingCartFragment());
            fragments.add(new MyFragment());

        }

        @Override
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem is called repeatedly for the same page, so the reference is replaced
            // only when the shown page changes.
            if (getCurrentFragment() != object) {
                currentFragment = ((BaseFragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        public BaseFragment getCurrentFragment() {
            return currentFragment;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccess loginSuccess) {
        // Failed logins are ignored. A success without user info only shows a toast and leaves the
        // login state unchanged.
        if (loginSuccess.isLoginSuccess) {
            if (loginSuccess.userLoginInfo == null) {
                T.showShort(AppZhenWei.getContext(), "用户登录信息为空");
            } else {
                LoginStateManager.getInstance().setLoginState(new LogInState(loginSuccess.userLoginInfo));
                // This returns to the mall tab only if this login was triggered from the last tab.
                // Other logins keep the current tab.
                if (islogin) {
                    islogin = false;
                    mBottomNavigation.setCurrentItem(2);
                }
            }
        }
    }


    /**
     * Receives cart change events but currently does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrolleyUtils.ChangeShoppingCartEvent message) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the mall tab, the back key goes to MallFragment first. If its onBackPressed
            // returns false, the default handling runs, so back acts normally when the fragment
            // has nothing to consume.
            if (mPagerAdapter != null && mPagerAdapter.fragments.size() > 0
                    && mPagerAdapter.getCurrentFragment() instanceof MallFragment) { //拦截商城tab的回退
                return ((MallFragment) mPagerAdapter.getCurrentFragment()).onBackPressed() || super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Location updates are released before EventBus unregistration and the framework teardown.
        AMapUtils.getInstance().destoryLocation(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void setCartNumByDatabase() {
        // just(null) only triggers the chain. subscribeOn makes the database read and the summing
        // run on the io scheduler, and observeOn hands the total to the main thread before the
        // view is touched. The onError handler is empty, so a failed read leaves the badge
        // unchanged.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Object, List<TrolleyBean>>() {
                    @Override
                    public List<TrolleyBean> call(Object o) {
                        List<TrolleyBean> trolleyBeen = DataSupport.findAll(TrolleyBean.class);
                        return trolleyBeen;
                    }
                })
                .map(new Func1<List<TrolleyBean>, Integer>() {
                    @Override
                    public Integer call(List<TrolleyBean> trolleyBeen) {
                        int count = 0;
                        for (TrolleyBean trolleyBean : trolleyBeen) {
                            // This sums quantities, not rows. For example, rows with num 2 and 3
                            // give 5, and an empty table gives 0.
                            count = trolleyBean.getNum() + count;
                        }
                        return count;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // A total of 0 is shown as an empty string, which clears the badge instead
                        // of displaying "0".
                        setShoppingCartNumber(integer.intValue() == 0 ? "" : String.valueOf(integer));
                    }
                });
    }

    /**
     * Public, so other classes holding this activity can switch tabs. The navigation listener then
     * moves the pager.
     */
    public void setCurrentItem(int position) {
        mBottomNavigation.setCurrentItem(position);
    }

    /**
     * Sends the cart-count method id with the current uid, and uses the response body as the count
     * string. The badge changes only when retCode is 0 and MD5CheckUtils accepts the head. "0"
     * becomes an empty badge, the same rule setCartNumByDatabase applies.
     */
    public void getShoppingCartNum() {
        String obInterface = MethodId.SHOPPING_CART_NUM;

        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(obInterface)
                .setBodyUid(AppZhenWei.getUid())
                .build(), new OkHttpResultCallback<BaseModel>() {
            @Override
            public void onResponse(BaseModel response, int id) {
                if (response.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(response.getHead())) {
                    String num = response.getBody();
                    if (num.equals("0")) {
                        setShoppingCartNumber("");
                    } else {
                        setShoppingCartNumber(num);
                    }
                }
            }
        });
    }

    /**
     * Index 3 is the cart tab in createBottomNavigationItems. An empty string clears the badge.
     */
    private void setShoppingCartNumber(String shoppingcartNumber) {
        mBottomNavigation.setNotification(shoppingcartNumber, 3);
    }
}
