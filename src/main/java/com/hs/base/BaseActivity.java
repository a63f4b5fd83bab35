package com.hs.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hs.libres.ViewHelper;
import com.hs.mvp.PresenterHelper;
import com.hs.utils.Logger;

/**
 * Activity counterpart of BaseFragment: shows getLayoutId(), then calls setup.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private long mCurrentMs;

    public BaseActivity() {
        mCurrentMs = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setup(savedInstanceState);
    }

    protected void setup(@Nullable Bundle savedInstanceState) {}

    protected <T extends View> T f(@IdRes int id) {
        return ViewHelper.f(this, id);
    }

    /**
     * A missing handler is only logged, as in BaseFragment.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("Activity", "No Activity found to handle intent " + intent);
        }
    }

    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * The class name plus the construction time in ms, as in BaseFragment.
     */
    public String getIdentifier() {
        return getClass().getName() + mCurrentMs;
    }

    protected abstract int getLayoutId();

    /**
     * Presenters tied to this activity are released before the framework's own destroy handling.
     */
    @Override
    protected void onDestroy() {
        PresenterHelper.onDestoryed(this, BaseActivity.class);
        super.onDestroy();
    }
}
