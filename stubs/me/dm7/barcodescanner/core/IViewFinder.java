// Stand-in for me.dm7.barcodescanner:core (not served by the Maven registry): the view finder drawn over the camera preview.
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

public interface IViewFinder {
    Rect getFramingRect();
}
