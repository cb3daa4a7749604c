/*
 * Draws a filled, bordered circle behind a child ImageView and keeps the whole view square.
 * onMeasure shrinks the longer side to the shorter one, stores the radius and pads the image so it
 * sits inside the circle. onDraw then paints the fill and border from that radius, using colors
 * that init reads from XML attributes.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import at.melnemex.mbanking.R

/**
 * An image drawn on top of a filled circle with a border.
 */

class CircularBackgroundImageView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    RelativeLayout(
        context,
        attrs,
        defStyle,
        0
    ) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var radius: Float = 0f
    private val imageView: ImageView

    /**
     * Setting this tints the child image at once, which is why init assigns it only after
     * imageView exists.
     */
    var imageTint: Int = 0
        set(value) {
            field = value
            imageView.imageTintList = ColorStateList.valueOf(value)
        }
    var borderWidth: Float = 0f
    var borderColor: Int = 0
    var circleColor: Int = 0
    /**
     * Has no backing field: reads and writes go straight to the child ImageView.
     */
    var imageDrawable: Drawable?
        set(value) {
            imageView.setImageDrawable(value)
        }
        get() {
            return imageView.drawable
        }

    val fillPaint: Paint
    val strokePaint: Paint

    override fun onDraw(canvas: Canvas) {
        // onDraw runs before the children are drawn, so the ImageView is painted over both
        // circles.
        super.onDraw(canvas)
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = circleColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = borderColor
        strokePaint.strokeWidth = borderWidth


        canvas.drawCircle(
            paddingStart + radius,
            paddingTop + radius,
            radius,
            fillPaint
        )
        // Shrinking the radius by half the stroke width keeps the border inside the filled circle
        // instead of spilling past the view edge.
        canvas.drawCircle(
            paddingStart + radius,
            paddingTop + radius,
            radius - (strokePaint.strokeWidth / 2),
            strokePaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width: Int = measuredWidth
        var height: Int = measuredHeight


        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom

        val widthToHeightRatio = 1.0f * 1.0f


        val widthWithRatio = (viewHeight * widthToHeightRatio).toInt()
        val heightWithRatio = (viewWidth / widthToHeightRatio).toInt()


        // Keeps the smaller side: with no padding, a 100 by 80 measurement becomes 80 by 80, and
        // 80 by 100 also becomes 80 by 80.
        if (viewWidth > widthWithRatio) {
            width = widthWithRatio + paddingLeft + paddingRight
        } else {
            height = heightWithRatio + paddingTop + paddingBottom
        }

        setMeasuredDimension(width, height)

        radius = (width - paddingLeft - paddingRight).toFloat() / 2.0f

        // This is the side of the square inscribed in the circle; for radius 40 it is 56.6, so the
        // padding is (80 - 56) / 2 = 12, times 1.5 = 18 pixels on each edge.
        val squeezeX = Math.sqrt(2.0) * radius

        var image = imageView

        val layoutParams = image.layoutParams
        val padding = (((width - squeezeX.toInt()) / 2) * 1.5).toInt()
        image.setPadding(padding, padding, padding, padding)
        image.layoutParams = layoutParams

    }

    /**
     * This block comes after the property initializers, so the values it reads from attributes are
     * not overwritten by their zero defaults.
     */
    init {
        LayoutInflater.from(this.context).inflate(R.layout.circular_background_image_view, this, true)
        imageView = findViewById(R.id.imageView)

        // ViewGroups skip onDraw by default, and without this call the circles would never be
        // painted.
        setWillNotDraw(false)
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        val a: TypedArray =
            this.context.theme.obtainStyledAttributes(attrs, R.styleable.CircularBackgroundImageView, 0, 0)

        // With no tint attribute the image is left untinted.
        if (a.hasValue(R.styleable.CircularBackgroundImageView_imageTint)) {
            imageTint = a.getColor(R.styleable.CircularBackgroundImageView_imageTint, 0x0)
        }

        borderWidth = a.getDimensionPixelSize(R.styleable.CircularBackgroundImageView_borderWidth, 0).toFloat()
        borderColor = a.getColor(R.styleable.CircularBackgroundImageView_borderColor, 0x0)
        circleColor = a.getColor(R.styleable.CircularBackgroundImageView_circleColor, 0x0)

        a.recycle()
    }
}
