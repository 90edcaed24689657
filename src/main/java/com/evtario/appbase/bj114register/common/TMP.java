/*
 * Supplies fixed JSON response bodies for the appointment screens: one list page, three order
 * details and one cancel result. Every body uses the same envelope, a numeric code of 0 beside a
 * data object. Most rows are key/value pairs where key holds a Chinese display label and value its
 * text, so each row carries its own label. The methods share no state and can be called in any
 * order. Each returns the same text on every call.
 */
package com.evtario.appbase.bj114register.common;

/**
 * Has only static methods, so callers use it without creating an instance.
 */
public class TMP {
    /**
     * Returns one list page of seven appointment entries that are identical in every field.
     */
    public static String getList() {
        // Under data, registerList holds the entries. Each entry has a list of four labelled rows
        // (hospital, patient, doctor, visit date), an orderTime and an orderId. All seven entries
        // carry the same orderId "1", so code that keys entries by orderId sees one id seven
        // times. pageNo "1" and pageSize "20" are strings, while code is a number. Seven entries
        // against a page size of 20 make a page shorter than the size. Every piece is a literal,
        // so the whole expression is a compile-time constant and each call returns the same
        // interned String.
        return "{\n" +
                "    \"code\": 0,\n" +
                "    \"data\": {\n" +
                "        \"registerList\": [\n" +
                "            {\n" +
                "                \"list\": [\n" +
                "                    {\n" +
                "                        \"value\": \"解放军总医院\",\n" +
                "                        \"key\": \"就诊医院\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"张三\",\n" +
                "                        \"key\": \"就诊人\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"杨教授\",\n" +
                "                        \"key\": \"就诊医生\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"2017-08-09 下午\",\n" +
                "                        \"key\": \"就诊日期\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderTime\": \"2017-03-24 14:43\",\n" +
                "                \"orderId\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"list\": [\n" +
                "                    {\n" +
                "                        \"value\": \"解放军总医院\",\n" +
                "                        \"key\": \"就诊医院\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"张三\",\n" +
                "                        \"key\": \"就诊人\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"杨教授\",\n" +
                "                        \"key\": \"就诊医生\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"2017-08-09 下午\",\n" +
                "                        \"key\": \"就诊日期\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderTime\": \"2017-03-24 14:43\",\n" +
                "                \"orderId\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"list\": [\n" +
                "                    {\n" +
                "                        \"value\": \"解放军总医院\",\n" +
                "                        \"key\": \"就诊医院\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"张三\",\n" +
                "                        \"key\": \"就诊人\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"杨教授\",\n" +
                "                        \"key\": \"就诊医生\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"2017-08-09 下午\",\n" +
                "                        \"key\": \"就诊日期\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderTime\": \"2017-03-24 14:43\",\n" +
                "                \"orderId\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"list\": [\n" +
                "                    {\n" +
                "                        \"value\": \"解放军总医院\",\n" +
                "                        \"key\": \"就诊医院\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"张三\",\n" +
                "                        \"key\": \"就诊人\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"杨教授\",\n" +
                "                        \"key\": \"就诊医生\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"2017-08-09 下午\",\n" +
                "                        \"key\": \"就诊日期\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderTime\": \"2017-03-24 14:43\",\n" +
                "                \"orderId\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"list\": [\n" +
                "                    {\n" +
                "                        \"value\": \"解放军总医院\",\n" +
                "                        \"key\": \"就诊医院\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"张三\",\n" +
                "                        \"key\": \"就诊人\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"杨教授\",\n" +
                "                        \"key\": \"就诊医生\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"2017-08-09 下午\",\n" +
                "                        \"key\": \"就诊日期\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderTime\": \"2017-03-24 14:43\",\n" +
                "                \"orderId\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"list\": [\n" +
                "                    {\n" +
                "                        \"value\": \"解放军总医院\",\n" +
                "                        \"key\": \"就诊医院\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"张三\",\n" +
                "                        \"key\": \"就诊人\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"杨教授\",\n" +
                "                        \"key\": \"就诊医生\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"2017-08-09 下午\",\n" +
                "                        \"key\": \"就诊日期\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderTime\": \"2017-03-24 14:43\",\n" +
                "                \"orderId\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"list\": [\n" +
                "                    {\n" +
                "                        \"value\": \"解放军总医院\",\n" +
                "                        \"key\": \"就诊医院\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"张三\",\n" +
                "                        \"key\": \"就诊人\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"杨教授\",\n" +
                "                        \"key\": \"就诊医生\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"value\": \"2017-08-09 下午\",\n" +
                "                        \"key\": \"就诊日期\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderTime\": \"2017-03-24 14:43\",\n" +
                "                \"orderId\": \"1\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"pageNo\": \"1\",\n" +
                "        \"pageSize\": \"20\"\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns an order detail whose orderState is "0". getDetail2 and getDetail3 differ from it
     * only in that one field, so the three bodies together cover three state values with
     * everything else unchanged.
     */
    public static String getDetail1() {
        // data holds patientInfo with four rows (phone number, name, ID number, visit date) and
        // orderInfo with the same four rows as a getList entry. The visit date row therefore
        // appears in both arrays. The patient's name also appears twice, under the name label in
        // patientInfo and the patient label in orderInfo, with the same value. orderState is a
        // string, not a number. orderCancelTips holds a message saying the appointment was
        // cancelled, and the same text appears in all three detail bodies whatever the state. The
        // newlines and indentation only lay the text out; JSON parsers skip whitespace between
        // tokens.
        return "{\n" +
                "    \"code\": 0,\n" +
                "    \"data\": {\n" +
                "        \"patientInfo\": [\n" +
                "            {\n" +
                "                \"value\": \"1380000000\",\n" +
                "                \"key\": \"手机号\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"张三\",\n" +
                "                \"key\": \"姓名\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"7456478392834958498\",\n" +
                "                \"key\": \"证件号\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"2017-08-09 下午\",\n" +
                "                \"key\": \"就诊日期\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"orderInfo\": [\n" +
                "            {\n" +
                "                \"value\": \"解放军总医院\",\n" +
                "                \"key\": \"就诊医院\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"张三\",\n" +
                "                \"key\": \"就诊人\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"杨教授\",\n" +
                "                \"key\": \"就诊医生\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"2017-08-09 下午\",\n" +
                "                \"key\": \"就诊日期\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"orderState\": \"0\",\n" +
                "        \"orderCancelTips\": \"预约已取消，取消时间2016-03-02\"\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns the detail body with orderState "1". Every other field matches getDetail1 exactly,
     * so a screen fed by these methods in turn shows how it reacts to the state value alone.
     */
    public static String getDetail2() {
        // The patientInfo and orderInfo rows are the same as in getDetail1. orderCancelTips is
        // present here too even though orderState is "1", so whether the cancel message appears
        // depends on how the reader treats orderState and not on the field being missing.
        return "{\n" +
                "    \"code\": 0,\n" +
                "    \"data\": {\n" +
                "        \"patientInfo\": [\n" +
                "            {\n" +
                "                \"value\": \"1380000000\",\n" +
                "                \"key\": \"手机号\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"张三\",\n" +
                "                \"key\": \"姓名\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"7456478392834958498\",\n" +
                "                \"key\": \"证件号\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"2017-08-09 下午\",\n" +
                "                \"key\": \"就诊日期\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"orderInfo\": [\n" +
                "            {\n" +
                "                \"value\": \"解放军总医院\",\n" +
                "                \"key\": \"就诊医院\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"张三\",\n" +
                "                \"key\": \"就诊人\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"杨教授\",\n" +
                "                \"key\": \"就诊医生\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"2017-08-09 下午\",\n" +
                "                \"key\": \"就诊日期\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"orderState\": \"1\",\n" +
                "        \"orderCancelTips\": \"预约已取消，取消时间2016-03-02\"\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns the detail body with orderState "2", the third state value among the three detail
     * bodies.
     */
    public static String getDetail3() {
        // The rows and orderCancelTips match getDetail1 and getDetail2 word for word. Across the
        // three bodies orderState takes the strings "0", "1" and "2" in turn, and no body omits a
        // field. A reader that switches on orderState therefore gets one case per method, and
        // fields outside orderState can't tell the bodies apart.
        return "{\n" +
                "    \"code\": 0,\n" +
                "    \"data\": {\n" +
                "        \"patientInfo\": [\n" +
                "            {\n" +
                "                \"value\": \"1380000000\",\n" +
                "                \"key\": \"手机号\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"张三\",\n" +
                "                \"key\": \"姓名\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"7456478392834958498\",\n" +
                "                \"key\": \"证件号\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"2017-08-09 下午\",\n" +
                "                \"key\": \"就诊日期\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"orderInfo\": [\n" +
                "            {\n" +
                "                \"value\": \"解放军总医院\",\n" +
                "                \"key\": \"就诊医院\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"张三\",\n" +
                "                \"key\": \"就诊人\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"杨教授\",\n" +
                "                \"key\": \"就诊医生\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"value\": \"2017-08-09 下午\",\n" +
                "                \"key\": \"就诊日期\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"orderState\": \"2\",\n" +
                "        \"orderCancelTips\": \"预约已取消，取消时间2016-03-02\"\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns a cancel response whose result "1" equals
     * CancelAppointmentResultActivity.CANCEL_SUCCESS. Passed on as the RESULT_TYPE extra, it
     * selects that activity's success branch. Because result is a string, not a number, equals
     * compares it directly with the activity's string constants.
     */
    public static String cancel() {
        // tips holds a cancel-succeeded message in Chinese. The spaces after its closing quote lie
        // outside the string value, and JSON ignores whitespace between tokens, so they never
        // reach the parsed text. Unlike the detail bodies, data here has only two fields and no
        // key/value rows.
        return "{\n" +
                "    \"code\": 0,\n" +
                "    \"data\": {\n" +
                "        \"result\": \"1\",\n" +
                "        \"tips\": \"取消成功\"       \n" +
                "    }\n" +
                "}";
    }
}
