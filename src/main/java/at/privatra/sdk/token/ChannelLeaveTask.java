package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Channel;

import java.io.IOException;

/**
 * Leaves the handler's current channel in the background, then disconnects its socket with the
 * given closing flag. Replies to the leave are only logged. The disconnect also runs in
 * handleError, so the socket is torn down even when leaving throws.
 */
public final class ChannelLeaveTask extends BCBackgroundTask<Void, Boolean, Boolean> {

    public final TokenWebSocketHandler channelManager;
    public final boolean closing;

    public ChannelLeaveTask(TokenWebSocketHandler tokenWebSocketHandler, boolean closing) {
        this.channelManager = tokenWebSocketHandler;
        this.closing = closing;
    }

    @Override
    public Boolean handleBackground(Void[] voids) throws IOException {
        Lib__Channel channel = channelManager.channel;
        // With no joined channel the leave is skipped and only the socket disconnect runs.
        if (channel != null) {
            channel.leave()
                    .receive("ok", new ChannelReplyLogger(1))
                    .receive("error", new ChannelReplyLogger(0));
        }

        // The disconnect is issued right after the leave is sent, without waiting for its ok or
        // error reply.
        TokenWebSocketHandler.disconnectSocket(channelManager, closing);

        return true;
    }

    @Override
    public void handleError(Exception error) {
        BCLog.e("BCTokenWebSocketManager", error.getMessage());

        TokenWebSocketHandler.disconnectSocket(channelManager, closing);
    }

    @Override
    public void handleResult(Boolean aBoolean) {
        // do nothing
    }
}
