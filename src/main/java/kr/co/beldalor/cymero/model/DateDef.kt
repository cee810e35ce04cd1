/*
 * Holds a date and time as separate fields, built from numbers, a Date or a string, and turns them
 * back into a Date or formatted text. The Date constructor copies its fields through update, and
 * the string constructor parses with a pattern chosen by a format code.
 */
package kr.co.beldalor.cymero.model

import app.util.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * month is zero-based as in Calendar, with January as 0; the string outputs add one when they
 * print it.
 */
class DateDef(
	var year: Int,
	var month: Int,
	dayOfMonth: Int,
	var hour: Int = 0,
	var minute: Int = 0,
	var second: Int = 0
) {
	var day = dayOfMonth
	/**
	 * Only the Date constructor sets this; calling update on an instance built another way throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var date: Date

	constructor(date: Date) : this(0, 0, 0) {
		this.date = date
		update()
	}

	/**
	 * Format 0 reads yyyyMMddHHmmss and format 2 reads yyyy-MM-dd with the time zeroed; any other
	 * code leaves every field at 0.
	 */
	constructor(dateString: String, format: Int = 0) : this(0, 0, 0) {
		val calendar = Calendar.getInstance()
		if (0 == format) {
			calendar.setTime(DateUtils.parseWithPattern(dateString, "yyyyMMddHHmmss"))
			year = calendar.get(Calendar.YEAR)
			month = calendar.get(Calendar.MONTH)
			day = calendar.get(Calendar.DAY_OF_MONTH)
			hour = calendar.get(Calendar.HOUR_OF_DAY)
			minute = calendar.get(Calendar.MINUTE)
			second = calendar.get(Calendar.SECOND)
		} else if (2 == format) {
			calendar.setTime(DateUtils.parseWithPattern(dateString, "yyyy-MM-dd"))
			year = calendar.get(Calendar.YEAR)
			month = calendar.get(Calendar.MONTH)
			day = calendar.get(Calendar.DAY_OF_MONTH)
			hour = 0
			minute = 0
			second = 0
		}
	}

	fun toDateTime(): Date {
		Calendar.getInstance().let {
			// set leaves the milliseconds alone, so the result keeps the milliseconds of the
			// current instant from getInstance.
			it.set(year, month, day, hour, minute, second)
			return it.time
		}
	}

	/**
	 * Format 1 joins year, month and day with no separator, and every other code puts dashes
	 * between them; month 0 and day 5 print as "01" and "05".
	 */
	fun toDateString(format: Int = 0): String {
		val y = "$year"
		val m = String.format("%02d", month + 1)
		val d = String.format("%02d", day)
		return when (format) {
			1 -> buildString {
				append(y)
				append(m)
			}
			0 -> buildString {
				append(y)
				append("-")
				append(m)
				append("-")
			}
			else -> buildString {
				append(y)
				append("-")
				append(m)
				append("-")
			}
		}.let {
			buildString {
				append(it)
				append(d)
			}
		}
	}

	/**
	 * Gives hours and minutes as HH:mm on the 24-hour clock, without seconds.
	 */
	fun toTimeString(): String {
		val h = String.format("%02d", hour)
		val m = String.format("%02d", minute)
		return h + ":" + m
	}

	/**
	 * Builds the yyyyMMddHHmmss layout, the same one format 0 of the string constructor parses.
	 */
	override fun toString(): String {
		val dateString = "$year${String.format("%02d", month + 1)}${String.format("%02d", day)}"
		val timeString = "${String.format("%02d", hour)}${String.format("%02d", minute)}${String.format("%02d", second)}"
		return dateString + timeString
	}

	/**
	 * Reads HOUR_OF_DAY and the zero-based MONTH, which match what toDateTime writes back.
	 */
	fun update() {
		val calendar = Calendar.getInstance()
		calendar.time = date
		year = calendar.get(Calendar.YEAR)
		month = calendar.get(Calendar.MONTH)
		day = calendar.get(Calendar.DAY_OF_MONTH)
		hour = calendar.get(Calendar.HOUR_OF_DAY)
		minute = calendar.get(Calendar.MINUTE)
		second = calendar.get(Calendar.SECOND)
	}
}
