/*
 * Builds, once at class load, an array indexed by VopResultType ordinal: MATCH gets 1, CLOSE_MATCH
 * 2, NO_MATCH 3 and NOT_APPLICABLE 4, and any other constant keeps 0. Each store has its own try,
 * so a constant missing from the enum at run time leaves only its own slot at 0.
 */
package at.melnemex.mbanking.fragments.transfers.shared;

import at.melnemex.mbanking.models.VopResultType;

/**
 * Maps the ordinals of {@link VopResultType} to the indices used by switch statements.
 */
public abstract class VopResultSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static
    {
        int[] mapping = new int[VopResultType.values().length];
        try
        {
            mapping[VopResultType.MATCH.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[VopResultType.CLOSE_MATCH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[VopResultType.NO_MATCH.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[VopResultType.NOT_APPLICABLE.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
