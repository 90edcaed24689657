/*
 * Wraps one drug record parsed from JSON as a string map, with getters and setters keyed by the
 * field-name constants. The same map is serialized back to JSON, and missing keys read as empty
 * strings. Frequency and route are stored as codes. Two public static KV lists, which start empty,
 * translate between codes and display names in both directions, and every lookup returns "" when
 * nothing matches. Equality is decided by drug code alone.
 */
package com.health.doctor.prescription.search2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewDrugInfo implements Serializable {

    private static final String storageName = "storageName";

    private static final String storage = "storage";

    private static final String drugCode = "drugCode";

    private static final String drugName = "drugName";

    private static final String drugAliasName = "drugAliasName";

    private static final String drugSpec = "drugSpec";

    private static final String packageUnits = "packageUnits";

    private static final String quantity = "quantity";

    private static final String retailPrice = "retailPrice";

    private static final String inputCode = "inputCode";

    private static final String drugIndicator = "drugIndicator";

    private static final String doseUnits = "doseUnits";

    private static final String doesPerUnit = "doesPerUnit";


    private static final String countFromDoctor = "countFromDoctor";
    private static final String dosage = "dosage";
    private static final String drugRoute = "drugRoute";
    private static final String drugRouteString = "drugRouteString";
    private static final String frequenceCode = "frequenceCode";
    private static final String frequenceCodeString = "frequenceCodeString";// 用药频率
    /**
     * Backing store for every field. It is null on a fresh instance until generator or
     * generatorList assigns it, so getters and setters must not run before that.
     */
    private Map<String, String> map;

    public String convert2String() {
        return JSONObject.toJSONString(map);
    }

    /**
     * Each record goes through its JSON string to become a new JSONObject, so later setter calls
     * on the records do not change the returned array.
     */
    public static JSONArray convert2JSONArray(List<NewDrugInfo> drugs) {
        JSONArray array = new JSONArray();
        for (NewDrugInfo info : drugs) {
            JSONObject object = JSONObject.parseObject(info.convert2String());
            array.add(object);
        }
        return array;
    }

    public static NewDrugInfo generator(String string) {
        // The cast assumes the input is a JSON object. Values can still be numbers or other JSON
        // types at runtime despite the declared generic type; getValue converts them with
        // String.valueOf.
        Map<String, String> m = (Map<String, String>) JSON.parse(string);
        NewDrugInfo info = new NewDrugInfo();
        info.map = m;
        return info;
    }

    public static List<NewDrugInfo> generatorList(String string) {
        // Parses a JSON array into raw maps and wraps each element as one NewDrugInfo, keeping the
        // parsed map itself as that record's store.
        List<Map<String, String>> listObjectSec = JSONArray.parseObject(string, List.class);
        List<NewDrugInfo> list = new ArrayList<>();
        for (Map<String, String> kv : listObjectSec) {
            NewDrugInfo info = new NewDrugInfo();
            info.map = kv;
            list.add(info);
        }
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NewDrugInfo)) {
            return false;
        }
        NewDrugInfo info = (NewDrugInfo) obj;
        // Only drug codes are compared. A missing code reads as "", so two records that both lack
        // drugCode count as equal.
        return info.getDrugCode().equals(getDrugCode());
    }

    private String getValue(String key) {
        // containsKey separates an absent key, which gives "", from a present one. A key present
        // with a null value yields the text "null" from String.valueOf.
        return map.containsKey(key) ? String.valueOf(map.get(key)) : "";
    }

    private void setValue(String key, String value) {
        map.put(key, value);
    }

    public String getRetailPrice() {
        return getValue(retailPrice);
    }

    public String getPackageUnits() {
        return getValue(packageUnits);
    }

    public String getDrugSpec() {
        return getValue(drugSpec);
    }

    public String getDosage() {
        return getValue(dosage);
    }

    public String getCountFromDoctor() {
        return getValue(countFromDoctor);
    }

    public String getDrugCode() {
        return getValue(drugCode);
    }

    public String getDrugName() {
        return getValue(drugName);
    }

    public String getDoseUnits() {
        return getValue(doseUnits);
    }

    public String getQuantity() {
        return getValue(quantity);
    }

    public String getFrequencyCode() {
        return getValue(frequenceCode);
    }

    public String getDrugRoute() {
        return getValue(drugRoute);
    }

    public void setCountFromDoctor(String value) {
        setValue(countFromDoctor, value);
    }

    public void setDrugRoute(String value) {
        setValue(drugRoute, value);
    }

    public void setDrugRouteString(String value) {
        setValue(drugRouteString, value);
    }

    public void setFrequenceCode(String value) {
        setValue(frequenceCode, value);
    }

    public void setFrequenceCodeString(String value) {
        setValue(frequenceCodeString, value);
    }

    public void setDosage(String value) {
        setValue(dosage, value);
    }

    public String getDrugFrequencyString() {
        // Linear scan from stored code to display name. Example: an entry with value "2" and name
        // "twice daily" turns code "2" into "twice daily". No match or a missing code yields "".
        for (KV kv : drugFrequencyMap) {
            if (kv.value.equals(getFrequencyCode())) {
                return kv.name;
            }
        }
        return "";
    }

    public String getDrugRouteString() {
        for (KV kv : drugRouteMap) {
            if (kv.value.equals(getDrugRoute())) {
                return kv.name;
            }
        }
        return "";
    }

    /**
     * Reverse lookup from display name to code; if names repeat, the first match in list order
     * wins.
     */
    public static String getFrequencyCode(String name) {
        for (KV kv : drugFrequencyMap) {
            if (kv.name.equals(name)) {
                return kv.value;
            }
        }
        return "";
    }

    public static String getDrugRouteCode(String name) {
        for (KV kv : drugRouteMap) {
            if (kv.name.equals(name)) {
                return kv.value;
            }
        }
        return "";
    }

    /**
     * Name/value pair for the code tables: value is the stored code and name is the displayed
     * text.
     */
    public static class KV {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Shared by all instances and read in list order by the instance and static lookups above.
     */
    public static List<KV> drugFrequencyMap = new ArrayList<>();// 用药频率
    public static List<KV> drugRouteMap = new ArrayList<>();// 给药途径
}
