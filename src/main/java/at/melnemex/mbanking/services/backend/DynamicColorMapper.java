/*
 * A java.util.function.Function whose behavior is fixed by an index given at construction. Index 0
 * maps a PfmDocumentReference to document metadata through a static helper on BackendServiceImpl.
 * Every other index passes a DynamicScheme to one static MaterialDynamicColors method chosen by
 * the switch. The input type therefore depends on the index, and the result is returned as a plain
 * Object.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.PfmDocumentReference;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
  /**
   * No range check is made; the index is read only inside apply.
   */
  public DynamicColorMapper(int i) {
    this.index = i;
  }

  @Override
  public final Object apply(Object input) {
    // An input of the wrong type for the chosen index, such as a DynamicScheme sent to index 0,
    // throws ClassCastException at the cast.
    switch (this.index) {
         case 0:
            return BackendServiceImpl.toDocumentMetaData((PfmDocumentReference)input);
         case 1:
            return MaterialDynamicColors.n1((DynamicScheme)input);
         case 2:
            return MaterialDynamicColors.b2((DynamicScheme)input);
         case 3:
            return MaterialDynamicColors.N((DynamicScheme)input);
         case 4:
            return MaterialDynamicColors.l((DynamicScheme)input);
         case 5:
            return MaterialDynamicColors.n((DynamicScheme)input);
         case 6:
            return MaterialDynamicColors.n0((DynamicScheme)input);
         case 7:
            return MaterialDynamicColors.s((DynamicScheme)input);
         case 8:
            return MaterialDynamicColors.e((DynamicScheme)input);
         case 9:
            return MaterialDynamicColors.G((DynamicScheme)input);
         case 10:
            return MaterialDynamicColors.b0((DynamicScheme)input);
         case 11:
            return MaterialDynamicColors.e0((DynamicScheme)input);
         case 12:
            return MaterialDynamicColors.F0((DynamicScheme)input);
         case 13:
            return MaterialDynamicColors.i((DynamicScheme)input);
         case 14:
            return MaterialDynamicColors.E0((DynamicScheme)input);
         case 15:
            return MaterialDynamicColors.e2((DynamicScheme)input);
         case 16:
            return MaterialDynamicColors.C0((DynamicScheme)input);
         case 17:
            return MaterialDynamicColors.V((DynamicScheme)input);
         case 18:
            return MaterialDynamicColors.a2((DynamicScheme)input);
         case 19:
            return MaterialDynamicColors.r0((DynamicScheme)input);
         case 20:
            return MaterialDynamicColors.p((DynamicScheme)input);
         case 21:
            return MaterialDynamicColors.t1((DynamicScheme)input);
         case 22:
            return MaterialDynamicColors.T1((DynamicScheme)input);
         case 23:
            return MaterialDynamicColors.g0((DynamicScheme)input);
         case 24:
            return MaterialDynamicColors.z0((DynamicScheme)input);
         case 25:
            return MaterialDynamicColors.Y((DynamicScheme)input);
         case 26:
            return MaterialDynamicColors.W0((DynamicScheme)input);
         case 27:
            return MaterialDynamicColors.I((DynamicScheme)input);
         case 28:
            return MaterialDynamicColors.H((DynamicScheme)input);
         // Reached by any index other than 0 to 28, negatives included, so an out-of-range index
         // still returns a value instead of failing.
         default:
            return MaterialDynamicColors.w((DynamicScheme)input);
      }
   }

   /**
    * Public and final; apply reads it on every call.
    */
   public final int index;
}
