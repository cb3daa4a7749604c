// Stand-in for Huawei ML Kit's analyzer factory (com.huawei.hms:ml-computer-vision-ocr, served only
// from Huawei's own repository).
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

public class MLAnalyzerFactory {

    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLTextAnalyzer getLocalTextAnalyzer() {
        return new MLTextAnalyzer();
    }
}
