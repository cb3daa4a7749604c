package app.window

import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import com.sylator.liveview.Message

import quarara.QuararaState

/**
 * Forwards every window callback to wrapped. When wrapped is null, Boolean callbacks report false
 * (not handled), Unit callbacks do nothing, and nullable ones return null.
 */
public class WindowCallbackWrapper constructor(
  public val wrapped: Window.Callback?,
) : Window.Callback {
  init {
    // Touches the quarara state object so it is initialized.
    QuararaState
  }

  public override fun onSearchRequested(): Boolean = wrapped?.onSearchRequested() ?: false

  public override
      /**
       * Returning null here means no action mode is started.
       */
      fun onWindowStartingActionMode(callback: android.view.ActionMode.Callback): android.view.ActionMode? =
      wrapped?.onWindowStartingActionMode(callback)

  public override fun onSearchRequested(searchEvent: SearchEvent): Boolean =
      wrapped?.onSearchRequested(searchEvent) ?: false

  public override
      fun onWindowStartingActionMode(callback: android.view.ActionMode.Callback, type: Int):
      android.view.ActionMode? = wrapped?.onWindowStartingActionMode(callback, type)

  public override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean =
      wrapped?.dispatchGenericMotionEvent(event) ?: false

  public override fun dispatchKeyEvent(event: KeyEvent): Boolean = wrapped?.dispatchKeyEvent(event)
      ?: false

  public override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean =
      wrapped?.dispatchKeyShortcutEvent(event) ?: false

  public override
      fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent):
      Boolean = wrapped?.dispatchPopulateAccessibilityEvent(event) ?: false

  // Reports the touch position as a click event before forwarding the touch.
  public override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // getX and getY give the first pointer's position only. Every touch action (down, move, up) is
    // recorded, not just taps.
    val x = event.x
    val y = event.y
    // QuararaState.messageBuffer must be set before any touch arrives. Otherwise this throws and
    // the touch is never forwarded.
    val messageBuffer = checkNotNull(QuararaState.messageBuffer)
    val clickEvent = Message.ProtoClickEvent.newBuilder().setX(x).setY(y).build()
    val message = Message.ProtoMessage.newBuilder().addClickEvent(clickEvent)
    // The event is queued before it is forwarded, so it is recorded even if the wrapped callback
    // throws.
    messageBuffer.enqueue(message)
    // Unlike the other callbacks, this one has no false fallback and requires wrapped to be
    // non-null.
    return wrapped!!.dispatchTouchEvent(event)
  }

  public override fun dispatchTrackballEvent(event: MotionEvent): Boolean =
      wrapped?.dispatchTrackballEvent(event) ?: false

  public override fun onActionModeFinished(mode: android.view.ActionMode): Unit =
      wrapped?.onActionModeFinished(mode) ?: Unit

  public override fun onActionModeStarted(mode: android.view.ActionMode): Unit =
      wrapped?.onActionModeStarted(mode) ?: Unit

  public override fun onAttachedToWindow(): Unit = wrapped?.onAttachedToWindow() ?: Unit

  public override fun onContentChanged(): Unit = wrapped?.onContentChanged() ?: Unit

  public override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean =
      wrapped?.onCreatePanelMenu(featureId, menu) ?: false

  public override fun onCreatePanelView(featureId: Int): View? = wrapped?.onCreatePanelView(featureId)

  public override fun onDetachedFromWindow(): Unit = wrapped?.onDetachedFromWindow() ?: Unit

  public override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean =
      wrapped?.onMenuItemSelected(featureId, item) ?: false

  public override fun onMenuOpened(featureId: Int, menu: Menu): Boolean =
      wrapped?.onMenuOpened(featureId, menu) ?: false

  public override fun onPanelClosed(featureId: Int, menu: Menu): Unit =
      wrapped?.onPanelClosed(featureId, menu) ?: Unit

  public override
      fun onPreparePanel(
    featureId: Int,
    view: View?,
    menu: Menu
  ): Boolean = wrapped?.onPreparePanel(featureId, view, menu) ?: false

  public override
      fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams):
      Unit = wrapped?.onWindowAttributesChanged(attrs) ?: Unit

  public override fun onWindowFocusChanged(hasFocus: Boolean): Unit =
      wrapped?.onWindowFocusChanged(hasFocus) ?: Unit
}
