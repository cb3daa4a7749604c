/*
 * A 3×3 pattern grid whose nodes are numbered row by row from 0 to 8; touches collect nodes into
 * selectedIndexes, and a finished gesture is passed to the PatternView listener. onTouchEvent
 * starts, extends and ends a path through selectAt, and onDraw renders from the shared fields
 * selectedIndexes, pathValid, drawing and the last touch point. All sizes derive from the
 * background bitmap's width. A caller marks a path wrong with setPathValid(false), which gives the
 * selected nodes the negative look with arrows toward their successors; the next touch-down makes
 * the path valid again.
 */
package at.melnemex.mbanking.uielements.lockpattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import at.melnemex.mbanking.R;

import geometry.Vector2;

import java.util.ArrayList;
import java.util.List;

import pattern.PatternView;

public class LockPattern extends View implements PatternView {
	/**
	 * Optional listener that is notified when a path is finished
	 */
	public PatternView.OnPathFinishedListener mOnPathFinishedListener;

	public int cellSize, padding, dotSize;
    public Bitmap backgroundBitmap, normalBitmap, pressedBitmap, negativeBitmap;
	public Paint bitmapPaint, linePaint, circlePaint, pathPaint;
	/**
	 * Selected nodes in the order they were touched, each at most once. clearPath replaces this
	 * list rather than emptying it, so a list already handed to the listener keeps its contents.
	 */
	public ArrayList<Integer> selectedIndexes;
	/**
	 * drawing is true from touch-down to touch-up and makes onDraw extend a line to the finger;
	 * pathValid chooses the pressed or the negative look.
	 */
	public boolean drawing, pathValid;
	public float touchX, touchY;
	
	/**
	 * These are static and assigned in both constructors before init runs.
	 */
	public static int colorDefault, 
							colorPressed, 
							colorNegative,
							colorPath;

	
	public LockPattern(final Context context) {
		super(context, null);
		colorDefault = 	context.getResources().getColor(R.color.lockpattern_default);
		colorPressed = 	context.getResources().getColor(R.color.lockpattern_pressed);
		colorNegative = context.getResources().getColor(R.color.lockpattern_negativ);
		colorPath = 	context.getResources().getColor(R.color.lockpattern_path);
		init();
	}

	public LockPattern(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		colorDefault = 	context.getResources().getColor(R.color.lockpattern_default);
		colorPressed = 	context.getResources().getColor(R.color.lockpattern_pressed);
		colorNegative = context.getResources().getColor(R.color.lockpattern_negativ);
		colorPath = 	context.getResources().getColor(R.color.lockpattern_path);
		init();
	}

	public void init() {
		getContext().getResources();
		
		negativeBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttonsecuritycenter_negativ);
		pressedBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttonsecuritycenter_pressed);
		normalBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttonsecuritycenter);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttonsecuritycenterbackground);
		// Example: a background 40 px wide gives dotSize 80, padding 20 and cellSize 100, so the
		// view measures 300 by 300.
		dotSize = backgroundBitmap.getWidth() * 2;
		padding = dotSize / 4;
		cellSize = dotSize + padding;

		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(colorPath);
		linePaint.setStrokeWidth(7);

		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setColor(colorNegative);
		circlePaint.setStrokeWidth(6);
		circlePaint.setStyle(Paint.Style.STROKE);

		pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pathPaint.setColor(colorNegative);
		pathPaint.setStrokeWidth(0);
		pathPaint.setStyle(Paint.Style.FILL);

		clearPath();

		// treat the path as valid until told otherwise
		pathValid = true;
	}

	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// The measure specs are ignored, so the size is always three cells each way.
		setMeasuredDimension(cellSize * 3, cellSize * 3);
	}

	/**
	 * Drawing runs in three passes: backgrounds and rings, then connecting lines, then node
	 * bitmaps, so the bitmaps cover the line ends at each center.
	 */
	@Override
	public void onDraw(final Canvas canvas) {
		// draw buttons
		int w = cellSize / 2, h = cellSize / 2;
		

		for (int c = 0; c < 3; c++)
			for (int r = 0; r < 3; r++) {
				// c is the row and r the column, so the index matches selectAt and centerOf: row
				// 1, column 2 gives 5.
				int index = (3 * c) + r;
				int x = r * cellSize + w, y = c * cellSize + h;
				if (selectedIndexes.contains(index) && pathValid) {
					drawPressedNode(canvas, x, y, false);
				} else if (selectedIndexes.contains(index) && !pathValid
						&& selectedIndexes.size() > 1) {
					// On a wrong path of two or more nodes, each node points to its successor; the
					// last node passes itself as next, so it gets no arrow. A wrong single-node
					// path falls through to the normal look.
					int pIndex = selectedIndexes.indexOf(index);
					int nextIndex = pIndex == selectedIndexes.size() - 1 ? index
							: selectedIndexes.get(pIndex + 1);
					drawNodeWithTrail(canvas, x, y, index, nextIndex, false);
				} else {
					drawNode(canvas, x, y, false);
				}
			}

		w = cellSize / 2;
		h = cellSize / 2;

		// draw the paths
		
		if (selectedIndexes.size() > 0) {
			for (int i = 0; i < selectedIndexes.size() - 1; i++) {
				
				Vector2 start = centerOf(selectedIndexes.get(i));
				Vector2 end = centerOf(selectedIndexes.get(i + 1));
				canvas.drawLine((float) start.x, (float) start
						.y, (float) end.x, (float) end.y,
						linePaint);
			}			

			// draw the current gesture path
			if (drawing) {
				
				// While the finger is down, a live segment runs from the last selected node to the
				// latest touch point.
				Vector2 start = centerOf(selectedIndexes
						.get(selectedIndexes.size() - 1));
				canvas.drawLine((float) start.x, (float) start.y,
						touchX, touchY, linePaint);
			}
		}

		// draw points
		for (int c = 0; c < 3; c++)
			for (int r = 0; r < 3; r++) {
				int index = (3 * c) + r;
				int x = r * cellSize + w, y = c * cellSize + h;
				if (selectedIndexes.contains(index) && pathValid) {
					drawPressedNode(canvas, x, y, true);
				} else if (selectedIndexes.contains(index) && !pathValid
						&& selectedIndexes.size() > 1) {
					int pIndex = selectedIndexes.indexOf(index);
					int nextIndex = pIndex == selectedIndexes.size() - 1 ? index
							: selectedIndexes.get(pIndex + 1);
					drawNodeWithTrail(canvas, x, y, index, nextIndex, true);
				} else {
					drawNode(canvas, x, y, true);
				}

			}

		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {

		// A disabled view still consumes events but changes nothing.
		if(!isEnabled()) return true;

		// invalidate the view
		invalidate();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// start a new path
			getParent().requestDisallowInterceptTouchEvent(true);
			setPathValid(true);
			clearPath();
			drawing = true;
			storeTouch(event);
			selectAt(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			storeTouch(event);
			selectAt(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			getParent().requestDisallowInterceptTouchEvent(false);
			// A path of fewer than two nodes is dropped before the release point is tested, so the
			// listener gets an empty list or only the node under the release point.
			if (selectedIndexes.size() < 2)
				selectedIndexes = new ArrayList<Integer>();
			storeTouch(event);
			selectAt(event.getX(), event.getY());
			drawing = false;

			if (mOnPathFinishedListener != null) {
				// The listener receives the live list itself, the same object getCurrentPath
				// returns until the next clearPath.
				mOnPathFinishedListener.onPathFinished(selectedIndexes);
			}

			return true;
		} else {
			return super.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	public final void storeTouch(final MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
	}

	/**
	 * The cell comes from integer division, and the touch must also lie within dotSize*2/3 of that
	 * cell's center. With cellSize 100 and dotSize 80, a touch at (160, 40) falls in column 1, row
	 * 0, about 14 px from (150, 50) and inside the 53 px limit, so node 1 is added. Nodes already
	 * in the path are not added again.
	 */
	public final void selectAt(final float x, final float y) {
		float width = cellSize / 2, height = cellSize / 2;

		int grid_x = (int) x / cellSize;
		int grid_y = (int) y / cellSize;
		int index = -1;

		if (grid_x >= 0 && grid_x < 3 && grid_y >= 0 && grid_y < 3) {
			double d = Math.sqrt(Math.pow(grid_x * cellSize + width - x, 2)
					+ Math.pow(grid_y * cellSize + height - y, 2));
			if (d <= (dotSize * 2 / 3)) {
				index = grid_y * 3 + grid_x;
			}
		}

		if (index != -1) {
			if (!selectedIndexes.contains(index)) {
				selectedIndexes.add(index);
			}
		}
	}

	@Override
	public void setOnPathFinishedListener(
			final PatternView.OnPathFinishedListener listener) {
		mOnPathFinishedListener = listener;
	}

	@Override
	public void setPathValid(final boolean valid) {
		pathValid = valid;
		invalidate();
	}

	@Override
	public void clearPath() {
		selectedIndexes = new ArrayList<Integer>();
		invalidate();
	}

	@Override
	public List<Integer> getCurrentPath() {
		return selectedIndexes;
	}

	public void drawPressedNode(final Canvas canvas, final int cx,
			final int cy, final boolean highlight) {

		// The base pass draws the background plus a ring in colorPressed, and the highlight pass
		// later lays the pressed bitmap on top.
		if (highlight) {
			canvas.drawBitmap(pressedBitmap,
					cx - pressedBitmap.getWidth() / 2,
					cy - pressedBitmap.getHeight() / 2, bitmapPaint);
		} else {
			canvas.drawBitmap(backgroundBitmap, cx
					- backgroundBitmap.getWidth() / 2, cy
					- backgroundBitmap.getHeight() / 2, bitmapPaint);

			drawCircle(canvas, cx, cy, colorPressed);
		}
	}

	public void drawNode(final Canvas canvas, final int x, final int y,
			final boolean highlight) {

		if (highlight) {
			canvas.drawBitmap(normalBitmap, x - normalBitmap.getWidth() / 2, y
					- normalBitmap.getHeight() / 2, bitmapPaint);
		} else {
			canvas.drawBitmap(backgroundBitmap, x
					- backgroundBitmap.getWidth() / 2, y
					- backgroundBitmap.getHeight() / 2, bitmapPaint);

			drawCircle(canvas, x, y, colorDefault);
		}
	}

	public void drawCircle(final Canvas canvas, final int cx, final int cy,
			final int color) {
		circlePaint.setColor(color);
		canvas.drawCircle(cx, cy, dotSize / 2, circlePaint);
	}

	public final Vector2 centerOf(final int key) {
		// Inverse of the row-by-row numbering: with cellSize 100, key 5 is column 2, row 1,
		// centered at (250, 150).
		int x = key % 3;
		int y = key / 3;
		return new Vector2(x * cellSize + (cellSize / 2), y
				* cellSize + (cellSize / 2));
	}

	public void drawNodeWithTrail(final Canvas canvas, final int cx,
			final int cy, final int current, final int next,
			final boolean highlight) {

		if (highlight) {
			canvas.drawBitmap(negativeBitmap, cx
					- negativeBitmap.getWidth() / 2, cy
					- negativeBitmap.getHeight() / 2, bitmapPaint);
		} else {
			canvas.drawBitmap(backgroundBitmap, cx
					- backgroundBitmap.getWidth() / 2, cy
					- backgroundBitmap.getHeight() / 2, bitmapPaint);

			drawCircle(canvas, cx, cy, colorNegative);

			// The check also keeps drawConnector from dividing by a zero distance.
			if (current != next) {
				drawConnector(canvas, current, next, colorNegative);
			}
		}
	}

	// draws a filled arrowhead at pointFrom, pointing towards pointTo
	public void drawConnector(final Canvas canvas, final int pointFrom,
			final int pointTo, final int color) {
		
		circlePaint.setColor(color);
		
		// Sizes are fractions of the node radius: the tip at 0.9, the base at 0.7 and the
		// half-width 0.2. The local dotSize shadows the field, which is read as this.dotSize.
		double offset = (this.dotSize/2)*0.9;
		double dotSize = (this.dotSize/2)*0.7;
		double height = (this.dotSize/2)*0.2;
		
		Vector2 from = centerOf(pointFrom);
		Vector2 to = centerOf(pointTo);
		
		double ox = (to.x-from.x);
		double oy = (to.y-from.y);
		
		double sz = Math.sqrt(ox*ox+oy*oy);
		
		// Unit vector toward the next node; (nx2, ny2) and (nx3, ny3) are its two perpendiculars.
		double nx = ox/sz;
		double ny = oy/sz;
		
		
		double nx2 = ny;
		double ny2 = -1.0*nx;
		
		double nx3 = nx2*-1.0;
		double ny3 = ny2*-1.0;
		
		Path path = new Path();
		// Example with dotSize 80, from node 0 at (50, 50) to node 1 at (150, 50): a = (86, 50), b
		// = (78, 42), c = (78, 58).
		Vector2 a = from.add(new Vector2(nx*offset, ny*offset)); 
		Vector2 b = from.add(new Vector2(nx*dotSize,ny*dotSize).add(new Vector2(nx2*height,ny2*height)));
		Vector2 c;
		
		c = new Vector2(nx*dotSize, ny*dotSize);
		Vector2 side = new Vector2(nx3*height, ny3*height);
		c = new Vector2(c.x + side.x, c.y + side.y);

		c = from.add(c);
		
		Vector2 d = a; 
		
		path.moveTo((float) a.x, (float) a.y);
		path.lineTo((float) b.x, (float) b.y);
		path.lineTo((float) c.x, (float) c.y);
		// d equals a, so this segment closes the triangle before pathPaint fills it.
		path.lineTo((float) d.x, (float) d.y);
		
		canvas.drawPath(path, pathPaint);
	}

}
