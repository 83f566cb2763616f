/*
 * Lists three named destination values with no data or behaviour attached.
 */
package app.register.switchmap

enum class ChooseServicesDestination { REGISTER, DETAILS, MERCHANT_NEW }
