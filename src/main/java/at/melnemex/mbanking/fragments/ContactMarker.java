package at.melnemex.mbanking.fragments;

public interface ContactMarker
{
}
