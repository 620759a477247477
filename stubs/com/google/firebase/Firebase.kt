// Stand-in for com.google.firebase:firebase-common (the Firebase entry object), not served here.
package com.google.firebase

object Firebase
