// Stand-in for the Baidu OCR SDK (not served by the registries): the fields of one ID card side, by the
// service's field names.
package com.baidu.ocr.sdk.model;

import java.util.HashMap;
import java.util.Map;

public class IDCardResult extends OcrResponseResult {
    private final Map<String, WordSimple> fields = new HashMap<>();

    public void put(String field, String words) {
        fields.put(field, new WordSimple(words));
    }

    public WordSimple getAddress() {
        return fields.get("住址");
    }

    public WordSimple getBirthday() {
        return fields.get("出生");
    }

    public WordSimple getGender() {
        return fields.get("性别");
    }

    public WordSimple getIdNumber() {
        return fields.get("公民身份号码");
    }

    public WordSimple getName() {
        return fields.get("姓名");
    }

    public WordSimple getEthnic() {
        return fields.get("民族");
    }

    public WordSimple getIssueAuthority() {
        return fields.get("签发机关");
    }

    public WordSimple getExpiryDate() {
        return fields.get("失效日期");
    }
}
