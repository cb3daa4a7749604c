// Stand-in for the monitoring agent's shutdown thread (the shrinker left it under this name). The
// agent is a stand-in here (stubs/com/dynatrace), so there is nothing to flush or send: run() returns.
package at.privatra.sdk.token.libraries.com.squareup.okio;

public class c_2 extends Thread {
    public c_2() {
        super("AgentShutdown");
    }

    @Override
    public void run() {
    }
}
