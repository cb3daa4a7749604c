package com.sylator.android

/**
 * Has no members of its own; the SDK is used through SylatorBase's companion.
 */
class Sylator : SylatorBase() {

}
