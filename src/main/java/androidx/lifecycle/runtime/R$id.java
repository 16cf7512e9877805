/*
 * Holds one generated integer resource identifier; the private constructor blocks instances.
 */
package androidx.lifecycle.runtime;

public final class R$id {
   public static final int view_tree_lifecycle_owner = 2131363078;

   private R$id() {
   }
}
