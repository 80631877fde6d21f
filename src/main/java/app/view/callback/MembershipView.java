package app.view.callback;

import app.base.MarkerInterface;

import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.WeiXinPayMessageBean;

/**
 * Receives the WeiXinPayMessageBean response wrapped in BaseBean, or the failure message.
 */
public interface MembershipView extends MarkerInterface {
    void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> weiXinPayMessageBean);
    void membershipFinishedFailed(String message);
}
