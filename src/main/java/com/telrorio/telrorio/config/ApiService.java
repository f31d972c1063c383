/*
 * Declares the HTTP calls the app makes to its backend: login, ads, demands and bids, group
 * purchasing, points and payments, shop goods, the knowledge circle, messages and certification.
 * Retrofit builds the implementation from the annotations. Each method turns its arguments into
 * one request under the /pc-prod-api path and returns an RxJava Observable that sends the request
 * only when subscribed. A response arrives as a plain bean, as HttpResult wrapping a bean or list,
 * or as HttpResultRow, which the paged calls mostly use. The interface holds no state and sets no
 * call order.
 */
package com.telrorio.telrorio.config;

import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.BaomingContentBean;
import com.telrorio.telrorio.bean.BaomingInfoBean;
import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.CommentCountBean;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.GoodsBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.JicaiBaojiaBean;
import com.telrorio.telrorio.bean.JicaiBean;
import com.telrorio.telrorio.bean.JifenDuihuanBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JifenPayInfoBean;
import com.telrorio.telrorio.bean.JifenQiandaoInfo;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.bean.JishiMessageBean;
import com.telrorio.telrorio.bean.KefuBean;
import com.telrorio.telrorio.bean.LoginMobileBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.MsgCountBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.PinpaiResultErrorBean;
import com.telrorio.telrorio.bean.QiandaoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.SystemMessageBean;
import com.telrorio.telrorio.bean.TongHistoryBean;
import com.telrorio.telrorio.bean.Tongjia7DayBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.UploadPhotoCallbackBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.WorkMsgBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.bean.minishop.MiniShopType;
import com.telrorio.telrorio.bean.quanzi.QuanziInfoBean;
import com.telrorio.telrorio.bean.quanzi.QuanziMsgBean;
import com.telrorio.telrorio.bean.user.GerenMenuBean;
import com.telrorio.telrorio.bean.user.OtherUserPJDataBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.bean.user.TuiguangFenxiangInfoBean;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiDetailBean;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    //微信登录
    @GET("/pc-prod-api/api/v2/oauth/ad_wx_login")
    Observable<LoginMobileBean> loginWx(@Query("code") String code);

    //校验手机验证码
    @GET("/pc-prod-api/api/v5/login/mobile/android")
    Observable<LoginMobileBean> loginMobile(@Query("phone") String phone,
                                            @Query("phoneCode") String phoneCode,
                                            @Query("loginAgreement") Integer loginAgreement,
                                            @Query("loginMethod") String loginMethod);

    //绑定手机
    @GET("/pc-prod-api/api/v2/bind/phone/android")
    Observable<LoginMobileBean> loginWxBindPhone(@Query("userId") Integer userId,
                                            @Query("phone") String phone,
                                            @Query("phoneCode") String phoneCode,
                                            @Query("loginMethod") Integer loginMethod);

    //滚动广告列表
    @GET("/pc-prod-api/app/advertising/list")
    Observable<HttpResult<GuanggaoBean>> getGuanggaoList();

    //滚动广告点击
    @GET("/pc-prod-api/app/advertising/click")
    Observable<HttpResult<Object>> getGuanggaoClick(@Query("uri") String uri);

    //集市滚动消息
    @GET("/pc-prod-api/app/message/market/roll/message")
    Observable<HttpResult<List<MsgBean>>> getMarketRollMessage();

    //工作台滚动消息
    @GET("/pc-prod-api/app/message/work/roll")
    Observable<HttpResult<List<WorkMsgBean>>> getWorkRollMessage();

    //发送验证码
    @GET("/pc-prod-api/phoneCode")
    Observable<HttpResult<Object>> getPhoneCode(@Query("phoneNumber") String phoneNumber);

    /**
     * Takes no arguments. The path names no date and the call sends none, so the server decides
     * which day's price comes back, as one CopperPriceBean inside HttpResult. Each subscription
     * sends a fresh GET, so two subscribers mean two requests; a caller that wants one shared
     * value must cache or share the Observable itself. A non-2xx status reaches onError as an
     * HttpException, and a network failure as an IOException, before any HttpResult is built.
     */
    @GET("/pc-prod-api/today/copper/price")
    Observable<HttpResult<CopperPriceBean>> getTodaycCopperPrice();

    //近7日铜价
    @GET("/pc-prod-api/queryDay7")
    Observable<HttpResult<List<Tongjia7DayBean>>> getTongjiaPrice7Day();

    //首页获取用户具体信息
    @GET("/pc-prod-api/api/v2/login/getInfo")
    Observable<UserInfoBean> getUserInfo();

    //获取轮播图
    @GET("/pc-prod-api/app/banner")
    Observable<HttpResult<List<BannerBean>>> getBanner(@Query("type") Integer type);

    //获取基础信息
    @GET("/pc-prod-api/api/v3/service-mold/serviceMold/list")
    Observable<HttpResult<List<FuwuBean>>> getServiceMoldList();

    /**
     * 获取基础信息
     *
     * @param loc 分类位置
     */
    @GET("/pc-prod-api/api/v3/service-mold/serviceMold/list")
    Observable<HttpResult<List<FuwuBean>>> getServiceMoldList(@Query("loc") Integer loc);

    /**
     * 获取基础信息
     */
    @GET("/pc-prod-api/api/v4/service-mold/serviceMold/list")
    Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4();

    /**
     * 获取基础信息
     *
     * @param loc 分类位置
     */
    @GET("/pc-prod-api/api/v4/service-mold/serviceMold/list")
    Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4(@Query("loc") Integer loc);

    //获取需求列表（接案区）
    @GET("/pc-prod-api/v2/app/demand/page")
    Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(@Query("currentPage") Integer currentPage,
                                                                 @Query("pageSize") Integer pageSize,
                                                                 @Query("provinceId") Integer provinceId,
                                                                 @Query("cityId") Integer cityId,
                                                                 @Query("demandTypeId") Integer demandTypeId,
                                                                 @Query("startTime") String startTime,
                                                                 @Query("endTime") String endTime,
                                                                 @Query("hotWord") String hotWord,
                                                                 @Query("demandUserId") Integer demandUserId,
                                                                 @Query("invitation") Integer invitation,
                                                                 @Query("status") Integer status,
                                                                 @Query("reasonable") Boolean reasonable,
                                                                 @Query("userId") Integer userId);

    //需求详情
    @GET("/pc-prod-api/api/v3/demand/demandInfo")
    Observable<HttpResult<JishiDetailBean>> getDemandInfo(@Query("demandId") Integer demandId);

    //其他用户的需求列表
    @GET("/pc-prod-api/v2/app/demand/other/{flag}")
    Observable<HttpResultRow<List<XuqiuBean>>> getXuqiuListRuwei(@Path("flag") Integer flag,
                                                                 @Query("currentPage") Integer currentPage,
                                                                 @Query("pageSize") Integer pageSize,
                                                                 @Query("userId") Integer userId);

    //资讯列表
    @GET("/pc-prod-api/information/informationPage")
    Observable<HttpResultRow<List<ZixunBean>>> getZixunList(@Query("type") Integer type,
                                                            @Query("currentPage") Integer currentPage,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("reasonable") Boolean reasonable);

    //获取资讯类型选项
    @GET("/pc-prod-api/system/dict/data/type/sys_sp_article_type")
    Observable<HttpResult<List<ZixunOptionBean>>> getZixunOption();

    //资讯详情
    @GET("/pc-prod-api/information/{articleId}")
    Observable<HttpResult<ZixunBean>> getZixunDetail(@Path("articleId") Integer articleId);


    /**
     * 需求列表查询
     */
    @GET("/pc-prod-api/v2/app/demand/workStation/demandPage")
    Observable<HttpResultRow<List<XuqiuBean>>> getGongzuotaiDemandPageList(@Query("flag") Integer type,
                                                                           @Query("solStatus") Integer solStatus,
                                                                           @Query("source") Integer source,
                                                                           @Query("currentPage") Integer currentPage,
                                                                           @Query("pageSize") Integer pageSize);


    //按需求id和状态查询报名列表
    @GET("/pc-prod-api/app/bid/checkBid")
    Observable<HttpResult<List<BaomingInfoBean>>> getBaomingListbyType(@Query("demandId") Integer type,
                                                                       @Query("status") Integer status);

    //v3用户中心查询供应商列表
    @POST("/pc-prod-api/v3/app/user/center/supSquarePage")
    Observable<HttpResultRow<List<GongyingshangBean>>> getBaomingList(@Body RequestBody requestBody,
                                                                      @Query("currentPage") Integer currentPage,
                                                                      @Query("pageSize") Integer pageSize);

    //v4用户中心查询供应商列表
    @POST("/pc-prod-api/api/v4/user/center/supSquarePage")
    Observable<HttpResultRow<List<GongyingshangBean>>> getGongyiangshangList(@Body RequestBody requestBody,
                                                                             @Query("currentPage") Integer currentPage,
                                                                             @Query("pageSize") Integer pageSize,
                                                                             @Query("reasonable") boolean reasonable);

    //获取个人信息
    @GET("/pc-prod-api/api/v4/user/center/{userId}")
    Observable<HttpResult<PersonInfoBean>> getPersonCenter(@Path("userId") Integer userId);

    //获取其他用户的评价数据
    @GET("/pc-prod-api/app/user/center/otherUserPJData/{userId}")
    Observable<HttpResult<OtherUserPJDataBean>> getOtherUserPJData(@Path("userId") Integer userId);

    /**
     * 更新需求状态
     */
    @GET("/pc-prod-api/app/demand/changeDemandStatus")
    Observable<HttpResult<Object>> changeXuqiuStatus(@Query("demandId") Integer demandId,
                                                     @Query("status") Integer status,
                                                     @Query("userId") Integer userId);
    /**
     * 个人中心：我的报名用户详情
     */
    @GET("/pc-prod-api/app/user/center/getBidContent")
    Observable<HttpResult<BaomingContentBean>> getBaomingContent(@Query("demandId") Integer demandId,
                                                                 @Query("userId") Integer userId);


    /**
     * 修改报名状态
     */
    @GET("/pc-prod-api/app/bid/changeBid")
    Observable<HttpResult<Object>> changeBaomingstatus(@Query("joinBidId") Integer joinBidId,
                                                       @Query("status") Integer status);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/pc-prod-api/common/files")
    Observable<HttpResult<List<FileInfoDTO>>> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * 检测是否是完善资料
     */
    @GET("/pc-prod-api/app/user/center/perfection")
    Observable<HttpResult<Boolean>> getZiliao();


    //查询是否已兑换招标详情
    @GET("/pc-prod-api/api/v1/bid/possess")
    Observable<HttpResult<Integer>> duihuanZhaobiaoDetail(@Query("id") Integer id);

    //查询项目所需积分
    @GET("/pc-prod-api/api/v1/bid/cost")
    Observable<HttpResult<Integer>> getZhaobiaoDetailForJifen(@Query("id") Integer id);

    //查询招投标详情
    @GET("/pc-prod-api/api/v1/bid/{id}")
    Observable<HttpResult<ZixunBean>> getZhaotoubiaoDetail(@Path("id") Integer id);

    //查询招标信息详情
    @GET("/pc-prod-api/api/v2/bid/{id}")
    Observable<HttpResult<ZhaobiaoXinxiBean>> getZhaobiaoxinxiDetail(@Path("id") Integer id);

    //查询招投标列表
    @GET("/pc-prod-api/api/v1/bid")
    Observable<HttpResultRow<List<ZixunBean>>> getZhaotoubiaoList(@Query("type") Integer type,
                                                                  @Query("currentPage") Integer currentPage,
                                                                  @Query("pageSize") Integer pageSize,
                                                                  @Query("reasonable") Boolean reasonable);

    //获取招投标选项
    @GET("/pc-prod-api/system/dict/data/type/invite_tenders_type")
    Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption();

    //招投标取消收藏
    @DELETE("/pc-prod-api/api/v1/bid/uncollect")
    Observable<HttpResult<Object>> getZhaotoubiaUnshoucang(@Query("id") int id);


    //报名集采
    @GET("/pc-prod-api/api/v1/groupbuy/join")
    Observable<HttpResult<Object>> baomingJicai(@Query("id") Integer id, @Query("position") Integer position);

    //集采详情
    @GET("/pc-prod-api/api/v1/groupbuy/detail")
    Observable<HttpResult<JicaiBean>> getJicaiDetail(@Query("id") Integer id, @Query("position") Integer position);

    //选定合作
    @POST("/pc-prod-api/api/v1/groupbuy/suc")
    Observable<HttpResult<Object>> xuanDingHezuo(@Body RequestBody requestBody);

    //集采计划
    @GET("/pc-prod-api/api/v1/groupbuy/page")
    Observable<HttpResultRow<List<JicaiBean>>> getJicaiJihua(@Query("currentPage") Integer currentPage,
                                                             @Query("pageSize") Integer pageSize);

    //供货方的集采
    @GET("/pc-prod-api/api/v1/groupbuy/supplier")
    Observable<HttpResultRow<List<JicaiBean>>> getGongyingshangJicai(@Query("currentPage") Integer currentPage,
                                                                     @Query("pageSize") Integer pageSize);

    //我的集采
    @GET("/pc-prod-api/api/v1/groupbuy/myself")
    Observable<HttpResultRow<List<JicaiBean>>> getJicaiWode(@Query("currentPage") Integer currentPage,
                                                            @Query("pageSize") Integer pageSize);

    //集采历史
    @GET("/pc-prod-api/api/v1/groupbuy/history")
    Observable<HttpResultRow<List<JicaiBean>>> getJicaiLishi(@Query("currentPage") Integer currentPage,
                                                             @Query("pageSize") Integer pageSize);

    //取消预约集采
    @GET("/pc-prod-api/api/v1/groupbuy/unappointment")
    Observable<HttpResult<Object>> quxiaoYuyueJicai(@Query("id") Integer id);

    //预约集采
    @GET("/pc-prod-api/api/v1/groupbuy/appointment")
    Observable<HttpResult<Object>> yuyueJicai(@Query("id") Integer id);


    //添加交付方式
    @POST("/pc-prod-api/api/v1/dsjGroupbBidM")
    Observable<HttpResult<Object>> addJiaofuFangshi(@Body RequestBody requestBody);


    //提交集采文件
    @GET("/pc-prod-api/api/v1/groupbuy/qd")
    Observable<HttpResult<Object>> submitJicaiFile(@Query("uri") String uri,@Query("id") String id);


    //集采报价
    @POST("/pc-prod-api/api/v1/groupbuy/bid")
    Observable<HttpResult<Object>> addBaojiaJicai(@Body RequestBody requestBody);


    //集采报名关联供应商
    @GET("/pc-prod-api/api/v1/groupbuy/rec/suppliers")
    Observable<HttpResult<List<GongyingshangBean>>> getGongyingshangList(@Query("groupBuyId") Integer groupBuyId);

    //查询供应商自己的集采报价
    @GET("/pc-prod-api/api/v1/groupbuy/bid/suppliersSelfBid")
    Observable<HttpResult<List<JicaiBaojiaBean>>> getGongyingshangBaojia(@Query("groupBuyId") Integer groupBuyId,
                                                                         @Query("turnBased") Integer turnBased);

    //查询供方集采报价
    @GET("/pc-prod-api/api/v1/groupbuy/bid/suppliersBid")
    Observable<HttpResult<List<JicaiBaojiaBean>>> chaxunGongfangJicaiBaojia(@Query("groupbRecId") Integer groupbRecId,
                                                                            @Query("turnBased") Integer turnBased);


    //导出报价清单
    @POST("/pc-prod-api/api/v1/groupbuy/bid/exportBidList")
    Observable<HttpResult<Object>> daochuBaojiaQingdan(@Query("groupbRecId") Integer groupbRecId,
                                                       @Query("groupBuyId") Integer groupBuyId,
                                                       @Query("turnBased") Integer turnBased);

    /**
     * 上传照片
     */
    @Multipart
    @POST("/pc-prod-api/app/user/center/upload/Photo")
    Observable<UploadPhotoCallbackBean> uploadPhoto(@Part List<MultipartBody.Part> parts);

    //获取签到状态
    @GET("/pc-prod-api/api/v2/activity/signStatus")
    Observable<HttpResult<QiandaoBean>> getQiandaoInfo();

    //铜价猜涨跌
    @POST("/pc-prod-api/app/guess")
    Observable<HttpResult<Object>> tongjiaCaiZhangdie(@Body RequestBody body);

    //获取签到奖励积分
    @GET("/pc-prod-api/app/activity/sign/award")
    Observable<HttpResult<JifenQiandaoInfo>> getQiandaojifen();

    //获取积分充值价格
    @GET("/pc-prod-api/app/integral/getIntegralData")
    Observable<HttpResult<List<JifenPayInfoBean>>> getIntegralPriceData();

    //获取微信支付订单id
    @POST("/pc-prod-api/app/integral/{productId}?type=app")
    Observable<HttpResult<WeiXinPayInfoBean>> getJifenWeixinPayOrder(@Path("productId") Integer productId);


    //获取支付宝支付订单id
    @POST("/pc-prod-api/app/integral/app/{productId}")
    Observable<HttpResult<String>> getJIfenAliPayOrder(@Path("productId") Integer productId);

    //获取猜铜价当天信息
    @GET("/pc-prod-api/app/guess/info")
    Observable<HttpResult<TongjiaDayInfoBean>> getJincaiInfo();

    //获取猜铜价历史信息
    @GET("/pc-prod-api/app/guess/history")
    Observable<HttpResult<List<TongHistoryBean>>> getJincaiHistory();

    //猜铜价领取积分
    @POST("/pc-prod-api/app/integral/claimPointsNew")
    Observable<HttpResult<Object>> getJincaiJifen(@Body RequestBody body);

    //获取积分信息
    @GET("/pc-prod-api/app/integral")
    Observable<HttpResult<JifenInfoBean>> getIntegralInfo();

    //积分兑换电话
    @GET("/pc-prod-api/app/integral/redeemPhone")
    Observable<HttpResult<Object>> getPhoneJifenNumber();

    //立即联系
    @GET("/pc-prod-api/api/v1/product/link")
    Observable<HttpResult<Object>> lijilianxi(@Query("id") Integer id);

    //获取用户积分
    @GET("/pc-prod-api/app/user/center/getIntegral")
    Observable<HttpResult<Integer>> getIntegral();

    //获取分享链接
    @GET("/pc-prod-api/app/integral/share")
    Observable<HttpResult<Object>> fenxiang();

    //分享获取积分
    @GET("/pc-prod-api/app/integral/share")
    Observable<HttpResult<Object>> getIntegralToShare();

    //获取照片数量
    @GET("/pc-prod-api/app/user/center/photoNum")
    Observable<HttpResult<Integer>> getPhotoNum(@Query("userId") Integer userId);

    //查询照片列表
    @GET("/pc-prod-api/app/user/center/queryPhoto")
    Observable<HttpResultRow<List<PhotoInfoBean>>> getPhoto(@Query("userId") Integer userId,
                                                                   @Query("currentPage") Integer currentPage,
                                                                   @Query("pageSize") Integer pageSize);

    //查询照片列表
    @GET("/pc-prod-api/app/user/center/queryPhoto")
    Observable<HttpResultRow<List<PhotoInfoBean>>> queryPhoto(@Query("userId") Integer userId,
                                                             @Query("currentPage") Integer currentPage,
                                                             @Query("pageSize") Integer pageSize);


    //删除图片
    @POST("/pc-prod-api/app/user/center/batchRemove")
    Observable<HttpResult<Object>> deletePhoto(@Body RequestBody body);

    //查询项目列表
    @GET("/pc-prod-api/app/exper/list")
    Observable<HttpResultRow<List<XiangmujingyanBean>>> queryProjectList(@Query("userId") Integer userId);

    //查询项目详情
    @GET("/pc-prod-api/app/exper/{id}")
    Observable<HttpResult<XiangmujingyanBean>> queryProjectById(@Path("id") Integer id);

    //删除项目
    @DELETE("/pc-prod-api/app/exper/{id}")
    Observable<HttpResult<Object>> deleteProject(@Path("id") Integer id);

    //添加项目
    @POST("/pc-prod-api/app/exper")
    Observable<HttpResult<Object>> addProject(@Body RequestBody body);

    //修改项目
    @PUT("/pc-prod-api/app/exper")
    Observable<HttpResult<Object>> editProject(@Body RequestBody body);

    //收藏
    @GET("/pc-prod-api/app/user/center/joinCollect")
    Observable<HttpResult<Object>> shoucang(@Query("type") Integer type, @Query("id") Integer id);

    //取消收藏
    @GET("/pc-prod-api/app/user/center/remove/collect")
    Observable<HttpResult<Object>> shoucangCannel(@Query("type") Integer type, @Query("id") Integer id);


    //获取需求联系电话
    @GET("/pc-prod-api/app/demand/bidCallBackByPhone/{demandId}")
    Observable<HttpResult<Object>> getXuqiuPhone(@Path("demandId") Integer demandId);


    //获取推广分享信息
    @GET("/pc-prod-api/api/v1/experience/page")
    Observable<HttpResult<TuiguangFenxiangInfoBean>> getTuiguangFenxiangInfo();

    //推广分享兑换积分
    @GET("/pc-prod-api/api/v1/experience/convert")
    Observable<HttpResult<Object>> getTuiguangFenxiangJifen(@Query("levelId") int levelId);


    //积分兑换列表
    @GET("/pc-prod-api/api/v1/integralvip/list")
    Observable<HttpResult<List<JifenDuihuanBean>>> getJifenDuihuanList();

    //积分兑换
    @GET("/pc-prod-api/api/v1/integralvip/exchange")
    Observable<HttpResult<Object>> jifenDuihuan(@Query("id") int id,
                                                @Query("num") int num);

    //批量邀请投标
    @POST("/pc-prod-api/app/user/center/invitationBatch")
    Observable<HttpResult<Object>> yaoqingToubiaoAll(@Body RequestBody body);
    //邀请投标
    @POST("/pc-prod-api/app/user/center/invitation")
    Observable<HttpResult<Object>> yaoqingToubiao(@Query("demandId") Integer demandId,
                                                  @Query("demandName") String demandName,
                                                  @Query("demandTypeName") String demandTypeName,
                                                  @Query("userId") Integer userId,
                                                  @Query("userName") String userName);

    /**
     * 招投标报名
     */
    @POST("/pc-prod-api/app/bid/joinBid")
    Observable<HttpResult<Object>> putBaoming(@Body RequestBody body);

    /**
     * 编辑需求
     */
    @POST("/pc-prod-api/app/demand/edit")
    Observable<HttpResult<Integer>> editDemand(@Body RequestBody body);

    /**
     * 检测验证码
     */
    @GET("/pc-prod-api/app/user/center/verificationUser/{phone}/{code}")
    Observable<HttpResult<Object>> yanzhengShoujihao(@Path("phone") String phone,
                                                     @Path("code") Integer code);

    /**
     * 修改手机号
     */
    @POST("/pc-prod-api/app/user/center/changeUserPhone")
    Observable<HttpResult<Object>> userEditPhoneNumber(@Body RequestBody body);

    /**
     * 用户编辑（除手机号）
     */
    @PUT("/pc-prod-api/app/user/center/edit")
    Observable<HttpResult<Object>> userEdit(@Body RequestBody body);

    /**
     * 经验示例
     */
    @GET("/pc-prod-api/app/exper/list")
    Observable<HttpResultRow<List<XiangmujingyanBean>>> getXiangmujingli(@Query("userId") Integer userId);

    //首页推荐店铺
    @GET("/pc-prod-api/api/v2/shop/recommend")
    Observable<HttpResult<List<GongyingshangBean>>> getHomeShop();

    //店铺类型
    @GET("/pc-prod-api/api/v1/shop/type")
    Observable<HttpResult<List<MiniShopType>>> getMiniShopType();

    //查询商铺商品列表
    @GET("/pc-prod-api/api/v1/product/page")
    Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(@Query("currentPage") Integer currentPage,
                                                                            @Query("pageSize") Integer pageSize,
                                                                            @Query("reasonable") Boolean reasonable,
                                                                            @Query("keyword") String keyword,
                                                                            @Query("status") Integer status);

    //查询商铺商品列表
    @POST("/pc-prod-api/api/v2/product/ser")
    Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(@Body RequestBody requestBody,
                                                                            @Query("currentPage") Integer currentPage,
                                                                            @Query("pageSize") Integer pageSize);

    //查询商铺列表
    @POST("/pc-prod-api/api/v2/shop/ser")
    Observable<HttpResultRow<List<GongyingshangBean>>> getMiniShopList(@Body RequestBody requestBody,
                                                                            @Query("currentPage") Integer currentPage,
                                                                            @Query("pageSize") Integer pageSize);

    //查询商铺商品列表
    @GET("/pc-prod-api/api/v1/shop/page")
    Observable<HttpResultRow<List<MiniShopGoodsBean>>> getGoodsListByUserId(@Query("userId") Integer userId);

    //获取商品详情
    @GET("/pc-prod-api/api/v1/product/info")
    Observable<HttpResult<MiniShopGoodsDetailBean>> getGoodsDetail(@Query("id") Integer id);

    //删除商品
    @DELETE("/pc-prod-api/api/v1/product")
    Observable<HttpResult<Object>> miniShopGoodsDelete(@Query("id") Integer id);

    //商品上架
    @GET("/pc-prod-api/api/v1/product/up")
    Observable<HttpResult<Object>> miniShopGoodsShangjia(@Query("id") Integer id);

    //商品下架
    @GET("/pc-prod-api/api/v1/product/down")
    Observable<HttpResult<Object>> miniShopGoodsXiajia(@Query("id") Integer id);

    //热词
    @GET("/pc-prod-api/api/v1/shop/word")
    Observable<HttpResult<List<String>>> getHotWord();

    //获取排行榜信息
    @GET("/pc-prod-api/product/hot")
    Observable<HttpResultRow<List<GoodsBean>>> getHotGoods(@Query("currentPage") Integer currentPage,
                                                           @Query("pageSize") Integer pageSize);

    //添加商品
    @POST("/pc-prod-api/api/v1/product")
    Observable<HttpResult<Object>> goodsAdd(@Body RequestBody body);

    //修改商品
    @PUT("/pc-prod-api/api/v1/product")
    Observable<HttpResult<Object>> goodsEdit(@Body RequestBody body);

    //申请开店
    @GET("/pc-prod-api/api/v1/shop/apply")
    Observable<HttpResult<Object>> miniShopApply();

    //打开商铺
    @GET("/pc-prod-api/api/v1/shop/open")
    Observable<HttpResult<Object>> miniShopOpen();

    //关闭商铺
    @GET("/pc-prod-api/api/v1/shop/close")
    Observable<HttpResult<Object>> miniShopClose();


    /**
     * 编辑商店信息
     */
    @POST("/pc-prod-api/api/v1/shop/edit/detail")
    Observable<HttpResult<Object>> editShopDetail(@Body RequestBody requestBody);

    /**
     * 个人中心菜单
     */
    @GET("/pc-prod-api/app/mini/menu")
    Observable<HttpResult<List<GerenMenuBean>>> getGerenMenu();

    /**
     * 重新预测
     */
    @GET("/pc-prod-api/app/integral/rePrediction")
    Observable<HttpResult<Object>> chongxinyuce();

    /**
     * 猜成功领取积分
     */
    @GET("/pc-prod-api/app/integral/claimPoints")
    Observable<HttpResult<Object>> caiChenggongHuoquJifen();

    /**
     * 获取方案服务草稿
     */
    @GET("/pc-prod-api/app/solution/getDraft")
    Observable<HttpResult<FanganFuwuDetailBean>> getFanganfuwu();


    /**
     * 新增方案服务
     */
    @POST("/pc-prod-api/app/solution")
    Observable<HttpResult<Object>> addFanganfuwu(@Body RequestBody body);


    /**
     * 保存方案服务文件
     */
    @POST("/pc-prod-api/app/solution/saveFiles")
    Observable<HttpResult<Object>> updapteFile(@Body RequestBody body);

    /**
     * 方案服务详情
     */
    @GET("/pc-prod-api/app/solution/info/{id}")
    Observable<HttpResult<FanganFuwuDetailBean>> getFanganfuwu(@Path("id") Integer id);

    /**
     * 终止工作台询价流程
     */
    @POST("/pc-prod-api/app/solution/close/{id}")
    Observable<HttpResult<Object>> closeFanganfuwu(@Path("id") Integer id);

    /**
     * 工作台询价服务确认交付
     */
    @POST("/pc-prod-api/app/solution/deliveryConfirm/{id}")
    Observable<HttpResult<Object>> jiaofuFanganfuwu(@Path("id") Integer id);

    /**
     * 工作台询价服务交付物微信支付
     */
    @POST("/pc-prod-api/app/solution/payQuotation/{id}/{userId}?type=app")
    Observable<HttpResult<WeiXinPayInfoBean>> getWeixinPayOrder(@Path("id") Integer id,
                                                                @Path("userId") Integer userId);
    /**
     * 工作台询价服务交付物支付宝支付
     */
    @POST("/pc-prod-api/app/solution/payQuotationApp/{id}/{userId}?payType=ALIPAY")
    Observable<HttpResult<String>> getAliPayOrder(@Path("id") Integer id,
                                                   @Path("userId") Integer userId);

    /**
     * 交付物支付结束关闭订单
     */
    @POST("/pc-prod-api/app/closeOrderAli/{orderNo}")
    Observable<HttpResult<Object>> colsePayAli(@Path("orderNo") String orderNo);

    /**
     * 交付物支付结束后操作
     */
    @POST("/pc-prod-api/alipay/notice/{outTradeNo}/{orderType}/{payMent}")
    Observable<HttpResult<Object>> paySuccessRefreshOrder(@Path("outTradeNo") String outTradeNo,
                                                          @Path("orderType") String orderType,
                                                          @Path("payMent") String payMent);

    /**
     * 交付物支付结束关闭订单
     */
    @POST("/pc-prod-api/app/closeOrder/{orderNo}")
    Observable<HttpResult<Object>> colsePayWx(@Path("orderNo") String orderNo);


    /**
     * 工作台询价服务支付-服务商品id
     */
    @POST("/pc-prod-api/app/solution/payQuotation/{id}/{userId}")
    Observable<HttpResult<Object>> payFanganFuwu(@Path("id") Integer id,
                                                 @Path("userId") Integer userId,
                                                 @Query("type") String type,
                                                 @Query("openId") String openId);

    /**
     * 获取工作台数据统计
     */
    @GET("/pc-prod-api/app/user/center/curUserData")
    Observable<HttpResult<GongzuotaiCountBean>> getGongzuotaiCount(@Query("userId") Integer userId);

    /**
     * 发布需求
     */
    @POST("/pc-prod-api/v2/app/demand/publish")
    Observable<HttpResult<Integer>> publishDemand(@Body RequestBody body);

    /**
     * 上传推送注册id
     */
    @GET("/pc-prod-api/oauth/bdRegistID")
    Observable<HttpResult<Object>> jPushRegist(@Query("id") String id);

    /**
     * 判断是否显示服务类型弹窗
     */

    @GET("/pc-prod-api/v2/app/user/center/resetTag")
    Observable<HttpResult<Boolean>> isShowLeixingPopup();

    /**
     * 获取收藏需求列表
     */
    @GET("/pc-prod-api/app/demand/collect")
    Observable<HttpResultRow<List<XuqiuBean>>> getShoucangXuqiu(@Query("currentPage") Integer currentPage,@Query("pageSize") Integer pageSize);

    /**
     * 获取收藏列表
     */
    @GET("/pc-prod-api/app/user/center/collect")
    Observable<HttpResultRow<Object>> getCollect();


    /**
     * 获取收藏用户列表
     */
    @GET("/pc-prod-api/app/user/center/collect")
    Observable<HttpResultRow<List<GongyingshangBean>>> getShoucangRen(@Query("currentPage") Integer currentPage,@Query("pageSize") Integer pageSize);

    /**
     * 获取收藏数量
     */
    @GET("/pc-prod-api/app/user/center/collectSum")
    Observable<HttpResult<ShoucangNumberBean>> getCollectSum();

    /**
     * 评论
     */
    @POST("/pc-prod-api/comment/add")
    Observable<HttpResult<Object>> addComment(@Body RequestBody requestBody);


    /**
     * 删除评论
     */
    @GET("/pc-prod-api/comment/remove")
    Observable<HttpResult<Object>> deleteComment(@Query("commentId") Integer commentId);

    /**
     * 获取评论次数
     */
    @GET("/pc-prod-api/comment/count/{itemId}")
    Observable<HttpResult<CommentCountBean>> getCommentCount(@Path("itemId") Integer itemId);

    /**
     * 获取评论信息
     */
    @GET("/pc-prod-api/api/v2/comment/list")
    Observable<HttpResult<List<CommentBean>>> getCommentList(@Query("demandId") Integer demandId,
                                                             @Query("currentPage") Integer currentPage,
                                                             @Query("pageSize") Integer pageSize);

    /**
     * 获取评论回复信息
     */
    @GET("/pc-prod-api/api/v2/comment/reply/list")
    Observable<HttpResult<List<CommentBean>>> getCommentTwoList(@Query("commentId") Integer commentId,
                                                             @Query("currentPage") Integer currentPage,
                                                             @Query("pageSize") Integer pageSize);


    /**
     * 删除需求
     */
    @GET("/pc-prod-api/app/demand/remove")
    Observable<HttpResult<Object>> deleteGongzuotai(@Query("demandId") Integer demandId);

    /**
     * 问题意见反馈
     */
    @POST("/pc-prod-api/contact/us/add")
    Observable<HttpResult<Object>> addContactUs(@Body RequestBody requestBody);

    /**
     * 消息中心——获取未读消息个数
     */
    @GET("/pc-prod-api/app/log/message/sum")
    Observable<HttpResult<MsgCountBean>> getMsgSum();

    /**
     * 消息中心——获取系统信息
     */
    @GET("/pc-prod-api/app/log/systemList")
    Observable<HttpResultRow<List<SystemMessageBean>>> getMsgSystemList(@Query("userId") Integer userId,
                                                                        @Query("currentPage") Integer currentPage,
                                                                        @Query("pageSize") Integer pageSize);

    /**
     * 消息中心——获取积分信息
     */
    @GET("/pc-prod-api/app/integral/integralLogPage")
    Observable<HttpResultRow<List<JifenMessageBean>>> getMsgIntegrelList(@Query("userId") Integer userId,
                                                                        @Query("currentPage") Integer currentPage,
                                                                        @Query("pageSize") Integer pageSize);


    /**
     * 消息中心——获取集市信息
     */
    @GET("/pc-prod-api/app/log/marketList")
    Observable<HttpResultRow<List<JishiMessageBean>>> getMsgMarketList(@Query("userId") Integer userId,
                                                                         @Query("currentPage") Integer currentPage,
                                                                         @Query("pageSize") Integer pageSize);


    /**
     * 配置——客服id
     */
    @GET("/pc-prod-api/app/system/serviceStaff")
    Observable<HttpResult<KefuBean>> getKefuId();


    /**
     * 知识圈删除评论
     */
    @GET("/pc-prod-api/circle/cmt/remove")
    Observable<HttpResult<Object>> deleteQuanziComment(@Query("commentId") Integer commentId);

    /**
     * 删除知识圈
     */
    @GET("/pc-prod-api/circle/remove")
    Observable<HttpResult<Object>> deleteQuanzi(@Query("id") Integer id);

    /**
     * 知识圈点赞
     */
    @GET("/pc-prod-api/circle/praise")
    Observable<HttpResult<Object>> getQuanziDianzan(@Query("id") Integer id);


    /**
     * 知识圈分享
     */
    @GET("/pc-prod-api/circle/share")
    Observable<HttpResult<Object>> getQuanziFenxiang(@Query("id") Integer id);

    /**
     * 知识圈取消点赞
     */
    @DELETE("/pc-prod-api/circle/praise")
    Observable<HttpResult<Object>> getQuanziUnDianzan(@Query("id") Integer id);

    /**
     * 知识圈详情
     */
    @GET("/pc-prod-api/api/v2/circle/info")
    Observable<HttpResult<QuanziInfoBean>> getQuanziDetail(@Query("id") Integer id);


    /**
     * 获取知识圈列表
     */
    @GET("/pc-prod-api/api/v2/circle/page")
    Observable<HttpResultRow<List<QuanziInfoBean>>> quanziList(@Query("currentPage") Integer currentPage,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("reasonable") Boolean reasonable,
                                                               @Query("ctn") String ctn,
                                                               @Query("form") Integer form,
                                                               @Query("praise") Integer praise);

    /**
     * 知识圈消息列表
     */
    @GET("/pc-prod-api/api/v2/circle/msg/list")
    Observable<HttpResultRow<List<QuanziMsgBean>>> getQuanziMsgList(@Query("currentPage") Integer currentPage,
                                                                    @Query("pageSize") Integer pageSize,
                                                                    @Query("reasonable") Boolean reasonable);

    /**
     * 发布问圈
     */
    @POST("/pc-prod-api/circle/add")
    Observable<HttpResult<Object>> quanziFabu(@Body RequestBody requestBody);


    /**
     * 签到
     */
    @GET("/pc-prod-api/api/v2/activity/signIn")
    Observable<HttpResult<Object>> qiandao();

    /**
     * 知识圈评论
     */
    @POST("/pc-prod-api/circle/cmt/add")
    Observable<HttpResult<Object>> addQuanziComment(@Body RequestBody requestBody);

    /**
     * 删除消息
     */
    @GET("/pc-prod-api/app/log/delete")
    Observable<HttpResult<Object>> deleteMsg(@Query("logIds") int logIds,
                                             @Query("type") int type);

    /**
     * 知识圈回复列表
     */
    @GET("/pc-prod-api/circle/cmt/reply/list")
    Observable<HttpResult<List<CommentBean>>> getQuanziCommentTwoList(@Query("commentId") Integer commentId,
                                                                @Query("currentPage") Integer currentPage,
                                                                @Query("pageSize") Integer pageSize);

    /**
     * 知识圈获取评论次数
     */
    @GET("/pc-prod-api/circle/cmt/count/{itemId}")
    Observable<HttpResult<CommentCountBean>> getQuanziCommentCount(@Path("itemId") Integer itemId);

    /**
     * 知识圈评论列表
     */
    @GET("/pc-prod-api/api/v2/circle/cmt/list")
    Observable<HttpResult<List<CommentBean>>> getQuanziCommentList(@Query("id") Integer id,
                                                                   @Query("currentPage") Integer currentPage,
                                                                   @Query("pageSize") Integer pageSize);

    /**
     * 获取消息已读状态
     */
    @GET("/pc-prod-api/app/log/isRead")
    Observable<HttpResult<ReadMsgBean>> getIsRead();

    /**
     * 查询认证信息
     */
    @GET("/pc-prod-api/authenticate/{userId}/{authType}")
    Observable<HttpResult<RenzhengInfoBean>> getShenheState(@Path("userId") Integer userId, @Path("authType") Integer authType);


    /**
     * 查询自质认证操作记录列表
     */
    @GET("/pc-prod-api/authenticate")
    Observable<HttpResultRow<List<RenzhengBean>>> getShenheList(@Query("userId") Integer userId,
                                                                @Query("authType") Integer authType,
                                                                @Query("currentPage") Integer currentPage,
                                                                @Query("pageSize") Integer pageSize,
                                                       @Query("status") Integer status);


    /**
     * 提交资质认证
     */
    @POST("/pc-prod-api/authenticate")
    Observable<HttpResult<Object>> putShenhe(@Body RequestBody requestBody);

    /**
     * 删除资质认证
     */
    @DELETE("/pc-prod-api/authenticate/{authId}")
    Observable<HttpResult<Object>> deleteZizhiRenzheng(@Path("authId") Integer authId);

    /**
     * 提交品牌认证
     */
    @POST("/pc-prod-api/authenticate/brand/apply")
    Observable<HttpResult<Object>> putPinpaiRenzheng(@Body RequestBody requestBody);

    /**
     * 查询品牌认证信息
     */
    @GET("/pc-prod-api/authenticate/brand/query")
    Observable<HttpResult<PinpaiInfoBean>> getPinpaiRenzhengInfo(@Query("id") Integer id);

    /**
     * 品牌认证推荐列表
     */
    @GET("/pc-prod-api/v2/authenticate/brand/suggest")
    Observable<HttpResult<List<GongyingshangBean>>> getPinpaiRenzhengList(@Query("typeId") String typeId);

    /**
     * 获取品牌认证失败原因
     */
    @GET("/pc-prod-api/authenticate/brand/cause")
    Observable<HttpResult<PinpaiResultErrorBean>> getPinpaiRenzhengErrorInfo();

    /**
     * 已读品牌认证失败原因
     */
    @GET("/pc-prod-api/authenticate/brand/readCause")
    Observable<HttpResult<Object>> takePinpaiRenzhengErrorInfo(@Query("id") Integer id);

    /**
     * 上传集采文件
     */
    @Multipart
    @POST("/pc-prod-api/common/uploadGroupBuy")
    Observable<HttpResult<List<FileInfoDTO>>> uploadJicaiFile(@Part List<MultipartBody.Part> parts);

    //招投标收藏列表
    @GET("/pc-prod-api/api/v1/bid/cltpage")
    Observable<HttpResultRow<List<ZhaobiaoXinxiBean>>> getZhaotoubiaoShoucanglist(@Query("currentPage") Integer currentPage,
                                                                                 @Query("pageSize") Integer pageSize);

    //招投标收藏
    @GET("/pc-prod-api/api/v1/bid/collect")
    Observable<HttpResult<Object>> getZhaotoubiaoShoucang(@Query("id") int id);

    //查询招投标列表
    @GET("/pc-prod-api/api/v1/bid")
    Observable<HttpResultRow<List<ZhaobiaoXinxiBean>>> getZhaobiaoxinxiList(@Query("type") Integer type,
                                                                            @Query("currentPage") Integer currentPage,
                                                                            @Query("pageSize") Integer pageSize,
                                                                            @Query("title") String title,
                                                                            @Query("provinceId") String provinceId,
                                                                            @Query("cityId") String cityId,
                                                                            @Query("reasonable") Boolean reasonable,
                                                                            @Query("possess") Boolean possess);

    //查询寻商机列表
    @GET("/pc-prod-api/api/v1/business/page")
    Observable<HttpResultRow<List<XunshangjiBean>>> getXunshangjiList(@Query("currentPage") Integer currentPage,
                                                                      @Query("pageSize") Integer pageSize,
                                                                      @Query("keyword") String title,
                                                                      @Query("type") String type,
                                                                      @Query("province") String provinceId,
                                                                      @Query("city") String cityId,
                                                                      @Query("possess") Boolean possess);

    //查询是否已兑换寻商机
    @GET("/pc-prod-api/api/v1/business/possess")
    Observable<HttpResult<Integer>> getXunshangjiPossess(@Query("id") int id);

    //寻商机详情
    @GET("/pc-prod-api/api/v2/business/info")
    Observable<HttpResult<XunshangjiDetailBean>> getXunshangjiInfo(@Query("id") int id);

    //寻商机类型
    @GET("/pc-prod-api/api/v1/business/type")
    Observable<HttpResult<List<String>>> getXunshangjiType();

    //寻商机收藏列表
    @GET("/pc-prod-api/api/v1/business/cltpage")
    Observable<HttpResultRow<List<XunshangjiBean>>> getXunshangjiShoucanglist(@Query("currentPage") Integer currentPage,
                                                                               @Query("pageSize") Integer pageSize);

    //寻商机收藏
    @GET("/pc-prod-api/api/v1/business/collect")
    Observable<HttpResult<Object>> getXunshangjiShoucang(@Query("id") int id);

    //查询寻商机消耗积分
    @GET("/pc-prod-api/api/v1/business/cost")
    Observable<HttpResult<Integer>> getXunshangjiXiaohaojifen(@Query("id") int id);

    //取消寻商机收藏
    @DELETE("/pc-prod-api/api/v1/business/uncollect")
    Observable<HttpResult<Object>> getXunshangjiUnshoucang(@Query("id") int id);

    //添加服务
    @POST("/pc-prod-api/v2/app/user/center/addService")
    Observable<HttpResult<Object>> addService(@Body RequestBody body);

    /**
     * 查询需求草稿
     */
    @GET("/pc-prod-api/v2/app/demand/query/draft")
    Observable<HttpResult<JishiDetailBean>> getSaveXuqiu();

    /**
     * 删除需求草稿
     */
    @GET("/pc-prod-api/app/demand/delete/draft")
    Observable<HttpResult<Object>> deleteSaveXuqiu();

    /**
     * 保存需求草稿
     */
    @POST("/pc-prod-api/v2/app/demand/save/draft")
    Observable<HttpResult<Object>> saveXuqiu(@Body RequestBody body);

    /**
     * 注销账户
     */
    @GET("/pc-prod-api/unsubscribe")
    Observable<HttpResult<Object>> zhuxiaoZhanghu();
}
