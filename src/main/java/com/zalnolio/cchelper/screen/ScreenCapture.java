package com.zalnolio.cchelper.screen;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.display.ScreenUtil;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCapture {
	private static ScreenCapture instance;
	private static String TAG = "graphic";
	private MediaProjection mediaProjection = null;
	private Display display;
	private ImageReader imageReader;
	int captureWidth;
	int captureHeight;
	int densityDpi;
	private FrameCallback frameCallback;
	private int rotation;

	Context mContext;

	private MediaCodec mediaCodec = null;
	MediaCodec.BufferInfo bufferInfo;
	VirtualDisplay virtualDisplay = null;
	Surface inputSurface = null;
	ByteBuffer[] outputBuffers = null;

	int encodeWidth;
	int encodeHeight;

	private boolean stopped = false;

	private RotationListener orientationListener = null;
	private int degree = -1;
	private boolean encoding = false;
	private boolean active = false;
	private boolean ready = false;

	private Handler mHandler;
	private float scale = 1.0f;
	private MediaProjectionManager projectionManager = null;

	public static ScreenCapture getInstance() {
		synchronized (ScreenCapture.class) {
			if (null == instance) {
				instance = new ScreenCapture();
			}
			return instance;
		}
	}

	private ScreenCapture() {

	}

	/**
	 * Call before startCapture or startEncoder; both return false while mContext is null.
	 */
	public void init(Context context) {
		this.mContext = context;
		this.active = false;
		this.ready = false;
		display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		rotation = display.getRotation();
		degree = rotation;
		Logger.dt(TAG, " h264 init rotation " + rotation);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (context == null) {
				return;
			}
			Thread mHandlerThread = new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					// The Handler is built inside run because a Handler binds to the Looper of the
					// thread that creates it.
					mHandler = new Handler();
					Looper.loop();
				}
			};
			mHandlerThread.start();
			projectionManager = (MediaProjectionManager) context
					.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		}
	}

	/**
	 * Returns false without a context or projection. The scale divides the screen size for the
	 * ImageReader path only.
	 */
	public boolean startCapture(float scale) {
		if (mContext == null || mediaProjection == null) {
			Logger.dt(TAG, "initImageReader error");

			return false;
		}
		this.scale = scale;
		this.encoding = false;
		display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		Point size = new Point();
		size = ScreenUtil.getScreenSize(mContext);
		rotation = display.getRotation();
		degree = rotation;
		captureWidth = size.x;
		captureHeight = size.y;

		densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;

		Logger.dt(
				TAG,
				"initImageReader w =" + captureWidth + "/ height="
						+ captureHeight + "/densityDpi = " + densityDpi
						+ "/degree =" + degree);
		createImageReader();
		orientationListener = new RotationListener(mContext);
		if (orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		}
		mediaProjection.registerCallback(new ProjectionStopCallback(), mHandler);

		return true;
	}

	private void createImageReader() {
		Point size = new Point();
		size = ScreenUtil.getScreenSize(mContext);
		captureWidth = size.x;
		captureHeight = size.y;
		// For example, 1080x1920 at scale 2 gives Math.round(540.0) by Math.round(960.0), a
		// 540x960 reader; a scale below 1 enlarges it.
		captureWidth = Math.round(captureWidth / scale);
		captureHeight = Math.round(captureHeight / scale);
		Logger.dt(TAG, "createVirtualDisplay: " + captureWidth + "/height ="
				+ captureHeight);
		// With maxImages 2, acquireLatestImage can skip a stale frame while another is still held.
		imageReader = ImageReader.newInstance(captureWidth, captureHeight,
				PixelFormat.RGBA_8888, 2);

		// AUTO_MIRROR makes the virtual display show the content of the default display.
		virtualDisplay = mediaProjection.createVirtualDisplay("dongxt",
				captureWidth, captureHeight, densityDpi,
				DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
				imageReader.getSurface(), null, mHandler);

		imageReader.setOnImageAvailableListener(new FrameGrabber(), mHandler);
	}

	public boolean startEncoder() {
		if (null == mediaProjection) {
			Logger.dt(TAG, "initMediaCodec error");
			return false;
		}
		if (mContext == null) {
			return false;
		}
		// Shares the monitor with RotationListener and stop, so dimensions and codec state change
		// together.
		synchronized (this) {
			encoding = true;
			display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

			Point size = new Point();
			size = ScreenUtil.getScreenSize(mContext);
			encodeWidth = size.x;
			encodeHeight = size.y;

			int densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
			Logger.dt(TAG, "initMediaCodec VirtualDisplay " + encodeWidth
					+ ",h " + encodeHeight + ",densityDpi= " + densityDpi);

			stopped = false;

			if (orientationListener == null) {
				orientationListener = new RotationListener(mContext);
			}
			if (orientationListener.canDetectOrientation()) {
				orientationListener.enable();
			}
			try {
				mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
				MediaCodecInfo.CodecCapabilities capabilities = mediaCodec
						.getCodecInfo().getCapabilitiesForType(
								MediaFormat.MIMETYPE_VIDEO_AVC);
				String s = capabilities.getVideoCapabilities().toString();
				Logger.dt(TAG, "initMediaCodec capabilities---" + s);

				Range bitrateRange = capabilities.getVideoCapabilities()
						.getBitrateRange();
				Logger.dt(TAG, "initMediaCodec bitrate----" + bitrateRange);

				Range framerates = capabilities.getVideoCapabilities()
						.getSupportedFrameRates();
				Logger.dt(TAG, "initMediaCodec framerates----" + framerates);

				Range heights = capabilities.getVideoCapabilities()
						.getSupportedHeights();
				Logger.dt(TAG, "initMediaCodec heights----" + heights);

				Range widthes = capabilities.getVideoCapabilities()
						.getSupportedWidths();
				Logger.dt(TAG, "initMediaCodec widths----" + widthes);

				int maxWidth = (Integer) widthes.getUpper();
				int maxHeight = (Integer) heights.getUpper();

				Logger.dt(TAG, "initMediaCodec VirtualDisplay @@@ " + maxWidth
						+ ",h " + maxHeight + ",densityDpi= " + densityDpi);

				// Clamp each dimension to the codec's upper limit: 1440 stays 1440 against a 1920
				// limit, while 2560 becomes 1920.
				if (maxWidth > encodeWidth) {
					maxWidth = encodeWidth;
				}
				if (maxWidth < encodeWidth) {
					encodeWidth = maxWidth;
				}

				if (maxHeight > encodeHeight) {
					maxHeight = encodeHeight;
				}
				if (maxHeight < encodeHeight) {
					encodeHeight = maxHeight;
				}

				MediaFormat format = MediaFormat.createVideoFormat(
						MediaFormat.MIMETYPE_VIDEO_AVC, encodeWidth,
						encodeHeight);

				format.setInteger(MediaFormat.KEY_BIT_RATE, EncoderConfig.bitrate);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
					format.setInteger(MediaFormat.KEY_BITRATE_MODE,
							MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
				}

				// Surface input requires this color format; frames arrive through inputSurface,
				// not input buffers.
				format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
						MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
				format.setInteger(MediaFormat.KEY_FRAME_RATE,
						EncoderConfig.frameRate);
				format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,
						EncoderConfig.iFrameInterval);
				mediaCodec.configure(format, null, null,
						MediaCodec.CONFIGURE_FLAG_ENCODE);

				// The input surface can only be created after configure and before start.
				inputSurface = mediaCodec.createInputSurface();

				virtualDisplay = mediaProjection.createVirtualDisplay(
						"cchelper", encodeWidth, encodeHeight, densityDpi,
						DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
						inputSurface, null, null);
				mediaCodec.start();
				bufferInfo = new MediaCodec.BufferInfo();
				outputBuffers = mediaCodec.getOutputBuffers();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.dt(TAG, "initMediaCodec error" + e.getMessage());
				return false;
			}
		}
		return true;
	}

	public void setFrameCallback(FrameCallback callback) {
		if (this.frameCallback != callback) {
			this.frameCallback = callback;
		}
	}

	/**
	 * Tears down the encoder path and rotation listener but keeps the projection and context, so
	 * startEncoder can run again.
	 */
	public void stop() {
		Logger.dt(TAG, "h264 stop " + stopped);
		synchronized (this) {
			active = false;
			ready = false;
			stopped = true;
			if (null != virtualDisplay) {
				virtualDisplay.release();
				virtualDisplay = null;
			}
			if (null != inputSurface) {
				inputSurface.release();
			}
			if (null != mediaCodec) {
				mediaCodec.stop();
				mediaCodec.release();
				mediaCodec = null;
			}
			if (null != orientationListener) {
				orientationListener.disable();
				orientationListener = null;
			}
		}
	}

	/**
	 * Like stop, then ends the projection and drops the context; init is needed again before any
	 * start.
	 */
	public void release() {
		Logger.dt(TAG, "h264 release " + stopped);
		try {
			synchronized (this) {
				active = false;
				ready = false;
				stopped = true;
				if (null != virtualDisplay) {
					virtualDisplay.release();
					virtualDisplay = null;
				}
				if (null != inputSurface) {
					inputSurface.release();
				}
				if (null != mediaCodec) {
					mediaCodec.stop();
					mediaCodec.release();
					mediaCodec = null;
				}
				if (null != orientationListener) {
					orientationListener.disable();
					orientationListener = null;
				}
				// The projection is stopped on the looper thread, where ProjectionStopCallback is
				// delivered.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mediaProjection != null) {
							mediaProjection.stop();
						}
					}
				});
				mContext = null;
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Called when the projection ends, whether through release or from outside this class; cleanup
	 * is posted to the looper thread.
	 */
	private class ProjectionStopCallback extends MediaProjection.Callback {
		@Override
		public void onStop() {
			Logger.dt(TAG, "stopping projection.");
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (virtualDisplay != null)
						virtualDisplay.release();
					if (imageReader != null)
						imageReader.setOnImageAvailableListener(null, null);

					if (orientationListener != null) {
						orientationListener.disable();
					}
					mediaProjection.unregisterCallback(ProjectionStopCallback.this);
				}
			});
		}
	}

	/**
	 * degree is 0, 90, 180 or 270, or -1 for an unknown rotation. Until the first rotation change
	 * it holds the raw Surface.ROTATION_* index instead.
	 */
	public interface FrameCallback {
		void onFrame(Bitmap bitmap, int degree);
	}

	private class FrameGrabber implements ImageReader.OnImageAvailableListener {
		@Override
		public void onImageAvailable(ImageReader reader) {
			Image image = null;
			try {
				// Returns only the newest image, dropping older ones; null when none is ready.
				image = imageReader.acquireLatestImage();
				if (image != null) {
					long startTime = System.currentTimeMillis();
					Image.Plane[] planes = image.getPlanes();
					Image.Plane plane = planes[0];
					ByteBuffer buffer = plane.getBuffer();
					int pixelStride = planes[0].getPixelStride();
					int rowStride = planes[0].getRowStride();
					// Rows may be padded past the image width. With width 540, pixelStride 4 and
					// rowStride 2176, rowPadding is 16, so the bitmap is 544 wide.
					int rowPadding = rowStride - pixelStride * captureWidth;

					// create bitmap
					Bitmap bitmap = Bitmap.createBitmap(captureWidth
							+ rowPadding / pixelStride, captureHeight,
							Bitmap.Config.ARGB_8888);
					// The bitmap includes the padding columns so the copy matches the buffer row
					// by row; callers see that wider width.
					bitmap.copyPixelsFromBuffer(buffer);

					Logger.dt(TAG, "bitmap  w --------" + bitmap.getWidth()
							+ "/ h =" + bitmap.getHeight());
					if (frameCallback != null) {
						// The bitmap is not recycled here, so it passes to the callback.
						frameCallback.onFrame(bitmap, degree);
					}
					long endTime = System.currentTimeMillis();
					Logger.dt(TAG, "captured image time : "
							+ (endTime - startTime));
				}
			} catch (Exception e) {
				stop();
				e.printStackTrace();
				Logger.d("captured excption = " + e.getMessage());
			} finally {
				// Closed on every path; with maxImages 2, images left open would exhaust the
				// reader.
				if (image != null) {
					image.close();
				}
			}
		}
	}

	/**
	 * Sensor events arrive for small tilts as well. Work is done only when the display rotation
	 * actually changes.
	 */
	private class RotationListener extends OrientationEventListener {

		public RotationListener(Context context) {
			super(context, SensorManager.SENSOR_DELAY_UI);
		}

		@Override
		public void onOrientationChanged(int orientation) {
			synchronized (ScreenCapture.this) {
				final int rotation = display.getRotation();
				if (rotation != ScreenCapture.this.rotation) {
					Logger.dt(TAG, "onOrientationChanged " + orientation
							+ "/ mRotation" + ScreenCapture.this.rotation
							+ "/ rotation=" + rotation);
					ScreenCapture.this.rotation = rotation;
					{
						try {
							switch (ScreenCapture.this.rotation) {
							case Surface.ROTATION_0:
								degree = 0;
								break;
							case Surface.ROTATION_90:
								degree = 90;
								break;

							case Surface.ROTATION_180:
								degree = 180;
								break;

							case Surface.ROTATION_270:
								degree = 270;
								break;
							default:
								degree = -1;
								break;
							}
							// While encoding, the codec is stopped and rebuilt by startEncoder,
							// which reads the screen size again and re-enables this listener.
							if (encoding) {
								if (stopped || mediaCodec == null) {
									Logger.dt(TAG,
											"---------onConfigurationChanged return");
									return;
								}
								synchronized (ScreenCapture.this) {
									stopped = true;
									if (mediaCodec != null) {
										mediaCodec.stop();
									}
									if (null != orientationListener) {
										orientationListener.disable();
									}
									int temp = encodeWidth;
									encodeWidth = encodeHeight;
									encodeHeight = temp;
									Logger.dt(TAG,
											"---------onConfigurationChanged "
													+ encodeWidth
													+ "/ scaledHeight="
													+ encodeHeight);
									startEncoder();
									stopped = false;
								}
							} else {
								// In capture mode, the old reader's listener is cleared first so
								// it stops delivering frames, then a reader and virtual display
								// are built at the rotated size.
								if (virtualDisplay != null)
									virtualDisplay.release();
								if (imageReader != null)
									imageReader.setOnImageAvailableListener(
											null, null);
								createImageReader();
							}
							Logger.dt(TAG, "onOrientationChanged======= "
									+ orientation + ", degree=" + degree);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

	}
}
