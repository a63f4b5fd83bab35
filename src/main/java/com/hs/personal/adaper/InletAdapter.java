/*
 * Adapter for a ListView-style widget that shows one InletBean name per row, with a divider under
 * each row except the last. Row taps go to an optional InletClick, which can be given in the
 * constructor or set later with setClick. The list can be supplied in the constructor or replaced
 * with setList, which redraws the rows.
 */
package com.hs.personal.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hs.personal.R;
import com.hs.personal.bean.InletBean;

import java.util.List;

public class InletAdapter extends BaseAdapter {
    private List<InletBean> list;
    private LayoutInflater inflater;

    public InletAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    private InletClick click;
    public InletAdapter(Context context,List<InletBean> list){
        inflater = LayoutInflater.from(context);
        this.list = list;
    }
    public InletAdapter(Context context,List<InletBean> list,InletClick click){
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.click = click;
    }

    public void setList(List<InletBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        // The bean is read first and kept final so the click listener below can capture it.
        final InletBean bean = list.get(position);
        // A new view is inflated only when no recycled one is offered. Its child views are cached
        // in a holder stored as the view's tag and reused on later calls. Because the root is
        // null, the layout's root parameters are not applied.
        if(convertView==null){
            hodler = new ViewHodler();
            convertView = inflater.inflate(R.layout.item_personal_inlet,null);
            hodler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            hodler.v_line = convertView.findViewById(R.id.v_line);
            convertView.setTag(hodler);
        }else{
            hodler = (ViewHodler) convertView.getTag();
        }
        // The last row hides its divider with INVISIBLE, so the row keeps its height. Other rows
        // set VISIBLE again because a recycled view may have been the last row before.
        if(position==list.size()-1){
            hodler.v_line.setVisibility(View.INVISIBLE);
        }else{
            hodler.v_line.setVisibility(View.VISIBLE);
        }
        hodler.tv_name.setText(bean.getName());
        // The listener is replaced on every call to capture this row's bean. The click field is
        // read at tap time, so a setClick made later still takes effect.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.clickGoto(bean);
                }
            }
        });
        return convertView;
    }

    public void setClick(InletClick click) {
        this.click = click;
    }

    /**
     * Holds the two child views found once per inflated row.
     */
    class ViewHodler{
        TextView tv_name;
        View v_line;
    }
    public interface InletClick{
        void clickGoto(InletBean bean);
    }
}
