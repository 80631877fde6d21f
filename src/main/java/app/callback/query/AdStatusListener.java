/*
 * Receives an ad status query result, either the full server response or a failure message.
 */
package app.callback.query;

import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;

public interface AdStatusListener {
    void queryAdStatusSuccess(BaseBean<AdStatusBean> baseBean);
    void queryAdStatusFailed(String message);
}
