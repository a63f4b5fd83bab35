/*
 * Shows one product's detail page: an image banner, an HTML description in a WebView, the current
 * and original price, a quantity stepper, an add-to-cart button and a share button. The page is
 * filled in two passes over shared fields: handleIntent first reads launch extras (pid, stock,
 * prices, quantity, Base64 HTML, image list), then onSuccess, the ShopDetailView callback,
 * replaces most of them with server detail and redraws the views. The plus and minus buttons send
 * single-unit changes through TrolleyUtils and move num only when the response is non-null. The
 * add-to-cart button builds a ProduceBean and sends it through CartUtils. Sharing and activity
 * results are passed by reflection to a class outside this code.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.ShopDetailModel;
import com.smart.haier.zhenwei.new_.bean.CartProduceResponse;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.model.CartDecorateMode;
import com.smart.haier.zhenwei.new_.utils.CartUtils;
import com.smart.haier.zhenwei.ui.fragment.home.NewHomeContract;
import com.smart.haier.zhenwei.ui.fragment.home.ShopDetailPresenterImpl;
import com.hs.zhenweilib.GlideImageLoader;
import com.smart.haier.zhenwei.utils.ReflectUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.T;
import com.smart.haier.zhenwei.utils.TrolleyUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.youth.banner.Banner;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShopDetailsActivity extends BaseActivity implements NewHomeContract.ShopDetailView {

    ImageView mTvBack;
    FrameLayout mFlContainer;
    TextView mTvPrice;
    TextView tvPrePrice;
    ImageView mTvDelete;
    TextView mTvNum;
    ImageView mTvAdd;
    RelativeLayout mLlBottom;
    ImageView mShoppingCart;
    ImageView imgShare;

    private String url = "";
    /**
     * Quantity shown in mTvNum: it starts from the "num" extra, is replaced by the server cart
     * count in onSuccess, and moves by one after each accepted plus or minus.
     */
    private int num = 0;
    private String mImgUrl;
    private int mPid; //商品id
    /**
     * Upper bound for the plus button. It stays 0 when the extra is missing, and then every plus
     * tap is refused until onSuccess sets product_num.
     */
    private int mStorage; //商品库存
    /**
     * Current price, taken from the "discount" extra rather than "price". It is shown after a "￥"
     * sign and sent as act_price.
     */
    private double mPrice; //商品价格
    /**
     * Original price, taken from the "price" extra. It is shown struck through only when it is
     * higher than mPrice.
     */
    private double prePrice; //原价
    private NewHomeContract.ShopDetailPresenter mPresenter;
    private WebView mWebView;
    private TextView mTextTitle;
    private String mTitle;
    private Button btnAddtoCart;
    private Banner banner1;
    private ShopDetailsActivity mContext;
    /**
     * Cart count parsed from the server's cart_num in onSuccess, then copied into num.
     */
    private int cartNum;
    /**
     * Default warehouse id. handleIntent keeps it when no "wid" extra is given, and the presenter
     * is built with whatever value results.
     */
    private int mWid = 58;
    private String mid = "7";
    /**
     * Null until onSuccess runs. While it is null, both changeCart and the share button do
     * nothing.
     */
    ShopDetailModel.DataBean dataBean;
    private TextView shopSubtitle;


    /**
     * content must be Base64 of UTF-8 HTML, and src may be a comma-separated list of image URLs.
     * No "wid" extra is sent, so mWid keeps 58.
     */
    public static void startActivity(Context context, String src, String content, int num, int storage, int pid, double discountPrice, double price, String title) {
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        intent.putExtra("url", content);
        intent.putExtra("num", num);
        intent.putExtra("pid", pid);
        intent.putExtra("storage", storage);
        intent.putExtra("discount", discountPrice);
        intent.putExtra("price", price);
        intent.putExtra("imgUrl", src);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * Same extras as the overload above plus "wid", which overrides the default mWid in
     * handleIntent.
     */
    public static void startActivity(Context context, String src, String content, int num, int storage, int pid, double discountPrice, double price, String title, int wid) {
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        intent.putExtra("url", content);
        intent.putExtra("num", num);
        intent.putExtra("pid", pid);
        intent.putExtra("storage", storage);
        intent.putExtra("discount", discountPrice);
        intent.putExtra("price", price);
        intent.putExtra("imgUrl", src);
        intent.putExtra("title", title);
        intent.putExtra("wid", wid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details_zhenwei);

        mContext = this;
        findViewById();
        handleIntent();

        // The presenter needs mPid and mWid, so handleIntent must run first. mWid keeps its field
        // default when there is no "wid" extra.
        mPresenter = new ShopDetailPresenterImpl(mPid,mWid, this);
        mPresenter.start();
        // The back arrow just closes the page.
        RxViewUtils.click(mTvBack, aVoid -> finish());
        // initWebView loads the HTML decoded by handleIntent, so it must come after handleIntent.
        // The WebView is built in code and only then attached to the container.
        initWebView();
        mFlContainer.addView(mWebView);

        RxViewUtils.click(mTvAdd, 100L, aVoid -> {
            // Refuses once num reaches the stock, e.g. num 5 with storage 5 shows the out-of-stock
            // toast and sends nothing.
            if (num >= mStorage) {
                T.showShort(ShopDetailsActivity.this, "商品库存不足");
            } else {
                // getTrolleyBean captures num before the increment. The local count rises only
                // after the callback brings back a non-null result string.
                TrolleyUtils.addDelete(AppZhenWei.getUid(), 1, getTrolleyBean(), 1, "asadsdsfadsfds", new TrolleyUtils.ChangeShoppingCartResponse() {
                    @Override
                    public void onResponse(String resultStr) {
                        if (resultStr != null) {
                            num += 1;
                            mTvNum.setText(num + "");
                        } else {
                            T.showShort(ShopDetailsActivity.this, "操作失败");
                        }
                    }
                }, ShopDetailsActivity.this);
            }
        });

        RxViewUtils.click(mTvDelete, 100L, aVoid -> {

            // Only runs while num is above 1, so this button never takes the quantity below 1;
            // taps at 1 are ignored silently.
            if (num > 1) {
                TrolleyUtils.addDelete(AppZhenWei.getUid(), 0, getTrolleyBean(), -1, "asadsdsfadsfds", new TrolleyUtils.ChangeShoppingCartResponse() {
                    @Override
                    public void onResponse(String resultStr) {
                        if (resultStr != null) {
                            num -= 1;
                            mTvNum.setText(num + "");
                        } else {
                            T.showShort(ShopDetailsActivity.this, "操作失败");
                        }
                    }
                }, ShopDetailsActivity.this);
            }
        });

        // Shows the launch quantity until onSuccess replaces it with the cart count.
        mTvNum.setText(Utils.Int2String(num));
    }


    private void findViewById() {
        mTvBack = (ImageView) findViewById(R.id.tv_back);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        tvPrePrice = (TextView) findViewById(R.id.pre_price);
        mTvDelete = (ImageView) findViewById(R.id.tv_delete);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvAdd = (ImageView) findViewById(R.id.tv_add);
        mLlBottom = (RelativeLayout) findViewById(R.id.ll_bottom);
        mShoppingCart = (ImageView) findViewById(R.id.img_shopping_cart);
        mTextTitle = (TextView) findViewById(R.id.text_shop_title);
        shopSubtitle = (TextView) findViewById(R.id.shop_subtitle);
        btnAddtoCart = (Button) findViewById(R.id.btn_addto_cart);
        imgShare = (ImageView) findViewById(R.id.img_share);
        banner1 = (Banner) findViewById(R.id.banner1);
        // Selected state lets selector drawables show their selected look.
        mTvBack.setSelected(true);
        Drawable shoppingCartDrawable = ContextCompat.getDrawable(this, R.drawable.shopping_cart_tab_selector_zhenwei);
        // Tints the cart icon with the accent colour before showing it.
        shoppingCartDrawable = AHHelper.getTintDrawable(shoppingCartDrawable, ContextCompat.getColor(this, R.color.colorAccentZhenWei), true);
        mShoppingCart.setImageDrawable(shoppingCartDrawable);
        mShoppingCart.setSelected(true);
        mShoppingCart.setOnClickListener(view -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            startActivity(intent);
        });

        // Passes type 1, the only type changeCart acts on.
        RxViewUtils.click(btnAddtoCart, aVoid -> {
            this.changeCart(1);
        });

        RxViewUtils.click(imgShare, aVoid -> {
            // Sharing needs loaded detail with a non-empty title; before that a tap does nothing.
            if (dataBean != null && dataBean.getSku_detail() != null && !TextUtils.isEmpty(dataBean.getSku_detail().getTitle())) {
                // The shared link is built from mPid with wid fixed at 58, not from mWid.
                String mURL = "http://shop.example/shop/sku/xcskudetail?pid=" + mPid + "&wid=" + 58;
                Object[] params = new Object[]{mContext, "这个商品" + dataBean.getSku_detail().getTitle() + "很好，你也来试试吧", "",
                        mImgUrl,
                        mURL};
                // Any exception from the reflective call is printed and swallowed, so a failed
                // share just does nothing visible.
                try {
                    // 分享模块由宿主应用提供，通过反射调用
                    ReflectUtils.invokeMethod("com.galdarix.uhome.appliance.newVersion.util.ShareUtils", "sharePopup", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加入购物车
     */
    public void changeCart(int type) {
        // Needs server detail, because the bean's wid comes from it.
        if (dataBean == null || dataBean.getSku_detail() == null) {
            return;
        }
        ProduceBean produceBean;
        produceBean = new ProduceBean();
        produceBean.setPic(mImgUrl);
        produceBean.setSku_id(mPid + "");
        produceBean.setGoods_num(mStorage);
        produceBean.setTitle(mTitle);
        // onAddCart overwrites this with 1, so each add sends exactly one unit whatever cartNum
        // holds.
        produceBean.setNum(cartNum);
        produceBean.setAct_price(mPrice + "");
        produceBean.setMid(mid);
        // Uses the wid from the server detail, not mWid.
        produceBean.setWid(dataBean.getSku_detail().getWid());
        produceBean.setGoods_type(1);

        if (type == 1) {
            onAddCart(produceBean);
        }
    }

    /**
     * 加入购物车
     */
    public void onAddCart(ProduceBean produceBean) {
        produceBean.setNum(1);
        List<ProduceBean> produceBeans = new ArrayList<ProduceBean>();
        produceBeans.add(produceBean);
        // Sends a one-element list. Codes 200 and 8192 both show the success toast, other codes
        // show nothing, and a null response shows a failure toast using the application context.
        CartUtils.updateReturnCart(1, produceBeans, new CartUtils.UpdateReturnCartResponse() {
            @Override
            public void onResponse(CartProduceResponse response) {
                Log.e("TAG", "onAddCart->response:" + response);
                if (response != null) {
                    if (response.getCode() == 200) {
                        // On 200 the locally stored ProduceBean rows are deleted in the background
                        // before the response is parsed.
                        clearCartNumByDatabase();
                        CartDecorateMode cartPageModel = CartUtils.getCartDecorateMode(response);
                        int count = 0;
                        // Sums the quantities of every returned entry with this sku_id, e.g.
                        // entries of 2 and 3 give 5.
                        for (int i = 0; i < cartPageModel.getProduceList().size(); i++) {
                            if (cartPageModel.getProduceList().get(i).getSku_id().equals(produceBean.getSku_id())) {
                                count = count + cartPageModel.getProduceList().get(i).getNum();
                            }
                        }
                        T.showShort(ShopDetailsActivity.this, "添加购物车成功");
                    }else if(response.getCode()==8192){
                        T.showShort(ShopDetailsActivity.this, "添加购物车成功");
                    }
                } else {
                    T.showShort(AppZhenWei.getContext(), "操作失败");
                }
            }
        }, this);
    }

    /**
     * Deletes every ProduceBean row through LitePal on the io scheduler. The deleted count,
     * completion and any error are all received and ignored.
     */
    private void clearCartNumByDatabase() {
        Observable
                .just(null)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Object, Integer>() {
                    @Override
                    public Integer call(Object o) {
                        return DataSupport.deleteAll(ProduceBean.class);
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer saveResult) {
                    }
                });
    }

    /**
     * 封装当前商品信息
     */
    private ProduceBean getTrolleyBean() {
        ProduceBean trolleyBean = new ProduceBean();
        trolleyBean.setSku_id(mPid + "");
        trolleyBean.setNum(num);
        trolleyBean.setTitle(mTitle);
        trolleyBean.setGoods_num(mStorage);
        trolleyBean.setAct_price(mPrice + "");
        trolleyBean.setPic(mImgUrl);
        return trolleyBean;
    }

    /**
     * 给html内部图片添加属性
     *
     * @param htmlContent  html的文本内容
     * @return 处理过后的文本内容
     */
    private String getNewContent(String htmlContent) {
        Document doc = Jsoup.parse(htmlContent);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            //设置图片的宽度
            element.attr("width", "100%").attr("height", "auto");
        }
        Log.d("VACK", doc.toString());
        return doc.toString();
    }

    private void handleIntent() {
        // The "url" extra holds Base64 of the HTML itself. When it is empty, url stays "" and the
        // WebView loads an empty page.
        String content = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(content)) {
            try {
                url = new String(Base64.decode(content.getBytes(), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        mImgUrl = getIntent().getStringExtra("imgUrl");
        // Missing numeric extras fall back to 0; the prices fall back to 0.0.
        num = getIntent().getIntExtra("num", 0);
        mPid = getIntent().getIntExtra("pid", 0);
        mStorage = getIntent().getIntExtra("storage", 0);
        mPrice = getIntent().getDoubleExtra("discount", 0);
        prePrice = getIntent().getDoubleExtra("price", 0);
        mTitle = getIntent().getStringExtra("title");
        // Passing mWid as the default keeps 58 when the caller used the overload without wid.
        mWid = getIntent().getIntExtra("wid", mWid);
    }

    private void initWebView() {
        Utils.setConfigCallback((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        mWebView = new WebView(this);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // JavaScript is enabled for the description page and for any link followed inside it.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(sWebViewClient);
        // A null bar makes the weak reference hold nothing, so onProgressChanged updates no
        // progress bar on this page.
        sWebChromeClient.setProgressBar(null);
        VdsAgent.setWebChromeClient(mWebView, sWebChromeClient);
        // A null base URL loads the rewritten HTML directly; relative links inside it have no base
        // to resolve against.
        mWebView.loadDataWithBaseURL(null, getNewContent(url), "text/html", "utf-8", null);

    }

    /**
     * Being static, this client and the chrome client below hold no reference to any activity and
     * are shared by every instance of this page.
     */
    private static WebViewClient sWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tapped link is loaded in this WebView, and returning true stops the WebView's own
            // load.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {

        }
    };
    private static MyWebChromeClient sWebChromeClient = new MyWebChromeClient();

    /**
     * Holds the progress bar only weakly, so a bar whose view is gone is skipped. It hides the bar
     * once progress reaches 100.
     */
    private static class MyWebChromeClient extends WebChromeClient {
        private WeakReference<ProgressBar> mWeakReference;

        /**
         * Each call replaces the reference, so the last caller's bar, or null, wins for every
         * WebView using the shared client.
         */
        public void setProgressBar(ProgressBar progressBar) {
            mWeakReference = new WeakReference<>(progressBar);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mWeakReference != null) {
                ProgressBar bar = mWeakReference.get();
                if (bar != null) {
                    bar.setProgress(newProgress);
                    if (newProgress >= 100) {
                        bar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    @Override
    public void setPresenter(NewHomeContract.ShopDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onSuccess(ShopDetailModel.DataBean dataBean) {
        // The field is stored even when null, which keeps changeCart and sharing disabled.
        this.dataBean = dataBean;
        if (dataBean != null && dataBean.getSku_detail() != null) {
            if (!TextUtils.isEmpty(dataBean.getSku_detail().getSub_title())) {
                shopSubtitle.setText(dataBean.getSku_detail().getSub_title());
            }
            // Server cart count; it later replaces num, so the stepper starts from what is already
            // in the cart.
            cartNum = Integer.parseInt(dataBean.getSku_detail().getCart_num());
            if (!TextUtils.isEmpty(dataBean.getSku_detail().getT_pic())) {
                // A non-empty server t_pic replaces the launch image list for the banner, the cart
                // bean and the share.
                mImgUrl = dataBean.getSku_detail().getT_pic();
            }
            // Makes the banner a square as wide as the screen.
            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(Utils.getScreenWidth(), Utils.getScreenWidth());
            banner1.setLayoutParams(bannerParams);
            List<String> srcList = new ArrayList<>();
            if (!TextUtils.isEmpty(mImgUrl)) {
                // Comma lists become several banner images, e.g. "a.jpg,b.jpg" gives two and
                // "a.jpg" gives one; an empty value gives an empty banner.
                if (mImgUrl.contains(",")) {
                    String[] imgUrlArr = mImgUrl.split(",");
                    for (int i = 0; i < imgUrlArr.length; i++) {
                        srcList.add(imgUrlArr[i]);
                    }
                } else {
                    srcList.add(mImgUrl);
                }
            }
            banner1.setImages(srcList)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            if (!TextUtils.isEmpty(this.dataBean.getSku_detail().getProduct_num())) {
                // Stock is replaced only when product_num is present, otherwise the launch value
                // stays.
                mStorage = Integer.parseInt(this.dataBean.getSku_detail().getProduct_num());
            }

            num = cartNum;
            mTvNum.setText(num + "");
            if (!TextUtils.isEmpty(this.dataBean.getSku_detail().getDiscount())) {
                mPrice = Double.parseDouble(this.dataBean.getSku_detail().getDiscount());
            }
            if (!TextUtils.isEmpty(this.dataBean.getSku_detail().getPrice())) {
                prePrice = Double.parseDouble(this.dataBean.getSku_detail().getPrice());
            }
            if (!TextUtils.isEmpty(this.dataBean.getSku_detail().getTitle())) {
                mTitle = this.dataBean.getSku_detail().getTitle();
            }
            String dataBeanUrl = this.dataBean.getSku_detail().getContent();
            if (!TextUtils.isEmpty(dataBeanUrl)) {
                try {
                    // Server content is Base64 HTML like the launch extra; when present it
                    // replaces the page already loaded in initWebView.
                    url = new String(Base64.decode(dataBeanUrl.getBytes(), Base64.DEFAULT), "UTF-8");
                    mWebView.loadDataWithBaseURL(null, getNewContent(url), "text/html", "utf-8", null);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            mWid = 58;
            if (!TextUtils.isEmpty(mTitle)) {
                mTextTitle.setText(mTitle);
            }
            // Uses the double's default text, e.g. 12.5 shows "￥12.5".
            mTvPrice.setText("￥" + mPrice);
            // An original price of 0 counts as absent and is blanked; otherwise it is formatted
            // and struck through.
            if (prePrice == 0.00) {
                tvPrePrice.setText("");
                tvPrePrice.setVisibility(View.INVISIBLE);
            } else {
                tvPrePrice.setText(Utils.add$(prePrice));
                // ORs the strike-through flag into the existing paint flags, so the others are
                // kept.
                tvPrePrice.getPaint().setFlags(tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvPrePrice.setVisibility(View.VISIBLE);
            }
            // This check runs last and decides visibility, e.g. prePrice 20 with mPrice 15 shows
            // the old price, while 15 with 15 hides it.
            if (prePrice <= mPrice) {
                tvPrePrice.setVisibility(View.INVISIBLE);
            } else {
                tvPrePrice.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback registered in initWebView.
        Utils.setConfigCallback(null);
        if (mFlContainer != null) {
            // The WebView is detached from its parent before destroy is called on it.
            mFlContainer.removeAllViews();
            mFlContainer = null;
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        mWebView = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed unfiltered, with requestCode, resultCode and data, to the
        // reflective onActivityResult. Exceptions are printed and swallowed.
        super.onActivityResult(requestCode, resultCode, data);
        Object[] params = new Object[]{requestCode, resultCode, data};
        try {
            ReflectUtils.invokeMethod("com.galdarix.uhome.appliance.newVersion.util.ShareUtils", "onActivityResult", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
