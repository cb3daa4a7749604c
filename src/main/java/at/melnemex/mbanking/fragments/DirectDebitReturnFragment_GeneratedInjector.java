package at.melnemex.mbanking.fragments;

public interface DirectDebitReturnFragment_GeneratedInjector
{
}
