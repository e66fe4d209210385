package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.io.IOException

/**
 * The camera is passed in rather than built here, so this view has no inflatable constructor; the
 * lint check is silenced for that.
 */
@SuppressLint("ViewConstructor")
class CameraPreview(context: Context, camera: Camera) : SurfaceView(context), SurfaceHolder.Callback {

    lateinit var mHolder: SurfaceHolder
    lateinit var mCamera: Camera

    init {
        mCamera = camera
        // Rotates preview output by 90 degrees so a portrait screen shows it upright.
        camera.setDisplayOrientation(90)
        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = holder
        mHolder.addCallback(this)
        // Push buffers let the camera feed frames straight into the surface.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    /**
     * Preview cannot start until a surface exists, so the camera is bound here, not in init.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            mCamera.setPreviewDisplay(holder)
            mCamera.startPreview()
        } catch (e: IOException) {
            e.printStackTrace()
            e.message
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        // Nothing to restart when no surface exists yet.
        if (mHolder.surface == null) {
            // preview surface does not exist
            return
        }

        // stop preview before making changes
        try {
            // Stopping when no preview is running may throw, which is harmless here.
            mCamera.stopPreview()
        } catch (e: Exception) {
            // ignored
        }

        // restart the preview on the current holder
        try {
            // Rebinding and restarting after a resize keeps the preview drawing on the current
            // surface.
            mCamera.setPreviewDisplay(mHolder)
             mCamera.startPreview()
        } catch (e: Exception) {
            e.message

        }

    }
}
