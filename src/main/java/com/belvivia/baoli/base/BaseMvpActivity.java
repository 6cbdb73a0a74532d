package com.belvivia.baoli.base;

import android.os.Bundle;

/**
 * An activity that is the view of its present: the present is made and attached before the
 * hooks run, and detached on destroy.
 */
public abstract class BaseMvpActivity<P extends BasePresent> extends BaseActivity {

    protected P mPresent;

    protected abstract P createPresent();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresent = createPresent();
        if (mPresent != null) {
            mPresent.attach((IBaseView) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresent != null) {
            mPresent.detach();
        }
        super.onDestroy();
    }
}
