/*
 * Holds compile-time Int constants for the chat list, and each name simply repeats its own value,
 * so a reference reads as the literal number.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

/** Integer codes used by the chat list. */
object ChatItemCodes {
  /**
   * Kotlin inlines const val values into the calling code at compile time, so changing one here
   * only takes effect where that calling code is recompiled.
   */
  const val CODE_777: Int = 777
  const val CODE_404: Int = 404
  const val CODE_205: Int = 205
  const val CODE_206: Int = 206
  const val CODE_203: Int = 203
  const val CODE_204: Int = 204
  /**
   * The only negative value; the codes are distinct but neither sorted nor contiguous, so no range
   * or sequence can be assumed.
   */
  const val CODE_NEG99: Int = -99
  const val CODE_21: Int = 21
  const val CODE_22: Int = 22
  const val CODE_23: Int = 23
  const val CODE_25: Int = 25
  const val CODE_26: Int = 26
  const val CODE_401: Int = 401
  const val CODE_402: Int = 402
  const val CODE_403: Int = 403
  const val CODE_405: Int = 405
  const val CODE_104: Int = 104
  const val CODE_1001: Int = 1001
  const val CODE_1002: Int = 1002
  const val CODE_200: Int = 200
  const val CODE_201: Int = 201
  const val CODE_202: Int = 202
  const val CODE_210: Int = 210
  const val CODE_211: Int = 211
  const val CODE_300: Int = 300
  const val CODE_301: Int = 301
  /**
   * Zero is itself one of the listed codes.
   */
  const val CODE_0: Int = 0
  const val CODE_3: Int = 3
  const val CODE_4: Int = 4
  const val CODE_5: Int = 5
  const val CODE_6: Int = 6
  const val CODE_7: Int = 7
  const val CODE_8: Int = 8
  const val CODE_13: Int = 13
  const val CODE_14: Int = 14
  const val CODE_15: Int = 15
  const val CODE_16: Int = 16
  const val CODE_17: Int = 17
  const val CODE_18: Int = 18
}
