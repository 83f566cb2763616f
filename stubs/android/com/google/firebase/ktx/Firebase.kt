/*
 * Stand-in for firebase-common-ktx, which is not served here: the Firebase entry point that the
 * `firestore` and `database` extension properties hang on. Only what the app calls.
 */
package com.google.firebase.ktx

object Firebase
