/*
 * Where one mention sits in the text: its start offset and its length in characters.
 */
package range

class TagRange(val start: Int, val length: Int)
