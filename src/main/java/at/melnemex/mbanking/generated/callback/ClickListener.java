/*
 * Forwards every view click to a ClickCallback as this listener's fixed id, so one handler can
 * serve many views by id.
 */
package at.melnemex.mbanking.generated.callback;

public final class ClickListener implements android.view.View.OnClickListener {
    public final ClickCallback handler;
    public final int id;
    public ClickListener(ClickCallback handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public final void onClick(android.view.View view) {
        handler.onClick(id);
    }

}
