/*
 * Declares the app's server calls as one Retrofit interface. Each method binds an HTTP verb and
 * path to its arguments (request body, query, path segment or multipart part, or none) and returns
 * a cold RxJava Observable, so the request is sent only on subscription and again on each new
 * subscription. Most replies are parsed into the ApiResult envelope, with Void where only the
 * status matters; getToken, openLamp, closeLamp and verifyAccount parse the bare body instead.
 * Paths without a leading slash resolve under the base URL, while those starting with "/" resolve
 * from the host root and drop any base path. The two forgetPassword overloads differ only by
 * request type and reach different endpoints.
 */
package com.belvivia.baoli.net;

import com.belvivia.baoli.model.AddMcDeviceReq;
import com.belvivia.baoli.model.AreaRes;
import com.belvivia.baoli.model.BasAdminFloor;
import com.belvivia.baoli.model.BasDeviceListRes;
import com.belvivia.baoli.model.BasMapUrlRes;
import com.belvivia.baoli.model.BasModeListRes;
import com.belvivia.baoli.model.BuriedPointReq;
import com.belvivia.baoli.model.LampOperaReq;
import com.belvivia.baoli.model.MapUrlRes;
import com.belvivia.baoli.model.ModeOperateReq;
import com.belvivia.baoli.model.OpenDoorReq;
import com.belvivia.baoli.model.OperateDeviceReq;
import com.belvivia.baoli.model.PTZReq;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.WeatherRes;
import com.belvivia.baoli.model.abb.AbbBuildRes;
import com.belvivia.baoli.model.abb.AbbCellRes;
import com.belvivia.baoli.model.abb.AbbHouseInfoReq;
import com.belvivia.baoli.model.abb.AbbModeListRes;
import com.belvivia.baoli.model.abb.AbbModeReq;
import com.belvivia.baoli.model.abb.AbbRoomRes;
import com.belvivia.baoli.model.abb.AbbTokenReq;
import com.belvivia.baoli.model.abb.AbbTokenRes;
import com.belvivia.baoli.model.abb.AbbUnitRes;
import com.belvivia.baoli.model.abb.AddHouseReq;
import com.belvivia.baoli.model.abb.HouseDetailRes;
import com.belvivia.baoli.model.abb.OwnerRejectReq;
import com.belvivia.baoli.model.base.BasePageNumberReq;
import com.belvivia.baoli.model.base.BasePageReq;
import com.belvivia.baoli.model.base.BaseReq;
import com.belvivia.baoli.model.req.ActivityListReq;
import com.belvivia.baoli.model.req.AllMessageReadReq;
import com.belvivia.baoli.model.req.BannerInfoReq;
import com.belvivia.baoli.model.req.BasDeviceListReq;
import com.belvivia.baoli.model.req.BasDoorListReq;
import com.belvivia.baoli.model.req.BasModeHomeListReq;
import com.belvivia.baoli.model.req.BindPhoneReq;
import com.belvivia.baoli.model.req.BookMeetingReq;
import com.belvivia.baoli.model.req.C3FaceUploadReq;
import com.belvivia.baoli.model.req.CallLiftReq;
import com.belvivia.baoli.model.req.CancelCheckReq;
import com.belvivia.baoli.model.req.CheckPwdReq;
import com.belvivia.baoli.model.req.CheckVerifyReq;
import com.belvivia.baoli.model.req.CheckVersionReq;
import com.belvivia.baoli.model.req.CompanyUserReq;
import com.belvivia.baoli.model.req.EnterpriseListReq;
import com.belvivia.baoli.model.req.FloorAddEditReq;
import com.belvivia.baoli.model.req.FloorSelectReq;
import com.belvivia.baoli.model.req.ForgetPasswordReq;
import com.belvivia.baoli.model.req.FunctionModifyReq;
import com.belvivia.baoli.model.req.LoginReq;
import com.belvivia.baoli.model.req.MeetingBookingListReq;
import com.belvivia.baoli.model.req.MeetingBookingStatusReq;
import com.belvivia.baoli.model.req.MeetingInfoByMeetingIdReq;
import com.belvivia.baoli.model.req.MeetingRemindReq;
import com.belvivia.baoli.model.req.MessageInfoReq;
import com.belvivia.baoli.model.req.MessageListReq;
import com.belvivia.baoli.model.req.MessageSettingReq;
import com.belvivia.baoli.model.req.ModeGetDeleteReq;
import com.belvivia.baoli.model.req.ModeSaveReq;
import com.belvivia.baoli.model.req.ModifyMeetingInfoReq;
import com.belvivia.baoli.model.req.ModifyMeetingStatusReq;
import com.belvivia.baoli.model.req.ModifyPwdReq;
import com.belvivia.baoli.model.req.MyMeetingReq;
import com.belvivia.baoli.model.req.OpenMeetingRoomReq;
import com.belvivia.baoli.model.req.RegisterReq;
import com.belvivia.baoli.model.req.SaveCertificateReq;
import com.belvivia.baoli.model.req.SaveQuickDoorReq;
import com.belvivia.baoli.model.req.SearchMessageReq;
import com.belvivia.baoli.model.req.ShareMessageReq;
import com.belvivia.baoli.model.req.SmartAirReq;
import com.belvivia.baoli.model.req.SystemConfigReq;
import com.belvivia.baoli.model.req.VerificationReq;
import com.belvivia.baoli.model.res.ActivityListRes;
import com.belvivia.baoli.model.res.AllFloorRes;
import com.belvivia.baoli.model.res.AppUpdateRes;
import com.belvivia.baoli.model.res.BasDoorListRes;
import com.belvivia.baoli.model.res.BasModeHomeListRes;
import com.belvivia.baoli.model.res.BookMeetingRes;
import com.belvivia.baoli.model.res.C3FaceImgRes;
import com.belvivia.baoli.model.res.C3FaceStatusRes;
import com.belvivia.baoli.model.res.C3PayStatusRes;
import com.belvivia.baoli.model.res.C3QrCodeRes;
import com.belvivia.baoli.model.res.CallLiftRes;
import com.belvivia.baoli.model.res.CertificateRes;
import com.belvivia.baoli.model.res.CompanyUserRes;
import com.belvivia.baoli.model.res.DoorListRes;
import com.belvivia.baoli.model.res.EnterpriseListRes;
import com.belvivia.baoli.model.res.FloorOftenUseListRes;
import com.belvivia.baoli.model.res.FloorSelectRes;
import com.belvivia.baoli.model.res.HikDeviceListRes;
import com.belvivia.baoli.model.res.HikTokenRes;
import com.belvivia.baoli.model.res.IndexRes;
import com.belvivia.baoli.model.res.LiftInfoReq;
import com.belvivia.baoli.model.res.LiftInfoRes;
import com.belvivia.baoli.model.res.MeetingBookingListRes;
import com.belvivia.baoli.model.res.MeetingBookingStatusRes;
import com.belvivia.baoli.model.res.MeetingInfoByMeetingIdRes;
import com.belvivia.baoli.model.res.MeetingPersonNumRes;
import com.belvivia.baoli.model.res.MeetingSmartBookRes;
import com.belvivia.baoli.model.res.MessageHomePageRes;
import com.belvivia.baoli.model.res.MessageInfoRes;
import com.belvivia.baoli.model.res.MessageListRes;
import com.belvivia.baoli.model.res.MessageSettingRes;
import com.belvivia.baoli.model.res.ModifyMeetingStatusRes;
import com.belvivia.baoli.model.res.MoreFunctionRes;
import com.belvivia.baoli.model.res.MostMostUseRes;
import com.belvivia.baoli.model.res.MyActivityRes;
import com.belvivia.baoli.model.res.MyHouseApprovalListRes;
import com.belvivia.baoli.model.res.MyHouseListRes;
import com.belvivia.baoli.model.res.MyMeetingRes;
import com.belvivia.baoli.model.res.QuickDoorRes;
import com.belvivia.baoli.model.res.RecentMeetingRes;
import com.belvivia.baoli.model.res.RefreshTokenRes;
import com.belvivia.baoli.model.res.SmartAirRes;
import com.belvivia.baoli.model.res.StartPageRes;
import com.belvivia.baoli.model.res.SystemConfigRes;
import com.belvivia.baoli.model.res.TimeIntervalRes;
import com.belvivia.baoli.model.res.ToiletRes;
import com.belvivia.baoli.model.res.UnReadMessageRes;
import com.belvivia.baoli.model.res.VerifyAccountBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * SystemService
 */

public interface DasSystemService {

    /**
     * Interface fields are implicitly public static final, so these four media types are shared
     * constants for callers that build request bodies by hand. This one names JSON and carries an
     * explicit UTF-8 charset, so OkHttp encodes a String body with UTF-8 and sends that charset in
     * the Content-Type header.
     */
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Form media type with no charset parameter. When OkHttp 3 creates a body from a String with
     * this type, it falls back to UTF-8 and appends "; charset=utf-8" to the Content-Type it
     * sends.
     */
    MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    MediaType MULTI = MediaType.parse("multipart/form-data");

    MediaType IMG = MediaType.parse("image/jpeg");

    /**
     * 推送系统登录注册 发送验证码
     */
    @POST("push/verifi-code/sendCode")
    Observable<ApiResult<Void>> verificationCode(@Body VerificationReq body);
    /**
     * 推送系统登录注册 验证码 验证
     */
    @POST("push/verifi-code/verifiCode")
    Observable<ApiResult<Void>> checkVerify(@Body CheckVerifyReq body);
    /**
     * 推送系统登录注册 注册
     */
    @POST("appLoginApi/registerRequest")
    Observable<ApiResult<Void>> register(@Body RegisterReq body);
    /**
     * 推送系统登录注册 登录
     */
    @POST("userinfo/appLogin/signIn")
    Observable<ApiResult<UserInfo>> login(@Body LoginReq body);
    /**
     * 推送系统登录注册 修改密码
     */
    @POST("userinfo/appLogin/updatePassword")
    Observable<ApiResult<Void>> modifyPassword(@Body ModifyPwdReq body);
    /**
     * 推送系统登录注册 根据token获取用户信息
     */
    @GET("userinfo/appLogin/getUserByToken")
    Observable<ApiResult<UserInfo>> getUserInfoByToken();
    /**
     * 推送系统登录注册 修改个人信息
     */
    @POST("userinfo/appLogin/updateUserInfo")
    Observable<ApiResult<Void>> modifyUserInfo(@Body UserInfo userInfo);
    /**
     * 推送系统登录注册 忘记密码
     */
    @POST("userinfo/appLogin/forgetPassword")
    Observable<ApiResult<Void>> forgetPassword(@Body ModifyPwdReq body);

    /**
     * 设置密码 (a user who has none)
     */
    @POST("userinfo/appLogin/setPassword")
    Observable<ApiResult<Void>> setPassword(@Body ModifyPwdReq body);

    /**
     * 刷新token
     */
    @GET("userinfo/appLogin/refreshToken")
    Observable<ApiResult<RefreshTokenRes>> refreshToken();

    /**
     * 推送系统登录注册 A 密码是否需要修改
     */
    @POST("appLoginApi/checkPassword")
    Observable<ApiResult<Void>> checkPassword(@Body CheckPwdReq body);

    /**
     * 推送系统登录注册 A 忘记密码
     */
    @POST("appLoginApi/forgetPassword")
    Observable<ApiResult<Void>> forgetPassword(@Body ForgetPasswordReq body);

    /**
     * 推送系统登录注册 A 登录页设置
     */
    @POST("appLoginApi/getLoginSet")
    Observable<ApiResult<SystemConfigRes>> getLoginSet(@Body SystemConfigReq body);
    /**
     * 推送系统登录注册 绑定手机
     */
    @POST("appLoginApi/bindPhone")
    Observable<ApiResult<Void>> bindPhone(@Body BindPhoneReq body);

    /**
     * Log-out call with no arguments and no body, so nothing in the request itself names the user
     * or session. ApiResult<Void> means the caller reads only the envelope's status. No request is
     * sent until the returned Observable is subscribed.
     */
    @GET("appLoginApi/loginOut")
    Observable<ApiResult<Void>> loginOut();
    /**
     * 首页 获取首页信息
     */
    @GET("home-page/showIndex")
    Observable<ApiResult<IndexRes>> showIndex();
    /**
     * 获取更多功能
     */
    @POST("HomePageController/getMoreInfo")
    Observable<ApiResult<MoreFunctionRes>> showMoreFunction();
    /**
     * 天气信息
     */
    @POST("weather/getWeather")
    Observable<ApiResult<WeatherRes>>  getWeather();
    /**
     * 修改-我的应用功能
     */
    @POST("HomePageController/editMyApplication")
    Observable<ApiResult<Void>> modifyMyFunction(@Body FunctionModifyReq body);

    /**
     * 消息中心 消息设置
     */
    @GET("information/api/getInforSettings")
    Observable<ApiResult<MessageSettingRes>> getInfoSettings();
    /**
     * 消息中心 修改消息设置
     */
    @POST("information/api/setInforSetting")
    Observable<ApiResult<Void>> setInfoSetting(@Body MessageSettingReq body);
    /**
     * 消息中心 消息列表分页
     */
    @POST("information/api/getInformation")
    Observable<ApiResult<MessageListRes>> getMessageListByType(@Body MessageListReq body);
    /**
     * 消息中心 模糊匹配
     */
    @POST("information/api/findInfoByCondition")
    Observable<ApiResult<MessageListRes>> searchMessage(@Body SearchMessageReq body);
    /**
     * 消息中心 获取信息详情
     */
    @POST("information/api/findInfoDetail")
    Observable<ApiResult<MessageInfoRes>> getMessageInfo(@Body MessageInfoReq body);

    /**
     * 首页所有消息未读数量
     */
    @POST("information/api/getUnReadNum")
    Observable<ApiResult<UnReadMessageRes>> getUnReadMessage();

    /**
     * 新首页所有消息
     */
    @POST("information/api/homePageMsg")
    Observable<ApiResult<MessageHomePageRes>> getInfoMessageHomePage();

    /**
     * 公告分享
     */
    @POST("information/api/shared")
    Observable<ApiResult<Void>> shareMessage(@Body ShareMessageReq body);

    /**
     * 公告已读
     */
    @POST("information/api/allRead")
    Observable<ApiResult<Void>> allRead(@Body AllMessageReadReq body);
    /**
     * 场所管理 根据userId获取数据
     */
    @GET("parkapi/liftCommen/selectByUserId")
    Observable<ApiResult<FloorOftenUseListRes>> getFloorOftenUserList();
    /**
     * 场所管理 新增or修改
     */
    @POST("parkapi/liftCommen/save")
    Observable<ApiResult<Void>> addEditFloor(@Body FloorAddEditReq body);
    /**
     * 场所管理 根据场所删除
     */
    @POST("parkapi/liftCommen/delete/{id}")
    Observable<ApiResult<Void>> deleteFloor(@Path("id") String id);
    /**
     * 场所管理 可选场所获取接口
     */
    @POST("parkapi/deviceNew/allFloorNew")
    Observable<ApiResult<AllFloorRes>> allFloorNew();
    /**
     * 场所管理 获取电梯信息
     */
    @POST("BildingContrl/liftInfo")
    Observable<ApiResult<LiftInfoRes>> getLiftInfo(@Body LiftInfoReq body);

    /**
     * 场所管理 常用电梯接口
     */
    @GET("BildingContrl/getCommenLift")
    Observable<ApiResult<MostMostUseRes>> getMostUse();

    /**
     * 场所管理 获取电梯层列表
     */
    @POST("BildingContrl/selectStorey")
    Observable<ApiResult<FloorSelectRes>> getFloorSelectList(@Body FloorSelectReq body);
    /**
     * 场所管理 呼梯
     */
    @POST("BildingContrl/callLift")
    Observable<ApiResult<CallLiftRes>> callLift(@Body CallLiftReq body);

    /**
     * 获取系统最底层
     */
    @GET("parkapi/deviceNew/allFloor")
    Observable<ApiResult<AreaRes>> getUserFloorArea(@Query("enterpId") String structureId);

    /**
     * 获取用户的楼层权限
     */
    @GET("BildingContrl/getUserAuthArea")
    Observable<ApiResult<BasAdminFloor>> getUserAuthArea();
    /**
     * 获取门列表
     */
    @POST("BildingContrl/getDoorListById")
    Observable<ApiResult<BasDoorListRes>> getDoorListById(@Body BasDoorListReq body);

    /**
     * 获取门列表
     */
    @GET("BildingContrl/getDoorList")
    Observable<ApiResult<DoorListRes>> getDoorList();

    /**
     * 开门
     */
    @POST("BildingContrl/openDoor")
    Observable<ApiResult<Void>> openDoor(@Body OpenDoorReq body);
    /**
     * 获取场所软硬件信息(ST)
     */
    @POST("parkapi/deviceNew/allDeviceForFloorWithType")
    Observable<ApiResult<BasDeviceListRes>> getBasDeviceListByType(@Body BasDeviceListReq body);
    /**
     * 场所管理 获取用户常用模式列表
     */
    @POST("parkapi/commonMode/selectModeNew")
    Observable<ApiResult<BasModeHomeListRes>> getBasModeList(@Body BasModeHomeListReq body);

    /**
     * 场所管理 获取空调数据接口
     */
    @POST("data/dataoutput/IntelligentAirConditioning")
    Observable<ApiResult<SmartAirRes>> smartAir(@Body SmartAirReq body);

    /**
     * 获取场所软硬件信息接口
     */
    @GET("parkapi/deviceNew/queryStatusByKey")
    Observable<ApiResult<BasDeviceListRes.ListBean>> getBasDeviceByDeviceKey(@Query("devicekey") String devicekey,
                                                                             @Query("systemId") String systemId);

    /**
     * 获取场所软硬件信息接口
     */
    @GET("parkapi/deviceNew/getGroupDeviceById")
    Observable<ApiResult<BasDeviceListRes>> getGroupDeviceById(@Query("systemId") String systemId);

    /**
     * 增加一个设备
     */
    @POST("userinfo/device/addDevice")
    Observable<ApiResult<Void>> addDevice(@Body AddMcDeviceReq body);
    /**
     * 场所管理 保存、修改、模式
     */
    @POST("parkapi/commonMode/saveMode")
    Observable<ApiResult<Void>> saveMode(@Body ModeSaveReq body);
    /**
     * 场所管理 删除模式
     */
    @POST("parkapi/commonMode/deleteMode")
    Observable<ApiResult<Void>> deleteMode(@Body ModeGetDeleteReq body);
    /**
     * 场所管理 根据id获取模式数据
     */
    @POST("parkapi/commonMode/selectDevice")
    Observable<ApiResult<ModeSaveReq>> getModeInfo(@Body ModeGetDeleteReq body);
    /**
     * 场所管理 执行模式
     */
    @POST("/parkapi/commonMode/operateMode")
    Observable<ApiResult<Void>> modeOperate(@Body ModeOperateReq body);

    /**
     * 我的模式列表
     */
    @GET("parkapi/commonMode/selectMyMode")
    Observable<ApiResult<BasModeListRes>> getMyBasModeList();

    /**
     * 获取门禁列表
     */
    @GET("parkapi/commonDoor/getCommonDoorByUserId")
    Observable<ApiResult<QuickDoorRes>> getCommonDoorByUserId();
    /**
     * 控制设备
     */
    @POST("/parkapi/deviceNew/operateDevice")
    Observable<ApiResult<Void>> operateDevice(@Body OperateDeviceReq body);

    /**
     * 场所管理-保存常用门
     */
    @POST("parkapi/commonDoor/saveCommonDoor")
    Observable<ApiResult<Void>> saveCommonDoor(@Body SaveQuickDoorReq body);

    /**
     * 场所管理-删除常用门
     */
    @GET("parkapi/commonDoor/deleteCommonDoorById")
    Observable<ApiResult<Void>> deleteCommonDoorById(@Query("id") String doorId);

    /**
     * 获取厕所状态信息
     */
    @GET("parkapi/deviceNew/getToiletList")
    Observable<ApiResult<ToiletRes>> getToiletList(@Query("status") String status);

    /**
     * 获取公司用户列表
     */
    @POST("MeetingroomPreBookNewController/findUserList")
    Observable<ApiResult<CompanyUserRes>> getCompanyUser(@Body CompanyUserReq body);

    /**
     * 获取海康设备
     */
    @POST("hik/getStoreList")
    Observable<ApiResult<HikDeviceListRes>> getHikDeviceList(@Body BasePageNumberReq body);

    /**
     * 获取海康Token
     */
    @GET("hik/getHikToken")
    Observable<ApiResult<HikTokenRes>> getHikToken();

    /**
     * 摄像头云台开始控制
     */
    @POST("hik/ptzStart")
    Observable<ApiResult<Void>> ptzStart(@Body PTZReq body);

    /**
     * 摄像头云台停止控制
     */
    @POST("hik/ptzStop")
    Observable<ApiResult<Void>> ptzStop(@Body PTZReq body);

    /**
     * 查询预订时长： /MeetingroomPreBookNewController/getMeetingTime
     */
    @GET("MeetingroomPreBookNewController/getMeetingTime")
    Observable<ApiResult<TimeIntervalRes>> getTimeInterval();
    /**
     * 传入会议室ID和查询日期： /MeetingroomPreBookNewController/getDatasByRecordTimeAndMeetingroomId
     */
    @POST("MeetingroomPreBookNewController/getDatasByRecordTimeAndMeetingroomId")
    Observable<ApiResult<MeetingBookingStatusRes>> getMeetingRoomBookingInfoByDate(@Body MeetingBookingStatusReq body);

    /**
     * 获取会议人数列表
     */
    @POST("MeetingroomPreBookNewController/getMeetingroomPersonNum")
    Observable<ApiResult<MeetingPersonNumRes>> getMeetingSizeList(@Body BaseReq body);

    /**
     * 通过人数获取会议室列表： /MeetingroomPreBookNewController/getmeetingroomList
     */
    @POST("MeetingroomPreBookNewController/getmeetingroomList")
    Observable<ApiResult<MeetingBookingListRes>> getMatchingMeetingList(@Body MeetingBookingListReq body);

    /**
     * 手动预定页面接口： 自主预定时返回的会议室列表
     */
    @POST("MeetingroomPreBookNewController/getDatasByManual")
    Observable<ApiResult<MeetingBookingListRes>> getMatchingMeetingListSelf(@Body MeetingBookingListReq body);

    /**
     * 智能预定会议室： /MeetingroomPreBookNewController/intelligenceBookMeetingroom
     */
    @POST("MeetingroomPreBookNewController/intelligenceBookMeetingroom")
    Observable<ApiResult<MeetingSmartBookRes>> bookingMeeting(@Body BookMeetingReq body);

    /**
     * 自主选择预定会议室： /MeetingroomPreBookNewController/bookMeetingroom
     */
    @POST("MeetingroomPreBookNewController/bookMeetingroom")
    Observable<ApiResult<BookMeetingRes>> bookingMeetingSelf(@Body BookMeetingReq body);

    /**
     * 获取我预定的会议列表： /MeetingroomPreBookNewController/myMeetingList
     */
    @POST("MeetingroomPreBookNewController/myMeetingList")
    Observable<ApiResult<MyMeetingRes>> getMyMeetingList(@Body MyMeetingReq body);

    /**
     * 提醒与会人员：/MeetingroomPreBookNewController/meetingInviteInfo
     */
    @POST("MeetingroomPreBookNewController/meetingInviteInfo")
    Observable<ApiResult<Void>> remind(@Body MeetingRemindReq body);
    /**
     * 我的预定页面提醒：/MeetingroomPreBookNewController/myMeetingInviteInfo
     */
    @POST("MeetingroomPreBookNewController/myMeetingInviteInfo")
    Observable<ApiResult<Void>> myMeetingListRemind(@Body MeetingRemindReq body);

    /**
     * 推荐会议室页面查询：/MeetingroomPreBookNewController/getListDatasByUserId
     */
    @POST("MeetingroomPreBookNewController/getListDatasByUserId")
    Observable<ApiResult<RecentMeetingRes>> getRecentMeeting(@Body BaseReq body);

    /**
     * 修改会议状态： /MeetingroomPreBookNewController/updateMeetingStatus
     */
    @POST("MeetingroomPreBookNewController/updateMeetingStatus")
    Observable<ApiResult<ModifyMeetingStatusRes>> modifyMeetingStatus(@Body ModifyMeetingStatusReq body);

    /**
     * 通过预订ID获取会议信息： /MeetingroomPreBookNewController/getDatasByMeetingroomBookId
     */
    @POST("MeetingroomPreBookNewController/getDatasByMeetingroomBookId")
    Observable<ApiResult<MeetingInfoByMeetingIdRes>> getMeetingInfoById(@Body MeetingInfoByMeetingIdReq body);
    /**
     * 添加与会人员
     */
    @POST("MeetingroomPreBookNewController/addMeetingPerson")
    Observable<ApiResult<Void>> modifyMeetingInfo(@Body ModifyMeetingInfoReq body);

    /**
     * 开启会议室门
     */
    @POST("MeetingroomPreBookNewController/openDoor")
    Observable<ApiResult<Void>> openMeetingRoom(@Body OpenMeetingRoomReq body);

    /**
     * 获取证书
     */
    @POST("certificate/getCertificate")
    Observable<ApiResult<CertificateRes>> getCertificate();

    /**
     * 获取企业列表
     */
    @POST("certificate/getEnterprise")
    Observable<ApiResult<EnterpriseListRes>> getEnterprise(@Body EnterpriseListReq body);

    /**
     * 保存证书
     */
    @POST("certificate/saveCertificate")
    Observable<ApiResult<Void>> saveCertificate(@Body SaveCertificateReq body);

    /**
     * 取消审核
     */
    @POST("certificate/cancelCheck")
    Observable<ApiResult<Void>> cancelCheck(@Body CancelCheckReq body);

    /**
     * 获取C3开门二维码
     */
    @POST("OneCardPassController/openDoorByQrCode")
    Observable<ApiResult<C3QrCodeRes>> getC3QrCode();

    /**
     * 获取C3token
     */
    @POST("OneCardPassController/getUserToken")
    Observable<ApiResult<Void>> getC3UserToken();

    /**
     * 获取C3缴费状态
     */
    @POST("OneCardPassController/getC3PayStatus")
    Observable<ApiResult<C3PayStatusRes>> getC3PayStatus();

    /**
     * 获取C3人脸状态
     */
    @POST("OneCardPassController/checkFace")
    Observable<ApiResult<C3FaceStatusRes>> getC3FaceStatus();

    /**
     * 获取C3人脸图片
     */
    @POST("OneCardPassController/getEmpPhoto")
    Observable<ApiResult<C3FaceImgRes>> getC3FaceImg();

    /**
     * 上传C3人脸图片
     */
    @POST("OneCardPassController/saveOrUpdatePhotoImage")
    Observable<ApiResult<Void>> uploadC3Face(@Body C3FaceUploadReq body);

    /**
     * 上传文件接口
     */
    @Multipart
    @POST("userinfo/file/upload")
    Observable<ApiResult<String>> uploadFile(@Part MultipartBody.Part body);


    /**
     * 活动列表
     */
    @POST("information/api/getActivity")
    Observable<ApiResult<ActivityListRes>> getActivityList(@Body ActivityListReq body);

    /**
     * BANNER详情信息
     */
    @POST("BannerController/findBannerDetail")
    Observable<ApiResult<Void>> findBannerDetail(@Body BannerInfoReq body);

    /**
     * 启动页获取所有信息
     */
    @GET("mobile/getLaunchPage")
    Observable<ApiResult<StartPageRes>> getStartPage();

    /**
     * 弹窗
     */
    @GET("mobile/getPopUpPage")
    Observable<ApiResult<StartPageRes>> getPopUpPage();

    /**
     * 获取场所地图地址
     */
    @GET("util/getInitUrl")
    Observable<ApiResult<BasMapUrlRes>> getBasMapUrl();

    /**
     * 获取地图地址
     */
    @GET("userinfo/app/url")
    Observable<ApiResult<MapUrlRes>> getMapUrl();

    /**
     * 检查更新
     */
    @POST("userinfo/app/checkVersion")
    Observable<ApiResult<AppUpdateRes>> checkVersion(@Body CheckVersionReq body);

    /**
     * 获取Token
     */
    @POST("/janus/api/appLogin")
    Observable<AbbTokenRes> getToken(@Body AbbTokenReq body);
    /**
     * 楼栋列表
     */
    @POST("userinfo/area/getBuild")
    Observable<ApiResult<AbbBuildRes>> getBuild(@Body AbbHouseInfoReq body);
    /**
     * 单元列表
     */
    @POST("userinfo/area/getUnit")
    Observable<ApiResult<AbbUnitRes>> getUnit(@Body AbbHouseInfoReq body);
    /**
     * 户号列表
     */
    @POST("userinfo/area/getRoom")
    Observable<ApiResult<AbbRoomRes>> getRoom(@Body AbbHouseInfoReq body);
    /**
     * 小区列表
     */
    @GET("userinfo/area/getCell")
    Observable<ApiResult<AbbCellRes>> getCell();
    /**
     * 我的房屋页
     */
    @GET("userinfo/area/apply/myHome")
    Observable<ApiResult<MyHouseListRes>> getMyHouse(@Query("id") String id);

    /**
     * 我家认证审批列表
     */
    @GET("userinfo/area/apply/pendingApprovalList")
    Observable<ApiResult<MyHouseApprovalListRes>> getMyHouseApprovalList(@Query("id") String id);

    /**
     * 我的房屋详细信息
     */
    @GET("userinfo/area/apply/details")
    Observable<ApiResult<HouseDetailRes>> getHouseDetail(@Query("id") String id);

    /**
     * 住户拒绝
     */
    @POST("userinfo/area/apply/ownerReject")
    Observable<ApiResult<Void>> ownerReject(@Body OwnerRejectReq body);
    /**
     * 我家认证待处理数量
     */
    @GET("userinfo/area/apply/pendingApprovalCount")
    Observable<ApiResult<Integer>> pendingApprovalCount(@Query("id") String id);
    /**
     * 提交房屋认证申请
     */
    @POST("userinfo/area/apply/submit")
    Observable<ApiResult<Void>> submit(@Body AddHouseReq body);

    /**
     * 我的模式列表
     */
    @GET("userinfo/polyABB/queryModeByHostId")
    Observable<ApiResult<AbbModeListRes>> getMyModeList(@Query("hostId") String hostId);


    /**
     * 我的模式模式运行
     */
    @POST("userinfo/polyABB/operateDevice")
    Observable<ApiResult<Void>> controlAbbMode(@Body AbbModeReq body);

    /**
     * 后台埋点
     */
    @POST("das-api/data-cockpit/datacollection/building")
    Observable<ApiResult<Void>> buriedPoint(@Body BuriedPointReq body);


    /**
     * 开灯
     */
    @POST("/openapi/mt/switch/on")
    Observable<Void> openLamp(@Body LampOperaReq body);

    /**
     * 关灯
     */
    @POST("/openapi/mt/switch/off")
    Observable<Void> closeLamp(@Body LampOperaReq body);

    @Headers("Cache-Control:public,max-age=7200")
    @POST()
    Observable<VerifyAccountBean> verifyAccount(
            @Url String url, @Body Map params);


}
