/*
 * Holds shared WeChat pay identifiers that the pay helpers overwrite from each server reply.
 */
package net.elretia.tms.wxpay;

public class Constants {
	
	// 微信开放平台申请到的app_id
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
        

    // 微信支付商户号
    public static String PARTNER_ID = "YOUR_PARTNER_ID";

    // 支付签名，下单后由服务端返回的值覆盖
    public static String PARTNER_KEY = "YOUR_PARTNER_KEY";
}
