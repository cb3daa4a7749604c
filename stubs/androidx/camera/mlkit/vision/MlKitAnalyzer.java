// Stand-in for CameraX's MlKitAnalyzer (androidx.camera:camera-mlkit-vision, not on Maven
// Central). No ML Kit detector runs on the frames here: each frame is closed at once and the
// consumer never receives a result.
package androidx.camera.mlkit.vision;

import android.graphics.Matrix;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {

    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;
    private Matrix sensorToTarget;

    public MlKitAnalyzer(List<Detector<?>> detectors, int targetCoordinateSystem, Executor executor,
            Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        imageProxy.close();
    }

    @Override
    public final int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    @Override
    public final void updateTransform(Matrix matrix) {
        sensorToTarget = matrix;
    }

    public static final class Result {

        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> throwables;
        private final long timestamp;

        public Result(Map<Detector<?>, Object> values, long timestamp, Map<Detector<?>, Throwable> throwables) {
            this.values = new HashMap<>(values);
            this.timestamp = timestamp;
            this.throwables = new HashMap<>(throwables);
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }

        public Throwable getThrowable(Detector<?> detector) {
            return throwables.get(detector);
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
