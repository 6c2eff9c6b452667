package com.valbelix.eichermechanic.utils

/**
 * The application-wide event bus that ApplicationModule provides; nothing posts to it or listens
 * to it yet, so it has no members.
 */
class RxBus
