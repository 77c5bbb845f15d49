/*
 * Tab listener that fades a tab's custom view to full opacity when selected and to 30% opacity
 * when unselected; reselection does nothing.
 */
package app.presentation.hilt;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public final class TabFadeListener implements TabLayout.OnTabSelectedListener {
   @Override
   public final void onTabReselected(@Nullable TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(@Nullable TabLayout.Tab tab) {
      // Tabs without a custom view are left unchanged; the null checks along the animator chain
      // only end the method early.
      if (tab != null) {
         View customView = tab.getCustomView();
         if (customView != null) {
            ViewPropertyAnimator animator = customView.animate();
            if (animator != null) {
               ViewPropertyAnimator fadeIn = animator.alpha(1.0F);
               if (fadeIn != null) {
                  fadeIn.start();
                  return;
               }
            }

            return;
         }
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      View customView = tab.getCustomView();
      if (customView != null) {
         ViewPropertyAnimator animator = customView.animate();
         if (animator != null) {
            // ViewPropertyAnimator starts from the view's current alpha, so switching tabs
            // mid-fade continues from the partial value toward 0.3.
            ViewPropertyAnimator fadeOut = animator.alpha(0.3F);
            if (fadeOut != null) {
               fadeOut.start();
               return;
            }
         }

      }
   }
}
