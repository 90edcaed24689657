/*
 * Sends membership and card requests to the Evtario api endpoint through the inherited
 * HttpRequestUtil machinery. Each public method registers the caller's listener with
 * setRequestCallBack and packs its arguments into a map. encodeParamMap serialises that map into
 * one JSON string stored under "params". The method then calls doAsyncRequestPost with one of the
 * method name constants; getMethodKey gives the parent class "func" as the key for those names.
 * The callback and params are both set on the instance before the post starts. The token is passed
 * only as the doAsyncRequestPost argument and never goes into the params JSON.
 */
package com.seldavio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

public class MembershipApi  extends HttpRequestUtil {

    /**
     * url路径
     */
    private static final String URL_METHOD_KEY = "func";
    private static final String METHOD_GET_MEMBERSHIP_INFO = "getMemberShipInfo";
    private static final String METHOD_GET_MEMBERSHIP_RIGHTS = "getMemberShipRights";
    private static final String METHOD_GET_CARD_BALANCE = "getCardBalance";
    private static final String METHOD_MEMBERSHIP_QUERY_INFO = "getRechargeInfo";
    private static final String METHOD_MEMBERSHIP_CHARGE = "getMemberShipOrder";
    private static final String METHOD_MEMBERSHIP_GET_LEVEL_DETAIL = "getMemberShipLevel";
    private static final String METHOD_MEMBERSHIP_QUERY_ACTUAL_NUMBER = "getRechargeAmount";
    private static final String METHOD_SUBSCRIBE_MEMBERSHIP_GET_INFO = "getPreMemberShipInfo";


    /**
     * 协议中的参数key
     */
    public static final String PROTOCOL_KEY_CARD_ID = "cardId";
    public static final String PROTOCOL_KEY_IS_WX = "isWX";
    private static final String PROTOCOL_KEY_TYPE = "type";

    private static final String METHOD_MEMBERSHIP_QUERY_ACTUAL_NUMBER_PARAMER_NUM = "inputNum";
    /**
     * Same "cardId" text as PROTOCOL_KEY_CARD_ID, so both constants write the same key.
     */
    private static final String METHOD_MEMBERSHIP_QUERY_ACTUAL_NUMBER_PARAMER_CARD_ID = "cardId";
    /**
     * Cost key for chargePay; the amount query uses inputNum instead.
     */
    private static final String METHOD_MEMBERSHIP_CHARGE_PARAMER_COST = "inputMoney";


    public MembershipApi(Context ctx) {
        super(ctx);
    }
    @Override
    public String getBaseUrl() {
        // Host and "api" are joined with nothing between them, so any separator must already end
        // the host string.
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        // The same "func" key that EvtarioRestClientUtil uses for its function form field.
        return URL_METHOD_KEY;
    }

    private void encodeParamMap(Map paramMap){
        // Takes a raw Map so the String maps and chargePay's Object map can share it; the fastjson
        // features ask for null strings and null lists to be written as empty values.
        String str = JSONObject.toJSONString(paramMap, SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty);
        // Stored on the instance through the inherited put; every caller does this before its
        // doAsyncRequestPost.
        put("params", str);
    }
    /**
     * 获取医保信息
     *
     * @param cardId
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getMembershipInfo(String cardId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // A null or empty card id becomes "", so the JSON always carries a cardId key, e.g.
        // {"cardId":""}.
        cardId = TextUtils.isEmpty(cardId) ? "" : cardId;
        paramMap.put(PROTOCOL_KEY_CARD_ID, cardId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_MEMBERSHIP_INFO, currentUserToken, httpRequestListener);
    }

    /**
     * 获取等级权益
     *
     * @param cardId
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getMembershipRights(String cardId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // Same normalisation as getMembershipInfo; the other card-id methods below pass the id
        // unchanged.
        cardId = TextUtils.isEmpty(cardId) ? "" : cardId;
        paramMap.put(PROTOCOL_KEY_CARD_ID, cardId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_MEMBERSHIP_RIGHTS, currentUserToken, httpRequestListener);
    }

    /**
     * 查询餐费
     *
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void queryInfo(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        // The map is empty, so params is sent as "{}".
        HashMap paramMap = new HashMap<>();
        encodeParamMap(paramMap);
        // Unlike the two methods above, the listener is given only to setRequestCallBack and not
        // to doAsyncRequestPost.
        doAsyncRequestPost(METHOD_MEMBERSHIP_QUERY_INFO, currentUserToken);
    }

    /**
     * 查询餐费显示用
     *
     * @param currentUserToken
     * @param id
     * @param num
     * @param httpRequestListener
     */
    public void queryActualNumber(String currentUserToken, String num,String id, HttpRequestListener httpRequestListener) {
        // The only method here that cancels the instance's current request before registering its
        // callback and posting.
        cancelCurRequest();
        setRequestCallBack(httpRequestListener);
        HashMap<String,String> paramMap = new HashMap<>();
        // Both values are sent as strings, e.g. {"inputNum":"100","cardId":"42"}.
        paramMap.put(METHOD_MEMBERSHIP_QUERY_ACTUAL_NUMBER_PARAMER_NUM, num);
        paramMap.put(METHOD_MEMBERSHIP_QUERY_ACTUAL_NUMBER_PARAMER_CARD_ID, id);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_MEMBERSHIP_QUERY_ACTUAL_NUMBER, currentUserToken);
    }

    /**
     * 医保卡充值
     *
     * @param currentUserToken
     * @param type
     * @param cost
     * @param id
     * @param httpRequestListener
     */
    public void chargePay(String currentUserToken, int type, String cost,  String id, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        // Object values keep type a JSON number while cost and id stay strings, e.g. type 1 and
        // cost "50" give "type":1 and "inputMoney":"50".
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put(PROTOCOL_KEY_TYPE, type);
        paramMap.put(METHOD_MEMBERSHIP_CHARGE_PARAMER_COST, cost);
        paramMap.put(PROTOCOL_KEY_CARD_ID, id);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_MEMBERSHIP_CHARGE, currentUserToken);
    }

    /**
     * 获取等级详情
     *
     * @param currentUserToken
     * @param id
     * @param httpRequestListener
     */
    public void getMemberShipLevelDetailInfo(String currentUserToken, String id, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String,String> paramMap = new HashMap<>();
        // Only the card id is sent, under the same key the info and rights queries use.
        paramMap.put(PROTOCOL_KEY_CARD_ID, id);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_MEMBERSHIP_GET_LEVEL_DETAIL, currentUserToken);
    }

    /**
     * 预订会员权益
     *
     * @param currentUserToken
     * @param id
     * @param httpRequestListener
     */
    public void subscribeMemberShip(String currentUserToken, String id, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put(PROTOCOL_KEY_CARD_ID, id);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_SUBSCRIBE_MEMBERSHIP_GET_INFO, currentUserToken);
    }

    /**
     * 获取账单
     *
     * @param type
     * @param cardId
     * @param pageNo
     * @param pageSize
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getMembershipBill(String type, String cardId, String pageNo, String pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put(PROTOCOL_KEY_TYPE, type);
        paramMap.put(PROTOCOL_KEY_CARD_ID, cardId);
        paramMap.put("pageIndex", pageNo);
        paramMap.put("pageSize", pageSize);
        // isWX is fixed to the string "0" for every bill query; pageNo is sent under the pageIndex
        // key.
        paramMap.put(PROTOCOL_KEY_IS_WX, String.valueOf(0));
        encodeParamMap(paramMap);
        // The bill list is requested with the getCardBalance method name.
        doAsyncRequestPost(METHOD_GET_CARD_BALANCE, currentUserToken);

    }
}
