/*
 * Wraps one nullable string value and adds no behaviour of its own.
 */
package com.dormevo.data.model

class Answers(val value: String?)
