/*
 * Lists the fixed set of screen keys used for screen mapping.
 */
package app.screen.mapping

enum class ScreenKey {
    SHOP_DETAIL,
    QR_RECEIVE,
    REQ_AMOUNT,
    SETTINGS,
    TERMS_SETTINGS,
    TRANSACTION_DETAIL,
    SCAN_CHECK_LANSAZA
}
