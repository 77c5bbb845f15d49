package prinolia.tasks

import mvi.FlowCollector
import mvi.emit

class HandleNoInternet() {
    /**
     * Emits into the caller's collector, so the effect goes wherever the caller collects.
     */
    suspend operator fun invoke(collector: FlowCollector<AddonsEffect>) {
        collector.emit(AddonsEffect.ShowNoInternet)
    }
}
