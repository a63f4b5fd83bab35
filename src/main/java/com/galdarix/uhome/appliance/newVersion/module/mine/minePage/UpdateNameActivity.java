/*
 * Screen for editing a nickname: the current value arrives in the "nickname" extra and is shown in
 * the edit box, del clears the box, and ok validates the trimmed text and returns it to the
 * caller. Listeners for ok and del are set both in onCreate and in setListeners, and back gets one
 * from the binder and one from setListeners. A view holds a single OnClickListener, so for each
 * view the last assignment wins. The onCreate versions of ok and del carry the real behaviour, and
 * the setListeners versions only report the click.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;

/*
* 更改姓名
* */
public class UpdateNameActivity extends BaseAppCompatActivity {

    @BindView(R.id.update_name_back)
    ImageView back;
    @BindView(R.id.update_name_ok)
    ImageView ok;
    @BindView(R.id.update_name_del)
    ImageView del;
    @BindView(R.id.update_name_edit)
    EditText edit;
    Context context;
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so listeners and later code can reach the activity as a Context.
        context = this;
        Intent intent = getIntent();
        name = intent.getStringExtra("nickname");
        // edit must already be bound when this runs, or this line throws.
        edit.setText(name);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                edit.setText("");
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The trimmed text is stored back into name, so name always holds the last
                // submitted value, even when it is rejected.
                name = edit.getText().toString().trim();
                // Lengths are counted in chars after trimming. For example, "  a " becomes "a"
                // (length 1) and is rejected, while "Tom" (length 3) passes.
                if (name.length() < 2) {
                    Toast toast = Toast.makeText(UpdateNameActivity.this, "请输入2-10个字符，支持中英文、数字", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } else if (name.length() > 10) {
                    ToastUtils.showShort(UpdateNameActivity.this, "昵称长度不得超过10");
                } else {
                    Log.e("Tag", "在修改姓名");
                    Intent intent = new Intent(mContext, MinePageActivity.class);
                    // The caller reads the accepted name from the "name" extra on a RESULT_OK
                    // result. The input extra is "nickname", so the input and output keys differ.
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    /**
     * Called by the binder's debounced listener on the back view. The setListeners listener also
     * calls finish, so either way the screen closes without setting a result.
     */
    @OnClick(R.id.update_name_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        setListeners();
    }

    @Override
    protected void initData() {

    }

    /**
     * If this runs after onCreate's assignments, the empty ok and del listeners here replace them,
     * and the save and clear actions stop working.
     */
    private void setListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }
}
