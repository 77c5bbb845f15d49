package app.main.coroutines

/** Orbit state of MainViewModel: it holds nothing, the view model only posts side effects. */
class MainState
