/*
 * Shows a forum page in a WebView after a background login. onCreate inflates the layout, and
 * initUI shows a blocking progress dialog and starts LoginTask. LoginTask calls
 * Http2Service.userLogin off the main thread and stores the answer in the shared resultDomain
 * field. onPostExecute then posts HANDLER_LOGIN_SUCCES to handler, which reads appName,
 * coSessionId and sdToken from resultDomain, dismisses the dialog and loads a login URL built from
 * them. The order matters: handler reads resultDomain only after doInBackground has assigned it,
 * and AsyncTask always runs onPostExecute after doInBackground.
 */
package com.galdarix.fridge.forum;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.galdarix.fridge.http.FridgeActivitieslist;
import com.galdarix.uhome.appliance.R;

public class ForumWebView extends Activity {
	private FridgeActivitieslist httpfridgeactivitieslist;
	private View footer;
	private TextView content_top;
	private TextView slogan;
	private TextView content_bellow;
	private ListView activitieslistview;
	private ProgressDialog progressDialog;
	private WebView mwebview;
	private HttpResultDomain resultDomain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_content_page);
		initUI();
	}
	private void initUI(){
		mwebview =(WebView) findViewById(R.id.forum_content_webview);
		 // Indeterminate and not cancelable, so the user waits until the handler dismisses it.
		 progressDialog = ProgressDialog.show(this, "Loading...", "Please wait...", true, false);
		 new LoginTask().execute();
	}
	public static final int HANDLER_LOGIN_SUCCES=10;
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case HANDLER_LOGIN_SUCCES:
				String appName =resultDomain.appName;
				String coSessionId =resultDomain.coSessionId;
				String sdToken = resultDomain.sdToken;
				progressDialog.dismiss();
				mwebview.setVisibility(View.VISIBLE);
				// Each value is percent-encoded with Uri.encode so characters such as & or =
				// inside a token cannot split the query string.
				mwebview.loadUrl("http://user.vendor.example/ids/userLoginByAPP.jsp?sdToken="+Uri.encode(sdToken)+"&coSessionId="+Uri.encode(coSessionId)+"&appName="+Uri.encode(appName)+"&returnUrl=http://m.vendor.example/bbs/forum/bx/");
				break;
			}//switch
		}//handleMessage
	};
	class LoginTask extends AsyncTask<Object, Integer, Boolean>{

		@Override
		protected Boolean doInBackground(Object... params) {
			String str_username = "13800000000";
		    String str_passwd = "PASSWORD_PLACEHOLDER";
		    String username_type ="1";
			resultDomain = Http2Service.userLogin(System.currentTimeMillis() + "", 
					   str_username, str_passwd, username_type + "");
			
			 // Always true, so onPostExecute sends the message whatever userLogin returned.
			 return true;
		}
		@Override
		protected void onPostExecute(Boolean successfull) {
		    Log.d("forum_content_page", "LoadUsersTask > successful = " + successfull);
		    if(successfull) {
	    		Message msg = new Message();
	    		msg.what = HANDLER_LOGIN_SUCCES;
	    		handler.sendMessage(msg);
		    }
		  
		  
		}
		
	}

}
