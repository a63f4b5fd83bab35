package com.galdarix.uhome.tx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.greenBean.MyAudioBean;
import com.galdarix.uhome.db.operateDao.AudioListDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择提醒铃声：系统铃声和“我的录音”。
 * 点选一项返回 isSet=true、path（系统铃声为 Uri 文本，录音为文件路径）、alert（名称）、alertType（0 系统，1 录音）；
 * 长按录音可删除，返回 isDel=true 和被删的 path。
 */
public class TelRingActivity extends Activity {
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_RECORD = 1;

    private final List<String> names = new ArrayList<String>();
    private final List<String> paths = new ArrayList<String>();
    private final List<Integer> types = new ArrayList<Integer>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tx_alert);
        ListView listView = new ListView(this);
        setContentView(listView);
        loadRings();
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("isSet", true);
                data.putExtra("path", paths.get(position));
                data.putExtra("alert", names.get(position));
                data.putExtra("alertType", types.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (types.get(position) != TYPE_RECORD) {
                    return false;
                }
                new AlertDialog.Builder(TelRingActivity.this)
                        .setMessage(getString(R.string.tx_ring_delete, names.get(position)))
                        .setPositiveButton(R.string.msg_board_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteRecord(position);
                            }
                        })
                        .setNegativeButton(R.string.msg_board_cancel, null)
                        .show();
                return true;
            }
        });
    }

    private void loadRings() {
        List<MyAudioBean> records = AudioListDao.getAlldata();
        if (records != null) {
            for (MyAudioBean record : records) {
                names.add(record.getFileName());
                paths.add(record.getFilePath());
                types.add(TYPE_RECORD);
            }
        }
        RingtoneManager manager = new RingtoneManager(this);
        manager.setType(RingtoneManager.TYPE_RINGTONE | RingtoneManager.TYPE_ALARM);
        Cursor cursor = manager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                paths.add(manager.getRingtoneUri(cursor.getPosition()).toString());
                types.add(TYPE_SYSTEM);
            }
        }
    }

    private void deleteRecord(int position) {
        String path = paths.get(position);
        AudioListDao.deletData(names.get(position));
        new File(path).delete();
        names.remove(position);
        paths.remove(position);
        types.remove(position);
        adapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("isDel", true);
        data.putExtra("path", path);
        setResult(RESULT_OK, data);
    }
}
