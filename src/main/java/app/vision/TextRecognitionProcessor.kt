package app.vision

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.util.Pair
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_ml.g2_2
import com.google.android.gms.internal.firebase_ml.r_2
import com.google.android.gms.internal.firebase_ml.s1_2
import com.google.android.gms.internal.firebase_ml.w1_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.common.FirebaseMLException
import com.lanlalia.mlkit.activities.CameraSearchActivity
import com.lanlalia.mlkit.customviews.GraphicOverlay
import com.twobegypt.android.R
import j7.o1_2
import j7.t1_2
import java.io.IOException
import java.util.Collections
import com.google.android.gms.tasks.Task

/**
 * Processor for the text recognition and search
 */
class TextRecognitionProcessor(val activity: CameraSearchActivity) : VisionProcessorBase<ad.b_2>() {
    /**
     * Set once in init; equal recognizer keys give the same object across processors.
     */
    val detector: ad.c_2

    init {
        val mlKitContext = sc.a_2.a().a
        // One recognizer is shared per on-device recognizer key.
        detector = synchronized(ad.c_2::class.java) {
            Preconditions.checkNotNull(mlKitContext, "MlKitContext must not be null")
            Preconditions.checkNotNull(mlKitContext.a(), "Persistence key must not be null")
            // This value is both the map key and the first argument of a new instance.
            val onDeviceRecognizer = g2_2.c(mlKitContext)
            val instances = ad.c_2.c
            var instance = instances[onDeviceRecognizer]
            if (instance == null) {
                instance = ad.c_2(onDeviceRecognizer, null, 1)
                instances[onDeviceRecognizer] = instance
            }
            instance
        }
    }

    override fun stop() {
        try {
            // The detector may be shared through the static map; an IOException is logged, not
            // rethrown.
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close Text Detector: $e")
        }
    }

    override fun detectInImage(image: xc.a_2): Task<ad.b_2> {
        val onDevice = detector.a
        // Throws IllegalArgumentException when both detector.a and detector.b are null.
        Preconditions.checkArgument(onDevice != null || detector.b != null,
                "Either on-device or cloud text recognizer should be enabled.")
        val task: Task<ad.b_2>
        if (onDevice != null) {
            // The on-device task is returned as is; no scaling or encoding happens on this path.
            task = onDevice.a(image, false, true)
        } else {
            val cloud = detector.b
            // cloud.f.a equal to 2 selects the document event type; any other value selects the
            // plain text type.
            val eventType = if (cloud.f.a == 2) s1_2.CLOUD_DOCUMENT_TEXT_DETECT else s1_2.CLOUD_TEXT_DETECT
            w1_2.a(cloud.e, 1).b(r_2.s(), eventType)
            Preconditions.checkNotNull(image, "Input image can not be null")
            val width: Int
            val height: Int
            // Dimensions come from image.c when it is present, otherwise from the bitmap that
            // image.c() returns.
            if (image.c != null) {
                // Rotation values 1 and 3 swap width and height.
                val rotated = image.c.c == 1 || image.c.c == 3
                width = if (rotated) image.c.b else image.c.a
                height = if (rotated) image.c.a else image.c.b
            } else {
                width = image.c().width
                height = image.c().height
            }
            // The cloud request gets the image scaled down to fit within 1024x768.
            var scale = Math.min(1024f / width, 768f / height)
            val bytes: ByteArray?
            if (scale < 1.0f) {
                val bitmap = image.c()
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                bytes = t1_2.a(Bitmap.createBitmap(bitmap, 0, 0, image.a.width, image.a.height, matrix, true))
            } else {
                bytes = image.b(true)
                // Resetting the scale means the value paired with the bytes never exceeds 1; for
                // example, 1.6 becomes 1.0.
                scale = 1.0f
            }
            // Pairs the bytes with the scale that produced them; null bytes lead to a failed task
            // below.
            val pair = Pair.create(bytes, scale)
            task = if (pair.first == null) {
                // Returns an already failed task with code 3 instead of throwing, so the caller
                // still receives a Task.
                Tasks.forException(FirebaseMLException("Can not convert the image format", 3))
            } else {
                val features = Collections.singletonList(cloud.b)
                // Sends the bytes, the scale, the one-element feature list and cloud.d through
                // cloud.c.
                cloud.c.a(cloud.a, o1_2(pair.first, pair.second, features, cloud.d))
            }
        }
        return task
    }

    override fun onSuccess(
            results: ad.b_2,
            frameMetadata: FrameMetadata,
            graphicOverlay: GraphicOverlay) {
        graphicOverlay.clear()
        // Blocks are read through an unmodifiable view of results.a.
        for (block in Collections.unmodifiableList(results.a)) {
            // The child lists of each block and each line are read while that object's lock is
            // held.
            val lines = synchronized(block) { block.e }
            for (line in lines) {
                val elements = synchronized(line) { line.e }
                for (element in elements) {
                    // Element text from a() is the duplicate check; only names are added here,
                    // with no result objects alongside them.
                    if (!activity.labelNames.contains(element.a())) {
                        // The size is checked before adding, so a tenth word is the last one; once
                        // 10 are stored, later frames add nothing.
                        if (activity.labelNames.size <= 9) {
                            activity.labelNames.add(element.a())
                        }
                    }
                }
            }
        }
        // The count shows the size of labelNames, which is at most 10.
        activity.countView.text = activity.getString(R.string.x_results_found, activity.labelNames.size)
        activity.adapter.notifyDataSetChanged()
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "Text detection failed.$e")
    }

    companion object {

        private const val TAG = "TextRecognitionProcessr"
    }
}
