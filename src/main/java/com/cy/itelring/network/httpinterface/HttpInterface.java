/*
 * Declares the app's server API as a Retrofit service interface covering accounts and login,
 * profile and goals, ring binding, nap, mood and menstrual-cycle records, feedback, app and
 * firmware updates, and music lists and favourites. Retrofit turns each method into a POST call
 * that returns an RxJava Observable of a BaseEntity wrapper; the request is sent when the
 * Observable is subscribed to. Arguments travel as URL query parameters, form fields, multipart
 * parts or a converted body, depending on their annotation. All paths are relative, so they
 * resolve against the base URL of the Retrofit instance that builds this interface.
 */
package com.cy.itelring.network.httpinterface;

import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.bean.MusicListBean;
import com.cy.itelring.bean.NapDataListBean;
import com.cy.itelring.bean.OtaModel;
import com.cy.itelring.bean.UserConfigBean;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.bean.UserTarget;
import com.cy.itelring.network.config.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface HttpInterface {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant that
     * can be used inside annotations. Its value is one string made of a key and a name joined by a
     * colon.
     */
    String URL_old = "url_name:url_old";
    /**
     * Has the same key-colon-name shape as URL_old and differs only in the part after the colon.
     */
    String URL_new = "url_name:url_new";



    // 游客
    //一键登陆
    @POST("coolring-account/account/signin/touristLogin")
    Observable<BaseEntity<UserInfo>> touristLogin(@Query("uniqueId") String uniqueId);

    //邮箱登陆
    @POST("coolring-account/account/signin/login")
    Observable<BaseEntity<UserInfo>> appLogin(@Query("email") String email,
                                              @Query("password") String password,
                                              @Query("encryption") String encryption);

    //邮箱注册
    @POST("coolring-account/account/signup/registerNew")
    Observable<BaseEntity<UserInfo>> appRegister(@Query("email") String email,
                                                 @Query("password") String password,
                                                 @Query("code") String code,
                                                 @Query("uniqueId") String uniqueId,
                                                 @Query("encryption") String encryption);
    /**
     * Sends the app version, package name, phone version and screen resolution as query parameters
     * on a POST, so the values show up in the URL rather than in the body. Unlike uploadByLogout
     * it takes no userId. All four parameters are Strings, so swapping two of them still compiles
     * but sends the values under the wrong names. A null argument leaves that parameter out of the
     * URL.
     */
    @POST("coolring-account/account/mobile/uploadByLogin")
    Observable<BaseEntity<UserInfo>> uploadByLogin(@Query("appVersion") String appVersion,
                                                   @Query("packageName") String packageName,
                                                   @Query("phoneVersion") String phoneVersion,
                                                   @Query("resolutionRatio") String resolutionRatio
    );
    /**
     * Has the same four device fields as uploadByLogin, but with userId first. With five String
     * parameters in a row, call sites must keep this exact order, because the compiler cannot
     * catch a mix-up. Like the login variant, it is typed to return a UserInfo payload.
     */
    @POST("coolring-account/account/mobile/uploadByLogout")
    Observable<BaseEntity<UserInfo>> uploadByLogout(@Query("userId") String userId,
                                                    @Query("appVersion") String appVersion,
                                                    @Query("packageName") String packageName,
                                                    @Query("phoneVersion") String phoneVersion,
                                                    @Query("resolutionRatio") String resolutionRatio
    );
    //微信登陆
    @POST("coolring-account/account/signin/wxLogin")
    Observable<BaseEntity<UserInfo>> wxLogin(@Query("code") String code);

    //Facebook登陆
    @POST("coolring-account/account/signin/facebookLogin")
    Observable<BaseEntity<UserInfo>> fbLogin(@Query("clientId") String clientId,
                                             @Query("iconUrl") String iconUrl,
                                             @Query("nikeName") String nikeName,
                                             @Query("token") String token);

    //注销用户
    @POST("coolring-account/account/userinfo/accountCancellation")
    Observable<BaseEntity> accountCancellation(@Query("userId") String userId);

    //获取邮箱验证码
    @POST("coolring-account/account/signup/getEmailCode")
    Observable<BaseEntity> getEmailCode(@Query("email") String email);

    //邮箱重设密码
    @POST("coolring-account/account/pwd/getVerificationCode")
    Observable<BaseEntity> findPwdEmail(@Query("email") String email);

    //校对验证码
    @POST("coolring-account/account/pwd/verificationCode")
    Observable<BaseEntity> verifyCode(@Query("email") String email,
                                      @Query("code") String code);

    //重设密码
    @POST("coolring-account/account/pwd/confirmPassword")
    Observable<BaseEntity<UserInfo>> resetPwd(@Query("email") String email,
                                              @Query("password") String password,
                                              @Query("code") String code,
                                              @Query("encryption") String encryption);

    //设置用户信息
    @FormUrlEncoded
    @POST("coolring-account/account/userinfo/fillUserInfo")
    Observable<BaseEntity<UserInfo>> appSetUserInfo(@FieldMap Map<String, String> params);

    //修改用户信息
    @FormUrlEncoded
    @POST("coolring-account/account/userinfo/modifyUserInfo")
    Observable<BaseEntity<UserInfo>> modifyUserInfo(@FieldMap Map<String, String> params);

    //获取用户信息
    @POST("coolring-account/account/userinfo/getUserInfo")
    Observable<BaseEntity<UserInfo>> getUserInfo();

    //设置用户信息（含头像）
    @Multipart
    @POST("coolring-account/account/userinfo/fillUserInfo")
    Observable<BaseEntity<UserInfo>> appSetUserInfoWithHeadImage(@PartMap Map<String, RequestBody> map);

    //修改用户信息（含头像）
    @Multipart
    @POST("coolring-account/account/userinfo/modifyUserInfo")
    Observable<BaseEntity<UserInfo>> modifyUserInfoWithHeadImage(@PartMap Map<String, RequestBody> map);



    //设置目标
    @FormUrlEncoded
    @POST("coolring-account/account/userinfo/modifyDailyGoal")
    Observable<BaseEntity<UserTarget>> setGoalData(@FieldMap Map<String, String> params);

    //获取目标
    @POST("coolring-account/account/userinfo/getUserTagetInfo")
    Observable<BaseEntity<UserTarget>> getGoalData();

    //绑定手环
    @POST("app/userWatch/bindWatchStatus")
    Observable<BaseEntity> bindWatch(@Query("userId") String userId,@Query("customerId") int customerId,
                                     @Query("macAddress") String macAddress,@Query("macId") String macId,
                                     @Query("softVersion") String softVersion,@Query("hardwareInfo") int hardwareInfo,
                                     @Query("state") int state,@Query("userType") int userType
    );





    /**
     * 夜间小睡----------------------------------------------------------------------------------------------------------------------------------
     */

    //获取夜间小睡
    @POST("coolring-app/app/watch/getNapData")
    Observable<BaseEntity<NapDataListBean>> getNapData(@Query("Date") long date);


    ////获取夜间小睡汇总数据
    @POST("coolring-app/app/watch/getNapDataPlus2")
    Observable<BaseEntity<NapDataListBean>> getNapDataPlus2(@Query("date") long date, @Query("adValue") int adValue,
                                                            @Query("hrvAverage") int hrvAverage, @Query("hrvBaseline") int hrvBaseline,
                                                            @Query("sleepDuration") int sleepDuration);

    //自行添加小睡
    @POST("coolring-app/app/watch/addNapData")
    Observable<BaseEntity> addNapData(@Query("startTime") long startTime, @Query("endTime") long endTime);

    //编辑一条夜间小睡数据
    @POST("coolring-app/app/watch/updOneNapData")
    Observable<BaseEntity> editNapData(@Query("napId") int napId, @Query("startTime") long startTime,
                                       @Query("endTime") long endTime
    );

    //删除一条夜间小睡数据
    @POST("coolring-app/app/watch/delNapData")
    Observable<BaseEntity> delNapData(@Query("napId") int napId);

    /**
     * 查询心理健康数据
     */
    @POST("coolring-app/app/watch/findPsychologyData")
    Observable<BaseEntity<MentalHealthBean>> findPsychologyData(@Query("date") long date);

    /**
     * 心理健康数据的添加
     */
    @POST("coolring-app/app/watch/addPsychologyData")
    Observable<BaseEntity> addPsychologyData( @Query("date") long date,
                                              @Query("recordType") int recordType,
                                              @Query("userEmotions") int userEmotions,
                                              @Query("mood") String mood,
                                              @Query("effect") String effect);


    /**
     * 女性周期-----------------------------------------------------------------------------
     */

    //基础数据
    //初始化基础数据
    @POST("coolring-app/app/watch/istCycleDataOne")
    Observable<BaseEntity> istCycleData0ne(@Query("date") long date,@Query("sustain") int sustain,
                                           @Query("cycle") int cycle);

    //查询基础数据第一次
    @POST("coolring-app/app/watch/selFirstState")
    Observable<BaseEntity<MenstrualCycleBean>> selFirstState(
    );

    //查询基础数据
    @POST("coolring-app/app/watch/selCycleDataOne")
    Observable<BaseEntity<MenstrualCycleBean>> selCycleDataOne();

    //修改基础数据
    @POST("coolring-app/app/watch/updCycleDataOne")
    Observable<BaseEntity> updCycleDataOne(@Query("id") int id,@Query("sustain") int sustain,
                                           @Query("cycle") int cycle, @Query("statusPeriodStart") int statusPeriodStart,
                                           @Query("statusPeriodEnd") int statusPeriodEnd,
                                           @Query("statusEppStart") int statusEppStart,
                                           @Query("statusEppEnd") int statusEppEnd
    );

    //每日数据
    //添加女性经期数据
    @POST("coolring-app/app/watch/istWomanCycleData")
    Observable<BaseEntity> istWomanCycleData(@Query("startTime") long startTime);

    //删除一条女性经期数据
    @POST("coolring-app/app/watch/delWomanCycleData")
    Observable<BaseEntity> delWomanCycleData(@Query("id") int id);

    //编辑经期起始时间
    @POST("coolring-app/app/watch/updWomanCycleData")
    Observable<BaseEntity> updWomanCycleData(@Query("id") int id,@Query("startTime") long startTime,
                                             @Query("endTime") long endTime
    );

    //查询经期预测数据
    @POST("coolring-app/app/watch/findCycleIdealData")
    Observable<BaseEntity<List<MenstrualCycleBean>>> findCycleIdealData(@Query("referenceDate") long referenceDate);


    /**
     * END 女性周期-----------------------------------------------------------------------------
     */




    /**
     * feedback------------------------------------------------------------------------------------
     */

    //feedback
    @POST("coolring-app/app/feedback/userFeedback")
    Observable<BaseEntity> feedback(@Body Map<String, String> params);


    //上传用户配置数据
    @Multipart
    @POST("coolring-app/app/userWatch/uploadUserConfigData")
    Observable<BaseEntity<UserInfo>> uploadUserConfigData(@PartMap Map<String, RequestBody> map);



    /**
     * 版本更新
     */

    //获取app最新版本
    @POST("coolring-app/app/config/findAppOtaData")
    Observable<BaseEntity<AppInfoBean>> getAppVersionData(@Query("os") String os, @Query("packageName") String packageName, @Query("version") String version);

    /**
     * OTA
     */
    //获取OTA信息
    @POST("coolring-app/app/userWatch/findCoolRingOta")
    Observable<BaseEntity<OtaModel>> getOtaInfo(@Query("macAddress") String macAddress, @Query("cutomerId") int cutomerId,
                                                @Query("userId") String userId, @Query("version") String version
    );


    /**
     * 音乐类型
     */
    //查询所有音乐类型
    @POST("coolring-app/app/dial/getMusicTagTypeList")
    Observable<BaseEntity<List<MusicListBean>>> getMusicTagTypeList();

    /**
     * Fetches one page of tracks for a music type. The Java name differs from the getMusicInfoList
     * path. Because page, type and rows are primitive ints, all three are always sent. For
     * example, page 1, type 3 and rows 20 produce getMusicInfoList?page=1&type=3&rows=20, with the
     * parameters in declaration order. The type value is expected to match one of the types
     * returned by getMusicTagTypeList.
     */
    @POST("coolring-app/app/dial/getMusicInfoList")
    Observable<BaseEntity<List<MusicBean>>> getMusicInfoByTypeList(@Query("page")int page,
                                                           @Query("type")int type,
                                                           @Query("rows")int rows);

    /**
     * Takes no arguments, so the POST goes out with an empty body and no query string. The reply
     * holds a list of MusicBean, the same element type as the paged lists.
     */
    @POST("coolring-app/app/dial/findTimeMusicList")
    Observable<BaseEntity<List<MusicBean>>> findTagMusicList();

    /**
     * Uses the same page, type and rows shape as getMusicInfoByTypeList, so the same paging values
     * can be passed to both. It reads the collection list from the server for the calling user,
     * since no user id is passed here.
     */
    @POST("coolring-app/app/dial/getCollectionMusicList")
    Observable<BaseEntity<List<MusicBean>>> getCollectionMusicList(@Query("page")int page,@Query("type")int type,
                                                           @Query("rows")int rows);

    /**
     * Marks one track as collected by its musicId. It returns the raw BaseEntity, so callers can
     * read only the wrapper and not a typed payload. cancelMusicCollection is the matching reverse
     * call, and both take the same id.
     */
    @POST("coolring-app/app/dial/musicCollection")
    Observable<BaseEntity> musicCollection(@Query("musicId")int musicId);

    /**
     * Undoes musicCollection for the same musicId. It also returns the raw BaseEntity, so success
     * shows only through the wrapper's fields.
     */
    @POST("coolring-app/app/dial/cancelMusicCollection")
    Observable<BaseEntity> cancelMusicCollection(@Query("musicId")int musicId);

    /**
     * Asks whether one track is collected. Unlike the two toggle calls, it returns a typed
     * MusicBean payload, so the state comes back inside that object rather than as a bare flag.
     */
    @POST("coolring-app/app/dial/getWhetherCollectionMusic")
    Observable<BaseEntity<MusicBean>> getWhetherCollectionMusic(@Query("musicId")int musicId);

    /**
     *  获取用户配置信息
     */

    @POST("coolring-app/app/userWatch/bindUserConfigStatus")
    Observable<BaseEntity<UserConfigBean>> getUserConfig();

}
