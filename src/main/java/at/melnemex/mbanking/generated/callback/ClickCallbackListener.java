package at.melnemex.mbanking.generated.callback;

/**
 * A binding that handles the clicks of its bound views under the data-binding entry point name.
 * ClickListener reaches it through ClickCallback.onClick, which forwards the source id.
 */
public interface ClickCallbackListener extends ClickCallback {
    void _internalCallbackOnClick(int sourceId);

    @Override
    default void onClick(int id) {
        _internalCallbackOnClick(id);
    }
}
