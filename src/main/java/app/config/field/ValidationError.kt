package app.config.field

/**
 * Why ShopProfileViewModel.saveProfile refused to send the profile.
 */
enum class ValidationError { WORKING_HOURS, LOCATION }
