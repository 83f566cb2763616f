/*
 * Supported languages, each holding its language code such as "en".
 */
package app.util

enum class Language(val value: String) {
  EN("en"),
  MY("my");
}
