/*
 * Zero-argument Kotlin function object that, when invoked, pops the navigation back stack of the
 * screenshot viewer fragment it holds.
 */
package app.presentation.hilt;

import androidx.navigation.fragment.FragmentKt;

import com.fensalio.furniture.mods.presentation.ScreenshotViewerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopBackStackAction extends Lambda implements Function0 {
   public final ScreenshotViewerFragment fragment;

   @Override
   public final Object invoke() {
      // findNavController throws IllegalStateException if the fragment has no NavController;
      // popBackStack's boolean result is ignored.
      FragmentKt.findNavController(this.fragment).popBackStack();
      return Unit.INSTANCE;
   }

   public PopBackStackAction(ScreenshotViewerFragment fragment) {
      // Arity 0 matches Function0.
      super(0);
      this.fragment = fragment;
   }
}
