package app.splash.age

/** The two policy pages the age dialog links to, in AgeViewModel.openPolicy's numbering. */
enum class PrivacyIndex { Terms, Policy }
