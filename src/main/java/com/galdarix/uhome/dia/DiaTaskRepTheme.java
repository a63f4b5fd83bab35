/*
 * Shows the entries of the selector_repeat string array as a single-choice list in the dia_sel
 * layout, tracking the choice in repIndex and a parallel list of Boolean flags. Tapping a row
 * moves the true flag and refreshes the adapter. Tapping position 3 ends the dialog at once
 * through doTaskRepeatCustom. For any other row, the choice waits until OK sends it through
 * doTaskRepeatThemeChanged. Cancel dismisses without reporting, and the listener is the host
 * activity captured in onAttach.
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
 * 重复主题..
 */
public class DiaTaskRepTheme extends DialogFragment {
    ListView lv_rep;// 重复事件容器
    
    Button btn_cancel,// 取消
            btn_ok;// 确定

    AdaDiaTaskPre mAdaDiaRep;// 重复事件的适配器
    
    List<String> listsRep;// 重复事件数据源
    List<Boolean> listsRepIndex;// 是否被选则
    
    OnRepeatThemeChangedListener mOnRepeatThemeChangedListener;// 重复主题更改回调

    int repIndex;// 下标.

    public static DiaTaskRepTheme newInstance(int repIndex) {
        DiaTaskRepTheme diaTaskRepTheme = new DiaTaskRepTheme();

        Bundle args = new Bundle();
        args.putInt("index", repIndex);
        diaTaskRepTheme.setArguments(args);
        return diaTaskRepTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing "index" key gives 0, so the first row starts selected.
        repIndex = args.getInt("index");
        listsRep = new ArrayList<String>();
        listsRepIndex = new ArrayList<Boolean>();
        listsRep.addAll(Arrays.asList(getResources().getStringArray(R.array.selector_repeat)));
        // Adds one flag per row, with true only at repIndex. If repIndex is outside the array, no
        // row starts selected.
        for (int i = 0; i < listsRep.size(); i++) {

            if (i == repIndex) {

                listsRepIndex.add(true);
            } else {
                listsRepIndex.add(false);
            }
        }

        // Uses the AdaDiaTaskPre adapter type with the repeat rows and flags. findView attaches it
        // later, after onAttach has made getActivity() available.
        mAdaDiaRep = new AdaDiaTaskPre(getActivity(), listsRep, listsRepIndex);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnRepeatThemeChangedListener, or this cast throws
        // ClassCastException when the dialog is attached.
        mOnRepeatThemeChangedListener = (OnRepeatThemeChangedListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflates dia_sel, so the view ids in findView are that layout's btn_taskPreCancel,
        // btn_taskPreSelOk and lv_diaTaskPre.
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
        lv_rep = (ListView) view.findViewById(R.id.lv_diaTaskPre);
        lv_rep.setAdapter(mAdaDiaRep);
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
                // Cancel dismisses without calling the listener.
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // OK sends the current repIndex through doTaskRepeatThemeChanged. This includes 3
                // if that was the starting index and the user pressed OK without tapping a row.
                mOnRepeatThemeChangedListener.doTaskRepeatThemeChanged(repIndex);
                dismiss();
            }
        });
        lv_rep.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The old index is saved before repIndex is overwritten so its flag can be
                // cleared. With repIndex 0, a tap on row 2 leaves only flag 2 true and sets
                // repIndex to 2.
                int temp = repIndex;
                repIndex = position;
                listsRepIndex.set(temp, false);
                listsRepIndex.set(repIndex, true);
                mAdaDiaRep.notifyDataSetChanged();
                // Position 3 is reported at once through doTaskRepeatCustom and the dialog closes
                // without waiting for OK. The flag update above still runs first. Any other row
                // only moves the mark.
                if (3==repIndex){
                    mOnRepeatThemeChangedListener.doTaskRepeatCustom(repIndex);
                    dismiss();
                }

            }
        });
    }

    /**
     * repeat strategy...
     */
    public interface OnRepeatThemeChangedListener {
        /**
         * Both methods receive repIndex, a zero-based position in the selector_repeat array.
         * doTaskRepeatCustom is only called with 3.
         */
        void doTaskRepeatCustom(int preIndex);
        void doTaskRepeatThemeChanged(int preIndex);
    }
}
