/*
 * One Robolectric test of loadSkeleton and hideSkeleton on the error_state layout's headline text
 * and icon. It checks that the skeleton replaces the text with a placeholder of the asked length,
 * wraps the icon in a ViewSkeletonLayout and hides both originals. It then checks that hiding the
 * skeleton restores text and visibility.
 */
package belvaza.api

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.shimmer.ViewSkeletonLayout
import app.ui.binding.ErrorStateBinding
import com.fensalio.furniture.mods.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The native ad card's skeleton: placeholders while the ad loads, the card's own content after. */
@RunWith(RobolectricTestRunner::class)
class SkeletonTest {

    @Test
    fun skeletonCoversTheCardAndHidingItBringsTheContentBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val binding = ErrorStateBinding.bind(LayoutInflater.from(activity).inflate(R.layout.error_state, null))
        // Made visible explicitly so that the children's visibility checks depend on the skeleton
        // alone.
        binding.root.visibility = View.VISIBLE
        activity.setContentView(binding.root)
        binding.tvHeadline.text = "Headline"

        // Asks for a 20-character placeholder; the icon call takes the default.
        binding.tvHeadline.loadSkeleton(20)
        binding.ivIcon.loadSkeleton()
        // Lets posted work on the main looper run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(20, binding.tvHeadline.text.length)
        assertNotEquals("Headline", binding.tvHeadline.text.toString())
        assertTrue(binding.ivIcon.parent is ViewSkeletonLayout)
        // INVISIBLE rather than GONE keeps each original's place in the layout under the
        // placeholder.
        assertEquals(View.INVISIBLE, binding.ivIcon.visibility)
        assertEquals(View.INVISIBLE, binding.tvHeadline.visibility)

        binding.tvHeadline.hideSkeleton()
        binding.ivIcon.hideSkeleton()

        // The original text comes back, so loadSkeleton must have kept it.
        assertEquals("Headline", binding.tvHeadline.text.toString())
        assertEquals(View.VISIBLE, binding.ivIcon.visibility)
        assertEquals(View.VISIBLE, binding.tvHeadline.visibility)

        // Once laid out, a later layout pass keeps the placeholder text.
        binding.tvHeadline.loadSkeleton(20)
        val placeholder = binding.tvHeadline.text.toString()
        binding.tvHeadline.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(placeholder, binding.tvHeadline.text.toString())
        binding.tvHeadline.hideSkeleton()

        // A view the app hides after its content came back stays hidden when content is shown again.
        binding.ivIcon.visibility = View.GONE
        binding.tvHeadline.visibility = View.GONE
        // hideSkeleton here runs with no skeleton shown and must leave GONE alone.
        binding.ivIcon.hideSkeleton()
        binding.tvHeadline.hideSkeleton()
        assertEquals(View.GONE, binding.ivIcon.visibility)
        assertEquals(View.GONE, binding.tvHeadline.visibility)
    }
}
