/*
 * Serializable data holder for a charge record: identifiers, flags for paid, refunded and live
 * mode, int amounts, currency, subject and body text, plus two nested objects. CredentialEntity
 * keeps the payment parameters for several channels in separate fields, each with its own nested
 * type, and RefundsEntity describes a list of refunds with a more-entries flag and a URL. Every
 * member is a plain getter or setter, so the class computes and checks nothing. Values pass
 * through exactly as they were set.
 */
package com.health.patient.paymentchannels.model;

import java.io.Serializable;
import java.util.List;

public class Charge implements Serializable {

    /**
     * Java serialization checks this ID, and streams written under a different value fail to load;
     * renaming a field such as order_no also drops its value when older streams are read.
     */
    private static final long serialVersionUID = -4270511901746950567L;
    private String object;
    private String id;
    /**
     * Held as int, so no value above 2147483647 can be stored here; the same bound applies to
     * time_expire.
     */
    private int created;
    /**
     * livemode, paid and refunded are plain flags that stay false until set.
     */
    private boolean livemode;
    private boolean paid;
    private boolean refunded;
    /**
     * Holds the channel-specific payment parameters; it stays null until setCredential is called,
     * and getCredential returns the same reference.
     */
    private CredentialEntity credential;
    private String app;
    private String channel;
    /**
     * Field names such as order_no and client_ip keep their underscores, and the accessors repeat
     * them, for example getOrder_no.
     */
    private String order_no;
    private String client_ip;
    /**
     * The three amount fields are independent ints; nothing here derives one from another, so a
     * caller recording a refund sets amount_refunded and refunded separately.
     */
    private int amount;
    private int amount_settle;
    private String currency;
    private String subject;
    private String body;
    private int time_expire;
    private int amount_refunded;
    private RefundsEntity refunds;

    /**
     * Setters come first and getters after; none of them validates, and nested objects passed in
     * are stored by reference, so they stay shared with the caller.
     */
    public void setCredential(CredentialEntity credential) {
        this.credential = credential;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAmount_refunded(int amount_refunded) {
        this.amount_refunded = amount_refunded;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRefunds(RefundsEntity refunds) {
        this.refunds = refunds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime_expire(int time_expire) {
        this.time_expire = time_expire;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAmount_settle(int amount_settle) {
        this.amount_settle = amount_settle;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLivemode(boolean livemode) {
        this.livemode = livemode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public CredentialEntity getCredential() {
        return credential;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getObject() {
        return object;
    }

    public String getBody() {
        return body;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getApp() {
        return app;
    }

    public int getAmount_refunded() {
        return amount_refunded;
    }

    public int getAmount() {
        return amount;
    }

    public RefundsEntity getRefunds() {
        return refunds;
    }

    public String getId() {
        return id;
    }

    public int getTime_expire() {
        return time_expire;
    }

    public String getSubject() {
        return subject;
    }

    public int getAmount_settle() {
        return amount_settle;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isLivemode() {
        return livemode;
    }

    public String getChannel() {
        return channel;
    }

    public int getCreated() {
        return created;
    }

    /**
     * Groups one field per channel, each of its own nested type; any of them can be null, and
     * nothing here ties a field to the channel string of the enclosing Charge.
     */
    public static class CredentialEntity implements Serializable {

        private static final long serialVersionUID = 159285251835670397L;
        private String object;
        private WxEntity wx;
        /**
         * c_wx reuses WxEntity, so it carries the same seven string parameters as wx but is stored
         * and read independently.
         */
        private WxEntity c_wx;
        private ALIEntity c_ali_pay;
        private GhEntity c_icbc_pay;

        /**
         * c_wx_ins uses WxInsEntity, which wraps a single pay_url instead of the seven parameters
         * of WxEntity.
         */
        private WxInsEntity c_wx_ins;

        public WxEntity getC_wx() {
            return c_wx;
        }

        public void setC_wx(WxEntity c_wx) {
            this.c_wx = c_wx;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public void setWx(WxEntity wx) {
            this.wx = wx;
        }

        public String getObject() {
            return object;
        }

        public WxEntity getWx() {
            return wx;
        }

        public ALIEntity getC_ali_pay() {
            return c_ali_pay;
        }

        public void setC_ali_pay(ALIEntity c_ali_pay) {
            this.c_ali_pay = c_ali_pay;
        }

        public GhEntity getC_icbc_pay() {
            return c_icbc_pay;
        }

        public void setC_icbc_pay(GhEntity c_icbc_pay) {
            this.c_icbc_pay = c_icbc_pay;
        }

        public WxInsEntity getC_wx_ins() {
            return c_wx_ins;
        }

        public void setC_wx_ins(WxInsEntity c_wx_ins) {
            this.c_wx_ins = c_wx_ins;
        }

        /**
         * All seven parameters, timeStamp included, are strings, so no numeric conversion happens
         * here; callers get them back exactly as set.
         */
        public static class WxEntity implements Serializable {

            private static final long serialVersionUID = -1577982425924109108L;
            private String timeStamp;
            private String packageValue;
            private String nonceStr;
            private String partnerId;
            private String prepayId;
            private String appId;
            private String sign;

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setPackageValue(String packageValue) {
                this.packageValue = packageValue;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public String getSign() {
                return sign;
            }

            public String getAppId() {
                return appId;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getTimeStamp() {
                return timeStamp;
            }
        }

        /**
         * Declares no serialVersionUID, so the JVM derives one from the class structure; adding or
         * changing a member changes that ID, and older serialized instances no longer load.
         */
        public static class ALIEntity implements Serializable {

            private String orderString;

            public String getOrderString() {
                return orderString;
            }

            public void setOrderString(String orderString) {
                this.orderString = orderString;
            }
        }

        /**
         * Also has no declared serialVersionUID; its seven string fields are separate values, each
         * set and read on its own.
         */
        public static class GhEntity implements Serializable {

            private String url1;
            private String url2;
            private String merSignMsg;
            private String merCert;
            private String interfaceName;
            private String interfaceVersion;
            private String tranData;

            public String getInterfaceName() {
                return interfaceName;
            }

            public void setInterfaceName(String interfaceName) {
                this.interfaceName = interfaceName;
            }

            public String getInterfaceVersion() {
                return interfaceVersion;
            }

            public void setInterfaceVersion(String interfaceVersion) {
                this.interfaceVersion = interfaceVersion;
            }

            public String getTranData() {
                return tranData;
            }

            public void setTranData(String tranData) {
                this.tranData = tranData;
            }

            public String getMerSignMsg() {
                return merSignMsg;
            }

            public void setMerSignMsg(String merSignMsg) {
                this.merSignMsg = merSignMsg;
            }

            public String getMerCert() {
                return merCert;
            }

            public void setMerCert(String merCert) {
                this.merCert = merCert;
            }

            public String getUrl1() {
                return url1;
            }

            public void setUrl1(String url1) {
                this.url1 = url1;
            }

            public String getUrl2() {
                return url2;
            }

            public void setUrl2(String url2) {
                this.url2 = url2;
            }
        }

        /**
         * Holds only a pay_url string for this channel.
         */
        public static class WxInsEntity implements Serializable {
            private static final long serialVersionUID = -4070478530368503931L;
            private String pay_url;

            public String getPay_url() {
                return pay_url;
            }

            public void setPay_url(String pay_url) {
                this.pay_url = pay_url;
            }
        }
    }

    /**
     * Describes a list of refunds: an object label, whether more entries exist, a URL, and the
     * entries themselves.
     */
    public static class RefundsEntity implements Serializable {

        private static final long serialVersionUID = 1934040505514122531L;
        private String object;
        private boolean hasMore;
        /**
         * The field is named URL while its accessors are getUrl and setUrl, so bean-style tools
         * see a property called url.
         */
        private String URL;
        /**
         * The element type is open, so callers must cast entries; serializing a Charge throws
         * NotSerializableException if any element is not Serializable.
         */
        private List<?> data;


        public void setObject(String object) {
            this.object = object;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setUrl(String uRL) {
            this.URL = uRL;
        }

        public void setData(List<?> data) {
            this.data = data;
        }

        public String getObject() {
            return object;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public String getUrl() {
            return URL;
        }

        public List<?> getData() {
            return data;
        }
    }
}
