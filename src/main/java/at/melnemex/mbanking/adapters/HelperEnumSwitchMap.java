/*
 * Builds a table sized to the number of AccountCategory constants, where slot 0 holds 1, slot 1
 * holds 2 and other slots hold 0. Each store has its own try, so a NoSuchFieldError leaves that
 * slot at 0.
 */
package at.melnemex.mbanking.adapters;

import at.melnemex.mbanking.helpers.AccountCategory;

/**
 * Maps {@link AccountCategory} constants to switch case indices.
 */
public abstract class HelperEnumSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[AccountCategory.values().length];
      try {
         AccountCategory category = AccountCategory.ACCOUNT;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         AccountCategory category = AccountCategory.ACCOUNT;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
