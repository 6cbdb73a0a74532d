/*
 * Shows a community placeholder whose content depends on the login state, which is read from
 * UserManager on every resume. The status view's retry click opens the login screen. Because the
 * check runs in onResume, coming back from that screen re-evaluates the state and replaces the
 * not-logged-in error view with the empty community view.
 */
package com.belvivia.baoli.feature.bbs;

import android.view.View;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseFragment;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.view.loading.MultipleStatusView;

public class BbsFragment extends BaseFragment {

    @BindView(R.id.mv_load) MultipleStatusView mMvLoad;

    public static BbsFragment newInstance() {
        return new BbsFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLogin()) {
            // Logged in: there is still no content to load here, so the empty layout is always
            // shown.
            mMvLoad.showEmpty(R.layout.layout_empty_community_view);
        } else {
            mMvLoad.showError(R.layout.layout_custom_un_login_error);
        }
    }

    @Override protected void buildLoad() {
        super.buildLoad();
        // Here "retry" means going to log in; this fragment reloads nothing itself.
        mMvLoad.setOnRetryClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                LoginActivity.start(mContext);
            }
        });
    }

    @Override protected void initViewAfter(View view) {
        super.initViewAfter(view);
    }
}
