/*
 * Draws a collapsible bottom navigation for Android: a bar with three base buttons and, above it,
 * a slide panel holding a per-category "barrel" of buttons placed on a large circle that the user
 * can spin. onTouchEvent sends touches to a GestureDetectorCompat (onDown, onSingleTapUp) and
 * turns drags over the slide into rotation and a fling velocity. onDraw then advances the slide
 * animation and integrates, damps, springs and clamps that rotation. A RefreshThread polls the
 * shared angularVelocity and animating fields and posts redraws while either shows motion. Bitmaps
 * load asynchronously on size change; the view reports zero height and skips drawing until they
 * arrive and fix the slide height, bar height and radii.
 */
package at.rise.uielements.revolver;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import androidx.core.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;

import at.melnemex.mbanking.R;

import geometry.Point2;
import geometry.TouchSample;
import geometry.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own gesture listener, so the detector created in the field initializer calls back
 * into onDown and onSingleTapUp, while drags and flings are computed by hand in onTouchEvent.
 */
public class RevolverView extends SuperNavigation
        implements GestureDetector.OnGestureListener {

    public static final String TAG = "RevolverView";

    /**
     * Holds the bitmaps loaded for one view width; onSizeChanged compares width with the new width
     * to decide whether to load again.
     */
    public static final class RevolverBitmaps {

        public RevolverBitmaps(final int width) {
            this.width = width;
        }

        /**
         * Width the bitmaps were loaded for, fixed at construction.
         */
        public final int width;
        /**
         * collapsedBar or expandedBar is drawn at the bottom depending on the expanded flag; the
         * heights of expandedBar and slideBackground become bottomBarHeight and slideHeight.
         */
        public Bitmap collapsedBar, expandedBar, slideBackground;
    }

    /**
     * Picked by setRenderMode and used to switch hit testing, barrel radius, entry spacing and
     * label layout.
     */
    public static enum RenderMode {
        SPLASH,

        PORTRAIT,

		LANDSCAPE;
    }

    /**
     * Pairs a button with a fixed angle; the entry whose angle + rotation is closest to zero
     * counts as the selected one and its label is drawn.
     */
    private final class BarrelEntry {

        /**
         * The angle is fixed when showSectionWithButton adds the entry and is never changed here.
         */
        public BarrelEntry(BarrelButton button, double angle) {
            this.button = button;
            this.angle = angle;
        }

        /** the button connected to this barrel entry */
        final BarrelButton button;

        /** notes the full angle of the position */
        double angle;
    }

    /**
     * Stores the selected barrel button id per category, not its list position; getSelectedIndex
     * converts an id to a position.
     */
    private final HashMap<Category, Integer> selectedIndices = new HashMap<Category, Integer>();

    /**
     * Used for short ticks when the barrel bounces or passes an entry.
     */
    private final Vibrator vibrator;
    /**
     * Static, so setNavigationEnabled on any RevolverView turns vibration on or off for every
     * instance.
     */
    private static boolean vibrationEnabled;

    /** notes the currently active category */
    private Category currentCategory = Category.BANKING;

    /** notes the currently drawn rotation of the revolver in radians */
    private double rotation = 0.0;
    /** notes the rotation from the previous frame */
    private double previousRotation;
    /** notes current rotational velocity */
    private double angularVelocity = 0.0;

    /**
     * Zero means no frame has been drawn yet; onDraw then assumes a 10 ms step.
     */
    private long lastFrameTime;
    /**
     * barrelTextPaint draws the selected entry's label; enabledTextPaint and disabledTextPaint
     * draw base button labels.
     */
    private Paint bitmapPaint, barrelTextPaint, enabledTextPaint, disabledTextPaint;

    /**
     * Horizontal centres of the three base buttons as fractions of the view width, indexed by base
     * number; for a 900 px view they are 180, 450 and 720.
     */
    private static final double[] BUTTON_POSITIONS = { 0.2, 0.5, 0.8 };
    /**
     * Read at indexes 0, 1 and 2 in onDraw, so it needs at least three entries before the first
     * draw.
     */
    private BaseButton[] baseButtons;
    /**
     * A base button is drawn enabled when its flag is set or while it is pressed (touchedBase).
     */
    private boolean firstBaseEnabled, secondBaseEnabled, thirdBaseEnabled;

    /** thread which requests redraws while the barrel moves or slides */
    private RefreshThread refreshThread;
    /**
     * Entries per category in insertion order; their angles rise with position, so the first entry
     * has angle 0 and the last the largest angle.
     */
    private final HashMap<Category, ArrayList<BarrelEntry>> barrelButtons;

    // animations
    double slideProgress = 0.0;
    /**
     * Target state of the slide; animating stays true while slideProgress is still moving toward
     * it.
     */
    private boolean expanded = false;
    private boolean animating = false;

    /**
     * Base index under the current press, or -1; set in onDown and cleared on ACTION_UP.
     */
    private int touchedBase = -1;
    /**
     * Position in the current category's list of the pressed barrel entry, or -1; the entry is
     * then drawn with its highlighted bitmap.
     */
    private int highlightedBarrel = -1;

    // drag and touch info
    private TouchSample lastTouch;
    /**
     * True from ACTION_DOWN to ACTION_UP; while set, onDraw does not integrate velocity or apply
     * the spring, since drags write rotation directly.
     */
    private boolean dragging = false;
    /**
     * Rotation speed measured from the last move, added to angularVelocity on ACTION_UP.
     */
    private double flingVelocity;
    /**
     * Sum of per-move pointer offsets since onDown, used to spot a vertical swipe that toggles the
     * slide.
     */
    private Vector2 dragVector = new Vector2(0, 0);
    private GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), this);

    /**
     * Null until the first asynchronous load finishes; onMeasure and the constructor's
     * setWillNotDraw keep the view empty until then.
     */
    RevolverView.RevolverBitmaps images;
    private RenderMode renderMode;

    // dimensions etc
    int slideHeight, bottomBarHeight;
    /**
     * How far the slide travels between collapsed (slideProgress 0) and expanded (slideProgress
     * 1).
     */
    double slideDistance;
    /**
     * Radius of the barrel circle in pixels for each orientation, set to 1.5 and 1.75 times the
     * view width once images load.
     */
    int landscapeRadius, portraitRadius;

    public RevolverView(Context ctx) {
        this(ctx, null);
    }

    /**
     * readAttributes must run before setRenderMode because the showButtons attribute it reads
     * decides whether SPLASH mode is used.
     */
    public RevolverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);

        readAttributes(attrs);

        setRenderMode(showButtons);

        bitmapPaint = new Paint();

        this.barrelTextPaint = new Paint();
        barrelTextPaint.setColor(Color.WHITE);
        barrelTextPaint.setShadowLayer(1.0f, 0.0f, 1.0f, Color.GRAY);
        // 16 dp converted to pixels for the current display density; the two base-label paints use
        // the same size.
        barrelTextPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        barrelTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        barrelTextPaint.setAntiAlias(true);

        this.enabledTextPaint = new Paint();
        enabledTextPaint.setColor(Color.rgb(62, 82, 89));
        enabledTextPaint.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
        enabledTextPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        enabledTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        enabledTextPaint.setAntiAlias(true);

        this.disabledTextPaint = new Paint();
        disabledTextPaint.setColor(Color.rgb(114, 141, 147));
        disabledTextPaint.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
        disabledTextPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        disabledTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        disabledTextPaint.setAntiAlias(true);

        this.barrelButtons = new HashMap<Category, ArrayList<BarrelEntry>>();
        angularVelocity = 0;

        // Drawing stays off until onSizeChanged has loaded the bitmaps, since onDraw dereferences
        // images unconditionally.
        setWillNotDraw(true);
    }

    /**
     * Get the base index that is under the given local screen coordinates.
     * 
     * @return index of base or -1 if no base is present at given point
     */
    private int getBaseIndexAt(Point2 point) {
        int rBT;
        if (renderMode == RenderMode.SPLASH) {
            int inc, btnM, tB;
            // The slide terms cancel, so tB is getHeight() - bottomBarHeight, the top of the
            // bottom bar.
            tB = getHeight() - slideHeight + slideHeight - bottomBarHeight;
            // A vertical margin of a fifth of the bar height is left above (and in SPLASH also
            // below) the hit band.
            btnM = bottomBarHeight / 5;
            // Each base gets a third of the width, and a fifth of that cell on each side does not
            // count as a hit.
            inc = getWidth() / 3;
            int ofs = inc / 5;
            if (point.y >= tB + btnM && point.y < getHeight() - slideHeight + slideHeight - btnM) {
                // Offset of x inside its cell; for width 900 (inc 300, ofs 60) x = 450 gives 150,
                // inside 60..240, so base 1 is returned, while x = 320 gives 20 and returns -1.
                rBT = point.x - point.x / inc * inc;

                if (rBT > ofs && rBT < inc - ofs) {
                    return point.x / inc;
                }
            }
        } else if (renderMode == RenderMode.PORTRAIT) {
            int inc, btnM, tB;
            tB = getHeight() - slideHeight + slideHeight - bottomBarHeight;
            btnM = bottomBarHeight / 5;
            inc = getWidth() / 3;
            int ofs = inc / 5;
            // Unlike SPLASH, portrait has no lower limit, so a touch anywhere from the margin down
            // to the view bottom can hit.
            if (point.y >= tB + btnM) {
                rBT = point.x - point.x / inc * inc;

                if (rBT > ofs && rBT < inc - ofs) {
                    return point.x / inc;
                }
            }
        } else if (renderMode == RenderMode.LANDSCAPE) {

            int lBT, btnM, inc, tB;
            tB = getHeight() - slideHeight + slideHeight - bottomBarHeight;
            // A fifth of the width on each side is outside every base, and the middle three fifths
            // are split into three cells with an eighth-cell margin.
            lBT = getWidth() / 5;
            btnM = bottomBarHeight / 5;
            inc = (getWidth() - 2 * lBT) / 3;
            int ofs = inc / 8;

            if (point.x >= getWidth() - lBT || point.x < lBT) {
                return -1;
            }

            if (point.y >= tB + btnM) {
                // Traced for width 1000: lBT and inc are both 200 and ofs is 25, so x = 500 gives
                // 500 - 200 - 1 * 200 = 100, inside 25..175, and base (500 - 200) / 200 = 1 is
                // returned.
                rBT = point.x - inc - (point.x - lBT) / inc * lBT;

                if (rBT > ofs && rBT < inc - ofs) {
                    return (point.x - lBT) / inc;
                }
            }
        }
        return -1;
    }

    /**
     * Get the center point at which the given base should be drawn.
     * 
     * @return center point
     */
    private Point2 getBasePosition(int base) {
        // y is the top of the bottom bar plus half its height; with height 1000 and a 100 px bar
        // the centre is at y = 950.
        double x = getWidth() * BUTTON_POSITIONS[base];
        double y = getHeight() - slideHeight + slideHeight - bottomBarHeight
                + bottomBarHeight * 2.5 / 5;

        return new Point2(x, (int) y);
    }

    /** toggles between expanded and collapsed and starts the slide animation */
    private void toggleExpanded() {
        // Only the target flips here; onDraw moves slideProgress toward it on following frames.
        expanded ^= true;
        animating = true;
    }

    /**
     * Read from the showButtons XML attribute, false when absent; true selects SPLASH mode.
     */
    private boolean showButtons;

    /**
     * Reads only the showButtons attribute and recycles the TypedArray afterwards, as TypedArray
     * requires.
     */
    private void readAttributes(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.RevolverView);

        final int count = typedArray.getIndexCount();
        int attr;

        for (int i = 0; i < count; i++) {
            attr = typedArray.getIndex(i);

            if (attr == R.styleable.RevolverView_showButtons) {
                showButtons = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();
    }

    /**
     * The second base flag is cleared on every call, whatever the arguments; the view is
     * invalidated so the new state is drawn.
     */
    private void setBaseEnabled(boolean p1, boolean p3) {
        firstBaseEnabled = p1;
        secondBaseEnabled = false;
        thirdBaseEnabled = p3;

        this.invalidate();
    }

    /**
     * Compares Math.signum values, so reaching exactly zero from either side also counts as a
     * change.
     */
    private static boolean signChanged(double valueA, double valueB) {
        return Math.signum(valueA) != Math.signum(valueB);
    }

    /**
     * Needs an entry list for the category in barrelButtons, as the first call dereferences it;
     * returns 0 when no id is stored or the stored id matches no entry.
     */
    private int getSelectedIndex(Category category) {
        if (barrelButtons.get(category).size() != 0) {
            if (selectedIndices.get(category) == null) {
                return 0;
            }

            int selectedID = selectedIndices.get(category);

            ArrayList<BarrelEntry> data = barrelButtons.get(category);
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (data.get(i).button.id == selectedID) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Maps a screen point into coordinates whose origin lies by the barrel's circle centre;
     * onTouchEvent only uses the difference of two atan2 angles taken from such points.
     */
    private Point2 toLocal(final Point2 vector) {

        int sbHd = slideHeight - bottomBarHeight;

        if (renderMode == RenderMode.LANDSCAPE) {
            return new Point2(-1 * vector.x - getWidth() / 2, -1
                    * landscapeRadius - sbHd / 2 + vector.y
                    - getSlideTopOffset());
        } else {
            return new Point2(-1 * vector.x - getWidth() / 2, -1
                    * portraitRadius - sbHd / 2 + vector.y - getSlideTopOffset());
        }
    }

    /**
     * Maps a barrel point (origin at the circle centre, x mirrored, y up) to the screen; local (0,
     * R) lands at x = width / 2, y = slide top + (slideHeight - bottomBarHeight) / 2.
     */
    private Point2 fromLocal(final Point2 vector) {

        int sbHd = slideHeight - bottomBarHeight;

        if (renderMode == RenderMode.LANDSCAPE) {
            return new Point2(-1 * vector.x + getWidth() / 2, landscapeRadius
                    + sbHd / 2 - vector.y + getSlideTopOffset());
        } else {
            return new Point2(-1 * vector.x + getWidth() / 2, portraitRadius
                    + sbHd / 2 - vector.y + getSlideTopOffset());
        }
    }

    /**
     * Replaces any existing list, so entries added before for this category are dropped.
     */
    @Override
    public final void showSection(Category category) {
        barrelButtons.put(category, new ArrayList<BarrelEntry>());
    }

    /**
     * Stores a barrel button id, which getSelectedIndex later looks up; an unknown id falls back
     * to position 0.
     */
    @Override
    public final void showSectionAt(Category category, int barrelButtonId) {
        selectedIndices.put(category, barrelButtonId);
    }

    /**
     * Creates the category's list on first use and appends the button after the existing entries.
     */
    @Override
    public final void showSectionWithButton(final Category category, final BarrelButton button) {

        new StringBuilder("addBarrelButton, cat=").append(category);

        if (!barrelButtons.containsKey(category)) {
            barrelButtons.put(category, new ArrayList<BarrelEntry>());
        }
        final ArrayList<BarrelEntry> data = barrelButtons.get(category);

        // Landscape packs entries closer because its spacing is pi/32 instead of pi/24; the mode
        // at the time of the call decides.
        double div = renderMode == RenderMode.LANDSCAPE ? 32d : 24d;

        // For portrait the third entry (size 2) gets 2 * pi / 24 = pi / 12.
        double angle = data.size() * Math.PI / div;
        data.add(new BarrelEntry(button, angle));
    }

    /**
     * Here this only sets the static vibration flag.
     */
    @Override
    public final void setNavigationEnabled(final boolean enabled) {
        vibrationEnabled = enabled;
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    /**
     * With height 1000, slideHeight 400 and a 100 px bar, slideDistance is 300 + 25 = 325, so
     * progress 0 puts the slide top at 925 and progress 1 at 600.
     */
    public int getSlideTopOffset() {
        return (int) (getHeight() - slideHeight + slideDistance
                * (1 - slideProgress));
    }

    /**
     * Returns null when the current category has no list or an empty one; ties keep the earlier
     * entry because only a strictly smaller distance replaces it.
     */
    public BarrelEntry getTopMostButton() {
        ArrayList<BarrelEntry> data = barrelButtons.get(currentCategory);
        if (data == null) {
            return null;
        }
        if (data.size() == 0) {
            return null;
        }
        BarrelEntry closest = data.get(0);
        for (BarrelEntry entry : data) {
            if (Math.abs(entry.angle + rotation) < Math.abs(closest.angle
                    + rotation)) {
                closest = entry;
            }
        }
        return closest;
    }

    @Override
    protected void onAttachedToWindow() {
        // Any previous thread is told to stop before a new one starts, so one refresh loop runs
        // per attachment.
        super.onAttachedToWindow();

        if (refreshThread != null) {
            refreshThread.running = false;
        }
        refreshThread = new RefreshThread();
        refreshThread.start();

    }

    /**
     * Clearing running ends the loop after its current sleep.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (refreshThread != null) {
            refreshThread.running = false;
        }
    }

    /**
     * Records the press for highlighting only; the barrel is hit-tested only when the touch is
     * above the bottom bar and the slide is shown or moving.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();

        Point2 touch = new Point2(x, y);
        // Stored even for a base that is not enabled, so the pressed base is drawn enabled until
        // ACTION_UP.
        final int tmp = getBaseIndexAt(touch);
        touchedBase = tmp;

        if (y < getHeight() - slideHeight + slideHeight - bottomBarHeight) {
            if (expanded || animating) {
                // calculate if touch is inside slide and find which button is touched

                ArrayList<BarrelEntry> data = barrelButtons
                        .get(currentCategory);
                int c = 0;
                for (BarrelEntry entry : data) {
                    Bitmap buttonBitmap = ((BitmapDrawable) getResources()
                            .getDrawable(entry.button.normalDrawable))
                            .getBitmap();

                    // get barrel button pos
                    Vector2 pos;
                    if (renderMode == RenderMode.LANDSCAPE) {
                        pos = Vector2
                                .fromAngle(entry.angle + rotation + Math.PI / 2)
                                .scale(landscapeRadius);
                    } else {
                        pos = Vector2.fromAngle(entry.angle + rotation + Math.PI / 2)
                                .scale(portraitRadius);
                    }

                    Point2 posP = fromLocal(pos.toPoint());
                    Vector2 diff = new Point2(posP.x, posP.y).minus(touch);
                    // A hit means the touch lies within half the bitmap height of the entry's
                    // centre; if circles overlap, the last matching entry wins.
                    if (diff.length < buttonBitmap.getHeight() / 2) {
                        highlightedBarrel = c;
                    }

                    c++;
                }
            }
        }

        // A new press stops the barrel and clears the previous gesture's fling and swipe totals.
        angularVelocity = 0;
        flingVelocity = 0;
        dragVector = new Vector2(0, 0);

        // Start sample against which ACTION_MOVE measures rotation, speed and drag.
        lastTouch = new TouchSample(motionEvent.getX(), motionEvent.getY(),
                motionEvent.getEventTime());

        return true;
    }

    /**
     * Each frame first steps the slide animation, then the barrel physics, and last draws the
     * bottom bar and base buttons on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        int deltaTimeMillis;
        if (lastFrameTime == 0) {
            lastFrameTime = SystemClock.uptimeMillis();
            deltaTimeMillis = 10;
        } else {
            long currTime = SystemClock.uptimeMillis();
            deltaTimeMillis = (int) (currTime - lastFrameTime);
            // Long gaps are capped at 66 ms so a stalled frame cannot make the barrel or slide
            // jump far.
            if (deltaTimeMillis > 66) {
                deltaTimeMillis = 66;
            }
            lastFrameTime = currTime;
        }
        // Elapsed milliseconds divided by 600: a 30 ms frame gives 0.05 and a capped 66 ms frame
        // gives 0.11.
        double deltaTimeSecs = deltaTimeMillis / 600.0d;

        if (animating) {
            // Speed is max(0.4, remaining distance * 5) per time unit, so it slows near the end;
            // collapsing from 1 over 16 ms steps by 5 * 0.0267 = 0.133 to about 0.867.
            if (!expanded && slideProgress > 0) {
                slideProgress -= Math
                        .max(0.4, slideProgress * 5) * deltaTimeSecs;
                if (slideProgress < 0.0) {
                    slideProgress = 0.0;
                    animating = false;
                    // Once fully collapsed, the first and third base flags are cleared.
                    setBaseEnabled(false, false);
                }
            } else if (expanded && slideProgress < 1) {
                slideProgress += Math.max(0.4, (1 - slideProgress) * 5)
                        * deltaTimeSecs;
                if (slideProgress > 1.0) {
                    slideProgress = 1;
                    animating = false;
                }
            }
        }

        if (expanded || animating) {
            canvas.drawBitmap(images.slideBackground, 0, getSlideTopOffset(),
                    bitmapPaint);
        }

        if (expanded || animating) {

            ArrayList<BarrelEntry> data = barrelButtons.get(currentCategory);

            // Per-frame damping of 0.995 per millisecond; a 16 ms frame keeps about 92 percent of
            // the speed.
            angularVelocity *= Math.pow(0.995, deltaTimeMillis);

            // A drag sets rotation directly in onTouchEvent, so velocity is integrated only
            // between drags.
            if (!dragging) {
                rotation += angularVelocity * deltaTimeSecs * 58;
            }

            if (data != null) {
                // The barrel may turn pi/24 past the first entry (angle 0); hitting the limit
                // reverses the velocity so it bounces back.
                if (rotation > Math.PI / 24) {
                    rotation = Math.PI / 24;
                    angularVelocity *= -1;
                    if (!dragging) {
                        if (vibrationEnabled) {
                            vibrator.vibrate(10);
                        }
                    }
                }
                // The lower limit is pi/24 beyond the last entry, and needs at least one entry in
                // the list.
                if (rotation < -1 * data.get(data.size() - 1).angle - Math.PI
                        / 24) {
                    rotation = -1 * data.get(data.size() - 1).angle - Math.PI
                            / 24;
                    angularVelocity *= -1;
                    if (!dragging) {
                        if (vibrationEnabled) {
                            vibrator.vibrate(10);
                        }
                    }
                }

                BarrelEntry closest = null;

                int c = 0;

                for (BarrelEntry entry : data) {
                    Bitmap buttonBitmap;
                    // Only the entry pressed in onDown uses its highlighted bitmap.
                    if (highlightedBarrel == c) {
                        buttonBitmap = ((BitmapDrawable) this.getResources()
                                .getDrawable(entry.button.highlightedDrawable))
                                .getBitmap();
                    } else {
                        buttonBitmap = ((BitmapDrawable) this.getResources()
                                .getDrawable(entry.button.normalDrawable))
                                .getBitmap();
                    }

                    c++;

                    // get barrel button pos
                    Vector2 pos;
                    if (renderMode == RenderMode.LANDSCAPE) {
                        pos = Vector2
                                .fromAngle(entry.angle + rotation + Math.PI / 2)
                                .scale(landscapeRadius);
                    } else {
                        pos = Vector2.fromAngle(entry.angle + rotation + Math.PI / 2)
                                .scale(portraitRadius);
                    }

                    Point2 posP = fromLocal(pos.toPoint());

                    // Same rule as getTopMostButton, repeated here so the search is done within
                    // the drawing loop.
                    if (closest == null
                            || Math.abs(entry.angle + rotation) < Math
                                    .abs(closest.angle + rotation)) {
                        closest = entry;
                    }

                    // Bitmaps are centred on the computed point.
                    canvas.drawBitmap(buttonBitmap, posP.x
                            - buttonBitmap.getWidth() / 2, posP.y
                            - buttonBitmap.getHeight() / 2, bitmapPaint);
                }

                if (!dragging) {
                    // Spring toward the nearest entry: an offset of 0.1 rad over a 16 ms frame
                    // reduces the velocity by 0.1 * 0.0267 * 0.4, about 0.00107.
                    angularVelocity -= (closest.angle + rotation) * deltaTimeSecs * 0.4;
                }

                // When the nearest entry passes zero between frames it ticks, if moving, and loses
                // extra speed (0.95 per millisecond), which helps it settle on an entry.
                if (signChanged(closest.angle + rotation, closest.angle
                        + previousRotation)) {
                    if (Math.abs(angularVelocity) > 0.00001) {
                        if (vibrationEnabled) {
                            vibrator.vibrate(5);
                        }
                    }
                    angularVelocity *= Math.pow(0.95, deltaTimeMillis);
                }

                String desc = closest.button.label;

                int posx = getWidth() / 2;
                // The label baseline sits one text height above the bottom of the slide's content
                // area; landscape uses half a text height.
                int posy = (int) (getSlideTopOffset()
                        + (slideHeight - bottomBarHeight) - barrelTextPaint
                            .getTextSize());
                float dim = barrelTextPaint.measureText(desc) / 2f;

                if (renderMode == RenderMode.LANDSCAPE) {
                    posy = (int) (getSlideTopOffset()
                            + (slideHeight - bottomBarHeight) - barrelTextPaint
                                .getTextSize() / 2f);
                }
                canvas.drawText(desc, posx - dim, posy, barrelTextPaint);
            }
        }

        // Saved for the crossing test of the next frame; onTouchEvent also overwrites it during a
        // drag.
        previousRotation = rotation;

        // bottom bar
        canvas.drawBitmap(expanded ? images.expandedBar : images.collapsedBar,
                0, getHeight() - bottomBarHeight, bitmapPaint);

        // Only SPLASH draws the base bitmaps; the other modes draw the labels alone.
        if (renderMode == RenderMode.SPLASH) {

            // Each base shows its enabled bitmap when its flag is set or while it is pressed.
            int drawable1 = firstBaseEnabled || touchedBase == 0 ? baseButtons[0].enabledDrawable
                    : baseButtons[0].disabledDrawable;
            int drawable2 = secondBaseEnabled || touchedBase == 1 ? baseButtons[1].enabledDrawable
                    : baseButtons[1].disabledDrawable;
            int drawable3 = thirdBaseEnabled || touchedBase == 2 ? baseButtons[2].enabledDrawable
                    : baseButtons[2].disabledDrawable;

            Bitmap baseButton1 = ((BitmapDrawable) getResources().getDrawable(
                    drawable1)).getBitmap();
            Bitmap baseButton2 = ((BitmapDrawable) getResources().getDrawable(
                    drawable2)).getBitmap();
            Bitmap baseButton3 = ((BitmapDrawable) getResources().getDrawable(
                    drawable3)).getBitmap();

            Point2 base1Pos = getBasePosition(0);
            Point2 base2Pos = getBasePosition(1);
            Point2 base3Pos = getBasePosition(2);

            canvas.drawBitmap(baseButton1,
                    base1Pos.x - baseButton1.getWidth() / 2, base1Pos.y
                            - baseButton1.getHeight() / 2, bitmapPaint);
            canvas.drawBitmap(baseButton2,
                    base2Pos.x - baseButton2.getWidth() / 2, base2Pos.y
                            - baseButton2.getHeight() / 2, bitmapPaint);
            canvas.drawBitmap(baseButton3,
                    base3Pos.x - baseButton3.getWidth() / 2, base3Pos.y
                            - baseButton3.getHeight() / 2, bitmapPaint);

            // TEXTS

            int y = base1Pos.y + baseButton1.getHeight() / 2 + (int) (1.0 * enabledTextPaint.getTextSize());

            float text1Width = enabledTextPaint.measureText(baseButtons[0].label);
            float text2Width = enabledTextPaint.measureText(baseButtons[1].label);
            float text3Width = enabledTextPaint.measureText(baseButtons[2].label);

            canvas.drawText(baseButtons[0].label,
                    base1Pos.x - (text1Width / 2f), y,
                    firstBaseEnabled || touchedBase == 0 ? enabledTextPaint
                            : disabledTextPaint);
            canvas.drawText(baseButtons[1].label, base2Pos.x
                    - (text2Width / 2f), y, secondBaseEnabled || touchedBase == 1 ? enabledTextPaint
                            : disabledTextPaint);

            canvas.drawText(baseButtons[2].label, base3Pos.x
                    - (text3Width / 2f), y, thirdBaseEnabled || touchedBase == 2 ? enabledTextPaint
                            : disabledTextPaint);

        } else if (renderMode == RenderMode.PORTRAIT) {
            // Text
            int y = (int) (getHeight() - bottomBarHeight + bottomBarHeight * 23.0 / 24 - barrelTextPaint
                    .getTextSize() / 2f);

            int centraterx = getWidth() / 6;

            float text1w = enabledTextPaint.measureText(baseButtons[0].label);

            float text2w = enabledTextPaint.measureText(baseButtons[1].label);
            float text3w = enabledTextPaint.measureText(baseButtons[2].label);
            canvas.drawText(baseButtons[0].label, centraterx - (text1w / 2f),
                    y, firstBaseEnabled || touchedBase == 0 ? enabledTextPaint
                            : disabledTextPaint);
            canvas.drawText(baseButtons[1].label, centraterx * 3 - (text2w / 2f), y,
                    secondBaseEnabled || touchedBase == 1 ? enabledTextPaint : disabledTextPaint);

            canvas.drawText(baseButtons[2].label, centraterx * 5 - (text3w / 2f), y,
                    thirdBaseEnabled || touchedBase == 2 ? enabledTextPaint : disabledTextPaint);

        } else if (renderMode == RenderMode.LANDSCAPE) {
            // Text
            int y = (int) (getHeight() - slideHeight + (slideHeight - bottomBarHeight) + bottomBarHeight * 23.0 / 24 - barrelTextPaint
                    .getTextSize() / 2f);

            // Labels sit at 4/12, 6/12 and 8/12 of the width, matching the middle three fifths
            // used for landscape hit testing.
            int centraterx = getWidth() / 12;

            float text1w = enabledTextPaint.measureText(baseButtons[0].label);
            float text2w = enabledTextPaint.measureText(baseButtons[1].label);

            float text3w = enabledTextPaint.measureText(baseButtons[2].label);
            canvas.drawText(baseButtons[0].label, centraterx * 4
                    - (text1w / 2f), y, firstBaseEnabled || touchedBase == 0 ? enabledTextPaint
                    : disabledTextPaint);
            canvas.drawText(baseButtons[1].label,
                    centraterx * 6 - (text2w / 2f), y, secondBaseEnabled || touchedBase == 1 ? enabledTextPaint
                            : disabledTextPaint);
            canvas.drawText(baseButtons[2].label,
                    centraterx * 8 - (text3w / 2f), y, thirdBaseEnabled || touchedBase == 2 ? enabledTextPaint
                            : disabledTextPaint);

        }

        super.onDraw(canvas);
    }

    /**
     * Flings are not used here; the release speed comes from flingVelocity, measured in
     * onTouchEvent.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2,
                           float p3, float p4) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent p1) {

    }

    /**
     * Reports zero height until images are loaded, then takes the given sizes whatever their
     * measure mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if ( images != null ) {
			this.setMeasuredDimension(widthSize, heightSize);
            this.invalidate();
        } else {
            setMeasuredDimension(widthSize, 0);
        }
    }

    /**
     * Returning false leaves scrolling to onTouchEvent's own ACTION_MOVE handling.
     */
    @Override
    public boolean onScroll(MotionEvent p1, MotionEvent p2, float p3, float p4) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent p1) {

    }

    /**
     * Three independent checks run in order: collapse on a tap above the slide, base button click,
     * barrel button click.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {

        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        Point2 touch = new Point2(x, y);

        boolean tapHandeled = false;

        if (expanded) {
            // A tap above the expanded slide starts collapsing it.
            if (y < getHeight() - slideHeight) {
                expanded = false;
                animating = true;
                tapHandeled = true;
            }
        }
        // base Click
        final int tmp = getBaseIndexAt(touch);

        // Base clicks need a listener, no running slide animation and a touch below the top of the
        // bottom bar; the collapse above sets animating, so that tap cannot also click a base.
        if (tmp == -1 || baseButtonListener == null || animating
                || y <= getHeight() - slideHeight + slideHeight - bottomBarHeight) {
            // no base button was tapped
        } else {

            if (tmp == 0) {
                baseButtonListener.onBaseButtonClick(BaseButtonType.LEFT);
            } else if (tmp == 1) {
                baseButtonListener.onBaseButtonClick(BaseButtonType.CENTER);
            } else if (tmp == 2) {
                baseButtonListener.onBaseButtonClick(BaseButtonType.RIGHT);
            }
            tapHandeled = true;
        }

        // Any tap above the bar counts as handled here, whether or not an entry is hit.
        if (flingVelocity < 0.001
                && y < getHeight() - slideHeight + slideHeight - bottomBarHeight) {
            if (expanded || animating) {
                for (BarrelEntry entry : barrelButtons.get(currentCategory)) {
                    Bitmap buttonBitmap = ((BitmapDrawable) getResources()
                            .getDrawable(entry.button.normalDrawable)).getBitmap();

                    // get barrel button pos
                    Vector2 pos;
                    if (renderMode == RenderMode.LANDSCAPE) {
                        pos = Vector2
                                .fromAngle(entry.angle + rotation + Math.PI / 2)
                                .scale(landscapeRadius);
                    } else {
                        pos = Vector2.fromAngle(entry.angle + rotation + Math.PI / 2)
                                .scale(portraitRadius);
                    }

                    Vector2 diff = new Point2(fromLocal(pos.toPoint()).x,
                            fromLocal(pos.toPoint()).y).minus(touch);
                    // Same half-bitmap-height test as onDown; every overlapping entry under the
                    // tap notifies the listener.
                    if (diff.length < buttonBitmap.getHeight() / 2) {
                        if (barrelButtonListener != null) {
                            barrelButtonListener.onBarrelButtonClick(entry.button);
                        }
                    }
                }
            }
            tapHandeled = true;
        }
        return tapHandeled;
    }

    /**
     * Bitmaps load again only when the width changes, so a height-only change keeps the current
     * images.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        if (images == null || images.width != w) {

            // Drawing stays off until the images for the new width arrive.
            setWillNotDraw(true);

            final int imageWidth = w;
            // Created on the calling thread, so the callback's work is posted back to that
            // thread's looper before fields are changed.
            final Handler handler = new Handler();
            final Resources resources = getResources();

            new ImageLoader(resources, renderMode, imageWidth,
                    new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onImageLoaded(
                                final RevolverBitmaps loaded) {

                            // execute update on mainThread
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    images = loaded;
                                    slideHeight = images.slideBackground
                                            .getHeight();
                                    bottomBarHeight = images.expandedBar
                                            .getHeight();
                                    // A quarter of the bar stays visible when collapsed: with
                                    // slideHeight 400 and bar 100 this gives 300 + 25 = 325.
                                    slideDistance = slideHeight
                                            - bottomBarHeight
                                            + (bottomBarHeight / 4);
                                    // The slide returns to the collapsed position on every reload.
                                    slideProgress = 0.0;

                                    // For width 1080 this gives portraitRadius 1890 and
                                    // landscapeRadius 1620.
                                    portraitRadius = (int) (imageWidth * 1.75);
                                    landscapeRadius = (int) (imageWidth * 1.5);

                                    setWillNotDraw(false);
                                    invalidate();
                                }

                            });
                        }
                    }).start();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The gesture detector sees the event first, so onDown runs before dragging is set and
     * onSingleTapUp runs before ACTION_UP clears the press state.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While collapsed, touches above the bottom bar are declined so they reach views below.
        if (!expanded
                && event.getY() < getHeight() - slideHeight + slideHeight
                        - bottomBarHeight) {
            return false;
        }

        boolean handled = gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = true;
        }

        // On release the last measured drag speed becomes angularVelocity, so the barrel keeps
        // turning after a fling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(flingVelocity) > 0.0001) {
                angularVelocity += flingVelocity;
                flingVelocity = 0;
            }
            dragging = false;
            touchedBase = -1;
            highlightedBarrel = -1;
            this.invalidate();
        }
        // Rotation follows the finger only while expanded and within the band between the slide
        // top (when fully open) and the bar top.
        if (event.getAction() == MotionEvent.ACTION_MOVE && expanded
                && event.getY() < getHeight() - bottomBarHeight
                && event.getY() > getHeight() - slideHeight) {
            TouchSample t = new TouchSample(event.getX(), event.getY(),
                    event.getEventTime());
            Vector2 a = lastTouch.toVector();
            Vector2 b = t.toVector();

            Point2 ta = toLocal(a.toPoint());
            Point2 tb = toLocal(b.toPoint());
            // get angle to center

            double angle1 = Math.atan2(ta.x, ta.y);
            double angle2 = Math.atan2(tb.x, tb.y);
            // calculate rotation in screen
            double screenRotation = (angle2 - angle1);

            // Setting previousRotation here lets the crossing tick below compare against the
            // position before this move.
            previousRotation = rotation;
            rotation += screenRotation;
    
            BarrelEntry topMostButton = getTopMostButton();
            if ( vibrationEnabled ) {
                if ( topMostButton != null 
                    && signChanged(topMostButton.angle + rotation, topMostButton.angle + previousRotation) ) {
                    vibrator.vibrate(5);
                }
            }

            long millis = t.time - lastTouch.time;
            // Two samples with the same timestamp would divide by zero, so one millisecond is used
            // instead.
            millis = (millis == 0 ? 1 : millis);
            // Radians per millisecond times 20: turning 0.05 rad in 10 ms gives a fling velocity
            // of 0.1.
            flingVelocity = (screenRotation / millis * 20);

            dragVector = dragVector.add(new TouchSample(t.x - lastTouch.x, t.y
                            - lastTouch.y, t.time - lastTouch.time)
                    .toVector());

            // A swipe whose accumulated y exceeds 120 px and is more than four times the size of x
            // toggles the slide, unless it is already moving.
            if (dragVector.y > 120.0 && dragVector.y > Math.abs(dragVector.x) * 4
                    && !animating) {
                toggleExpanded();
            }
            // Each move is measured from the previous one, not from the press.
            lastTouch = t;

            handled = true;
        }

        // Every event that reaches this point redraws, so highlight and press changes show at
        // once.
        this.invalidate();

        return handled;

    }

    /**
     * onDraw reads indexes 0 to 2, so the array needs three entries.
     */
    @Override
    public void setBaseButtons(BaseButton[] buttons) {
        baseButtons = buttons;
        invalidate();
    }

    /**
     * The same category toggles the slide, recentring first when opening from rest; a new category
     * switches, recentres and opens.
     */
    @Override
    public void setCategory(Category category) {

        if (currentCategory == category) {
            // slide in/out

            if (!expanded && !animating) {
                setCenterToIndex(getSelectedIndex(category));
            }

            toggleExpanded();
        } else {
            currentCategory = category;
            setCenterToIndex(getSelectedIndex(category));
            if (!expanded) {
                toggleExpanded();
            }
        }
        // BANKING enables the first base and SERVICE the third; other categories leave the flags
        // as they are.
        if (category == Category.BANKING) {
            setBaseEnabled(true, false);
        } else if (category == Category.SERVICE) {
            setBaseEnabled(false, true);
        }

        invalidate();
    }

    /**
     * Setting rotation to -angle makes that entry's angle + rotation zero, so it becomes the
     * nearest entry; the index must be within the list.
     */
    public void setCenterToIndex(int index) {
        if (barrelButtons.get(currentCategory) != null) {
            rotation = barrelButtons.get(currentCategory).get(index).angle
                    * -1;
            angularVelocity = 0;
        }
    }

    @Override
    public void setOnBarrelButtonClickListener(BarrelButtonListener listener) {
		barrelButtonListener = listener;
    }

    @Override
    public void setOnBaseButtonClickListener(BaseButtonListener listener) {
        baseButtonListener = listener;
    }

    /**
     * SPLASH takes priority; otherwise the orientation decides, and any other orientation value
     * leaves renderMode unchanged.
     */
    @Override
    public void setRenderMode(boolean splash) {

        if ( splash ) {
            renderMode = RenderMode.SPLASH;
        } else if ( getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {
			renderMode = RenderMode.PORTRAIT;
        } else if ( getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
			renderMode = RenderMode.LANDSCAPE;
        }
    }

    /**
     * Polls every 16 ms and asks for a redraw while the barrel still turns or the slide moves;
     * postInvalidate can be called off the UI thread.
     */
    private final class RefreshThread extends Thread {

        /**
         * Volatile so the UI thread's stop request is seen by the loop.
         */
        volatile boolean running = true;

        @Override
        public final void run() {
            while (running) {

                if (Math.abs(angularVelocity) > 0.00000001 || animating) {
                    RevolverView.this.postInvalidate();
                }

                try {
                    // Interruptions are ignored; the loop ends only when running is cleared.
                    sleep(16);
                } catch (Exception ex) {
                }
            }
        }
    }
}
