package app.country

import app.log.AppLog

/** The app's log calls under their short names; each goes to [AppLog]. */
object Logger2 {

    /** Other names callers use for this object. */
    @JvmField val instance = this
    @JvmField val Companion = this

    fun log(tag: String, msg: String) = AppLog.debug(tag, msg)

    fun d(tag: String, msg: String) = AppLog.debug(tag, msg)

    fun info(tag: String, msg: String) = AppLog.info(tag, msg)

    fun logInfo(tag: String, msg: String) = AppLog.info(tag, msg)

    fun warn(tag: String, msg: String) = AppLog.warn(tag, msg)

    fun error(tag: String, msg: String) = AppLog.error(tag, msg)

    fun e(tag: String, msg: String) = AppLog.error(tag, msg)

    fun e(tag: String, t: Throwable?) = AppLog.error(tag, t.toString())

    fun logError(tag: String, t: Throwable?) = AppLog.error(tag, t.toString())

    fun logException(tag: String, t: Throwable) = AppLog.error(tag, t.toString())
}
