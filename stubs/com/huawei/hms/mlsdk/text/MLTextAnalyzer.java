// Stand-in for Huawei ML Kit's text analyzer (com.huawei.hms:ml-computer-vision-ocr, served only
// from Huawei's own repository). No Huawei ML service is here: every frame's task fails.
package com.huawei.hms.mlsdk.text;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLTextAnalyzer {

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        return Tasks.fromException(new IllegalStateException("Huawei ML text analyzer is not available"));
    }
}
