/*
 * Receives a membership info query result, either the full server response or a failure message.
 */
package app.callback.query;

import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;

public interface MemberShipListener {
    void queryMemberShipInfoSuccess(BaseBean<MemberShipBean> baseBean);
    void queryMemberShipInfoFailed(String message);
}
