/*
 * Holds generated integer resource identifiers for two dimension values; it cannot be
 * instantiated.
 */
package androidx.browser;

public final class R$dimen {
   public static final int browser_actions_context_menu_max_width = 2131165304;
   public static final int browser_actions_context_menu_min_padding = 2131165305;

   private R$dimen() {
   }
}
