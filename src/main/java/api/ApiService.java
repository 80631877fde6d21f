/*
 * Each method is a Retrofit endpoint whose Observable carries the server's reply in a BaseBean
 * wrapper. The request goes out when the Observable is subscribed to, and its outcome reaches
 * subscribers as the bean or as an error.
 */
package api;

import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;
import cn.dornera.extractor.bean.NewAppBean;
import cn.dornera.extractor.bean.WeiXinPayMessageBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's endpoints, relative to ApiConfig.baseUrl. POST bodies are flat JSON objects
 * and GET parameters are queries, as AuthInterceptor signs them.
 */
public interface ApiService {

    @POST("user/submitFeedback")
    Observable<BaseBean> submitFeedback(@Body RequestBody requestBody);

    @GET("ad/getAdStatus")
    Observable<BaseBean<AdStatusBean>> getAdStatus(@Query("channel") String channel, @Query("version") String version);

    @GET("user/getMemberShipInfo")
    Observable<BaseBean<MemberShipBean>> getMemberShipInfo();

    /**
     * The only call here whose caller passes sign, timestamp and nonce as queries itself;
     * SignUtil.sign takes these same values together with userId.
     */
    @GET("app/getNewApplicationList")
    Observable<BaseBean<NewAppBean>> getNewApplicationList(@Query("userId") String userId, @Query("sign") String sign,
                                                           @Query("timestamp") String timestamp, @Query("nonce") String nonce);

    /**
     * Retrofit leaves out a query whose value is null, so a null memberType or channel is not
     * sent. Here channel is an Integer, but in getAdStatus it is a String.
     */
    @GET("pay/getWeiXinPayMessage")
    Observable<BaseBean<WeiXinPayMessageBean>> getWeiXinPayMessage(@Query("memberType") Integer memberType, @Query("version") String version,
                                                                    @Query("channel") Integer channel);

    @POST("user/oneClickLogin")
    Observable<BaseBean> oneClickLogin(@Body RequestBody requestBody);

    @POST("user/verifySms")
    Observable<BaseBean> verifySms(@Body RequestBody requestBody);
}
