/*
 * Callback contract for a view that receives an AccountDao or a failure message.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.AccountDao;
import com.hs.mvp.IView;

public interface IAccountView extends IView {

	void onAccountSuccess(AccountDao accountDao);

	void onAccountFail(String message);
}
