/*
 * Shows the entries of the pre_task string array as a single-choice list and reports the chosen
 * position to the host activity. onCreate builds the row texts and a parallel list of Boolean
 * flags, with true at the starting index, and hands both lists to an AdaDiaTaskPre adapter.
 * Tapping a row moves the true flag and refreshes the list. The choice is held in preIndex until
 * OK passes it to OnTaskPreChangedListener and dismisses, while Cancel dismisses without
 * reporting.
 */
package com.galdarix.uhome.dia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.tx.adapter.AdaDiaTaskPre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提前选择...
 */
public class DiaTaskPre extends DialogFragment {
    ListView lv_pre;// listview

    Button btn_ok,// 确定
            btn_cancel;// 取消

    AdaDiaTaskPre mAdaDiaTaskPre;// 适配器

    List<String> listsPre;// listview显示数据
    List<Boolean> listsIndex;// 显示数据是否被选则

    OnTaskPreChangedListener mOnTaskPreChangedListener;//提前时间更改回调

    int preIndex;// 下标.

    public static DiaTaskPre newInstance(int preIndex) {
        DiaTaskPre diaTaskPre = new DiaTaskPre();

        Bundle args = new Bundle();
        args.putInt("index", preIndex);
        diaTaskPre.setArguments(args);
        return diaTaskPre;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing "index" key gives 0, so the first row starts selected.
        preIndex = args.getInt("index");
        listsPre = new ArrayList<String>();
        listsIndex = new ArrayList<Boolean>();
        listsPre.addAll(Arrays.asList(getResources().getStringArray(R.array.pre_task)));
        // Adds one flag per row, with at most one true. If preIndex is outside the array, no row
        // starts selected.
        for (int i =0; i<listsPre.size(); i++){
            if (i==preIndex){
                listsIndex.add(true);
            }else {
                listsIndex.add(false);
            }
        }
        // Built in onCreate, after onAttach, so getActivity() is available here. findView later
        // attaches this adapter to the ListView, and the item handler calls notifyDataSetChanged
        // on it after changing listsIndex.
        mAdaDiaTaskPre = new AdaDiaTaskPre(getActivity(), listsPre, listsIndex);
        
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnTaskPreChangedListener, or this cast throws
        // ClassCastException when the dialog is attached.
        mOnTaskPreChangedListener = (OnTaskPreChangedListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dia_sel, container, false);
        findView(view);
        setListener();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.back_dia)));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = LayoutParams.MATCH_PARENT;
        attributes.height = LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
    }

    /**
     * 控件初始化
     *
     * @param view 视图
     */
    private void findView(View view) {
        btn_cancel = (Button) view.findViewById(R.id.btn_taskPreCancel);
        btn_ok = (Button) view.findViewById(R.id.btn_taskPreSelOk);
        lv_pre = (ListView) view.findViewById(R.id.lv_diaTaskPre);
        // mAdaDiaTaskPre already exists here, because onCreate runs before onCreateView calls
        // findView.
        lv_pre.setAdapter(mAdaDiaTaskPre);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel dismisses without calling the listener, so the host keeps its earlier
                // choice.
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports preIndex: the last row tapped, or the starting index if no row was
                // tapped.
                mOnTaskPreChangedListener.doTaskPreChanged(preIndex);
                dismiss();
            }
        });
        lv_pre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The old index is saved before preIndex is overwritten so its flag can be
                // cleared. With preIndex 2, a tap on row 0 leaves only flag 0 true and sets
                // preIndex to 0. Tapping the row already selected clears and then sets the same
                // flag, so it stays true.
                int temp = preIndex;
                preIndex = position;
                listsIndex.set(temp,false);
                listsIndex.set(preIndex,true);
                mAdaDiaTaskPre.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提前时间更改回调接口
     */
    public interface OnTaskPreChangedListener {
        /**
         * preIndex is a zero-based position in the pre_task array.
         */
        void doTaskPreChanged(int preIndex);
    }
}
