// Stand-in for Crashlytics: reports nothing.
package com.crashlytics.android;

/**
 * Has no members, unlike the real Crashlytics class.
 */
public class Crashlytics {}
