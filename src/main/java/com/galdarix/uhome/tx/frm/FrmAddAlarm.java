package com.galdarix.uhome.tx.frm;

import android.os.Bundle;
import android.preference.Preference;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.tx.preference.AlarmAlertPreference;
import com.galdarix.uhome.tx.preference.AlarmPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 编辑提醒页的内容：上方为提醒内容输入（语音输入、常用内容），下方为设置列表
 * （"date" 日期、"time" 时间、"task" 提前提醒、"setRepeat" 重复、"alarm" 铃声）。
 * 设置行可由 getPreferenceScreen() 移除、加回，按原顺序显示；点击行交给该行的 OnPreferenceClickListener。
 */
public class FrmAddAlarm extends Fragment {

    private final PreferenceScreen mScreen = new PreferenceScreen();
    private final List<Preference> mAll = new ArrayList<Preference>();

    /**
     * 设置行的容器
     */
    public class PreferenceScreen {
        private final List<Preference> shown = new ArrayList<Preference>();
        private BaseAdapter adapter;

        public boolean addPreference(Preference preference) {
            if (shown.contains(preference)) {
                return false;
            }
            shown.add(preference);
            Collections.sort(shown, new Comparator<Preference>() {
                @Override
                public int compare(Preference a, Preference b) {
                    return a.getOrder() - b.getOrder();
                }
            });
            notifyChanged();
            return true;
        }

        public boolean removePreference(Preference preference) {
            boolean removed = shown.remove(preference);
            notifyChanged();
            return removed;
        }

        private void notifyChanged() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_add_alarm, container, false);
        if (mAll.isEmpty()) {
            addRow(new AlarmPreference(getActivity()) {
                @Override
                protected void notifyChanged() {
                    super.notifyChanged();
                    mScreen.notifyChanged();
                }
            }, "date", R.string.tx_pref_date);
            addRow(new AlarmPreference(getActivity()) {
                @Override
                protected void notifyChanged() {
                    super.notifyChanged();
                    mScreen.notifyChanged();
                }
            }, "time", R.string.tx_pref_time);
            addRow(new AlarmPreference(getActivity()) {
                @Override
                protected void notifyChanged() {
                    super.notifyChanged();
                    mScreen.notifyChanged();
                }
            }, "task", R.string.tx_pref_task);
            addRow(new AlarmPreference(getActivity()) {
                @Override
                protected void notifyChanged() {
                    super.notifyChanged();
                    mScreen.notifyChanged();
                }
            }, "setRepeat", R.string.tx_pref_repeat);
            addRow(new AlarmAlertPreference(getActivity()) {
                @Override
                protected void notifyChanged() {
                    super.notifyChanged();
                    mScreen.notifyChanged();
                }
            }, "alarm", R.string.tx_alert);
        }
        ListView listView = (ListView) view.findViewById(R.id.lv_addAlarm);
        mScreen.adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mScreen.shown.size();
            }

            @Override
            public Object getItem(int position) {
                return mScreen.shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // 每行由自己的 Preference 建视图，不复用别行的视图
                return mScreen.shown.get(position).getView(null, parent);
            }
        };
        listView.setAdapter(mScreen.adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Preference preference = mScreen.shown.get(position);
                if (preference.getOnPreferenceClickListener() != null) {
                    preference.getOnPreferenceClickListener().onPreferenceClick(preference);
                }
            }
        });
        return view;
    }

    private void addRow(Preference preference, String key, int title) {
        preference.setKey(key);
        preference.setTitle(title);
        preference.setOrder(mAll.size());
        preference.setPersistent(false);
        mAll.add(preference);
        mScreen.addPreference(preference);
    }

    public Preference findPreference(CharSequence key) {
        for (Preference preference : mAll) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }

    public PreferenceScreen getPreferenceScreen() {
        return mScreen;
    }
}
