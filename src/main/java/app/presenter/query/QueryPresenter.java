/*
 * Runs two user status queries through UserStatusQuery, ad status by client key and user auth, and
 * membership info for the current context, and relays each success bean or failure message to the
 * attached QueryView. Every callback checks getView() first, so a detached view is skipped rather
 * than dereferenced.
 */
package app.presenter.query;

import app.base.BasePresenter;

import app.callback.query.AdStatusListener;
import app.callback.query.MemberShipListener;

import app.repository.ad.UserStatusQuery;

import app.view.query.QueryView;

import android.content.Context;
import android.util.Log;

import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;

public class QueryPresenter extends BasePresenter<QueryView> {

    public UserStatusQuery adRepository;

    public QueryPresenter() {
        this.adRepository = new UserStatusQuery();
    }

    public void queryAdStatus(Context mContext, String clientKey, String userAuth) {
        // Success hands the view the whole BaseBean wrapper, not just its AdStatusBean data.
        adRepository.queryAdStatus(mContext, clientKey, userAuth, new AdStatusListener() {
            @Override
            public void queryAdStatusFailed(String message) {
                if (getView() != null) {
                    getView().queryAdStatusFailed(message);
                }
            }

            @Override
            public void queryAdStatusSuccess(BaseBean<AdStatusBean> mBean) {
                if (getView() != null) {
                    getView().queryAdStatusSuccess(mBean);
                }
            }
        });
    }

    public void queryMemberShipInfo(Context mContext) {
        // Logs the wall-clock time in milliseconds under the tag query3 as the membership query
        // starts.
        Log.e("query3", System.currentTimeMillis() + "");
        // Takes no user arguments; the repository receives only the context for this query.
        adRepository.queryMemberShip(mContext, new MemberShipListener() {
            @Override
            public void queryMemberShipInfoFailed(String message) {
                if (getView() != null) {
                    getView().queryMemberShipInfoFailed(message);
                }
            }

            @Override
            public void queryMemberShipInfoSuccess(BaseBean<MemberShipBean> mBean) {
                if (getView() != null) {
                    getView().queryMemberShipInfoSuccess(mBean);
                }
            }
        });
    }
}
