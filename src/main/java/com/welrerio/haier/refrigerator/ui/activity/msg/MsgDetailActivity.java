/*
 * Shows one stored message chosen by the msgid intent extra: it loads it from CommDBDAO, marks it
 * with state 0 via setMessage, and fills title, body and time views. initData must run before
 * initUI, because initUI reads messageDomain and the formatters set up there. For type 4 the body
 * is parsed as JSON with Gson and the nested text replaces it when present; any parse failure
 * keeps the raw body.
 */
package com.welrerio.haier.refrigerator.ui.activity.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.message.MessageDetailDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDomain;
import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.appliance.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MsgDetailActivity extends SwipeBackActivity {

    Context context;
    CommDBDAO commDBDAO;
    MessageDomain messageDomain;
    TextView tv_msg_title, tv_msg_time, tv_msg_content;
    private String mYear;

    private SimpleDateFormat mSimpleDateFormater = null;
    /**
     * Used for timestamps in the current year: month-day and time, no year.
     */
    private SimpleDateFormat mSimpleDateFormater2 = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Extracts only the year, both for today and for each timestamp, so formatDate can compare
     * them as strings.
     */
    private SimpleDateFormat mSimpleDateFormater3 = new SimpleDateFormat("yyyy");

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        initTitle();
        initData();
        initUI();
    }

    private void initTitle() {
        TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
        tv_title_info.setText(R.string.msg_titile_name);
        View btn_left = findViewById(R.id.btn_left);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        context = this;
        // Full-date pattern for other years, with the localized year and month words placed
        // between the number fields.
        mSimpleDateFormater = new SimpleDateFormat("yyyy" + context.getResources().getString(R.string.Years) + "MM"
                + context.getResources().getString(R.string.Month) + "dd");
        commDBDAO = CommDBDAO.getInstance(context);
        String msgid = getIntent().getStringExtra("msgid");
        messageDomain = commDBDAO.getMessage(msgid);
        // Marked before anything is displayed, so the state changes even if rendering later fails.
        commDBDAO.setMessage(msgid, 0);
        // The current year is captured once per screen; formatDate compares against this value.
        mYear = mSimpleDateFormater3.format(new Date());
    }

    private void initUI() {
        tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
        tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
        tv_msg_content = (TextView) findViewById(R.id.tv_msg_content);
        tv_msg_title.setText(messageDomain.title);
        String messageBody = messageDomain.body;
        // system messages carry a JSON body
        if (4 == messageDomain.type) {
            try {
                Gson gson = new Gson();
                MessageDetailDomain.SysMessage sysMsg = gson.fromJson(messageBody, MessageDetailDomain.SysMessage.class);
                // A missing intermediate object throws NullPointerException, which the generic
                // catch absorbs, leaving the raw JSON body on screen.
                if (sysMsg.body.messageContent.content.text != null) {
                    messageBody = sysMsg.body.messageContent.content.text;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Concatenation with an empty string turns a null body into the text null rather than
        // passing null.
        tv_msg_content.setText(messageBody + "");
        tv_msg_time.setText(formatDate(messageDomain.timestamp));
    }

    /**
     * Picks the shorter month-day-time format when the timestamp's year equals mYear, otherwise
     * the full localized date without a time.
     */
    private String formatDate(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        String year = mSimpleDateFormater3.format(c.getTime());

        if (mYear.equals(year)) {
            return mSimpleDateFormater2.format(c.getTime());
        } else {
            return mSimpleDateFormater.format(c.getTime());
        }
    }
}
