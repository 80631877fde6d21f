/*
 * Results of the ad status and membership info queries; each success receives the BaseBean wrapper
 * and each failure a message string.
 */
package app.view.query;

import app.base.MarkerInterface;

import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;

public interface QueryView extends MarkerInterface {
    void  queryAdStatusFailed(String message);
    void  queryAdStatusSuccess(BaseBean<AdStatusBean> bean);
    void  queryMemberShipInfoFailed(String message);
    void  queryMemberShipInfoSuccess(BaseBean<MemberShipBean> bean);
}
