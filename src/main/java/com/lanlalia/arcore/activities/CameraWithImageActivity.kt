/*
 * Shows a live camera preview with a product image, loaded from the URL in the "productImage"
 * extra, laid over it; the user can drag the image with one finger and scale or rotate it with
 * two. The camera is opened in onCreate only when storage and camera permissions are both granted;
 * otherwise they are requested on API 23 and up. It is released in onPause and reopened through
 * startCamera on resume, which swaps in a fresh CameraPreview. The touch handler keeps two
 * matrices: each gesture start copies the live matrix into savedMatrix, each move rebuilds from
 * that snapshot, and the result is written to the ImageView after every event.
 */
package com.lanlalia.arcore.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.PointF
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.camera.CameraPreview
import app.databinding.FrameImageBinding
import app.helpers.ImageLoadHelper
import androidx.databinding.DataBindingUtil
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import androidx.core.content.ContextCompat
import kotlin.math.atan2
import kotlin.math.sqrt

class CameraWithImageActivity : BaseActivity(), View.OnTouchListener {
    var mBinding: FrameImageBinding? = null

    /**
     * Gesture modes; 0 means no gesture is in progress.
     */
    val modeDrag = 1
    val modeZoom = 2

    /**
     * matrix is the transform shown on the image; savedMatrix is its snapshot at gesture start, so
     * moves replace rather than compound the previous step.
     */
    val matrix = Matrix()
    val savedMatrix = Matrix()

    var mode = 0
    val startPoint = PointF()
    val midPoint = PointF()
    /**
     * Finger spacing when the second pointer went down; a move to 150 px from 100 px gives scale
     * 1.5.
     */
    var oldDistance = 1f
    var startAngle = 0f

    var camera: Camera? = null
    /**
     * Non-null only between a second pointer going down and any pointer lifting; it gates
     * rotation.
     */
    var lastTouchCoords: FloatArray? = null
    private var cameraPreview: CameraPreview? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_with_image)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_with_image)

        // A missing or blank image link shows a toast and closes the screen.
        if (intent.hasExtra("productImage") &&
            !intent.getStringExtra("productImage")!!.isBlank()
        ) {


            try {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Camera.open can return null or throw; either way camera stays null and no
                    // preview is added here.
                    camera = Camera.open()
                } else {

                    // Below API 23 permissions are granted at install, so only the branch above
                    // applies there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ), 123
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // When the camera could not open yet, startCamera on a later resume sets up the image,
            // listener and preview instead.
            if (camera != null) {
                mBinding!!.container.addView(
                    CameraPreview(this, camera!!).also { cameraPreview = it }
                )
                ImageLoadHelper.loadImage(
                    mBinding!!.imageView,
                    intent.getStringExtra("productImage"), null
                )
                mBinding!!.imageView.setOnTouchListener(this)
            }

        } else {
            val message: CharSequence = getString(R.string.invalid_image_link)
            if (message.length > 0) {
                mToast?.cancel()
                mToast = Toast.makeText(this, message, Toast.LENGTH_LONG)
                mToast!!.show()
            }
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is released on pause and reopened in onResume.
        if (camera != null) {
            camera!!.release()
            camera = null
        }
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    /**
     * Returns early if the camera is already open (as right after onCreate) or a permission is
     * missing.
     */
    private fun startCamera() {
        if (camera != null) return
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        try {
            camera = Camera.open()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (camera == null) return
        // An existing preview means this is a reopen after pause: the stale view is replaced, and
        // the image and listener are already set. Otherwise this is the first successful open.
        if (cameraPreview != null) {
            mBinding!!.container.removeView(cameraPreview)
        } else {
            ImageLoadHelper.loadImage(
                mBinding!!.imageView,
                intent.getStringExtra("productImage"), null
            )
            mBinding!!.imageView.setOnTouchListener(this)
        }
        cameraPreview = CameraPreview(this, camera!!)
        mBinding!!.container.addView(cameraPreview)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val view = v as ImageView
        // Masking with 255 drops the pointer-index bits so POINTER_DOWN/UP match for any finger.
        when (event.action and 255) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(matrix)
                startPoint[event.x] = event.y
                mode = modeDrag
                lastTouchCoords = null
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any finger ends the gesture; the remaining finger does nothing until a
                // new ACTION_DOWN.
                mode = 0
                lastTouchCoords = null
            }
            MotionEvent.ACTION_MOVE -> if (mode == modeDrag) {
                // Dragging applies only while exactly one finger is down, measured from the
                // ACTION_DOWN point.
                if (event.pointerCount == 1) {
                    matrix.set(savedMatrix)
                    val dx = event.x - startPoint.x
                    val dy = event.y - startPoint.y
                    matrix.postTranslate(dx, dy)
                }
            } else if (mode == modeZoom) {
                val newDistance = calculateSpacing(event)
                // Spacing of 10 px or less is ignored, avoiding huge scales from nearly touching
                // fingers.
                if (newDistance > 10f) {
                    matrix.set(savedMatrix)
                    val scale = newDistance / oldDistance
                    // Scaling is about the midpoint fixed at the second finger's down event, not
                    // the current one.
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y)
                }
                if (lastTouchCoords != null && event.pointerCount == 2) {
                    // Rotation is the angle change since the second finger went down, e.g. 30°
                    // then 45° gives 15°, applied about the fingers' current midpoint.
                    val angle: Float = calculateAngle(event) - startAngle
                    val values = FloatArray(9)
                    matrix.getValues(values)
                    val trans_x = values[2]
                    val trans_y = values[5]
                    val scale_x = values[0]
                    val x1 = event.getX(0) - trans_x
                    val x2 = event.getX(1) - trans_x * scale_x
                    val y1 = event.getY(0) - trans_y
                    val y2 = event.getY(1) - trans_y * values[0]
                    val pivotX = (event.getX(0) + event.getX(1)) / 2
                    val pivotY = (event.getY(0) + event.getY(1)) / 2
                    matrix.postRotate(angle, pivotX, pivotY)
                }
            }
            // Zoom mode starts only if the fingers are over 10 px apart; closer, mode stays drag,
            // and drag ignores two-pointer moves.
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDistance = calculateSpacing(event)
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix)
                    midPoint[(event.getX(0) + event.getX(1)) / 2] =
                        (event.getY(0) + event.getY(1)) / 2
                    mode = modeZoom
                }
                lastTouchCoords = floatArrayOf(
                    event.getX(0), event.getX(1),
                    event.getY(0), event.getY(1)
                )
                startAngle = calculateAngle(event)
            }
        }
        view.imageMatrix = matrix
        // Consuming every event keeps later MOVE and UP events coming to this listener.
        return true
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, in degrees within -180..180; dx = dy = 10
     * gives 45.
     */
    fun calculateAngle(event: MotionEvent): Float {
        return Math.toDegrees(
            atan2(
                (event.getY(0) - event.getY(1)).toDouble(),
                (event.getX(0) - event.getX(1)).toDouble()
            )
        ).toFloat()
    }

    /**
     * Straight-line distance between the first two pointers; offsets of 30 and 40 give 50.
     */
    fun calculateSpacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }

    fun onClickTakePicture(view: View) {
    }
}
