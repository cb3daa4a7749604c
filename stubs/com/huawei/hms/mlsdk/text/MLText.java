// Stand-in for Huawei ML Kit's recognised text (com.huawei.hms:ml-computer-vision-ocr, served only
// from Huawei's own repository).
package com.huawei.hms.mlsdk.text;

public class MLText {

    private final String stringValue;

    public MLText(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
