package app.view.callback;

import app.base.MarkerInterface;

import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.WeiXinPayMessageBean;

/**
 * Receives the WeiXinPayMessageBean response wrapped in BaseBean; it declares no failure method.
 */
public interface MembershipView extends MarkerInterface {
    void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> weiXinPayMessageBean);
}
