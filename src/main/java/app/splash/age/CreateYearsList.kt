package app.splash.age

import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import java.util.Calendar

/**
 * Подготовка и отправка событий для настройки выбора года рождения.
 * Включает в себя:
 * - Генерацию списка годов
 * - Определение начальной позиции для отображения (индекс разделителя после 1999 года)
 * - Создание и отправку события SetupYearsEvent
 */
class CreateYearsList(private val viewModel: AgeViewModel) {

    suspend operator fun invoke() {
        val currentYear = viewModel.calendar.get(Calendar.YEAR)
        var initialIndex = 0
        val years = mutableListOf<String>()
        // Excludes the current year. 1940–1999 fill indices 0–59, so the "---" separator lands at
        // index 60 and becomes initialIndex. If 1999 is never reached, there is no separator and
        // initialIndex stays 0.
        for (i in 1940 until currentYear) {
            years.add(i.toString())
            if (i == 1999) {
                years.add("---")
                initialIndex = years.lastIndex
            }
        }
        val event = AgeEvent.SetupYearsEvent(years, initialIndex)
        viewModel.intent {
            postSideEffect(event)
        }
    }
}
