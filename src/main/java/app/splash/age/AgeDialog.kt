/*
 * Shows a dialog where the user picks a year on a number picker and ticks a privacy checkbox, then
 * returns the age as a fragment result and dismisses itself. onViewCreated wires the picker,
 * checkbox, links and start button to AgeViewModel. The view model's state flows into reduce,
 * which sets the button tint and hint visibility. Its side effects flow into handleSideEffect,
 * which fills the years, opens links, plays hints and returns the result. hintAnimator is shared
 * between the CloseEvent branch and onDestroyView.
 */
package app.splash.age

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.isDigitsOnly
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.navigation.LinkSpan
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.DialogAgeBinding
import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import util.onClick

internal class AgeDialog : HiltDialogFragment() {

	val binding by viewBinding(DialogAgeBinding::bind)
	val viewModel by viewModels<AgeViewModel>()
	/**
	 * Set when a CloseEvent starts the scroll hint. Its running flag keeps a second hint from
	 * starting over the first.
	 */
	private var hintAnimator: ObjectAnimator? = null

	override fun onDestroyView() {
		// The animator repeats forever, so it is ended here before the view it moves is torn down.
		hintAnimator?.end()
		hintAnimator = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT,
		)
		dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

		YandexMetrica.reportEvent("Enter year dialog opened")

		binding.buttonStart.onClick(
			ConfirmAgeAction(
				this,
				binding,
			)
		)

		val textPrivacy = binding.textPrivacy
		// Each pair holds the visible phrase and the action run when it is tapped. The enum
		// ordinal picks which document openPolicy opens.
		val links = arrayOf(
			getString(R.string.dialog_age_textContent) to { viewModel.openPolicy(PrivacyIndex.Terms.ordinal) },
			getString(R.string.dialog_age_textContent2) to { viewModel.openPolicy(PrivacyIndex.Policy.ordinal) },
		)
		val spannable = SpannableString(textPrivacy.text)
		// each link text is looked up after the previous match
		var linkStart = -1
		for (link in links) {
			val span = LinkSpan(link)
			// Each search starts just past the previous match, so two equal phrases map to their
			// own places. If a phrase is missing, linkStart becomes -1 and the next search begins
			// again at 0.
			linkStart = textPrivacy.text.toString().indexOf(link.first, linkStart + 1)
			if (linkStart != -1) {
				spannable.setSpan(span, linkStart, link.first.length + linkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}
		textPrivacy.movementMethod = LinkMovementMethod.getInstance()
		textPrivacy.setText(spannable, TextView.BufferType.SPANNABLE)

		binding.checkboxPrivacy.setOnCheckedChangeListener(
			AgeCheckChangeListener(
				this,
				binding,
			)
		)

		binding.yearSelector.setOnScrollListener { _, _ -> viewModel.stopJob() }
		binding.yearSelector.setOnValueChangedListener { _, _, _ ->
			val yearSelected = SetYearSelected(isYearValid())
			viewModel.intent { yearSelected(this) }
		}

		lifecycleScope.launch { animateScrollability() }

		viewModel.observe(viewLifecycleOwner, state = ::reduce, sideEffect = ::handleSideEffect)
	}

	/**
	 * With a single value, ObjectAnimator animates from the view's current alpha to the given one.
	 */
	private fun createAlphaAnimator(
		view: View,
		alpha: Float,
		duration: Long = 200L,
		startDelay: Long = 0L,
	) = ObjectAnimator.ofFloat(view, View.ALPHA, alpha).apply {
		this.duration = duration
		this.startDelay = startDelay
	}

	//region animation hints ---
	fun animateScale(
		view: View,
		scale: Float,
		onEnd: () -> Unit,
	) = view.animate()
		.scaleX(scale)
		.scaleY(scale)
		.setDuration(300)
		.withEndAction { onEnd() }
		.start()
	//endregion ---

	fun isYearValid() = with(binding) {
		// The picker's value is used as an index into displayedValues, which holds because
		// SetupYearsEvent sets the minimum to 0.
		val value = yearSelector.value
		val displayedValues = yearSelector.displayedValues

		// A year counts only when its displayed entry is all digits, so non-digit entries in the
		// list count as no year.
		!displayedValues.isNullOrEmpty() && yearSelector.displayedValues[value].isDigitsOnly()
	}

	private fun reduce(state: AgeState) {
		val privacyChecked = state.privacyChecked
		val yearSelected = state.yearSelected
		// The start button gets the accent tint only when both flags are true; otherwise it shows
		// the disabled colour.
		val isCorrectAge = privacyChecked && yearSelected

		val color = if (isCorrectAge) R.color.accent else R.color.bg_disabled
		binding.buttonStart.backgroundTintList = ColorStateList.valueOf(
			resources.getColor(color, null)
		)

		// The privacy check hint stays visible only while a year is chosen and the box is still
		// unchecked.
		if (!state.yearSelected || state.privacyChecked) {
			binding.imgSelectorPrivacyCheck.clearAnimation()
			binding.imgSelectorPrivacyCheck.isVisible = false
		}

		with(viewModel) {
			if (!isCorrectAge) {
				startButtonAnimationJob?.cancel()
				binding.imgStartTouch.clearAnimation()
				binding.imgStartTouch.isVisible = false
			} else {
				if (startButtonAnimationJob?.isActive == true) {
					startButtonAnimationJob?.cancel()
				}
				// Any earlier job is cancelled first, so at most one delayed start-button
				// animation is pending per state update.
				startButtonAnimationJob = viewModelScope.launch(Dispatchers.Default) { ShowStartButtonAnimationWithDelay(this@with)() }
			}
		}
	}

	private fun handleSideEffect(event: AgeEvent) {
		when (event) {
			is AgeEvent.NavigateEvent -> startActivity(
				Intent(Intent.ACTION_VIEW).apply { setData(event.uri) }
			)
			is AgeEvent.CloseEvent -> {
				val isAnimating = hintAnimator?.isRunning ?: false
				val yearValid = isYearValid()

				// The hint is shown only when none is running and the picker shows no valid year.
				if (!isAnimating && !yearValid) {
					val hint = binding.imgScrollHint

					// The hint is reset to its resting place and made invisible, so each run
					// starts the same way.
					hint.translationY = 0f
					hint.alpha = 0f
					hint.visibility = View.VISIBLE

					// The fade-in takes 200 ms, the fade-out waits 1600 ms and then takes 200 ms.
					// That is 2000 ms in all, the same as one slide cycle.
					val fadeOut = createAlphaAnimator(hint, 0f, startDelay = 1600)
					val fadeIn = createAlphaAnimator(hint, 1f)

					val fadeSet = AnimatorSet().apply { playSequentially(fadeIn, fadeOut) }

					val offset = hint.resources.getDimension(R.dimen.base_30dp)
					val startAction = StartAnimatorAction(fadeSet)
					val endAction = EndAnimatorAction(fadeSet)
					val animator = ObjectAnimator.ofFloat(hint, View.TRANSLATION_Y, offset).apply {
						duration = 2000L
						repeatCount = ValueAnimator.INFINITE
						addListener(RepeatAnimationListener(startAction))
						addListener(StartAnimationEndListener(endAction))
					}
					hintAnimator = animator

					// The fade set is started once here; the two listeners are handed it for later
					// repeats and the end.
					fadeSet.start()

					hintAnimator?.start()
				}
			}
			is AgeEvent.SkipEvent -> {
				// A shake still in progress leaves a non-null animation on the view, which stops a
				// second shake from starting.
				val isAnimating = binding.imgStartTouch.animation != null
				val yearValid = isYearValid()
				val checked = binding.checkboxPrivacy.isChecked

				// The tap hint shakes only when it is not shaking already and both conditions are
				// met.
				if (!isAnimating && yearValid && checked) {
					val shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
					binding.imgStartTouch.isVisible = true
					binding.imgStartTouch.startAnimation(shake)
				}
			}
			is AgeEvent.SetupYearsEvent -> {
				val index = event.initialIndex
				val years = event.years

				binding.yearSelector.run {
					setMinValue(0)
					// With the range 0 to size-1, the picker's value is an index into years, and
					// initialIndex must fall in that range.
					setMaxValue(years.size - 1)
					setValue(index)

					displayedValues = years.toTypedArray()
				}
			}
			is AgeEvent.SendUserAgeEvent -> {
				val age = event.age

				// The age goes out under key "year" of result "yearPicked" before the dialog
				// dismisses itself.
				setFragmentResult("yearPicked", bundleOf("year" to age))

				dismiss()
			}
		}
	}

	private suspend fun animateScrollability() {
		// The picker is nudged 120 px and back, pausing 50, 400 and 400 ms, to show that it
		// scrolls. Then the view model is asked for its selector animation.
		delay(50L)
		binding.yearSelector.scrollBy(0, 120)

		delay(400L)
		binding.yearSelector.scrollBy(0, -120)

		delay(400L)
		viewModel.showSelectorAnimationWithDelay()
	}

	companion object
}
