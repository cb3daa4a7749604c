package at.melnemex.mbanking.services.session;

public interface SessionEntryPoint {


}
