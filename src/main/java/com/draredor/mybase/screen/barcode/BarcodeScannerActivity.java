/*
 * Hosts a ZXing camera preview and returns the first decoded barcode to the caller as a result
 * intent. onCreate builds the scanner view and adds it to the content frame. onResume registers
 * this activity as the result handler and opens a camera, and onPause releases it. handleResult
 * puts the text under "barcode" and finishes. The nested view finder draws a square frame and
 * keeps a description label positioned below it.
 */
package com.draredor.mybase.screen.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.barcode.ui.BarcodeScannerContextFactory;
import app.base.activity.BaseActivity;
import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarTransparent;

import com.google.zxing.Result;
import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.CustomActionBar;

import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class BarcodeScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

	/**
	 * Created in onCreate and shared by the lifecycle methods; onPause and onResume check it for
	 * null before use.
	 */
	public ZXingScannerView scannerView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_barcode_scanner;
	}

	public String getActionBarTitle() {
		return getString(R.string.scan_barcode);
	}

	public void onBack() {
		finish();
	}

	public void onAction(int action) {}

	@Override
	public void initViews() {
		CustomActionBar actionbar = ((CustomActionBar) findViewById(R.id.actionbar));
		actionbar.setUp(this, new ActionBarTransparent(actionBarHandler));
	}

	/** The action bar's handler (Activity.getTitle() is final, so the activity cannot be the handler itself). */
	private final ActionBarActionHandler actionBarHandler = new ActionBarActionHandler() {
		@Override
		public void onBack() {
			BarcodeScannerActivity.this.onBack();
		}

		@Override
		public String getTitle() {
			return getActionBarTitle();
		}

		@Override
		public void onAction(int action) {
			BarcodeScannerActivity.this.onAction(action);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ViewGroup contentFrame = ((ViewGroup) findViewById(R.id.content_frame));
		// The same activity serves as both constructor arguments, so decoded results and context
		// come from here.
		scannerView = new BarcodeScannerContextFactory(this, this);
		scannerView.setBorderColor(ContextCompat.getColor(this, R.color.colorPrimary));
		contentFrame.addView(scannerView);
	}

	@Override
	public void onPause() {
		super.onPause();

		if (scannerView != null) {
			scannerView.stopCamera();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (scannerView != null) {
			scannerView.setResultHandler(this);
		}

		if (scannerView != null) {
			// Prefer the first back-facing camera, otherwise fall back to the last one
			int cameraId = -1;
			final int numberOfCameras = Camera.getNumberOfCameras();
			final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			// cameraId ends as the index of the first back-facing camera, else the last index
			// tried. With cameras front, back, front the loop stops at 1. With two front cameras
			// it ends at 1. With no cameras at all, -1 reaches startCamera.
			for (int i = 0; i < numberOfCameras; i++) {
				cameraId = i;
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					break;
				}
			}
			scannerView.startCamera(cameraId);
		}
	}

	@Override
	public void handleResult(Result rawResult) {
		final Intent result = new Intent();
		// A null result or null text both become an empty string, so the caller always gets a
		// non-null "barcode" extra together with RESULT_OK.
		final String barcode = rawResult != null ? rawResult.getText() : null;
		result.putExtra("barcode", barcode != null ? barcode : "");
		setResult(Activity.RESULT_OK, result);
		finish();
	}

	/**
	 * Square view finder that, on every draw, moves the activity's description text view 50 pixels
	 * below the bottom of the framing rectangle. The view is looked up on each draw and skipped
	 * when the layout has none.
	 */
	public static final class FramingScannerView extends ViewFinderView {

		private final BarcodeScannerActivity activity;

		public FramingScannerView(final BarcodeScannerActivity activity, Context context) {
			super(context);

			this.activity = activity;
			setSquareViewFinder(true);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			final TextView barcodeDescription = activity.findViewById(R.id.tvBarcodeDescription);
			if (barcodeDescription != null) {
				barcodeDescription.setY(getFramingRect().bottom + 50);
			}
		}
	}
}
