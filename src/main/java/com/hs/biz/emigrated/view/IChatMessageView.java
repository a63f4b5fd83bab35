/*
 * Callbacks a view implements to receive chat, forecast, resurrection-card, forced-exit and
 * challenge-outcome events, on top of the WebSocket lifecycle callbacks it inherits.
 */
package com.hs.biz.emigrated.view;

import com.hs.biz.emigrated.bean.ChatMessage;
import com.hs.biz.emigrated.bean.Forecast;
import com.hs.biz.emigrated.bean.PrizeResult;

public interface IChatMessageView extends IWSView {

    void onChatMessage(ChatMessage chatMessage);

    void onForecast(Forecast forecast);

    void onResurrectionCard(boolean success);

    void onForceExit(String message);

    void onChallengeFailed();

    void onChallengeSuccess(String time, String gold, PrizeResult prizeResult);

}
