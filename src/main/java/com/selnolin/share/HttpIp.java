/*
 * Builds the address of every server endpoint by joining a common base URL with a ".rm" name. The
 * base and the endpoint strings are static fields initialized in text order, so Ip has to be
 * declared before the endpoints that use it. Each endpoint string is fixed once the class is
 * loaded, so reassigning Ip later leaves every endpoint on the old base. IMAGE is a separate root,
 * without the api path, for resources outside the API.
 */
package com.selnolin.share;

public class HttpIp {

    /**
     * The trailing slash matters, because endpoint names are appended directly with no separator.
     */
    public static String Ip = "http://api.carrental.example/api/";
    /**
     * Host root without "api/"; endpoint fields do not use it.
     */
    public static String IMAGE = "http://api.carrental.example/";

    public static String register_sub = Ip + "register_sub.rm";    /*注册*/
    public static String identify_get = Ip + "identify_get.rm";    /*获取验证码*/
    public static String identify_getbyforget = Ip + "identify_getbyforget.rm";    /*忘记密码获取验证码*/
    public static String pwd_forget_sub = Ip + "pwd_forget_sub.rm";    /*忘记密码提交*/
    public static String login_sub = Ip + "login_sub.rm";    /*登录*/
    public static String slider_data = Ip + "slider_data.rm";    /*轮播数据*/
    public static String get_msg = Ip + "get_msg.rm";    /*获取消息*/
    public static String msgrecive_list = Ip + "msgrecive_list.rm";    /*消息收件箱显示*/
    public static String bankcard_list = Ip + "bankcard_list.rm";    /*银行卡列表数据*/
    public static String get_bankcard = Ip + "get_bankcard.rm";    /*获取银行卡详情*/
    public static String bankcard_delete = Ip + "bankcard_delete.rm";    /*删除银行卡*/
    public static String bankcard_add = Ip + "bankcard_add.rm";    /*添加银行卡*/
    public static String area_data = Ip + "area_data.rm";    /*获取全国地区信息*/
    /**
     * The field name differs from the endpoint name: this points to citys_data.rm, a different
     * endpoint from city_data.rm below, even though both carry the same comment.
     */
    public static String select_area = Ip + "citys_data.rm";    /*获取城市数据*/
    /**
     * Field and endpoint names differ here; the request goes to get_selltype.rm.
     */
    public static String yewuType = Ip + "get_selltype.rm";       /*获取业务类型*/
    /**
     * Sends to enterprise_sub.rm.
     */
    public static String addQiYeFuWu = Ip + "enterprise_sub.rm";  /*添加企业服务*/
    public static String carmodel_data = Ip + "carmodel_data.rm";   /*车型分类*/
    public static String carband_data = Ip + "carband_data.rm";  /*车品牌*/
    public static String coupon_list = Ip + "coupon_list.rm";    /*优惠券*/
    public static String storecar_data = Ip + "storecar_data.rm";  /*获取车辆信息*/
    public static String getactivity_list = Ip + "getactivity_list.rm";    /*进行活动查询*/
    public static String note_list = Ip + "note_list.rm";   //笔记本列表
    public static String note_add = Ip + "note_add.rm";   //添加笔记
    public static String updatepwd_sub = Ip + "updatepwd_sub.rm";  //修改密码
    public static String upfeedback_sub = Ip + "upfeedback_sub.rm";    /*提交意见反馈*/
    public static String get_note = Ip + "get_note.rm";              //获取笔记详细

    public static String note_update = Ip + "note_update.rm";     //修改笔记
    public static String balance_list = Ip + "balance_list.rm";   //账户余额
    public static String points_list = Ip + "points_list.rm";   //积分列表
    public static String get_bankname = Ip + "get_bankname.rm";   //获取银行名称
    /**
     * Points to a different endpoint from order_sub below, even though the two names are alike.
     */
    public static String order_reserve = Ip + "order_reserve.rm";
    public static String order_sub = Ip + "order_sub.rm";   //订单预定下单
    public static String mobile_change_next = Ip + "mobile_change_next.rm";   //手机改号判断――点击下一步
    public static String mobile_change_sub = Ip + "mobile_change_sub.rm";   //手机改号提交
    public static String userinfo_update_sub = Ip + "userinfo_update_sub.rm";   //修改用户信息
    public static String order_list_data = Ip + "order_list_data.rm";   //订单列表
    public static String userinfo_uploadhead_sub = Ip + "userinfo_uploadhead_sub.rm";   //上传头像
    /**
     * Different from select_area, which points to citys_data.rm.
     */
    public static String city_data = Ip + "city_data.rm";      /*获取城市数据*/
    public static String areacarrept_data = Ip + "areacarrept_data.rm";      /*获取区/县下日租金和车辆数*/
    public static String more_arearept = Ip + "more_arearept.rm";      /*根据区/县获取商圈/机场*/
    public static String storecar_byarearept_data = Ip + "storecar_byarearept_data.rm";      /*获取指定门店下车辆列表*/
    public static String delay_sub = Ip + "delay_sub.rm";    /*延期提交*/
    public static String order_cancle = Ip + "order_cancle.rm";    /*取消订单*/
    public static String order_del = Ip + "order_del.rm";    /*删除订单*/
    public static String logout_sub = Ip + "logout_sub.rm";    /*退出登录*/
    public static String pay_sub = Ip + "pay_sub.rm";    /*支付订单*/
    public static String paydelay_sub = Ip + "paydelay_sub.rm";    /*延期支付*/
    public static String userinfo_uploadcard_sub = Ip + "userinfo_uploadcard_sub.rm";    /*身份证信息*/
    public static String points_url = Ip + "points_url.rm";    /*积分链接*/
    public static String userinfo_uploadpic_sub = Ip + "userinfo_uploadpic_sub.rm";    /*上传图片*/
    public static String certification = Ip + "certification.rm";    /*根据ID获取真实姓名和手机号*/
    public static String userinfo = Ip + "userinfo.rm";    /*获取用户信息*/
    public static String activity_details = Ip + "activity_details.rm";    /*活动详情*/
    public static String html = Ip + "html.rm";    /*获取网页内容*/
    public static String aboutus_turn = Ip + "aboutus_turn.rm";    /*关于我们联网*/
    public static String storecar_dayfee = Ip + "storecar_dayfee.rm";    /*获取车辆日租金*/
    public static String get_version = Ip + "get_version.rm";    /*获取版本*/
    public static String pay_money_option = Ip + "pay_money_option.rm";    /*获取金额*/
    public static String balance_pay_sub = Ip + "balance_pay_sub.rm";    /*余额支付*/
    public static String storelist_data = Ip + "storelist_data.rm";    /*获取门店列表*/


}
