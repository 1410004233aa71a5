// Stand-in for me.dm7.barcodescanner:zxing (not served by the Maven registry). The real view shows the camera
// preview and decodes frames with zxing, then calls ResultHandler.handleResult; this stand-in has no camera
// device: it only shows the view finder (a result is delivered by calling the handler, e.g. the activity).
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private IViewFinder viewFinderView;
    private int borderColor;
    private boolean borderColorSet;

    public ZXingScannerView(Context context) {
        super(context);
    }

    /** Subclasses supply their own view finder. */
    protected IViewFinder createViewFinderView(Context context) {
        return new ViewFinderView(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        this.borderColorSet = true;
        if (viewFinderView instanceof ViewFinderView) {
            ((ViewFinderView) viewFinderView).setBorderColor(borderColor);
        }
    }

    /** Opens the camera with this id (-1 = default); here: shows the view finder. */
    public void startCamera(int cameraId) {
        if (viewFinderView == null) {
            viewFinderView = createViewFinderView(getContext());
            if (borderColorSet && viewFinderView instanceof ViewFinderView) {
                ((ViewFinderView) viewFinderView).setBorderColor(borderColor);
            }
            if (viewFinderView instanceof android.view.View) {
                addView((android.view.View) viewFinderView);
            }
        }
    }

    public void stopCamera() {
    }
}
