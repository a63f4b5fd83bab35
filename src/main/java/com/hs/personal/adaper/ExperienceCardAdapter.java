/*
 * Binds a list of experience-card beans into RecyclerView rows. Each row's status label,
 * background, overlay and invoice area are chosen from the bean's status, activation status and
 * invoice flag. The constructor builds one Glide RequestOptions that every invoice thumbnail load
 * reuses. Taps on the activate and upload buttons go to an OnItemClickListener the caller sets.
 * Activation is passed on only when the bean has an invoice URL and the typed phone passes
 * StringTool.matePhoneNumber. Until setData is called, getItemCount reports zero, so no row is
 * bound.
 */
package com.hs.personal.adaper;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hs.biz.personal.bean.ExperienceCardBean;
import com.hs.personal.R;
import com.welrerio.haier.refrigerator.comm.util.StringTool;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ExperienceCardAdapter extends RecyclerView.Adapter<ExperienceCardAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    private List<ExperienceCardBean> data;
    private OnItemClickListener onItemClickListener;
    private RequestOptions options;

    public ExperienceCardAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Placeholder and error share one drawable. Memory and disk caching are both turned off,
        // so each bind loads the invoice image again. Corners are rounded by 7.5dp, converted to
        // pixels for the current screen density.
        options = new RequestOptions();
        options
                .error(R.drawable.bg_bill_white)
                .placeholder(R.drawable.bg_bill_white)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .optionalTransform(new RoundedCorners(DensityUtil.dp2px(7.5f)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout's root parameters take effect.
        View inflate = inflater.inflate(R.layout.item_experience_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Views are looked up once per holder here, so binding a recycled row needs no further
        // findViewById calls.
        viewHolder.card_from = (TextView) inflate.findViewById(R.id.card_from);
        viewHolder.card_name = (TextView) inflate.findViewById(R.id.card_name);
        viewHolder.card_grade = (TextView) inflate.findViewById(R.id.card_grade);
        viewHolder.text_card_state = (TextView) inflate.findViewById(R.id.text_card_state);
        viewHolder.img_bill = (ImageView) inflate.findViewById(R.id.img_bill);
        viewHolder.upload_bill = (Button) inflate.findViewById(R.id.upload_bill);
        viewHolder.edit_phone = (EditText) inflate.findViewById(R.id.edit_phone);
        viewHolder.btn_active = (Button) inflate.findViewById(R.id.btn_active);
        viewHolder.rl_parent = (RelativeLayout) inflate.findViewById(R.id.rl_parent);
        viewHolder.rl_bill = (RelativeLayout) inflate.findViewById(R.id.rl_bill);
        viewHolder.ll_botomm = (LinearLayout) inflate.findViewById(R.id.ll_botomm);
        viewHolder.alpha_view = inflate.findViewById(R.id.alpha_view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ExperienceCardBean bean = data.get(position);

        holder.card_from.setText(bean.getMname());
        // The stored amount is divided by 100 before the card-name suffix is appended.
        holder.card_name.setText(bean.getLmoney() / 100 + "元体验卡");

        // Status 0 and -1 are handled alike. Inside them, activation status 0 shows the
        // not-activated label with the overlay visible, and 1 shows the activated look. Status 1
        // is the used state. Any other combination sets nothing on the row.
        if (bean.getStatus() == 0 || bean.getStatus() == -1) {
            if (bean.getActiveStatus() == 0) {
                holder.text_card_state.setText("未激活");
                holder.text_card_state.setBackgroundResource(R.drawable.card_unacctive);
                holder.alpha_view.setVisibility(View.VISIBLE);
                // A needInvoice value of 0 hides the bottom invoice area. A value of 1 shows it
                // with the upload controls.
                if (bean.getNeedInvoice() == 0) {
                    holder.ll_botomm.setVisibility(View.GONE);
                    holder.rl_parent.setBackgroundResource(R.drawable.bg_expe_card_active);
                } else if (1 == bean.getNeedInvoice()) {
                    holder.ll_botomm.setVisibility(View.VISIBLE);
                    holder.rl_parent.setBackgroundResource(R.drawable.bg_bill_big_green);
                    // When an invoice URL exists, the thumbnail is loaded and the button is styled
                    // as a white re-upload button. Otherwise it becomes the green first-upload
                    // button.
                    if (!TextUtils.isEmpty(bean.getInvoiceUrl())) {
                        Glide.with(mContext).load(bean.getInvoiceUrl()).apply(options).into(holder.img_bill);
                        holder.upload_bill.setText("重新上传");
                        holder.upload_bill.setBackgroundResource(R.drawable.white_round);
                        holder.upload_bill.setTextColor(Color.parseColor("#6f6f6f"));
                    } else {
                        // The ImageView may be recycled from a row that had an invoice, so any
                        // image Glide put into it is cleared first.
                        Glide.with(mContext).clear(holder.img_bill);
                        holder.upload_bill.setText("上传发票");
                        holder.upload_bill.setBackgroundResource(R.drawable.green_round);
                        holder.upload_bill.setTextColor(Color.WHITE);
                    }
                }
            } else if (bean.getActiveStatus() == 1) {
                // An activated card hides both the overlay and the invoice area.
                holder.rl_parent.setBackgroundResource(R.drawable.bg_expe_card_active);

                holder.ll_botomm.setVisibility(View.GONE);
                holder.alpha_view.setVisibility(View.GONE);
                holder.text_card_state.setText("已激活");
                holder.text_card_state.setBackgroundResource(R.drawable.icon_status_active);
            }
        } else if (bean.getStatus() == 1) {
            holder.text_card_state.setText("已使用");
            holder.text_card_state.setBackgroundResource(R.drawable.card_status_used);
            holder.rl_parent.setBackgroundResource(R.drawable.bg_bill_small_gray);
            holder.ll_botomm.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind so it captures this row's bean, holder and
        // position. The checks run in order: missing invoice URL, then empty phone, then phone
        // format. Each failure shows a toast and stops before the listener is called.
        holder.btn_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getInvoiceUrl())) {
                    Toast.makeText(mContext, "请上传发票", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = holder.edit_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!StringTool.matePhoneNumber(phone)) {
                    Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (onItemClickListener != null) {
                    onItemClickListener.onActiveClick(v, position, bean);
                }
            }
        });
        // The button and image view are passed along so the listener can update this row's invoice
        // controls directly.
        holder.upload_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onUploadClick(v, position, bean, holder.upload_bill, holder.img_bill);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * The list reference is stored, not copied, and every row is redrawn.
     */
    public void setData(List<ExperienceCardBean> mData) {
        data = mData;
        notifyDataSetChanged();
    }

    public List<ExperienceCardBean> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row callbacks. Activation is reported only after the checks in the bind pass, while upload
     * is reported on every tap.
     */
    public interface OnItemClickListener {
        void onActiveClick(View view, int position, ExperienceCardBean bean);

        void onUploadClick(View view, int position, ExperienceCardBean bean, Button uploadBill, ImageView imgBill);
    }

    /**
     * The fields are filled once in onCreateViewHolder and read by onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView card_from;
        private TextView card_name;
        private TextView card_grade;
        private TextView text_card_state;
        private ImageView img_bill;
        private Button upload_bill;
        private EditText edit_phone;
        private Button btn_active;
        private RelativeLayout rl_parent;
        private RelativeLayout rl_bill;
        private LinearLayout ll_botomm;
        private View alpha_view;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
