/*
 * Lists the relative web page paths that WebLinkManager.getRuntimeNavigationUrl turns into full
 * URLs. As interface fields they are public, static and final by default. Paths that contain
 * DEFAULT_H5_PATIENT_CHANNEL get that text replaced with the runtime channel.
 * URL_MEMBERSHIP_DISCOUNT does not contain it, so it only gains the host.
 */
package com.evtario.appbase.webview;

/**
 * <p>
 * WeblinkSet管理"运行时导航URL"和"WEB URL"常量配置。
 * <p>
 * 导航URL默认按照新乡渠道，公众号页面请使用"wechat"开头；例如"会员折扣"URL以"wechat开头"
 *
 * @see WebLinkManager#getRuntimeNavigationUrl(String)
 */
public interface WeblinkSet {

    /**
     * String.replace matches this as plain text, so every occurrence in a path is swapped, even
     * one outside the channel segment.
     */
    String DEFAULT_H5_PATIENT_CHANNEL = "xinxiang";

    /* -- 需要动态导航的页面的URL的配置,example : "app/html/project/xinxiang/*" --*/
    /**
     * 排队详情V1
     */
    String URL_WAITING_IN_LINE_DETAILS_V1 = "app/html/project/xinxiang/wait/queue.html?deploy=android";
    /**
     * 排队详情V2
     */
    String URL_WAITING_IN_LINE_DETAILS_V2 = "app/html/project/xinxiang/wait/detail/index.html?deploy=android";
    /**
     * 会员折扣
     */
    String URL_MEMBERSHIP_DISCOUNT = "wechat/html/project/membership/buyCard/cardList/";
    /**
     * "检验报告"详情
     */
    String URL_MEDICAL_REPORT_DETAILS = "app/html/project/xinxiang/report/testDetail.html";
    /**
     * "检查报告"详情
     */
    String URL_INSPECTION_REPORT_DETAILS = "app/html/project/xinxiang/report/checkDetail.html";
    /**
     * "体检报告"详情
     */
    String URL_EXAMINE_REPORT_DETAILS = "app/html/project/xinxiang/report/examDetail.html";

    /**
     * "BaseHospital"动态导航链接
     */

    // 会员卡
    /**
     * "我的会员卡"
     */
    String URL_BH_MY_MEMBERSHIP_CARDS = "app/html/project/xinxiang/memberShip/myMemberList/";
    /**
     * "会员中心"
     */
    String URL_BH_MEMBERSHIP_CENTER = "app/html/project/xinxiang/memberShip/memberCenter/";


    // 充值提现
    /**
     * "充值"
     */
    String URL_ADD_MONEY = "app/html/project/xinxiang/deposit/addMoney/index.html";
    /**
     * "钱包提现"
     */
    String URL_REFUND = "app/html/project/xinxiang/deposit/refund/index.html";
}
