/*
 * Parses one text reply made of a leading integer, a status letter, an optional name and a
 * payload, such as 7,S,kErrNone {a:1}. The constructor reads only the leading integer. The other
 * parts are read lazily through a stage counter, so each accessor first reads every earlier part
 * it depends on, and no part is parsed twice. The payload grammar is JSON-like: quoted strings, [
 * ] arrays, { } dictionaries with bare keys, and bare tokens that become booleans, colors, numbers
 * or strings. Any syntax problem throws ParseException2, which carries the raw message and a short
 * reason.
 */
package com.sysator.json

class ConfigParser(rawMessage: String) {
    @JvmField
    val rawMessage: String

    /**
     * Index of the next unread character. Every reader advances it, and all stages share it.
     */
    private var position: Int = 0
    private var success: Boolean = false
    private var statusName: String? = null
    private var payload: Any? = null
    // 1: nothing read yet, 2: status read, 3: name read, 4: payload read
    private var stage: Int = 1
    private val length: Int = rawMessage.length

    class ParseException2(rawMessage: String, details: String) :
        java.lang.RuntimeException(rawMessage + " #" + details)

    @JvmField
    val intValue: Int

    init {
        this.rawMessage = rawMessage
        val item: Any = this.readToken()
        // The message must start with a token that parses to an Int. A leading string, boolean or
        // out-of-range number fails here, so a malformed reply throws from the constructor.
        intValue = if (item is Int) item else fail("item is not an int")
    }

    val asString: String
        get() {
            this.readPayload()
            return JsonFormat.asString(this.payload)
        }

    val list: JsonArray
        get() {
            this.readPayload()
            return JsonFormat.asArray(this.payload)
        }

    val dict: JsonObject
        get() {
            this.readPayload()
            return JsonFormat.asObject(this.payload)
        }

    fun asString(): String? {
        this.readPayload()
        return JsonFormat.asString(this.payload)
    }

    val asList: JsonArray?
        get() = asList()

    fun asList(): JsonArray? {
        this.readPayload()
        return JsonFormat.asArray(this.payload)
    }

    val dictionary: JsonObject?
        get() = asDict()

    fun asDict(): JsonObject? {
        this.readPayload()
        return JsonFormat.asObject(this.payload)
    }

    /**
     * This reads up to the name. For a status other than 'S' the name is never read and stays
     * null, so this is false.
     */
    val isErrNone: Boolean
        get() = "kErrNone" == this.name

    val isSuccess: Boolean
        get() {
            this.readStatus()
            return this.success
        }

    /**
     * A status line ('S') is the final reply to a call.
     */
    fun isResponse(): Boolean = isSuccess

    fun isStatus(): Boolean = isSuccess

    val name: String?
        get() {
            this.readName()
            return this.statusName
        }

    override fun toString(): String {
        // Before the payload is fully parsed, the output shows the consumed prefix above the whole
        // raw message, so the point where parsing stopped lines up.
        if (this.stage < 4) {
            return "\n" + this.rawMessage.substring(0, this.position) + "\n" + this.rawMessage
        }
        val sb: java.lang.StringBuilder = java.lang.StringBuilder()
        val prefix: String = " "
        sb.append("\n")
        if (isSuccess) {
            sb.append("$prefix$statusName:\n")
        }
        val p: Any? = this.payload
        if (p != null) {
            sb.append(prefix)
            sb.append("payload: ")
            JsonFormat.writeValue(p, sb)
        }
        return sb.toString()
    }

    private fun readStatus() {
        if (this.stage >= 2) {
            return
        }
        expectSeparator()
        // Any character other than 'S' counts as a non-success status.
        this.success = nextChar() == 'S'
        this.stage = 2
    }

    private fun readName() {
        if (this.stage < 2) {
            readStatus()
        }
        if (this.stage >= 3) {
            return
        }
        expectSeparator()
        // Only a successful status carries a name. Otherwise statusName stays null and the text
        // after this comma is read as payload, so 7,E,{a:1} gives a null name and a dictionary
        // payload.
        if (this.success) {
            this.statusName = readId()
        }
        this.stage = 3
    }

    private fun readPayload() {
        if (this.stage < 3) {
            readName()
        }
        if (this.stage >= 4) {
            return
        }
        this.skipSpaces()
        if (isAtEnd) {
            payload = null
            stage = 4
        }

        // After a name the payload follows whitespace, not a comma. Values are collected until a
        // NUL character or the end of input, where peekChar returns code 0, and commas between
        // values are optional. No values give a null payload, one is stored as is, and several are
        // wrapped in a JsonArray, so 7,S,ok 1,2 yields a two-element array.
        val list = ArrayList<Any>()
        while (true) {
            skipSpaces()
            if (peekChar().code == 0) {
                this.position += 1
                when (list.size) {
                    0 -> this.payload = null
                    1 ->
                        this.payload =
                            list[0]

                    else -> this.payload = JsonArray(list)
                }
                this.stage = 4
                return
            }
            list.add(readValue())
            skipSpaces()
            if (peekChar() == ',') {
                this.position += 1
            }
        }
    }

    private fun fail(message: String): Nothing {
        throw ParseException2(this.rawMessage, message)
    }

    private fun readId(): String {
        val item: Any = readToken()
        return if (item is String) item else fail("item is not an id")
    }

    private fun expectSeparator() {
        this.skipSpaces()
        if (peekChar() != ',') {
            fail("separator expected")
        }
        this.position += 1
    }

    private fun readValue(): Any {
        skipSpaces()
        val ch: Char = peekChar()
        if (ch.code == 0) {
            fail("syntax error")
        }
        if (ch == '"') {
            return readString()
        }
        if (ch == '[') {
            return readArray()
        }
        return if (ch == '{') {
            readDict()
        } else readToken()
    }

    private fun readString(): String {
        this.position += 1
        val sb: java.lang.StringBuilder = java.lang.StringBuilder()
        while (!isAtEnd) {
            val ch: Char = nextChar()
            if (ch == '"') {
                return sb.toString()
            }
            if (ch == '\\') {
                readEscape(sb)
            } else {
                sb.append(ch)
            }
        }
        fail("invalid string")
    }

    /**
     * This handles the character after a backslash: a quote and a backslash map to themselves, and
     * n maps to a newline.
     */
    private fun readEscape(sb: java.lang.StringBuilder) {
        if (isAtEnd) {
            fail("invalid string")
        }
        val ch = nextChar()
        if (ch == '"') {
            sb.append("\"")
            return
        }
        if (ch == '\\') {
            sb.append('\\')
            return
        }
        if (ch == 'n') {
            sb.append('\n')
        }
    }

    private fun readDict(): Any {
        this.position += 1
        val map: HashMap<String, Any> = HashMap<String, Any>()
        while (!isAtEnd) {
            skipSpaces()
            if (peekChar() == '}') {
                this.position += 1
                return JsonObject(map)
            }
            // Keys go through readId, so they must be bare tokens that stay strings. A quoted key
            // fails with invalid syntax, and a numeric or yes/no key fails as not an id.
            val name: String = readId()
            skipSpaces()
            if (isAtEnd || nextChar() != ':') {
                fail("invalid dictionary")
            }
            map[name] = readValue()
            skipSpaces()
            if (peekChar() == ',') {
                this.position += 1
            }
        }
        fail("error parsing dictionary")
    }

    private fun readArray(): Any {
        this.position += 1
        val list: ArrayList<Any> = ArrayList<Any>()
        while (!isAtEnd) {
            skipSpaces()
            if (peekChar() == ']') {
                this.position += 1
                return JsonArray(list)
            }
            list.add(readValue())
            skipSpaces()
            if (peekChar() == ',') {
                this.position += 1
            }
        }
        fail("error parsing array")
    }


    private fun readToken(): Any {
        val sb: java.lang.StringBuilder = java.lang.StringBuilder()
        while (!isAtEnd) {
            val ch: Char = peekChar()
            // Token characters are ASCII letters, digits, '-', '.', '#' and '_'. Anything else,
            // including quotes, commas, colons and spaces, ends the token.
            if ('a' > ch || 'z' < ch) {
                if (('A' > ch || 'Z' < ch) && !isNumberChar(ch) && ch != '#' && ch != '_') {
                    break
                }
            }
            sb.append(ch)
            this.position += 1
        }
        val token: String = sb.toString()
        if (token.length == 0) {
            fail("invalid syntax")
        }
        if (token == "yes") {
            return true
        }
        if (token == "no") {
            return false
        }
        // #RRGGBB gets a fully opaque alpha. In the nine-character form the last two hex digits
        // are the alpha, so #11223380 becomes 0x80112233.
        if (token.startsWith("#")) {
            val color: Int
            color =
                when (token.length) {
                    7 ->  0xFF000000.toInt() or token.substring(1).toLong(16)
                        .toInt()
                    9 -> token.substring(7, 9).toLong(16).toInt() shl 24 or token.substring(1, 7).toLong(16)
                        .toInt()
                    else -> fail("invalid color")
                }
            return JsonColor(color)
        }
        // Only the first character decides numeric parsing, so a token like 1a or -x fails as an
        // invalid number instead of becoming a string. A dot anywhere makes it a Float.
        if (isNumberChar(token[0])) {
            try {
                if (token.contains(".")) {
                    return token.toFloat()
                }
                val value: Long = token.toLong()
                // Values inside the 32-bit range come back as Int and larger ones as Long. So
                // 3000000000 stays a Long, and as the leading token it would fail the Int check in
                // init.
                return if (Int.MIN_VALUE <= value && 2147483647 >= value) value.toInt() else value
            } catch (e: NumberFormatException) {
                fail("Invalid number: $token")
            }
        }
        return token
    }

    private fun nextChar(): Char {
        return rawMessage.get(position++)
    }

    private fun peekChar(): Char {
        // Returns the NUL character at the end of input, which callers treat as the end marker.
        return if (isAtEnd) 0.toChar() else rawMessage.get(position)
    }

    private fun skipSpaces() {
        while (!isAtEnd) {
            val ch = rawMessage.get(position)
            if (ch == ' ' || ch == '\t') {
                this.position += 1
            } else {
                return
            }
        }
    }

    private val isAtEnd: Boolean
        private get() = this.position == this.length

    companion object {
        /**
         * '-' and '.' count as number characters, so signed and decimal tokens are both accepted.
         */
        private fun isNumberChar(ch: Char): Boolean {
            return '0' <= ch && '9' >= ch || "-.".indexOf(ch) != -1
        }
    }
}
