/*
 * Connects a message view to the server through its calls: requestMessage fetches one page of
 * order messages, turns them into a JSON string of card objects off the main thread and hands it
 * to the view on the main thread, requestChangeMessageReadSate marks one message as read, and
 * requestRemoveAllMessageList clears all messages through a callback that takes the activity. The
 * view, held in mView, is the only shared state; the constructor registers this presenter with it.
 * The list and read-state callbacks return early when the view reports it is no longer active.
 */
package com.smart.haier.zhenwei.message;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.BaseModel;
import com.smart.haier.zhenwei.model.Message;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.new_.bean.BasicResponse;
import com.smart.haier.zhenwei.new_.bean.OrderMsg;
import com.smart.haier.zhenwei.new_.bean.OrderMsgResponse;
import com.smart.haier.zhenwei.new_.body.OrderMsgQueryBody;
import com.smart.haier.zhenwei.new_.body.OrderMsgUpdateBody;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter implements MessageContract.Presenter {
    /**
     * Set once in the constructor and read later from network callbacks, which may arrive after
     * the screen has closed.
     */
    MessageContract.View mView;

    public MessagePresenter(MessageContract.View mView) {
        this.mView = mView;
        // The presenter registers itself with the view during construction, so the view holds it
        // as soon as the constructor returns.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestRemoveAllMessageList(Activity activity) {
        // The request carries only the method id header; no body fields are set.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.MESSAGE_REMOVE_ALL_LIST)
                .build(), new OkHttpResultCallbackDialog<BaseModel>(activity) {
            @Override
            public void error(Call call, Exception e, int id) {
                // A transport failure shows a fixed short toast and leaves the view unchanged.
                T.showShort(AppZhenWei.getContext(), "清空消息失败");
            }

            @Override
            public void cancelDialog() {

            }

            @Override
            public void response(BaseModel response, int id) {
                // The list is cleared only when the return code is 0 and the MD5 check on the
                // response head passes; otherwise the server's return message is shown as a toast.
                if (response.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(response.getHead())) {
                    mView.removeAllMessageList();
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg());
                }
            }
        });
    }

    @Override
    public void requestMessage(int pageNum, final String cardId) {

        // Page numbers below 1 are clamped, so 0 or -3 become page 1 and are then treated as a
        // refresh that also adds the load-more card.
        final int pn = pageNum < 1 ? 1 : pageNum;

        Log.e("TAG", "page ->" + pageNum);
        Log.e("TAG", "pn ->" + pn);
        Log.e("TAG", "cardId ->" + cardId);


        // The page size is fixed at 10 and sent as a string along with the page number; the body
        // is wrapped by BJServerBodyUtils before Gson turns it into JSON.
        OrderMsgQueryBody orderMsgQueryBody = new OrderMsgQueryBody(String.valueOf(pn), "10");
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(orderMsgQueryBody, true);
        String json = new Gson().toJson(bjDataBody);

        HttpUtils.uploadJson("http://api.example/v2/message/message.list.get", json, new OkHttpResultCallback<OrderMsgResponse>() {
            @Override
            public void onResponse(OrderMsgResponse response, int id) {
                // A response for a view that is no longer active is dropped, so nothing is pushed
                // to a closed screen.
                if (!mView.isActive()) {
                    return;
                }

                // Only code 200 goes through the conversion; any other code sends an empty string,
                // with the refresh flag still true for page 1.
                if (response.getCode() == 200) {
                    // Conversion runs on the computation scheduler and the result is delivered on
                    // the main thread. Every path yields a string, empty when the data is null,
                    // the list is empty or building the JSON throws.
                    Observable.just(response.getData())
                            .subscribeOn(Schedulers.computation())
                            .map(orderMsgListBean -> {
                                //消息列表为空时返回空string
                                if (orderMsgListBean == null) {
                                    return "";
                                }
                                List<OrderMsg> msgList = orderMsgListBean.getMessage_list();
                                if (ListUtil.isEmpty(msgList)) {
                                    return "";
                                }

                                try {
                                    // Later pages send only the JSON array of item cells so the
                                    // view can append them; page 1 sends an array of two cards,
                                    // the message card then the load-more card. Example: page 2
                                    // with 3 messages gives an array of 3 items, and page 1 gives
                                    // [messageCard, loadMoreCard].
                                    if (pn > 1) {
                                        return new Gson().toJson(messageTangramDataNew(msgList, cardId).getItems());
                                    } else {
                                        return new Gson().toJson(Arrays.asList(messageTangramDataNew(msgList, cardId), toLoadMoreTangramData("loadmore", "")));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return "";
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                //refreshData 表示是否是刷新
                                boolean refreshData = pn == 1;
                                mView.showData(s, refreshData, cardId);
                            });
                } else {
                    mView.showData("", pn == 1, cardId);
                }
            }

        }, mView.getClass());
    }

    @Override
    public void requestChangeMessageReadSate(final int msgId) {
        Log.e("TAG", "requestChangeMessageReadSate->msgId:" + msgId);


        // The message id is sent as a string together with status "1". The view is told through
        // isReadMessage only on code 200, so a failed update changes nothing on screen and shows
        // no error.
        OrderMsgUpdateBody orderMsgUpdateBody = new OrderMsgUpdateBody();
        orderMsgUpdateBody.setMessage_ids(String.valueOf(msgId));
        orderMsgUpdateBody.setMessage_status("1");
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(orderMsgUpdateBody, true);
        String json = new Gson().toJson(bjDataBody);

        HttpUtils.uploadJson("http://api.example/v2/message/message.status.update", json, new OkHttpResultCallback<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse response, int id) {
                if (!mView.isActive()) {
                    return;
                }

                if (response.getCode() == 200) {
                    mView.isReadMessage(msgId);
                }
            }
        });
    }


    /**
     * Builds one card with the given id holding one item of type 10 per order message, in list
     * order. hasMore is always true and load is "loadmore", the same string requestMessage gives
     * as the id of the load-more card.
     */
    final TangramData messageTangramDataNew(List<OrderMsg> orderMsgList, String cardId) {
        TangramData orderCard = new TangramData();
        orderCard.setId(cardId);
        orderCard.setType(1);
        orderCard.setHasMore(true);
        orderCard.setLoad("loadmore");
        orderCard.setLoadType(1);
        final List<TangramItem> cells = new ArrayList<>(orderMsgList.size());
        for (OrderMsg orderMsg : orderMsgList) {
            TangramItem itemCell = new TangramItem();
            itemCell.setType(10);
            itemCell.setMsg(orderMsg);
            cells.add(itemCell);
        }
        orderCard.setItems(cells);
        return orderCard;
    }


    /**
     * 构造消息列表的card json
     **/
    private TangramData messageTangramData(List<Message> orderMsgList, String cardId) {
        // Same card layout as messageTangramDataNew, but each item wraps a Message model instead
        // of an OrderMsg.
        TangramData orderCard = new TangramData();
        orderCard.setId(cardId);
        orderCard.setType(1);
        orderCard.setHasMore(true);
        orderCard.setLoad("loadmore");
        orderCard.setLoadType(1);
        final List<TangramItem> cells = new ArrayList<>(orderMsgList.size());
        for (Message message : orderMsgList) {
            TangramItem itemCell = new TangramItem();
            itemCell.setType(10);
            itemCell.setMsg(message);
            cells.add(itemCell);
        }
        orderCard.setItems(cells);
        return orderCard;
    }

    /**
     * 构造"加载更多" card json
     **/
    final TangramData toLoadMoreTangramData(String cardId, String text) {
        // The card gets a Style of height 60 and a single item of type 10000 whose msg is the
        // given text, with null turned into an empty string; requestMessage passes an empty text.
        TangramData loadMoreCard = new TangramData();
        loadMoreCard.setId(cardId);
        loadMoreCard.setType(1);
        final Style style = new Style();
        style.height = 60;
        loadMoreCard.setStyle(style);

        TangramItem loadMoreCell = new TangramItem();
        loadMoreCell.setType(10000);
        loadMoreCell.setMsg(text != null ? text : "");
        // Arrays.asList returns a fixed-size list, so adding items to this card's list later would
        // throw.
        loadMoreCard.setItems(Arrays.asList(loadMoreCell));
        return loadMoreCard;
    }
}
