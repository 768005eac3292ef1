// Stand-in for Glide's TransformationUtils.DrawRoundedCornerFn (private in the served Glide 4.12.0) as
// the first commit holds it renamed: draws a rounded rectangle.
package R0;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface B_2 {
    void j(Canvas canvas, Paint paint, RectF rectF);
}
