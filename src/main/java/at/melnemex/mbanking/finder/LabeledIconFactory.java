/*
 * Produces map marker icons that show a text label over a base drawable. The constructor decodes
 * the drawable once and prepares a text paint and a translucent white fill paint.
 * createLabeledIcon draws on a mutable ARGB_8888 copy and wraps it as a BitmapDescriptor, so the
 * shared base bitmap is never altered.
 */
package at.melnemex.mbanking.finder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class LabeledIconFactory {
    public final Paint circlePaint;
    public final Paint textPaint;
    public final Bitmap bitmap;
    public final float radius;

    public LabeledIconFactory(Resources resources, int i) {
        Paint paint = new Paint();
        paint.setColor(-16777216);
        paint.setTextSize(16.0f);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.argb(192, 255, 255, 255));
        this.circlePaint = paint2;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, i);
        this.bitmap = bitmap;
        // Half the bitmap width, so the disc spans the icon's full width; integer division drops
        // the half pixel, so width 45 gives 22.
        this.radius = bitmap.getWidth() / 2;
    }

    public final BitmapDescriptor createLabeledIcon(String str) {
        Bitmap bitmapCopy = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapCopy);
        // Translucent white disc behind the centred label
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, this.radius, this.circlePaint);
        // The paint's CENTER alignment centres the text horizontally on x; y is the text baseline,
        // placed a little below the vertical middle.
        canvas.drawText(str, canvas.getWidth() / 2, (canvas.getHeight() / 2) + 6.4f, this.textPaint);
        return BitmapDescriptorFactory.fromBitmap(bitmapCopy);
    }
}
