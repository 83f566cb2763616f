/*
 * Holds shared constants for intent extras, request codes, image file naming, language and locale
 * codes, and the NRC type letters with their Myanmar-script names. The only mutable state is
 * currentLanguage and currentCountry, plain global vars that start empty.
 */
package app.util

object AppConstants {
    /* KEYS  */

    const val REFERENCE_OBJECT_ID_KEY = "referenceObjectId"

    const val INTENT_TRANS_DETAIL_KEY = "intent_trans_detail"
    /* CODES */
    const val REQUEST_CODE_89=89
    const val REQUEST_CODE_142 = 142
    const val REQUEST_CODE_753 = 753
    const val REQUEST_CODE_651 = 651

    /**
     * The leading slash is needed because ViewShotHelper appends the name straight onto the
     * directory path string.
     */
    const val FILE_NAME_PREFIX = "/MSPBIZ_"
    const val JPG_EXTENSION = ".jpg"



    const val APP_NAME = "MSP Shop"
    const val MOBILE_COUNTRY_CODE = "95"
    const val PRODUCT_CODE_333 = "333"
    const val BIZ_TYPE = "BIZ"
    const val LANG_CODE_EN = "en"
    const val LANG_CODE_MM_LOWER = "mm"


    const val LANG_CODE_EN_UPPER = "EN"
    const val LANG_CODE_MM_UPPER = "MM"

    var currentLanguage = ""
    var currentCountry = ""
    const val LOCALE_EN = "en"
    const val LOCALE_MY = "my"


    const val LOCALE_EN_UPPER = "EN"
    const val LOCALE_MY_UPPER = "MY"

    const val NOT_AVAILABLE = "n/a"
    const val COUNTRY_CODE_008 = "008"

    const val VALUE_1 = 1
    const val VALUE_2 = 1
    const val VALUE_3 = 1
    const val VALUE_4 = 3
    const val PLATFORM_ANDROID = "android"


    const val FLAG_NO = "N"

    /**
     * This list and NRC_TYPE_NAMES_MY are matched by index, so both must keep the same order and
     * the same six entries.
     */
    val NRC_TYPE_LETTERS = arrayListOf("E", "N", "P", "T", "Y", "S")
    val NRC_TYPE_NAMES_MY = arrayListOf(
        "\u1027\u100a\u103a\u1037",
        "နိုင်",
        "ပြီ",
        "သာသနာ",
        "ယာယီ",
        "စ"
    )

    const val NOTIFICATION_ACTION = "com.example.mspshop.new.message"

    /**
     * Intent data keys
     */
    const val EXTRA_MOBILE_NO = "intent_mobile_no"
    const val EXTRA_COUNTRY_CODE = "intent_country_code"
    const val EXTRA_IS_FROM_NOTIFICATION = "isFromNotification"
}
