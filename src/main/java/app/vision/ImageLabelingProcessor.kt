/*
 * Runs image labeling on camera frames and adds distinct label names to the search activity's
 * result list. The init block checks the fixed 0.75 threshold. It then takes a labeler from a
 * static map under a class lock, so processors built with the same persistence key and options
 * reuse one instance. The task from detectInImage delivers labels to onSuccess, which changes the
 * activity's labelNames, labels, count text and adapter. stop closes the labeler and logs any
 * IOException instead of rethrowing it.
 */
package app.vision

import android.util.Log
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_ml.e2_2
import com.google.android.gms.tasks.Task
import com.lanlalia.mlkit.activities.CameraSearchActivity
import com.lanlalia.mlkit.customviews.GraphicOverlay
import com.twobegypt.android.R
import j7.g1_2
import java.io.IOException

/** A processor to run Image Labeling.  */
class ImageLabelingProcessor(val activity: CameraSearchActivity) : VisionProcessorBase<List<zc.b_2>>() {
    /**
     * Set once in init, and possibly the same object another processor already holds.
     */
    val labeler: zc.c_2

    init {
        // Must lie in [0, 1] or checkArgument throws; 0.75 passes.
        val confidenceThreshold = .75f
        Preconditions.checkArgument(
                confidenceThreshold.compareTo(0.0f) >= 0 && confidenceThreshold.compareTo(1.0f) <= 0,
                "Confidence Threshold should be in range [0.0f, 1.0f].")
        val labelOptions = zc.d_2(confidenceThreshold, null)
        val mlKitContext = sc.a_2.a().a
        // One labeler is shared per persistence key and options.
        labeler = synchronized(zc.c_2::class.java) {
            Preconditions.checkNotNull(mlKitContext, "MlKitContext must not be null")
            Preconditions.checkNotNull(mlKitContext.a(), "Persistence key must not be null")
            val key = g1_2(mlKitContext.a(), labelOptions)
            // This static map is read and written here only while the class lock is held.
            val instances = zc.c_2.c
            var instance = instances[key]
            if (instance == null) {
                instance = zc.c_2(e2_2(mlKitContext, labelOptions))
                instances[key] = instance
            }
            instance
        }
    }

    override fun detectInImage(image: xc.a_2): Task<List<zc.b_2>> {
        // Throws IllegalStateException when labeler.a is null.
        Preconditions.checkState(labeler.a != null,
                "One of on-device, cloud, or on-device AutoML image labeler should be set.")
        return labeler.a.a(image, true, false)
    }

    override fun onSuccess(
            labels: List<zc.b_2>,
            frameMetadata: FrameMetadata,
            graphicOverlay: GraphicOverlay) {
        // Clears earlier drawings; results go to the activity's list, not the overlay.
        graphicOverlay.clear()


        for (i in labels.indices) {
            val label = labels[i]
            if (!activity.labelNames.contains(label.b)) {
                // The check runs before adding, so the list stops at 10 names: with 9 stored one
                // more is added, with 10 none is.
                if (activity.labelNames.size <= 9) {
                    // Names and label objects are added together, so both lists grow in step.
                    activity.labelNames.add(label.b)
                    activity.labels.add(label)
                }
            }
        }
        activity.countView.text = activity.getString(R.string.x_results_found, activity.labelNames.size)
        activity.adapter.notifyDataSetChanged()
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "Label detection failed.$e")
    }

    override fun stop() {
        try {
            labeler.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close Text Detector: $e")
        }
    }

    companion object {

        private const val TAG = "ImageLabelingProcessor"
    }
}
